/*
 * Shows the contents of one folder of a cloud account as a list or grid and lets the user browse
 * into subfolders, open or download files, and act on checked items (share, properties, rename,
 * delete, restore, create folder, sort and search). Each subfolder is a new instance of this
 * fragment pushed on the back stack under a tag built from the class name, the extend path and the
 * folder path, and breadcrumb taps pop back to those same tags. Listing, checking and search state
 * live in a per-screen CloudDetailChildViewModel, whose LiveData results are observed in
 * initObservers and fed to HomeSubListAdapter through updateDataList and onSearchResult. Edit
 * mode, root path, layout type and sort settings live in a CloudDetailParentViewModel that a
 * nested screen takes from the fragment under the chain's root tag when it can, so screens in one
 * chain can share it. A non-blank extend path switches on copy mode, which turns off checking and
 * file opening and changes where back navigation leads.
 */
package app.misc

import app.core.ui.BaseFragment
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnoren.file.explorer.common_file.file_operations.filesystem.CommonFileOpenMode
import com.welnoren.file.explorer.manager.MainActivity
import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.model.FileListDto
import com.welnoren.file.explorer.manager.base.model.FileType
import com.welnoren.file.explorer.manager.base.model.HeaderDto
import com.welnoren.file.explorer.manager.base.model.HeaderType
import com.welnoren.file.explorer.manager.base.model.HomeDetailLayoutType
import com.welnoren.file.explorer.manager.base.model.HomeSortType
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import com.welnoren.file.explorer.manager.base.model.SortByType
import com.welnoren.file.explorer.manager.base.util.CommonAction
import com.welnoren.file.explorer.manager.base.util.CommonActionWithValue
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences
import com.welnoren.file.explorer.manager.base.util.DataViewModelFactory
import com.welnoren.file.explorer.manager.base.util.LoggerUtil
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import com.welnoren.file.explorer.manager.databinding.HomeDetailFragmentBinding
import com.welnoren.file.explorer.manager.feature.cloud.detail.CloudDetailChildViewModel
import com.welnoren.file.explorer.manager.feature.cloud.detail.CloudDetailParentViewModel
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName
import com.exfile.explorer.filemanager.fileexplorer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import kotlin.jvm.internal.Ref

open class CloudDetailFragment : BaseFragment<HomeDetailFragmentBinding>() {
    private var downloadManager: DownloadManager? = null
    private var pastJob: Job? = null
    /**
     * Starts empty in initObservers and is filled only by updateDataList and onSearchResult.
     */
    private var mListAdapter: HomeSubListAdapter? = null
    /**
     * Scoped to this fragment; holds this screen's current path, checked items, select-all flag
     * and search mode.
     */
    var mViewModel: CloudDetailChildViewModel? = null
        private set
    /**
     * Holds edit mode, root path, root breadcrumb, view type and sort settings; it may be the
     * instance owned by another CloudDetailFragment in the chain rather than one created for this
     * screen.
     */
    var mViewModelFragment: CloudDetailParentViewModel? = null
    /**
     * True when KEY_EXTEND_PATH is non-blank; it blocks item checking and file opening, skips the
     * edit-mode observer and sends back navigation towards CopyToFragment or DetailFragment.
     */
    private var isCopyMode = false
    /**
     * Lets refreshOnResume skip exactly one resume, the one that follows the first load.
     */
    private var firstShow = true
    /**
     * The extend path; it sits between the class name and the folder path in every back-stack tag
     * this screen builds, so chains opened with different extend paths get different tags.
     */
    private var mPath: String = ""
    /**
     * The favorites LiveData observed most recently, kept so updateDataList can detach this
     * fragment from it before observing again.
     */
    private var favoritesSource: LiveData<*>? = null
    var currentTag: String = ""
    /**
     * Read from arguments in initViews, passed to initAccount in initObservers and forwarded to
     * each subfolder screen.
     */
    var accountEmail: String = ""

    // Analytics tracking variables
    private val screenStartTime = System.currentTimeMillis()

    /**
     * Always returns true, so the caller never treats back as unhandled; the activity's own back
     * handling runs only in the last branch.
     */
    override fun onBackPressed(): Boolean {
        UtilsApp.hideKeyboard(activity)
        val mainActivity = activity as? MainActivity
        // While the activity's loading overlay is showing, back is swallowed so nothing leaves the
        // screen mid-operation.
        if (mainActivity?.getLoadingVisible() == true) {
            return true
        }
        // Edit mode is checked before search mode, so with both on, the first back press only
        // drops the selection and a second press closes search.
        if (mViewModelFragment?.getEnableEditMode()?.value == true) {
            mViewModel?.isCheckedAll = false
            mViewModelFragment?.setEnableEditMode(false)
            // Loading is kept visible (dismissLoading false) while the deselected list is pushed
            // to the adapter.
            mViewModel?.selectAllFile(false)?.observe(this) {
                updateDataList(it, false)
            }
            mViewModel?.resetCheckCount()
        } else if (mViewModel?.enableSearchMode?.value == true) {
            mViewModel?.setEnableSearchMode(false)
        } else {
            // Reached only when neither edit nor search mode is on; the back press goes to the
            // activity.
            val mainActivity = activity as? ComponentActivity
            if (mainActivity != null) {
                mainActivity.onBackPressed()
            }
        }
        return true
    }

    override fun initListeners() {
        // Tag of the screen a tap on the root breadcrumb pops to: in normal mode the tag of the
        // first CloudDetailFragment in the activity's fragment manager, or the class name when
        // none has a tag; in copy mode the DetailFragment class name.
        val nextRes = if (!isCopyMode) {
            (activity?.supportFragmentManager?.fragments?.firstOrNull { it is CloudDetailFragment })?.tag
                ?: CloudDetailFragment::class.java.name
        } else {
            DetailFragment::class.java.name
        }
        // Set only by the caller of newInstance; subfolder screens opened from onClick pass none,
        // so for them it is null.
        val backTag = arguments?.getString("KEY_BACK_TAG")
        showPathHeader()
        setTopActionButton({
            Toast.makeText(context, R.string.text_coming_soon, Toast.LENGTH_SHORT).show()
         }, R.drawable.ic_add_category)
        // Taps on the current path or during edit mode are ignored.
        setOnPathSelectedListener {
            UtilsApp.hideKeyboard(activity)
            if (mViewModelFragment?.getEnableEditMode()?.value == true) {

            } else if (mViewModel?.currentPath == it) {

            } else if (mViewModel?.mRootPath == it) {
                popBackStack(nextRes)
            } else if (it == "/*/") {
                if (backTag != null && !backTag.isBlank()) {
                    pushScreenReset(backTag)
                } else {
                    if (isCopyMode) {
                        popBackStack(CopyToFragment::class.java.name)
                    } else {
                        popBackStack(CloudFirstFragment::class.java.name)
                    }
                }
            } else {
                // Rebuilds the tag used when that folder was pushed in onClick; with mPath "" and
                // path "/a/b" it pops to "app.misc.CloudDetailFragment/a/b".
                popBackStack(CloudDetailFragment::class.java.name + mPath + it)
            }
        }
        (activity as? MainActivity)?.setSecondaryAction {
            showCreateFolderDialog()
        }
    }

    override fun getAdsContainer(): View? {
        return mBinding?.adsBanner
    }

    override fun initObservers() {
        // The "DETAIL+KEY_PATH" key must match the one written in newInstance; a missing argument
        // gives "".
        val path: String = arguments?.getString("DETAIL+KEY_PATH", "") ?: ""
        mViewModel = ViewModelProvider(
            this,
            CloudViewModelFactory(MyApp.getAppContext())
        )[CloudDetailChildViewModel::class.java]

        // The account is set on the child view model before any listing or download is requested
        // from it.
        mViewModel?.initAccount(context ?: MyApp.getAppContext(), accountEmail)

        val nextRes = if (!isCopyMode) {
            (activity?.supportFragmentManager?.fragments?.firstOrNull { it is CloudDetailFragment })?.tag
                ?: CloudDetailFragment::class.java.name
        } else {
            DetailFragment::class.java.name
        }

        // Tries to reuse the parent view model of the chain's root screen; when no fragment has
        // that tag or the provider throws, a new one scoped to this fragment is made below.
        val detailFragment = activity?.supportFragmentManager?.findFragmentByTag(nextRes)
        val viewModelDetail = if (detailFragment != null) {
            try {
                ViewModelProvider(detailFragment)[CloudDetailParentViewModel::class.java]
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        if (viewModelDetail == null) {
            mViewModelFragment = ViewModelProvider(
                this,
                DataViewModelFactory(MyApp.getAppContext())
            )[CloudDetailParentViewModel::class.java]
            // A screen that creates its own parent view model becomes the root: its path is the
            // root path and its title becomes the first breadcrumb, with 0 and the TYPE_TXT
            // ordinal as its other fields.
            mViewModelFragment?.mRootPath = path
            arguments?.getString("DETAIL_KEY_TITLE")?.let {
                mViewModelFragment?.addRootPath(HeaderDto(it, 0, path, HeaderType.TYPE_TXT.ordinal))
            }
        } else {
            mViewModelFragment = viewModelDetail
        }
        // Root path and root breadcrumb come from the parent view model, so every screen sharing
        // it agrees on the root, while currentPath and currentName belong to this screen only (the
        // name falls back to the path when no title was passed).
        mViewModel?.mCopyMode = isCopyMode
        mViewModel?.mRootPath = mViewModelFragment?.mRootPath ?: ""
        mViewModel?.mRootPathDto = mViewModelFragment?.mRootPathDto
        mViewModel?.currentPath = path
        mViewModel?.currentName = arguments?.getString("DETAIL_KEY_TITLE") ?: path
        setCurrentPath(path)

        // This is the only place that observes the listing; reloadData calls getListFileData again
        // without adding an observer.
        mViewModel?.getListFileData(context)?.observe(this) {
            updateDataList(it)
        }
        // Copy mode never observes edit mode and forces the edit-mode layout off once.
        if (!isCopyMode) {
            mViewModelFragment?.getEnableEditMode()?.observe(this) {
                onEditModeChanged(it)
            }
        } else {
            onEditModeChanged(false)
        }

        // Initialize empty adapter
        mListAdapter = HomeSubListAdapter(
            ArrayList(),
            object : HomeSubListAdapter.Callback {
                override fun onItemChecked(subListDto: HomeSubListDto) {
                    // Checking is ignored in copy mode, so edit mode cannot start there from a
                    // row.
                    if (isCopyMode) return
                    UtilsApp.hideKeyboard(activity)
                    // A deep copy is toggled, not the row object, and the adapter and view model
                    // receive that copy.
                    toggleItemChecked(subListDto.deepCopy())
                }

                override fun onClick(subListDto: HomeSubListDto, mFileDto: FileListDto?) {
                    UtilsApp.hideKeyboard(activity)
                    // Folders open a new instance that keeps this screen's extend path and
                    // account; its tag is class name + mPath + folder path, the same form the
                    // breadcrumb listener pops to.
                    if (subListDto.isDirectory) {
                        val subPath = subListDto.path
                        val nextRes =
                            CloudDetailFragment::class.java.name + mPath + subPath
                        val df = CloudDetailFragment.newInstance(
                            subPath ,subListDto.name , mPath, nextRes, accountEmail = accountEmail
                        )
                        // When the subfolder screen's view is destroyed, this list is reloaded so
                        // changes made there show up here.
                        df.setOnDestroyViewAction { reloadData() }
                        scheduleScrollToEnd()
                        pushScreen(df, nextRes)
                        AnalyticsLogger.trackAllEvents(
                            MyApp.getAppContext(),
                            TrackingEventName.CLOUD,
                            "action_type" to "action",
                            "action_name" to "open",
                            "open_state" to "success"
                        )
                    } else {
                        // In copy mode, taps on files do nothing.
                        if (isCopyMode) return
                        try {
                            // Entries of the drive type are opened by their symlink in a browser
                            // instead of being downloaded.
                            if (subListDto.fileType == FileType.TYPE_DRIVE.ordinal) {
                                UtilsApp.openBrowser(context, subListDto.symlink)
                            } else {
                                // The download's target path is kept for the dialog's cancel,
                                // which stops the download and removes the partial file.
                                val link = Ref.ObjectRef<String>().apply { element = "" }
                                // The dialog is created before the download starts because both
                                // the show handler and the result handler need the same instance.
                                val dialog = ProgressDialog2.create(CancelDownloadAction(this@CloudDetailFragment, link))
                                mViewModel?.downloadGoogleFile(
                                    context ?: MyApp.getAppContext(),
                                    subListDto,
                                    ShowDialogOnUiHandler(this@CloudDetailFragment, dialog),
                                    DownloadResultHandler(this@CloudDetailFragment, dialog),
                                    StoreStringHandler(link)
                                )
                            }
                        } catch (e: java.lang.Exception) {
                            // Any exception thrown while starting the open is only logged; the
                            // user sees no error.
                            LoggerUtil.e("openFile,$e")
                        }
                    }
                }
            },
            null,
            null
        )
        val type = mViewModelFragment?.viewType
        val listLayoutType :HomeDetailLayoutType
        // Only GRID_LAYOUT gives a three-column grid; any other view type, including null, gives a
        // vertical list, and both the base layout and the adapter are told which.
        if (type == HomeDetailLayoutType.GRID_LAYOUT) {
            val layoutManager = GridLayoutManager(this.context, 3)
            mBinding?.recyclerView?.layoutManager = layoutManager
            listLayoutType = HomeDetailLayoutType.GRID_LAYOUT
        } else {
            mBinding?.recyclerView?.layoutManager = LinearLayoutManager(this.context)
            listLayoutType = HomeDetailLayoutType.LIST_LAYOUT
        }
        setLayoutType(listLayoutType)
        mListAdapter?.setLayoutType(listLayoutType)
        mBinding?.recyclerView?.itemAnimator = DefaultItemAnimator()
        mBinding?.recyclerView?.adapter = mListAdapter

        // Breadcrumb entries for the current path go to onPathsLoaded, which also refreshes the
        // list.
        mViewModel?.calculatePath(context ?: MyApp.getAppContext())?.observe(this) {
            onPathsLoaded(it)
        }
        mViewModel?.getCheckedCount()?.observe(this) {
            updateSelectedCount(it)
        }
        // Each sort change updates the icon and has the parent view model update its stored sort
        // value.
        mViewModel?.getSortType()?.observe(this) {
            updateSortIcon(it)
            mViewModelFragment?.updateSortValue()
        }
        mViewModelFragment?.getUpdatePaste()?.observe(this) {
            onUpdatePaste(it)
        }
        mViewModel?.enableSearchMode?.observe(this) {
            onSearchModeChanged(it)
        }
        // Only the result 2 opens the access dialog for this path; null and any other value are
        // ignored.
        mViewModel?.checkStorage(
            context ?: MyApp.getAppContext(),
            path
        )?.observe(this) {
            if (it != null && it == 2) {
                showAccessDialog(path)
            }
        }

        setupBottomActions()
        // setupBottomActions runs first, so for shared folders the two custom actions set below
        // replace the restore and delete actions it installed.
        setWeightSum(2)
        if (mViewModel?.isShareFolder() == true) {
            setCustomFirstAction({
                mViewModel?.shareFile()?.observe(this) { result ->
                    val shareResult = result.result as? Pair<String?, ArrayList<Uri>>
                    if (shareResult?.second.isNullOrEmpty()) {
                        showDialogError(result.exception?.message)
                    } else {
                        val i = Intent()
                        // Assigning flags replaces them all, so read permission is the only flag
                        // on the intent.
                        i.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        i.type = shareResult?.first
                        // One URI is sent with ACTION_SEND as a single stream; two or more, for
                        // example 3, go with ACTION_SEND_MULTIPLE as a list.
                        if (shareResult?.second?.size ?: 0 == 1) {
                            i.putExtra(Intent.EXTRA_STREAM, shareResult?.second?.first())
                            i.action = Intent.ACTION_SEND
                        } else {
                            i.action = Intent.ACTION_SEND_MULTIPLE
                            i.putParcelableArrayListExtra(Intent.EXTRA_STREAM, shareResult?.second)
                        }
                        activity?.startActivity(i)
                    }
                }
            }, R.drawable.bg_share, R.string.share)
            setCustomSecondAction({
                val listFile = mViewModel?.getListCheckedFile() ?: arrayListOf()
                // Properties need at least one checked file; with none an error dialog is shown.
                if (listFile.isEmpty()) {
                    showDialogError(getStringRes(R.string.txt_no_file))
                } else {
                    AboutFileDialog.newInstance(
                        getAdsScreenName(),
                        listFile
                    ) { reloadData() }.show(activity?.supportFragmentManager)
                }
            }, R.drawable.bg_info, R.string.properties)
        }
    }

    override fun initViews() {
        AnalyticsLogger.trackAllEvents(
            context,
            TrackingEventName.CLOUD,
            "action_type" to "start",
            "type" to "google_driver",
        )
        showBottomBar()
        downloadManager = context?.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
        // isCopyMode depends on the extend path only: "" or blanks give false, "/x" gives true;
        // initListeners and initObservers read it.
        currentTag = arguments?.getString("KEY_CURRENT_TAG") ?: ""
        mPath = arguments?.getString("KEY_EXTEND_PATH") ?: ""
        isCopyMode = !mPath.isBlank()
        accountEmail = arguments?.getString("KEY_ACCOUNT_EMAIL") ?: ""
        setHeaderVisible(true)
        headerView?.let { headView ->
            arguments?.getString("DETAIL_KEY_TITLE")?.let {
                headView.setTitle(it)
            }
            headView.setFirstAction(CommonAction(null) { }, R.drawable.ic_search_24dp)
            headView.setLeftAction(CommonAction(null) { onBackPressed() })
            headView.setSecondButtonAction(CommonAction(null) { clearSelection() })
            // The overflow menu holds reload, sort and create folder in that order.
            headView.setOptionAction(arrayListOf(CommonAction(null) { reloadData() }, CommonAction(null) {
                // Sort choices are stored under "PRE_KEY_SORT_BY" and reported to
                // SortChangeHandler.
                SortDialog.factory.newInstance("PRE_KEY_SORT_BY", null, SortChangeHandler(this)).show(activity?.supportFragmentManager)
            }, CommonAction(null) { showCreateFolderDialog() }), R.drawable.ic_more_three_dot, true, false)
            headView.setLeftAction(CommonAction(null) { onBackPressed() })
            // The select-all button flips isCheckedAll, asks the view model to check or uncheck
            // every item and swaps the icon to match; pressing it twice leaves everything
            // unchecked.
            headView.setRightButtonAction(CommonAction(null) {
                mViewModel?.isCheckedAll = !(mViewModel?.isCheckedAll ?: false)
                mViewModel?.selectAllFile((mViewModel?.isCheckedAll ?: false))?.observe(this) {
                    updateDataList(it)
                }
                if (mViewModel?.isCheckedAll == true) {
                    headView.setLeftIcon(R.drawable.ic_check_all_checked)
                } else {
                    headView.setLeftIcon(R.drawable.ic_check_all_black)
                }
            })
            // Opening search sets the view model's search mode first, and the header switches to
            // its search view.
            headView.setFirstAction(CommonAction(null) {
                mViewModel?.setEnableSearchMode(true)
                headView.setSearchMode(true)
            })
            headView.setThirdButtonAction(CommonAction(null) { onBackPressed() })
            // Queries are run only while search mode is on; results go through onSearchResult,
            // which checks search mode again.
            headView.onQueryTextChange = { query ->
                if (mViewModel?.enableSearchMode?.value == true) {
                    showBottomBar()
                    mViewModel?.searchCurrentList(query)?.observe(this) { result ->
                        onSearchResult(result)
                    }
                }
            }
            headView.onQueryTextSubmit = { query ->
                if (mViewModel?.enableSearchMode?.value == true) {
                    showBottomBar()
                    mViewModel?.searchCurrentList(query)?.observe(this) { result ->
                        onSearchResult(result)
                    }
                }
            }
            headView.fragmentView = view
        }
        if (isCopyMode) {
            (activity as? MainActivity)?.updateAdPadding(true)
        }
        // The stored sort type maps to SORT_MAX_TO_MIN only when it equals that value; any other
        // stored int gives SORT_MIN_TO_MAX.
        val ordinal = CommonSharedPreferences.getInstance().getInt("PRE_KEY_SORT_TYPE", 1)
        updateSortIcon(
            if (ordinal == HomeSortType.SORT_MAX_TO_MIN.value) {
                HomeSortType.SORT_MAX_TO_MIN
            } else {
                HomeSortType.SORT_MIN_TO_MAX
            })
        val path = arguments?.getString("DETAIL+KEY_PATH", "") ?: ""
        // The ad placement name includes the folder path, so each folder gets its own placement.
        setAdsPlacement("fm_cloud_$path")
        loadBannerAds("fm_cloud")
    }

    override fun getLayoutId(): Int = R.layout.home_detail_fragment

    override fun getAdsScreenName(): String = "fm_cloud"

    override fun initData() {}


    /**
     * Clear selection and exit edit mode
     */
    fun clearSelection() {
        // early-return unless edit mode is on
        mViewModelFragment?.getEnableEditMode()?.value != true && return

        // Same reset as the edit-mode branch of onBackPressed: clear the select-all flag, uncheck
        // all items with loading kept, leave edit mode and zero the count.
        mViewModel?.isCheckedAll = false
        mViewModel?.selectAllFile(false)?.observe(this) { result ->
            updateDataList(result, false)
        }
        mViewModelFragment?.setEnableEditMode(false)
        mViewModel?.resetCheckCount()
    }

    fun showCreateFolderDialog() {
        // The new folder's path is the current path with the name appended after trimming control
        // characters and spaces; for current path "/a" and name " New " it becomes "/a/New", while
        // name keeps " New " untrimmed and a null openMode becomes FILE.
        val dialog = CreateFolderDialog.create("", { }) { fileName ->
            mViewModel?.also { vm ->
                val mItemSubListDto = HomeSubListDto(
                    // build final path
                    path         = Uri.parse(vm.currentPath)
                        .buildUpon()
                        .appendEncodedPath(fileName.trim { it <= ' ' })
                        .build()
                        .toString(),

                    // user-entered name
                    name         = fileName,

                    // default open mode
                    openMode     = vm.openMode ?: CommonFileOpenMode.FILE
                )

                // SUCCESS reloads and scrolls to the top so the new folder is visible; other
                // results map to dialogs the same way as in onActionResult.
                vm.createFolder(mItemSubListDto,context ?: MyApp.getAppContext())?.observe(this) { result ->
                    when (result) {
                        ResultType.SUCCESS -> {
                            reloadData()
                            scheduleSmoothScrollToTop()
                        }
                        ResultType.SAF_SD_CARD -> {
                            showAccessDialog(mViewModel?.currentPath)
                        }
                        ResultType.INVALID_NAME -> showDialogError(getStringRes(R.string.invalid_name))
                        ResultType.EXIST_FILE -> showDialogError(getStringRes(R.string.fileexist))
                        else -> {
                            showDialogError(getStringRes(R.string.unknown_error))
                        }
                    }
                }
            }
        }
        dialog.show(activity?.supportFragmentManager)
    }

    fun updateSelectedCount(count: Int) {
        // Runs on the main dispatcher inside the fragment's lifecycle scope, so the header and
        // button updates happen on the UI thread.
        lifecycleScope.launch(Dispatchers.Main) {
            val title = String.format(getStringRes(R.string.txt_selected_format), count)
            headerView?.setTitleEditMode(title)
            // 0 checked turns every action off, exactly 1 turns all on, and 2 or more (for example
            // 3) keep info off while share, properties and delete stay on.
            if (count < 1) {
                setInfoEnabled(false)
                setShareEnabled(false)
                setPropertiesActionEnabled(false)
                setDeleteEnabled(false)
            } else if (count == 1) {
                setInfoEnabled(true)
                setShareEnabled(true)
                setPropertiesActionEnabled(true)
                setDeleteEnabled(true)
            } else {
                setInfoEnabled(false)
                setShareEnabled(true)
                setPropertiesActionEnabled(true)
                setDeleteEnabled(true)
            }
        }
    }

    fun setupBottomActions() {
        setFirstBottomAction(R.drawable.bg_share, getStringRes(R.string.share))
        // Builds the same share intent as the shared-folder action in initObservers.
        setFirstBottomActionListener {
            mViewModel?.shareFile()?.observe(this) { result ->
                val shareResult = result.result as? Pair<String?, ArrayList<Uri>>
                if (shareResult?.second.isNullOrEmpty()) {
                    showDialogError(result.exception?.message)
                } else {
                    val i = Intent()
                    i.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    i.type = shareResult?.first
                    if (shareResult?.second?.size ?: 0 == 1) {
                        i.putExtra(Intent.EXTRA_STREAM, shareResult?.second?.first())
                        i.action = Intent.ACTION_SEND
                    } else {
                        i.action = Intent.ACTION_SEND_MULTIPLE
                        i.putParcelableArrayListExtra(Intent.EXTRA_STREAM, shareResult?.second)
                    }
                    activity?.startActivity(i)
                }
            }
        }
        setSecondBottomAction(R.drawable.bg_info, getStringRes(R.string.properties))
        // Properties log an analytics event only when at least one file is checked.
        setSecondBottomActionListener {
            val listFile = mViewModel?.getListCheckedFile() ?: arrayListOf()
            if (listFile.isEmpty()) {
                showDialogError(getStringRes(R.string.txt_no_file))
            } else {
                AnalyticsLogger.trackAllEvents(
                    MyApp.getAppContext(),
                    TrackingEventName.CLOUD,
                    "action_type" to "action",
                    "action_name" to "detail",
                    "open_state" to "success"
                )
                AboutFileDialog.newInstance(
                    getAdsScreenName(),
                    listFile
                ) { reloadData() }.show(activity?.supportFragmentManager)
            }
        }
        // Renames the currently checked file; "" is shown when the view model has no name for it.
        setOnRenameClick {
            activity?.supportFragmentManager?.let { fragmentManager ->
                RenameDialog.create(
                    mViewModel?.getCurrentCheckedFileName() ?: "",
                    { },
                    CloudRenameFileHandler(this)
                ).show(fragmentManager, null)
            }
        }
        setSortActionListener {
            // Sorts with the parent view model's current settings, falling back to SORT_MAX_TO_MIN
            // and SORT_BY_NAME.
            mViewModel?.sortNormal(
                true,
                mViewModelFragment?.currentSortType ?: HomeSortType.SORT_MAX_TO_MIN,
                mViewModelFragment?.currentSortBy ?: SortByType.SORT_BY_NAME
            )
        }
        // Confirms before moving the checked files to trash; DeleteCheckedFilesHandler runs only
        // on the delete button.
        setOnDeleteClick {
            activity?.supportFragmentManager?.let { fragmentManager ->
                ConfirmDeleteDialog.FACTORY.create(
                    getStringRes(R.string.delete),
                    getStringRes(R.string.move_file_to_trash),
                    CommonActionWithValue(getStringRes(com.ironsource.adqualitysdk.sdk.R.string.cancel)) { },
                    CommonActionWithValue(getStringRes(R.string.delete), DeleteCheckedFilesHandler(this))
                ).show(fragmentManager)
            }
        }
        setCustomFirstAction({
            // The checked list is taken before clearSelection, which unchecks everything, so the
            // restore still gets the selected files.
            val listFile = mViewModel?.getListCheckedFile() ?: arrayListOf()
            clearSelection()
            if (listFile.isEmpty()) {
                showDialogError(getStringRes(R.string.txt_no_file))
            } else {
                showBottomBar()
                mViewModel?.reStoreFile(activity, listFile)?.observe(this) { result ->
                    if (result.result == true) {
                        reloadData()
                        AnalyticsLogger.trackAllEvents(
                            MyApp.getAppContext(),
                            TrackingEventName.CLOUD,
                            "action_type" to "action",
                            "action_name" to "restore",
                            "open_state" to "success"
                        )
                        showDialogSuccess(getStringRes(R.string.text_restore_success))
                    } else {
                        AnalyticsLogger.trackAllEvents(
                            MyApp.getAppContext(),
                            TrackingEventName.CLOUD,
                            "action_type" to "action",
                            "action_name" to "restore",
                            "open_state" to "error"
                        )
                        showDialogError(getStringRes(R.string.cannot_restore_file))
                    }
                }
            }
        }, R.drawable.bg_move, R.string.text_restore)
        setCustomSecondAction({
            // As with restore, the list is captured before clearSelection and handed to
            // DeleteFilesAction for the confirmed delete.
            val listFile = mViewModel?.getListCheckedFile() ?: arrayListOf()
            clearSelection()
            activity?.supportFragmentManager?.let { fragmentManager ->
                ConfirmDialogs.create(
                    getStringRes(R.string.delete),
                    getStringRes(R.string.dialog_delete_disclaimer),
                    null,
                    CommonAction(getStringRes(com.ironsource.adqualitysdk.sdk.R.string.cancel)) { },
                    CommonAction(getStringRes(R.string.delete), DeleteFilesAction(this, listFile))
                ).show(fragmentManager)
            }
        }, R.drawable.bg_delete, R.string.delete)
        setMoreActionVisible(false)
    }

    fun showExtractMode(file: File) {
        (activity as? MainActivity)?.showPasteBar(R.string.extract, R.drawable.ic_extract_blue)
        (activity as? MainActivity)?.setPasteAction {
            // Paste target, progress layout and processing state are set before extraction starts;
            // onExtractResult hides the progress layout again.
            val destination = getPasteDestination()
            setProgressLayoutVisible(true)
            setProcessing(true)
            mViewModelFragment?.extrasFile(file, context ?: MyApp.getAppContext(), destination) { }
                ?.observe(this) { result ->
                    onExtractResult(result)
                }
        }
    }

    /**
     * Selection and loading are cleared before the result is handled; only the ResultType is used
     * and the Boolean is ignored.
     */
    fun onActionResult(result: Pair<ResultType, Boolean?>) {
        clearSelection()
        hideLoading()
        when (result.first) {
            ResultType.SUCCESS -> reloadData()
            ResultType.SAF_SD_CARD -> showAccessDialog(mViewModel?.currentPath)
            ResultType.INVALID_NAME -> showDialogError(getStringRes(R.string.invalid_name))
            ResultType.EXIST_FILE -> showDialogError(getStringRes(R.string.fileexist))
            else -> showDialogError(getStringRes(R.string.unknown_error))
        }
    }

    /**
     * Turning edit mode on hides the keyboard and shows the edit layouts, with the limited action
     * set when the folder is shared or trash.
     */
    fun onEditModeChanged(enable: Boolean) {
        if (enable) {
            UtilsApp.hideKeyboard(activity)
            val isTrash = mViewModel?.isTrashFolder() ?: false
            // share and trash folders show a reduced set of actions
            val limitedActions = (mViewModel?.isShareFolder() ?: false) || isTrash
            headerView?.setVisibleEditModeLayout(true)
            setVisibleEditModeLayout(true, limitedActions)
        } else {
            headerView?.setVisibleEditModeLayout(false)
            setVisibleEditModeLayout(false)
        }
    }

    fun toggleItemChecked(item: HomeSubListDto) {
        // The order matters: the flipped item is shown in the adapter only after edit mode is on,
        // and the view model then counts it.
        item.isChecked = !item.isChecked
        mViewModelFragment?.setEnableEditMode(true)
        mListAdapter?.updateChecked(item)
        mViewModel?.onClickCheckBox(item, false)
    }

    fun onExtractResult(result: ResultType) {
        when (result) {
            ResultType.SUCCESS -> {
                reloadData()
                Toast.makeText(context, getStringRes(R.string.text_decompression), Toast.LENGTH_SHORT).show()
            }
            ResultType.SAF_SD_CARD -> showAccessDialog(mViewModel?.currentPath)
            else -> Toast.makeText(context, getStringRes(R.string.unknown_error), Toast.LENGTH_SHORT).show()
        }
        // The progress layout is hidden for every result, including failures.
        setProgressLayoutVisible(false)
        // A CopyToFragment found under its class-name tag is told to reload and that extraction
        // happened.
        val copyFragment = activity?.supportFragmentManager
            ?.findFragmentByTag(CopyToFragment::class.java.name) as? CopyToFragment
        copyFragment?.setNeedReload(true)
        copyFragment?.setExtracted(true)
        if (copyFragment != null) {
            // The extend path is "" when this screen is at the root and the current path
            // otherwise; for root "/r" and current "/r/x" it is "/r/x".
            val extendPath = if (mViewModel?.mRootPath == mViewModel?.currentPath) {
                ""
            } else {
                mViewModel?.currentPath ?: ""
            }
            copyFragment.setExtendPath(extendPath)
        }
        // Posted to the view's queue so the back-stack pop runs after this result handler has
        // finished; without a CopyToFragment it pops to the DetailFragment tag.
        view?.post {
            popBackStack(copyFragment?.getBackTag() ?: DetailFragment::class.java.name)
        }
    }

    fun updateFavorites(list: List<HomeSubListDto>) {
        mListAdapter?.updateFavorites(list)
    }

    fun refreshOnResume() {
        // Edit mode is checked before firstShow, so a first resume during edit mode leaves
        // firstShow true and the next resume is the one skipped.
        if (mViewModelFragment?.getEnableEditMode()?.value == true) return
        // the first resume follows the initial load, so it is skipped
        if (firstShow) {
            firstShow = false
            return
        }
        // Posted to the list so the reload starts after the resume pass completes.
        mBinding?.recyclerView?.post { reloadData() }
    }

    open fun reloadData() {
        // clearSelection does nothing outside edit mode; inside it, reloading also drops the
        // selection.
        clearSelection()
        showBottomBar()
        mViewModel?.getListFileData(context)
    }

    fun scheduleScrollToTop() {
        try {
            // Posts and then waits 100 ms more before jumping to the first row; the try only
            // guards scheduling, not the scroll itself.
            mBinding?.recyclerView?.post {
                mBinding?.recyclerView?.postDelayed({
                    mBinding?.recyclerView?.scrollToPosition(0)
                }, 100L)
            }
        } catch (e: Exception) {
            LoggerUtil.e(e.stackTraceToString())
        }
    }

    override fun onDestroy() {
        val currentTimeMillis = System.currentTimeMillis()
        // Duration is reported in milliseconds as a string, for example "5000" for five seconds on
        // screen.
        AnalyticsLogger.trackAllEvents(
            context,
            TrackingEventName.CLOUD,
            "action_type" to "end",
            "duration" to (currentTimeMillis - screenStartTime).toString()
        )
        super.onDestroy()
        pastJob?.cancel()
    }

    override fun onDestroyView() {
        // Outside copy mode the activity's paste action is cleared, so it stops calling into a
        // fragment whose view is gone.
        if (!isCopyMode) {
            (activity as? MainActivity)?.setPasteAction(null)
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs after the base resume so any reload uses an attached view.
        refreshOnResume()
    }

    /**
     * Leaving search restores the header, hides loading and scrolls to the top, but does not
     * reload the list.
     */
    open fun onSearchModeChanged(enabled: Boolean) {
        if (enabled) {
            setHeaderVisible(false)
        } else {
            hideLoading()
            setHeaderVisible(true)
            headerView?.setSearchMode(false)
            scheduleScrollToTop()
        }
    }

    fun scheduleSmoothScrollToTop() {
        try {
            mBinding?.recyclerView?.post {
                mBinding?.recyclerView?.smoothScrollToPosition(0)
            }
        } catch (e: Exception) {
            LoggerUtil.e(e.stackTraceToString())
        }
    }

    fun updateDataList(result: Pair<ArrayList<HomeSubListDto>, ResultType>, dismissLoading: Boolean = true) {
        // UPDATE_ALL_PAYLOAD only sets every checkbox from isCheckedAll and returns before loading
        // is touched or data is replaced.
        if (result.second == ResultType.UPDATE_ALL_PAYLOAD) {
            mListAdapter?.setAllChecked(mViewModel?.isCheckedAll ?: false)
            return
        }
        if (dismissLoading) {
            hideLoading()
        }
        // Any other non-success result leaves the current list on screen.
        if (result.second != ResultType.SUCCESS) {
            return
        }
        // The view cache is sized to the item count, so with 40 items up to 40 row views are kept.
        mBinding?.recyclerView?.setItemViewCacheSize(result.first.size)
        mListAdapter?.updateData(result.first)
        if (result.first.isEmpty()) {
            setOverlayVisible(true)
        } else {
            setOverlayVisible(false)
        }
        // Observers this fragment owns on the previous favorites LiveData are removed first, so
        // repeated loads do not stack favorite observers.
        favoritesSource?.removeObservers(this)
        val favoritesData = mViewModel?.allFavoriteLiveData
        favoritesSource = favoritesData
        favoritesData?.observe(this) { favorites ->
            mViewModel?.getAllFavoriteFile(favorites)?.observe(this) {
                updateFavorites(it)
            }
        }
    }

    open fun onSearchResult(data: Pair<ArrayList<HomeSubListDto>, ResultType>) {
        // Results that arrive after search mode has ended are dropped.
        if (mViewModel?.enableSearchMode?.value != true) {
            return
        }
        // Unlike updateDataList, loading is hidden for every result here, and the favorites are
        // not refreshed.
        hideLoading()
        if (data.second == ResultType.UPDATE_ALL_PAYLOAD) {
            mListAdapter?.setAllChecked(mViewModel?.isCheckedAll ?: false)
            return
        }
        if (data.second != ResultType.SUCCESS) {
            return
        }
        mBinding?.recyclerView?.setItemViewCacheSize(data.first.size)
        mListAdapter?.updateData(data.first)
        // Each successful search result scrolls back to the first row.
        scheduleScrollToTop()
        if (data.first.isEmpty()) {
            setOverlayVisible(true)
        } else {
            setOverlayVisible(false)
        }
    }

    fun onPathsLoaded(list: ArrayList<HeaderDto>) {
        // The breadcrumb is updated before the list is refreshed and the view scrolls to the end.
        setHeaderData(list)
        refreshListData()
        scheduleScrollToEnd()
    }

    fun onUpdatePaste(value: String) {
        // Paste updates are only logged.
        LoggerUtil.d("jdoe:$value")
    }

    companion object {
        /**
         * Every key written here is read back by the fragment: the path by initObservers and
         * initViews, tile as the header title, root breadcrumb label and current name, and a
         * non-blank extendPath switches on copy mode; backTag may be null.
         */
        fun newInstance(
            path: String,
            tile: String,
            extendPath: String = "",
            tag: String,
            backTag: String? = null,
            accountEmail: String
        ): CloudDetailFragment {
            return CloudDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("DETAIL+KEY_PATH", path)
                    putString("DETAIL_KEY_TITLE", tile)
                    putString("KEY_EXTEND_PATH", extendPath)
                    putString("KEY_CURRENT_TAG", tag)
                    putString("KEY_BACK_TAG", backTag)
                    putString("KEY_ACCOUNT_EMAIL", accountEmail)
                }
            }
        }
    }
}
