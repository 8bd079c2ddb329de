/*
 * Shows the user's favorite files in a list where they can open an entry, select entries in an
 * edit mode, remove the selected ones from favorites or view their details. `initObservers`
 * creates the view model and subscribes to its full data stream. Each emission asks the view model
 * for the favorite list, and the result replaces the adapter's contents. The view model's
 * edit-mode and checked-count streams drive the header title and the two bottom actions. The
 * action lambdas built in `initViews` look up the view model only when tapped, so they act only
 * after `initObservers` has set it.
 */
package app.misc

import app.core.ui.BaseFragment
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.welnoren.file.explorer.manager.MainActivity
import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.model.FileListDto
import com.welnoren.file.explorer.manager.base.model.HomeCategoryType
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import com.welnoren.file.explorer.manager.base.util.CommonAction
import com.welnoren.file.explorer.manager.base.util.DataViewModelFactory
import com.welnoren.file.explorer.manager.base.util.LoggerUtil
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import com.welnoren.file.explorer.manager.databinding.FragmentFavoriteBinding
import com.welnoren.file.explorer.manager.feature.favorite.FavoriteViewModel
import com.exfile.explorer.filemanager.fileexplorer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FavoriteFragment : BaseFragment<FragmentFavoriteBinding>() {

    /**
     * Built in `initObservers` with an empty list, then refilled by `applyFavoriteFiles` and
     * `applyFavoriteData`; until then every adapter call is skipped through the safe calls.
     */
    private var adapter: FavoriteAdapter? = null
    /**
     * Stays null when `initObservers` runs without a context, and every later view-model call then
     * does nothing.
     */
    private var viewModel: FavoriteViewModel? = null
    private var currentPath: String = ""

    private var job: Job? = null

    private fun getViewModel(): FavoriteViewModel? {
        return viewModel
    }

    override fun getLayoutId(): Int = R.layout.fragment_favorite

    /**
     * Sets up the header's back and cancel buttons and the two bottom actions: remove from
     * favorites and show information.
     */
    override fun initViews() {
        setVisibleLayout(true)
        headerView?.apply {

            setTitle(getStringRes(R.string.text_favorite_title))
            setFirstAction(CommonAction(null) { onBackPressed() })
            setSecondButtonAction(CommonAction(null) { exitEditMode() })
        }
        setToolbarVisible(false)
        setWeightSum(2)
        // Each tap adds a new observer to the LiveData that `deleteFavoriteFile` returns. Only
        // `SUCCESS` shows the "removed" toast, and every other result shows the failure toast.
        // Edit mode is exited in both cases.
        setCustomFirstAction(
            action = {
                getViewModel()?.deleteFavoriteFile()?.observe(this@FavoriteFragment) { type ->
                    if (type == ResultType.SUCCESS) {
                        Toast.makeText(
                            context, getStringRes(
                                R.string.text_favorite_remove_done
                            ), Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            context, getStringRes(
                                R.string.text_favorite_remove_fail
                            ), Toast.LENGTH_SHORT
                        ).show()
                    }
                    exitEditMode()

                }
            },
            icon = R.drawable.bg_un_favorite,
            title = R.string.text_remove_favorite
        )
        // Works on the checked files the view model returns, or on an empty list when it returns
        // null. With no selection, it shows an error dialog instead of the details dialog.
        // `exitEditMode` runs after either branch.
        setCustomSecondAction(
            action = {
                var data = arrayListOf<HomeSubListDto>()
                var list = getViewModel()?.getListCheckedFile()
                if (list != null) {
                    data = list
                }

                if (data.isEmpty()) {
                    showDialogError(getStringRes(R.string.txt_no_file))
                } else {
                    // The dialog's callback opens the selected item's parent folder. Its parent
                    // path is resolved with a context from `updateContextLocale`, and the screen
                    // tag is the class name plus that path, so each folder gets its own tag.
                    AboutFileDialog.newInstance("fm_favorite", data) {
                        // Open the parent folder of the selected file
                        val dest = it.getParent(MyApp.getInstance().updateContextLocale())
                        val homeFolderFragment = DetailFragment.newInstance(
                            path = dest,
                            tile = it.getParentName(),
                            extendPath = "",
                            tag = DetailFragment::class.java.name + dest
                        )
                        scheduleScrollToEnd()
                        pushScreen(
                            homeFolderFragment,
                            DetailFragment::class.java.name + dest,
                        )
                    }.show(activity?.supportFragmentManager)

                }
                exitEditMode()
            },
            title = R.string.information
        )
    }

    override fun initObservers() {
        initBaseView()
        // `DataViewModelFactory` needs a context. With no context, the provider is never called
        // and `viewModel` stays null.
        viewModel = context?.let {
            ViewModelProvider(
                this, DataViewModelFactory(
                    it
                )
            ).get(FavoriteViewModel::class.java)
        }
        // Every emission of the full data starts a fresh `getAllFavoriteFile` call and observes
        // its result separately, so an older call's result can still arrive and be applied.
        viewModel?.getAllDataLiveData()?.observe(this@FavoriteFragment) { data ->
            viewModel?.getAllFavoriteFile(data)?.observe(this@FavoriteFragment) {
                applyFavoriteFiles(it)
            }

        }
        // Must come after the view model is created, because the adapter receives the `viewModel`
        // reference at construction.
        adapter = FavoriteAdapter(arrayListOf(), object : ItemEventListener {
            override fun onClick(dto: HomeSubListDto?, fileList: FileListDto?) {
                // Directories push a `DetailFragment` whose tag is the class name plus the folder
                // path. Other items hide the keyboard and open the file, and any exception is only
                // logged.
                if (dto?.isDirectory == true) {
                    // open folder
                    val homeFolderFragment = DetailFragment.newInstance(
                        path = dto.path,
                        tile = dto.name,
                        extendPath = "",
                        tag = DetailFragment::class.java.name + dto.path
                    )
                    pushScreen(
                        homeFolderFragment, DetailFragment::class.java.name + dto.path
                    )
                } else {
                    try {
                        UtilsApp.hideKeyboard(activity)

                        openFile(dto)
                    } catch (e: Exception) {
                        LoggerUtil.e("openFile,$e")
                    }
                }
            }

            override fun onCheckChanged(sub: HomeSubListDto) {
                // A deep copy is handed on, so toggling `isChecked` in `onItemChecked` does not
                // touch the adapter's own instance until `updateItem` receives the copy.
                onItemChecked(sub.deepCopy())
            }

        }, viewModel)

        mBinding?.favoriteRecyclerView?.adapter = adapter
        getViewModel()?.enableEditMode?.observe(this@FavoriteFragment) { enable ->
            setEditMode(enable)
        }
        getViewModel()?.checkedCount?.observe(this) { count ->
            updateSelectedTitle(count)
        }
    }

    /**
     * The flag is flipped before `onClickCheckBox`, so the view model receives the new checked
     * state. Any check also turns edit mode on.
     */
    fun onItemChecked(sub: HomeSubListDto) {
        sub.isChecked = !sub.isChecked
        viewModel?.setEnableEditMode(true)
        if (arguments?.getString("DETAIL_FILE_TYPE") == HomeCategoryType.TYPE_IMAGE.value.toString()) {
            adapter?.updateItem(sub)
        } else {
            adapter?.updateItem(sub)
        }
        getViewModel()?.onClickCheckBox(sub)
    }

    /**
     * `UPDATE_ALL_PAYLOAD` only refreshes every row's checkmark from `isCheckedAll` and keeps the
     * list. Any result other than that or `SUCCESS` is ignored. On `SUCCESS`, for example, 3 files
     * give a view cache of 3 and a hidden empty overlay, while 0 files skip the storage check and
     * show the overlay.
     */
    private fun applyFavoriteFiles(it: Pair<ArrayList<HomeSubListDto>, ResultType>) {
        val newFiles = arrayListOf<HomeSubListDto>()
        newFiles.addAll(it.first)
        hidePanels()
        if (it.second == ResultType.UPDATE_ALL_PAYLOAD) {
            adapter?.updateCheckedAll(getViewModel()?.isCheckedAll ?: false)
            return
        }
        if (it.second != ResultType.SUCCESS) return

        // Sizing the cache to the list length lets every row view stay cached instead of being
        // rebound.
        mBinding?.favoriteRecyclerView?.setItemViewCacheSize(newFiles.size)
        adapter?.updateData(
            newFiles
        )
        // When the list has a first item, its storage is checked, and a value of 2 opens the access
        // dialog for that item's path.
        newFiles.firstOrNull()?.let {
            viewModel?.checkStorage(requireContext(), it)?.observe(this@FavoriteFragment) { value ->
                if (value == 2) {
                    showAccessDialog(it.path)
                }
            }
        }
        hidePanels()
        setOverlayVisible(newFiles.isEmpty())
    }

    companion object {
        /**
         * The empty Bundle keeps `arguments` non-null, so the `DETAIL_FILE_TYPE` lookup in
         * `onItemChecked` returns null rather than failing.
         */
        fun newInstance(): FavoriteFragment {
            val args = Bundle()
            val fragment = FavoriteFragment()
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * Entering edit mode hides the keyboard and shows the edit layouts in both the header and the
     * fragment. Leaving edit mode hides them again.
     */
    private fun setEditMode(isEdit: Boolean) {
        if (isEdit) {
            UtilsApp.hideKeyboard(activity)
            headerView?.setVisibleEditModeLayout(true)
            setVisibleEditModeLayout(true, true)
        } else {
            headerView?.setVisibleEditModeLayout(false)
            setVisibleEditModeLayout(false)

        }
    }

    /**
     * The UI work is launched on the main dispatcher, so the title and buttons change on the main
     * thread. For example, a count of 0 gives the title from `txt_selected_format` with 0 and
     * disables selection and search, while 1 or more enables both.
     */
    private fun updateSelectedTitle(count: Int) {
        lifecycleScope.launch(Dispatchers.Main) {
            val selectedText = String.format(getStringRes(R.string.txt_selected_format), count)
            headerView?.setTitleEditMode(selectedText)

            when {
                count < 1 -> {
                    setSelectionEnabled(false)
                    setSearchEnabled(false)
                }

                count > 1 -> {
                    setSelectionEnabled(true)
                    setSearchEnabled(true)
                }

                else -> {
                    setSelectionEnabled(true)
                    setSearchEnabled(true)
                }
            }
        }
    }

    /**
     * `isCheckedAll` is cleared before `selectAllFile`, so a later `UPDATE_ALL_PAYLOAD` result
     * unchecks every row through `applyFavoriteData`. Edit mode and the checked count are reset
     * afterward.
     */
    fun exitEditMode() {
        getViewModel()?.isCheckedAll = false
        getViewModel()?.selectAllFile(isCheckAll = false)?.observe(this@FavoriteFragment) { list ->
            applyFavoriteData(list)
        }
        getViewModel()?.setEnableEditMode(false)
        getViewModel()?.resetCheckCount()
    }


    override fun initListeners() {
    }

    override fun initData() {
    }

    /**
     * Follows the same result rules as `applyFavoriteFiles`, and is used for the select-all
     * results from `exitEditMode`.
     */
    fun applyFavoriteData(data: Pair<ArrayList<HomeSubListDto>, ResultType>) {
        val newFiles = arrayListOf<HomeSubListDto>()
        newFiles.addAll(data.first)
        hidePanels()
        if (data.second == ResultType.UPDATE_ALL_PAYLOAD) {
            adapter?.updateCheckedAll(getViewModel()?.isCheckedAll ?: false)
            return
        }
        if (data.second != ResultType.SUCCESS) return

        mBinding?.favoriteRecyclerView?.setItemViewCacheSize(newFiles.size)
        adapter?.updateData(
            newFiles
        )
        newFiles.firstOrNull()?.let {
            viewModel?.checkStorage(requireContext(), it)?.observe(this@FavoriteFragment) { value ->
                if (value == 2) {
                    showAccessDialog(it.path)
                }
            }
        }
        hidePanels()

        setOverlayVisible(newFiles.isEmpty())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels `job` if one was set, and does nothing while it is null.
        job?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Back presses are handled in order: the activity's own handling first, then leaving edit
     * mode, then leaving search mode, and only after that the activity's default back action. The
     * method returns true in every case.
     */
    override fun onBackPressed(): Boolean {
        UtilsApp.hideKeyboard(activity)
        if ((activity as? MainActivity)?.consumeBackPress() == true) {
            return true
        }
        if (getViewModel()?.enableEditMode?.value == true) {
            getViewModel()?.isCheckedAll = false
            getViewModel()?.setEnableEditMode(false)
            getViewModel()?.selectAllFile(isCheckAll = false)
            getViewModel()?.resetCheckCount()
            return true
        }
        if (getViewModel()?.enableSearchMode?.value == true) {
            getViewModel()?.setEnableSearchMode(false)
            return true
        }
        activity?.onBackPressed()
        return true
    }

    override fun getAdsScreenName(): String {
        return "fm_other"
    }

}
