/*
 * Shows one home category, chosen by the type string in its arguments, as two tabbed pages in a
 * ViewPager2. The first page lists the category's files. The second page lists APKs for the apps
 * category and groups the files by folder for every other category. Header buttons, the bottom bar
 * and the more-actions dialog drive selection (edit mode), search, sort, share, rename, delete,
 * favorite and copy or move. All of these work through one CategoryDetailViewModel, which holds
 * the checked items, the current path and the loaded list. Reloads come from a broadcast, from a
 * ChangeObserver and from finished operations. They all go through reloadDataDelayed, which drops
 * overlapping requests, and its result reaches both pages through onListUpdated.
 */
package app.misc

import app.core.ui.BaseFragment
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.welnoren.file.explorer.manager.MainActivity
import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.header.BaseHeaderView
import com.welnoren.file.explorer.manager.base.model.ActionMoreType
import com.welnoren.file.explorer.manager.base.model.HomeCategoryType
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
import com.welnoren.file.explorer.manager.databinding.HomeCategoryDetailFragmentBinding
import com.welnoren.file.explorer.manager.feature.category_detail.CategoryDetailViewModel
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName
import com.exfile.explorer.filemanager.fileexplorer.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

/**
 * Expects the arguments "DETAIL_FILE_TYPE" and "KEY_TITLE", as newInstance sets them. Every list
 * load and every tab title is keyed on that type string.
 */
class CategoryDetailFragment : BaseFragment<HomeCategoryDetailFragmentBinding>() {

    /**
     * Created in initObservers and set back to null in onDestroy. Every use goes through ?., so
     * callbacks that arrive after destruction do nothing.
     */
    private var viewModel: CategoryDetailViewModel? = null

    private var job: Job? = null
    /**
     * Set only when the type string equals the apps category. It then gives the first page a
     * different edit-mode layout and makes onResume run the uninstall step.
     */
    private var isAppsCategory: Boolean = false

    private var listFragment: CategoryDetailFirstFragment? = null
    private var secondPageFragment: CategoryDetailFragment2? = null
    /**
     * The order is what the code relies on: index 0 is the file list and index 1 is the second
     * page. isFirstPageSelected, selectAll and the tab listener all read currentItem against this
     * order.
     */
    private var fragments = ArrayList<Fragment>()
    private var pagerAdapter: CategoryPagerAdapter? = null

    /**
     * Created once in initViews and unregistered and cleared in onDestroy. Its change callbacks
     * reload the list.
     */
    private var changeObserver: ChangeObserver? = null

    /**
     * Counts the list results delivered since initObservers reset it to 0, including results that
     * are then ignored. hidePanels hides the bottom bar only from the second delivery on. For
     * example, with images, the file list makes it 1 and nothing hides; the folder list then makes
     * it 2 and the bar hides.
     */
    private var loadCount = 0

    /**
     * Back unwinds one layer at a time. Edit mode is left first, with all checks cleared.
     * Otherwise search mode is closed. Otherwise the activity handles back. It always returns
     * true, even when no activity is attached.
     */
    override fun onBackPressed(): Boolean {
        val isEditMode = viewModel?.enableEditMode?.value == true
        if (isEditMode) {
            viewModel?.isCheckedAll = false
            viewModel?.setEnableEditMode(false)
            // Unchecks only the page that is showing, because selectAll looks at the pager's
            // current item.
            selectAll(false)
            viewModel?.resetCheckCount()
            return true
        }

        val isSearchMode = viewModel?.enableSearchMode?.value == true
        if (isSearchMode) {
            viewModel?.setEnableSearchMode(false)
            return true
        }
        // Delegates to the activity. The result is still reported as handled, so the caller never
        // falls through to its own default.
        activity?.onBackPressed()
        return true
    }

    /**
     * Called after each list delivery. With loadCount at 0 or 1 the bottom bar stays as it is.
     */
    override fun hidePanels() {
        if (loadCount > 1) {
            setBottomBarShown(false)
        }
    }

    override fun initListeners() {

        // Read again here so the lambdas below can capture it. A missing argument becomes an empty
        // string, which matches none of the category values.
        val typeFile = arguments?.getString("DETAIL_FILE_TYPE", "") ?: ""
        headerView?.let { headerView ->
            headerView.setFirstAction(
                CommonAction(null, {
                    viewModel?.isCheckedAll = viewModel?.isCheckedAll != true
                    selectAll(viewModel?.isCheckedAll ?: false)
                    if (viewModel?.isCheckedAll == true) {
                        headerView.binding?.imgHeaderSearch?.setImageResource(R.drawable.ic_check_all_checked)
                    } else {
                        headerView.binding?.imgHeaderSearch?.setImageResource(R.drawable.ic_check_all_black)
                    }
                }), R.drawable.ic_check_all_black
            )
            // Leaves selection entirely: clears the flag, the checks, edit mode and the count.
            headerView.setSecondButtonAction(
                CommonAction(null, {
                    clearSelection()
                })
            )
            // Refresh only clears the third button's action. It does not reload the list here.
            headerView.setRefreshAction(
                CommonAction(null, {
                    headerView.setThirdButtonAction(null, null)
                })
            )
            // Closing search mode triggers onSearchModeChanged through the observer registered in
            // initObservers.
            headerView.setThirdButtonAction(
                CommonAction(null, {
                    viewModel?.setEnableSearchMode(false)
                })
            )
            // Each keystroke starts a new search and observes its LiveData. Older observations
            // stay attached, so onFileSearchResult drops any result that arrives after search mode
            // has been turned off.
            headerView.onQueryTextChange = {
                val isSearchMode = viewModel?.enableSearchMode?.value == true
                if (isSearchMode) {
                    viewModel?.searchCurrentList(it, typeFile)
                        ?.observe(this@CategoryDetailFragment) { data ->
                            onFileSearchResult(data)
                        }
                }
            }
            // Submit runs the same search as typing. It does nothing unless search mode is on.
            headerView.onQueryTextSubmit = {
                val isSearchMode = viewModel?.enableSearchMode?.value == true
                if (isSearchMode) {
                    viewModel?.searchCurrentList(it, typeFile)
                        ?.observe(this@CategoryDetailFragment) { data ->
                            onFileSearchResult(data)
                        }
                }
            }

            headerView.fragmentView = view
            // The overflow menu holds three actions in this order: reload now, open the category
            // sort dialog under the key "KEY_SORT_BY_CATEGORY", and a third entry whose action is
            // empty.
            headerView.setOptionAction(
                arrayListOf(
                    CommonAction(
                        null, {
                            reloadDataDelayed(0)
                        }
                    ),
                    CommonAction(
                        null, {
                            SortDialog.factory.newInstance(
                                "KEY_SORT_BY_CATEGORY",
                                null
                            ) {
                            }.show(
                                activity?.supportFragmentManager
                            )
                        }
                    ),
                    CommonAction(
                        null, {

                        }
                    )
                ), R.drawable.ic_more_three_dot, true, false
            )
            // This action re-sorts the list. It uses the view model's current sort direction and
            // field, falling back to SORT_MAX_TO_MIN and SORT_BY_NAME, and sends the result
            // through onListUpdated like a reload.
            headerView.setSearchIconAction(
                CommonAction(
                    null, {
                        val sortType =
                            viewModel?.currentSortType?.value ?: HomeSortType.SORT_MAX_TO_MIN
                        val sortBy =
                            viewModel?.currentSortBy ?: SortByType.SORT_BY_NAME
                        viewModel?.sortNormal(true, sortType, sortBy, typeFile)
                            ?.observe(this@CategoryDetailFragment) {
                                onListUpdated(it)
                            }
                    }
                )
            )
        }

        // Uninstalls the package whose path startUninstallApk returns, then clears the selection
        // whether or not an activity was attached.
        setCustomFirstAction(action = {
            activity?.let { mainActivity ->
                UtilsApp.unInstallApk(
                    mainActivity,
                    viewModel?.startUninstallApk()?.path
                )
            }
            clearSelection()
        }, title = R.string.uninstall)
        setupMenuActions()

        // Opens the system details screen for the single checked app's path, then clears the
        // selection.
        setCustomSecondAction(action = {
            activity?.let { mainActivity ->
                UtilsApp.viewDetailApplication(
                    mainActivity,
                    viewModel?.getCurrentCheckedFile()?.path
                )
            }
            clearSelection()
        }, title = R.string.information)
        setupMenuActions()
        refreshBottomActions()
        // Shares the checked APKs. The result goes through onShareApkResult. The selection is
        // cleared right after the request starts, not when it finishes.
        setCustomThreeAction(action = {
            viewModel?.shareApkFile(viewModel?.getListCheckedFile() ?: ArrayList())
                ?.observe(this@CategoryDetailFragment) {
                    onShareApkResult(it)
                }
            clearSelection()
        }, title = R.string.share)
        setupMenuActions()
    }

    /**
     * Passes the checked-all flag along, so a new search result keeps the select-all state.
     * Results are ignored once search mode has ended.
     */
    private fun onFileSearchResult(data: Pair<ArrayList<HomeSubListDto>, ResultType>) {
        if (viewModel?.enableSearchMode?.value != true) {
            return
        }
        listFragment?.handleListResult(data, viewModel?.isCheckedAll == true)
    }

    /**
     * The result pair carries the MIME type first and the content URIs second. A null or empty URI
     * list shows the task's exception message instead. With one URI, ACTION_SEND gets a single
     * stream extra; with two or more, ACTION_SEND_MULTIPLE gets the list. The read-permission flag
     * lets the receiving app open those URIs.
     */
    private fun onShareApkResult(taskResult: AsyncTaskResultKotlin<Pair<String, ArrayList<Uri>>>) {
        val uris = taskResult.result?.second
        if (uris.isNullOrEmpty()) {
            showDialogError(taskResult.exception?.message)
        } else {
            val intent = Intent()
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.type = taskResult.result?.first
            if ((taskResult.result?.second?.size ?: 0) == 1) {
                intent.putExtra(Intent.EXTRA_STREAM, taskResult.result?.second?.first())
                intent.action = Intent.ACTION_SEND
            } else {
                intent.action = Intent.ACTION_SEND_MULTIPLE
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, taskResult.result?.second)
            }
            // startActivity throws when no app can handle the intent. That failure is shown as an
            // unknown error.
            try {
                activity?.startActivity(intent)
            } catch (_: Exception) {
                showDialogError(R.string.unknown_error)
            }
        }
    }

    /**
     * Resets the flag before unchecking, so selectAll(false) and later reads agree. Leaving edit
     * mode also restores tab swiping through setEditMode.
     */
    fun clearSelection() {
        viewModel?.isCheckedAll = false
        selectAll(false)
        viewModel?.setEnableEditMode(false)
        viewModel?.resetCheckCount()
    }

    /**
     * Returns the same headerView. setEditMode reads the header through this method.
     */
    private fun getHeaderView2(): BaseHeaderView? {
        return headerView
    }

    /**
     * Builds the five more-dialog entries: share, favorite, properties, open with and open as. It
     * then trims them for the current selection. Each entry's action reads the selection when
     * clicked, from the first or second page depending on the tab shown at that time. The
     * trimming, though, uses the count and file as they are when the list is built.
     */
    private fun buildMoreActions(): ArrayList<MoreAppDto> {
        val listActionMore: Array<MoreAppDto?> = arrayOfNulls(5)
        // Shares the checked files of whichever page is showing and reuses the APK share handler
        // for the intent.
        listActionMore[0] =
            MoreAppDto(
                0,
                ActionMoreType.ACTION_SHARE,
                getStringRes(R.string.share),
                R.drawable.ic_more_share,
                action = {
                    val listCheckFile = if (isFirstPageSelected()) {
                        viewModel?.getListCheckedFile() ?: ArrayList()
                    } else {
                        viewModel?.getListSecondCheckedFile() ?: ArrayList()
                    }
                    viewModel?.shareFile(listCheckFile)
                        ?.observe(this@CategoryDetailFragment) {
                            onShareApkResult(it)
                        }
                }
            )
        // Adds the single checked file to favorites. It logs the event with the file's type, where
        // a null file gives type 0.
        listActionMore[1] =
            MoreAppDto(
                1,
                ActionMoreType.ACTION_FAVORITE,
                getStringRes(R.string.add_to_bookmarks),
                R.drawable.ic_more_add_favorite,
                action = {
                    val fileBuildAdd =
                        if (isFirstPageSelected()) viewModel?.getCurrentCheckedFile() else viewModel?.getCurrentSecondCheckedFile()
                    viewModel?.saveListFavoriteFile(fileBuildAdd)
                        ?.observe(this@CategoryDetailFragment) {
                            onFavoriteFinished(it)
                        }

                    AnalyticsLogger.trackAllEvents(
                        context, TrackingEventName.FAVORITE, Pair("from", getAdsScreenName()),
                        Pair("format", UtilsApp.getFileType(fileBuildAdd?.fileType ?: 0)),
                        Pair("action_name", "add")
                    )
                }
            )
        // Shows a "no file" error when nothing is checked. Otherwise it opens the properties
        // dialog for all checked files.
        listActionMore[2] =
            MoreAppDto(
                0,
                ActionMoreType.ACTION_ABOUT,
                getStringRes(R.string.properties),
                R.drawable.ic_more_about,
                action = {
                    val listCheckFile = if (isFirstPageSelected()) {
                        viewModel?.getListCheckedFile() ?: ArrayList()
                    } else {
                        viewModel?.getListSecondCheckedFile() ?: ArrayList()
                    }
                    if (listCheckFile.isEmpty()) {
                        showDialogError(getStringRes(R.string.txt_no_file))
                    } else {
                        AboutFileDialog.newInstance(
                            getAdsScreenName(),
                            listCheckFile
                        ) {
                        }.show(activity?.supportFragmentManager)
                    }
                }
            )
        // Does nothing unless a file is checked and the activity is a MainActivity. Any exception
        // while opening is shown as an unknown error.
        listActionMore[3] =
            MoreAppDto(
                0,
                ActionMoreType.ACTION_OPEN_WITH,
                getStringRes(R.string.open_with),
                R.drawable.ic_more_open_with,
                action = {
                    val currentFileBuild =
                        if (isFirstPageSelected()) viewModel?.getCurrentCheckedFile() else viewModel?.getCurrentSecondCheckedFile()
                    currentFileBuild?.let { checkFile ->
                        (activity as? MainActivity)?.let { mainActivity ->
                            try {
                                FileUtilsKotlin.openWith(
                                    File(checkFile.path), mainActivity, false
                                )

                            } catch (_: Exception) {
                                showDialogError(R.string.unknown_error)
                            }
                        }
                    }
                }
            )
        // Uses the same openWith call as the entry above. It also logs a success or error event,
        // using the app's locale-updated context instead of the fragment's.
        listActionMore[4] =
            MoreAppDto(
                0,
                ActionMoreType.ACTION_OPEN_AS,
                getStringRes(R.string.open_as),
                R.drawable.ic_more_open_as,
                action = {
                    val currentFileBuild =
                        if (isFirstPageSelected()) viewModel?.getCurrentCheckedFile() else viewModel?.getCurrentSecondCheckedFile()
                    currentFileBuild?.let { checkFile ->
                        (activity as? MainActivity)?.let { mainActivity ->
                            try {
                                FileUtilsKotlin.openWith(
                                    File(checkFile.path), mainActivity, false
                                )

                                AnalyticsLogger.trackAllEvents(
                                    MyApp.getInstance().updateContextLocale(),
                                    TrackingEventName.OPEN_FILE_AS,
                                    Pair("from", getAdsScreenName()),
                                    Pair(
                                        "format",
                                        UtilsApp.getFileType(checkFile.fileType)
                                    ),
                                    Pair("action_name", "success")
                                )
                            } catch (_: Exception) {
                                AnalyticsLogger.trackAllEvents(
                                    MyApp.getInstance().updateContextLocale(),
                                    TrackingEventName.OPEN_FILE_AS,
                                    Pair("from", getAdsScreenName()),
                                    Pair(
                                        "format",
                                        UtilsApp.getFileType(checkFile.fileType)
                                    ),
                                    Pair("action_name", "error")
                                )
                                showDialogError(R.string.unknown_error)
                            }
                        }
                    }
                }
            )

        // Every slot is filled above, so this mainly turns the array into a mutable list that
        // entries can be removed from.
        val listActionMoreShow = ArrayList(listActionMore.filterNotNull())

        // Both values are read once, at build time. The dialog's entries therefore match the
        // selection as it was when "more" was tapped.
        val checkedFileCount = (viewModel?.checkedCount?.value ?: 0)
        val currentFileBuild =
            if (isFirstPageSelected()) viewModel?.getCurrentCheckedFile() else viewModel?.getCurrentSecondCheckedFile()
        // More than one file checked keeps only share and properties. For example, with three
        // files checked, favorite, open with and open as are removed.
        if (checkedFileCount > 1) {
            val listActionBeRemove =
                listActionMoreShow.filter { (it.type == ActionMoreType.ACTION_OPEN_AS) || (it.type == ActionMoreType.ACTION_OPEN_WITH) || (it.type == ActionMoreType.ACTION_OPEN_FILE_LOCATION) || (it.type == ActionMoreType.ACTION_FAVORITE) }
            listActionMoreShow.removeAll(listActionBeRemove.toSet())
        } else if (currentFileBuild?.isDirectory == true) {
            val listActionBeRemove =
                listActionMoreShow.filter { (it.type == ActionMoreType.ACTION_OPEN_AS) || (it.type == ActionMoreType.ACTION_OPEN_WITH) || (it.type == ActionMoreType.ACTION_OPEN_FILE_LOCATION) }

            listActionMoreShow.removeAll(listActionBeRemove.toSet())
        }
        // For a file that is already a favorite, the favorite entry becomes a remove entry. Its
        // new action removes the path captured here, logs the event, shows a toast and clears the
        // selection without waiting for a result. When more than one file is checked, the favorite
        // entry is already gone and nothing changes.
        if (currentFileBuild?.isFavorite == true) {
            listActionMoreShow.firstOrNull { it.type == ActionMoreType.ACTION_FAVORITE }?.let {
                it.label = getStringRes(R.string.text_remove_favorite)
                it.icon = R.drawable.ic_remove_favorite
                it.action = {
                    viewModel?.deleteFavoriteFile(currentFileBuild.path)
                    AnalyticsLogger.trackAllEvents(
                        context, TrackingEventName.FAVORITE, Pair("from", getAdsScreenName()),
                        Pair(
                            "format",
                            UtilsApp.getFileType(currentFileBuild.fileType)),
                        Pair("action_name", "remove")
                    )
                    Toast.makeText(
                        context,
                        getStringRes(R.string.text_favorite_remove_done),
                        Toast.LENGTH_SHORT
                    ).show()
                    clearSelection()
                }
            }
        }
        return listActionMoreShow
    }

    /**
     * With no binding the comparison is false, so callers fall back to the second page's
     * selection.
     */
    private fun isFirstPageSelected(): Boolean {
        return mBinding?.viewPager?.currentItem == 0
    }


    /**
     * Gets a view model scoped to this fragment through the context-based factory. With no context
     * it stays null, and every later call does nothing.
     */
    override fun initObservers() {
        viewModel = context?.let {
            ViewModelProvider(
                this, DataViewModelFactory(it)
            )[CategoryDetailViewModel::class.java]
        }

        val typeFile = arguments?.getString("DETAIL_FILE_TYPE", "") ?: ""
        // The current path is set to the category type string. reloadDataDelayed reloads from this
        // value, so every reload fetches the whole category again.
        viewModel?.currentPath = typeFile

        // The first page shares this fragment's view model, so checks made there are visible to
        // the actions here.
        listFragment = CategoryDetailFirstFragment.companion.newInstance(
            typeFile,
            viewModel
        )?.apply {
            setEditModeOnUi(false)
        }

        secondPageFragment = CategoryDetailFragment2.factory.newInstance(
            typeFile
        )?.apply {
            postEditMode(false)
        }

        // The !! operator throws if either factory returned null. Both pages must exist before the
        // adapter is built.
        fragments = arrayListOf(
            listFragment!!,
            secondPageFragment!!,
        )

        // The adapter needs an activity. Without one the pager gets no adapter and the tabs stay
        // empty.
        pagerAdapter = activity?.let { CategoryPagerAdapter(it, fragments) }
        pagerAdapter?.let {
            // A limit of 2 covers both pages, so the hidden page stays created and can take
            // updates while off screen.
            mBinding?.viewPager?.offscreenPageLimit = 2
            mBinding?.viewPager?.adapter = it
        }

        // Apps and images get their own second-tab title. Audio, video, documents and any other
        // type use the folder title.
        val typeTitle = getTabTitles(typeFile)

        mBinding?.let {
            TabLayoutMediator(it.tabLayout, it.viewPager) { tab, position ->
                tab.text = if (position == 0) typeTitle.first else typeTitle.second
            }.attach()
        }

        // Restarts the delivery count for this load. With the apps category, the APK list and the
        // file list each add one.
        loadCount = 0
        if (typeFile == HomeCategoryType.TYPE_APPS.value.toString()) {
            isAppsCategory = true
            // For apps, the second page gets its data here, straight from the APK scan.
            // onFirstListUpdated then stops before building folder groups.
            viewModel?.getAllApkFile(requireContext(), typeFile)
                ?.observe(this) { onSecondListUpdated(it) }
        }
        // Posting puts the first-page load on the pager's message queue, so it runs after this
        // setup has finished and the adapter is set.
        mBinding?.viewPager?.post {
            viewModel?.getAllFile(requireContext(), typeFile)
                ?.observe(this@CategoryDetailFragment) {
                    onFirstListUpdated(it)
                }
        }

        viewModel?.enableEditMode?.observe(this@CategoryDetailFragment) {
            setEditMode(it)
        }
        viewModel?.enableSearchMode?.observe(this@CategoryDetailFragment) {
            onSearchModeChanged(it)
        }
        // The static active flag on CategoryDetailFragment2 follows the selected tab. onDestroy
        // resets it to false, so it does not stay true after this screen closes.
        mBinding?.tabLayout?.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab?.position == 1) {
                    headerView?.setVisibleActionButton(false)
                    CategoryDetailFragment2.setActive(true)
                } else {
                    headerView?.setVisibleActionButton(true)
                    CategoryDetailFragment2.setActive(false)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        viewModel?.checkedCount?.observe(this@CategoryDetailFragment) { count ->
            updateSelectionCount(count)
        }
        // These listeners are set only if initViews has already created the observer. Both reload
        // immediately, and overlapping calls are dropped by the pending flag.
        changeObserver?.setDefaultListener {
            reloadDataDelayed(0)
        }

        changeObserver?.setOnChangeListener {
            reloadDataDelayed(0)
        }
        viewModel?.sortType?.observe(this) { type ->
            headerView?.setLayoutSortType(type)
        }

        // Looks up the HomeFragment by its class-name tag. When that fragment reports an SD card
        // with a non-blank path, the view model checks storage access, and a returned code of 2
        // opens the access dialog for that path.
        val fragment =
            activity?.supportFragmentManager?.findFragmentByTag(HomeFragment::class.java.name)
        val currentFragment: HomeFragment? = fragment as? HomeFragment
        if (currentFragment?.hasSdCard() == true) {
            val sdPath = currentFragment.getSdCardPath()
            if (!sdPath.isNullOrBlank()) {
                context?.let { ctx ->
                    currentFragment.getSdCardPath()?.let { path ->
                        viewModel?.checkSAFStorage(ctx, path)
                            ?.observe(this@CategoryDetailFragment) { requestCode ->
                                if (requestCode == 2) {
                                    showAccessDialog(path)
                                }
                            }
                    }
                }
            }
        }
    }


    /**
     * Maps the category type string to the first and second tab titles. For example, the video
     * type gives the video title and the folder title, and an unknown or empty type gives the
     * generic files title and the folder title.
     */
    private fun getTabTitles(typeFile: String): Pair<String, String> {
        return when (typeFile) {
            HomeCategoryType.TYPE_APPS.value.toString() -> {
                getStringRes(R.string.txt_first_app) to getStringRes(R.string.txt_second_app)
            }

            HomeCategoryType.TYPE_IMAGE.value.toString() -> {
                getStringRes(R.string.txt_first_image) to getStringRes(R.string.txt_second_image)
            }

            HomeCategoryType.TYPE_AUDIO.value.toString() -> {
                getStringRes(R.string.txt_first_audio) to getStringRes(R.string.txt_folder)
            }

            HomeCategoryType.TYPE_VIDEO.value.toString() -> {
                getStringRes(R.string.txt_first_video) to getStringRes(R.string.txt_folder)
            }

            HomeCategoryType.TYPE_DOCUMENT.value.toString() -> {
                getStringRes(R.string.txt_first_document) to getStringRes(R.string.txt_folder)
            }

            else -> {
                getStringRes(R.string.files) to getStringRes(R.string.txt_folder)
            }
        }
    }

    /**
     * Native ads are placed in the binding's frame container. Before the binding exists this
     * returns null.
     */
    override fun getAdsPlaceholder(): View? {
        return mBinding?.frameContainer
    }

    /**
     * Assigned in the init block, so it is always initialized before initViews registers it.
     */
    private lateinit var reloadReceiver: BroadcastReceiver
    /**
     * Runs on the main thread through lifecycleScope, so it is cancelled with the fragment. The
     * header title shows the formatted count. No selection disables everything, and exactly one
     * enables everything. From two to ten, only the left and home actions are disabled. Above ten,
     * left, delete, info and home are disabled. For example, twelve checked leaves only move,
     * share, search and selection enabled.
     */
    private fun updateSelectionCount(count: Int) {
        lifecycleScope.launch(Dispatchers.Main) {
            headerView?.setTitleEditMode(
                String.format(
                    getStringRes(R.string.txt_selected_format),
                    count
                )
            )
            if (count < 1) {
                setLeftEnabled(false)
                setDeleteEnabled(false)
                setInfoEnabled(false)
                setMoveEnabled(false)
                setShareEnabled(false)
                setSearchEnabled(false)
                setHomeEnabled(false)
                setSelectionEnabled(false)
            } else if (count == 1) {
                setLeftEnabled(true)
                setDeleteEnabled(true)
                setInfoEnabled(true)
                setMoveEnabled(true)
                setShareEnabled(true)
                setSearchEnabled(true)
                setHomeEnabled(true)
                setSelectionEnabled(true)
            } else if (count > 10) {
                setLeftEnabled(false)
                setDeleteEnabled(false)
                setInfoEnabled(false)
                setMoveEnabled(true)
                setShareEnabled(true)
                setSearchEnabled(true)
                setHomeEnabled(false)
                setSelectionEnabled(true)
            } else {
                setLeftEnabled(false)
                setDeleteEnabled(true)
                setInfoEnabled(true)
                setMoveEnabled(true)
                setShareEnabled(true)
                setSearchEnabled(true)
                setHomeEnabled(false)
                setSelectionEnabled(true)
            }
        }
    }

    /**
     * Registers the reload receiver for the "KEY_INTENT_LOAD_LIST" action. onDestroy unregisters
     * it. The header title falls back to the app name when no title was passed.
     */
    override fun initViews() {
        showBottomBar()
        context?.let {
            it.registerReceiver(
                reloadReceiver,
                IntentFilter("KEY_INTENT_LOAD_LIST")
            )
        }
        val titleHeader = arguments?.getString("KEY_TITLE") ?: getStringRes(R.string.app_name)
        headerView?.apply {
            setTitle(titleHeader)
            setLeftAction(
                CommonAction(
                    null, {
                        // The header's back button goes through onBackPressed, so it leaves edit
                        // or search mode before leaving the screen.
                        onBackPressed()
                    }
                )
            )
        }
        (activity as? MainActivity)?.setDismissAction(null)

        // Only one observer is created per instance, even if initViews runs more than once.
        if (changeObserver == null) {
            changeObserver = ChangeObserver()
            context?.let {
                changeObserver?.register(it)
            }
        }
        // The stored value defaults to 1. Only SORT_MAX_TO_MIN's value selects that order; any
        // other stored value, including an unknown one, shows SORT_MIN_TO_MAX.
        val sortTypeCategory = CommonSharedPreferences.getInstance().getInt(
            "KEY_SORT_TYPE_CATEGORY",
            1
        )
        val type = if (sortTypeCategory == HomeSortType.SORT_MAX_TO_MIN.value)
            HomeSortType.SORT_MAX_TO_MIN
        else
            HomeSortType.SORT_MIN_TO_MAX
        headerView?.setLayoutSortType(type)
        loadNativeAds(fmName = getAdsScreenName())
    }

    /**
     * Wires the bottom-bar actions. Each reads the selection from the page showing at the moment
     * of the tap.
     */
    private fun setupMenuActions() {
        // Move sets the move flag, stages the files with copyFiles, turns the activity action into
        // paste and opens the storage picker. The flag is read later, at paste time, to choose the
        // move or copy event.
        setOnMoveClick(action = {
            viewModel?.mIsMoveFile = true
            val listCheckFile = if (isFirstPageSelected()) {
                viewModel?.getCurrentListFile() ?: ArrayList()
            } else {
                viewModel?.getCurrentSecondListFile() ?: ArrayList()
            }
            viewModel?.copyFiles(listCheckFile)
            setupPasteAction()
            pushScreen(
                SelectStorageFragment.newInstance(null, CategoryDetailFragment::class.java.name),
                SelectStorageFragment::class.java.name
            )
        })

        // Copy runs the same steps as move with the flag false. The flag is set before copyFiles,
        // as move also does.
        setOnCopyClick(action = {
            val listCheckFile = if (isFirstPageSelected()) {
                viewModel?.getCurrentListFile() ?: ArrayList()
            } else {
                viewModel?.getCurrentSecondListFile() ?: ArrayList()
            }
            viewModel?.mIsMoveFile = false
            viewModel?.copyFiles(listCheckFile)
            setupPasteAction()
            pushScreen(
                SelectStorageFragment.newInstance(null, CategoryDetailFragment::class.java.name),
                SelectStorageFragment::class.java.name
            )
        })
        // Renames the single checked file, starting from its current name or an empty one. The
        // result goes to onOperationFinished.
        setOnRenameClick(action = {
            activity?.let {
                val currentFileName = if (isFirstPageSelected()) {
                    viewModel?.getCurrentCheckedFileName()
                } else {
                    viewModel?.getCurrentSecondCheckedFileName()
                }
                RenameDialog.create(
                    currentFileName.orEmpty(),
                    {
                    },
                    { name ->
                        viewModel?.renameFile(name)?.observe(this@CategoryDetailFragment) { onOperationFinished(it) }
                    }
                ).show(
                    it.supportFragmentManager, null
                )
            }
        })
        // The file list is captured when delete is tapped. The confirm action sends it to
        // deleteFile, and the outcome goes to onDeleteFinished.
        setOnDeleteClick(action = {
            activity?.let {
                val listCheckFile = if (isFirstPageSelected()) {
                    viewModel?.getListCheckedFile() ?: ArrayList()
                } else {
                    viewModel?.getListSecondCheckedFile() ?: ArrayList()
                }
                ConfirmDeleteDialog.FACTORY.create(
                    getStringRes(R.string.delete),
                    getStringRes(R.string.move_file_to_trash),
                    CommonActionWithValue(
                        getStringRes(R.string.cancel)
                    ) {},
                    CommonActionWithValue(
                        getStringRes(R.string.delete)
                    ) { tick ->
                        // As on the folder screen: the ticked box ("1") deletes for good, else to the bin.
                        viewModel?.deleteFile({}, activity, {}, tick != "1", listCheckFile)
                            ?.observe(this@CategoryDetailFragment) { onDeleteFinished(it) }
                    }
                ).show(it.supportFragmentManager)
            }
        })
        // The actions are built on each tap, so buildMoreActions sees the selection as it is at
        // that time.
        setOnMoreClick(action = {
            MoreActionsDialogs.newInstance(
                getMoreDialogTitle(),
                buildMoreActions(),
                null
            ).show(activity?.supportFragmentManager)
        })
    }

    /**
     * After a copy or move is staged, the activity's action becomes paste. Triggering it shows a
     * progress dialog and takes the destination from the top fragment, if that is a
     * DetailFragment; otherwise the path is empty. It then pastes the staged files and handles the
     * result in handleCopyResult.
     */
    private fun setupPasteAction() {
        (activity as? MainActivity)?.updateTitleAndIcon(
            R.string.text_paste,
            R.drawable.ic_paste_24
        )
        (activity as? MainActivity)?.setDismissAction {
            ProgressDialog.companion.create {
            }.show(activity?.supportFragmentManager)
            val detailFragment =
                activity?.supportFragmentManager?.fragments?.lastOrNull() as? DetailFragment
            // A failure while logging the start event is swallowed, so the paste still runs.
            try {
                AnalyticsLogger.trackAllEvents(
                    context,
                    if (viewModel?.mIsMoveFile == true) TrackingEventName.MOVE_FILE else TrackingEventName.COPY_FILE,
                    Pair("from", getAdsScreenName()),
                    Pair("action_type", "action"),
                    Pair("format", "multi")
                )
            } catch (_: Exception) {
            }
            viewModel?.pasteFile(activity, detailFragment?.getChildViewModel()?.currentPath.orEmpty()) {
            }?.observe(this@CategoryDetailFragment) {
                handleCopyResult(it)
            }
        }
    }

    /**
     * Only an explicit true counts as success, which reloads at once and shows a success dialog.
     * False or null shows the delete error.
     */
    private fun onDeleteFinished(result: AsyncTaskResultKotlin<Boolean>) {
        if (result.result == true) {
            reloadDataDelayed(0)
            showDialogSuccess(getStringRes(R.string.txt_success_delete))
        } else {
            showDialogError(getStringRes(R.string.cannot_delete_file))
        }
    }

    /**
     * The selection is cleared before the toast, whether adding the favorite worked or not.
     */
    private fun onFavoriteFinished(type: ResultType) {
        clearSelection()
        if (type == ResultType.SUCCESS) {
            Toast.makeText(
                context,
                getStringRes(R.string.text_favorite_add_done),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            Toast.makeText(
                context,
                getStringRes(R.string.text_favorite_add_fail),
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    /**
     * Handles the rename result; the Boolean half of the pair is not read. Success reloads after
     * 1000 ms. A storage-access result asks for access to the current path, and invalid or
     * duplicate names get their own errors.
     */
    private fun onOperationFinished(it: Pair<ResultType, Boolean>) {
        clearSelection()
        when (it.first) {
            ResultType.SUCCESS -> {
                reloadDataDelayed(1000)
            }

            ResultType.SAF_SD_CARD -> {
                showAccessDialog(viewModel?.currentPath)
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
     * Edit mode shows the header's selection layout, hides the keyboard, covers the tabs with a
     * blocking view and stops swiping, so the selection cannot move to the other page. On the apps
     * category's first page, the bottom layout gets its second flag. Turning edit mode off
     * reverses each step.
     */
    private fun setEditMode(isEditMode: Boolean) {
        if (isEditMode) {
            getHeaderView2()?.setVisibleEditModeLayout(true)
            UtilsApp.hideKeyboard(activity)
            mBinding?.tabLayoutDisableView?.visibility = View.VISIBLE
            mBinding?.viewPager?.isUserInputEnabled = false
            if (mBinding?.viewPager?.currentItem == 0 && isAppsCategory) {
                setVisibleEditModeLayout(true, true)
            } else {
                setVisibleEditModeLayout(true)
            }
        } else {
            getHeaderView2()?.setVisibleEditModeLayout(false)
            setVisibleEditModeLayout(false)
            mBinding?.tabLayoutDisableView?.visibility = View.GONE
            mBinding?.viewPager?.isUserInputEnabled = true
        }
    }

    /**
     * Set while a reload is waiting. Any further request in that time is dropped. For example, a
     * broadcast asks for a reload in 1000 ms and a change event asks for one at 0 ms within that
     * second: the list loads once, after the 1000 ms.
     */
    private var isReloadPending = false
    /**
     * The bottom bar is shown and the selection cleared at once. The load itself waits for the
     * delay and is then posted to the pager. The pending flag is cleared when the delayed block
     * runs, not when the load finishes. The result goes through onListUpdated, which updates both
     * pages.
     */
    private fun reloadDataDelayed(
        delayMillis: Long = 0
    ) {
        if (isReloadPending) return
        isReloadPending = true
        LoggerUtil.d("devlog,reloadCurrentData")
        showBottomBar()
        clearSelection()
        Handler(Looper.getMainLooper()).postDelayed({
            mBinding?.viewPager?.post {
                viewModel?.currentPath?.let { currentPath ->
                    viewModel?.getAllFile(requireContext(), currentPath)
                        ?.observe(this@CategoryDetailFragment) {
                            onListUpdated(it)
                        }
                }
            }
            isReloadPending = false
        }, delayMillis)
    }

    /**
     * Logs the end of the copy or move, with the event chosen by the move flag. Success reloads
     * and shows a toast. A storage-access result opens the access dialog. Other results show an
     * error, except the existing-file case.
     */
    private fun handleCopyResult(it: Pair<ResultType, Boolean>) {
        when (it.first) {
            ResultType.SUCCESS -> {
                AnalyticsLogger.trackAllEvents(
                    context,
                    if (viewModel?.mIsMoveFile == true) TrackingEventName.MOVE_FILE else TrackingEventName.COPY_FILE,
                    Pair("from", getAdsScreenName()),
                    Pair("action_type", "end"),
                    Pair("action_name", "success")
                )
                reloadDataDelayed()
                Toast.makeText(context, getStringRes(R.string.copy_complete), Toast.LENGTH_SHORT)
                    .show()
            }
            ResultType.SAF_SD_CARD -> {
                AnalyticsLogger.trackAllEvents(
                    context,
                    if (viewModel?.mIsMoveFile == true) TrackingEventName.MOVE_FILE else TrackingEventName.COPY_FILE,
                    Pair("from", getAdsScreenName()),
                    Pair("action_type", "end"),
                    Pair("action_name", "error")
                )
                showAccessDialog(viewModel?.currentPath)
            }
            else -> {
                AnalyticsLogger.trackAllEvents(
                    context,
                    if (viewModel?.mIsMoveFile == true) TrackingEventName.MOVE_FILE else TrackingEventName.COPY_FILE,
                    Pair("from", getAdsScreenName()),
                    Pair("action_type", "end"),
                    Pair("action_name", "error")
                )
                // EXIST_FILE: the conflict choice skipped every file, which is no failure.
                if (it.first != ResultType.EXIST_FILE) showDialogError(getStringRes(R.string.unknown_error))
            }
        }
        // Whatever the outcome, the storage picker is marked to close and refresh. The back stack
        // is then popped to this fragment and the activity's layout is refreshed.
        val selectStorageFragmentTemp =
            activity?.supportFragmentManager?.findFragmentByTag(SelectStorageFragment::class.java.name)
        val selectStorageFragment = selectStorageFragmentTemp as? SelectStorageFragment
        selectStorageFragment?.setShouldClose(true)
        selectStorageFragment?.setShouldRefresh(true)

        popBackStack(CategoryDetailFragment::class.java.name)
        (activity as? MainActivity)?.refreshLayout(false)
    }

    /**
     * Acts only on the page that is showing. Each page has its own view model call, so checks on
     * the hidden page are left as they are.
     */
    private fun selectAll(checkAll: Boolean) {
        val isFragment1 = mBinding?.viewPager?.currentItem == 0
        if (isFragment1) {
            listFragment?.setEditModeOnUi(checkAll)
            viewModel?.selectAllFile(checkAll)
        } else {
            secondPageFragment?.postEditMode(checkAll)
            viewModel?.selectAllFileSecond(checkAll)
        }
    }

    /**
     * Search mode hides the tabs, covers them and stops swiping, so the search applies to the
     * first page only. Leaving search restores all of that and has the first page scroll to the
     * top.
     */
    private fun onSearchModeChanged(isSearchMode: Boolean) {
        if (isSearchMode) {
            mBinding?.tabLayout?.visibility = View.GONE
            mBinding?.tabLayoutDisableView?.visibility = View.VISIBLE
            mBinding?.viewPager?.isUserInputEnabled = false
        } else {
            headerView?.setSearchMode(false)
            mBinding?.tabLayoutDisableView?.visibility = View.GONE
            mBinding?.viewPager?.isUserInputEnabled = true
            mBinding?.tabLayout?.visibility = View.VISIBLE

            listFragment?.scheduleScrollToTop()

        }
    }

    /**
     * Handles the initial first-page load. UPDATE_ALL_PAYLOAD only redraws the check state, and
     * only when the first page is showing. Any result other than SUCCESS is dropped, though it
     * still counts toward loadCount. On success the list is set now, or once the page's view is
     * ready. For non-app categories the loaded data is then grouped into folders with the "%s
     * File" label format, and the groups feed the second page.
     */
    private fun onFirstListUpdated(a: Pair<ArrayList<HomeSubListDto>, ResultType>) {
        loadCount++
        hidePanels()
        if (a.second == ResultType.UPDATE_ALL_PAYLOAD) {
            if (mBinding?.viewPager?.currentItem == 0) {
                val isAllChecked = viewModel?.isCheckedAll ?: false
                listFragment?.setEditModeOnUi(isAllChecked)
            }
            return
        }
        if (a.second != ResultType.SUCCESS) {
            return
        }
        val typeFile = arguments?.getString("DETAIL_FILE_TYPE", "")
        listFragment?.let { frag ->
            if (frag.isInitialized()) {
                frag.setupList(a.first)
            } else {
                frag.setOnViewComplete {
                    listFragment?.setupList(a.first)
                }
            }
        }

        // For apps, the second page gets its data from the APK scan started in initObservers.
        if (typeFile == HomeCategoryType.TYPE_APPS.value.toString()) {
            return
        }
        val allCurrentItems = viewModel?.mCurrentListData?.value
        if (allCurrentItems != null) {
            viewModel?.getFolderOfFile(
                allCurrentItems, "%s File"
            )?.observe(this@CategoryDetailFragment) {
                onSecondListUpdated(it)
            }
        }
    }

    /**
     * Sends the data and the view model's file-type list to the second page. If that page's layout
     * is not ready, the update waits for its view-complete callback. The delivery is counted
     * afterwards, so this call can be the one that hides the bottom bar.
     */
    private fun onSecondListUpdated(a: Pair<ArrayList<HomeSubListDto>, ResultType>) {
        secondPageFragment?.let { frag ->
            if (frag.isLayoutReady()) {
                frag.updateContent(a, viewModel?.fileType ?: ArrayList())
            } else {
                frag.setOnViewComplete {
                    secondPageFragment?.updateContent(a, viewModel?.fileType ?: ArrayList())
                }
            }
        }

        loadCount++
        hidePanels()
    }

    /**
     * Handles reloads and sorts. It works like onFirstListUpdated but passes the whole result to
     * onListLoaded. For the apps category it re-sorts the APK list instead of rebuilding the
     * folder groups.
     */
    private fun onListUpdated(a: Pair<ArrayList<HomeSubListDto>, ResultType>) {
        loadCount++
        hidePanels()
        if (a.second == ResultType.UPDATE_ALL_PAYLOAD) {
            if (mBinding?.viewPager?.currentItem == 0) {
                val isAllChecked = viewModel?.isCheckedAll ?: false
                listFragment?.setEditModeOnUi(isAllChecked)
            }
            return
        }
        if (a.second != ResultType.SUCCESS) {
            return
        }

        val typeFile = arguments?.getString("DETAIL_FILE_TYPE", "")
        listFragment?.let { frag ->
            if (frag.isInitialized()) {
                frag.onListLoaded(a)
            } else {
                frag.setOnViewComplete {
                    listFragment?.onListLoaded(a)
                }
            }
        }
        if (typeFile == HomeCategoryType.TYPE_APPS.value.toString()) {
            viewModel?.sortApkFile()
            return
        }

        val allCurrentItems = viewModel?.mCurrentListData?.value
        if (allCurrentItems != null) {
            viewModel?.getFolderOfFile(
                allCurrentItems, "%s File"
            )?.observe(this@CategoryDetailFragment) {
                onSecondListUpdated(it)
            }
        }
    }

    /**
     * The receiver is unregistered inside a try, because unregistering a receiver that is not
     * registered throws. The view model reference is dropped and the change observer unregistered.
     * The second page's active flag is reset to false after super.onDestroy.
     */
    override fun onDestroy() {
        job?.cancel()
        try {
            context?.unregisterReceiver(reloadReceiver)
            shareViewModel.clearData()
        } catch (_: Exception) {
        }
        viewModel = null
        changeObserver?.unregister(context)
        changeObserver = null
        super.onDestroy()
        CategoryDetailFragment2.setActive(false)
    }


    /**
     * Clears the paste action, whose lambda refers to this fragment, so it does not stay on the
     * activity after the view is gone.
     */
    override fun onDestroyView() {
        (activity as? MainActivity)?.setDismissAction(null)
        super.onDestroyView()
    }


    /**
     * Each time the apps category resumes, it calls unInstallApk again with the path from
     * getApkCanUninstall.
     */
    override fun onResume() {
        super.onResume()
        if (isAppsCategory) {
            (activity)?.let { mainActivity ->
                UtilsApp.unInstallApk(
                    mainActivity,
                    viewModel?.getApkCanUninstall()?.path
                )
            }
        }
    }

    /**
     * The same name is passed to the ads loader and, as "from", to every analytics event here.
     */
    override fun getAdsScreenName(): String = "fm_category_detail"

    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.home_category_detail_fragment
    }

    /**
     * The receiver is built at construction time, so the lateinit field is set before initViews
     * registers it. Each broadcast asks for a reload after 1000 ms.
     */
    init {
        reloadReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                LoggerUtil.d("devlog,mCopyServiceReceiverDone")
                reloadDataDelayed(1000)
            }
        }
    }

    companion object {

        /**
         * The path argument is the category type string, which is compared against each
         * HomeCategoryType value's toString. A null title makes the header fall back to the app
         * name.
         */
        fun newInstance(path: String, title: String?): CategoryDetailFragment {
            return CategoryDetailFragment().apply {
                val bundle = Bundle().apply {
                    putString("DETAIL_FILE_TYPE", path)
                    putString("KEY_TITLE", title)
                }
                arguments = bundle
            }
        }
    }
}
