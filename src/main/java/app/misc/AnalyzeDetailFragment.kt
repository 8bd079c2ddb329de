/*
 * Shows one storage-analysis group (APK, large-file, redundant-file or all-file, chosen by the
 * path argument) as a selectable list and runs file operations on the selection. The path argument
 * picks a HomeAnalyzeViewModel loader whose result is handed to DetailAnalyzeViewModel, and that
 * view model's list LiveData feeds DetailAdapter through updateListData. Edit mode, checked count,
 * sort, search and the path header are all driven by observers registered in initObservers; before
 * that runs, detailViewModel is null and every null-safe handler does nothing. Copy, move, extract
 * and compress set a dismiss action on MainActivity and push SelectStorageFragment as a folder
 * picker. The work then finishes in a handle…Result method that reloads this list and pops back.
 */
package app.misc

import app.misc.DetailAdapter.ItemCallback
import app.core.ui.BaseFragment
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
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
import com.welnoren.file.explorer.manager.base.model.ActionMoreType
import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupDto
import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupType
import com.welnoren.file.explorer.manager.base.model.AnalyzeType
import com.welnoren.file.explorer.manager.base.model.DetailScreenType
import com.welnoren.file.explorer.manager.base.model.FileListDto
import com.welnoren.file.explorer.manager.base.model.HeaderDto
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
import com.welnoren.file.explorer.manager.feature.analyze.HomeAnalyzeViewModel
import com.welnoren.file.explorer.manager.feature.analyze.detail.DetailAnalyzeViewModel
import com.meltato.sdk.common.sdk_ads.ConfigAds
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName
import com.exfile.explorer.filemanager.fileexplorer.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class AnalyzeDetailFragment : BaseFileFragment<HomeDetailFragmentBinding>() {
    override fun getAdsContainer(): View? =
        mBinding?.adsBanner

    /**
     * Created in initObservers with an empty list and the detail view model. It stays null until
     * then, so layout changes made earlier only update the RecyclerView.
     */
    private var adapter: DetailAdapter? = null

    /**
     * Scoped to this fragment through DataViewModelFactory. It holds the list, the selection, edit
     * and search mode, the paths and the pending copy or move state.
     */
    protected var detailViewModel: DetailAnalyzeViewModel? = null
    /**
     * Taken from HomeAnalyzeFragment's scope when that fragment is in the activity's manager, so
     * its loaders are shared; otherwise it is built for this fragment.
     */
    protected var homeViewModel: HomeAnalyzeViewModel? = null

    private var screenType: DetailScreenType = DetailScreenType.TYPE_NORMAL
    /**
     * Set to true by the first loadAnalyzeData call. While it is still false, onBackPressed clears
     * the destroy-view action before leaving, so the parent's reload hook does not fire for a
     * screen that was never reloaded.
     */
    private var loaded = false
    /**
     * Lets reloadIfNeeded skip the very first onResume, because initObservers already starts the
     * first load.
     */
    private var firstResume = true
    /**
     * Kept so that updateListData can remove the previous favourite observer before attaching a
     * new one. This leaves at most one favourite subscription per list refresh.
     */
    private var favoriteLiveData: LiveData<List<HomeSubListDto>>? = null

    override fun getAdsScreenName(): String =
        "fm_analyze_detail"

    override fun getLayoutId(): Int {
        return R.layout.home_detail_fragment
    }

    /**
     * Back is handled in priority order: the activity's own back handling, then leaving edit mode,
     * then leaving search mode, and only then a real back. Each earlier case returns true and
     * stops there. The method always reports the press as consumed.
     */
    override fun onBackPressed(): Boolean {
        UtilsApp.hideKeyboard(activity)
        if ((activity as? MainActivity)?.consumeBackPress() == true) {
            return true
        }
        // Leaving edit mode mirrors clearSelection: it resets the select-all flag, unchecks every
        // item and zeroes the checked count, so the header and bottom bar go back to their normal
        // state.
        if (detailViewModel?.getEnableEditMode()?.value == true) {
            detailViewModel?.isCheckedAll = false
            detailViewModel?.setEnableEditMode(false)
            detailViewModel?.selectAllFile(false)?.observe(this) {
                updateListData(it)
            }
            detailViewModel?.resetCheckCount()
            return true
        }
        if (detailViewModel?.getEnableSearchMode()?.value == true) {
            detailViewModel?.setEnableSearchMode(false)
            return true
        }
        if (!loaded) {
            setOnDestroyViewAction(null)
        }
        activity?.onBackPressed()
        return true
    }

    override fun initListeners() {
        // The tag of the first AnalyzeDetailFragment in the manager's list, falling back to the
        // class name. Tapping the root segment of the path header pops back to this entry.
        val titleKeyPath = activity?.supportFragmentManager?.fragments?.firstOrNull {
            it is AnalyzeDetailFragment
        }?.tag ?: AnalyzeDetailFragment::class.java.name
        showPathHeader()
        // Toggles between a list and a 3-column grid. The choice is stored on the view model, the
        // fragment and the adapter, so the next toggle, and any new screen that reads viewType,
        // sees the same layout.
        setOnChangeLayoutClick {
            var layoutTemp = HomeDetailLayoutType.LIST_LAYOUT
            val mRecyclerView = mBinding?.recyclerView
            if (detailViewModel?.viewType == HomeDetailLayoutType.LIST_LAYOUT) {
                mRecyclerView?.layoutManager = GridLayoutManager(context, 3)
                layoutTemp = HomeDetailLayoutType.GRID_LAYOUT
            } else {
                mRecyclerView?.layoutManager = LinearLayoutManager(context)
            }
            layoutType = layoutTemp
            adapter?.setLayoutType(layoutTemp)

            detailViewModel?.viewType = layoutTemp
        }
        setOnPathSelectedListener {
            UtilsApp.hideKeyboard(activity)
            if (detailViewModel?.getEnableEditMode()?.value == true) {
                return@setOnPathSelectedListener
            }
            // Tapping the segment for the folder already shown does nothing.
            if (detailViewModel?.currentPath == it) return@setOnPathSelectedListener
            if (detailViewModel?.mRootPath == it) {
                // Root path: go back to the screen that opened the analyze detail
                popBackStack(titleKeyPath)
            } else if (it == "/*/") {
                activity?.supportFragmentManager?.popBackStackImmediate(
                    null, FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            } else {
                // Pops to the entry whose tag is the class name plus the path. This is the same
                // tag pushScreenWithAds uses when a folder item is opened. For example, a path of
                // "/storage/x" pops to the entry pushed as "...AnalyzeDetailFragment/storage/x".
                popBackStack(AnalyzeDetailFragment::class.java.name + it)
            }
        }
        setupActionButtons()
        (activity as? MainActivity)?.setSecondaryAction { showCreateFolderDialog() }
    }

    override fun initViews() {
        showBottomBar()
        if (screenType == DetailScreenType.TYPE_NORMAL) {
            setPanelState(true)
        } else {
            setPanelState(false)
        }
        val header = headerView
        if (header != null) {
            arguments?.getString("DETAIL_KEY_TITLE")?.let { header.setTitle(it) }
            header.setFirstAction(CommonAction(null) {
                onBackPressed()
            })
            header.setSecondButtonAction(CommonAction(null) {
                clearSelection()
            })
            header.setFirstAction(CommonAction(null) {
                onBackPressed()
            })
            // The header's search icon acts as a select-all toggle here. Each tap flips
            // isCheckedAll, re-checks or unchecks every item and swaps the icon between its
            // checked and unchecked drawables.
            header.setSearchIconAction(CommonAction(null) {
                detailViewModel?.isCheckedAll = !(detailViewModel?.isCheckedAll ?: false)
                detailViewModel?.selectAllFile(detailViewModel?.isCheckedAll ?: false)
                    ?.observe(this) { updateListData(it) }
                if (detailViewModel?.isCheckedAll == true) {
                    header.binding?.imgHeaderSort?.setImageResource(R.drawable.ic_check_all_checked)
                } else {
                    header.binding?.imgHeaderSort?.setImageResource(R.drawable.ic_check_all_black)
                }
            })
            header.setThirdButtonAction(CommonAction(null) {
                onBackPressed()
            })
            header.fragmentView = view
        }

        // A stored value (default 1) equal to SORT_MAX_TO_MIN's value gives descending order.
        // Every other value, including a missing preference, gives SORT_MIN_TO_MAX.
        val savedSortType = CommonSharedPreferences.getInstance()
            .getInt("PRE_KEY_SORT_TYPE", 1)
        sortType = if (savedSortType != HomeSortType.SORT_MAX_TO_MIN.value) {
            HomeSortType.SORT_MIN_TO_MAX
        } else {
            HomeSortType.SORT_MAX_TO_MIN
        }
        // This key, with its '+', must match the one written in newInstance. A different spelling
        // would give an empty path, so no loader would match and the list would stay empty.
        val path = arguments?.getString("DETAIL+KEY_PATH", "") ?: ""
        setAdsPlacement("${getAdsScreenName()}_$path")
        AnalyticsLogger.logScreen(context, getAdsScreenName())

        isPanelVisible = false
        setPanelState(false)
    }

    override fun initData() {}

    override fun initObservers() {
        val pathKey = arguments?.getString("DETAIL+KEY_PATH", "") ?: ""
        detailViewModel = ViewModelProvider(
            this,
            DataViewModelFactory(MyApp.getAppContext())
        ).get(DetailAnalyzeViewModel::class.java)

        // The HomeAnalyzeViewModel is looked up in HomeAnalyzeFragment's scope by tag. Any
        // exception there falls back to null, and the next block then builds one scoped to this
        // fragment.
        val analyzeFragment =
            activity?.supportFragmentManager?.findFragmentByTag(HomeAnalyzeFragment::class.java.name)
        var model: HomeAnalyzeViewModel? = if (analyzeFragment != null) {
            try {
                ViewModelProvider(analyzeFragment).get(HomeAnalyzeViewModel::class.java)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        if (model == null) {
            model = context?.let {
                ViewModelProvider(this, AnalyzeViewModelFactory(it)).get(HomeAnalyzeViewModel::class.java)
            }
        }
        homeViewModel = model
        arguments?.getString("DETAIL_KEY_TITLE")
        // Registered before any loader is started, so the first list the view model publishes
        // reaches the adapter.
        detailViewModel?.listDataFile?.observe(this) {
            updateListData(it)
        }
        // Falls back to AnalyzeType.ALL when no type was passed. Only the all-file loader below
        // reads it.
        val dataType1 =
            arguments?.getParcelable<AnalyzeType>("KEY_DATA_TYPE") ?: AnalyzeType.ALL

        // Exactly one loader runs, matched on the path argument against the group type values. A
        // path matching none of the four loads nothing, and the list stays as the view model
        // publishes it. Each handler keeps only the first sub-group's items; an empty group gives
        // an empty list.
        if (pathKey == AnalyzeGroupType.TYPE_APK.value) {
            homeViewModel?.loadAnalyzeOldApk(context ?: MyApp.getAppContext())?.observe(this) {
                applyApkGroupOnStart(it)
            }
        } else if (pathKey == AnalyzeGroupType.TYPE_LARGE_FILE.value) {
            homeViewModel?.loadAnalyzeLargeFile(context ?: MyApp.getAppContext())
                ?.observe(this) {
                    applyLargeFileGroupOnStart(it)
                }
        } else if (pathKey == AnalyzeGroupType.TYPE_REDUNDANT_FILES.value) {
            homeViewModel?.loadAnalyzeRedundantFile(context ?: MyApp.getAppContext())
                ?.observe(this) {
                    applyRedundantGroup(it)
                }
        } else if (pathKey == AnalyzeGroupType.TYPE_ALL_FILE.value) {
            homeViewModel?.loadAnalyzeCategoryAllFile(
                context ?: MyApp.getAppContext(),
                dataType1
            )?.observe(this) {
                applyAllFileGroup(it)
            }
        }
        // Switches the header and the bottom panel between normal and selection layouts whenever
        // edit mode changes, including when clearSelection turns it off.
        detailViewModel?.getEnableEditMode()?.observe(this) { enableEditMode: Boolean ->
            onEditModeChanged(enableEditMode)
        }
        adapter = DetailAdapter(ArrayList(), object : ItemCallback {
            override fun onItemChecked(sub: HomeSubListDto) {
                UtilsApp.hideKeyboard(activity)
                // A deep copy is flipped and handed back, so the adapter's own instance is not
                // changed in place before updateItem and onClickCheckBox see it.
                updateItemCheck(sub.deepCopy())
            }

            override fun onClick(degaDto: HomeSubListDto?, value: FileListDto?) {
                UtilsApp.hideKeyboard(activity)
                // A folder opens another detail screen for that path. When that child's view is
                // destroyed, this screen reloads its analysis data, so changes made inside the
                // folder show up on return.
                if (degaDto != null && degaDto.isDirectory) {
                    val pathItem = degaDto.path
                    val detailFragment = newInstance(pathItem, degaDto.name)
                    detailFragment.setOnDestroyViewAction { loadAnalyzeData() }
                    scheduleScrollToEnd()
                    pushScreenWithAds(detailFragment, AnalyzeDetailFragment::class.java.name + pathItem)
                } else {
                    try {
                        // A null degaDto lands here, and the !! throw is caught and logged like
                        // any other open failure.
                        // An archive's Extract arms the paste bar and opens the folder picker.
                        openFile(
                            degaDto!!,
                            true,
                            MoveToFileAction(this@AnalyzeDetailFragment),
                            OpenStorageSelectAction(this@AnalyzeDetailFragment)
                        )
                    } catch (e: Exception) {
                        LoggerUtil.e("openFile,$e")
                    }
                }
            }
        }, detailViewModel)
        val layoutType: HomeDetailLayoutType
        // Normal screens start as a list and category-detail screens as a 3-column grid. Any other
        // screen type follows the view model's stored viewType, defaulting to a list.
        if (screenType == DetailScreenType.TYPE_NORMAL) {
            mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
            layoutType = HomeDetailLayoutType.LIST_LAYOUT
        } else if (screenType == DetailScreenType.TYPE_CATEGORY_DETAIL) {
            mBinding?.recyclerView?.layoutManager = GridLayoutManager(context, 3)
            layoutType = HomeDetailLayoutType.GRID_LAYOUT
        } else {
            val viewType = detailViewModel?.viewType
            if (viewType == HomeDetailLayoutType.GRID_LAYOUT) {
                mBinding?.recyclerView?.layoutManager = GridLayoutManager(context, 3)
                layoutType = HomeDetailLayoutType.GRID_LAYOUT
            } else {
                mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
                layoutType = HomeDetailLayoutType.LIST_LAYOUT
            }
        }
        // Copied to the fragment-level layoutType so the change-layout toggle and the base class
        // see the same starting layout as the adapter.
        this.layoutType = layoutType
        adapter?.setLayoutType(layoutType)
        mBinding?.recyclerView?.itemAnimator = DefaultItemAnimator()
        mBinding?.recyclerView?.adapter = adapter

        // Each new path list rebuilds the breadcrumb header, refreshes the list and scrolls the
        // header to its end.
        detailViewModel?.calculatePath(context ?: MyApp.getAppContext())?.observe(this) {
            updatePathHeader(
                it
            )
        }
        detailViewModel?.checkedCount?.observe(this) {
            updateSelectionUi(it)
        }
        // A sort change is mirrored into the fragment's sortType, and the view model is then told
        // to re-apply the sort value.
        detailViewModel?.getSortType()?.observe(this) {
            sortType = it
            detailViewModel?.updateSortValue()
        }

        detailViewModel?.updatePaste?.observe(this) {
            logUpdatePaste(
                it
            )
        }

        detailViewModel?.getEnableSearchMode()?.observe(this) {
            onSearchModeChanged(
                it
            )
        }
        // Only a result of 2 is acted on, by showing the storage access dialog for this path; any
        // other result is ignored.
        detailViewModel?.checkStorage(context ?: MyApp.getAppContext(), pathKey)?.observe(this) { result ->
            if (result == 2) {
                showAccessDialog(pathKey)
            }
        }
    }

    /**
     * This and the other apply… methods below have the same body. Each publishes the first
     * sub-group's items, or an empty list, to the detail view model. Nothing happens if the view
     * model is not yet created.
     */
    private fun applyApkGroup(groupDto: AnalyzeGroupDto) {
        val vm = detailViewModel ?: return
        val newData = groupDto.items.firstOrNull()?.items ?: arrayListOf()
        vm.setListData(newData)
    }

    private fun applyLargeFileGroup(groupDto: AnalyzeGroupDto) {
        val vm = detailViewModel ?: return
        val newData = groupDto.items.firstOrNull()?.items ?: arrayListOf()
        vm.setListData(newData)
    }

    private fun applyApkGroupOnStart(groupDto: AnalyzeGroupDto) {
        val vm = detailViewModel ?: return
        val newData = groupDto.items.firstOrNull()?.items ?: arrayListOf()
        vm.setListData(newData)
    }

    private fun applyLargeFileGroupOnStart(groupDto: AnalyzeGroupDto) {
        val vm = detailViewModel ?: return
        val newData = groupDto.items.firstOrNull()?.items ?: arrayListOf()
        vm.setListData(newData)
    }

    private fun applyRedundantGroup(groupDto: AnalyzeGroupDto) {
        val vm = detailViewModel ?: return
        val newData = groupDto.items.firstOrNull()?.items ?: arrayListOf()
        vm.setListData(newData)
    }

    private fun applyAllFileGroup(groupDto: AnalyzeGroupDto) {
        val vm = detailViewModel ?: return
        val newData = groupDto.items.firstOrNull()?.items ?: arrayListOf()
        vm.setListData(newData)
    }

    /**
     * Reloads after a change such as delete, paste, rename or returning from a child folder. It
     * first clears any selection and restores the bottom bar. Only the APK and large-file groups
     * are fetched again here; other group keys only get the selection reset.
     */
    open fun loadAnalyzeData() {
        loaded = true
        clearSelection()
        showBottomBar()
        val pathKey = arguments?.getString("DETAIL+KEY_PATH", "") ?: ""
        if (pathKey == AnalyzeGroupType.TYPE_APK.value) {
            homeViewModel?.loadAnalyzeOldApk(context ?: MyApp.getAppContext())?.observe(this) {
                applyApkGroup(it)
            }
        } else if (pathKey == AnalyzeGroupType.TYPE_LARGE_FILE.value) {
            homeViewModel?.loadAnalyzeLargeFile(context ?: MyApp.getAppContext())?.observe(this) {
                applyLargeFileGroup(it)
            }
        }
    }

    /**
     * Turning search on hides the panel. Turning it off restores the panels and the header and
     * scrolls the list back to the top.
     */
    open fun onSearchModeChanged(enabled: Boolean) {
        if (enabled) {
            setPanelState(false)
        } else {
            hidePanels()
            setPanelState(true)
            headerView?.setSearchMode(false)
            scheduleScrollToTopSafely()
        }
    }

    /**
     * Only two result types change the screen. UPDATE_ALL_PAYLOAD just redraws the check boxes
     * from isCheckedAll and leaves the items alone. SUCCESS replaces the data and re-subscribes to
     * favourites. Every other result type is ignored.
     */
    fun updateListData(data: Pair<ArrayList<HomeSubListDto>, ResultType>) {
        hidePanels()
        if (data.second == ResultType.UPDATE_ALL_PAYLOAD) {
            adapter?.updateCheckAll(
                detailViewModel?.isCheckedAll ?: false
            )
            return
        }
        if (data.second != ResultType.SUCCESS) {
            return
        }
        // The view cache is sized to the item count, so a list of 40 keeps up to 40 detached item
        // views.
        mBinding?.recyclerView?.setItemViewCacheSize(data.first.size)
        adapter?.updateData(data.first)
        hidePanels()
        // Passes true when the new list is empty.
        setListVisible(data.first.isEmpty())
        // Any earlier favourite observer is removed before a new one is attached. Without this,
        // each refresh would add another observer, and each of them would redo the favourite
        // lookup.
        favoriteLiveData?.removeObservers(this)
        favoriteLiveData = detailViewModel?.getAllFavoriteLiveData()
        favoriteLiveData?.observe(this) { list ->
            detailViewModel?.getAllFavoriteFile(
                list
            )?.observe(
                this
            ) { listDataCheck ->
                updateFavoriteList(listDataCheck)
            }
        }
    }

    fun updateFavoriteList(list: List<HomeSubListDto>) {
        // Posted to the RecyclerView, so favourite flags are applied after the data update queued
        // just before.
        mBinding?.recyclerView?.post {
            adapter?.updateFavorites(list)
        }
    }

    fun smoothScrollToTopSafely() {
        try {
            mBinding?.recyclerView?.post { mBinding?.recyclerView?.smoothScrollToPosition(0) }
        } catch (e: Exception) {
            LoggerUtil.e(e.stackTraceToString())
        }
    }

    /**
     * Two steps of waiting: the first post waits for the current layout pass, and the second waits
     * a further 100 ms before jumping, not animating, to position 0.
     */
    fun scheduleScrollToTopSafely() {
        try {
            mBinding?.recyclerView?.post {
                mBinding?.recyclerView?.postDelayed({
                    mBinding?.recyclerView?.scrollToPosition(0)
                }, 100L)
            }
        } catch (e: Exception) {
            LoggerUtil.e(e.stackTraceToString())
        }
    }

    fun updatePathHeader(list: ArrayList<HeaderDto>) {
        setHeaderData(list)
        refreshListData()
        scheduleScrollToEnd()
    }

    fun logUpdatePaste(value: String) {
        LoggerUtil.d("devlog:$value")
    }

    /**
     * Flips the item's check, enters edit mode, redraws that row and passes the item to the view
     * model, which updates the checked count. updateSelectionUi then reacts to that count.
     */
    fun updateItemCheck(item: HomeSubListDto) {
        item.isChecked = !item.isChecked
        detailViewModel?.setEnableEditMode(true)
        adapter?.updateItem(item)
        detailViewModel?.onClickCheckBox(
            item, false
        )
    }

    fun setupActionButtons() {
        // Copy
        setOnCopyClick {
            detailViewModel?.mIsMoveFile = false // false = copy, true = move
            detailViewModel?.copyFiles(
                detailViewModel?.currentListFile ?: arrayListOf()
            )
            startPaste()
            pushScreen(SelectStorageFragment.newInstance(null, null), SelectStorageFragment::class.java.name)
        }

        // Move
        setOnMoveClick {
            detailViewModel?.mIsMoveFile = true // false = copy, true = move
            detailViewModel?.copyFiles(
                detailViewModel?.currentListFile ?: arrayListOf()
            )
            startPaste()
            pushScreen(SelectStorageFragment.newInstance(null, null), SelectStorageFragment::class.java.name)
        }

        // Rename
        setOnRenameClick {
            // The rename dialog starts with the checked file's name. Cancelling clears the
            // selection, and confirming renames through the view model and routes the result to
            // handleMoveResult.
            activity?.supportFragmentManager?.let { fragmentManager ->
                RenameDialog.create(
                    detailViewModel?.currentCheckedFileName ?: "",
                    { clearSelection() },
                    { name: String -> detailViewModel?.renameFile(name)?.observe(this) { it?.let(::handleMoveResult) } }
                ).show(
                    fragmentManager,
                    null
                )
            }
        }

        // Sort
        setOnSearchClick {
            detailViewModel?.sortNormal(
                true,
                detailViewModel?.currentSortTypeValue ?: HomeSortType.SORT_MAX_TO_MIN,
                detailViewModel?.currentSortBy ?: SortByType.SORT_BY_NAME
            )
        }

        // Delete
        setOnDeleteClick {
            // Confirming the dialog calls DeleteFileAction with the dialog's string value. The
            // deletion result then arrives through onDeleteResult.
            activity?.supportFragmentManager?.let { fragmentManager ->
                ConfirmDeleteDialog.FACTORY.create(
                    getStringRes(R.string.delete),
                    getStringRes(R.string.move_file_to_trash),
                    CommonActionWithValue(getStringRes(com.ironsource.adqualitysdk.sdk.R.string.cancel)) {},
                    CommonActionWithValue(getStringRes(R.string.delete)) {
                        DeleteFileAction(this).invoke(it)
                    }
                ).show(fragmentManager)
            }
        }

        // More actions
        setOnMoreClick {
            // The action list is built fresh on every tap, so it reflects the current selection
            // count and favourite state.
            MoreActionsDialogs.newInstance(getScreenTag(), buildMoreActions(), null)
                .show(activity?.supportFragmentManager)
        }
    }

    /**
     * The activity's dismiss action is cleared before the view goes away. Otherwise a later
     * dismiss could still start a paste, extract or compress for this fragment.
     */
    override fun onDestroyView() {
        val main = activity as? MainActivity
        main?.setDismissAction(null)
        super.onDestroyView()
    }

    fun getAdapter(): DetailAdapter? {
        return adapter
    }

    /**
     * Returns early in edit mode, so a resume does not wipe an in-progress selection. The reload
     * is posted to the RecyclerView, so it runs after the current frame.
     */
    fun reloadIfNeeded() {
        if (detailViewModel?.getEnableEditMode()?.value == true) {
            return
        }
        if (firstResume) {
            firstResume = false
            return
        }
        mBinding?.recyclerView?.post {
            loadAnalyzeData()
        }
    }

    /**
     * Runs on the main dispatcher. The enabled buttons depend on how many items are checked. With
     * 0, all five are off. With 1, all are on. With 2 to 10, only home is off. Above 10, home,
     * operations and info are off, for example 12 checked leaves only delete and share on.
     */
    fun updateSelectionUi(numbers: Int) {
        lifecycleScope.launch(Dispatchers.Main) {
            val title = java.lang.String.format(
                getStringRes(R.string.txt_selected_format),
                numbers
            )
            headerView?.setTitleEditMode(title)
            if (numbers < 1) {
                setHomeEnabled(false)
                setOperationsEnabled(false)
                setInfoEnabled(false)
                setDeleteEnabled(false)
                setShareEnabled(false)
            } else if (numbers == 1) {
                setHomeEnabled(true)
                setOperationsEnabled(true)
                setInfoEnabled(true)
                setDeleteEnabled(true)
                setShareEnabled(true)
            } else if (numbers > 10) {
                // Disable some buttons for large selections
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
     * Six actions are built with ids 0 to 5, then trimmed. With more than one item checked, Open
     * As, Open With and Favorite are removed. With one checked folder, only the open actions are
     * removed.
     */
    fun buildMoreActions(): ArrayList<MoreAppDto> {
        val moreActions = arrayListOf<MoreAppDto>()

        // Share
        moreActions.add(MoreAppDto(0, ActionMoreType.ACTION_SHARE, getStringRes(R.string.share), R.drawable.ic_more_share) {
            detailViewModel?.shareFile()?.observe(this) { taskResult ->
                @Suppress("UNCHECKED_CAST")
                val result = taskResult.result as Pair<String?, ArrayList<Uri>?>?
                if (result?.second.isNullOrEmpty()) {
                    showDialogError(taskResult.exception?.message)
                } else {
                    val intent = Intent()
                    intent.flags = 1
                    intent.type = result?.first
                    // One URI is sent with ACTION_SEND and a single stream extra. Two or more go
                    // as ACTION_SEND_MULTIPLE with the whole list, all under the MIME type from
                    // the result.
                    if ((result?.second?.size ?: 0) == 1) {
                        intent.putExtra("android.intent.extra.STREAM", result?.second?.first())
                        intent.action = "android.intent.action.SEND"
                    } else {
                        intent.action = "android.intent.action.SEND_MULTIPLE"
                        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", result?.second)
                    }
                    activity?.startActivity(intent)
                }
            }
        })

        // Favorite
        moreActions.add(MoreAppDto(1, ActionMoreType.ACTION_FAVORITE, getStringRes(R.string.add_to_bookmarks), R.drawable.ic_more_add_favorite) {
            val itemDto = detailViewModel?.currentCheckedFile
            AnalyticsLogger.trackAllEvents(
                context,
                TrackingEventName.FAVORITE,
                "from" to getAdsScreenName(),
                "format" to UtilsApp.getFileType(itemDto?.fileType ?: 0),
                "action_name" to "add"
            )
            detailViewModel?.saveListFavoriteFile()?.observe(this) { result ->
                showFavoriteResult(result)
            }
        })

        // Properties
        moreActions.add(MoreAppDto(2, ActionMoreType.ACTION_ABOUT, getStringRes(R.string.properties), R.drawable.ic_more_about) {
            val listAbt = detailViewModel?.listCheckedFile ?: arrayListOf()
            // With nothing checked, an error is shown instead of the properties dialog. Closing
            // that dialog clears the selection.
            if (listAbt.isEmpty()) {
                showDialogError(getStringRes(R.string.txt_no_file))
            } else {
                AboutFileDialog.newInstance(getAdsScreenName(), listAbt) { clearSelection() }
                    .show(activity?.supportFragmentManager)
            }
        })

        // Open With
        moreActions.add(MoreAppDto(3, ActionMoreType.ACTION_OPEN_WITH, getStringRes(R.string.open_with), R.drawable.ic_more_open_with) {
            val itemDto = detailViewModel?.currentCheckedFile
            // Needs a checked file and a MainActivity host. Any exception from opening is
            // swallowed, so a failure shows nothing.
            itemDto?.let {
                (activity as? MainActivity)?.let {
                    try {
                        openFileWith(itemDto)
                    } catch (e: Exception) {
                    }
                }
            }
        })

        // Open As
        moreActions.add(MoreAppDto(4, ActionMoreType.ACTION_OPEN_AS, getStringRes(R.string.open_as), R.drawable.ic_more_open_as) {
            val itemDto = detailViewModel?.currentCheckedFile
            itemDto?.let { item ->
                (activity as? MainActivity)?.let { main ->
                    try {
                        // The analytics event is sent only when openWith returns without throwing.
                        FileUtilsKotlin.openWith(
                            File(item.path),
                            main,
                            false
                        )
                        AnalyticsLogger.trackAllEvents(
                            MyApp.context(),
                            TrackingEventName.OPEN_FILE_AS,
                            "from" to getAdsScreenName(),
                            "format" to UtilsApp.getFileType(item.fileType),
                            "action_name" to "success"
                        )
                    } catch (_: Exception) {}
                }
            }
        })

        // Compress
        moreActions.add(MoreAppDto(5, ActionMoreType.ACTION_COMPRESS, getStringRes(R.string.compress), R.drawable.ic_more_compress) {
            // Sets the dismiss action first, then opens the picker at the current folder. The zip
            // dialog appears once the picker dismisses.
            showCompressDialog()
            val storageFragment = SelectStorageFragment.newInstance(detailViewModel?.currentPath, null)
            pushScreen(storageFragment, SelectStorageFragment::class.java.name)
        })

        // The count and the current file are read after the list is built, so these filters use
        // the selection at the time the menu is opened.
        val numbers = detailViewModel?.checkedCount?.value ?: 0
        val itemDto = detailViewModel?.currentCheckedFile

        if (numbers > 1) {
            moreActions.removeAll { it.type == ActionMoreType.ACTION_OPEN_AS || it.type == ActionMoreType.ACTION_OPEN_WITH || it.type == ActionMoreType.ACTION_OPEN_FILE_LOCATION || it.type == ActionMoreType.ACTION_FAVORITE }
        } else if (itemDto?.isDirectory == true) {
            moreActions.removeAll { it.type == ActionMoreType.ACTION_OPEN_AS || it.type == ActionMoreType.ACTION_OPEN_WITH || it.type == ActionMoreType.ACTION_OPEN_FILE_LOCATION }
        }

        // For a file that is already a favourite, the Favorite entry is turned into a remove
        // action in place. The new action deletes by path, logs, shows a toast and clears the
        // selection.
        if (itemDto?.isFavorite == true) {
            val favoriteAction = moreActions.firstOrNull { it.type == ActionMoreType.ACTION_FAVORITE }
            favoriteAction?.label = getStringRes(R.string.text_remove_favorite)
            favoriteAction?.icon = R.drawable.ic_remove_favorite
            favoriteAction?.action = {
                detailViewModel?.deleteFavoriteFile(itemDto.path)
                AnalyticsLogger.trackAllEvents(context, TrackingEventName.FAVORITE, "from" to getAdsScreenName(), "format" to UtilsApp.getFileType(itemDto.fileType), "action_name" to "remove")
                Toast.makeText(context, getStringRes(R.string.text_favorite_remove_done), Toast.LENGTH_SHORT).show()
                clearSelection()
            }
        }

        return moreActions
    }

    fun showCompressDialog() {
        val main = activity as? MainActivity
        main?.updateTitleAndIcon(
            R.string.compress,
            R.drawable.ic_extract_blue
        )
        // The checked list is read before clearSelection resets the selection. The dismiss action
        // later passes this same reference to CompressFileAction.
        val listFileCompress = detailViewModel?.listCheckedFile ?: arrayListOf()
        clearSelection()
        (activity as? MainActivity)?.setDismissAction {
            // The archive goes into the folder chosen in the picker (see CompressFileAction).
            CreateZipDialog.factory.create("", {}, CompressFileAction(this, listFileCompress))
                .show(activity?.supportFragmentManager)
        }
    }

    /**
     * Used from the conflict dialog in CompressFileAction. The progress pair is read as (total,
     * done), so (200, 50) gives 50 / 200 × 100 = 25. A total of 0 gives NaN or infinity, which
     * toInt turns into 0 or Int.MAX_VALUE.
     */
    fun compressFileWithConflict(
        conflictOption: Int,
        outputName: String,
        files: ArrayList<HomeSubListDto>,
        conflictFiles: ArrayList<HomeSubListDto>,
        extraValue: String = ""
    ) {
        showLoading()
        detailViewModel?.compressFileWithConflict(
            outputName,
            files,
            conflictOption,
            conflictFiles,
            extraValue
        ) { progress: Pair<Long, Long> ->
            activity?.runOnUiThread {
                setMainPage((progress.second.toFloat() / progress.first * 100).toInt())
            }
        }?.observe(this) {
            handleCompressResult(it)
        }
    }

    /**
     * On success the list is reloaded and scrolled to the top. Each failure result maps to its own
     * message: SAF_SD_CARD asks for access to the current folder, and any unlisted result gives
     * the generic error.
     */
    fun showCreateFolderDialog() {
        val dialog = CreateFolderDialog.create("", {}) { name: String ->
            val model = detailViewModel
            if (model != null) {
                val openMode = detailViewModel?.openMode ?: CommonFileOpenMode.FILE
                // The trimmed name is appended as it is, e.g. "/storage/x" and " New "
                // give "/storage/x/New". The dto keeps the untrimmed name.
                val folderPath = File(detailViewModel?.currentPath, name.trim { it <= ' ' }).path
                val folderDto = HomeSubListDto(path = folderPath, name = name, openMode = openMode)
                model.createFolder(folderDto, context ?: MyApp.getAppContext())?.observe(this) { type ->
                    when (type) {
                        ResultType.SUCCESS -> {
                            loadAnalyzeData()
                            smoothScrollToTopSafely()
                        }
                        ResultType.SAF_SD_CARD -> showAccessDialog(detailViewModel?.currentPath)
                        ResultType.INVALID_NAME -> showDialogError(getStringRes(R.string.invalid_name))
                        ResultType.EXIST_FILE -> showDialogError(getStringRes(R.string.fileexist))
                        else -> showDialogError(getStringRes(R.string.unknown_error))
                    }
                }
            }
        }
        dialog.show(activity?.supportFragmentManager)
    }

    /**
     * The push is wrapped as the ads action before the interstitial is requested. The screen
     * therefore changes only when the ad flow calls that action back.
     */
    fun pushScreenWithAds(
        fragment: Fragment,
        tag: String,
        containerId: Int = R.id.mainFrameLayoutContainer
    ) {
        ConfigAds.getInstance().setAdsAction(CommonAdsAction {
            pushScreen(fragment, tag, containerId)
        })
        if (detailViewModel?.mCopyMode == true) {
            activity?.let { ConfigAds.getInstance().showInterstitialAds(it, getAdsScreenName()) }
        } else {
            activity?.let { ConfigAds.getInstance().showInterstitialAds(it, getAdsScreenName()) }
        }
    }

    /**
     * The target folder is read when the dismiss action fires, not when extractFile is called, so
     * the archive goes into whichever folder is current after the picker closes.
     */
    fun extractFile(file: File) {
        (activity as? MainActivity)?.updateTitleAndIcon(
            R.string.extract,
            R.drawable.ic_extract_blue
        )
        (activity as? MainActivity)?.setDismissAction {
            val targetPath = getCurrentPath()
            closeActionPanel()
            showLoading()
            detailViewModel?.extrasFile(file, context ?: MyApp.getAppContext(), targetPath) { progress: Int ->
                activity?.runOnUiThread { setMainPage(progress) }
            }?.observe(this) {
                handleExtractResult(it)
            }
        }
    }

    /**
     * Like extractFile, the copy or move targets getCurrentPath() only when the dismiss action
     * fires. The progress dialog's close resets the main state, and a failure while tracking is
     * ignored so it cannot stop the paste.
     */
    fun startPaste() {
        (activity as? MainActivity)?.updateTitleAndIcon(
            R.string.text_paste,
            R.drawable.ic_paste_24
        )
        (activity as? MainActivity)?.setDismissAction {
            ProgressDialog.companion.create { resetMainState() }.show(activity?.supportFragmentManager)
            try {
                val trackingEvent = if (detailViewModel?.mIsMoveFile == true) {
                    TrackingEventName.MOVE_FILE
                } else {
                    TrackingEventName.COPY_FILE
                }
                AnalyticsLogger.trackAllEvents(
                    context,
                    trackingEvent,
                    "from" to getAdsScreenName(),
                    "action_type" to "action",
                    "format" to "multi"
                )
            } catch (e: Exception) {
            }
            detailViewModel?.pasteFile(activity, getCurrentPath()) {}?.observe(this) {
                handlePasteResult(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        reloadIfNeeded()
    }

    companion object {
        /**
         * The argument keys here must match the ones read in initViews, initObservers and
         * loadAnalyzeData, including "DETAIL+KEY_PATH" with its plus sign.
         */
        fun newInstance(
            path: String,
            tile: String,
            currentType: AnalyzeType = AnalyzeType.ALL
        ): AnalyzeDetailFragment {
            val args = Bundle()
            args.putString("DETAIL+KEY_PATH", path)
            args.putString("DETAIL_KEY_TITLE", tile)
            args.putParcelable("KEY_DATA_TYPE", currentType)
            val fragment = AnalyzeDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * After any result, the picker is marked to close and refresh. Its back tag gets the current
     * path, or an empty suffix when at the root. The pop is posted to the view, so it runs after
     * the dialogs shown here are queued.
     */
    open fun handleCompressResult(type: Pair<String, ResultType>) {
        resetMainState()
        hideLoading()
        if (type.second == ResultType.SUCCESS) {
            showDialogSuccess(
                "${getStringRes(R.string.txt_zip_success)} ${getStringRes(R.string.path)}:${type.first}"
            )
            loadAnalyzeData()
        } else {
            showDialogError(getStringRes(R.string.unknown_error))
        }
        hidePanels()
        val parent =
            activity?.supportFragmentManager?.findFragmentByTag(SelectStorageFragment::class.java.name) as? SelectStorageFragment
        parent?.setShouldClose(true)
        parent?.setShouldRefresh(true)

        if (parent != null) {
            // The suffix is empty at the root and the current folder path otherwise. For example,
            // with root "/a" and current "/a/b", the suffix is "/a/b".
            val currentPath =
                if (detailViewModel?.mRootPath == detailViewModel?.currentPath) {
                    ""
                } else {
                    detailViewModel?.currentPath ?: ""
                }
            parent.setBackTagSuffix(currentPath)
        }
        view?.post { pushSelectedFragment(parent) }
    }

    /**
     * Falls back to the FileListFragment tag when no picker is found.
     */
    private fun pushSelectedFragment(parent: SelectStorageFragment?) {
        popBackStack(parent?.backTag ?: FileListFragment::class.java.name)
    }

    /**
     * Follows the same close-and-return sequence as handleCompressResult. Only SUCCESS reloads the
     * list. SAF_SD_CARD asks for folder access, and any other result shows a short error toast.
     */
    fun handleExtractResult(it: ResultType) {
        when (it) {
            ResultType.SUCCESS -> {
                loadAnalyzeData()
                Toast.makeText(
                    context,
                    getStringRes(R.string.text_decompression),
                    Toast.LENGTH_SHORT
                ).show()
            }

            ResultType.SAF_SD_CARD -> showAccessDialog(detailViewModel?.currentPath)
            else -> {
                Toast.makeText(
                    context,
                    getStringRes(R.string.unknown_error),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        resetMainState()
        val parent = activity?.supportFragmentManager
            ?.findFragmentByTag(SelectStorageFragment::class.java.name) as? SelectStorageFragment
        parent?.setShouldClose(true)
        parent?.setShouldRefresh(true)

        if (parent != null) {
            val currentPath =
                if (detailViewModel?.mRootPath == detailViewModel?.currentPath) {
                    ""
                } else {
                    detailViewModel?.currentPath ?: ""
                }
            parent.setBackTagSuffix(currentPath)
        }
        view?.post { pushSelectedFragment(parent) }
    }

    fun handleMoveResult(it: Pair<ResultType, Boolean>) {
        clearSelection()
        when (it.first) {
            ResultType.SUCCESS -> loadAnalyzeData()
            ResultType.SAF_SD_CARD -> showAccessDialog(detailViewModel?.currentPath)
            ResultType.INVALID_NAME -> showDialogError(getStringRes(R.string.invalid_name))
            ResultType.EXIST_FILE -> showDialogError(getStringRes(R.string.fileexist))
            else -> showDialogError(getStringRes(R.string.unknown_error))
        }
    }

    /**
     * Each branch logs an end event, MOVE_FILE or COPY_FILE chosen by mIsMoveFile, with success or
     * error. Only SUCCESS reloads the list. Unlike compress and extract, the final pop is not
     * posted and runs right away.
     */
    fun handlePasteResult(it: Pair<ResultType, Boolean>) {
        when (it.first) {
            ResultType.SUCCESS -> {
                val trackingEvent = if (detailViewModel?.mIsMoveFile == true) {
                    TrackingEventName.MOVE_FILE
                } else {
                    TrackingEventName.COPY_FILE
                }
                AnalyticsLogger.trackAllEvents(
                    context,
                    trackingEvent,
                    "from" to getAdsScreenName(),
                    "action_type" to "end",
                    "action_name" to "success"
                )
                loadAnalyzeData()
                Toast.makeText(
                    context,
                    getStringRes(R.string.copy_complete),
                    Toast.LENGTH_SHORT
                ).show()
            }
            ResultType.SAF_SD_CARD -> {
                val trackingEvent = if (detailViewModel?.mIsMoveFile == true) {
                    TrackingEventName.MOVE_FILE
                } else {
                    TrackingEventName.COPY_FILE
                }
                AnalyticsLogger.trackAllEvents(
                    context,
                    trackingEvent,
                    "from" to getAdsScreenName(),
                    "action_type" to "end",
                    "action_name" to "error"
                )
                showAccessDialog(detailViewModel?.currentPath)
            }
            else -> {
                val trackingEvent = if (detailViewModel?.mIsMoveFile == true) {
                    TrackingEventName.MOVE_FILE
                } else {
                    TrackingEventName.COPY_FILE
                }
                AnalyticsLogger.trackAllEvents(
                    context,
                    trackingEvent,
                    "from" to getAdsScreenName(),
                    "action_type" to "end",
                    "action_name" to "error"
                )
                // EXIST_FILE: the conflict choice skipped every file, which is no failure.
                if (it.first != ResultType.EXIST_FILE) showDialogError(getStringRes(R.string.unknown_error))
            }
        }

        resetMainState()
        val parent = activity?.supportFragmentManager
            ?.findFragmentByTag(SelectStorageFragment::class.java.name) as? SelectStorageFragment
        parent?.setShouldClose(true)
        parent?.setShouldRefresh(true)

        if (parent != null) {
            val currentPath =
                if (detailViewModel?.mRootPath == detailViewModel?.currentPath) {
                    ""
                } else {
                    detailViewModel?.currentPath ?: ""
                }
            parent.setBackTagSuffix(currentPath)
        }

        popBackStack(parent?.backTag ?: FileListFragment::class.java.name)
    }

    /**
     * The selection is cleared first whatever the result. Any result other than SUCCESS, null
     * included, shows the failure toast.
     */
    fun showFavoriteResult(it: ResultType?) {
        clearSelection()
        if (it == ResultType.SUCCESS)
        {
            Toast.makeText(context, getStringRes(R.string.text_favorite_add_done), Toast.LENGTH_SHORT).show()
        }
        else
        {
            Toast.makeText(context, getStringRes(R.string.text_favorite_add_fail), Toast.LENGTH_SHORT).show()
        }

    }

    fun onEditModeChanged(enabled: Boolean) {
        if (enabled) {
            UtilsApp.hideKeyboard(activity)
            headerView?.setVisibleEditModeLayout(true)
            setVisibleEditModeLayout(true)
        } else {
            headerView?.setVisibleEditModeLayout(false)
            setVisibleEditModeLayout(false)
        }
    }

    /**
     * The order matters only for the UI. Unchecking everything makes updateListData redraw the
     * boxes, and leaving edit mode and zeroing the count then reset the header and the bottom
     * buttons.
     */
    fun clearSelection() {
        detailViewModel?.isCheckedAll = false
        detailViewModel?.selectAllFile(false)?.observe(this) {
            updateListData(it)
        }
        detailViewModel?.setEnableEditMode(false)
        detailViewModel?.resetCheckCount()
    }

    /**
     * A null result counts as failure, the same as false.
     */
    private fun onDeleteResult(asyncResult: AsyncTaskResultKotlin<Boolean>) {
        if (asyncResult.result == true) {
            loadAnalyzeData()
            showDialogSuccess(getStringRes(R.string.txt_success_delete))
        } else {
            showDialogError(getStringRes(R.string.cannot_delete_file))
        }
    }

    /**
     * Passed to openFile as the extract callback. It only forwards the file to extractFile.
     */
    private class MoveToFileAction(
        private val fragment: AnalyzeDetailFragment
    ) : Function1<File, Unit> {
        override fun invoke(p1: File) {
            fragment.extractFile(p1)
        }
    }

    /**
     * Ignores the file it receives and opens the folder picker at the current path. openFile
     * receives it together with MoveToFileAction, so a target can be chosen.
     */
    private class OpenStorageSelectAction(
        private val fragment: AnalyzeDetailFragment
    ) : Function1<File, Unit> {
        override fun invoke(p1: File) {
            val selectStorageFragment = SelectStorageFragment.newInstance(fragment.detailViewModel?.currentPath, null)
            val name = SelectStorageFragment::class.java.name
            fragment.pushScreen(selectStorageFragment, name)
        }
    }

    /**
     * Forwards a progress percentage to setMainPage.
     */
    private class UpdateProgressAction(
        private val fragment: AnalyzeDetailFragment
    ) : Function1<Int, Unit> {
        override fun invoke(p1: Int) {
            fragment.setMainPage(p1)
        }
    }

    /**
     * Reloads the analysis data when invoked, the same reload that follows a successful delete in
     * onDeleteResult.
     */
    private class RefreshAfterDeleteAction(
        private val fragment: AnalyzeDetailFragment
    ) : Function0<Unit> {
        override fun invoke() {
            fragment.loadAnalyzeData()
        }
    }

    private class DeleteFileAction(
        private val fragment: AnalyzeDetailFragment
    ) : Function1<String, Unit> {
        /**
         * Only the exact string "1" passes false as the last argument; any other value passes
         * true. The empty path and the shared no-op error and progress callbacks are passed as
         * given.
         */
        override fun invoke(isShowError: String) {
            fragment.detailViewModel?.deleteFile(
                DeleteErrorCallback.instance,
                fragment.activity,
                "",
                DeleteProgressCallback.instance,
                isShowError != "1"
            )?.observe(fragment) { fragment.onDeleteResult(it) }
        }
    }

    /**
     * Action rỗng, không làm gì.
     */
    private class NoOpAction : Function0<Unit> {
        /**
         * Each no-op type below keeps one shared instance in its companion, so callers can pass a
         * callback that does nothing without allocating one.
         */
        override fun invoke() {}

        companion object {
            val instance: NoOpAction = NoOpAction()
        }
    }

    /**
     * Callback rỗng, không làm gì.
     */
    private class NoOpStringCallback : Function1<String, Unit> {
        override fun invoke(p1: String) {}

        companion object {
            val instance: NoOpStringCallback = NoOpStringCallback()
        }
    }

    private class NoOpProgressCallback : Function1<Int, Unit> {
        override fun invoke(p1: Int) {}

        companion object {
            val instance: NoOpProgressCallback = NoOpProgressCallback()
        }
    }

    private class DeleteProgressCallback : Function1<Int, Unit> {
        override fun invoke(p1: Int) {}

        companion object {
            val instance: DeleteProgressCallback = DeleteProgressCallback()
        }
    }

    private class DeleteErrorCallback : Function1<String, Unit> {
        override fun invoke(p1: String) {}

        companion object {
            val instance: DeleteErrorCallback = DeleteErrorCallback()
        }
    }

    /**
     * Does the same as the inline rename lambda in setupActionButtons: renames through the view
     * model and sends a non-null result to handleMoveResult.
     */
    private class RenameFileAction(
        private val fragment: AnalyzeDetailFragment
    ) : Function1<String, Unit> {
        override fun invoke(result: String) {
            fragment.detailViewModel?.renameFile(result)?.observe(fragment) { it?.let { moveResult -> fragment.handleMoveResult(moveResult) } }
        }
    }

    /**
     * Wraps reloadIfNeeded, so its edit-mode and first-resume checks still apply when this action
     * runs.
     */
    private class ReloadAfterChangeAction(
        private val fragment: AnalyzeDetailFragment
    ) : Function0<Unit> {
        override fun invoke() {
            fragment.reloadIfNeeded()
        }
    }

    private class RefreshAction(
        private val fragment: AnalyzeDetailFragment
    ) : Function0<Unit> {
        override fun invoke() {
            fragment.clearSelection()
        }
    }

    private class OpenParentFolderAction(
        private val fragment: AnalyzeDetailFragment
    ) : Function1<HomeSubListDto, Unit> {
        /**
         * Opens the parent folder as a new detail screen only when it differs from the folder
         * already shown. That screen's destroy-view action calls reloadIfNeeded on this one. The
         * selection is cleared in every case.
         */
        override fun invoke(obj: HomeSubListDto) {
            val parentPath = obj.getParent(MyApp.getAppContext())
            if (parentPath != fragment.detailViewModel?.currentPath) {
                val newFragment = newInstance(parentPath, obj.getParentName())
                newFragment.setOnDestroyViewAction { fragment.reloadIfNeeded() }
                fragment.scheduleScrollToEnd()
                fragment.pushScreen(newFragment, AnalyzeDetailFragment::class.java.name + parentPath)
            }
            fragment.clearSelection()
        }
    }

    private class CompressFileAction(
        private val fragment: AnalyzeDetailFragment,
        private val checkedItems: ArrayList<HomeSubListDto>
    ) : Function1<String, Unit> {
        /**
         * The archive path joins the current folder and the typed name with "/", for example
         * "/storage/x" and "a.zip" give "/storage/x/a.zip". The existence check then decides
         * between compressing directly and asking about clashes.
         */
        override fun invoke(result: String) {
            fragment.showLoading()
            val compressPath = fragment.getCurrentPath()
            val pathZip = "$compressPath/$result"
            fragment.detailViewModel?.checkExitFile(checkedItems, compressPath)?.observe(fragment) { checkExit -> onCheckExistResult(result, pathZip, checkedItems, compressPath, checkExit) }
        }

        private fun onCheckExistResult(
            result: String,
            pathZip: String,
            listChecked: ArrayList<HomeSubListDto>,
            compressPath: String,
            checkExit: ArrayList<HomeSubListDto>?,
        ) {
            // A null or empty clash list compresses straight away. A blank name returns after only
            // restoring the toolbar. The progress pair is destructured as (total, page), so total
            // 8 and page 2 give 25.
            if (checkExit == null || checkExit.isEmpty()) {
                fragment.setMainToolbarVisible(true)
                if (result.isBlank()) return
                fragment.detailViewModel?.compressFile(pathZip, listChecked) { (total, page) ->
                    fragment.activity?.runOnUiThread {
                        fragment.setMainPage(((page.toFloat() / total.toFloat()) * 100).toInt())
                    }
                }?.observe(fragment) { fragment.handleCompressResult(it) }
                return
            }

            // Có tệp trùng tên: hỏi người dùng ghi đè, thêm mới hay nén tiếp.
            var actionSelect = -1
            // Button order matters: the first calls compressFileWithConflict with 0, the second with 2
            // plus the folder path, and the third compresses as if there were no clash.
            val dialogRename = DialogFactory.create(
                {
                    actionSelect = 0
                    fragment.compressFileWithConflict(0, pathZip, listChecked, checkExit)
                },
                {
                    actionSelect = 2
                    fragment.compressFileWithConflict(2, pathZip, listChecked, checkExit, compressPath)
                },
                {
                    fragment.setMainToolbarVisible(true)
                    actionSelect = 1
                    fragment.detailViewModel?.compressFile(pathZip, listChecked) { (total, page) ->
                        fragment.activity?.runOnUiThread {
                            fragment.setMainPage(((page.toFloat() / total.toFloat()) * 100).toInt())
                        }
                    }?.observe(fragment) { fragment.handleCompressResult(it) }
                }
            )
            (fragment.activity as? MainActivity)?.supportFragmentManager?.let { dialogRename.show(it, null) }
        }

        /**
         * A shared do-nothing action, reachable through its single instance.
         */
        private class EmptyAction : Function0<Unit> {
            override fun invoke() {}

            companion object {
                val instance: EmptyAction = EmptyAction()
            }
        }
    }
}
