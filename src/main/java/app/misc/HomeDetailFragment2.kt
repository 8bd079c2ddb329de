/*
 * Shows the duplicate files found by the analyze feature for one AnalyzeType and lets the user
 * select, share, copy, move, rename, delete, compress, extract and bookmark them.
 * HomeDetailFragment2 reads its path, title and type from its arguments, loads duplicates through
 * HomeAnalyzeViewModel and passes them to DetailAnalyzeViewModel, then renders that view model's
 * LiveData into a DetailAdapter. A long click enters edit mode, and the checked count drives the
 * header title and which footer buttons are enabled. Paste, extract and compress are armed as
 * MainActivity's dismiss action. They report back through the handle*Result methods, which reload
 * the data, flag any CopyToFragment on the stack for refresh and pop back.
 */
package app.misc

import app.misc.DetailAdapter.ItemCallback
import android.content.Intent
import android.net.Uri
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
import com.welnoren.file.explorer.common_file.file_operations.filesystem.CommonFileOpenMode
import com.welnoren.file.explorer.manager.MainActivity
import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.model.ActionMoreType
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * Open so subclasses can override reloadAnalyzeData, handleCompressResult and onSearchModeChanged.
 * Views and view models are created in initObservers, so every member below reaches them through
 * safe calls and does nothing while they are null.
 */
open class HomeDetailFragment2 : BaseFileFragment<HomeDetailFragmentBinding>() {
    /**
     * Set in initObservers and attached to the RecyclerView there. It stays null until then, so
     * earlier calls through it are silently skipped.
     */
    var listAdapter3: DetailAdapter? = null
    /**
     * Either the instance owned by HomeAnalyzeFragment, so both screens share loaded results, or a
     * fragment-scoped fallback.
     */
    var homeAnalyzeViewModel: HomeAnalyzeViewModel? = null

    var detailViewModel: DetailAnalyzeViewModel? = null
    /**
     * True from the start of reloadAnalyzeData until its duplicate data emits. While it is set,
     * the hidePanels override returns early.
     */
    var isBusy = false
    /**
     * Set only by reloadAnalyzeData. onBackPressed checks it: if no reload happened on this
     * screen, the destroy-view action is dropped before leaving.
     */
    var isDataReady = false
    /**
     * Chooses footer visibility in initViews and the initial layout manager in initObservers. It
     * defaults to TYPE_NORMAL, which gives a list layout.
     */
    var screenType: DetailScreenType = DetailScreenType.TYPE_NORMAL
    /**
     * The favourites LiveData currently observed, kept so updateFileList can detach its observers
     * before it subscribes to a fresh one.
     */
    private var favoritesSource: LiveData<*>? = null


    /**
     * Called from onResume. A resume while items are being selected must not reload, because
     * reloadAnalyzeData clears the selection.
     */
    fun refreshOnResume() {
        if (detailViewModel?.getEnableEditMode()?.value == true) return

        // The first resume follows initObservers, which already started a load, so it only clears
        // the flag. Every later resume (returning from another screen or app) reloads.
        if (isFirstResume) {
            isFirstResume = false
            return
        }

        // Posted to the RecyclerView's queue so the reload runs after the current layout pass
        // instead of inside onResume.
        mBinding?.recyclerView?.post { reloadAnalyzeData() }
    }

    /**
     * Observes checkedCount. Both the title and the button states are set on the main dispatcher,
     * because they touch views.
     */
    fun updateSelectionTitle(checkedCount: Int) {
        lifecycleScope.launch(Dispatchers.Main) {
            val title = String.format(getStringRes(R.string.txt_selected_format), checkedCount)
            headerView?.setTitleEditMode(title)
            // Count rules, checked in order: below 1 disables all five buttons, exactly 1 enables
            // all of them, above 10 leaves only delete and share, and 2 to 10 enables everything
            // except home. For example, 5 checked gives operations, info, delete and share enabled
            // and home disabled, while 11 checked gives only delete and share.
            when {
                checkedCount < 1 -> {
                    setHomeEnabled(false)
                    setOperationsEnabled(false)
                    setInfoEnabled(false)
                    setDeleteEnabled(false)
                    setShareEnabled(false)
                }

                checkedCount == 1 -> {
                    setHomeEnabled(true)
                    setOperationsEnabled(true)
                    setInfoEnabled(true)
                    setDeleteEnabled(true)
                    setShareEnabled(true)
                }

                checkedCount > 10 -> {
                    setHomeEnabled(false)
                    setOperationsEnabled(false)
                    setInfoEnabled(false)
                    setDeleteEnabled(true)
                    setShareEnabled(true)
                }

                else -> {
                    setHomeEnabled(false)
                    setOperationsEnabled(true)
                    setInfoEnabled(true)
                    setDeleteEnabled(true)
                    setShareEnabled(true)
                }
            }
        }
    }

    /**
     * Receives the LiveData result of pasteFile. mIsMoveFile picks whether the end event is logged
     * as a move or a copy. Every branch then runs the same cleanup and pops back.
     */
    fun handlePasteResult(result: Pair<ResultType, Boolean>) {
        when (result.first) {
            ResultType.SUCCESS -> {
                AnalyticsLogger.trackAllEvents(
                    context,
                    if (detailViewModel?.mIsMoveFile == true) TrackingEventName.MOVE_FILE else TrackingEventName.COPY_FILE,
                    "from" to getAdsScreenName(),
                    "action_type" to "end",
                    "action_name" to "success",
                )
                // Reloads before showing the toast so the list reflects the pasted files. The
                // toast text is the copy-complete string, even for a move.
                reloadAnalyzeData()
                Toast.makeText(context, getStringRes(R.string.copy_complete), Toast.LENGTH_SHORT).show()
            }
            ResultType.SAF_SD_CARD -> {
                AnalyticsLogger.trackAllEvents(
                    context,
                    if (detailViewModel?.mIsMoveFile == true) TrackingEventName.MOVE_FILE else TrackingEventName.COPY_FILE,
                    "from" to getAdsScreenName(),
                    "action_type" to "end",
                    "action_name" to "error",
                )
                // SAF_SD_CARD means the target needs storage-access permission, so the access
                // dialog is opened for the current folder instead of showing an error.
                showAccessDialog(detailViewModel?.currentPath)
            }
            else -> {
                AnalyticsLogger.trackAllEvents(
                    context,
                    if (detailViewModel?.mIsMoveFile == true) TrackingEventName.MOVE_FILE else TrackingEventName.COPY_FILE,
                    "from" to getAdsScreenName(),
                    "action_type" to "end",
                    "action_name" to "error",
                )
                // EXIST_FILE: the conflict choice skipped every file, which is no failure.
                if (result.first != ResultType.EXIST_FILE) Toast.makeText(context, getStringRes(R.string.unknown_error), Toast.LENGTH_SHORT).show()
            }
        }
        // Cleanup shared by all outcomes. Any CopyToFragment still on the stack, found by its
        // class-name tag, is told to reload and refresh storage.
        hideLoading()
        val copyTo = activity?.supportFragmentManager
            ?.findFragmentByTag(CopyToFragment::class.java.name) as? CopyToFragment
        copyTo?.setNeedReload(true)
        copyTo?.setNeedRefreshStorage(true)
        if (copyTo != null) {
            // The start path is the current folder only when it differs from the root, and the
            // empty string otherwise. For example, root /a with current /a/b gives /a/b, while
            // current /a gives the empty string.
            copyTo.setStartPath(
                if (detailViewModel?.mRootPath != detailViewModel?.currentPath) {
                    detailViewModel?.currentPath ?: ""
                } else {
                    ""
                },
            )
        }
        // Pops to the CopyToFragment's own back-stack tag, or to DetailFragment's class name when
        // none was found. Here the pop runs at once, while the decompress and compress handlers
        // post it to the view.
        popBackStack(copyTo?.getBackStackTag() ?: DetailFragment::class.java.name)
    }

    /**
     * Result of extrasFile, started from extractArchive's dismiss action. It follows the same
     * branches and CopyToFragment refresh as handlePasteResult, with no analytics.
     */
    fun handleDecompressResult(result: ResultType) {
        when (result) {
            ResultType.SUCCESS -> {
                reloadAnalyzeData()
                Toast.makeText(context, getStringRes(R.string.text_decompression), Toast.LENGTH_SHORT).show()
            }
            ResultType.SAF_SD_CARD -> {
                showAccessDialog(detailViewModel?.currentPath)
            }
            else -> {
                Toast.makeText(context, getStringRes(R.string.unknown_error), Toast.LENGTH_SHORT).show()
            }
        }
        hideLoading()
        val copyTo = activity?.supportFragmentManager
            ?.findFragmentByTag(CopyToFragment::class.java.name) as? CopyToFragment
        copyTo?.setNeedReload(true)
        copyTo?.setNeedRefreshStorage(true)
        if (copyTo != null) {
            copyTo.setStartPath(
                if (detailViewModel?.mRootPath != detailViewModel?.currentPath) {
                    detailViewModel?.currentPath ?: ""
                } else {
                    ""
                },
            )
        }
        // The pop is posted to the fragment's view, so it waits for the current frame. If the view
        // is already gone, view is null and no pop happens.
        view?.post {
            popBackStack(copyTo?.getBackStackTag() ?: DetailFragment::class.java.name)
        }
    }

    /**
     * The favourites arrive from a LiveData chain set up in updateFileList. The adapter update is
     * posted so it runs on the RecyclerView's thread after pending layout.
     */
    fun postFavoriteList(list: List<HomeSubListDto>) {
        mBinding?.recyclerView?.post {
            listAdapter3?.updateFavorites(list)
        }
    }

    /**
     * Result of compressFileWithConflict: the first element is the archive path and the second the
     * outcome. Only SUCCESS shows the path and reloads; any other value shows the generic error
     * dialog.
     */
    open fun handleCompressResult(type: Pair<String, ResultType>) {
        hideLoading()
        setMainToolbarVisible(false)
        if (type.second == ResultType.SUCCESS) {
            showDialogSuccess(
                getStringRes(R.string.txt_zip_success) + " " + getStringRes(R.string.path) + ":" + type.first.toString(),
            )
            reloadAnalyzeData()
        } else {
            showDialogError(getStringRes(R.string.unknown_error))
        }
        hidePanels()
        val copyTo = activity?.supportFragmentManager
            ?.findFragmentByTag(CopyToFragment::class.java.name) as? CopyToFragment
        copyTo?.setNeedReload(true)
        copyTo?.setNeedRefreshStorage(true)
        if (copyTo != null) {
            copyTo.setStartPath(
                if (detailViewModel?.mRootPath != detailViewModel?.currentPath) {
                    detailViewModel?.currentPath ?: ""
                } else {
                    ""
                },
            )
        }
        view?.post {
            popBackStack(copyTo?.getBackStackTag() ?: DetailFragment::class.java.name)
        }
    }

    /**
     * Called from the adapter's long click with a deep copy. It flips the item's checked flag,
     * switches on edit mode and pushes the toggled item to both the adapter and the view model.
     * Calling it twice on the same item therefore unchecks it.
     */
    fun submitListDataItem(item: HomeSubListDto) {
        val index = item.isChecked
        item.isChecked = !index
        detailViewModel?.setEnableEditMode(true)
        listAdapter3?.updateItem(item)
        detailViewModel?.onClickCheckBox(item, false)
    }

    /**
     * Panels stay shown while a reload is in flight. Without this guard, the hidePanels calls made
     * by updateFileList during clearSelection would close them before the new data arrives.
     */
    override fun hidePanels() {
        if (isBusy) return
        super.hidePanels()
    }

    /**
     * Builds the entries for the More dialog from the current selection. The six actions are
     * listed first, then removed or relabelled according to the checked count, the checked file's
     * type and its favourite state. The lambdas read detailViewModel when tapped, not when built.
     */
    fun buildMoreActions(): ArrayList<MoreAppDto> {
        val list: ArrayList<MoreAppDto> = arrayListOf(
            MoreAppDto(
                id = 0,
                type = ActionMoreType.ACTION_SHARE,
                label = getStringRes(R.string.share),
                icon = R.drawable.ic_more_share,
                action = {
                    detailViewModel?.shareFile()?.observe(this) { result ->
                        @Suppress("UNCHECKED_CAST")
                        val shareData = result.result as Pair<String, ArrayList<Uri>>?
                        if (shareData?.second.isNullOrEmpty()) {
                            // An empty or missing URI list is reported with the exception carried
                            // in the result; if that is null too, showDialogError receives null.
                            val e = result.exception
                            showDialogError(e?.message)
                            return@observe
                        }

                        // The first element of the pair becomes the intent's MIME type. The
                        // read-permission flag lets the receiving app open the content URIs.
                        val intent = Intent().apply {
                            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                            type = shareData?.first
                        }
                        // One URI goes out as ACTION_SEND with a single EXTRA_STREAM. Two or more
                        // go out as ACTION_SEND_MULTIPLE with the whole list, because that action
                        // expects an ArrayList extra.
                        if ((shareData?.second?.size ?: 0) == 1) {
                            val fileUri = shareData?.second?.first()
                            intent.putExtra(Intent.EXTRA_STREAM, fileUri)
                            intent.action = Intent.ACTION_SEND
                        } else {
                            intent.action = Intent.ACTION_SEND_MULTIPLE
                            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, shareData?.second)
                        }
                        activity?.startActivity(
                            intent,
                        )
                    }
                }
            ),
            MoreAppDto(
                id = 1,
                type = ActionMoreType.ACTION_FAVORITE,
                label = getStringRes(R.string.add_to_bookmarks),
                icon = R.drawable.ic_more_add_favorite,
                action = {
                    AnalyticsLogger.trackAllEvents(context,TrackingEventName.FAVORITE
                    ,"from" to getAdsScreenName(), "format" to UtilsApp.getFileType(detailViewModel?.currentCheckedFile?.fileType?:0),"action_name" to "add")

                    detailViewModel?.saveListFavoriteFile()?.observe(this) {
                        // This path also clears the selection, then toasts success or failure.
                        showFavoriteAddResult(it)
                    }
                }
            ),
            MoreAppDto(
                id = 2,
                type = ActionMoreType.ACTION_ABOUT,
                label = getStringRes(R.string.properties),
                icon = R.drawable.ic_more_about,
                action = {
                    val files = detailViewModel?.listCheckedFile ?: arrayListOf()
                    if (files.isEmpty()) {
                        // Properties needs at least one checked file. With none, an error dialog
                        // is shown instead of AboutFileDialog.
                        showDialogError(getStringRes(R.string.txt_no_file))
                    } else {
                        val dialog = AboutFileDialog.newInstance(
                            getAdsScreenName(),
                            files,
                            OpenParentFolderListener(this),
                        )
                        dialog.show(activity?.supportFragmentManager)
                    }
                }
            ),
            MoreAppDto(
                id = 3,
                type = ActionMoreType.ACTION_OPEN_WITH,
                label = getStringRes(R.string.open_with),
                icon = R.drawable.ic_more_open_with,
                action = {
                    detailViewModel?.currentCheckedFile?.let {
                        // Runs only when hosted by MainActivity. Any exception from openFile
                        // shows an error toast.
                        if (activity is MainActivity) {
                            try {
                                openFile(it, false)
                            } catch (_: Exception) {
                                Toast.makeText(context, getStringRes(R.string.unknown_error), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            ),
            MoreAppDto(
                id = 4,
                type = ActionMoreType.ACTION_OPEN_AS,
                label = getStringRes(R.string.open_as),
                icon = R.drawable.ic_more_open_as,
                action = {
                    detailViewModel?.currentCheckedFile?.let {
                        // Opens through FileUtilsKotlin.openWith only when hosted by MainActivity.
                        // The success event is logged only if openWith returns without throwing.
                        val mainActivity = activity as? MainActivity
                        mainActivity?.let { activity ->
                            try {
                                FileUtilsKotlin.openWith(
                                    File(it.path),
                                    activity,
                                    false,
                                )
                                AnalyticsLogger.trackAllEvents(MyApp.context(),TrackingEventName.OPEN_FILE_AS
                                ,"from" to getAdsScreenName(), "format" to UtilsApp.getFileType(it.fileType),"action_name" to "success")
                            } catch (_: Exception) {
                                Toast.makeText(context, getStringRes(R.string.unknown_error), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            ),
            MoreAppDto(
                id = 5,
                type = ActionMoreType.ACTION_COMPRESS,
                label = getStringRes(R.string.compress),
                icon = R.drawable.ic_more_compress,
                action = {
                    showCompressDialog()

                    val dialog = CopyToFragment.newInstance(
                        detailViewModel?.currentPath,
                        null,
                    )
                    pushScreenWithAnimate(dialog, CopyToFragment::class.java.name)
                }
            ),
        )

        // Filtering by selection. With more than one file checked, the open actions and favourite
        // are removed, leaving share, properties and compress. With a single checked directory,
        // only the open actions go, leaving share, favourite, properties and compress.
        val size = detailViewModel?.checkedCount?.value ?: 0
        val file = detailViewModel?.currentCheckedFile
        if (size > 1) {
            list.removeAll(
                list.filter {
                    it.type == ActionMoreType.ACTION_OPEN_AS ||
                        it.type == ActionMoreType.ACTION_OPEN_WITH ||
                        it.type == ActionMoreType.ACTION_OPEN_FILE_LOCATION ||
                        it.type == ActionMoreType.ACTION_FAVORITE
                },
            )
        } else if (file != null && file.isDirectory) {
            list.removeAll(
                list.filter {
                    it.type == ActionMoreType.ACTION_OPEN_AS ||
                        it.type == ActionMoreType.ACTION_OPEN_WITH ||
                        it.type == ActionMoreType.ACTION_OPEN_FILE_LOCATION
                },
            )
        }

        // For a file already in favourites, the favourite entry is turned into a remove action.
        // After the multi-select filter there is no favourite entry left, so firstOrNull returns
        // null and nothing changes.
        if (file != null && file.isFavorite) {
            list.firstOrNull { it.type == ActionMoreType.ACTION_FAVORITE }?.let {
                it.label = getStringRes(R.string.text_remove_favorite)
                it.icon = R.drawable.ic_remove_favorite
                it.action = {
                    detailViewModel?.deleteFavoriteFile(file.path)
                    AnalyticsLogger.trackAllEvents(context,TrackingEventName.FAVORITE
                    ,"from" to getAdsScreenName(), "format" to UtilsApp.getFileType(file.fileType),"action_name" to "remove")
                    Toast.makeText(context, getStringRes(R.string.text_favorite_remove_done), Toast.LENGTH_SHORT).show()
                    clearSelection()
                }
            }
        }
        return list
    }

    /**
     * The checked files are read into files before clearSelection runs, so the zip dialog is given
     * the selection as it stood. The dialog is created only when MainActivity invokes the dismiss
     * action registered here, not at once.
     */
    fun showCompressDialog() {
        (activity as? MainActivity)?.updateTitleAndIcon(R.string.compress, R.drawable.ic_extract_blue)
        val files = detailViewModel?.listCheckedFile ?: arrayListOf()
        clearSelection()
        (this.getActivity() as? MainActivity)?.setDismissAction {
            CreateZipDialog.factory.create(
                "",
                NoOpActionCompress,
                CompressFileCallback(this, files),
            ).show(activity?.supportFragmentManager)
        }
    }

    /**
     * Clears MainActivity's dismiss action, which captures this fragment, before the view goes
     * away, so it cannot fire against a destroyed view.
     */
    override fun onDestroyView() {
        (activity as? MainActivity)?.setDismissAction(null)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        refreshOnResume()
    }

    /**
     * Only arms the extraction. The actual extrasFile call runs inside the dismiss action and
     * targets the folder current at that moment, with progress routed through
     * ProgressUpdateCallback.
     */
    fun extractArchive(it: File) {
        (activity as? MainActivity)?.updateTitleAndIcon(R.string.extract, R.drawable.ic_extract_blue)
        (activity as? MainActivity)?.setDismissAction {
            val currentPath = getCurrentPath()
            hideActionBar()
            setMainToolbarVisible(true)
            detailViewModel?.extrasFile(it, context ?: MyApp.context(), currentPath, ProgressUpdateCallback(this))?.observe(this) {
                handleDecompressResult(it)
            }
        }
    }

    /**
     * The actual work runs later, in MainActivity's dismiss action. It shows a progress dialog,
     * logs the start event and pastes the buffered files into the folder current at that moment.
     */
    fun pasteFiles() {
        (activity as? MainActivity)?.updateTitleAndIcon(R.string.text_paste, R.drawable.ic_paste_24)
        (activity as? MainActivity)?.setDismissAction {
            ProgressDialog.companion.create(ProgressCallback(this)).show(activity?.supportFragmentManager)
            try {
                // Analytics failures are swallowed so they cannot stop the paste that follows.
                AnalyticsLogger.trackAllEvents(context,if (detailViewModel?.mIsMoveFile == true) TrackingEventName.MOVE_FILE else TrackingEventName.COPY_FILE
                ,"from" to getAdsScreenName(),"action_type" to "action", "format" to "multi")
            } catch (_: Exception) {
            }
            detailViewModel?.pasteFile(activity, getCurrentPath(), PasteDoneCallback)
                ?.observe(this) {
                    handlePasteResult(it)
                }
        }
    }

    /**
     * Observes the edit-mode LiveData and switches both the header and the fragment's layout. The
     * keyboard is hidden only when entering edit mode.
     */
    fun setEditModeVisible(isEdit: Boolean) {
        if (isEdit) {
            UtilsApp.hideKeyboard(activity)
            headerView?.setVisibleEditModeLayout(true)
            setVisibleEditModeLayout(true)
        } else {
            headerView?.setVisibleEditModeLayout(false)
            setVisibleEditModeLayout(false)
        }
    }

    /**
     * Leaves edit mode in four steps: it clears the select-all flag, unchecks every item (feeding
     * the result back through updateFileList), turns edit mode off and resets the count. The reset
     * makes checkedCount emit again, so updateSelectionTitle refreshes the buttons.
     */
    fun clearSelection() {
        detailViewModel?.isCheckedAll = false
        detailViewModel?.selectAllFile(false)?.observe(this) {
            updateFileList(it)
        }
        detailViewModel?.setEnableEditMode(false)
        detailViewModel?.resetCheckCount()
    }

    /**
     * Receives the breadcrumb list from calculatePath, then scrolls the path header to its end so
     * the deepest folder is visible.
     */
    fun updateHeaderItems(list: ArrayList<HeaderDto>) {
        setHeaderData(list)
        refreshListData()
        scheduleScrollToEnd()
    }

    /**
     * Observes updatePaste and only writes the value to the debug log.
     */
    fun logUpdatePaste(value: String) {
        LoggerUtil.d("dev:$value")
    }

    /**
     * Entering search hides the footer. Leaving it restores the footer, turns off the header's
     * search UI and scrolls the list back to the top.
     */
    open fun onSearchModeChanged(isSearchMode: Boolean) {
        if (isSearchMode) {
            setFooterVisible(false)
        } else {
            hidePanels()
            setFooterVisible(true)
            headerView?.setSearchMode(false)
            scheduleScrollToTop()
        }
    }

    /**
     * Handles three outcomes. UPDATE_ALL_PAYLOAD only redraws the check boxes from isCheckedAll,
     * without replacing the data. Any other non-SUCCESS result is ignored. SUCCESS replaces the
     * list and re-subscribes to favourites.
     */
    fun updateFileList(items: Pair<ArrayList<HomeSubListDto>, ResultType>) {
        hidePanels()
        if (items.second == ResultType.UPDATE_ALL_PAYLOAD) {
            listAdapter3?.updateCheckAll(detailViewModel?.isCheckedAll ?: false)
            return
        }

        if (items.second != ResultType.SUCCESS) return
        // The view cache is sized to the item count, so every row can stay cached. For example, 40
        // items gives a cache of 40.
        mBinding?.recyclerView?.setItemViewCacheSize(items.first.size)
        listAdapter3?.updateData(items.first)
        hidePanels()
        // The overlay is shown exactly when the new list is empty.
        setOverlayVisible(items.first.isEmpty())
        // Observers from the previous update are removed first; otherwise each update would add
        // one more favourites observer.
        favoritesSource?.removeObservers(this)
        val favoritesData = detailViewModel?.getAllFavoriteLiveData()
        favoritesSource = favoritesData
        // Each favourites emission asks the view model to resolve the favourite files and posts
        // them to the adapter.
        favoritesData?.observe(this) {
            detailViewModel?.getAllFavoriteFile(it)?.observe(this) {
                postFavoriteList(it)
            }
        }
    }

    /**
     * Sets up the header actions, the sort icon and the ads placement. The footer is first shown
     * or hidden by screenType, and the last lines then hide both the list and the footer.
     */
    override fun initViews() {
        showBottomBar()
        if (screenType == DetailScreenType.TYPE_NORMAL) {
            setFooterVisible(true)
        } else {
            setFooterVisible(false)
        }

        headerView?.let {
            arguments?.getString("DETAIL_KEY_TITLE")?.let { it1 ->
                it.setTitle(it1)
            }
            it.setLeftAction(
                CommonAction(null, {
                    onBackPressed()
                }),
            )
            it.setSecondButtonAction(
                CommonAction(null, {
                    clearSelection()
                }),
            )
            it.setLeftAction(
                CommonAction(null, {
                    onBackPressed()
                }),
            )
            it.setRightButtonAction(
                CommonAction(null, {
                    // Toggles select-all: a null or false flag becomes true, true becomes false.
                    // The new selection is applied through updateFileList, and the icon shows the
                    // new state.
                    detailViewModel?.isCheckedAll = detailViewModel?.isCheckedAll != true
                    detailViewModel?.selectAllFile(detailViewModel?.isCheckedAll ?: false)?.observe(this) {
                        updateFileList(it)
                    }
                    if (detailViewModel?.isCheckedAll == true) {
                        it.setSelectAllIcon(R.drawable.ic_check_all_checked)
                    } else {
                        it.setSelectAllIcon(R.drawable.ic_check_all_black)
                    }
                }),
            )
            it.setThirdButtonAction(
                CommonAction(null, {
                    onBackPressed()
                }),
            )
            it.setFragmentView(view)
        }

        // The stored sort defaults to 1. Only a value equal to SORT_MAX_TO_MIN's value shows the
        // max-to-min icon; every other value, including the default unless it matches, shows
        // min-to-max.
        val sort = CommonSharedPreferences.getInstance().getInt(
            "PRE_KEY_SORT_TYPE",
            1,
        )
        updateSortIcon(
            if (sort != HomeSortType.SORT_MAX_TO_MIN.value) {
                HomeSortType.SORT_MIN_TO_MAX
            } else {
                HomeSortType.SORT_MAX_TO_MIN
            },
        )
        // This key must match the one written in newInstance. A missing path becomes the empty
        // string, so the placement is then "fm_analyze_detail_".
        val path = arguments?.getString("DETAIL+KEY_PATH", "") ?: ""
        // The placement joins the screen name and the path with an underscore. For example, path
        // /sdcard/Download gives fm_analyze_detail_/sdcard/Download.
        setAdsPlacement("${getAdsScreenName()}_$path")
        loadBannerAds(getAdsScreenName())
        setListVisible(false)
        setFooterVisible(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.home_detail_fragment
    }

    /**
     * Intentionally left empty; data loading starts from initObservers instead.
     */
    override fun initData() {
    }

    override fun getAdsScreenName(): String {
        return "fm_analyze_detail"
    }

    override fun getAdsContainer(): View? {
        return mBinding?.adsBanner
    }

    override fun initListeners() {
        // The tag of the first HomeDetailFragment2 in the activity's fragment list, falling back
        // to the class name. Choosing the root in the path header pops back to that entry.
        val tagName = activity?.supportFragmentManager?.fragments?.find { it is HomeDetailFragment2 }?.tag
            ?: HomeDetailFragment2::class.java.name
        showPathHeader()
        // Flips between a one-column list and a three-column grid. The RecyclerView, the base
        // layout state, the adapter and the view model's viewType are all kept in step.
        setOnChangeLayoutClick {
            val layoutType = if (detailViewModel?.viewType == HomeDetailLayoutType.LIST_LAYOUT) {
                mBinding?.recyclerView?.layoutManager = GridLayoutManager(context, 3)
                HomeDetailLayoutType.GRID_LAYOUT
            } else {
                mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
                HomeDetailLayoutType.LIST_LAYOUT
            }
            setLayoutType(layoutType)
            listAdapter3?.setLayoutType(layoutType)
            detailViewModel?.viewType = layoutType
        }
        setOnPathSelectedListener {
            UtilsApp.hideKeyboard(activity)
            if (detailViewModel?.getEnableEditMode()?.value == true) return@setOnPathSelectedListener
            if (detailViewModel?.currentPath == it) return@setOnPathSelectedListener
            if (detailViewModel?.mRootPath == it) {
                popBackStack(tagName)
            } else if (it == "/*/") {
                activity?.supportFragmentManager?.popBackStackImmediate(null, 1)
            } else {
                popBackStack(HomeDetailFragment2::class.java.name + it)
            }
        }
        setupMoreActions()
        (activity as? MainActivity)?.setSecondaryAction {
            showCreateFolderDialog()
        }
    }

    /**
     * The confirmed name is trimmed of characters up to the space character only when building the
     * path. The name field keeps it as typed: " New " in /a gives path /a/New and name " New ".
     */
    fun showCreateFolderDialog() {
        CreateFolderDialog.create("", NoOpAction) { fileName ->
            detailViewModel?.let { vm ->
                val openMode = detailViewModel?.openMode ?: CommonFileOpenMode.FILE
                val dto = HomeSubListDto(
                    path = File(detailViewModel?.currentPath, fileName.trim { it <= ' ' }).path,
                    name = fileName,
                    openMode = openMode,
                )
                // A new folder triggers a reload and then a smooth scroll to the top. Each failure
                // type maps to its own error dialog, and SAF_SD_CARD asks for storage access.
                vm.createFolder(dto, context ?: MyApp.context())?.observe(this@HomeDetailFragment2) { result ->
                    when (result) {
                        ResultType.SUCCESS -> {
                            reloadAnalyzeData()
                            scheduleSmoothScrollToTop()
                        }
                        ResultType.SAF_SD_CARD -> {
                            showAccessDialog(detailViewModel?.currentPath)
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
     * Checks run in order: MainActivity's own back handling, then leaving edit mode, then leaving
     * search mode. Only if none of them consumed the press is the activity's back run. It always
     * returns true.
     */
    override fun onBackPressed(): Boolean {
        UtilsApp.hideKeyboard(activity)
        if ((activity as? MainActivity)?.consumeBackPressed() == true) return true
        if (detailViewModel?.getEnableEditMode()?.value == true) {
            detailViewModel?.isCheckedAll = false
            detailViewModel?.setEnableEditMode(false)
            detailViewModel?.selectAllFile(false)?.observe(this) {
                updateFileList(it)
            }
            detailViewModel?.resetCheckCount()
            return true
        }
        if (detailViewModel?.getEnableSearchMode()?.value == true) {
            detailViewModel?.setEnableSearchMode(false)
            return true
        }
        // If this screen never reloaded its data, the destroy-view action is cleared, so the
        // opener's ReloadStorageAction (set in onClick) is not passed on.
        if (!isDataReady) {
            setOnDestroyViewAction(null)
        }
        activity?.onBackPressed()
        return true
    }

    /**
     * Maps a create-folder outcome to the same dialogs as showCreateFolderDialog. Unlike that
     * method, it clears the selection first and does not scroll.
     */
    fun handleCreateFolderResult(result: Pair<ResultType, Boolean>) {
        clearSelection()
        when (result.first) {
            ResultType.SUCCESS -> {
                reloadAnalyzeData()
            }
            ResultType.SAF_SD_CARD -> {
                showAccessDialog(detailViewModel?.currentPath)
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
     * Wires the footer buttons. The delete-click handler buffers the current files as a copy and
     * the tertiary handler as a move. Both arm pasteFiles and open CopyToFragment to pick the
     * destination.
     */
    fun setupMoreActions() {
        setOnDeleteClick {
            detailViewModel?.mIsMoveFile = false
            detailViewModel?.copyFiles(detailViewModel?.currentListFile ?: arrayListOf())
            pasteFiles()
            val dialog = CopyToFragment.newInstance(null, null)
            pushScreenWithAnimate(
                dialog,
                CopyToFragment::class.java.name,
            )
        }
        setOnTertiaryClick {
            detailViewModel?.mIsMoveFile = true
            detailViewModel?.copyFiles(detailViewModel?.currentListFile ?: arrayListOf())
            pasteFiles()
            val dialog = CopyToFragment.newInstance(null, null)
            pushScreenWithAnimate(dialog, CopyToFragment::class.java.name)
        }
        setOnSecondFooterClick {
            activity?.supportFragmentManager?.let { fm ->
                RenameDialog.create(
                    detailViewModel?.currentCheckedFileName ?: "",
                    UpdateViewAction(this),
                    RenameFileCallback(this),
                ).show(fm, null)
            }
        }
        // The search button re-sorts with the flag true. It uses the stored sort order and field,
        // defaulting to max-to-min by name.
        setOnSearchClick {
            detailViewModel?.sortNormal(
                true,
                detailViewModel?.currentSortTypeValue ?: HomeSortType.SORT_MAX_TO_MIN,
                detailViewModel?.currentSortBy ?: SortByType.SORT_BY_NAME,
            )
        }
        // Asks for confirmation with the move-to-trash message. Only the delete choice runs
        // DeleteFileCallback; cancel goes to a callback that ignores its value.
        setOnDetailClick {
            activity?.supportFragmentManager?.let { fm ->
                ConfirmDeleteDialog.FACTORY.create(
                    getStringRes(R.string.delete),
                    getStringRes(R.string.move_file_to_trash),
                    CommonActionWithValue(
                        getStringRes(com.ironsource.adqualitysdk.sdk.R.string.cancel),
                        IgnoreStringCallback,
                    ),
                    CommonActionWithValue(
                        getStringRes(R.string.delete),
                        DeleteFileCallback(this),
                    ),
                ).show(fm)
            }
        }
        // The More dialog is rebuilt on each tap, so its entries match the selection at that
        // moment.
        setOnFirstFooterClick {
            MoreActionsDialogs.newInstance(
                footerLayout,
                buildMoreActions(),
                null,
            )
                .show(activity?.supportFragmentManager)
        }
    }

    /**
     * Clears the selection whatever the outcome, then toasts the add result.
     */
    fun showFavoriteAddResult(result: ResultType) {
        clearSelection()
        if (result == ResultType.SUCCESS) {
            Toast.makeText(context, getStringRes(R.string.text_favorite_add_done), Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, getStringRes(R.string.text_favorite_add_fail), Toast.LENGTH_SHORT).show()
        }
    }

    fun compressFileWithConflict(
        compressType: Int,
        fileName: String,
        listFile: ArrayList<HomeSubListDto>,
        listConflict: ArrayList<HomeSubListDto>,
        password: String = "",
    ) {
        setMainToolbarVisible(true)
        // Progress arrives as a pair and is converted on the UI thread. For example, first 200 and
        // second 50 give 25. If first is 0, the float division gives infinity or NaN, which toInt
        // turns into Int.MAX_VALUE or 0.
        detailViewModel?.compressFileWithConflict(fileName, listFile, compressType, listConflict, password) { progress ->
            activity?.runOnUiThread {
                // second / first as a percentage
                updateProgress((progress.second.toFloat() / progress.first * 100).toInt())
            }
        }?.observe(this) {
            handleCompressResult(it)
        }
    }

    /**
     * detailViewModel is scoped to this fragment. homeAnalyzeViewModel is shared from
     * HomeAnalyzeFragment when that fragment is found by tag; otherwise, or if lookup throws, a
     * new one is scoped here.
     */
    override fun initObservers() {
        // The folder path passed by newInstance. It is used only for the storage check at the end.
        val rp = arguments?.getString("DETAIL+KEY_PATH", "") ?: ""

        detailViewModel = ViewModelProvider(this, DataViewModelFactory(MyApp.context()))[DetailAnalyzeViewModel::class.java]
        val analyzeFragment =
            activity?.supportFragmentManager?.findFragmentByTag(HomeAnalyzeFragment::class.java.name)
        val sharedViewModel = if (analyzeFragment != null) {
            try {
                ViewModelProvider(analyzeFragment).get(HomeAnalyzeViewModel::class.java)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        homeAnalyzeViewModel = sharedViewModel
            ?: ViewModelProvider(this, AnalyzeViewModelFactory(MyApp.context()))[HomeAnalyzeViewModel::class.java]
        arguments?.getString("DETAIL_KEY_TITLE")
        // listDataFile is the main list feed; each emission goes through updateFileList.
        detailViewModel?.listDataFile?.observe(this) {
            updateFileList(it)
        }
        // A missing type means ALL, which loads every duplicate; any other type loads only that
        // category. The inner handlerDataDuplicate result is observed with an empty body, unlike
        // in reloadAnalyzeData.
        val currentType = arguments?.getParcelable<AnalyzeType>("KEY_DATA_TYPE") ?: AnalyzeType.ALL
        if (currentType == AnalyzeType.ALL) {
            homeAnalyzeViewModel?.loadAnalyzeDuplicateFile(context ?: MyApp.context())?.observe(this) { analyzeData ->
                detailViewModel?.handlerDataDuplicate(analyzeData.items)
                    ?.observe(
                        this
                    ) {
                    }
            }
        } else {
            homeAnalyzeViewModel?.loadAnalyzeDuplicateCategoryFile(
                context ?: MyApp.context(),
                currentType,
            )?.observe(this) { analyzeData ->
                detailViewModel?.handlerDataDuplicate(analyzeData.items)
                    ?.observe(
                        this
                    ) {}
            }
        }
        detailViewModel?.getEnableEditMode()?.observe(this) {
            setEditModeVisible(it)
        }
        // Built here, after the view model exists, because the adapter takes detailViewModel as an
        // argument.
        listAdapter3 = DetailAdapter(
            listData = arrayListOf(),
            callback =
                object : ItemCallback {
                    override fun onLongClick(item: HomeSubListDto) {
                        UtilsApp.hideKeyboard(activity)
                        // A deep copy is passed because submitListDataItem flips isChecked on
                        // whatever it receives; the adapter's own instance is then replaced
                        // through updateItem.
                        submitListDataItem(item.deepCopy())
                    }

                    override fun onClick(dto: HomeSubListDto?, item: FileListDto?) {
                        UtilsApp.hideKeyboard(activity)
                        // A directory opens a new detail screen tagged with the class name plus
                        // its path, the form the path header pops to. The new screen reloads
                        // storage here through ReloadStorageAction. newInstance is called without
                        // a type, so the child uses ALL.
                        if (dto?.isDirectory == true) {
                            val path = dto.path

                            val fragment =  HomeDetailFragment2.Companion.newInstance(path = path, tile = dto.name)
                            fragment.setOnDestroyViewAction(
                                ReloadStorageAction(this@HomeDetailFragment2),
                            )
                            scheduleScrollToEnd()
                            pushScreenWithAds(
                                fragment,
                                HomeDetailFragment2::class.java.name+path
                            )

                        } else {
                            // A null dto falls into this branch, and the !! throws there. The
                            // exception is caught and logged like any other open failure.
                            try {
                                openFile(
                                    dto!!,
                                    true,
                                    MoveFileCallback(this@HomeDetailFragment2),
                                    OpenStorageCallback(this@HomeDetailFragment2),
                                )
                            } catch (e: Exception) {
                            LoggerUtil.e("openFile,$e")
                            }
                        }
                    }
                },
            detailViewModel)
        // TYPE_NORMAL always starts as a list and TYPE_CATEGORY_DETAIL as a three-column grid. Any
        // other type follows the view model's stored viewType.
        if (screenType == DetailScreenType.TYPE_NORMAL) {
            mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
            setLayoutType(HomeDetailLayoutType.LIST_LAYOUT)
            listAdapter3?.setLayoutType(HomeDetailLayoutType.LIST_LAYOUT)
        } else if (screenType == DetailScreenType.TYPE_CATEGORY_DETAIL) {
            mBinding?.recyclerView?.layoutManager = GridLayoutManager(context, 3)
            setLayoutType(HomeDetailLayoutType.GRID_LAYOUT)
            listAdapter3?.setLayoutType(HomeDetailLayoutType.GRID_LAYOUT)
        } else {
            if (detailViewModel?.viewType == HomeDetailLayoutType.GRID_LAYOUT) {
                mBinding?.recyclerView?.layoutManager = GridLayoutManager(context, 3)
                setLayoutType(HomeDetailLayoutType.GRID_LAYOUT)
                listAdapter3?.setLayoutType(HomeDetailLayoutType.GRID_LAYOUT)
            } else {
                mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
                setLayoutType(HomeDetailLayoutType.LIST_LAYOUT)
                listAdapter3?.setLayoutType(HomeDetailLayoutType.LIST_LAYOUT)
            }
        }

        mBinding?.recyclerView?.itemAnimator = DefaultItemAnimator()

        mBinding?.recyclerView?.adapter = listAdapter3

        // Builds the breadcrumb header for the current path.
        detailViewModel?.calculatePath(context ?: MyApp.context())?.observe(this) {
            updateHeaderItems(it)
        }
        detailViewModel?.checkedCount?.observe(this) {
            updateSelectionTitle(it)
        }

        // A new sort type updates the icon and then tells the view model to re-apply its sort
        // value.
        detailViewModel?.getSortType()?.observe(this) {
            updateSortIcon(it)
            detailViewModel?.updateSortValue()
        }

        detailViewModel?.updatePaste?.observe(this) {
            logUpdatePaste(it)
        }

        detailViewModel?.getEnableSearchMode()?.observe(this) {
            onSearchModeChanged(it)
        }

        // Only an emitted value of 2 opens the storage access dialog for rp; other values are
        // ignored.
        detailViewModel?.checkStorage(context ?: MyApp.context(), rp)?.observe(this) {
            if (it == 2) {
                showAccessDialog(rp)
            }
        }
    }


    /**
     * The push is not done here directly. It is handed to ConfigAds as its ads action, and an
     * interstitial is then requested with this screen's name; both mCopyMode branches make the
     * same request.
     */
    fun pushScreenWithAds(fragment: Fragment, screenTag: String, containerViewId: Int = R.id.mainFrameLayoutContainer) {
        ConfigAds.getInstance().setAdsAction(
            CommonAdsAction {
                pushScreenWithAnimate(fragment, screenTag, containerViewId)
            },
        )
        if (detailViewModel?.mCopyMode == true) {
            activity?.let {
                ConfigAds.getInstance().showInterstitialAds(
                    it,
                    getAdsScreenName(),
                )
            }
        } else {
            activity?.let {
                ConfigAds.getInstance().showInterstitialAds(
                    it,
                    getAdsScreenName(),
                )
            }
        }
    }

    /**
     * It marks the screen busy and data-ready, drops the selection, and reloads the duplicate set
     * for the screen's AnalyzeType. isBusy clears only after handlerDataDuplicate emits.
     */
    open fun reloadAnalyzeData() {
        // Order matters. isBusy is set before clearSelection so the hidePanels calls in
        // updateFileList are skipped until the reload finishes.
        isBusy = true
        isDataReady = true
        clearSelection()
        showBottomBar()
        val currentType = arguments?.getParcelable<AnalyzeType>("KEY_DATA_TYPE") ?: AnalyzeType.ALL
        val duplicates = if (currentType == AnalyzeType.ALL) {
            homeAnalyzeViewModel?.loadAnalyzeDuplicateFile(context ?: MyApp.context())
        } else {
            homeAnalyzeViewModel?.loadAnalyzeDuplicateCategoryFile(context ?: MyApp.context(), currentType)
        }
        duplicates?.observe(this) { analyzeData ->
            detailViewModel?.handlerDataDuplicate(analyzeData.items)?.observe(this) {
                // Clearing the flag first lets this hidePanels call, and later ones, reach the
                // base implementation.
                isBusy = false
                hidePanels()
            }
        }
    }

    /**
     * The scroll is posted so it runs after the RecyclerView has laid out the new items.
     */
    fun scheduleSmoothScrollToTop() {
        try {
            mBinding?.recyclerView?.post {
                mBinding?.recyclerView?.smoothScrollToPosition(0)
            }
        } catch (ex: Exception) {
            LoggerUtil.e(ex.stackTraceToString())
        }
    }


    /**
     * Starts true so the first onResume after creation is skipped; refreshOnResume clears it.
     */
    var isFirstResume = true


    companion object {
        /**
         * Packs the path, title and AnalyzeType into arguments under the keys read in initViews,
         * initObservers and reloadAnalyzeData. The tile parameter is stored as the title.
         */
        fun newInstance(path: String, tile: String,currentType: AnalyzeType = AnalyzeType.ALL): HomeDetailFragment2 {
            val args = Bundle()
            args.putString("DETAIL+KEY_PATH", path)
            args.putString("DETAIL_KEY_TITLE", tile)
            args.putParcelable("KEY_DATA_TYPE", currentType)
            val fragment = HomeDetailFragment2()
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * Posts, then waits another 100 ms before jumping to position 0, giving the list time to apply
     * the data swapped in when search mode ends.
     */
    fun scheduleScrollToTop() {
        try {
            mBinding?.recyclerView?.post {
                mBinding?.recyclerView?.postDelayed(
                    {
                        mBinding?.recyclerView?.scrollToPosition(0)
                    },
                    100L,
                )
            }
        } catch (ex: Exception) {
            LoggerUtil.e(ex.stackTraceToString())
        }
    }
}
