package app.misc

import android.os.Bundle
import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.model.AnalyzeType

/**
 * The duplicate-files detail screen: the analysis detail screen filled with the duplicate groups
 * HomeAnalyzeViewModel finds (on all storage, or in one category), flattened into its list by
 * DetailAnalyzeViewModel.handlerDataDuplicate.
 */
class DetailAnalyzeDuplicateFragment : AnalyzeDetailFragment() {

    override fun initObservers() {
        super.initObservers()
        loadDuplicates()
    }

    override fun loadAnalyzeData() {
        super.loadAnalyzeData()
        loadDuplicates()
    }

    private fun loadDuplicates() {
        val context = context ?: MyApp.getAppContext()
        val type = arguments?.getParcelable<AnalyzeType>("KEY_DATA_TYPE") ?: AnalyzeType.ALL
        val groups = if (type == AnalyzeType.ALL) {
            homeViewModel?.loadAnalyzeDuplicateFile(context)
        } else {
            homeViewModel?.loadAnalyzeDuplicateCategoryFile(context, type)
        }
        groups?.observe(this) { group -> detailViewModel?.handlerDataDuplicate(group.items) }
    }

    companion object {
        /** The same arguments as AnalyzeDetailFragment.newInstance. */
        fun newInstance(
            path: String,
            title: String,
            type: AnalyzeType = AnalyzeType.ALL
        ): DetailAnalyzeDuplicateFragment {
            val args = Bundle()
            args.putString("DETAIL+KEY_PATH", path)
            args.putString("DETAIL_KEY_TITLE", title)
            args.putParcelable("KEY_DATA_TYPE", type)
            val fragment = DetailAnalyzeDuplicateFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
