/*
 * Shows the entries of one folder inside the trash as a list or a three-column grid, and lets the
 * user select entries to restore them or to view their information. Arguments written by create()
 * are read in initViews and initObservers. A DetailChildViewModel loads this folder's files, while
 * a DetailParentViewModel holds the path header, edit-mode flag, view type and sort settings, and
 * is shared with an earlier fragment found by tag when one exists. List results arrive as LiveData
 * pairs of list and ResultType and pass through onFileListResult or onSearchResultChanged into
 * HomeSubListAdapter2. Tapping a folder pushes another TrashDetailFragment tagged with this class
 * name plus extendPath plus the folder path, and the path header later pops back by rebuilding
 * that same tag.
 */
package app.misc

import app.core.ui.BaseFragment
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnoren.file.explorer.manager.MainActivity
import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.model.DetailScreenType
import com.welnoren.file.explorer.manager.base.model.FileListDto
import com.welnoren.file.explorer.manager.base.model.HeaderDto
import com.welnoren.file.explorer.manager.base.model.HeaderType
import com.welnoren.file.explorer.manager.base.model.HomeDetailLayoutType
import com.welnoren.file.explorer.manager.base.model.HomeSortType
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import com.welnoren.file.explorer.manager.base.model.SortByType
import com.welnoren.file.explorer.manager.base.util.CommonAction
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences
import com.welnoren.file.explorer.manager.base.util.DataViewModelFactory
import com.welnoren.file.explorer.manager.base.util.LoggerUtil
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import com.welnoren.file.explorer.manager.databinding.HomeDetailFragmentBinding
import com.welnoren.file.explorer.manager.feature.detail.DetailChildViewModel
import com.welnoren.file.explorer.manager.feature.detail.DetailParentViewModel
import com.meltato.sdk.common.sdk_ads.ConfigAds
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction
import com.exfile.explorer.filemanager.fileexplorer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The click handlers set in initListeners and setupBottomActions use parentViewModel,
 * childViewModel and fileAdapter, which are only assigned in initObservers; while any of them is
 * null, the safe calls on it do nothing.
 */
class TrashDetailFragment : BaseFragment<HomeDetailFragmentBinding>() {
    /**
     * Either taken from the view model store of another fragment found by tag, or created for this
     * fragment when none is found; see initObservers.
     */
    private var parentViewModel: DetailParentViewModel? = null
    /**
     * Scoped to this fragment, so each pushed folder screen gets its own list, search and
     * selection state.
     */
    var childViewModel: DetailChildViewModel? = null
    /**
     * Built in initObservers with both view models passed in, after the layout type has been
     * chosen.
     */
    var fileAdapter: HomeSubListAdapter2? = null
    /**
     * Set to true exactly when extendPath is not blank. It changes which fragment tag owns the
     * shared parent view model, which screen the root breadcrumb pops to, and whether edit mode is
     * observed.
     */
    private var copyMode = false
    /**
     * Becomes part of every back-stack tag built here, as class name plus extendPath plus folder
     * path, so screens pushed with different extendPath values get different tags.
     */
    private var extendPath = ""
    private var currentTag = ""
    private var job: Job? = null
    /**
     * Only two values are ever assigned, both in initViews from the DETAIL_TYPE argument.
     */
    private var screenType = DetailScreenType.TYPE_NORMAL
    /**
     * Passed to getListFileData together with the category flag to choose what the list shows.
     */
    private var customData = arrayListOf<Int>()
    /**
     * Carried unchanged into each child fragment created from a folder tap and into reStoreFile.
     */
    private var parentPath: String = ""
    /**
     * Kept so that the observers of the previous favorites LiveData are removed before a new one
     * is observed, leaving one favorites observer per list load.
     */
    private var favoriteLiveData: LiveData<*>? = null

    override fun getLayoutId(): Int {
        return R.layout.home_detail_fragment
    }

    override fun initData() {
    }

    /**
     * Reads the arguments first, because the header, ad padding and ad placement all depend on
     * copyMode and screenType.
     */
    override fun initViews() {
        showBottomBar()
        // Any missing string argument becomes an empty string, so a bundle without KEY_EXTEND_PATH
        // leaves copyMode false.
        extendPath = arguments?.getString("KEY_EXTEND_PATH") ?: ""
        parentPath = arguments?.getString("KEY_PARENT_PATH") ?: ""
        currentTag = arguments?.getString("KEY_CURRENT_TAG") ?: ""
        // The stored ordinal is compared only with TYPE_NORMAL: with no DETAIL_TYPE the default
        // gives TYPE_NORMAL, and any other stored ordinal becomes TYPE_CATEGORY_DETAIL.
        screenType =
            if (arguments?.getInt(
                    "DETAIL_TYPE",
                    DetailScreenType.TYPE_NORMAL.ordinal
                ) == DetailScreenType.TYPE_NORMAL.ordinal
            )
                DetailScreenType.TYPE_NORMAL else DetailScreenType.TYPE_CATEGORY_DETAIL
        customData = arguments?.getIntegerArrayList("KEY_CUSTOM_DATA") ?: arrayListOf()
        copyMode = extendPath.isNotBlank()

        // The breadcrumb path header is shown only for normal folder browsing, not for category
        // detail.
        if (screenType == DetailScreenType.TYPE_NORMAL) {
            setPathHeaderVisible(true)
        } else {
            setPathHeaderVisible(false)
        }

        headerView?.apply {
            arguments?.getString("DETAIL_KEY_TITLE")?.let {
                setTitle(it)
            }
            // setFirstAction is called again further down with a handler that enters search mode.
            setFirstAction(
                CommonAction(null) { }, R.drawable.ic_search_24dp
            )

            setLeftAction(
                CommonAction(null) {
                    onBackPressed()
                }
            )

            // The second header button leaves selection mode through exitSelectionMode.
            setSecondButtonAction(CommonAction(null) { exitSelectionMode() })

            setLeftAction(CommonAction(null) {
                onBackPressed()
            })

            // Flips isCheckedAll first, so both the selectAllFile call and the icon chosen below
            // reflect the new state. For example, false becomes true, every file is checked, and
            // the checked icon is shown.
            setSearchIconAction(CommonAction(null) {
                childViewModel?.apply {
                    this.isCheckedAll = !this.isCheckedAll
                    selectAllFile(this.isCheckedAll)?.observe(this@TrashDetailFragment) {
                        onFileListResult(it)
                    }
                }
                if (childViewModel?.isCheckedAll == true) {
                    setLeftIcon(R.drawable.ic_check_all_checked)
                } else {
                    setLeftIcon(R.drawable.ic_check_all_black)
                }
            })

            // Turns search on in the header and in the view model; the view model's
            // enableSearchMode observer then hides the path header.
            setFirstAction(CommonAction(null) {
                setSearchMode(true)
                childViewModel?.setEnableSearchMode(true)
            })

            setThirdButtonAction(CommonAction(null) {
                onBackPressed()
            })

            // Searches only while enableSearchMode is true. Each text change observes the LiveData
            // returned by searchCurrentList for that query.
            onQueryTextChange = {
                childViewModel?.apply {
                    if (this.enableSearchMode?.value == true) {
                        showBottomBar()
                        searchCurrentList(it)?.observe(this@TrashDetailFragment) {
                            onSearchResultChanged(it)
                        }
                    }
                }
            }

            // Submitting a query runs the same search as a text change.
            onQueryTextSubmit = {
                childViewModel?.apply {
                    if (this.enableSearchMode?.value == true) {
                        showBottomBar()
                        searchCurrentList(it)?.observe(this@TrashDetailFragment) {
                            onSearchResultChanged(it)
                        }
                    }
                }
            }
            this.fragmentView = view
        }

        // The safe cast means this padding call happens only when the host is MainActivity.
        if (copyMode) {
            (activity as? MainActivity)?.updateAdPadding(true)
        }
        // The stored sort defaults to 1. Any value other than SORT_MAX_TO_MIN.value shows the
        // min-to-max icon.
        val sort = CommonSharedPreferences.getInstance().getInt(
            "PRE_KEY_SORT_TYPE",
            1
        )
        updateSortIcon(if (sort == HomeSortType.SORT_MAX_TO_MIN.value) HomeSortType.SORT_MAX_TO_MIN else HomeSortType.SORT_MIN_TO_MAX)
        // The placement name is the ads screen name, an underscore and the folder path, e.g.
        // fm_trash_detail_ followed by the path; a missing path leaves only the trailing
        // underscore.
        setAdsPlacement("${getAdsScreenName()}_${arguments?.getString("DETAIL+KEY_PATH", "") ?: ""}")
        loadBannerAds(getAdsScreenName())
    }

    /**
     * Order matters here: the parent view model must be resolved before its root path is copied
     * into the child, and the adapter must exist before it is attached to the RecyclerView.
     */
    override fun initObservers() {
        val pathFolder = arguments?.getString("DETAIL+KEY_PATH", "") ?: ""

        childViewModel = ViewModelProvider(
            this,
            DataViewModelFactory(MyApp.context())
        )[DetailChildViewModel::class.java]
        // Outside copy mode this picks the first TrashDetailFragment in the activity's fragment
        // list, which may be this fragment itself, and falls back to the class name when there is
        // no match or no tag.
        val tagFragment = if (copyMode) {
            FileListFragment::class.java.name
        } else {
            activity?.supportFragmentManager?.fragments?.firstOrNull { item ->
                item is TrashDetailFragment
            }?.tag ?: TrashDetailFragment::class.java.name
        }

        // Share the parent view model of the screen that owns the path stack, if it exists
        val sharedViewModel =
            activity?.supportFragmentManager?.findFragmentByTag(tagFragment)?.let {
                // Any exception while reaching the other fragment's view model store yields null,
                // so this fragment creates its own parent view model instead.
                try {
                    ViewModelProvider(it)[DetailParentViewModel::class.java]
                } catch (e: Exception) {
                    null
                }
            }
        // Without a shared model this fragment acts as the root: its folder becomes mRootPath, and
        // a text header entry (title, 0, folder path) is added only when a title argument exists.
        if (sharedViewModel == null) {
            parentViewModel = ViewModelProvider(
                this,
                DataViewModelFactory(MyApp.context())
            )[DetailParentViewModel::class.java]
            parentViewModel?.mRootPath = pathFolder
            arguments?.let { bundle ->
                bundle.getString("DETAIL_KEY_TITLE")?.let { title ->
                    parentViewModel?.addRootPath(
                        HeaderDto(
                            title,
                            0,
                            pathFolder,
                            HeaderType.TYPE_TXT.ordinal
                        )
                    )
                }
            }
        } else {
            parentViewModel = sharedViewModel
        }
        childViewModel?.mCopyMode = copyMode
        // Copies the root path from whichever parent was chosen above; the root breadcrumb check
        // in initListeners compares against this value.
        childViewModel?.mRootPath = parentViewModel?.mRootPath ?: ""
        childViewModel?.mRootPathDto = parentViewModel?.mRootPathDto
        childViewModel?.currentUriString = arguments?.getString("KEY_URI_STRING") ?: ""
        childViewModel?.currentPath = pathFolder
        setCurrentPath(pathFolder)
        // The first argument is true only for category detail; results go to onFileListResult.
        childViewModel?.getListFileData(
            screenType == DetailScreenType.TYPE_CATEGORY_DETAIL,
            customData
        )?.observe(this) {
            onFileListResult(it)
        }
        // In copy mode edit mode is forced off once and the parent's edit-mode flag is not
        // observed.
        if (!copyMode) {
            parentViewModel?.enableEditMode?.observe(this) {
                setEditModeVisible(it)
            }
        } else {
            setEditModeVisible(false)
        }
        fileAdapter =
            HomeSubListAdapter2(
                arrayListOf(),
                object : HomeSubListAdapter2.ItemCallback {
                    // Hides the keyboard, then toggles the object returned by deepCopy rather than
                    // the item passed in.
                    override fun onItemChecked(item: HomeSubListDto) {
                        UtilsApp.hideKeyboard(activity)
                        toggleItemChecked(item.deepCopy())
                    }

                    override fun onClick(item: HomeSubListDto, fileList: FileListDto) {
                        UtilsApp.hideKeyboard(activity)
                        // Folders open a new detail screen. For example, with an empty extendPath
                        // and path /x, the tag is app.misc.TrashDetailFragment/x, the same form
                        // that the else branch of the path listener pops to.
                        if (item.isDirectory) {
                            val path = item.path
                            val currentTag = "${TrashDetailFragment::class.java.name}$extendPath$path"
                            val fragment = create(
                                path,
                                item.name,
                                extendPath,
                                currentTag, parentPath = parentPath
                            )
                            scheduleScrollToEnd()
                            pushScreenWithAds(fragment, currentTag)
                        } else {
                            // Files are opened through openFile with an empty first callback and a
                            // coming-soon toast in the second; any exception is only logged.
                            try {
                                openFile(item, true, {

                                }, {
                                    Toast.makeText(
                                        context,
                                        getStringRes(R.string.text_coming_soon),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                })
                            } catch (e: Exception) {
                                LoggerUtil.e("openFile,$e")
                            }
                        }
                    }
                }, parentViewModel,
                childViewModel
            )
        // Normal screens use a vertical list and category screens use a three-column grid; the
        // result is passed to both the base layout and the adapter so that they match.
        val currentType: HomeDetailLayoutType = when {
            screenType == DetailScreenType.TYPE_NORMAL -> {
                mBinding?.recyclerView?.layoutManager =
                    LinearLayoutManager(context)
                HomeDetailLayoutType.LIST_LAYOUT
            }

            screenType == DetailScreenType.TYPE_CATEGORY_DETAIL -> {
                val gridLayoutManager =
                    GridLayoutManager(
                        context,
                        3
                    )
                mBinding?.recyclerView?.layoutManager =
                    gridLayoutManager
                HomeDetailLayoutType.GRID_LAYOUT
            }

            else -> {
                if (parentViewModel?.viewType == HomeDetailLayoutType.GRID_LAYOUT) {
                    val gridLayoutManager =
                        GridLayoutManager(
                            context,
                            3
                        )
                    mBinding?.recyclerView?.layoutManager =
                        gridLayoutManager
                    HomeDetailLayoutType.GRID_LAYOUT
                } else {
                    mBinding?.recyclerView?.layoutManager =
                        LinearLayoutManager(context)
                    HomeDetailLayoutType.LIST_LAYOUT
                }
            }
        }

        setLayoutType(currentType)

        fileAdapter?.setLayoutType(currentType)
        mBinding?.recyclerView?.itemAnimator = DefaultItemAnimator()
        mBinding?.recyclerView?.adapter = fileAdapter
        // The loaded header paths feed the breadcrumb; see onHeaderPathsLoaded.
        childViewModel?.calculatePath(context ?: MyApp.context())
            ?.observe(this) { onHeaderPathsLoaded(it) }
        childViewModel?.checkedCount?.observe(this) { updateSelectionTitle(it) }
        childViewModel?.sortType?.observe(this) { onSortTypeChanged(it) }
        parentViewModel?.updatePaste?.observe(this) { onPasteUpdated(it) }
        // Search mode changes toggle the path header and panels; see onSearchModeChanged.
        childViewModel?.enableSearchMode?.observe(this) { onSearchModeChanged(it) }
    }

    /**
     * Launched on the main dispatcher through lifecycleScope, so the header and action updates run
     * on the UI thread and stop when the lifecycle ends.
     */
    private fun updateSelectionTitle(count: Int) {
        lifecycleScope.launch(Dispatchers.Main) {
            val title = String.format(getStringRes(R.string.txt_selected_format), count)
            headerView?.setTitleEditMode(title)
            // Available actions depend on how many items are selected
            if (count < 1) {
                setSingleItemActionEnabled(false)
                setLimitedActionEnabled(false)
                setLimitedSecondaryActionEnabled(false)
                setBulkActionEnabled(false)
                setBulkSecondaryActionEnabled(false)
            } else if (count == 1) {
                setSingleItemActionEnabled(true)
                setLimitedActionEnabled(true)
                setLimitedSecondaryActionEnabled(true)
                setBulkActionEnabled(true)
                setBulkSecondaryActionEnabled(true)
            } else if (count > 10) {
                setSingleItemActionEnabled(false)
                setLimitedActionEnabled(false)
                setLimitedSecondaryActionEnabled(false)
                setBulkActionEnabled(true)
                setBulkSecondaryActionEnabled(true)
            } else {
                setSingleItemActionEnabled(false)
                setLimitedActionEnabled(true)
                setLimitedSecondaryActionEnabled(true)
                setBulkActionEnabled(true)
                setBulkSecondaryActionEnabled(true)
            }
        }
    }

    /**
     * Results that arrive after search mode is off are dropped. UPDATE_ALL_PAYLOAD only reapplies
     * the select-all state; SUCCESS replaces the list, sizes the view cache to the list length,
     * scrolls to the top, and shows the overlay when the list is empty; other result types change
     * nothing.
     */
    private fun onSearchResultChanged(it: Pair<ArrayList<HomeSubListDto>, ResultType>) {
        if (childViewModel?.enableSearchMode?.value != true) return
        hidePanels()
        if (it.second == ResultType.UPDATE_ALL_PAYLOAD) {
            fileAdapter?.setAllChecked(childViewModel?.isCheckedAll ?: false)
        } else if (it.second == ResultType.SUCCESS) {
            mBinding?.recyclerView?.setItemViewCacheSize(it.first.size)
            fileAdapter?.updateData(it.first)
            scrollToTopDelayed()
            setOverlayVisible(it.first.isEmpty())
        }
    }


    override fun initListeners() {
        // Uses the same tag rule as initObservers, so the root breadcrumb pops to the fragment
        // that owns the shared parent view model.
        val currentTag = if (copyMode) {
            FileListFragment::class.java.name
        } else {
            activity?.supportFragmentManager?.fragments?.firstOrNull { item ->
                item is TrashDetailFragment
            }?.tag ?: TrashDetailFragment::class.java.name
        }
        // LIST switches to GRID, and any other value, including a null parent, switches to LIST.
        // The new type is stored in the parent view model, so screens that share it also share it.
        setOnChangeLayoutClick {
            val currentType: HomeDetailLayoutType = when {
                parentViewModel?.viewType == HomeDetailLayoutType.LIST_LAYOUT -> {
                    val gridLayoutManager =
                        GridLayoutManager(
                            context,
                            3
                        )
                    mBinding?.recyclerView?.layoutManager =
                        gridLayoutManager
                    HomeDetailLayoutType.GRID_LAYOUT
                }

                else -> {
                    mBinding?.recyclerView?.layoutManager =
                        LinearLayoutManager(context)
                    HomeDetailLayoutType.LIST_LAYOUT
                }
            }
            setLayoutType(currentType)
            fileAdapter?.setLayoutType(currentType)
            parentViewModel?.viewType = currentType
        }

        setOnPathSelectedListener { path ->
            UtilsApp.hideKeyboard(activity)
            // Breadcrumb taps are ignored while items are selected, and when the tapped path is
            // the folder already shown.
            if (parentViewModel?.enableEditMode?.value == true) return@setOnPathSelectedListener
            if (childViewModel?.currentPath == path) return@setOnPathSelectedListener
            when (path) {
                childViewModel?.mRootPath -> {
                    // close detail
                    popBackStack(currentTag)
                }

                "/*/" -> {
                    // close detail
                    if (copyMode) {
                        // In copy mode the storage root returns to the storage selection screen.
                        popBackStack(SelectStorageFragment::class.java.name)
                    } else {
                        // Outside copy mode this pops the activity's back stack with a null name
                        // and flag 1.
                        activity?.supportFragmentManager?.popBackStackImmediate(null, 1)
                    }
                }

                ".exRecycleBinFolder" -> {
                    // The recycle bin entry returns to the trash list screen.
                    popBackStack(TrashFragment::class.java.name)
                }
                // other
                else -> {
                    // Rebuilds the tag used when the folder was pushed in onClick, so the path
                    // must match item.path exactly.
                    popBackStack(TrashDetailFragment::class.java.name + extendPath + path)
                }
            }
        }

        setupBottomActions()
    }

    /**
     * Both custom bottom actions read listCheckedFile at click time, so they act on whatever is
     * selected at that moment.
     */
    private fun setupBottomActions() {
        // This handler re-sorts the list with the parent's sort order and field, using max-to-min
        // and by-name when the parent is null.
        setOnSearchClick {
            childViewModel?.apply {
                this.sortNormal(
                    true,
                    parentViewModel?.currentSortType ?: HomeSortType.SORT_MAX_TO_MIN,
                    parentViewModel?.currentSortBy ?: SortByType.SORT_BY_NAME
                )
            }
        }
        setWeightSum(2)

        // Restore asks for the checked files to be restored. A true result closes the screen
        // before the success dialog is shown; false or null shows the error dialog instead.
        setCustomFirstAction(
             {
                 if ((childViewModel?.listCheckedFile ?: arrayListOf()).isEmpty()) {
                     showDialogError(getStringRes(R.string.txt_no_file))
                 } else {
                     childViewModel?.apply {
                         reStoreFile(activity, {}, {}, parentPath)?.observe(this@TrashDetailFragment) {
                            if (it.result == true){
                                closeTrashScreen()
                                showDialogSuccess(getStringRes(R.string.text_restore_success))
                            }else{
                                showDialogError(getStringRes(R.string.cannot_restore_file))
                            }
                         }
                     }
                 }
             }, R.drawable.bg_move, R.string.text_restore)
        // The information dialog gets the checked list, and selection mode is then left whether or
        // not anything was selected.
        setCustomSecondAction(
            {
                val listFile = childViewModel?.listCheckedFile ?: arrayListOf()
                if (listFile.isEmpty()) {
                    showDialogError(getStringRes(R.string.txt_no_file))
                } else {
                    AboutFileDialog.newInstance(getAdsScreenName(), listFile, null)
                        .show(activity?.supportFragmentManager)
                }
                exitSelectionMode()
            }, null, R.string.information
        )
    }

    /**
     * Clears the selection first, then asks the TrashFragment found by its class-name tag to
     * reload before going back, so the list it returns to already reflects the restored files.
     */
    private fun closeTrashScreen() {
        exitSelectionMode()
        val trashFragment = activity?.supportFragmentManager?.findFragmentByTag(TrashFragment::class.java.name) as? TrashFragment
        trashFragment?.reloadTrash()
        activity?.onBackPressed()
    }

    /**
     * Clears the select-all flag before selecting none, so the UPDATE_ALL_PAYLOAD result passed to
     * onFileListResult unchecks every row; it then turns edit mode off and resets the count.
     */
    private fun exitSelectionMode() {
        childViewModel?.isCheckedAll = false
        childViewModel?.selectAllFile(false)?.observe(this) {
            onSelectAllResult(it)
        }
        parentViewModel?.setEnableEditMode(false)
        childViewModel?.resetCheckCount()
    }

    /**
     * Edit mode hides the keyboard and shows the edit layouts in both the header and the base
     * view; leaving it hides both.
     */
    private fun setEditModeVisible(enable: Boolean) {
        if (enable) {
            UtilsApp.hideKeyboard(activity)
            headerView?.setVisibleEditModeLayout(true)
            setVisibleEditModeLayout(true, true)
        } else {
            headerView?.setVisibleEditModeLayout(false)
            setVisibleEditModeLayout(false)
        }
    }

    /**
     * The push is stored as the ads action before the interstitial is requested, so the screen
     * change happens when ConfigAds runs that action.
     */
    private fun pushScreenWithAds(
        fragment: Fragment,
        tag: String,
        contentId: Int = R.id.mainFrameLayoutContainer
    ) {
        ConfigAds.getInstance().setAdsAction(CommonAdsAction {
            pushScreenWithAnimate(fragment, tag, contentId)
        })
        if (childViewModel?.mCopyMode == true) {
            activity?.let {
                ConfigAds.getInstance().showInterstitialAds(it, getAdsScreenName())
            }
        } else {
            activity?.let {
                ConfigAds.getInstance().showInterstitialAds(it, getAdsScreenName())
            }
        }
    }

    /**
     * Leaving search restores the path header and header state and scrolls to the top after
     * layout; entering search only hides the path header.
     */
    private fun onSearchModeChanged(it: Boolean) {
        if (!it) {
            hidePanels()
            setPathHeaderVisible(true)
            headerView?.setSearchMode(false)
            scrollToTopDelayed()
        } else {
            setPathHeaderVisible(false)
        }
    }

    /**
     * Any toggle, including an uncheck, turns edit mode on; the adapter and the child view model
     * both receive the toggled item.
     */
    private fun toggleItemChecked(item: HomeSubListDto) {
        item.isChecked = !item.isChecked
        parentViewModel?.setEnableEditMode(true)
        fileAdapter?.setItemChecked(item)
        childViewModel?.onClickCheckBox(item, false)
    }

    /**
     * UPDATE_ALL_PAYLOAD only refreshes check marks and returns early; result types other than
     * SUCCESS return after hiding panels.
     */
    private fun onFileListResult(it: Pair<ArrayList<HomeSubListDto>, ResultType>) {
        hidePanels()
        if (it.second == ResultType.UPDATE_ALL_PAYLOAD) {
            fileAdapter?.setAllChecked(childViewModel?.isCheckedAll ?: false)
            return
        } else if (it.second == ResultType.SUCCESS) {
            mBinding?.recyclerView?.setItemViewCacheSize(it.first.size)
            fileAdapter?.updateData(it.first)
            // Only the first entry is passed to the storage check, so an empty list skips it.
            val file = it.first.firstOrNull()
            file?.let {
                childViewModel?.checkStorage(requireContext(), file)?.observe(this) { store ->
                    onStorageCheckResult(file, store)
                }
            }
        } else {
            return
        }
        hidePanels()
        setOverlayVisible(it.first.isEmpty())
        // Drops the observers of the previous favorites LiveData before observing a new one.
        favoriteLiveData?.removeObservers(this)
        favoriteLiveData = childViewModel?.getAllFavoriteLiveData()?.also { liveData ->
            liveData.observe(this) { listFavorite ->
                observeFavoriteFiles(listFavorite)
            }
        }
    }

    private fun onStorageCheckResult(file: HomeSubListDto, store: Int?) {
        // Only status 2 opens the access dialog. Null and all other values are ignored.
        if (store == 2) {
            showAccessDialog(file.path)
        }
    }

    /**
     * Updates the sort icon, then has the parent view model update its sort value.
     */
    private fun onSortTypeChanged(it: HomeSortType) {
        updateSortIcon(it)
        parentViewModel?.updateSortValue()
    }

    /**
     * Select-all results use the same handling as normal list results.
     */
    private fun onSelectAllResult(it: Pair<ArrayList<HomeSubListDto>, ResultType>) {
        onFileListResult(it)
    }

    /**
     * Posting defers the scroll until the RecyclerView has handled the pending adapter update.
     */
    private fun scrollToTopDelayed() {
        try {
            mBinding?.recyclerView?.post {
                scrollListToTop()
            }
        } catch (e: Exception) {
            LoggerUtil.e(e.stackTraceToString())
        }
    }

    private fun scrollListToTop() {
        mBinding?.recyclerView?.scrollToPosition(0)
    }

    /**
     * Sets the breadcrumb first, then refreshes the list and schedules a scroll to the end of the
     * path header.
     */
    private fun onHeaderPathsLoaded(headers: ArrayList<HeaderDto>) {
        setHeaderData(headers)
        refreshListData()
        scheduleScrollToEnd()
    }

    /**
     * Paste updates are only logged here.
     */
    private fun onPasteUpdated(value: String) {
        LoggerUtil.d("jdoe:${value}")
    }


    /**
     * Each favorites list change asks the child view model to match it against the files, and the
     * adapter marks the results.
     */
    private fun observeFavoriteFiles(list: List<HomeSubListDto>) {
        childViewModel?.apply{
            getAllFavoriteFile(list)?.observe(this@TrashDetailFragment) {
                updateFavoriteList(it)
            }
        }
    }

    private fun updateFavoriteList(list: List<HomeSubListDto>) {
        fileAdapter?.updateFavorites(list)
    }

    override fun onDestroy() {
        super.onDestroy()
        job?.cancel()
    }

    /**
     * The dismiss action is cleared only outside copy mode, before the base class tears down the
     * view.
     */
    override fun onDestroyView() {
        if (!copyMode) {
            (activity as? MainActivity)?.setDismissAction(null)
        }
        super.onDestroyView()
    }

    override fun getAdsScreenName(): String = "fm_trash_detail"
    override fun getAdsContainer(): View? {
        return mBinding?.adsBanner
    }

    /**
     * Always reports the press as handled. While MainActivity shows loading, nothing else happens;
     * otherwise an active selection is cleared first, then an active search is closed, and only
     * then does the activity handle back.
     */
    override fun onBackPressed(): Boolean {
        UtilsApp.hideKeyboard(activity)
        if ((activity as? MainActivity)?.getLoadingVisible() == true) return true
        return when {
            parentViewModel?.enableEditMode?.value == true -> {
                childViewModel?.isCheckedAll = false
                parentViewModel?.setEnableEditMode(false)
                childViewModel?.selectAllFile(false)?.observe(this) {
                    onClearSelectionResult(it)
                }
                childViewModel?.resetCheckCount()
                true
            }

            childViewModel?.enableSearchMode?.value == true -> {
                childViewModel?.setEnableSearchMode(false)
                true
            }

            else -> {
                activity?.onBackPressed()
                true
            }
        }
    }

    private fun onClearSelectionResult(it: Pair<ArrayList<HomeSubListDto>, ResultType>) {
        onFileListResult(it)
    }

    companion object {
        /**
         * The tile parameter is stored as the title. parentPath has no default, so every caller
         * must pass it.
         */
        fun create(
            path: String,
            tile: String,
            extendPath: String = "",
            tag: String,
            uriString: String = "",
            type: DetailScreenType = DetailScreenType.TYPE_NORMAL,
            customType: ArrayList<Int> = arrayListOf(),
            parentPath: String,
        ): TrashDetailFragment {
            val bundle = Bundle().also {
                // These keys must match the reads in initViews and initObservers exactly,
                // including DETAIL+KEY_PATH.
                it.putString("DETAIL+KEY_PATH", path)
                it.putString("DETAIL_KEY_TITLE", tile)
                it.putString("KEY_EXTEND_PATH", extendPath)
                it.putString("KEY_CURRENT_TAG", tag)
                it.putString("KEY_URI_STRING", uriString)
                it.putString("KEY_PARENT_PATH", parentPath)
                // The screen type is stored by ordinal and read back by comparing it with
                // TYPE_NORMAL only.
                it.putInt("DETAIL_TYPE", type.ordinal)
                it.putIntegerArrayList("KEY_CUSTOM_DATA", customType)
            }
            return TrashDetailFragment().also {
                it.arguments = bundle
            }
        }
    }
}
