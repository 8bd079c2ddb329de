/*
 * Shows the contents of one folder, or of a category, and runs selection, search, copy, move,
 * rename, delete, compress, extract, share and favourite actions on it. newInstance packs the
 * path, title, tags and mode into the arguments. initViews reads them into fields such as copyMode
 * and screenType, which initListeners and initObservers then read, so initViews must run before
 * both. initObservers creates a child view model scoped to this screen and, where it can, takes
 * the parent view model of the fragment tagged as the chain's root, so nested folder screens share
 * edit mode, sort, layout and clipboard state. List results flow from child view model LiveData
 * into onListFileResult and HomeSubListAdapter2. Actions that need a destination register a
 * MainActivity dismiss action and push SelectStorageFragment; their result handlers then flag that
 * fragment and pop back to it.
 */
package app.misc

import java.util.concurrent.TimeUnit
import app.core.ui.BaseFragment
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.welnoren.file.explorer.common_file.file_operations.filesystem.CommonFileOpenMode
import com.welnoren.file.explorer.manager.MainActivity
import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.header.BaseHeaderView
import com.welnoren.file.explorer.manager.base.model.ActionMoreType
import com.welnoren.file.explorer.manager.base.model.DetailScreenType
import com.welnoren.file.explorer.manager.base.model.FileListDto
import com.welnoren.file.explorer.manager.base.model.HeaderDto
import com.welnoren.file.explorer.manager.base.model.HeaderType
import com.welnoren.file.explorer.manager.base.model.HomeDetailLayoutType
import com.welnoren.file.explorer.manager.base.model.HomeSortType
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.MoreAppDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import com.welnoren.file.explorer.manager.base.model.SortByType
import com.welnoren.file.explorer.manager.base.util.AsyncTaskResultKotlin
import com.welnoren.file.explorer.manager.base.util.CommonAction
import com.welnoren.file.explorer.manager.base.util.CommonActionWithValue
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences
import com.welnoren.file.explorer.manager.base.util.DataViewModelFactory
import com.welnoren.file.explorer.manager.base.util.FileUtilsKotlin
import com.welnoren.file.explorer.manager.base.util.LoggerUtil
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import com.welnoren.file.explorer.manager.databinding.HomeDetailFragmentBinding
import com.welnoren.file.explorer.manager.feature.detail.DetailChildViewModel
import com.welnoren.file.explorer.manager.feature.detail.DetailParentViewModel
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName
import com.exfile.explorer.filemanager.fileexplorer.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import java.io.File
import java.util.ArrayList

/**
 * One instance per folder level. A nested folder is pushed as a new DetailFragment whose
 * back-stack tag is the class name plus extendPath plus the folder path, and the path bar pops
 * back by rebuilding that tag.
 */
open class DetailFragment : BaseFragment<HomeDetailFragmentBinding>() {
    private var job: Job? = null
    /**
     * Created in initObservers, so it is null until then and every use goes through a safe call.
     */
    private var fileAdapter: HomeSubListAdapter2? = null
    /**
     * Scoped to this fragment, so each folder level keeps its own current path, checked items and
     * search mode.
     */
    private var childViewModel: DetailChildViewModel? = null
    /**
     * Usually scoped to another fragment, the chain's root detail screen or FileListFragment in
     * copy mode, so it can outlive this screen and is shared by every nested level.
     */
    var parentViewModel: DetailParentViewModel? = null

    /**
     * True whenever extendPath is non-blank. In this mode checking items is ignored, files do not
     * open, edit mode is held off and the root for back navigation is FileListFragment.
     */
    private var copyMode = false
    /**
     * Passed unchanged to every nested screen and placed between the class name and the path in
     * their back-stack tags.
     */
    var extendPath = ""
    /**
     * Handed to SelectStorageFragment.newInstance when copy, move or compress opens the
     * destination picker.
     */
    var currentTag = ""
    private var screenType = DetailScreenType.TYPE_NORMAL
    /**
     * Integer list from the arguments, passed with the category flag to getListFileData on each
     * load and reload.
     */
    private var customData = ArrayList<Int>()
    /**
     * Lets the first onResume skip a reload, because initObservers has already asked for the list.
     */
    private var firstResume = true
    /**
     * The favourites LiveData observed last. It is kept so its observers can be removed before the
     * next list result attaches a new one.
     */
    private var favoritesSource: LiveData<*>? = null
    /**
     * Same role for the favourite-files LiveData derived from favoritesSource.
     */
    private var favoriteFilesSource: LiveData<*>? = null

    companion object {
        /**
         * Argument keys written by newInstance and read back in initViews, initListeners and
         * initObservers. A change on either side must stay matched.
         */
        private const val KEY_PATH = "DETAIL+KEY_PATH"
        private const val KEY_TITLE = "DETAIL_KEY_TITLE"
        private const val KEY_EXTEND_PATH = "KEY_EXTEND_PATH"
        private const val KEY_CURRENT_TAG = "KEY_CURRENT_TAG"
        private const val KEY_BACK_TAG = "KEY_BACK_TAG"
        private const val KEY_URI_STRING = "KEY_URI_STRING"
        private const val KEY_TYPE = "DETAIL_TYPE"
        private const val KEY_CUSTOM_DATA = "KEY_CUSTOM_DATA"
        private const val KEY_FROM_ANALYZE = "KEY_FROM_ANALYZE"
        private const val KEY_TOTAL_DATA_USAGE = "KEY_TOTAL_DATA_USAGE"
        private const val PLACEMENT_PREFIX = "fm_detail"

        fun newInstance(
            path: String,
            tile: String,
            extendPath: String = "",
            tag: String,
            uriString: String = "",
            type: DetailScreenType = DetailScreenType.TYPE_NORMAL,
            customType: ArrayList<Int> = ArrayList(),
            backTag: String? = null,
            dataUsage: Long = 1L,
            fromAnalyze: Boolean = false,
        ): DetailFragment {
            val bundle = Bundle()
            bundle.putString(KEY_PATH, path)
            bundle.putString(KEY_TITLE, tile)
            bundle.putString(KEY_EXTEND_PATH, extendPath)
            bundle.putString(KEY_CURRENT_TAG, tag)
            bundle.putString(KEY_BACK_TAG, backTag)
            bundle.putString(KEY_URI_STRING, uriString)
            // Stored as an ordinal. initViews maps only TYPE_NORMAL's ordinal back to TYPE_NORMAL
            // and reads any other value as TYPE_CATEGORY_DETAIL.
            bundle.putInt(KEY_TYPE, type.ordinal)
            bundle.putBoolean(KEY_FROM_ANALYZE, fromAnalyze)
            bundle.putLong(KEY_TOTAL_DATA_USAGE, dataUsage)
            bundle.putIntegerArrayList(KEY_CUSTOM_DATA, customType)
            val fragment = DetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId() = R.layout.home_detail_fragment

    override fun initData() {
    }

    /**
     * Also sent as the "from" value in every analytics event this screen logs.
     */
    override fun getAdsScreenName(): String = PLACEMENT_PREFIX

    override fun initViews() {
        showBottomBar()

        extendPath = arguments?.getString(KEY_EXTEND_PATH).orEmpty()
        currentTag = arguments?.getString(KEY_CURRENT_TAG).orEmpty()

        // If arguments is null, typeInt is null, matches no ordinal and falls to the category
        // branch.
        val typeInt = arguments?.getInt(KEY_TYPE, DetailScreenType.TYPE_NORMAL.ordinal)
        screenType = when (typeInt) {
            DetailScreenType.TYPE_NORMAL.ordinal -> DetailScreenType.TYPE_NORMAL
            else -> DetailScreenType.TYPE_CATEGORY_DETAIL
        }
        customData = arguments?.getIntegerArrayList(KEY_CUSTOM_DATA) ?: ArrayList()
        // For example, extendPath "" leaves copy mode off, and any non-blank text turns it on.
        copyMode = extendPath.isNotBlank()

        // The breadcrumb path bar shows only for folder browsing. Category screens start without
        // it.
        if (screenType == DetailScreenType.TYPE_NORMAL) {
            setPathHeaderVisible(true)
        } else {
            setPathHeaderVisible(false)
        }

        headerView?.apply {
            arguments?.getString(KEY_TITLE)?.let { this.setTitle(it) }
            this.setFirstAction(CommonAction(null) { }, R.drawable.ic_search_24dp)
            this.setLeftAction(CommonAction(null) { onBackPressed() })
            this.setSecondButtonAction(CommonAction(null) { clearSelection() })
            // Overflow menu entries, in order: reload, sort dialog, create folder. The last flag
            // is false only on category detail screens.
            this.setOptionAction(
                arrayListOf(
                    CommonAction(null) { reloadFileList() },
                    CommonAction(null) {
                        // The sort choice first refreshes the parent's stored sort value, then
                        // SortBySelectHandler applies the chosen item to this screen.
                        SortDialog.factory.newInstance("PRE_KEY_SORT_BY", null) { parentViewModel?.updateSortValue(); SortBySelectHandler(this@DetailFragment).invoke(it) }
                            .show(activity?.supportFragmentManager)
                    },
                    CommonAction(null) { showCreateFolderDialog() }
                ),
                R.drawable.ic_more_three_dot, true,
                screenType != DetailScreenType.TYPE_CATEGORY_DETAIL
            )
            this.setLeftAction(CommonAction(null) { onBackPressed() })
            this.setThirdButtonAction(CommonAction(null) { onBackPressed() })
            // Toggles select-all for the whole list and swaps the header's check icon.
            this.setSearchIconAction(CommonAction(null) { selectAllFromHeader(this) })
            // Turning search on in both the header and the child view model. The child's
            // enableSearchMode observer, onSearchModeChanged, then hides the path bar.
            this.setFirstAction(CommonAction(null) {
                setSearchMode(true)
                childViewModel?.setEnableSearchMode(true)
            })
            // Both typing and submit run the same search. searchFromHeader drops the text unless
            // search mode is on.
            this.onQueryTextChange = { searchFromHeader(it) }
            this.onQueryTextSubmit = { searchFromHeader(it) }
            this.fragmentView = this@DetailFragment.view
        }
        // The padding set here is reset in onDestroyView.
        if (copyMode) {
            (activity as? MainActivity)?.updateAdPadding(true)
        }
        // Reads the sort preference with a default of 1. Any stored value other than
        // SORT_MAX_TO_MIN's value shows the min-to-max icon.
        val valueOfSortType = CommonSharedPreferences.getInstance().getInt("PRE_KEY_SORT_TYPE", 1)
        updateSortIcon(
            if (valueOfSortType != HomeSortType.SORT_MAX_TO_MIN.value) HomeSortType.SORT_MIN_TO_MAX
            else HomeSortType.SORT_MAX_TO_MIN
        )

        // The placement name carries the root path, for example "fm_detail" and
        // "/storage/emulated/0" give "fm_detail_/storage/emulated/0", while the banner itself
        // loads under the bare prefix.
        val mRootPath = arguments?.getString(KEY_PATH, "").orEmpty()
        setAdsPlacement(PLACEMENT_PREFIX + "_$mRootPath")
        loadBannerAds(PLACEMENT_PREFIX)
    }

    override fun getAdsContainer(): View? = mBinding?.adsBanner

    override fun initListeners() {
        // The screen to pop back to when the user picks the root breadcrumb. In copy mode it is
        // FileListFragment. Otherwise it is the tag of the first DetailFragment the manager lists,
        // which may be this one, or the class name if none is found.
        val target = if (copyMode)
            FileListFragment::class.java.name
        else {
            val detailFragments = activity?.supportFragmentManager?.fragments?.filterIsInstance<DetailFragment>()
            val mTag = detailFragments?.firstOrNull()?.tag ?: DetailFragment::class.java.name
            mTag
        }

        val backTag = arguments?.getString(KEY_BACK_TAG)

        // Toggles between a list and a three-column grid. It writes the choice to the parent view
        // model so other levels sharing it read the same viewType.
        setOnChangeLayoutClick {
            val layoutType = when {
                parentViewModel?.viewType == HomeDetailLayoutType.LIST_LAYOUT -> {
                    mBinding?.recyclerView?.layoutManager = GridLayoutManager(context, 3)
                    HomeDetailLayoutType.GRID_LAYOUT
                }

                else -> {
                    mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
                    HomeDetailLayoutType.LIST_LAYOUT
                }
            }

            this.setLayoutType(layoutType)
            getFileAdapter()?.setLayoutType(layoutType)
            parentViewModel?.viewType = layoutType
        }
        // Path-bar taps are ignored while items are checked or when the tapped path is already
        // shown. That avoids popping the back stack mid-selection or onto itself.
        setOnPathSelectedListener { path ->
            UtilsApp.hideKeyboard(activity)
            if (parentViewModel?.enableEditMode?.value == true) return@setOnPathSelectedListener
            if (childViewModel?.currentPath == path) return@setOnPathSelectedListener

            when {
                childViewModel?.mRootPath == path -> popBackStack(target)
                path == "/*/" -> {
                    when {
                        !backTag.isNullOrBlank() -> navigateBackTo(backTag)
                        copyMode -> popBackStack(SelectStorageFragment::class.java.name)
                        else -> activity?.supportFragmentManager?.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    }
                }

                else -> popBackStack(DetailFragment::class.java.name + extendPath + path)
            }
        }

        registerHeaderActions()
        val main = activity as? MainActivity
        // MainActivity's secondary action opens the same create-folder dialog as the overflow
        // menu.
        main?.setSecondaryAction { showCreateFolderDialog() }
    }

    override fun initObservers() {
        val mRootPath = arguments?.getString(KEY_PATH, "") ?: ""
        val childVMFactory = DataViewModelFactory(MyApp.context())
        // Scoped to this fragment with the app-context factory, so each folder level gets its own
        // instance.
        childViewModel = ViewModelProvider(this, childVMFactory)[DetailChildViewModel::class.java]
        val target = if (copyMode)
            FileListFragment::class.java.name
        else {
            val detailFragments = activity?.supportFragmentManager?.fragments?.filterIsInstance<DetailFragment>()
            val mTag = detailFragments?.firstOrNull()?.tag ?: DetailFragment::class.java.name
            mTag
        }
        // Same target tag as in initListeners. Its fragment's view model store holds the shared
        // parent view model.
        val detailFragment = activity?.supportFragmentManager?.findFragmentByTag(target)
        val parentViewModelFactory = DataViewModelFactory(MyApp.context())
        // Taken from the target fragment without a factory. If no fragment has that tag, or the
        // provider throws, it falls back to an instance scoped to this screen. That fallback is
        // seeded with this screen's root path and a text header entry for the title.
        parentViewModel = detailFragment?.let { mParent ->
            try {
                ViewModelProvider(mParent)[DetailParentViewModel::class.java]
            } catch (ignored: Exception) {
                null
            }
        } ?: ViewModelProvider(this, parentViewModelFactory)[DetailParentViewModel::class.java].also {
            it.mRootPath = mRootPath
            arguments?.getString(KEY_TITLE)?.let { title ->
                val dto = HeaderDto(title, 0, mRootPath, HeaderType.TYPE_TXT.ordinal)
                it.addRootPath(dto)
            }
        }
        // Copies the mode, root, URI, path and analysis settings into the child view model before
        // the first getListFileData call, which runs next and may depend on them.
        childViewModel?.mCopyMode = (copyMode)
        childViewModel?.mRootPath = (parentViewModel?.mRootPath.orEmpty())
        childViewModel?.mRootPathDto = (parentViewModel?.mRootPathDto)
        childViewModel?.currentUriString = (arguments?.getString(KEY_URI_STRING).orEmpty())
        childViewModel?.currentPath = (mRootPath)
        childViewModel?.mIsFromAnalyze = arguments?.getBoolean(KEY_FROM_ANALYZE) ?: false
        childViewModel?.mTotalDataUsed = arguments?.getLong(KEY_TOTAL_DATA_USAGE) ?: 1L
        setCurrentPath(mRootPath)

        // Initial load. The category flag and customData choose what is listed, and results arrive
        // in onListFileResult for as long as this fragment lives.
        childViewModel?.getListFileData(screenType == DetailScreenType.TYPE_CATEGORY_DETAIL, customData)
            ?.observe(this, this::onListFileResult)

        // Copy mode never follows the shared edit-mode flag, so a selection on another level
        // cannot show edit controls on the destination browser.
        if (!copyMode) parentViewModel?.enableEditMode?.observe(this) { enable ->
            setEditMode(enable)
        } else setEditMode(false)

        childViewModel?.mIsFromAnalyze = arguments?.getBoolean(KEY_FROM_ANALYZE) ?: false
        childViewModel?.mTotalDataUsed = arguments?.getLong(KEY_TOTAL_DATA_USAGE) ?: 1L
        // The adapter gets both view models, so its rows can read shared state as well as this
        // level's state.
        fileAdapter = HomeSubListAdapter2(ArrayList(), object : HomeSubListAdapter2.ItemCallback {
            override fun onItemChecked(folder: HomeSubListDto) {
                if (copyMode) return
                UtilsApp.hideKeyboard(activity)
                // checkItem flips isChecked on the value deepCopy returns, not on the item the
                // adapter passed in. The row may still hold the item of an earlier list (the diff
                // keeps rows it finds unchanged), so the copy is taken of the shown item of that path.
                checkItem((fileAdapter?.listData?.firstOrNull { it.path == folder.path } ?: folder).deepCopy())
            }

            override fun onClick(folder: HomeSubListDto, folderSize: FileListDto?) {
                UtilsApp.hideKeyboard(activity)
                // Folders open a nested screen in both modes, which is how copy mode walks to a
                // destination.
                if (folder.isDirectory) {
                    val mPath = folder.path
                    val mTitle = folder.name
                    val mTag = extendPath + mPath
                    openFolder(mTitle, mPath, mTag)
                } else {
                    // In copy mode only folders respond to taps. Open failures are logged, not
                    // shown; archives go to extractFile through the callback, and the archive
                    // dialog's Extract opens the storage picker for the destination.
                    if (copyMode) return
                    try {
                        openFile(folder, true, { file -> extractFile(file) }, OpenStorageSelectHandler(this@DetailFragment))
                    } catch (e: Exception) {
                        LoggerUtil.e("openFile,$e")
                    }
                }
            }
        }, parentViewModel, childViewModel)
        // Normal screens always start as a list and category screens as a three-column grid,
        // whatever viewType the parent holds.
        val layoutType = when {
            screenType == DetailScreenType.TYPE_NORMAL -> {
                mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
                HomeDetailLayoutType.LIST_LAYOUT
            }

            screenType == DetailScreenType.TYPE_CATEGORY_DETAIL -> {
                mBinding?.recyclerView?.layoutManager = GridLayoutManager(context, 3)
                HomeDetailLayoutType.GRID_LAYOUT
            }

            parentViewModel?.viewType == HomeDetailLayoutType.GRID_LAYOUT -> {
                mBinding?.recyclerView?.layoutManager = GridLayoutManager(context, 3)
                HomeDetailLayoutType.GRID_LAYOUT
            }

            else -> {
                mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
                HomeDetailLayoutType.LIST_LAYOUT
            }
        }
        this.setLayoutType(layoutType)
        fileAdapter?.setLayoutType(layoutType)
        mBinding?.recyclerView?.itemAnimator = DefaultItemAnimator()
        mBinding?.recyclerView?.adapter = fileAdapter

        // Breadcrumb entries for the current path. onPathCalculated fills the header and scrolls
        // it to the end.
        childViewModel?.calculatePath(context ?: MyApp.context())?.observe(this) {
            this.onPathCalculated(it)
        }
        // Each change in the number of checked items re-enables the edit toolbar buttons in
        // updateSelectionUi.
        childViewModel?.checkedCount?.observe(this, this::updateSelectionUi)
        // A sort change updates the header icon and the parent's stored sort value together.
        childViewModel?.sortType?.observe(this) { sortType ->
            updateSortIcon(sortType)
            parentViewModel?.updateSortValue()
        }

        parentViewModel?.updatePaste?.observe(this, this::logPasteUpdate)

        childViewModel?.enableSearchMode?.observe(this, this::onSearchModeChanged)

        // Only the result 2 opens the storage access dialog for the root path. Other values do
        // nothing here.
        childViewModel?.checkStorage(context ?: MyApp.context(), mRootPath)?.observe(this) { value ->
            if (value == 2) {
                showAccessDialog(mRootPath)
            }
        }
    }

    /**
     * Wires the edit-mode header buttons to the current selection.
     */
    private fun registerHeaderActions() {

        // Copy and move differ only in mIsMoveFile. The flag is set before copyFiles so the later
        // paste, its analytics and handleCopyResult read the right operation. Then the paste is
        // registered as the dismiss action and the destination picker opens.
        setOnCopyClick {
            parentViewModel?.mIsMoveFile = false
            parentViewModel?.copyFiles(childViewModel?.currentListFile ?: arrayListOf())
            pasteFiles()
            val target = SelectStorageFragment.newInstance(null, currentTag)
            pushScreen(target, SelectStorageFragment::class.java.name)
        }

        setOnMoveClick {
            parentViewModel?.mIsMoveFile = true
            parentViewModel?.copyFiles(childViewModel?.currentListFile ?: arrayListOf())
            pasteFiles()
            val target = SelectStorageFragment.newInstance(null, currentTag)
            pushScreen(target, SelectStorageFragment::class.java.name)
        }

        // The rename dialog starts with the checked item's name. It is given reloadFileList and a
        // RenameFileHandler that receives the dialog's value.
        setOnRenameClick {
            activity?.supportFragmentManager?.let { fragmentManager ->
                CreateFolderDialog.create(
                    childViewModel?.currentCheckedFileName.orEmpty(),
                    { reloadFileList() },
                    { RenameFileHandler(this).invoke(it) }
                ).show(fragmentManager, null)
            }
        }
        // Falls back to SORT_MAX_TO_MIN and SORT_BY_NAME when the parent view model has no current
        // sort.
        setOnSearchClick {
            childViewModel?.sortNormal(true, parentViewModel?.currentSortType ?: HomeSortType.SORT_MAX_TO_MIN, parentViewModel?.currentSortBy ?: SortByType.SORT_BY_NAME)
        }
        // Cancel does nothing. Confirm hands the dialog's value to DeleteFileHandler.
        setOnDeleteClick {
            activity?.supportFragmentManager?.let { fragmentManager ->
                ConfirmDeleteDialog.FACTORY.create(
                    this.getStringRes(R.string.delete),
                    this.getStringRes(R.string.move_file_to_trash),
                    CommonActionWithValue(getStringRes(com.ironsource.adqualitysdk.sdk.R.string.cancel)) { },
                    CommonActionWithValue(getStringRes(R.string.delete)) { DeleteFileHandler(this).invoke(it) }
                ).show(fragmentManager)
            }
        }
        // The menu is rebuilt on each tap, so it matches the selection count and favourite state
        // at that moment.
        setOnMoreClick {
            val dialog = MoreActionsDialogs.newInstance(
                getMoreActionMode(),
                buildMoreAppList(),
                null
            )
            dialog.show(activity?.supportFragmentManager)
        }

    }

    /**
     * Handles both full lists and select-all updates. UPDATE_ALL_PAYLOAD only sets every checkbox
     * from isCheckedAll and keeps the rows, and any other result except SUCCESS changes nothing.
     */
    private fun onListFileResult(mResult: Pair<ArrayList<HomeSubListDto>, ResultType>) {
        hidePanels()
        if (mResult.second == ResultType.UPDATE_ALL_PAYLOAD) {
            getFileAdapter()?.setAllChecked(childViewModel?.isCheckedAll ?: false)
            return
        }
        if (mResult.second != ResultType.SUCCESS) return
        // Keeps as many off-screen rows cached as the list has items.
        mBinding?.recyclerView?.setItemViewCacheSize(mResult.first.size)
        getFileAdapter()?.updateData(mResult.first)
        // Category screens also publish the list to the shared view model and update the category
        // paths.
        if (screenType == DetailScreenType.TYPE_CATEGORY_DETAIL) {
            shareViewModel.setFolderListCategoryDetailShare(mResult.first)
            updateCategoryPaths(childViewModel?.mCurrentListDataPath ?: ArrayList())
        }
        hidePanels()
        // An empty list shows the overlay, and a non-empty one hides it.
        if (mResult.first.isEmpty()) {
            setOverlayVisible(true)
        } else {
            setOverlayVisible(false)
        }
        // Once the list is shown, mark the favourite entries in it
        val favoritesData = childViewModel?.getAllFavoriteLiveData()
        // Removing the old observers first means each list result leaves one favourites chain
        // feeding submitFileList, not one more per reload.
        favoritesSource?.removeObservers(this)
        favoritesSource = favoritesData
        favoritesData?.observe(this) { favorites ->
            val favoriteFiles = childViewModel?.getAllFavoriteFile(favorites)
            favoriteFilesSource?.removeObservers(this)
            favoriteFilesSource = favoriteFiles
            favoriteFiles?.observe(this) { submitFileList(it) }
        }
    }

    /**
     * Enables toolbar buttons by selection count. For 0, all are off. For 1, all are on. For 2 to
     * 10, home is off and the rest are on. For 11 or more, only delete and share are on.
     */
    private fun updateSelectionUi(count: Int) {
        lifecycleScope.launch(Dispatchers.Main) {
            val title = String.format(getStringRes(R.string.txt_selected_format), count)
            headerView?.setTitleEditMode(title)

            if (count < 1) {
                setHomeEnabled(false)
                setOperationsEnabled(false)
                setInfoEnabled(false)
                setDeleteEnabled(false)
                setShareEnabled(false)
            } else if (count == 1) {
                setHomeEnabled(true)
                setOperationsEnabled(true)
                setInfoEnabled(true)
                setDeleteEnabled(true)
                setShareEnabled(true)
            } else if (count > 10) {
                setHomeEnabled(false)
                setOperationsEnabled(false)
                setInfoEnabled(false)
                setDeleteEnabled(true)
                setShareEnabled(true)
            } else {
                setHomeEnabled(false)
                setOperationsEnabled(true)
                setInfoEnabled(true)
                setDeleteEnabled(true)
                setShareEnabled(true)
            }
        }
    }

    /**
     * Runs on each resume. It skips while items are checked so the selection survives, and skips
     * the first resume because initObservers already loaded. Otherwise it reloads after the
     * RecyclerView's pending work.
     */
    fun checkEditModeOnResume() {
        if (parentViewModel?.enableEditMode?.value == true) {
            return
        }

        if (firstResume) {
            firstResume = false
            return
        }

        mBinding?.recyclerView?.post {
            reloadFileList()
        }
    }

    /**
     * Posts, then waits another 100 ms before jumping to the top, which lets a just-submitted list
     * lay out first. Only the posting is inside the try.
     */
    private fun scrollToTopWithDelay() {
        try {
            mBinding?.recyclerView?.post {
                mBinding?.recyclerView?.postDelayed({
                    mBinding?.recyclerView?.scrollToPosition(0)
                }, 100)
            }
        } catch (e: Exception) {
            LoggerUtil.e(e.stackTraceToString())
        }

    }

    /**
     * Animated scroll to the first row after pending layout, used once a new folder is created.
     */
    private fun scrollToTopAfterCheck() {
        try {
            mBinding?.recyclerView?.post {
                mBinding?.recyclerView?.smoothScrollToPosition(0)
            }
        } catch (e: Exception) {
            LoggerUtil.e(e.stackTraceToString())
        }
    }

    fun getChildViewModel(): DetailChildViewModel? {
        return childViewModel
    }

    fun getFileAdapter(): HomeSubListAdapter2? {
        return fileAdapter
    }

    /** HomeFragment delays the screen's entry by this many milliseconds when it pushes it. */
    fun setStartDelay(delay: Long) = postponeEnterTransition(delay, TimeUnit.MILLISECONDS)

    /**
     * Drops the selection without redrawing it, then asks for the list again. The returned
     * LiveData is not observed here, so the new list is shown through the observer registered in
     * initObservers.
     */
    open fun reloadFileList() {
        clearSelectionQuietly()
        getChildViewModel()?.getListFileData(screenType == DetailScreenType.TYPE_CATEGORY_DETAIL, customData)
    }

    /**
     * The nested screen inherits extendPath and the analysis settings. Its tag matches the one the
     * path bar rebuilds, and when its view is destroyed this screen reloads, so changes made
     * deeper show on return.
     */
    private fun openFolder(mTitle: String, mPath: String, mTag: String) {
        val next = newInstance(
            path = mPath,
            tile = mTitle,
            extendPath = extendPath,
            tag = DetailFragment::class.java.name + mTag,
            dataUsage = childViewModel?.mTotalDataUsed ?: 1L,
            fromAnalyze = childViewModel?.mIsFromAnalyze ?: false
        )
        next.setOnDestroyViewAction {
            reloadFileList()
        }
        scheduleScrollToEnd()
        pushScreen(next, DetailFragment::class.java.name + mTag)
    }

    /**
     * Null when no storage picker is on the stack. The result handlers then skip flagging it and
     * moveToRoot uses the FileListFragment tag.
     */
    private fun getSelectStorageFragment(): SelectStorageFragment? {
        return activity
            ?.supportFragmentManager
            ?.findFragmentByTag(SelectStorageFragment::class.java.name) as? SelectStorageFragment
    }

    /**
     * Pops to the picker's own back tag, or to FileListFragment when there is no picker or its
     * backTag is null.
     */
    private fun moveToRoot(sFragment: SelectStorageFragment?) {
        popBackStack(sFragment?.backTag ?: FileListFragment::class.java.name)
    }

    /**
     * Flips isCheckedAll, then applies it to every file. Each call observes the returned LiveData
     * again, and the result goes through onListFileResult, where UPDATE_ALL_PAYLOAD redraws only
     * the checkboxes.
     */
    private fun selectAllFromHeader(mHeaderView: BaseHeaderView) {
        childViewModel?.isCheckedAll = !(childViewModel?.isCheckedAll ?: false)

        childViewModel?.selectAllFile(childViewModel?.isCheckedAll ?: false)?.observe(this) {
            this.onListFileResult(it)
        }
        if (childViewModel?.isCheckedAll == true) {
            mHeaderView.setLeftIcon(R.drawable.ic_check_all_checked)
        } else mHeaderView.setLeftIcon(R.drawable.ic_check_all_black)
    }

    /**
     * The first check also turns on the shared edit mode. The adapter redraws the row, and the
     * child view model updates the checked list and count.
     */
    private fun checkItem(model: HomeSubListDto) {
        val checked = !model.isChecked
        model.isChecked = checked
        parentViewModel?.setEnableEditMode(true)
        this.getFileAdapter()?.setItemChecked(model)
        getChildViewModel()?.onClickCheckBox(model, false)

    }

    /**
     * Results that arrive after search mode was turned off are dropped, so a late search cannot
     * replace the restored list. Otherwise it matches onListFileResult, without the favourites
     * step, and scrolls to the top.
     */
    open fun onSearchResult(data: Pair<ArrayList<HomeSubListDto>, ResultType>) {
        if (childViewModel?.enableSearchMode?.value != true) return
        hidePanels()
        if (data.second == ResultType.UPDATE_ALL_PAYLOAD) {
            this.getFileAdapter()?.setAllChecked(childViewModel?.isCheckedAll ?: false)
            return
        }
        if (data.second != ResultType.SUCCESS) return
        mBinding?.recyclerView?.setItemViewCacheSize(data.first.size)
        getFileAdapter()?.updateData(data.first)
        if (screenType == DetailScreenType.TYPE_CATEGORY_DETAIL) {
            shareViewModel.setFolderListCategoryDetailShare(data.first)
        }
        scrollToTopWithDelay()
        if (data.first.isEmpty()) {
            setOverlayVisible(true)
        } else {
            setOverlayVisible(false)
        }

    }

    /**
     * Unchecks everything, draws the result and leaves edit mode. The order is reset flag,
     * unselect, shared edit mode off, count to zero.
     */
    fun clearSelection() {
        childViewModel?.isCheckedAll = false
        childViewModel?.selectAllFile(false)?.observe(this) {
            this.onListFileResult(it)
        }
        parentViewModel?.setEnableEditMode(false)
        childViewModel?.resetCheckCount()
    }

    /**
     * Same as clearSelection, but the unselect result is observed with an empty body. Used before
     * a reload, which redraws anyway.
     */
    fun clearSelectionQuietly() {
        childViewModel?.isCheckedAll = false
        childViewModel?.selectAllFile(false)?.observe(this) {
        }
        parentViewModel?.setEnableEditMode(false)
        childViewModel?.resetCheckCount()
    }

    /**
     * Marks the favourite entries in the rows already shown. It does not replace the list.
     */
    fun submitFileList(list: List<HomeSubListDto>) {
        getFileAdapter()?.updateFavorites(list)
    }

    private fun showCreateFolderDialog() {
        CreateFolderDialog.create("", {}) { folderName ->
            childViewModel?.let { viewModel ->
                val mFileType = childViewModel?.openMode ?: CommonFileOpenMode.FILE
                // The name is trimmed of every char at or below ' ' (space, tab, newline) and
                // appended as a path segment, e.g. "/storage/emulated/0" and " Docs "
                // give "/storage/emulated/0/Docs". The DTO's name keeps the untrimmed text.
                val mFolderPath = File(childViewModel?.currentPath, folderName.trim { it <= ' ' }).path

                // The DTO keeps the folder's open mode from the child view model, FILE when it has
                // none.
                val folder = HomeSubListDto(path = mFolderPath, name = folderName, openMode = mFileType)
                viewModel.createFolder(folder, context ?: MyApp.context())?.observe(this) {
                    // A new folder reloads the list and scrolls to the top. SD-card results ask
                    // for access to the current path, and every other result shows an error.
                    when (it) {
                        ResultType.SAF_SD_CARD -> showAccessDialog(childViewModel?.currentPath)
                        ResultType.SUCCESS -> {
                            reloadFileList()
                            scrollToTopAfterCheck()
                        }

                        ResultType.INVALID_NAME -> {
                            showDialogError(getStringRes(R.string.invalid_name))
                        }

                        ResultType.EXIST_FILE -> {
                            showDialogError(getStringRes(R.string.fileexist))
                        }

                        else -> {
                            showDialogError(getStringRes(R.string.unknown_error))
                        }
                    }
                }
            }
        }.show(activity?.supportFragmentManager)
    }

    /**
     * Back undoes one layer at a time. First it is ignored while MainActivity shows loading, then
     * edit mode is left, then search mode, and only then the activity handles it. It returns true
     * in every case.
     */
    override fun onBackPressed(): Boolean {
        UtilsApp.hideKeyboard(activity)
        if ((activity as? MainActivity)?.getLoadingVisible() == true) {
            return true
        }
        if (parentViewModel?.enableEditMode?.value == true) {
            childViewModel?.isCheckedAll = false

            parentViewModel?.setEnableEditMode(false)
            childViewModel?.selectAllFile(false)?.observe(this, this::onListFileResult)
            childViewModel?.resetCheckCount()
            return true
        }

        if (childViewModel?.enableSearchMode?.value == true) {
            childViewModel?.setEnableSearchMode(false)
            return true
        }

        activity?.onBackPressed()

        return true
    }

    /**
     * Shows or hides the edit layouts in the header and the screen together. Enabling also hides
     * the keyboard.
     */
    private fun setEditMode(enable: Boolean) {
        if (enable) {
            UtilsApp.hideKeyboard(activity)
            headerView?.setVisibleEditModeLayout(true)
            setVisibleEditModeLayout(true)
        } else {
            headerView?.setVisibleEditModeLayout(false)
            setVisibleEditModeLayout(false)
        }
    }

    /**
     * Leaving search restores the path bar, closes the header search and scrolls to the top.
     * Entering search only hides the path bar.
     */
    open fun onSearchModeChanged(enable: Boolean) {
        if (enable) setPathHeaderVisible(false)
        else {
            hidePanels()
            setPathHeaderVisible(true)
            headerView?.setSearchMode(false)
            scrollToTopWithDelay()
        }
    }

    /**
     * Clears the selection before acting on the result, so a failed operation also leaves edit
     * mode. Only SUCCESS reloads the list.
     */
    fun handleOperationResult(operation: Pair<ResultType, Boolean>) {
        clearSelection()
        when (operation.first) {
            ResultType.SUCCESS -> {
                reloadFileList()
            }

            ResultType.SAF_SD_CARD -> {
                showAccessDialog(childViewModel?.currentPath)
            }

            ResultType.INVALID_NAME -> {
                showDialogError(getStringRes(R.string.invalid_name))
            }

            ResultType.EXIST_FILE -> {
                showDialogError(getStringRes(R.string.fileexist))
            }

            else -> {
                showDialogError(getStringRes(R.string.unknown_error))
            }
        }
    }

    /**
     * The checked files are read before clearSelection runs, so CompressFileHandler works on the
     * list taken here. The zip dialog opens when MainActivity runs the dismiss action.
     */
    private fun compressSelectedFiles() {
        (activity as? MainActivity)?.updateTitleAndIcon(R.string.compress, R.drawable.ic_extract_blue)
        val selectedFiles = getChildViewModel()?.listCheckedFile ?: ArrayList()
        clearSelection()

        (activity as? MainActivity)?.setDismissAction({
            val zipDialog = CreateZipDialog.factory.create("", {}, CompressFileHandler(this, selectedFiles))
            zipDialog.show(activity?.supportFragmentManager)
        })

    }

    /**
     * The progress shows the percent of items done. For example, a pair of (12, 3) gives 3 / 12 ×
     * 100 = 25. If the first value is 0, the float division gives infinity or NaN, and toInt turns
     * those into Int.MAX_VALUE or 0.
     */
    fun compressFileWithConflict(mType: Int, mCompressFileName: String, fileList: ArrayList<HomeSubListDto>, password: String = "") {
        setProgressLayoutVisible(true)
        childViewModel?.compressFileWithConflict(mCompressFileName, fileList, mType, password) {
            activity?.runOnUiThread {
                (activity as? MainActivity)?.updateProgressAsync((it.second.toFloat() / it.first * 100).toInt())
            }
        }?.observe(this, this::onCompressResult)
    }

    /**
     * Shows the outcome, then flags the storage picker to close and refresh. The pop waits for the
     * view's next frame.
     */
    open fun onCompressResult(type: Pair<String, ResultType>) {
        hideLoading()
        setProgressLayoutVisible(false)
        when (type.second) {
            ResultType.SUCCESS -> {
                // The message ends with the path returned for the archive.
                showDialogSuccess(getStringRes(R.string.txt_zip_success) + " " + getStringRes(R.string.path) + ":" + type.first)
                reloadFileList()
            }

            ResultType.SKIP_ACTION -> {
                showDialogError(getStringRes(R.string.txt_skip))
            }

            else -> {
                showDialogError(getStringRes(R.string.unknown_error))
            }
        }
        hidePanels()
        val sFragment = getSelectStorageFragment()
        sFragment?.let {
            it.shouldClose = true
            it.shouldRefresh = true
            // Back to the storage root when the current folder is the root, else to the current folder
            it.backTagSuffix = if (childViewModel?.mRootPath == childViewModel?.currentPath) "" else childViewModel?.currentPath ?: ""
        }
        view?.post {
            moveToRoot(sFragment)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled only if a job was ever assigned.
        job?.cancel()
    }


    override fun onDestroyView() {
        // Outside copy mode the dismiss action is cleared as the view goes. In copy mode it is
        // kept so the pending paste, compress or extract can still run.
        if (copyMode.not()) (activity as? MainActivity)?.setDismissAction(null)
        // Only a MainActivity host has its ad padding reset.
        (activity as? MainActivity)?.updateAdPadding(false)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        checkEditModeOnResume()
    }

    /**
     * Registers the extraction to run, into getTargetPath(), when MainActivity calls the dismiss
     * action. Progress goes to MainActivity and the result to handleExtractResult.
     */
    fun extractFile(file: File) {
        (activity as? MainActivity)?.updateTitleAndIcon(R.string.extract, R.drawable.ic_extract_blue)
        (activity as? MainActivity)?.setDismissAction({
            val destination = getTargetPath()
            showLoading()
            setProgressLayoutVisible(true)
            parentViewModel?.extrasFile(file, context ?: MyApp.context(), destination) { progress ->
                (activity as? MainActivity)?.updateProgressAsync(progress)
            }?.observe(this, this::handleExtractResult)
        })
    }

    /**
     * Registers the paste as MainActivity's dismiss action. When it runs, it shows a progress
     * dialog and logs the start event. Analytics errors are swallowed so they cannot stop the
     * paste. It then pastes the parent's clipboard into getTargetPath().
     */
    private fun pasteFiles() {
        (activity as? MainActivity)?.updateTitleAndIcon(R.string.text_paste, R.drawable.ic_paste_24)
        (activity as? MainActivity)?.setDismissAction({
            ProgressDialog.companion.create {
            }.show(activity?.supportFragmentManager)
            try {
                if (parentViewModel?.mIsMoveFile == true) {
                    AnalyticsLogger.trackAllEvents(context, TrackingEventName.MOVE_FILE, Pair("from", getAdsScreenName()), Pair("action_type", "action"), Pair("format", "multi"))
                } else {
                    AnalyticsLogger.trackAllEvents(context, TrackingEventName.COPY_FILE, Pair("from", getAdsScreenName()), Pair("action_type", "action"), Pair("format", "multi"))
                }
            } catch (ignored: Exception) {
            }
            parentViewModel?.pasteFile(activity, getTargetPath()) {
            }?.observe(this, this::handleCopyResult)
        })
    }

    /**
     * Unlike handleCopyResult, the pop back to the root waits for the view's next frame.
     */
    private fun handleExtractResult(operation: ResultType) {
        when (operation) {
            ResultType.SUCCESS -> {
                reloadFileList()
                showDialogSuccess(getStringRes(R.string.text_decompression))
            }

            ResultType.SAF_SD_CARD -> {
                showAccessDialog(childViewModel?.currentPath)
            }

            else -> {
                showDialogError(getStringRes(R.string.unknown_error))
            }
        }
        hideLoading()
        val sFragment = getSelectStorageFragment()
        sFragment?.let {
            it.shouldClose = true
            it.shouldRefresh = true
            it.backTagSuffix = if (childViewModel?.mRootPath == childViewModel?.currentPath) "" else childViewModel?.currentPath ?: ""
        }
        view?.post {
            moveToRoot(sFragment)
        }
    }

    /**
     * Six entries with ids 0 to 5, then trimmed for the selection. With more than one checked,
     * open-as, open-with and favourite go, leaving share, properties and compress. With one
     * checked folder, the two open entries go.
     */
    private fun buildMoreAppList(): ArrayList<MoreAppDto> {
        val fileList = arrayOf(
            MoreAppDto(
                0,
                ActionMoreType.ACTION_SHARE,
                getStringRes(R.string.share),
                R.drawable.ic_more_share,
                action = {
                    getChildViewModel()?.shareFile()?.observe(this, this::handleShareResult)
                }
            ), MoreAppDto(
                1,
                ActionMoreType.ACTION_FAVORITE,
                getStringRes(R.string.add_to_bookmarks),
                R.drawable.ic_more_add_favorite,
                action = {
                    val currentCheckedFile = getChildViewModel()?.currentCheckedFile
                    AnalyticsLogger.trackAllEvents(
                        context,
                        TrackingEventName.FAVORITE,
                        Pair("from", getAdsScreenName()),
                        Pair("format", UtilsApp.getFileType(currentCheckedFile?.fileType ?: 0)),
                        Pair("action_name", "add"),
                    )
                    getChildViewModel()?.saveListFavoriteFile()?.observe(this, this::handleFavoriteAdded)
                }
            ), MoreAppDto(
                2,
                ActionMoreType.ACTION_ABOUT,
                getStringRes(R.string.properties),
                R.drawable.ic_more_about,
                action = {
                    val files = getChildViewModel()?.listCheckedFile ?: arrayListOf()
                    if (files.isEmpty()) {
                        // Properties with nothing checked shows an error and opens no dialog.
                        showDialogError(getStringRes(R.string.txt_no_file))
                    } else {
                        AboutFileDialog.newInstance(getAdsScreenName(), files) { clearSelection() }
                            .show(activity?.supportFragmentManager)
                    }
                }
            ), MoreAppDto(
                3,
                ActionMoreType.ACTION_OPEN_WITH,
                getStringRes(R.string.open_with),
                R.drawable.ic_more_open_with,
                action = {
                    val currentCheckedFile = getChildViewModel()?.currentCheckedFile
                    if (currentCheckedFile != null && activity is MainActivity) {
                        try {
                            // Open-with runs only for a MainActivity host. Open failures are
                            // logged, not shown.
                            openFile(currentCheckedFile, true)
                        } catch (e: Exception) {
                            LoggerUtil.e("openFile,$e")
                        }
                    }
                }
            ), MoreAppDto(
                4,
                ActionMoreType.ACTION_OPEN_AS,
                getStringRes(R.string.open_as),
                R.drawable.ic_more_open_as,
                action = {
                    val currentCheckedFile = getChildViewModel()?.currentCheckedFile
                    val mainActivity = activity as? MainActivity
                    if (currentCheckedFile != null && mainActivity != null) {
                        try {
                            // Success and failure each log an OPEN_FILE_AS event. The exception
                            // itself is dropped.
                            FileUtilsKotlin.openWith(File(currentCheckedFile.path), mainActivity, false)
                            AnalyticsLogger.trackAllEvents(MyApp.context(), TrackingEventName.OPEN_FILE_AS, Pair("from", getAdsScreenName()), Pair("format", UtilsApp.getFileType(currentCheckedFile.fileType)), Pair("action_name", "success"))
                        } catch (e: Exception) {
                            AnalyticsLogger.trackAllEvents(MyApp.context(), TrackingEventName.OPEN_FILE_AS, Pair("from", getAdsScreenName()), Pair("format", UtilsApp.getFileType(currentCheckedFile.fileType)), Pair("action_name", "error"))
                        }
                    }
                }
            ), MoreAppDto(
                5,
                ActionMoreType.ACTION_COMPRESS,
                getStringRes(R.string.compress),
                R.drawable.ic_more_compress,
                action = {
                    compressSelectedFiles()
                    val target = SelectStorageFragment.newInstance(getChildViewModel()?.currentPath, currentTag)
                    pushScreen(target, SelectStorageFragment::class.java.name)
                }
            )
        )
        // The two removeAll branches are exclusive. A multi-selection never reaches the folder
        // check.
        val mList = arrayListOf(*fileList)
        val countPath = childViewModel?.checkedCount?.value ?: 0
        val currentCheckedFile = getChildViewModel()?.currentCheckedFile
        when {
            countPath > 1 -> mList.removeAll {
                it.type == ActionMoreType.ACTION_OPEN_AS
                        || it.type == ActionMoreType.ACTION_OPEN_WITH
                        || it.type == ActionMoreType.ACTION_OPEN_FILE_LOCATION
                        || it.type == ActionMoreType.ACTION_FAVORITE
            }

            currentCheckedFile?.isDirectory == true -> mList.removeAll {
                it.type == ActionMoreType.ACTION_OPEN_AS
                        || it.type == ActionMoreType.ACTION_OPEN_WITH
                        || it.type == ActionMoreType.ACTION_OPEN_FILE_LOCATION
            }
        }

        // A checked favourite turns the entry into remove-favourite. With several checked the
        // entry was already removed, find returns null, and the list is returned unchanged.
        if (currentCheckedFile?.isFavorite == true) {
            val oldModel = mList.find { it.type == ActionMoreType.ACTION_FAVORITE } ?: return mList
            oldModel.label = this.getStringRes(R.string.text_remove_favorite)
            oldModel.icon = R.drawable.ic_remove_favorite
            val removeFav = currentCheckedFile
            // The file is captured now, so the action removes that path even if the selection
            // changes before the tap.
            oldModel.action = {
                AnalyticsLogger.trackAllEvents(context, TrackingEventName.FAVORITE, Pair("from", getAdsScreenName()), Pair("format", UtilsApp.getFileType(removeFav.fileType)), Pair("action_name", "remove"))
                getChildViewModel()?.deleteFavoriteFile(removeFav.path)
                showDialogSuccess(getStringRes(R.string.text_favorite_remove_done))
                clearSelection()
            }
        }
        return mList
    }

    @Suppress("UNCHECKED_CAST")
    private fun handleShareResult(result: AsyncTaskResultKotlin<*>) {
        // Expects a MIME type and URI list. A null, wrong or empty result shows the exception's
        // message, which may be null.
        val shareData = result.result as? Pair<String?, ArrayList<Uri>?>
        val files = shareData?.second
        if (files.isNullOrEmpty()) {
            val e = result.exception
            showDialogError(e?.message)
            return
        }
        // One URI is sent with ACTION_SEND and more with ACTION_SEND_MULTIPLE. Both grant read
        // access on the URIs.
        val intent = Intent().apply {
            this.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            this.type = shareData?.first
            if (files.size == 1) {
                putExtra(Intent.EXTRA_STREAM, files.first())
                action = Intent.ACTION_SEND
            } else {
                action = Intent.ACTION_SEND_MULTIPLE
                putParcelableArrayListExtra(Intent.EXTRA_STREAM, files)
            }
        }
        activity?.startActivity(intent)
    }

    private fun handleFavoriteAdded(operation: ResultType) {
        // Clears the selection whatever the result, then reports success or failure.
        clearSelection()
        if (operation == ResultType.SUCCESS) {
            showDialogSuccess(getStringRes(R.string.text_favorite_add_done))
        } else {
            showDialogError(getStringRes(R.string.text_favorite_add_fail))
        }
    }

    /**
     * Fills the breadcrumb header, refreshes the list data and scrolls the breadcrumbs to the end.
     */
    private fun onPathCalculated(listFolder: ArrayList<HeaderDto>) {
        setHeaderData(listFolder)
        refreshListData()
        scheduleScrollToEnd()
    }

    private fun logPasteUpdate(value: String) {
        LoggerUtil.d("jdoe:$value")
    }

    /**
     * Queries while search mode is off are ignored. Results go to onSearchResult, which checks the
     * mode again.
     */
    private fun searchFromHeader(keySearch: String?) {
        val isSearchMode = childViewModel?.enableSearchMode?.value == true
        if (!isSearchMode) return
        showBottomBar()
        childViewModel?.searchCurrentList(keySearch)?.observe(this, this::onSearchResult)
    }

    /**
     * Every outcome logs an end event for move or copy, chosen by mIsMoveFile. Only SUCCESS
     * reloads and reports completion.
     */
    private fun handleCopyResult(result: Pair<ResultType, Boolean>) {
        when (result.first) {
            ResultType.SUCCESS -> {
                if (parentViewModel?.mIsMoveFile == true) {
                    AnalyticsLogger.trackAllEvents(
                        context,
                        TrackingEventName.MOVE_FILE,
                        Pair("from", getAdsScreenName()),
                        Pair("action_type", "end"),
                        Pair("action_name", "success")
                    )
                } else AnalyticsLogger.trackAllEvents(
                    context,
                    TrackingEventName.COPY_FILE,
                    Pair("from", getAdsScreenName()),
                    Pair("action_type", "end"),
                    Pair("action_name", "success")
                )
                reloadFileList()
                showDialogSuccess(getStringRes(R.string.copy_complete))
            }

            ResultType.SAF_SD_CARD -> {
                if (parentViewModel?.mIsMoveFile == true) {
                    AnalyticsLogger.trackAllEvents(context, TrackingEventName.MOVE_FILE, Pair("from", getAdsScreenName()), Pair("action_type", "end"), Pair("action_name", "error"))
                } else AnalyticsLogger.trackAllEvents(context, TrackingEventName.COPY_FILE, Pair("from", getAdsScreenName()), Pair("action_type", "end"), Pair("action_name", "error"))
                showAccessDialog(childViewModel?.currentPath)
            }

            else -> {
                if (parentViewModel?.mIsMoveFile == true) {
                    AnalyticsLogger.trackAllEvents(context, TrackingEventName.MOVE_FILE, Pair("from", getAdsScreenName()), Pair("action_type", "end"), Pair("action_name", "error"))
                } else AnalyticsLogger.trackAllEvents(context, TrackingEventName.COPY_FILE, Pair("from", getAdsScreenName()), Pair("action_type", "end"), Pair("action_name", "error"))
                // EXIST_FILE: the conflict choice skipped every file, which is no failure.
                if (result.first != ResultType.EXIST_FILE) showDialogError(getStringRes(R.string.unknown_error))
            }
        }
        // Flags the storage picker as in the other result handlers, but pops back to the root at
        // once, not on a later frame.
        hideLoading()
        val sFragment = getSelectStorageFragment()
        sFragment?.let {
            it.shouldClose = true
            it.shouldRefresh = true
            it.backTagSuffix = if (childViewModel?.mRootPath == childViewModel?.currentPath) "" else childViewModel?.currentPath ?: ""
        }
        moveToRoot(sFragment)
    }
}
