/*
 * Serves as the common base for the app's screens: it inflates a shared shell layout (header, path
 * bar, edit-mode footer, loading and empty panels) and places each subclass's own data-binding
 * layout inside the shell's main frame. The lifecycle drives a fixed order: onCreate calls
 * initOnCreate, onCreateView builds the shell through initBaseLayout, and onViewCreated sets up
 * the key listener and runs the subclass hooks before it fires the view-complete callback and logs
 * the screen. Subclasses then drive the shell through setters and a long set of alias methods that
 * forward to a few views, so several names reach the same button. File opening, navigation and
 * dialogs go through the hosting activity, most of them only when it is a MainActivity. Steps
 * gated by ads are handed to ConfigAds as a pending action before an interstitial is requested.
 */
package app.core.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.misc.AnalyticsLogger
import app.misc.AppTheme
import app.misc.ConfirmDialogs
import app.misc.ExtractorFactory
import app.misc.FullImageFragment
import app.misc.FullImageFragment2
import app.misc.FullVideoFragment
import app.misc.HomePathAdapter
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.Theme
import com.welnoren.file.explorer.manager.MainActivity
import com.welnoren.file.explorer.manager.base.ShareDataViewModel
import com.welnoren.file.explorer.manager.base.header.BaseHeaderView
import com.welnoren.file.explorer.manager.base.model.FileObject
import com.welnoren.file.explorer.manager.base.model.FileType
import com.welnoren.file.explorer.manager.base.model.HeaderDto
import com.welnoren.file.explorer.manager.base.model.HomeDetailLayoutType
import com.welnoren.file.explorer.manager.base.model.HomeSortType
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.office.OfficeUtils
import com.welnoren.file.explorer.manager.base.util.CommonAction
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences
import com.welnoren.file.explorer.manager.base.util.FileUtilsKotlin
import com.welnoren.file.explorer.manager.base.util.LoggerUtil
import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import com.welnoren.file.explorer.manager.base.util.addFragmentWithAnimation
import com.welnoren.file.explorer.manager.base.util.addFragmentWithNoAnimation
import com.welnoren.file.explorer.manager.base.widget.BaseDialog
import com.welnoren.file.explorer.manager.base.widget.SpeedyLinearLayoutManager
import com.welnoren.file.explorer.manager.databinding.BaseFragmentBinding
import com.welnoren.file.explorer.manager.feature.music_player.ui.activities.MusicPlayerActivity
import com.welnoren.file.explorer.manager.feature.text_edit.home.NewTextEditorActivity
import com.meltato.sdk.common.sdk_ads.ConfigAds
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName
import com.exfile.explorer.filemanager.fileexplorer.R
import java.io.File

/**
 * VDB is the binding class of the layout returned by getLayoutId; mBinding holds it once
 * onCreateView has run and is null before that.
 */
abstract class BaseFragment<VDB : ViewDataBinding> : Fragment() {

    // region Ads & Analytics
    fun loadBannerAds(fmName: String) {
        // Stored so that refreshAds can later reload the banner under the same name; if refreshAds
        // runs before this call, it passes an empty name.
        adsFragmentName = fmName
        // The placement set through setAdsPlacement is passed to ConfigAds before the banner load,
        // so setAdsPlacement has to be called first for it to carry a value.
        ConfigAds.getInstance().y1(adsPlacement)
        activity?.let {
            // getAdsContainer defaults to null, so a subclass that does not override it passes a
            // null container; a view that is not a ViewGroup also becomes null through the safe
            // cast.
            ConfigAds.getInstance().loadBanner(
                it,
                getAdsContainer() as? ViewGroup,
                fmName
            )
        }
    }

    fun loadNativeAds(fmName: String) {
        activity?.let {
            ConfigAds.getInstance().loadNativeAd(
                it,
                getAdsPlaceholder() as? ViewGroup,
                fmName,
                null, null,
                {
                    // The first callback hides the placeholder view; the second callback does
                    // nothing.
                    getAdsPlaceholder()?.visibility = View.GONE
                },
                {}
            )
        }
    }

    open fun refreshAds() {
        // Skips the reload when ConfigAds.getInstance().p0() returns a string equal to
        // adsPlacement; otherwise the banner is loaded again under the name stored by
        // loadBannerAds.
        if (ConfigAds.getInstance().p0() == adsPlacement) return
        activity?.let {
            ConfigAds.getInstance().loadBanner(
                it, getAdsContainer() as? ViewGroup, adsFragmentName, null, null
            )
        }
    }

    /**
     * Hooks for subclasses; all three default to no view or an empty name. onViewCreated reports
     * the screen name to ConfigAds only when getAdsScreenName is non-empty.
     */
    open fun getAdsPlaceholder(): View? = null
    open fun getAdsContainer(): View? = null

    open fun getAdsScreenName(): String = ""

    /**
     * The document is opened inside the action registered with ConfigAds, not directly, and the
     * interstitial request under "ac_document" follows that registration. Nothing happens when the
     * fragment has no activity.
     */
    fun openDocument(model: FileObject) {
        activity?.let {
            ConfigAds.getInstance().setAdsAction(CommonAdsAction {
                OfficeUtils.openDocument(model, it)
            })
            ConfigAds.getInstance().showInterstitialAds(
                it, "ac_document"
            )
        }
    }

    /**
     * Dispatches on data.fileType compared with FileType ordinals, so fileType must hold an
     * ordinal. The vararg actions are read by index only for compressed files: index 0 runs before
     * the archive dialog, and index 1 becomes its Extract button; missing indexes are skipped
     * through getOrNull. Any exception, including one from the non-null assertion on the shared
     * preferences, is caught and logged, so the call never throws.
     */
    open fun openFile(
        data: HomeSubListDto?,
        isOpenWithApp: Boolean = false,
        vararg action: (file: File) -> Unit,
    ) {
        try {
            val path = data?.path.orEmpty()
            val file = File(path)
            // A null item, an empty path and a path that does not exist on disk all end here with
            // the same toast, and nothing is opened.
            if (data == null || path.isEmpty() || !file.exists()) {
                Toast.makeText(
                    context, getStringRes(R.string.text_file_not_exist), Toast.LENGTH_SHORT
                ).show()
                return
            }
            when (data.fileType) {
                FileType.TYPE_IMAGE.ordinal -> {
                    // With at most one item in the shared category list, the single-image viewer
                    // opens with the name and the path; with two or more, FullImageFragment2 opens
                    // with only the path.
                    if (shareViewModel.mCurrentCategoryDetailDataShareSize <= 1) {
                        val fragment = FullImageFragment.factory.newInstance(
                            data.name,
                            data.path,
                            true,
                            "home"
                        )
                        pushScreenWithAnimate(fragment, FullImageFragment::class.java.name)
                    } else {
                        val fragment = FullImageFragment2.FACTORY.newInstance(
                            data.path,
                            true,
                            "home"
                        )
                        pushScreenWithAnimate(fragment, FullImageFragment::class.java.name)
                    }
                }

                FileType.TYPE_VIDEO.ordinal -> {
                    val fragment =
                        FullVideoFragment.factory.newInstance(
                            data.name,
                            data.path,
                            "home"
                        )
                    pushScreenWithAnimate(fragment, FullVideoFragment::class.java.name)
                }

                FileType.TYPE_COMPRESSED.ordinal -> {
                    // This runs before the activity check, so the first action fires even when the
                    // host is not a MainActivity and no dialog follows.
                    action.getOrNull(0)?.invoke(file)
                    val mainActivity = activity as? MainActivity ?: return
                    // The dialog's Extract button runs the only CommonAction in the list, which
                    // calls the second vararg action with the file.
                    showArchiveDialog(
                        file,
                        mainActivity,
                        arrayListOf(CommonAction(null, { action.getOrNull(1)?.invoke(file) }))
                    )
                }

                FileType.TYPE_AUDIO.ordinal -> {
                    // The music player gets the path under the "SONG_FROM_ID" extra together with
                    // the "SONG_FROM_PATH" action; it is started directly, with no ad step.
                    val intent = Intent(context, MusicPlayerActivity::class.java)
                    intent.action = "SONG_FROM_PATH"
                    intent.putExtra("SONG_FROM_ID", data.path)
                    startActivity(intent)
                }

                FileType.TYPE_DOCUMENTS.ordinal, FileType.TYPE_PPT.ordinal,
                FileType.TYPE_PDF.ordinal, FileType.TYPE_EXCEL.ordinal,
                -> {

                    // Only the four types of the enclosing branch reach here, so the else case
                    // stands for TYPE_EXCEL alone.
                    val docType = when (data.fileType) {
                        FileType.TYPE_DOCUMENTS.ordinal -> "DOCX"
                        FileType.TYPE_PPT.ordinal -> "PPT"
                        FileType.TYPE_PDF.ordinal -> "PDF"
                        else -> "XLS"
                    }

                    // The FileObject is built with the fourth argument set to false and with the
                    // item's size and date; openDocument then hands it to OfficeUtils inside the
                    // ad action.
                    val docModel = FileObject(
                        data.path,
                        docType,
                        data.name,
                        false,
                        data.longSize,
                        data.date
                    )

                    val format = UtilsApp.fileExt(data.path)
                    // The read event is logged as a successful start before the document has
                    // opened, with the format taken from the path's extension.
                    AnalyticsLogger.trackAllEvents(
                        context, TrackingEventName.READ_DOCUMENT,
                        Pair("from", "home"), Pair("format", format),
                        Pair("action_type", "start"), Pair("action_name", "success")
                    )
                    openDocument(docModel)
                }

                FileType.TYPE_TEXT.ordinal -> {
                    val format = UtilsApp.fileExt(data.path)
                    AnalyticsLogger.trackAllEvents(
                        context, TrackingEventName.READ_DOCUMENT,
                        Pair("from", "home"), Pair("format", format),
                        Pair("action_type", "start"), Pair("action_name", "success")
                    )
                    val intent = Intent(context, NewTextEditorActivity::class.java)
                    intent.action = "ACTION_TEXT_EDITOR_FROM_APP"
                    intent.putExtra("TEXT_EDITOR_FROM_APP_PATH", data.path)
                    // Returns before the ad action is registered when there is no activity. The
                    // registered action starts the editor from the fragment's context at the time
                    // it runs, and it does nothing if that context is gone by then.
                    val currentActivity = activity ?: return
                    ConfigAds.getInstance().setAdsAction(CommonAdsAction {
                        context?.startActivity(intent)
                    })
                    ConfigAds.getInstance().showInterstitialAds(
                        currentActivity, "ac_text_edit"
                    )
                }

                else -> {
                    val mainActivity = activity as? MainActivity ?: return
                    // Reset on the main activity before every hand-off to
                    // FileUtilsKotlin.openFile, which takes the file types that have no viewer of
                    // their own.
                    mainActivity.mHasShowFirstAds = false
                    // The !! throws when no preferences are available; the outer catch logs the
                    // exception and the file is not opened.
                    val prefs = CommonSharedPreferences.getInstance().getSharedPreferences()!!
                    FileUtilsKotlin.openFile(file, mainActivity, prefs)
                }
            }
        } catch (e: Exception) {
            LoggerUtil.e("openFile,$e")
        }
    }

    // endregion

    // region Nav & Fragments
    @JvmOverloads
    fun pushScreen(fragment: Fragment, tag: String, idContainer: Int = R.id.mainFrameLayoutContainer) {
        (activity as? AppCompatActivity)?.addFragmentWithNoAnimation(this, fragment, tag, idContainer)
    }

    @JvmOverloads
    fun pushScreenWithAnimate(fragment: Fragment, tag: String, idContainer: Int = R.id.mainFrameLayoutContainer) {
        (activity as? AppCompatActivity)?.addFragmentWithAnimation(this, fragment, tag, idContainer)
    }

    /**
     * The push is registered as ConfigAds' pending action, and the interstitial is requested for
     * the given screen name. When the fragment has no activity, the action is registered but no
     * show is requested.
     */
    @JvmOverloads
    fun pushScreenWithAds(
        screen: String,
        fragment: Fragment,
        tag: String,
        idContainer: Int = R.id.mainFrameLayoutContainer,
    ) {
        ConfigAds.getInstance().setAdsAction(CommonAdsAction {
            pushScreenWithAnimate(fragment, tag, idContainer)
        })
        activity?.let {
            ConfigAds.getInstance().showInterstitialAds(it, screen)
        }
    }

    /**
     * executePendingTransactions commits queued transactions first, so a pop by tag can find an
     * entry that was added just before. With flags 0 the stack pops back to the named entry and
     * keeps it; POP_BACK_STACK_INCLUSIVE removes that entry too, and a null tag pops only the top
     * entry.
     */
    @JvmOverloads
    fun popBackStack(tag: String?, flags: Int = 0) {
        try {
            activity?.supportFragmentManager?.executePendingTransactions()
            activity?.supportFragmentManager?.popBackStack(tag, flags)
        } catch (exception: Exception) {
            LoggerUtil.e("popBackStack,1 error=${exception.stackTraceToString()}")
            // Nếu có lỗi, thử lại sau một chút
            Handler(Looper.getMainLooper()).postDelayed({
                // The single retry runs 500 ms later on the main thread and skips
                // executePendingTransactions. It reads activity at that moment, so it does nothing
                // once the fragment is detached.
                try {
                    activity?.supportFragmentManager?.popBackStack(tag, flags)
                } catch (e: Exception) {
                    LoggerUtil.e("popBackStack,2 error=${e.stackTraceToString()}")
                }
            }, 500)
        }
    }

    /**
     * Works like popBackStack, but the pop happens before the call returns unless both attempts
     * fail; the delayed retry still runs later on its own.
     */
    @JvmOverloads
    fun popBackStackImmediate(tag: String?, flags: Int = 0) {
        try {
            activity?.supportFragmentManager?.executePendingTransactions()
            activity?.supportFragmentManager?.popBackStackImmediate(tag, flags)
        } catch (exception: Exception) {
            LoggerUtil.e("popBackStackImmediate,1 error=${exception.stackTraceToString()}")
            // Nếu có lỗi, thử lại sau một chút
            Handler(Looper.getMainLooper()).postDelayed({
                try {
                    activity?.supportFragmentManager?.popBackStackImmediate(tag, flags)
                } catch (e: Exception) {
                    LoggerUtil.e("popBackStackImmediate,2 error=${e.stackTraceToString()}")
                }
            }, 500)
        }
    }

    /**
     * Scoped to the activity, so every fragment of the same activity shares one
     * ShareDataViewModel; reading it before the fragment is attached throws.
     */
    val shareViewModel: ShareDataViewModel by activityViewModels()
    // endregion

    protected var baseFragmentBinding: BaseFragmentBinding? = null
    /**
     * The shell's main frame; initBaseLayout empties it and adds the subclass layout as its only
     * child.
     */
    protected var contentContainer: FrameLayout? = null
    /**
     * Feeds the horizontal path bar; a tap is forwarded to whatever mPathSelectedListener holds at
     * the moment of the tap, so the listener can be set after the view exists.
     */
    protected var basePathAdapter: HomePathAdapter? = null
    private var isBottomBarShown: Boolean = false
    /**
     * The shell's header view, assigned at the end of initBaseLayout and null until onCreateView
     * runs.
     */
    var headerView: BaseHeaderView? = null
        private set
    /**
     * The view whose key listener onDestroy clears; each call to setKeyListenerView replaces it.
     */
    private var keyListenerView: View? = null

    var mBinding: VDB? = null
        private set

    var mLastClickTime: Long = 0
    /**
     * The setter's JVM name is changed because the property's default setter would have the same
     * JVM signature as setLayoutType(HomeDetailLayoutType) below, and the two declarations would
     * clash.
     */
    @set:JvmName("storeLayoutType")
    protected var layoutType: HomeDetailLayoutType =
        HomeDetailLayoutType.LIST_LAYOUT

    /**
     * The entries of the path bar. setHeaderData replaces them without notifying the adapter,
     * refreshListData pushes them to the adapter, and scrollToEnd uses their count to find the
     * last position.
     */
    protected var mListHeaderData: ArrayList<HeaderDto> = arrayListOf()

    /**
     * Read once, in onViewCreated, so a subclass must set it to false before then, for example in
     * initOnCreate, to keep the root view from taking key events.
     */
    var mEnableKeyListener: Boolean = true

    /**
     * Written only through setAdsPlacement; loadBannerAds passes it to ConfigAds, and refreshAds
     * compares against it.
     */
    var adsPlacement: String = ""
        private set

    fun setAdsPlacement(placement: String) {
        adsPlacement = placement
    }

    var adsFragmentName: String = ""
        private set

    var subListData: ArrayList<HomeSubListDto> = arrayListOf()

    /**
     * Called from onCreate, before any view or binding exists.
     */
    open fun initOnCreate() {
    }

    /**
     * onViewCreated runs initViews, initData, initListeners and initObservers in that order, after
     * mBinding and the shell are inflated.
     */
    abstract fun initViews()

    open fun initObservers() {
    }

    /**
     * Null before onCreateView has inflated the shell.
     */
    fun getMoreContainer(): LinearLayout? {
        return baseFragmentBinding?.selectModeViewMoreContainer
    }

    fun afterActivityCreated() {
    }

    /**
     * Called from the key listener when back is pressed down; returning true consumes the event,
     * and the default false lets the activity handle back.
     */
    open fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Inflated in onCreateView through DataBindingUtil, so it must name a data-binding layout
     * whose binding class is VDB.
     */
    abstract fun getLayoutId(): Int

    open fun initData() {}
    abstract fun initListeners()

    /**
     * Takes effect only when the host is a MainActivity; other hosts are left unchanged.
     */
    fun enableResumeAds(isEnable: Boolean) {
        val main = activity as? MainActivity
        main?.mEnableShowResumeOpenAds = isEnable
    }

    /**
     * Hides both the container shown by showBottomBar and the loading progress container.
     */
    open fun hidePanels() {
        setBottomBarShown(false)
        setStorageVisible(false)
    }

    /**
     * These callbacks run from the lifecycle: the view-complete one at the end of setup in
     * onViewCreated, and the destroy-view one after super.onDestroyView.
     */
    private var onViewCompleteListener: (() -> Unit)? = null
    private var onDestroyViewListener: (() -> Unit)? = null

    private var onDestroyListener: (() -> Unit)? = null

    fun setOnViewComplete(onCompleteListener: (() -> Unit)?) {
        this.onViewCompleteListener = onCompleteListener
    }

    fun setOnDestroyViewAction(onDestroyViewListener: (() -> Unit)?) {
        this.onDestroyViewListener = onDestroyViewListener
    }

    /**
     * Forwards the value to MainActivity.updateProgressAsync; updateProgress below passes a
     * percentage through here.
     */
    fun setMainPage(page: Int) {
        (activity as? MainActivity)?.updateProgressAsync(page)
    }

    private var mPathSelectedListener: ((String) -> Unit)? = null

    fun setOnPathSelectedListener(mPathSelectedListener: ((String) -> Unit)?) {
        this.mPathSelectedListener = mPathSelectedListener
    }

    /**
     * Empty when the host is not a MainActivity or when its home view model returns null.
     */
    fun getCurrentPath(): String {
        return (activity as? MainActivity)?.getHomeViewModel()?.getMLastChildPath() ?: ""
    }

    /**
     * The path is stored in MainActivity's home view model, so other fragments of that activity
     * read the same value through getCurrentPath.
     */
    fun setCurrentPath(path: String) {
        (activity as? MainActivity)?.getHomeViewModel()?.setMLastChildPath(path)
    }

    /**
     * The stored layout type is the opposite of the one passed in: LIST_LAYOUT shows the list icon
     * and stores GRID_LAYOUT, and any other value shows the 24dp list icon and stores LIST_LAYOUT.
     * The icon goes on the same header button that setTopActionButton can also change.
     */
    fun setLayoutType(type: HomeDetailLayoutType) {
        val res: Int
        if (type == HomeDetailLayoutType.LIST_LAYOUT) {
            res = R.drawable.ic_change_layout_list
            this.layoutType = HomeDetailLayoutType.GRID_LAYOUT
        } else {
            res = R.drawable.ic_change_layout_list_24dp
            this.layoutType = HomeDetailLayoutType.LIST_LAYOUT
        }
        baseFragmentBinding?.baseHeaderImChangeLayoutList?.setImageResource(res)
    }

    fun updateSortIcon(type: HomeSortType) {
        // Only SORT_MAX_TO_MIN gets the plain sort icon; every other sort type shows the
        // min-to-max icon.
        val res: Int = if (type == HomeSortType.SORT_MAX_TO_MIN) {
            R.drawable.ic_sort_24dp
        } else {
            R.drawable.ic_sort_min_to_max_24dp
        }
        baseFragmentBinding?.baseHeaderImSort?.setImageResource(res)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initOnCreate()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        // Returns the shell's root, which holds mBinding's root inside the main frame.
        initBaseLayout(inflater, container)
        return baseFragmentBinding?.root
    }

    fun initBaseLayout(inflater: LayoutInflater, container: ViewGroup?) {
        baseFragmentBinding = BaseFragmentBinding.inflate(inflater)
        basePathAdapter =
            HomePathAdapter(arrayListOf(), object : HomePathAdapter.OnPathSelectedListener {
                override fun onPathSelected(path: String) {
                    mPathSelectedListener?.invoke(path)
                }
            })

        // The path bar scrolls horizontally through SpeedyLinearLayoutManager, and scrollToEnd's
        // smoothScrollToPosition goes through this manager.
        val manager: LinearLayoutManager = SpeedyLinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        baseFragmentBinding?.homeDetailFragmentRecyclerviewPath?.layoutManager = manager
        baseFragmentBinding?.homeDetailFragmentRecyclerviewPath?.adapter = basePathAdapter
        contentContainer = baseFragmentBinding?.frameLayoutMain
        // The subclass layout is inflated against container for its layout params but not attached
        // to it (attachToRoot is false); it is added to the shell's frame just below instead.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        contentContainer?.let {
            // Emptied first so that the frame holds only the current subclass layout, even if
            // initBaseLayout runs again.
            it.removeAllViews()
            it.addView(mBinding?.root)
        }
        headerView = baseFragmentBinding?.baseHeaderView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (mEnableKeyListener) {
            // Skipped when mEnableKeyListener is false; then back presses are not routed to
            // onBackPressed from this view.
            setKeyListenerView(view)
        }
        initViews()
        initData()
        initListeners()
        initObservers()
        // A clickable root consumes touches that no child handles, so they do not reach views
        // beneath it in the same container.
        view.isClickable = true
        // Runs after all four init hooks, so the callback sees a screen that is fully set up.
        onViewCompleteListener?.invoke()

        val currentActivity = activity
        // The screen name goes to ConfigAds only when it is non-empty and an activity is attached;
        // the screen is logged under the subclass's class name either way.
        if (currentActivity != null && !getAdsScreenName().isEmpty()) {
            ConfigAds.getInstance().i1(
                currentActivity, getAdsScreenName()
            )
        }
        AnalyticsLogger.logScreen(context, this::class.java.name)
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // When UtilsApp.mDisableFragmentAnimations is set, every transition of this fragment uses
        // an empty animation with zero duration in place of nextAnim; otherwise Fragment's default
        // applies.
        return if (UtilsApp.mDisableFragmentAnimations) {
            object : Animation() {}.apply { duration = 0 }
        } else {
            super.onCreateAnimation(transit, enter, nextAnim)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        afterActivityCreated()
    }

    /**
     * Shows the change-layout button and gives it a new click action; a null icon keeps the
     * current image. setOnChangeLayoutClick sets a listener on the same button, so the later of
     * the two calls decides what a click does.
     */
    fun setTopActionButton(onTopActionClick: () -> Unit, icon: Int?) {
        baseFragmentBinding?.baseHeaderImChangeLayoutList?.visibility = View.VISIBLE
        baseFragmentBinding?.baseHeaderImChangeLayoutList?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                onTopActionClick.invoke()
            }
        })
        icon?.let {
            baseFragmentBinding?.baseHeaderImChangeLayoutList?.setImageResource(it)
        }
    }

    fun setOnChangeLayoutClick(action: () -> Unit) {
        baseFragmentBinding?.baseHeaderImChangeLayoutList?.visibility = View.VISIBLE
        baseFragmentBinding?.baseHeaderImChangeLayoutList?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                action.invoke()
            }
        })
    }

    /**
     * Each footer setter enables or disables a container together with its icon and title, so all
     * three render in the same state; the alias methods further down route to these setters.
     */
    open fun setOperationsEnabled(isEnabled: Boolean) {
        baseFragmentBinding?.selectModeViewCopyContainer?.isEnabled = isEnabled
        baseFragmentBinding?.selectModeViewCopyIcon?.isEnabled = isEnabled
        baseFragmentBinding?.selectModeViewCopyTitle?.isEnabled = isEnabled
    }

    open fun setInfoEnabled(isEnabled: Boolean) {
        baseFragmentBinding?.selectModeViewRenameContainer?.isEnabled = isEnabled
        baseFragmentBinding?.selectModeViewRenameIcon?.isEnabled = isEnabled
        baseFragmentBinding?.selectModeViewRenameTitle?.isEnabled = isEnabled
    }

    open fun setShareEnabled(isEnabled: Boolean) {
        baseFragmentBinding?.selectModeViewMoreContainer?.isEnabled = isEnabled
        baseFragmentBinding?.selectModeViewMoreIcon?.isEnabled = isEnabled
        baseFragmentBinding?.selectModeViewMoreTitle?.isEnabled = isEnabled
    }

    open fun setMoveEnabled(isEnabled: Boolean) {
        baseFragmentBinding?.selectModeViewMoveContainer?.isEnabled = isEnabled
        baseFragmentBinding?.selectModeViewMoveIcon?.isEnabled = isEnabled
        baseFragmentBinding?.selectModeViewMoveTitle?.isEnabled = isEnabled
    }

    open fun setDeleteEnabled(isEnabled: Boolean) {
        baseFragmentBinding?.selectModeViewDeleteContainer?.isEnabled = isEnabled
        baseFragmentBinding?.selectModeViewDeleteIcon?.isEnabled = isEnabled
        baseFragmentBinding?.selectModeViewDeleteTitle?.isEnabled = isEnabled
    }

    /**
     * A null icon or title keeps what the slot already shows. The title goes through getStringRes,
     * so a string that cannot be found shows as empty.
     */
    @JvmOverloads
    open fun setCustomFirstAction(action: () -> Unit, icon: Int? = null, title: Int? = null) {
        baseFragmentBinding?.selectModeViewFirstContainer?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                action.invoke()
            }
        })

        icon?.let {
            baseFragmentBinding?.selectModeViewFirstIcon?.setImageResource(it)
        }

        title?.let {
            baseFragmentBinding?.selectModeViewFirstTitle?.text = getStringRes(it)
        }
    }


    @JvmOverloads
    open fun setCustomSecondAction(
        action: () -> Unit,
        icon: Int? = null,
        title: Int? = null,
    ) {
        baseFragmentBinding?.selectModeViewSecondContainer?.setOnClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                action.invoke()
            }
        })

        icon?.let {
            baseFragmentBinding?.selectModeViewSecondIcon?.setImageResource(it)
        }

        title?.let {
            baseFragmentBinding?.selectModeViewSecondTitle?.text = getStringRes(it)
        }
    }

    fun setWeightSum(weight: Int) {
        // Values of zero or less leave the custom footer's weightSum unchanged.
        if (weight > 0) {
            baseFragmentBinding?.homeMainEditModeCustomContainer?.weightSum = weight.toFloat()
        }
    }

    @JvmOverloads
    open fun setCustomThreeAction(action: () -> Unit, icon: Int? = null, title: Int? = null) {
        baseFragmentBinding?.selectModeViewThreeContainer?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                action.invoke()
            }
        })

        icon?.let {
            baseFragmentBinding?.selectModeViewThreeIcon?.setImageResource(it)
        }

        title?.let {
            baseFragmentBinding?.selectModeViewThreeTitle?.text = getStringRes(it)
        }
    }

    /**
     * Shows or hides the shell's loading progress container; hidePanels hides it as well.
     */
    fun setStorageVisible(isVisible: Boolean) {
        baseFragmentBinding?.baseLoadingProgressContainer?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setTouchEnabled(isEnabled: Boolean) {
        baseFragmentBinding?.baseTouchLayout?.setEnableSingleTouch(isEnabled)
    }

    /**
     * The post runs after the current work on the main thread, and postScrollToEnd adds another
     * 100 ms. The size of mListHeaderData is read only when scrollToEnd finally runs, so entries
     * set just before this call are counted.
     */
    fun scheduleScrollToEnd() {
        try {
            baseFragmentBinding?.let {
                it.homeDetailFragmentRecyclerviewPath?.post { postScrollToEnd() }
            }
        } catch (e: Exception) {
            LoggerUtil.e(e.stackTraceToString())
        }
    }

    private fun postScrollToEnd() {
        baseFragmentBinding?.homeDetailFragmentRecyclerviewPath?.postDelayed({ scrollToEnd() }, 100)
    }

    private fun scrollToEnd() {
        // Targets the last path entry: with five entries it scrolls to position 4.
        baseFragmentBinding?.homeDetailFragmentRecyclerviewPath?.smoothScrollToPosition(mListHeaderData.size - 1)
    }

    /**
     * Sets the Move slot's icon and title; setSecondBottomAction forwards here.
     */
    open fun setPathHeader(icon: Int, title: String) {
        baseFragmentBinding?.selectModeViewMoveIcon?.setImageResource(icon)
        baseFragmentBinding?.selectModeViewMoveTitle?.text = title
    }

    /**
     * A null context gives a null drawable, which clears the third slot's icon.
     */
    open fun setShareIcon() {
        baseFragmentBinding?.selectModeViewThreeIcon?.setImageDrawable(
            context?.let { ContextCompat.getDrawable(it, R.drawable.ic_more_share) }
        )
    }

    fun setListVisible(visible: Boolean) {
        baseFragmentBinding?.homeDetailFragmentRecyclerviewPath?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Shows the sort button and sets its click action; setSortActionListener forwards here.
     */
    fun setOnSearchClick(action: () -> Unit) {
        baseFragmentBinding?.baseHeaderImSort?.visibility = View.VISIBLE
        baseFragmentBinding?.baseHeaderImSort?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                action.invoke()
            }
        })
    }

    open fun setOnMoreClick(action: () -> Unit) {
        baseFragmentBinding?.selectModeViewMoreContainer?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                action.invoke()
            }
        })
    }

    open fun setOnMoveClick(action: () -> Unit) {
        baseFragmentBinding?.selectModeViewMoveContainer?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                action.invoke()
            }
        })
    }

    fun goBack() {
        // popBackStack after onSaveInstanceState would throw, so the call is dropped while state
        // is saved.
        if (isStateSaved) {
            return
        }
        activity?.supportFragmentManager?.popBackStack()
    }

    open fun setOnDeleteClick(action: () -> Unit) {
        baseFragmentBinding?.selectModeViewDeleteContainer?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                action.invoke()
            }
        })
    }

    open fun setOnRenameClick(action: () -> Unit) {
        baseFragmentBinding?.selectModeViewRenameContainer?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                action.invoke()
            }
        })
    }

    open fun setOnCopyClick(action: () -> Unit) {
        baseFragmentBinding?.selectModeViewCopyContainer?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                action.invoke()
            }
        })
    }

    open fun setActionIconAndTitle(icon: Int, title: String) {
        baseFragmentBinding?.selectModeViewCopyIcon?.setImageResource(icon)
        baseFragmentBinding?.selectModeViewCopyTitle?.text = title
    }

    /**
     * On API 24 and later the compact HTML mode is used, and older versions use the one-argument
     * form. Errors are logged and leave the text unchanged; a null view does nothing.
     */
    fun setHtmlText(targetText: TextView?, value: String) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                targetText?.text =
                    Html.fromHtml(value, Html.FROM_HTML_MODE_COMPACT)
            } else {
                targetText?.text = Html.fromHtml(value)
            }
        } catch (e: Exception) {
            LoggerUtil.e(e.stackTraceToString())
        }
    }

    open fun setSelectionEnabled(isEnabled: Boolean) {
        baseFragmentBinding?.selectModeViewFirstContainer?.isEnabled = isEnabled
        baseFragmentBinding?.selectModeViewFirstIcon?.isEnabled = isEnabled
        baseFragmentBinding?.selectModeViewFirstTitle?.isEnabled = isEnabled
    }

    open fun setSearchEnabled(isEnabled: Boolean) {
        baseFragmentBinding?.selectModeViewSecondContainer?.isEnabled = isEnabled
        baseFragmentBinding?.selectModeViewSecondIcon?.isEnabled = isEnabled
        baseFragmentBinding?.selectModeViewSecondTitle?.isEnabled = isEnabled
    }

    open fun setThreeEnabled(isEnabled: Boolean) {
        baseFragmentBinding?.selectModeViewThreeContainer?.isEnabled = isEnabled
        baseFragmentBinding?.selectModeViewThreeIcon?.isEnabled = isEnabled
        baseFragmentBinding?.selectModeViewThreeTitle?.isEnabled = isEnabled
    }

    @JvmOverloads
    fun setVisibleEditModeLayout(show: Boolean = true, isCustom: Boolean = false) {
        val binding = baseFragmentBinding
        val editModeView = binding?.homeMainEditModeView
        if (editModeView != null) {
            var visibility = View.VISIBLE
            if (show) {
                if (isCustom) {
                    binding.homeMainEditModeCustomContainer?.visibility = View.VISIBLE
                    baseFragmentBinding?.homeMainEditModeNormalContainer?.visibility = View.GONE
                } else {
                    binding.homeMainEditModeNormalContainer?.visibility = View.VISIBLE
                    baseFragmentBinding?.homeMainEditModeCustomContainer?.visibility = View.GONE
                }
            } else {
                visibility = View.GONE
            }
            editModeView.visibility = visibility
        }
    }

    fun setPathHeaderVisible(isVisible: Boolean) {
        baseFragmentBinding?.baseHeaderPathHeader?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    @JvmOverloads
    fun showPathHeader(isShow: Boolean = true, isClearData: Boolean = false) {
        val container = baseFragmentBinding?.baseHeaderPathHeader
        if (container != null) {
            val visibility: Int
            if (isShow) {
                visibility = View.VISIBLE
            } else {
                if (isClearData) {
                    clearHeaderData()
                }
                visibility = View.GONE
            }
            container.visibility = visibility
        }
    }

    fun setOverlayVisible(isVisible: Boolean) {
        baseFragmentBinding?.homeMainLayoutNoFile?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Copies the items, so later changes to the argument list do not reach the path bar; call
     * refreshListData to show the new entries.
     */
    fun setHeaderData(list: ArrayList<HeaderDto>) {
        mListHeaderData.clear()
        mListHeaderData.addAll(list)
    }

    fun clearHeaderData() {
        mListHeaderData.clear()
        basePathAdapter?.notifyDataSetChanged()
    }

    fun refreshListData() {
        basePathAdapter?.updateData(mListHeaderData)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The destroy-view callback runs after super.onDestroyView, when the fragment's view is
        // already being torn down.
        onDestroyViewListener?.invoke()
    }

    /** Kotlin's synthetic view cache: subclasses compiled with it override these two. */
    open fun `_$_clearFindViewByIdCache`() {
    }

    /**
     * Looks up the id in the fragment's view on every call; returns null before onCreateView and
     * after the view is gone.
     */
    open fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    override fun onDestroy() {
        // The key listener is removed from the stored view before the destroy callback and
        // super.onDestroy.
        keyListenerView?.setOnKeyListener(null)
        onDestroyListener?.invoke()
        super.onDestroy()
    }

    private fun handleKeyEvent(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // While MainActivity's loading overlay is visible, every key event is consumed, so back
        // cannot leave the screen during an operation. Otherwise only a back key-down goes to
        // onBackPressed, and its result decides whether the event is consumed; key-ups and other
        // keys pass through.
        if ((activity as? MainActivity)?.getLoadingVisible() == true) return true
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            onBackPressed()
        } else false
    }

    fun setKeyListenerView(view: View?) {
        keyListenerView = view
        view?.let {
            // Made focusable in touch mode and given focus so that key events are delivered to
            // this view's listener.
            it.isFocusableInTouchMode = true
            it.requestFocus()
            it.setOnKeyListener { v: View, keyCode: Int, event: KeyEvent ->
                handleKeyEvent(v, keyCode, event)
            }
        }
    }

    /** After a paste or extract: the loading overlay and the paste bar go away. */
    fun resetMainState() {
        // Through hideLoading this also hides MainActivity's ad container with
        // setProgressLayoutVisible(false).
        hideLoading()
        (activity as? MainActivity)?.run {
            setDismissAction(null)
            updateAdPadding(false)
        }
    }

    open fun showBottomBar() {
        setBottomBarShown(true)
    }

    fun setBottomBarShown(isShown: Boolean) {
        // Records the state and toggles the rlLoadingContainer view; showBottomBar, hidePanels and
        // their aliases all go through here.
        this.isBottomBarShown = isShown
        baseFragmentBinding?.rlLoadingContainer?.visibility = if (isShown) View.VISIBLE else View.GONE
    }

    /**
     * Both of these helpers pass the back-stack and animation flags straight to the extension
     * functions, and both do nothing without an AppCompatActivity host.
     */
    @JvmOverloads
    fun pushCleanerScreenWithoutAnimate(
        nextFragment: Fragment,
        tag: String,
        isShouldAddToBackStack: Boolean = true,
        containerViewId: Int = R.id.mainFrameLayoutContainer,
        isShouldAnimation: Boolean = true,
    ) {
        (activity as? AppCompatActivity)?.addFragmentWithNoAnimation(
            this,
            nextFragment,
            tag,
            containerViewId,
            isShouldAddToBackStack,
            isShouldAnimation
        )
    }

    @JvmOverloads
    fun pushCleanerScreenWithAnimate(
        nextFragment: Fragment,
        tag: String,
        isShouldAddToBackStack: Boolean = true,
        containerViewId: Int = R.id.mainFrameLayoutContainer,
        isShouldAnimation: Boolean = true,
    ) {
        (activity as? AppCompatActivity)?.addFragmentWithAnimation(
            this,
            nextFragment,
            tag,
            containerViewId,
            isShouldAddToBackStack,
            isShouldAnimation
        )
    }

    /**
     * Extract runs the first CommonAction's action, View opens the archive in MainActivity from
     * the file's URI, and Cancel has no handler. The dialog uses the dark theme for the DARK and
     * BLACK app themes and the accent color for all three buttons.
     */
    fun showArchiveDialog(
        f: File,
        m: MainActivity,
        actions: ArrayList<CommonAction>,
    ) {
        val color = m.getAccentColor()
        val builder = MaterialDialog.Builder(m)
        builder.title(R.string.archive_text)
            .content(R.string.archive_text)
            .positiveText(R.string.extract)
            .neutralText(R.string.view)
            .negativeText(com.ironsource.adqualitysdk.sdk.R.string.cancel)
            .positiveColor(color)
            .neutralColor(color)
            .negativeColor(color)
            .onPositive { _: MaterialDialog, _: DialogAction ->
                actions.getOrNull(0)?.action?.invoke()
            }
            .onNeutral { _: MaterialDialog, _: DialogAction ->
                m.openCompressed(Uri.fromFile(f).toString())
            }
        if (m.appTheme == AppTheme.DARK || m.appTheme == AppTheme.BLACK) {
            builder.theme(Theme.DARK)
        }
        val suppressDialog = builder.build()
        // The View button is disabled when ExtractorFactory.isPathExists reports the path
        // missing.
        if (!ExtractorFactory.isPathExists(f.path)) {
            suppressDialog.getActionButton(DialogAction.NEUTRAL).isEnabled = false
        }

        suppressDialog.show()
    }

    /**
     * Only OK runs the given action; Cancel carries a null action. With no activity the dialog
     * gets a null fragment manager.
     */
    fun showCancelScanDialog(action: () -> Unit) {
        val dialog: BaseDialog<*> = ConfirmDialogs.create(
            getStringRes(R.string.text_des_cancel_scan),
            "",
            CommonAction(getStringRes(com.ironsource.adqualitysdk.sdk.R.string.cancel), null),
            null,
            CommonAction(
                getStringRes(com.ironsource.adqualitysdk.sdk.R.string.ok),
                {
                    action.invoke()
                }
            )
        )
        dialog.show(activity?.supportFragmentManager)
    }

    /**
     * isCancelable is passed on to MainActivity's loading container; hosts that are not a
     * MainActivity show nothing.
     */
    @JvmOverloads
    fun showLoading(isCancelable: Boolean = false) {
        (activity as? MainActivity)?.showLoadingContainer(true, isCancelable)
    }

    /**
     * Hides the loading container and also MainActivity's ad container through
     * setProgressLayoutVisible(false).
     */
    fun hideLoading() {
        (activity as? MainActivity)?.showLoadingContainer(false)
        setProgressLayoutVisible(false)
    }

    fun setProgressLayoutVisible(isVisible: Boolean) {
        (activity as? MainActivity)?.setAdContainerVisible(isVisible)
    }

    /**
     * Any exception thrown by Toast is swallowed; a null message shows an empty toast.
     */
    fun showDialogError(message: String?) {
        try {
            Toast.makeText(context, message ?: "", Toast.LENGTH_SHORT).show()
        } catch (_: Exception) {
        }
    }

    fun showDialogError(message: Int) {
        try {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        } catch (_: Exception) {
        }
    }

    fun showDialogSuccess(message: String?) {
        try {
            Toast.makeText(context, message ?: "", Toast.LENGTH_SHORT).show()
        } catch (_: Exception) {
        }
    }

    /**
     * Returns an empty string when there is no context or when the lookup throws, for example for
     * an unknown id.
     */
    fun getStringRes(message: Int): String {
        return try {
            context?.resources?.getString(message).orEmpty()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Nothing is shown for a null or empty path, and requireContext throws if the fragment is
     * detached. The message is the first summary text, then the path, then the second summary
     * text. Open calls MainActivity's openStorageAccessFramework, Cancel shows an error toast, and
     * any exception while showing the dialog is dropped.
     */
    open fun showAccessDialog(path: String?) {
        if (path == null || path.isEmpty()) return
        val context = requireContext()
        val builder = MaterialDialog.Builder(context)
        builder.title(R.string.needs_access)
        val layout: View = LayoutInflater.from(context).inflate(R.layout.lexadrawer, null)
        builder.customView(layout, true)
        (layout.findViewById<View>(com.ironsource.adqualitysdk.sdk.R.id.description) as TextView).text =
            (context.getString(R.string.needs_access_summary) + path
                    + context.getString(R.string.needs_access_summary1))
        (layout.findViewById<View>(R.id.icon) as ImageView).setImageResource(
            R.drawable.sd_operate_step
        )
        builder.positiveText(R.string.open)
            .neutralText(com.ironsource.adqualitysdk.sdk.R.string.cancel)
            .onPositive { _: MaterialDialog, _: DialogAction ->
                (activity as? MainActivity)?.openStorageAccessFramework()
            }
            .onNeutral { _: MaterialDialog, _: DialogAction ->
                Toast.makeText(context, R.string.error, Toast.LENGTH_SHORT).show()
            }
        try {
            builder.build().show()
        } catch (e: Exception) {
        }
    }

    // region The shell's members under the names the detail screens call them
    /** The edit-mode footer's buttons, by how many selected items each allows. */
    fun setHomeEnabled(isEnabled: Boolean) = setMoveEnabled(isEnabled)
    /**
     * setHomeEnabled, setLeftEnabled, setSingleItemActionEnabled and setPropertiesActionEnabled
     * all drive the Move slot, so whichever of them runs last decides its state.
     */
    fun setLeftEnabled(isEnabled: Boolean) = setMoveEnabled(isEnabled)
    fun setSingleItemActionEnabled(isEnabled: Boolean) = setMoveEnabled(isEnabled)
    /**
     * setLimitedActionEnabled drives the Copy slot and the secondary variant drives Rename; the
     * bulk pair drives Delete and More.
     */
    fun setLimitedActionEnabled(isEnabled: Boolean) = setOperationsEnabled(isEnabled)
    fun setLimitedSecondaryActionEnabled(isEnabled: Boolean) = setInfoEnabled(isEnabled)
    fun setBulkActionEnabled(isEnabled: Boolean) = setDeleteEnabled(isEnabled)
    fun setBulkSecondaryActionEnabled(isEnabled: Boolean) = setShareEnabled(isEnabled)
    fun setPropertiesActionEnabled(isEnabled: Boolean) = setMoveEnabled(isEnabled)

    /** The footer's first (copy) and second (move) slots given another icon, title and action. */
    fun setFirstBottomAction(icon: Int, title: String) = setActionIconAndTitle(icon, title)
    /**
     * setFirstBottomActionListener and setOnDetailClick both replace the Copy slot's listener, and
     * setSecondBottomActionListener and setOnFirstFooterClick both replace the Move slot's
     * listener, so the last call wins.
     */
    fun setFirstBottomActionListener(action: () -> Unit) = setOnCopyClick(action)
    fun setSecondBottomAction(icon: Int, title: String) = setPathHeader(icon, title)
    fun setSecondBottomActionListener(action: () -> Unit) = setOnMoveClick(action)
    fun setOnDetailClick(action: () -> Unit) = setOnCopyClick(action)
    fun setOnFirstFooterClick(action: () -> Unit) = setOnMoveClick(action)
    /**
     * These drive the Rename and More slots; setSortActionListener sets the header's sort button
     * and also makes it visible.
     */
    fun setOnSecondFooterClick(action: () -> Unit) = setOnRenameClick(action)
    fun setOnTertiaryClick(action: () -> Unit) = setOnMoreClick(action)
    fun setSortActionListener(action: () -> Unit) = setOnSearchClick(action)

    fun setMoreActionVisible(isVisible: Boolean) {
        baseFragmentBinding?.selectModeViewMoreContainer?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /** Lays the custom footer out over the slots that are shown. */
    fun refreshBottomActions() {
        val container = baseFragmentBinding?.homeMainEditModeCustomContainer ?: return
        // Counts the custom container's visible children and uses that count as weightSum: with
        // four children of which one is GONE, weightSum becomes 3. With no visible children the
        // count is 0, and setWeightSum keeps the old value.
        setWeightSum((0 until container.childCount).count { container.getChildAt(it).visibility == View.VISIBLE })
    }

    /** The more-actions sheet is told which screen opened it, and titled like the More button. */
    fun getScreenTag(): String = getAdsScreenName()
    /**
     * All three names return getAdsScreenName, so a subclass that does not override it gets an
     * empty string.
     */
    fun getMoreActionMode(): String = getAdsScreenName()
    val footerLayout: String get() = getAdsScreenName()
    /**
     * Empty when the shell is not inflated or when the More title has no text.
     */
    fun getMoreDialogTitle(): String = baseFragmentBinding?.selectModeViewMoreTitle?.text?.toString().orEmpty()

    /** The path header (sort, layout and path bar) above the list. */
    fun setPanelState(isVisible: Boolean) = setPathHeaderVisible(isVisible)
    /**
     * All four names toggle the same path header view.
     */
    fun setFooterVisible(isVisible: Boolean) = setPathHeaderVisible(isVisible)
    fun setHeaderVisible(isVisible: Boolean) = setPathHeaderVisible(isVisible)
    fun setToolbarVisible(isVisible: Boolean) = setPathHeaderVisible(isVisible)

    /** The header bar at the top of the shell. */
    fun setTitleVisible(isVisible: Boolean) {
        // Null before onCreateView; in that case nothing changes.
        headerView?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setVisibleLayout(isVisible: Boolean) = setTitleVisible(isVisible)

    /** The empty-folder panel; Java subclasses reach it as setPanelVisible. */
    var isPanelVisible: Boolean
        get() = baseFragmentBinding?.homeMainLayoutNoFile?.visibility == View.VISIBLE
        set(value) = setOverlayVisible(value)

    /** The sort order shown by the path header's sort icon. */
    var sortType: HomeSortType = HomeSortType.SORT_MIN_TO_MAX
        set(value) {
            field = value
            // Runs on every assignment. The initial SORT_MIN_TO_MAX value is set without the
            // setter, so the icon is not updated until the first assignment.
            updateSortIcon(value)
        }

    /** The loading panel shown until the first list arrives (hidePanels hides it). */
    fun initBaseView() = showBottomBar()
    /**
     * Same effect as initBaseView.
     */
    fun setPanelsVisible() = showBottomBar()

    /**
     * true shows a non-cancelable loading overlay through showLoading; false goes through
     * hideLoading, which also hides the ad container.
     */
    fun setProcessing(isProcessing: Boolean) = if (isProcessing) showLoading() else hideLoading()

    /** MainActivity's progress layout during a compress or extract. */
    fun setMainToolbarVisible(isVisible: Boolean) = setProgressLayoutVisible(isVisible)
    /**
     * Passes the percent through setMainPage to MainActivity.updateProgressAsync.
     */
    fun updateProgress(percent: Int) = setMainPage(percent)

    /** The paste bar goes away once its action has been confirmed. */
    fun hideActionBar() {
        (activity as? MainActivity)?.updateAdPadding(false)
    }

    /**
     * Same effect as hideActionBar; resetMainState also clears the dismiss action and hides the
     * loading overlay.
     */
    fun closeActionPanel() = hideActionBar()

    /** Where a paste or extract lands: the folder last opened. */
    fun getTargetPath(): String = getCurrentPath()
    /**
     * Both read MainActivity's home view model, and both return empty for any other host.
     */
    fun getPasteDestination(): String = getCurrentPath()

    /**
     * Pops back to the entry tagged tag with flags 0, which keeps that entry on top;
     * pushScreenReset performs the same pop and pushes nothing.
     */
    fun navigateBackTo(tag: String) = popBackStack(tag)
    fun pushScreenReset(tag: String) = popBackStack(tag)

    /** Lets the user pick the app that opens the file. */
    fun openFileWith(data: HomeSubListDto) {
        // Does nothing when the fragment has no activity.
        activity?.let { FileUtilsKotlin.openWith(File(data.path), it, false) }
    }

    /**
     * Hands the list to the view model that is shared with the other fragments of the same
     * activity.
     */
    fun updateCategoryPaths(list: ArrayList<HomeSubListDto>) = shareViewModel.setListCategoryDetailShare(list)
    // endregion
}
