/*
 * Builds the storage-analysis screen for one media type, showing usage totals, a usage ring and
 * cards for all, duplicate, large and redundant files. initViews reads the type and the starting
 * group list from the arguments, fills placeholder text, gets the view model and starts the
 * premium-banner pulse. Group data then reaches initObservers, which binds each card and asks the
 * view model for the usage percent and for the duplicate group. loadCategories and onGroupsLoaded
 * refill the shared groups list and run initObservers again. Detail screens opened from the cards
 * reload the categories when their own views are destroyed.
 */
package app.misc

import app.misc.common.AnalyzeItemAction
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welnoren.file.explorer.manager.MainActivity
import com.welnoren.file.explorer.manager.MyApp
import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupDto
import com.welnoren.file.explorer.manager.base.model.AnalyzeGroupType
import com.welnoren.file.explorer.manager.base.model.AnalyzeType
import com.welnoren.file.explorer.manager.base.model.HomeSubListDto
import com.welnoren.file.explorer.manager.base.model.ResultType
import com.welnoren.file.explorer.manager.base.util.CommonAction
import com.welnoren.file.explorer.manager.base.util.UtilsApp
import com.welnoren.file.explorer.manager.databinding.HomeAnalyzeCategoryFragmentBinding
import com.welnoren.file.explorer.manager.feature.analyze.HomeAnalyzeViewModel
import com.meltato.sdk.common.sdk_ads.ConfigAds
import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName
import com.bumptech.glide.Glide
import com.exfile.explorer.filemanager.fileexplorer.R
import java.io.File
import java.util.ArrayList

class AnalyzeCategoryFragment2 : BaseFileFragment<HomeAnalyzeCategoryFragmentBinding>() {

    companion object {
        /**
         * Packs the group list under "KEY_DATA" and the type under "KEY_DATA_TYPE"; every reader
         * of the type falls back to PHOTO when that key is missing.
         */
        fun newInstance(currentType: AnalyzeType, data: ArrayList<AnalyzeGroupDto>): AnalyzeCategoryFragment2 {
            val args = Bundle()
            args.putParcelableArrayList("KEY_DATA", data)
            args.putParcelable("KEY_DATA_TYPE", currentType)
            val fragment = AnalyzeCategoryFragment2()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stays null until initViews runs with a non-null context, so every later use goes through a
     * safe call.
     */
    private var viewModel: HomeAnalyzeViewModel? = null
    /**
     * Replaced with a fresh set in initViews for non-premium users and cancelled in onDestroyView,
     * so an infinitely repeating animation does not outlive the view.
     */
    private var pulseAnimator = AnimatorSet()
    /**
     * Shared by initViews, onGroupsLoaded and initObservers; both fill paths clear it first, so a
     * reload replaces the groups instead of appending duplicates.
     */
    private val groups = arrayListOf<AnalyzeGroupDto>()
    /**
     * Sent as "action_name" in every analyzer tracking event; initViews overwrites it from the
     * type before any card can be clicked.
     */
    private var analyzerKey = "analyzer_photo"

    /**
     * Passed to the type picker as its first callback, which therefore does nothing.
     */
    private object EmptyAction : () -> Unit { override fun invoke() {} }

    override fun onBackPressed(): Boolean {
        // Returning true tells the caller the back press is handled here, after this screen is
        // popped at once.
        popBackStackImmediate(null)
        return true
    }

    override fun hidePanels() {
        super.hidePanels()
        // Also stops the pull-to-refresh spinner, which would otherwise keep spinning after a
        // refresh-driven reload.
        mBinding?.swipeRefresh?.isRefreshing = false
    }

    override fun initListeners() {
        mBinding?.let { b ->
            b.swipeRefresh.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener { onRefresh() })
            b.scrollView.setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ -> onScrollChanged(scrollY) }
            )
            // The type is read once here and captured by the click listener, so the picker always
            // opens with the screen's own type.
            val type = arguments?.getParcelable<AnalyzeType>("KEY_DATA_TYPE") ?: AnalyzeType.PHOTO
            b.selectAnalyzeContainer.setOnClickListener { v -> showScreenTypeDialog(type, v) }
        }
    }

    fun openItem(dto: HomeSubListDto?) {
        // Hands openFile two callbacks that take a File: extractFile, and one that opens the
        // storage picker at the item's parent path, using an empty path when the item or its
        // parent path is null.
        openFile(dto, false, *arrayOf(::extractFile, OpenStorageAction(dto, this)))
    }

    fun loadCategories() {
        showBottomBar()
        val type = arguments?.getParcelable<AnalyzeType>("KEY_DATA_TYPE") ?: AnalyzeType.PHOTO
        // The string callback and the four size callbacks are no-ops, so only the final observed
        // group list affects this screen.
        viewModel?.loadAnalyzeCategoryFile(
            context ?: MyApp.getAppContext(),
            type, IgnoreStringAction, NoOpGroupSizeA, NoOpGroupSizeB, NoOpGroupSizeC, NoOpGroupSizeD
        )?.observe(this) { onGroupsLoaded(it) }
    }

    fun onGroupsLoaded(list: ArrayList<AnalyzeGroupDto>) {
        groups.clear(); groups.addAll(list)
        // Rebinding through initObservers also starts a new usage-percent query and a duplicate
        // reload for the new data.
        initObservers()
        hidePanels()
    }

    fun reloadDuplicates() {
        val type = arguments?.getParcelable<AnalyzeType>("KEY_DATA_TYPE") ?: AnalyzeType.PHOTO
        // showSection is called before the duplicate load, and bindDuplicateGroup calls
        // hideSection once the result has been bound.
        mBinding?.duplicateFileItem?.showSection()
        viewModel
            ?.loadAnalyzeDuplicateCategoryFile(context ?: MyApp.getAppContext(), type)
            ?.observe(this) { bindDuplicateGroup(type, it) }
    }

    /**
     * The duplicate card shows only the group's first item; its description is the group's
     * preformatted total text.
     */
    fun bindDuplicateGroup(screenType: AnalyzeType, group: AnalyzeGroupDto) = mBinding?.run {
        duplicateFileItem.bindItem(group.items.firstOrNull(), object : AnalyzeItemAction {
            override fun onClick() {
                AnalyticsLogger.trackAllEvents(
                    context,
                    TrackingEventName.ANALYZER,
                    "action_type" to "action",
                    "action_name" to analyzerKey,
                    "function_in" to "duplicate_file"
                )
                // The detail screen gets a destroy-view action, so coming back from it reruns
                // loadCategories and refreshes every card.
                pushScreenWithAnimate(
                    DetailAnalyzeDuplicateFragment.newInstance(group.type, group.title, screenType).apply {
                        setOnDestroyViewAction(ReloadDuplicateAction(this@AnalyzeCategoryFragment2))
                    },
                    DetailAnalyzeDuplicateFragment::class.java.name
                )
            }
            override fun onClickItem(dto: HomeSubListDto?) = openItem(dto)
        })
        duplicateFileItem.setDescription(group.totalDataString)
        duplicateFileItem.hideSection()
    }

    override fun initViews() {
        val type = arguments?.getParcelable<AnalyzeType>("KEY_DATA_TYPE") ?: AnalyzeType.PHOTO
        // Each branch sets analyzerKey and chooses the header title together; types not listed
        // fall back to the photo key and title.
        val titleRes = when (type) {
            AnalyzeType.PHOTO -> {
                analyzerKey = "analyzer_photo"
                getStringRes(R.string.txt_analyze_photo_analyze)
            }
            AnalyzeType.APPS -> {
                analyzerKey = "analyzer_app"
                getStringRes(R.string.txt_analyze_app_analyze)
            }
            AnalyzeType.VIDEO -> {
                analyzerKey = "analyzer_video"
                getStringRes(R.string.txt_analyze_video_analyze)
            }
            AnalyzeType.DOCUMENT -> {
                analyzerKey = "analyzer_document"
                getStringRes(R.string.txt_analyze_document_analyze)
            }
            AnalyzeType.MUSIC -> {
                analyzerKey = "analyzer_music"
                getStringRes(R.string.txt_analyze_music_analyze)
            }
            else -> {
                analyzerKey = "analyzer_photo"
                getStringRes(R.string.txt_analyze_photo_analyze)
            }
        }
        headerView?.run {
            setTitle(titleRes)
            // The header's left action goes through onBackPressed, so it pops this screen like the
            // system back button does.
            setLeftAction(CommonAction(null) { onBackPressed() })
        }
        viewModel = context?.let {
            ViewModelProvider(this, AnalyzeViewModelFactory(it)).get(HomeAnalyzeViewModel::class.java)
        }
        // Falls back to an empty list when "KEY_DATA" is missing, so the later firstOrNull calls
        // give null and the size text becomes 0.
        val list = arguments?.getParcelableArrayList<AnalyzeGroupDto>("KEY_DATA") ?: arrayListOf()
        groups.clear(); groups.addAll(list)
        context?.resources?.getDimensionPixelOffset(R.dimen._8sdp)?.let {
            mBinding?.circleView?.setStrokeWidth(it)
        }
        // Shows the first group's total as the first size text; a NumberFormatException during
        // conversion gives "0.0 B" instead of crashing.
        val sizeText = try {
            UtilsApp.formatStorage(UtilsApp.convertStorageSize(groups.firstOrNull()?.total ?: 0L))
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            "0.0 B"
        }
        mBinding?.percentText?.text = "0"
        mBinding?.circleView?.run {
            // This runs after the _8sdp stroke width above, so the ring is left with the _4sdp
            // width.
            setStrokeWidth(MyApp.getAppContext().resources.getDimensionPixelOffset(R.dimen._4sdp))
            setStrokeColor(R.color.color_grey_eee)
            setBackgroundCircleColor(R.color.color_white)
        }
        mBinding?.dataDataText?.text = sizeText
        // The unit stays "B" until the all-file branch in initObservers replaces both the number
        // and the unit with the formatted total.
        mBinding?.dataUnitText?.text = "B"
        mBinding?.countDataText?.text = "0"
        mBinding?.run {
            allFileItem.setTitle(getStringRes(R.string.txt_analyze_all_file))
            allFileItem.setEmpty(getStringRes(R.string.no_files))
            allFileItem.setVisibleBtn(false)
            allFileItem.setIcon(R.drawable.ic_analyze_all_file)
            duplicateFileItem.setTitle(getStringRes(R.string.txt_analyze_duplicate_file))
            duplicateFileItem.setEmpty(getStringRes(R.string.txt_analyze_duplicate_file_empty))
            duplicateFileItem.setVisibleBtn(false)
            duplicateFileItem.setIcon(R.drawable.ic_analyze_duplicate_file)
            largeFileItem.setTitle(getStringRes(R.string.txt_analyze_large_file))
            largeFileItem.setEmpty(getStringRes(R.string.txt_analyze_large_file_empty))
            largeFileItem.setVisibleBtn(false)
            largeFileItem.setIcon(R.drawable.ic_analyze_large_file)
            redundantFileItem.setTitle(getStringRes(R.string.txt_junk_redundant_files))
            redundantFileItem.setEmpty(getStringRes(R.string.txt_analyze_redundant_file_empty))
            redundantFileItem.setVisibleBtn(false)
            redundantFileItem.setIcon(R.drawable.ic_category_other)
        }
        activity?.let {
            // The container is cast to ViewGroup, so a null binding or non-ViewGroup view passes
            // null; on failure the ad area is hidden.
            ConfigAds.getInstance().loadNativeAd(
                activity = it,
                container = mBinding?.nativeAds as? ViewGroup,
                screen = "fm_home_analyze",
                layoutType = AdsLayoutType.ROUND_ALL_LAYOUT,
                onFail = { mBinding?.nativeAds?.visibility = View.GONE }
            )
        }
        mBinding?.selectAnalyzeTitle?.text = titleRes
        // Only non-premium users see the banner; its button pulses from scale 1 to 1.1 and back
        // every 600 ms, restarting forever until onDestroyView cancels it.
        if (PurchaseManager.isPremiumUser().not()) {
            mBinding?.let { binding ->
                binding.bannerPremiumImage.visibility = View.VISIBLE
                context?.let {
                    Glide.with(it)
                        .load(R.drawable.img_banner_premium)
                        .into(binding.bannerPremiumImage)
                }
                val scaleXAnim = ObjectAnimator.ofFloat(binding.bannerPremiumGoButton, View.SCALE_X, 1f, 1.1f, 1f)
                val scaleYAnim = ObjectAnimator.ofFloat(binding.bannerPremiumGoButton, View.SCALE_Y, 1f, 1.1f, 1f)
                scaleXAnim.apply { repeatCount = ObjectAnimator.INFINITE; repeatMode = ObjectAnimator.RESTART }
                scaleYAnim.apply { repeatCount = ObjectAnimator.INFINITE; repeatMode = ObjectAnimator.RESTART }
                pulseAnimator = AnimatorSet()
                pulseAnimator.apply {
                    playTogether(scaleXAnim, scaleYAnim)
                    duration = 600L
                    interpolator = AccelerateDecelerateInterpolator()
                }
                pulseAnimator.start()
            }
        } else {
            mBinding?.bannerPremiumImage?.visibility = View.GONE
        }
    }

    /**
     * Used by the duplicate detail screen; it reloads all categories, which through initObservers
     * also reloads the duplicate group.
     */
    private class ReloadDuplicateAction(val fragment: AnalyzeCategoryFragment2) : () -> Unit {
        override fun invoke() { fragment.loadCategories() }
    }

    override fun onDestroyView() {
        // Cancelled before the base teardown so the looping scale animation stops touching the
        // banner button of a destroyed view.
        pulseAnimator.cancel()
        super.onDestroyView()
    }

    override fun initData() {}

    override fun initObservers() {
        val type = arguments?.getParcelable<AnalyzeType>("KEY_DATA_TYPE") ?: AnalyzeType.PHOTO
        showBottomBar()
        // The home screen's view model supplies the storage list for the usage percent; if that
        // fragment is missing or getViewModel throws, the list is null.
        val homeFragment = activity?.supportFragmentManager?.findFragmentByTag(HomeFragment::class.java.name)
        val homeViewModel = try {
            (homeFragment as? HomeFragment)?.getViewModel()
        } catch (e: Exception) { null }
        val resultUpdate = homeViewModel?.getListStorage()
        for (group in groups) {
            // Groups whose type matches no branch are skipped; the duplicate branch only resets
            // the card, and its data arrives later through reloadDuplicates.
            when (group.type) {
                AnalyzeGroupType.TYPE_REDUNDANT_FILES.value -> {
                    mBinding?.run {
                        redundantFileItem.apply {
                            // An empty redundant group shows the empty text and hides the button,
                            // while any item shows the button.
                            if (group.items.isEmpty()) {
                                setEmpty(getStringRes(R.string.txt_analyze_redundant_file_empty))
                                setVisibleBtn(false)
                            } else setVisibleBtn(true)
                        }
                            .bindItem(
                                group.items.firstOrNull(),
                                object : AnalyzeItemAction {
                                override fun onClick() {
                                    AnalyticsLogger.trackAllEvents(
                                        context,
                                        TrackingEventName.ANALYZER,
                                        "action_type" to "action",
                                        "action_name" to analyzerKey,
                                        "function_in" to "redundant_file"
                                    )
                                    pushScreenWithAnimate(
                                        AnalyzeDetailFragment.newInstance(group.type, group.title, type).apply {
                                            setOnDestroyViewAction(ReloadRedundantAction(this@AnalyzeCategoryFragment2))
                                        },
                                        AnalyzeDetailFragment::class.java.name
                                    )
                                }
                                override fun onClickItem(dto: HomeSubListDto?) = openItem(dto)
                            })
                    }
                }

                AnalyzeGroupType.TYPE_LARGE_FILE.value -> {
                    mBinding?.run {
                        // Unlike the redundant card, this card always resets the empty text and
                        // hides the button, whatever the group holds.
                        largeFileItem.setEmpty(getStringRes(R.string.txt_analyze_large_file_empty))
                        largeFileItem.setVisibleBtn(false)
                        largeFileItem.bindItem(
                            group.items.firstOrNull(),
                            object : AnalyzeItemAction {
                                override fun onClick() {
                                    AnalyticsLogger.trackAllEvents(
                                        context,
                                        TrackingEventName.ANALYZER,
                                        "action_type" to "action",
                                        "action_name" to analyzerKey,
                                        "function_in" to "large_file"
                                    )
                                    pushScreenWithAnimate(
                                        AnalyzeDetailFragment.newInstance(group.type, group.title, type).apply {
                                            setOnDestroyViewAction(ReloadLargeFileAction(this@AnalyzeCategoryFragment2))
                                        },
                                        AnalyzeDetailFragment::class.java.name
                                    )
                                }
                                override fun onClickItem(dto: HomeSubListDto?) = openItem(dto)
                            })

                    }
                }

                AnalyzeGroupType.TYPE_ALL_FILE.value -> {
                    mBinding?.allFileItem?.run {
                        setEmpty(getStringRes(R.string.no_files))
                        setVisibleBtn(false)
                    }
                    // The formatter returns a number and a unit as a pair; a NumberFormatException
                    // falls back to "0.0" and "B".
                    val (data, unit) = try {
                        UtilsApp.formatStorageOther(UtilsApp.convertStorageSize(group.total))
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                        "0.0" to "B"
                    }
                    mBinding?.dataDataText?.text = data
                    mBinding?.dataUnitText?.text = unit
                    var itemCount = 0
                    // The count is the size of the first item's nested list, and stays 0 when the
                    // group is empty or that list is null.
                    group.items.firstOrNull()?.let { item -> item.items?.let { list -> itemCount = list.size } }
                    mBinding?.countDataText?.text = itemCount.toString()
                    mBinding?.allFileItem?.bindItem(
                        group.items.firstOrNull(), object : AnalyzeItemAction {
                            override fun onClick() {
                                AnalyticsLogger.trackAllEvents(
                                    context,
                                    TrackingEventName.ANALYZER,
                                    "action_type" to "action",
                                    "action_name" to analyzerKey,
                                    "function_in" to "all_file"
                                )
                                pushScreenWithAnimate(
                                    AnalyzeDetailFragment.newInstance(group.type, group.title, type).apply {
                                        setOnDestroyViewAction(ReloadAllFileAction(this@AnalyzeCategoryFragment2))
                                    },
                                    AnalyzeDetailFragment::class.java.name
                                )
                            }

                            override fun onClickItem(dto: HomeSubListDto?) {
                                openItem(dto)
                            }

                        })
                }

                AnalyzeGroupType.TYPE_DUPLICATE_FILE.value -> {
                    mBinding?.duplicateFileItem?.run {
                        setEmpty(getStringRes(R.string.txt_analyze_duplicate_file_empty))
                        setVisibleBtn(false)
                    }
                }
            }
        }
        // The usage percent is computed from the current groups and the home storage list's
        // current value, which may be null.
        viewModel?.getPercentUsageCategory(groups, resultUpdate?.value)
            ?.observe(this@AnalyzeCategoryFragment2) { updatePercent(it) }
        // Runs after the loop because the duplicate card is bound from its own query, not from the
        // groups list.
        reloadDuplicates()
        hidePanels()
    }

    override fun getLayoutId(): Int = R.layout.home_analyze_category_fragment

    fun showScreenTypeDialog(screenType: AnalyzeType, v: View) {
        // The lambda parameter shadows screenType, so the branches act on the picked type, not on
        // the type the picker opened with.
        AnalyzeTypePicker.create(screenType, EmptyAction, { screenType ->
            val fragments = activity?.supportFragmentManager
            val fm = fragments?.findFragmentByTag(HomeFragment::class.java.name) as? HomeFragment
            when (screenType) {
                AnalyzeType.ALL -> {
                    // Animations are switched off around the pop and push so the swap to the new
                    // screen is not animated, then switched back on.
                    UtilsApp.mDisableFragmentAnimations = true
                    popBackStackImmediate(null)
                    // Choosing ALL replaces this screen with the scan screen started with the
                    // "choise_analyzer" argument.
                    fm?.pushScreen(
                        AnalyzeScanFragment.newInstance("choise_analyzer"),
                        AnalyzeScanFragment::class.java.name
                    )
                    UtilsApp.mDisableFragmentAnimations = false
                }

                else -> {
                    UtilsApp.mDisableFragmentAnimations = true
                    popBackStackImmediate(null)
                    // Any other type opens AnalyzeCategoryFragment for that type, not this class,
                    // after popping this screen.
                    fm?.pushScreen(
                        AnalyzeCategoryFragment.newInstance(
                            screenType
                        ),
                        AnalyzeCategoryFragment::class.java.name
                    )
                    UtilsApp.mDisableFragmentAnimations = false
                }
            }
        }).show(activity?.supportFragmentManager)
    }

    /**
     * Expects a pair whose first value is a Number percent and whose second is the CharSequence
     * shown as the percent text.
     */
    fun updatePercent(usage: Pair<Any?, Any?>) = mBinding?.run {
        percentText.text = usage.second as CharSequence
        var percent = (usage.first as Number).toFloat()
        // A small non-zero usage is drawn as at least 5 percent so it stays visible
        if (percent < 5f) {
            // For example 2.3 becomes 5, while 0 stays 0 and 40 stays 40.
            if (percent > 0) percent = 5f
        }
        circleView.setProgressCircle(percent)
    }

    fun reopenSelf() {
        // Pops back to the entry tagged with this class's name, closing any screens opened above
        // it, such as the storage picker.
        popBackStack(AnalyzeCategoryFragment2::class.java.name)
    }

    fun extractFile(file: File) {
        (activity as? MainActivity)?.updateTitleAndIcon(R.string.extract, R.drawable.ic_extract_blue)
        (activity as? MainActivity)?.setDismissAction {
            // Extraction starts only from the activity's dismiss action, which shows the loading
            // and progress views first.
            showLoading()
            setProgressLayoutVisible(true)
            // Progress ints go to setMainPage through ForwardIntAction, and the final ResultType
            // goes to handleResult.
            viewModel?.extrasFile(
                file, context ?: MyApp.getAppContext(), getCurrentPath(), ForwardIntAction(this)
            )?.observe(this) { handleResult(it) }
        }
    }

    object NoOpGroupSizeA : (AnalyzeGroupType, Long) -> Unit { override fun invoke(p1: AnalyzeGroupType, p2: Long) {} }
    object NoOpGroupSizeB : (AnalyzeGroupType, Long) -> Unit { override fun invoke(p1: AnalyzeGroupType, p2: Long) {} }
    object NoOpGroupSizeC : (AnalyzeGroupType, Long) -> Unit { override fun invoke(p1: AnalyzeGroupType, p2: Long) {} }
    object NoOpGroupSizeD : (AnalyzeGroupType, Long) -> Unit { override fun invoke(p1: AnalyzeGroupType, p2: Long) {} }
    object IgnoreStringAction : (String) -> Unit { override fun invoke(p1: String) {} }
    /**
     * Opens the storage picker at the item's parent path, ignoring the file it receives.
     */
    private class OpenStorageAction(val dto: HomeSubListDto?, val fragment: AnalyzeCategoryFragment2) : (File) -> Unit {
        override fun invoke(p1: File) {
            fragment.pushScreenWithAnimate(
                SelectStorageFragment.newInstance(dto?.parentPath ?: "", ""),
                SelectStorageFragment::class.java.name
            )
        }
    }
    private class ForwardIntAction(val fragment: AnalyzeCategoryFragment2) : (Int) -> Unit {
        override fun invoke(p1: Int) { fragment.setMainPage(p1) }
    }

    private class ReloadRedundantAction(val fragment: AnalyzeCategoryFragment2) : () -> Unit {
        override fun invoke() { fragment.loadCategories() }
    }

    private class ReloadLargeFileAction(val fragment: AnalyzeCategoryFragment2) : () -> Unit {
        override fun invoke() { fragment.loadCategories() }
    }

    private class ReloadAllFileAction(val fragment: AnalyzeCategoryFragment2) : () -> Unit {
        override fun invoke() { fragment.loadCategories() }
    }

    fun handleResult(it: ResultType) {
        when (it) {
            ResultType.SUCCESS -> {
                // A successful extraction reloads the categories so the new files show up in the
                // cards.
                loadCategories()
                Toast.makeText(context, getStringRes(R.string.text_decompression), Toast.LENGTH_SHORT).show()
            }

            else -> Toast.makeText(context, getStringRes(R.string.unknown_error), Toast.LENGTH_SHORT).show()
        }
        // Whatever the result, the main state is reset and the storage picker is flagged to close
        // and refresh with an empty back-tag suffix.
        resetMainState()
        val fm = activity?.supportFragmentManager?.findFragmentByTag(SelectStorageFragment::class.java.name)
        (fm as? SelectStorageFragment)?.setShouldClose(true)
        (fm as? SelectStorageFragment)?.setShouldRefresh(true)
        (fm as? SelectStorageFragment)?.setBackTagSuffix("")
        // Posted to the view's message queue, so the pop back to this screen runs after the
        // current call has returned.
        view?.post { reopenSelf() }
    }

    override fun showBottomBar() {
        super.showBottomBar()
    }

    fun onRefresh() = loadCategories()

    // Pull-to-refresh is only allowed near the top of the scroll view
    fun onScrollChanged(scrollY: Int) {
        // For example, a scroll of 10 pixels keeps refresh enabled and 11 disables it, so the
        // swipe gesture does not fight scrolling back up.
        mBinding?.swipeRefresh?.isEnabled = scrollY <= 10
    }
}
