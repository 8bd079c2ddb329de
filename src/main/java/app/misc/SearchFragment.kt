package app.misc

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.model.DetailScreenType
import com.welnoren.file.explorer.manager.base.util.DataViewModelFactory
import com.welnoren.file.explorer.manager.feature.detail.DetailChildViewModel

/**
 * The search screen opened from home (the header's search icon and the search row): a file screen
 * that opens with the search field shown and looks the typed name up in the whole storage
 * (DetailChildViewModel.searchFile) instead of filtering one folder. Leaving search mode closes it.
 */
class SearchFragment : DetailFragment() {

    /** The same child view model DetailFragment keeps for this screen (one per fragment store). */
    private val searchViewModel: DetailChildViewModel
        get() = ViewModelProvider(this, DataViewModelFactory(MyApp.context()))[DetailChildViewModel::class.java]

    override fun initViews() {
        super.initViews()
        headerView?.onQueryTextChange = { searchStorage(it) }
        headerView?.onQueryTextSubmit = { searchStorage(it) }
    }

    override fun initObservers() {
        super.initObservers()
        headerView?.setSearchMode(true)
        searchViewModel.setEnableSearchMode(true)
    }

    private fun searchStorage(query: String?) {
        searchViewModel.searchFile(context ?: MyApp.context(), query).observe(this, this::onSearchResult)
    }

    override fun onSearchModeChanged(enable: Boolean) {
        super.onSearchModeChanged(enable)
        if (!enable) activity?.onBackPressed()
    }

    companion object {
        /** Takes the arguments of DetailFragment.newInstance, under the keys DetailFragment reads. */
        fun newInstance(
            path: String,
            tile: String,
            extendPath: String = "",
            tag: String,
            uriString: String = "",
            type: DetailScreenType = DetailScreenType.TYPE_NORMAL,
            customType: ArrayList<Int> = ArrayList(),
        ): SearchFragment {
            val bundle = Bundle()
            bundle.putString("DETAIL+KEY_PATH", path)
            bundle.putString("DETAIL_KEY_TITLE", tile)
            bundle.putString("KEY_EXTEND_PATH", extendPath)
            bundle.putString("KEY_CURRENT_TAG", tag)
            bundle.putString("KEY_URI_STRING", uriString)
            bundle.putInt("DETAIL_TYPE", type.ordinal)
            bundle.putIntegerArrayList("KEY_CUSTOM_DATA", customType)
            val fragment = SearchFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
