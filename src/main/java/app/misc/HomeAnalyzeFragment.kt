/*
 * Shows a storage-analysis summary screen built from a list of analysis groups passed in through
 * the fragment arguments. newInstance stores the groups in a bundle, and initViews copies them
 * into groups, resets every label and the ring chart to zero, and sets up the ads and the premium
 * banner. initObservers then binds each group to its summary item and subscribes to view-model
 * LiveData for per-category sizes, the usage percent and duplicate files. reloadData reruns the
 * whole analysis, replaces groups and calls initObservers again; pull-to-refresh, returning from
 * detail screens and a successful archive extraction all trigger it.
 */
package app.misc

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.welnoren.file.explorer.manager.MainActivity
import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupDto
import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupType
import com.welnoren.file.explorer.manager.base.model.AnalyzeType
import com.welnoren.file.explorer.manager.base.model.FileListDto
import com.welnoren.file.explorer.manager.base.model.HomeCategoryType
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import com.welnoren.file.explorer.manager.base.util.CommonAction
import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import com.welnoren.file.explorer.manager.databinding.HomeAnalyzeFragmentBinding
import com.welnoren.file.explorer.manager.feature.analyze.HomeAnalyzeViewModel
import app.misc.common.AnalyzeItemAction
import com.welnoren.file.explorer.manager.feature.premium.PremiumActivity
import com.meltato.sdk.common.sdk_ads.ConfigAds
import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName
import com.bumptech.glide.Glide
import com.exfile.explorer.filemanager.fileexplorer.R
import java.io.File

/**
 * Views are reached through the nullable mBinding with safe calls, so a call made while no binding
 * exists does nothing instead of throwing.
 */
class HomeAnalyzeFragment : BaseFileFragment<HomeAnalyzeFragmentBinding>() {

    companion object {

        /**
         * The list is stored under "KEY_DATA", and initViews reads it back with that same key, so
         * the two strings must stay identical.
         */
        fun newInstance(data: ArrayList<AnalyzeGroupDto>): HomeAnalyzeFragment {
            val args = Bundle()
            args.putParcelableArrayList("KEY_DATA", data)
            val fragment = HomeAnalyzeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.home_analyze_fragment

    /**
     * The same screen name is passed to the banner and native ad loaders in initViews, and to
     * pushScreenWithAds when a detail screen opens.
     */
    override fun getAdsScreenName(): String = "fm_home_analyze"

    /**
     * Working copy of the analysis groups. initViews fills it from the arguments, reloadData
     * replaces it, initObservers iterates it, and the view model's size and percent calls receive
     * it.
     */
    private val groups = arrayListOf<AnalyzeGroupDto>()
    /**
     * Stays null if there was no context when initViews ran; every later use is a safe call, so
     * loading is then silently skipped.
     */
    private var viewModel: HomeAnalyzeViewModel? = null
    /**
     * Declared var so onDestroyView can swap in a fresh set; initViews adds its animators to
     * whichever set the field holds at that moment.
     */
    private var pulseAnimator = AnimatorSet()

    /**
     * Puts the screen into an all-zero, all-empty state before any data is bound; initObservers
     * later overwrites these placeholders with real values.
     */
    override fun initViews() {
        headerView?.run {
            setTitle(getStringRes(R.string.txt_analyze))
            setFirstAction(CommonAction(null) { onBackPressed() })
        }
        // The view model is scoped to this fragment, and its factory needs a Context, so no view
        // model is created while the fragment is detached.
        viewModel = context?.let {
            ViewModelProvider(this, AnalyzeViewModelFactory(it))
                .get(HomeAnalyzeViewModel::class.java)
        }

        // If the banner fails to load, its container is hidden so it takes no space.
        activity?.let {
            ConfigAds.getInstance().loadBanner(
                activity = it,
                container = mBinding?.adContainer,
                screen = "fm_home_analyze",
                onFail = {
                    mBinding?.adContainer?.visibility = View.GONE
                },
                onLoaded = {})
        }


        (arguments?.getParcelableArrayList<AnalyzeGroupDto>("KEY_DATA") ?: arrayListOf<AnalyzeGroupDto>()).run {
            // Clearing first keeps the list from accumulating duplicates if initViews runs again
            // on the same fragment instance. A missing argument yields an empty list, so no item
            // is bound.
            groups.clear()
            groups.addAll(this)
        }

        // The stroke width comes from a dimension resource and is applied only when a context is
        // available.
        context?.resources?.getDimensionPixelOffset(R.dimen._16sdp)?.run {
            mBinding?.circleView?.setStrokeWidth(this)
        }

        // The percent label and ring start at zero until getPercentUsage and getAllSize emit in
        // initObservers.
        mBinding?.percentText?.text = "0"
        mBinding?.circleView?.firstInit()
        mBinding?.circleView?.setProgressCircle()

        // Each category label starts as its title plus "0.0 B"; bindCategorySizes replaces these
        // placeholders when sizes arrive.
        mBinding?.imageDataText?.text = getAnalyzeLabel(R.string.txt_analyze_image, "0.0 B")
        mBinding?.appDataText?.text = getAnalyzeLabel(R.string.txt_analyze_apps, "0.0 B")
        mBinding?.audioDataText?.text = getAnalyzeLabel(R.string.txt_analyze_audio, "0.0 B")
        mBinding?.documentDataText?.text = getAnalyzeLabel(R.string.txt_analyze_document, "0.0 B")
        mBinding?.videoDataText?.text = getAnalyzeLabel(R.string.txt_analyze_video, "0.0 B")
        mBinding?.otherDataText?.text = getAnalyzeLabel(R.string.txt_analyze_others, "0.0 B")

        // Unlike the other items, setVisibleBtn(false) is not called here; initListeners gives
        // this item its "clean now" button action.
        mBinding?.junkItem?.apply {
            setTitle(getStringRes(R.string.txt_junk_file))
            setEmpty(getStringRes(R.string.txt_analyze_junk_empty))
            setIcon(R.drawable.ic_cleaner_junk)
        }

        // The remaining items get a title, empty-state text, icon and hidden button here;
        // initObservers binds their first entries later.
        mBinding?.allFileItem?.apply {
            setTitle(getStringRes(R.string.txt_analyze_all_file))
            setEmpty(getStringRes(R.string.no_files))
            setVisibleBtn(false)
            setIcon(R.drawable.ic_analyze_all_file)
        }

        mBinding?.apkItem?.apply {
            setTitle(getStringRes(R.string.txt_junk_useless_apk))
            setEmpty(getStringRes(R.string.txt_analyze_apk_empty))
            setVisibleBtn(false)
            setIcon(R.drawable.ic_category_application)
        }

        mBinding?.duplicateFileItem?.apply {
            setTitle(getStringRes(R.string.txt_analyze_duplicate_file))
            setEmpty(getStringRes(R.string.txt_analyze_duplicate_file_empty))
            setVisibleBtn(false)
            setIcon(R.drawable.ic_analyze_duplicate_file)
        }

        mBinding?.largeFileItem?.apply {
            setTitle(getStringRes(R.string.txt_analyze_large_file))
            setEmpty(getStringRes(R.string.txt_analyze_large_file_empty))
            setVisibleBtn(false)
            setIcon(R.drawable.ic_analyze_large_file)
        }

        mBinding?.recycleBinItem?.apply {
            setTitle(getStringRes(R.string.txt_junk_recycler_bin))
            setEmpty(getStringRes(R.string.txt_analyze_recycle_bin_empty))
            setVisibleBtn(false)
            setIcon(R.drawable.ic_category_trash)
        }

        mBinding?.redundantFileItem?.apply {
            setTitle(getStringRes(R.string.txt_junk_redundant_files))
            setEmpty(getStringRes(R.string.txt_analyze_redundant_file_empty))
            setVisibleBtn(false)
            setIcon(R.drawable.ic_category_other)
        }

        // If nativeAds is not a ViewGroup, the cast yields null and that is what the loader
        // receives; on failure the ad view is hidden.
        activity?.let {
            ConfigAds.getInstance().loadNativeAd(
                it,
                mBinding?.nativeAds as? ViewGroup,
                "fm_home_analyze",
                layoutType = AdsLayoutType.ROUND_ALL_LAYOUT,
                onFail = { mBinding?.nativeAds?.visibility = View.GONE })
        }

        // Check premium status before showing banner
        if (!PurchaseManager.isPremiumUser()) {
            // The banner is made visible before the activity check, so it shows even when the
            // image and pulse are skipped.
            mBinding?.let { binding ->
                try {
                    binding.bannerPremium.visibility = View.VISIBLE

                    val activity = activity
                    // Glide and the animators start only while the host activity is neither
                    // destroyed nor finishing.
                    if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
                        context?.let {
                            Glide.with(it)
                                .load(R.drawable.img_banner_premium)
                                .into(binding.bannerPremiumImage)
                        }
                        // Each axis scales 1 → 1.1 → 1. With the set's duration of 600 ms, one
                        // pulse takes 600 ms and repeats without end until onDestroyView cancels
                        // it.
                        val scaleX =
                            ObjectAnimator.ofFloat(binding.bannerPremiumGoButton, View.SCALE_X, 1f, 1.1f, 1f)
                        val scaleY =
                            ObjectAnimator.ofFloat(binding.bannerPremiumGoButton, View.SCALE_Y, 1f, 1.1f, 1f)

                        scaleX?.repeatCount = ValueAnimator.INFINITE;
                        scaleY?.repeatCount = ValueAnimator.INFINITE;
                        scaleX?.repeatMode = ValueAnimator.RESTART;
                        scaleY?.repeatMode = ValueAnimator.RESTART;

                        // playTogether adds both animators to the current set; the set's duration
                        // and interpolator apply to every child, overriding their own settings.
                        pulseAnimator.playTogether(scaleX, scaleY)
                        pulseAnimator.duration = 600
                        pulseAnimator.interpolator = AccelerateDecelerateInterpolator()
                        pulseAnimator.start()
                    }
                } catch (e: Exception) {
                }
            }
        } else {
            // Hide banner for premium users
            mBinding?.bannerPremium?.visibility = View.GONE
        }
    }

    /**
     * Joins the resolved string and the value with one space; for example, a resolved label "X"
     * and the value "0.0 B" give "X 0.0 B".
     */
    fun getAnalyzeLabel(@StringRes res: Int, value: String): String {
        return getStringRes(res) + " " + value
    }

    /**
     * Nothing loads here; data comes from initObservers and reloadData.
     */
    override fun initData() {}

    /**
     * Runs again from reloadData after groups is replaced. Each run rebinds every item, subscribes
     * to fresh size and percent LiveData, and reloads duplicates.
     */
    override fun initObservers() {
        showBottomBar()
        // Branches on group.type matched against the enum values. A group whose type matches no
        // branch is ignored, and a type that appears twice is bound twice, so the later group
        // wins.
        groups.forEach { group ->
            when (group.type) {
                // This branch only resets the empty state. The duplicate item's content comes from
                // loadDuplicateData and onDuplicateGroupChanged, not from this group.
                AnalyzeGroupType.TYPE_DUPLICATE_FILE.value -> {
                    mBinding?.duplicateFileItem?.run {
                        setEmpty(getStringRes(R.string.txt_analyze_duplicate_file_empty))
                        setVisibleBtn(false)
                    }
                }

                // The empty text and hidden button are reset before bindItem receives the group's
                // first item, which is null for an empty list.
                AnalyzeGroupType.TYPE_LARGE_FILE.value -> {
                    mBinding?.largeFileItem?.run {
                        setEmpty(getStringRes(R.string.txt_analyze_large_file_empty))
                        setVisibleBtn(false)
                    }
                    // The click logs an analytics event tagged "large_file", then pushes the
                    // detail screen with an ad. A tap on a row goes through openItem instead.
                    mBinding?.largeFileItem?.bindItem(group.items.firstOrNull(), object : AnalyzeItemAction {
                        override fun onClick() {
                            AnalyticsLogger.trackAllEvents(
                                context, TrackingEventName.ANALYZER,
                                Pair("action_type", "action"),
                                Pair("action_name", "analyzer_storage"),
                                Pair("function_in", "large_file")
                            )
                            pushScreenWithAds(
                                getAdsScreenName(),
                                AnalyzeDetailFragment.newInstance(
                                    group.type,
                                    group.title
                                ).apply {
                                    // When the detail screen's view is destroyed, this screen
                                    // reloads everything, so changes made there show up on return.
                                    setOnDestroyViewAction { reloadData() }
                                },
                                AnalyzeDetailFragment::class.java.name
                            )
                        }

                        override fun onClickItem(dto: HomeSubListDto?) {
                            openItem(dto)
                        }
                    })
                }

                // This is the only group whose button is shown again, and only when the group has
                // at least one item.
                AnalyzeGroupType.TYPE_REDUNDANT_FILES.value -> {
                    mBinding?.redundantFileItem?.run {
                        if (group.items.isEmpty()) {
                            setEmpty(getStringRes(R.string.txt_analyze_redundant_file_empty))
                            setVisibleBtn(false)
                        } else {
                            setVisibleBtn(true)
                        }
                    }
                    mBinding?.redundantFileItem?.bindItem(group.items.firstOrNull(), object : AnalyzeItemAction {
                        override fun onClick() {
                            AnalyticsLogger.trackAllEvents(
                                context, TrackingEventName.ANALYZER,
                                Pair("action_type", "action"),
                                Pair("action_name", "analyzer_storage"),
                                Pair("function_in", "redundant_file")
                            )
                            pushScreenWithAds(
                                getAdsScreenName(),
                                AnalyzeDetailFragment.newInstance(
                                    group.type,
                                    group.title
                                ).apply {
                                    setOnDestroyViewAction { reloadData() }
                                },
                                AnalyzeDetailFragment::class.java.name
                            )
                        }

                        override fun onClickItem(dto: HomeSubListDto?) {
                            openItem(dto)
                        }
                    })
                }

                // The recycle bin opens TrashFragment, which receives neither the group type nor
                // its title, unlike the other groups.
                AnalyzeGroupType.TYPE_RECYCLE_BIN.value -> {
                    mBinding?.recycleBinItem?.run {
                        setEmpty(getStringRes(R.string.txt_analyze_recycle_bin_empty))
                        setVisibleBtn(false)
                    }
                    mBinding?.recycleBinItem?.bindItem(group.items.firstOrNull(), object : AnalyzeItemAction {
                        override fun onClick() {
                            AnalyticsLogger.trackAllEvents(
                                context, TrackingEventName.ANALYZER,
                                Pair("action_type", "action"),
                                Pair("action_name", "analyzer_storage"),
                                Pair("function_in", "recycle_files")
                            )
                            pushScreenWithAds(
                                getAdsScreenName(),
                                TrashFragment.newInstance().apply {
                                    setOnDestroyViewAction { reloadData() }
                                },
                                TrashFragment::class.java.name
                            )

                        }

                        override fun onClickItem(dto: HomeSubListDto?) {
                            openItem(dto)
                        }
                    })
                }

                // This follows the same pattern as large files, logged with "useless_apk".
                AnalyzeGroupType.TYPE_APK.value -> {
                    mBinding?.apkItem?.run {
                        setEmpty(getStringRes(R.string.txt_analyze_apk_empty))
                        setVisibleBtn(false)
                    }

                    mBinding?.apkItem?.bindItem(group.items.firstOrNull(), object : AnalyzeItemAction {
                        override fun onClick() {
                            AnalyticsLogger.trackAllEvents(
                                context, TrackingEventName.ANALYZER,
                                Pair("action_type", "action"),
                                Pair("action_name", "analyzer_storage"),
                                Pair("function_in", "useless_apk")
                            )
                            pushScreenWithAds(
                                getAdsScreenName(),
                                AnalyzeDetailFragment.newInstance(
                                    group.type,
                                    group.title
                                ).apply {
                                    setOnDestroyViewAction { reloadData() }
                                },
                                AnalyzeDetailFragment::class.java.name
                            )

                        }

                        override fun onClickItem(dto: HomeSubListDto?) {
                            openItem(dto)
                        }
                    })
                }

                // The button stays hidden. The header click opens the storage picker without an ad
                // and without a reload hook, and a row click opens DetailFragment directly instead
                // of openItem.
                AnalyzeGroupType.TYPE_ALL_FILE.value -> {
                    mBinding?.allFileItem?.run {
                        setEmpty(getStringRes(R.string.no_files))
                        setVisibleBtn(false)
                    }

                    // The used space is the total minus the free space, and it never drops below
                    // 1. For example, a total of 64,000 and 16,000 free gives 48,000. If the free
                    // space equals or exceeds the total, the result is 1. This value goes to both
                    // AnalyzeStorageSelectFragment and DetailFragment.
                    var fileSizeOther = group.total - group.freeSize

                    if (fileSizeOther < 1L) {
                        fileSizeOther = 1L
                    }
                    mBinding?.allFileItem?.bindItem(group.items.firstOrNull(), object : AnalyzeItemAction {
                        override fun onClick() {
                            AnalyticsLogger.trackAllEvents(
                                context, TrackingEventName.ANALYZER,
                                Pair("action_type", "action"),
                                Pair("action_name", "analyzer_storage"),
                                Pair("function_in", "all_file")
                            )
                            // fileSizeOther is captured when the group is bound, so a later reload
                            // rebinds with a newly computed value.
                            pushScreen(
                                AnalyzeStorageSelectFragment.newInstance(fileSizeOther),
                                AnalyzeStorageSelectFragment::class.java.name
                            )

                        }

                        override fun onClickItem(dto: HomeSubListDto?) {
                            // A null dto yields an empty path and name. backTag points back to
                            // this screen, and the clamped used size is passed as dataUsage.
                            pushScreen(
                                DetailFragment.newInstance(
                                    dto?.path ?: "",
                                    dto?.name ?: "",
                                    tag = DetailFragment::class.java.name,
                                    backTag = HomeAnalyzeFragment::class.java.name,
                                    dataUsage = fileSizeOther,
                                    fromAnalyze = true
                                ).apply { mLastClickTime = 200 },
                                DetailFragment::class.java.name
                            )
                        }
                    })
                }
            }
        }

        // Each emission rewrites the six category labels and reanimates the ring; the observer is
        // tied to the fragment's lifecycle.
        viewModel?.getAllSize(context, groups)?.observe(this) { sizes ->
            bindCategorySizes(sizes)
        }

        // The view model supplies the percent as ready text, which goes into the label unchanged.
        viewModel?.getPercentUsage(groups)?.observe(this) {
            mBinding?.percentText?.text = it
        }

        // Duplicates are loaded through their own request and do not depend on the contents of
        // groups.
        loadDuplicateData()
    }

    /**
     * Starts all six slices at 0; only categories present in sizes are floored. For example, sizes
     * holding image 0.004 and video 3.2 give image 0.01, video 3.2 and the other four 0. A later
     * item of the same viewType overwrites an earlier one.
     */
    fun bindCategorySizes(sizes: ArrayList<FileListDto>) {
        var imageSize = 0F
        var appSize = 0F
        var videoSize = 0F
        var documentSize = 0F
        var audioSize = 0F
        var otherSize = 0F
        // Sizes below 0.01 are raised to 0.01
        sizes.forEach { item ->
            when (item.viewType) {
                HomeCategoryType.TYPE_APPS.value -> {
                    mBinding?.appDataText?.text = getAnalyzeLabel(R.string.txt_analyze_apps, item.fileSizeString)
                    appSize = if (item.floatData < 0.01) 0.01F else item.floatData
                }

                HomeCategoryType.TYPE_IMAGE.value -> {
                    mBinding?.imageDataText?.text =
                        getAnalyzeLabel(R.string.txt_analyze_image, item.fileSizeString)
                    imageSize = if (item.floatData < 0.01) 0.01F else item.floatData
                }

                HomeCategoryType.TYPE_AUDIO.value -> {
                    mBinding?.audioDataText?.text =
                        getAnalyzeLabel(R.string.txt_analyze_audio, item.fileSizeString)
                    audioSize = if (item.floatData < 0.01) 0.01F else item.floatData
                }

                HomeCategoryType.TYPE_VIDEO.value -> {
                    mBinding?.videoDataText?.text =
                        getAnalyzeLabel(R.string.txt_analyze_video, item.fileSizeString)
                    videoSize = if (item.floatData < 0.01) 0.01F else item.floatData
                }

                HomeCategoryType.TYPE_DOCUMENT.value -> {
                    mBinding?.documentDataText?.text =
                        getAnalyzeLabel(R.string.txt_analyze_document, item.fileSizeString)
                    documentSize = if (item.floatData < 0.01) 0.01F else item.floatData
                }

                HomeCategoryType.TYPE_OTHER.value -> {
                    mBinding?.otherDataText?.text =
                        getAnalyzeLabel(R.string.txt_analyze_others, item.fileSizeString)
                    // The TYPE_OTHER branch applies the same floor in two steps instead of one
                    // expression.
                    otherSize = item.floatData
                    if (otherSize < 0.01) otherSize = 0.01F
                }

                else -> {
                    // Any unmatched viewType resets the "others" label to "0.0 B" but still takes
                    // that item's floatData as the other slice, overwriting an earlier TYPE_OTHER
                    // value.
                    mBinding?.otherDataText?.text =
                        getAnalyzeLabel(R.string.txt_analyze_others, "0.0 B")
                    otherSize = item.floatData
                    if (otherSize < 0.01) otherSize = 0.01F
                }
            }
        }
        // The argument order (image, app, video, document, audio, other) must match the parameter
        // order of animateProgressLinearAnimation, or the slices are swapped.
        mBinding?.circleView?.animateProgressLinearAnimation(
            imageSize,
            appSize,
            videoSize,
            documentSize,
            audioSize,
            otherSize
        )
        // This ends any running refresh once sizes are on screen.
        hidePanels()
    }

    /**
     * After the base panel handling, this also stops the swipe-refresh spinner, which otherwise
     * keeps spinning after a pull-to-refresh.
     */
    override fun hidePanels() {
        super.hidePanels()
        mBinding?.swipeRefresh?.isRefreshing = false
    }

    /**
     * Shows the bottom bar and reloads duplicates at once, then reruns the full analysis with
     * no-op progress callbacks; only the final LiveData result is used. The application context
     * stands in when the fragment has none.
     */
    fun reloadData() {
        showBottomBar()
        loadDuplicateData()
        viewModel?.run {
            loadAnalyzeFile(
                context = context ?: MyApp.getAppContext(),
                onUpdate = { },
                onDoneAllFile = { _, _ -> },
                onDoneDuplicateFile = { _, _ -> },
                onDoneLargeFile = { _, _ -> },
                onDoneRedundantFiles = { _, _ -> },
                onDoneOldApkFile = { _, _ -> },
                onDoneRecycleBinFile = { _, _ -> }
            )?.observe(this@HomeAnalyzeFragment)
            { data ->
                groups.clear()
                // initObservers must come after the new groups are in place, because it reads
                // groups to rebind every item.
                groups.addAll(data)
                initObservers()
                hidePanels()
            }
        }
    }


    /**
     * The junk item's button logs "junk_file", then opens the junk cleaner with an animated
     * transition, not with an ad.
     */
    override fun initListeners() {
        mBinding?.junkItem?.setButtonAction(CommonAction(
            getStringRes(R.string.txt_junk_clean_now),
            {
                AnalyticsLogger.trackAllEvents(
                    context, TrackingEventName.ANALYZER,
                    Pair("action_type", "action"),
                    Pair("action_name", "analyzer_storage"),
                    Pair("function_in", "junk_file")
                )
                pushScreenWithAnimate(
                    JunkCleanerFragment.Factory().createInstance(),
                    JunkCleanerFragment::class.java.name
                )
            }
        ))

        // A pull gesture reruns the full analysis; hidePanels stops the spinner when results
        // arrive.
        mBinding?.swipeRefresh?.setOnRefreshListener {
            reloadData()
        }

        // Refresh is enabled only near the top: scrollY 4 enables it, scrollY 30 disables it, so
        // pulling down while scrolling mid-page does not trigger a reload.
        mBinding?.scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            mBinding?.swipeRefresh?.isEnabled = scrollY <= 10
        })

        // HomeFragment is looked up by tag before the whole back stack is popped, then asked to
        // push the category screen for the picked type. If it is not found, the stack is still
        // popped and nothing is pushed.
        mBinding?.selectAnalyzeContainer?.setOnClickListener {
            AnalyzeTypePicker.create(AnalyzeType.ALL, {}) { analyzeType ->
                val homeFragment =
                    activity?.supportFragmentManager?.findFragmentByTag(HomeFragment::class.java.name) as? HomeFragment

                // The animation flag is raised only around the pop and push and lowered right
                // after, so later transitions animate normally.
                UtilsApp.mDisableFragmentAnimations = true
                popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                homeFragment?.pushScreen(
                    AnalyzeCategoryFragment.newInstance(analyzeType),
                    AnalyzeCategoryFragment::class.java.name
                )
                UtilsApp.mDisableFragmentAnimations = false
            }.show(activity?.supportFragmentManager)
        }

        // Banner click handler
        mBinding?.bannerPremium?.setOnClickListener(object : OnSingleClickListener() {
            // Starts PremiumActivity with the fragment's current context.
            override fun onSingleClick(v: View) {
                val intent = Intent(context, PremiumActivity::class.java)
                context?.startActivity(intent)
            }
        })
    }

    /**
     * Only when hosted by MainActivity does this retitle the activity and register a dismiss
     * action. Extraction starts only when that action runs: it shows loading, extracts into
     * getCurrentPath(), forwards the progress callback to setMainPage and sends the final result
     * to handleExtractResult.
     */
    private fun extractArchive(file: File) {
        (activity as? MainActivity)?.updateTitleAndIcon(R.string.extract, R.drawable.ic_extract_blue)
        (activity as? MainActivity)?.setDismissAction {
            showLoading()

            viewModel?.extrasFile(file, context ?: MyApp.getAppContext(), getCurrentPath()) {
                setMainPage(it)
            }?.observe(this) {
                handleExtractResult(it)
            }
        }
    }

    /**
     * SUCCESS reloads the analysis and shows a toast; every other result shows a generic error
     * toast. Both paths then reset the main state and prepare any SelectStorageFragment to close
     * and refresh.
     */
    private fun handleExtractResult(type: ResultType) {
        when (type) {
            ResultType.SUCCESS -> {
                reloadData()
                Toast.makeText(
                    context, getStringRes(R.string.text_decompression), Toast.LENGTH_SHORT
                ).show()
            }

            else -> {
                Toast.makeText(context, getStringRes(R.string.unknown_error), Toast.LENGTH_SHORT)
                    .show()
            }
        }

        // This runs for every result, so the activity leaves extraction mode whether or not it
        // succeeded.
        resetMainState()

        // The storage picker may not be on the stack; when it is absent, these settings are
        // skipped.
        val storageFragment = activity?.supportFragmentManager?.findFragmentByTag(SelectStorageFragment::class.java.name) as? SelectStorageFragment

        storageFragment?.run {
            setShouldClose(true)
            setShouldRefresh(true)
            setBackTagSuffix("")
        }

        // The pop back to this screen is deferred by posting to the view; if the view is already
        // gone, nothing is popped.
        view?.post { popBackStack(HomeAnalyzeFragment::class.java.name) }
    }

    /**
     * Pops every back-stack entry at once and returns true, reporting the back press as handled.
     */
    override fun onBackPressed(): Boolean {
        popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        return true
    }

    /**
     * showSection is called before the request, and onDuplicateGroupChanged calls hideSection once
     * a result arrives. Each call subscribes a new observer to the returned LiveData.
     */
    fun loadDuplicateData() {
        mBinding?.duplicateFileItem?.showSection()
        viewModel?.loadAnalyzeDuplicateFile(context ?: MyApp.getAppContext())
            ?.observe(this) { group ->
                onDuplicateGroupChanged(group)
            }
    }

    /**
     * Binds the first duplicate entry, sets the total size text as the description, and then hides
     * the section shown by loadDuplicateData.
     */
    private fun onDuplicateGroupChanged(group: AnalyzeGroupDto) {
        mBinding?.duplicateFileItem?.bindItem(group.items.firstOrNull(), object : AnalyzeItemAction {
            override fun onClick() {
                AnalyticsLogger.trackAllEvents(
                    context, TrackingEventName.ANALYZER,
                    Pair("action_type", "action"),
                    Pair("action_name", "analyzer_storage"),
                    Pair("function_in", "duplicate_file")
                )
                // The duplicate detail screen gets the same reload-on-destroy hook as the other
                // detail screens.
                pushScreenWithAds(getAdsScreenName(), DetailAnalyzeDuplicateFragment.newInstance(
                    group.type,
                    group.title
                ).apply {
                    setOnDestroyViewAction { reloadData() }
                }, DetailAnalyzeDuplicateFragment::class.java.name)
            }

            override fun onClickItem(dto: HomeSubListDto?) {
                openItem(dto)
            }
        })

        mBinding?.duplicateFileItem?.setDescription(group.totalDataString)
        mBinding?.duplicateFileItem?.hideSection()
    }

    /**
     * Passes openFile two callbacks in this order: one extracts an archive, and the other opens
     * the storage picker at the item's parent folder. A null dto gives an empty parent path;
     * openFile decides which callback to call.
     */
    private fun openItem(dto: HomeSubListDto?) {
        openFile(dto, false, *arrayOf<(File) -> Unit>(
                { extractArchive(it) },
                { file ->
                    pushScreen(
                        SelectStorageFragment.newInstance(dto?.parentPath ?: "", ""),
                        SelectStorageFragment::class.java.name
                    )
                }
            )
        )
    }

    override fun showBottomBar() {
        super.showBottomBar()
    }

    /**
     * Cancelling stops the endlessly repeating pulse. The fresh set means the next initViews
     * builds its pulse on an empty set instead of adding to the cancelled one.
     */
    override fun onDestroyView() {
        // Stop premium banner animation
        pulseAnimator.cancel()
        pulseAnimator = AnimatorSet()
        super.onDestroyView()
    }
}
