/*
 * Shows the screen that follows a finished cleaner task. Companion.newInstance stores the finished
 * FUNCTION and a result text as arguments. initViews reads them to set the header and description,
 * record the use time, remove the function from the home fragment's list and run a follow-up
 * action through runAndStartService. initObservers builds suggestion cards for the other functions
 * that pass the last-use check and places a native ad view among them. An overlay-permission
 * banner is shown or hidden by Settings.canDrawOverlays in both initViews and onResume, and
 * tapping it starts requestOverlayPermission's settings-and-polling flow.
 */
package app.misc;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;



import com.welnoren.file.explorer.manager.MyApp;
import com.welnoren.file.explorer.manager.base.header.BaseHeaderView;
import com.welnoren.file.explorer.manager.base.model.FUNCTION;
import com.welnoren.file.explorer.manager.base.util.CommonAction;
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences;
import com.welnoren.file.explorer.manager.base.util.Constants;
import com.welnoren.file.explorer.manager.base.util.UtilsApp;
import com.welnoren.file.explorer.manager.base.util.LoggerUtil;
import kotlin.ExceptionsKt;
import kotlin.collections.CollectionsKt;
import app.core.ui.BaseFragment;
import com.welnoren.file.explorer.manager.base.widget.CommonCleanerItem;
import com.welnoren.file.explorer.manager.databinding.CleanerResultFragmentBinding;
import com.welnoren.file.explorer.manager.databinding.HomeItemOverplayBinding;
import com.welnoren.file.explorer.manager.databinding.LayoutNativeAdsBinding;
import com.welnoren.file.explorer.manager.feature.views.HeaderChangeColorGradientView;
import com.welnoren.file.explorer.manager.service.ServiceManager;
import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CleanerResultFragment extends BaseFragment<CleanerResultFragmentBinding> {
    /**
     * Found in initViews by the HomeFragment class-name tag in the activity's fragment manager. It
     * stays null when no fragment has that tag or it is another type, and then removeFunction and
     * onDestroy do nothing with it.
     */
    public HomeFragment hostFragment;
    /**
     * Each entry pairs an overlay callback with its request code. requestOverlayPermission clears
     * the list before adding one entry, so after that call it holds exactly one pair. The polling
     * timer removes the entries whose code equals overlayRequestCode once the permission is
     * granted.
     */
    public final ArrayList<Pair<Function1<Boolean, Unit>, Integer>> pendingCallbacks = new ArrayList<>();
    /**
     * The same code is passed to startActivityForResult and later to finishActivity, so the timer
     * can close the settings screen it opened.
     */
    public final int overlayRequestCode = 113;
    /**
     * Set from the "KEY_FUNCTION" argument in initViews. initObservers leaves this function out of
     * the suggestions, but if it is still null there, no function is left out.
     */
    public FUNCTION function;
    /**
     * Collects every suggestion card created in initObservers, in the order they are added to
     * actionContainer.
     */
    public ArrayList<View> items = new ArrayList<>();
    /**
     * Emptied by _$_clearFindViewByIdCache when the view is destroyed.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * Puts the function and result text under the two keys initViews reads back. A null
         * function leaves the header title unchanged, skips the per-function steps and logs
         * "other" as the function name.
         */
        public final CleanerResultFragment newInstance(FUNCTION function, String str) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("KEY_FUNCTION", function);
            bundle.putString("KEY_RESULT_STRING", str);
            CleanerResultFragment cleanerResultFragment = new CleanerResultFragment();
            cleanerResultFragment.setArguments(bundle);
            return cleanerResultFragment;
        }

        /**
         * Only delegates to the no-argument constructor, so both create the same empty companion.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Loads a native ad into baseNativeAds when that view is a ViewGroup, otherwise with a null
     * container. The holder is read again inside the Function0, so the callback works on whatever
     * binding the holder holds when the ad library invokes it.
     */
    public static final void showNativeAd(FragmentActivity activity, final ObjectRef<LayoutNativeAdsBinding> nativeAdHolder) {
        ConfigAds ads = ConfigAds.getInstance();
        LayoutNativeAdsBinding binding = nativeAdHolder.element;
        View view = binding == null ? null : binding.baseNativeAds;
        ads.loadNativeAd(activity, view instanceof ViewGroup ? (ViewGroup) view : null, "cleaner_result", null,
                AdsLayoutType.ROUND_ALL_LAYOUT, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        LayoutNativeAdsBinding adsBinding = nativeAdHolder.element;
                        View root = adsBinding == null ? null : adsBinding.getRoot();
                        if (root != null) {
                            // 8 is View.GONE, so the ad block takes no space in actionContainer
                            // once hidden.
                            root.setVisibility(8);
                        }
                        return Unit.INSTANCE;
                    }
                }, null);
    }

    /**
     * Gives the timer's anonymous class in requestOverlayPermission access to pendingCallbacks.
     */
    public static final ArrayList access$getPendingCallbacks$p(CleanerResultFragment fragment) {
        return fragment.pendingCallbacks;
    }

    /**
     * Click handler for the overlay banner. The callback hides the banner whatever value it
     * receives. It gets false at once when no request is needed, and true from the polling timer
     * after the permission is granted.
     */
    public static final void onRootClick(final CleanerResultFragment fragment, View view) {
        fragment.requestOverlayPermission(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean granted) {
                CleanerResultFragmentBinding mBinding = fragment.getMBinding();
                if (mBinding != null) {
                    HomeItemOverplayBinding overlayBinding = mBinding.overplayBinding;
                    if (overlayBinding != null) {
                        View root = overlayBinding.getRoot();
                        if (root != null) {
                            ViewUtils.hide(root);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Removes the function from the home fragment's list only when the fragment, its list and the
     * entry all exist. A null fragment or list, or a function not in the list, leaves everything
     * unchanged. Any exception is swallowed so the result screen still builds.
     */
    public final void removeFunction(HomeFragment homeFragment, FUNCTION function) {
        boolean z = true;
        try {
            ArrayList<FUNCTION> functionList;
            if (homeFragment == null || (functionList = homeFragment.getFunctionList()) == null || !functionList.contains(function)) {
                z = false;
            }
            if (z) {
                homeFragment.getFunctionList().remove(function);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Runs the action first, then either refreshes the running service's notification or starts
     * the service when none exists. If the action itself throws, the service step is skipped and
     * the error is logged with the "updateNotification" prefix.
     */
    public final void runAndStartService(Function0<Unit> action) {
        try {
            action.invoke();
            if (ServiceManager.Companion.getService() != null) {
                ServiceManager service = ServiceManager.Companion.getService();
                if (service != null) {
                    service.updateNotification();
                }
            } else {
                try {
                    // Checked again inside the else, so the service is started only while
                    // getService still returns null.
                    if (ServiceManager.Companion.getService() == null) {
                        Intent intent = new Intent(getActivity(), ServiceManager.class);
                        // From Android O the helper is given the intent and 1000; older versions
                        // call startService directly. Both paths do nothing when the fragment has
                        // no activity.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            FragmentActivity activity = getActivity();
                            if (activity != null) {
                                UtilsApp.INSTANCE.startBindServiceManager(activity, intent, 1000);
                            }
                        } else {
                            Activity activity2 = getActivity();
                            if (activity2 != null) {
                                activity2.startService(intent);
                            }
                        }
                    }
                } catch (Exception e3) {
                    // A failure to start the service is logged without the prefix and does not
                    // reach the outer catch.
                    LoggerUtil.e(ExceptionsKt.stackTraceToString(e3));
                }
            }
        } catch (Exception e2) {
            LoggerUtil.e("updateNotification, " + ExceptionsKt.stackTraceToString(e2));
        }
    }

    @Override
    public boolean onBackPressed() {
        // Hands null and flag 1 to the base class's pop method and returns true in every case.
        popBackStackImmediate(null, 1);
        return true;
    }

    @Override
    public void initListeners() {
        HomeItemOverplayBinding homeItemOverplayBinding;
        ViewGroup viewGroup;
        CleanerResultFragmentBinding mBinding = getMBinding();
        // Without a binding, overlay binding or content layout, no click listener is attached, so
        // the banner cannot start the permission request.
        if (mBinding == null || (homeItemOverplayBinding = mBinding.overplayBinding) == null || (viewGroup = homeItemOverplayBinding.contentLayout) == null) {
            return;
        }
        viewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CleanerResultFragment.onRootClick(CleanerResultFragment.this, view);
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void initObservers() {
        Resources resources;
        LinearLayout linearLayout;
        LinearLayout linearLayout2;
        LinearLayout linearLayout3;
        LinearLayout linearLayout4;
        View root2;
        final ObjectRef<LayoutNativeAdsBinding> nativeAdHolder = new ObjectRef<>();
        ArrayList<FUNCTION> arrayList = new ArrayList<>();
        // Keeps each suggested function that passes checkLastTimeUseFunction, except the one that
        // just finished. For example, with suggestions JUNK_FILE and CPU_COOLER, function
        // JUNK_FILE and both passing the check, only CPU_COOLER remains. When function is null,
        // every passing function is kept.
        for (FUNCTION function : Constants.Companion.getLST_SUGGEST()) {
            if (CommonSharedPreferences.Companion.getInstance().checkLastTimeUseFunction(function)) {
                if (this.function != null && function != this.function) {
                    arrayList.add(function);
                } else if (this.function == null) {
                    arrayList.add(function);
                }
            }
        }
        CleanerResultFragmentBinding mBinding = getMBinding();
        View root = mBinding != null ? mBinding.getRoot() : null;
        if (!(root instanceof ViewGroup)) {
            root = null;
        }
        ViewGroup viewGroup2 = (ViewGroup) root;
        if (viewGroup2 != null) {
            // Inflated with the root as parent only for layout parameters (attach is false). The
            // ad view is added to actionContainer later, at a position that depends on the
            // suggestions.
            nativeAdHolder.element = DataBindingUtil.inflate(LayoutInflater.from(getContext()), com.exfile.explorer.filemanager.fileexplorer.R.layout.layout_native_ads, viewGroup2, false);
        }
        // The native ad is shown unless suggestions exist and it could not be placed after the first one
        boolean z = true;
        if (!arrayList.isEmpty()) {
            Context context = getContext();
            // Top padding for each card. It falls back to 0 when there is no context, so the cards
            // then sit without spacing.
            int dimensionPixelOffset = (context == null || (resources = context.getResources()) == null) ? 0 : resources.getDimensionPixelOffset(com.exfile.explorer.filemanager.fileexplorer.R.dimen._12sdp);
            Iterator it = arrayList.iterator();
            int i3 = 0;
            z = false;
            while (it.hasNext()) {
                int i4 = i3 + 1;
                // i3 goes negative only after wrapping past Integer.MAX_VALUE, and
                // throwIndexOverflow then throws instead of continuing with a bad index.
                if (i3 < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                FUNCTION function2 = (FUNCTION) it.next();
                Context context2 = getContext();
                if (context2 == null) {
                    // Uses the application context when the fragment is detached, so the card can
                    // still be built.
                    context2 = MyApp.Companion.getAppContext();
                }
                CommonCleanerItem commonCleanerItem = new CommonCleanerItem(context2);
                // Each card takes the view id of its function, which differs per card because the
                // filter above never adds a function twice unless LST_SUGGEST repeats it.
                commonCleanerItem.setId(function2.getId());
                commonCleanerItem.initFunction(function2);
                commonCleanerItem.setPadding(0, dimensionPixelOffset, 0, 0);
                // Each known function gets a description and an action button that opens its
                // screen in mainFrameLayoutContainer. Any other value keeps only what initFunction
                // set.
                switch (function2) {
                    case JUNK_FILE:
                        commonCleanerItem.setDes(com.exfile.explorer.filemanager.fileexplorer.R.string.txt_junk_file_des);
                        commonCleanerItem.setAction(new CommonAction(getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.txt_junk_clean_now), new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                CleanerResultFragment cleanerResultFragment = CleanerResultFragment.this;
                                BaseFragment baseFragment = JunkCleanerFragment.Factory.createInstance();
                                String name = JunkCleanerFragment.class.getName();
                                cleanerResultFragment.pushCleanerScreenWithAnimate(baseFragment, name, true, com.exfile.explorer.filemanager.fileexplorer.R.id.mainFrameLayoutContainer, true);
                                return Unit.INSTANCE;
                            }
                        }));
                        break;
                    case CPU_COOLER:
                        String str;
                        try {
                            // Wraps the highlighted word in an HTML font tag coloured #FF4848 and
                            // fills the format string's placeholder with it. If String.format
                            // throws, the description falls back to an empty string.
                            String format = String.format(getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.txt_cpu_cooler_home_des), Arrays.copyOf(new Object[]{"<font color='#FF4848'>" + getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.txt_too_hot) + "</font>"}, 1));
                            str = format;
                        } catch (Exception unused) {
                            str = "";
                        }
                        commonCleanerItem.setDes(str);
                        commonCleanerItem.setAction(new CommonAction(getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.txt_cool_down), new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                CleanerResultFragment cleanerResultFragment = CleanerResultFragment.this;
                                // CPU cooler, phone boost and power saving all open
                                // CleanerBoostFragment and differ only in the FUNCTION passed to
                                // newInstance.
                                BaseFragment create = CleanerBoostFragment.Companion.newInstance(FUNCTION.CPU_COOLER);
                                String name = CleanerBoostFragment.class.getName();
                                cleanerResultFragment.pushCleanerScreenWithAnimate(create, name, true, com.exfile.explorer.filemanager.fileexplorer.R.id.mainFrameLayoutContainer, true);
                                return Unit.INSTANCE;
                            }
                        }));
                        break;
                    case PHONE_BOOST:
                        String str2;
                        try {
                            // Same pattern as the CPU cooler case, with the RAM text highlighted
                            // and the boost fragment opened for PHONE_BOOST.
                            String format2 = String.format(getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.txt_phone_boost_des), Arrays.copyOf(new Object[]{"<font color='#FF4848'>" + getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.text_ram) + "</font>"}, 1));
                            str2 = format2;
                        } catch (Exception unused2) {
                            str2 = "";
                        }
                        commonCleanerItem.setDes(str2);
                        commonCleanerItem.setAction(new CommonAction(getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.txt_boost), new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                CleanerResultFragment cleanerResultFragment = CleanerResultFragment.this;
                                BaseFragment create = CleanerBoostFragment.Companion.newInstance(FUNCTION.PHONE_BOOST);
                                String name = CleanerBoostFragment.class.getName();
                                cleanerResultFragment.pushCleanerScreenWithAnimate(create, name, true, com.exfile.explorer.filemanager.fileexplorer.R.id.mainFrameLayoutContainer, true);
                                return Unit.INSTANCE;
                            }
                        }));
                        break;
                    case POWER_SAVING:
                        String str3;
                        try {
                            // Same pattern again, with POWER_SAVING passed to the boost fragment.
                            String format3 = String.format(getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.txt_txt_power_saving_des), Arrays.copyOf(new Object[]{"<font color='#FF4848'>" + getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.txt_mores) + "</font>"}, 1));
                            str3 = format3;
                        } catch (Exception unused3) {
                            str3 = "";
                        }
                        commonCleanerItem.setDes(str3);
                        commonCleanerItem.setAction(new CommonAction(getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.txt_optimize), new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                CleanerResultFragment cleanerResultFragment = CleanerResultFragment.this;
                                BaseFragment create = CleanerBoostFragment.Companion.newInstance(FUNCTION.POWER_SAVING);
                                String name = CleanerBoostFragment.class.getName();
                                cleanerResultFragment.pushCleanerScreenWithAnimate(create, name, true, com.exfile.explorer.filemanager.fileexplorer.R.id.mainFrameLayoutContainer, true);
                                return Unit.INSTANCE;
                            }
                        }));
                        break;
                    default:
                        break;
                }
                // The card is added before the ad check, so the ad lands directly after the first
                // card. With three suggestions the order is card 0, ad, card 1, card 2.
                this.items.add(commonCleanerItem);
                CleanerResultFragmentBinding mBinding2 = getMBinding();
                if (mBinding2 != null && (linearLayout2 = mBinding2.actionContainer) != null) {
                    linearLayout2.addView(commonCleanerItem);
                }
                // The ad is tried only at index 0. If the ad binding or its root is missing there,
                // z stays false and no later index retries, so the ad is neither placed nor
                // loaded.
                if (i3 == 0 && !z) {
                    ViewDataBinding value = nativeAdHolder.element;
                    if (value != null && value.getRoot() != null) {
                        CleanerResultFragmentBinding mBinding3 = getMBinding();
                        if (mBinding3 != null && (linearLayout = mBinding3.actionContainer) != null) {
                            ViewDataBinding value2 = nativeAdHolder.element;
                            linearLayout.addView(value2 != null ? value2.getRoot() : null);
                        }
                        z = true;
                    }
                }
                i3 = i4;
            }
        } else {
            // With no suggestions, the ad view is appended on its own, and z keeps its initial
            // true value.
            CleanerResultFragmentBinding mBinding4 = getMBinding();
            if (mBinding4 != null && (linearLayout3 = mBinding4.actionContainer) != null) {
                linearLayout3.getVisibility();
            }
            ViewDataBinding value3 = nativeAdHolder.element;
            if (value3 != null && value3.getRoot() != null) {
                CleanerResultFragmentBinding mBinding5 = getMBinding();
                if (mBinding5 != null && (linearLayout4 = mBinding5.actionContainer) != null) {
                    ViewDataBinding value4 = nativeAdHolder.element;
                    linearLayout4.addView(value4 != null ? value4.getRoot() : null);
                }
            }
        }
        // Stops here when the ad view was not placed, so no load is requested for a view outside
        // the layout.
        if (!z) {
            return;
        }
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        ViewDataBinding value5 = nativeAdHolder.element;
        if (value5 != null && (root2 = value5.getRoot()) != null) {
            // post queues the load on the view's message queue, so it runs after initObservers
            // returns and the ad view has been added to the container.
            root2.post(new Runnable() {
                @Override
                public final void run() {
                    CleanerResultFragment.showNativeAd(activity, nativeAdHolder);
                }
            });
        }
    }

    @Override
    public void initViews() {
        FrameLayout frameLayout;
        FragmentManager supportFragmentManager;
        HomeItemOverplayBinding homeItemOverplayBinding;
        HomeItemOverplayBinding homeItemOverplayBinding2;
        View root;
        View root2;
        Bundle arguments2 = getArguments();
        // The result text defaults to an empty string when the argument or its key is missing. It
        // is later shown through setHtmlText.
        CharSequence charSequence = "";
        if (arguments2 != null) {
            String it = arguments2.getString("KEY_RESULT_STRING");
            if (it != null) {
                charSequence = it;
            }
        }
        BaseHeaderView headerView = getHeaderView();
        if (headerView != null) {
            // The header's first action uses this fragment's back handling, which pops the back
            // stack.
            headerView.setFirstAction(new CommonAction(null, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    onBackPressed();
                    return Unit.INSTANCE;
                }
            }), null);
        }
        CleanerResultFragmentBinding mBinding2 = getMBinding();
        if (mBinding2 != null) {
            HeaderChangeColorGradientView headerChangeColorGradientView = mBinding2.headerGradientView;
            if (headerChangeColorGradientView != null) {
                headerChangeColorGradientView.applyGradientBackground();
            }
        }
        Bundle arguments3 = getArguments();
        // Stored in the field so initObservers can leave this function out of the suggestions.
        this.function = arguments3 != null ? (FUNCTION) arguments3.getParcelable("KEY_FUNCTION") : null;
        FUNCTION parcelable = this.function;
        if (parcelable != null) {
            // Records this function's use time in shared preferences only when a function was
            // passed.
            CommonSharedPreferences.Companion.getInstance().setLastTimeUseFunction(parcelable);
        }
        // Logs the function's enum name, or "other" when none was passed.
        AnalyticsLogger.INSTANCE.logScreenFunction(getContext(), this.function != null ? this.function.name() : "other", "result_fm", "cleaner_fm");
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ConfigAds companion = ConfigAds.getInstance();
            CleanerResultFragmentBinding mBinding3 = getMBinding();
            // The banner goes into frameLayout. The Function0 hides that frame with GONE when the
            // ad library invokes it.
            ViewGroup viewGroup = (mBinding3 == null || (frameLayout = mBinding3.frameLayout) == null) ? null : (ViewGroup) frameLayout;
            if (!(viewGroup instanceof ViewGroup)) {
                viewGroup = null;
            }
            companion.loadBanner(activity, viewGroup, "cleaner_result", null, null, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    FrameLayout frameLayout;
                    CleanerResultFragmentBinding mBinding = getMBinding();
                    if (mBinding != null && (frameLayout = mBinding.frameLayout) != null) {
                        frameLayout.setVisibility(8);
                    }
                    return Unit.INSTANCE;
                }
            }, NoOpAction.INSTANCE);
        }
        FragmentActivity activity2 = getActivity();
        // Looks the host up by the HomeFragment class name as the tag. A missing activity or
        // fragment manager gives null.
        Fragment findFragmentByTag = (activity2 == null || (supportFragmentManager = activity2.getSupportFragmentManager()) == null) ? null : supportFragmentManager.findFragmentByTag(HomeFragment.class.getName());
        this.hostFragment = findFragmentByTag instanceof HomeFragment ? (HomeFragment) findFragmentByTag : null;
        if (this.function != null) {
            // Every case sets the title and HTML description, removes the function from the home
            // list and runs its own action through runAndStartService. Only JUNK_FILE also stores
            // the current time under "KEY_LAST_TIME_CLEAN_APP_REMIND".
            switch (this.function) {
                case JUNK_FILE:
                    BaseHeaderView headerView2 = getHeaderView();
                    if (headerView2 != null) {
                        headerView2.setTitleCenter(getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.txt_junk_file));
                    }
                    CleanerResultFragmentBinding mBinding4 = getMBinding();
                    setHtmlText(mBinding4 != null ? mBinding4.descriptionText : null, charSequence.toString());
                    removeFunction(this.hostFragment, FUNCTION.JUNK_FILE);
                    runAndStartService(DisableJunkWarningAction.INSTANCE);
                    CommonSharedPreferences.Companion.getInstance().putLong("KEY_LAST_TIME_CLEAN_APP_REMIND", System.currentTimeMillis());
                    break;
                case CPU_COOLER:
                    BaseHeaderView headerView3 = getHeaderView();
                    if (headerView3 != null) {
                        headerView3.setTitleCenter(getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.txt_cpu_cooler));
                    }
                    CleanerResultFragmentBinding mBinding5 = getMBinding();
                    setHtmlText(mBinding5 != null ? mBinding5.descriptionText : null, charSequence.toString());
                    removeFunction(this.hostFragment, FUNCTION.CPU_COOLER);
                    runAndStartService(CpuCoolerDoneAction.INSTANCE);
                    break;
                case PHONE_BOOST:
                    BaseHeaderView headerView4 = getHeaderView();
                    if (headerView4 != null) {
                        headerView4.setTitleCenter(getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.txt_phone_boost));
                    }
                    CleanerResultFragmentBinding mBinding6 = getMBinding();
                    setHtmlText(mBinding6 != null ? mBinding6.descriptionText : null, charSequence.toString());
                    removeFunction(this.hostFragment, FUNCTION.PHONE_BOOST);
                    runAndStartService(DisablePhoneBoostWarningAction.INSTANCE);
                    break;
                case POWER_SAVING:
                    BaseHeaderView headerView5 = getHeaderView();
                    if (headerView5 != null) {
                        headerView5.setTitleCenter(getStringRes(com.exfile.explorer.filemanager.fileexplorer.R.string.txt_power_saving));
                    }
                    CleanerResultFragmentBinding mBinding7 = getMBinding();
                    setHtmlText(mBinding7 != null ? mBinding7.descriptionText : null, charSequence.toString());
                    removeFunction(this.hostFragment, FUNCTION.POWER_SAVING);
                    runAndStartService(DisablePowerSavingWarningAction.INSTANCE);
                    break;
            }
        }
        // Settings.canDrawOverlays exists only from API 23, so older versions skip the call and
        // always hide the banner. On newer versions the banner shows only while the permission is
        // missing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(getActivity())) {
            CleanerResultFragmentBinding mBinding8 = getMBinding();
            if (mBinding8 != null && (homeItemOverplayBinding2 = mBinding8.overplayBinding) != null && (root = homeItemOverplayBinding2.getRoot()) != null) {
                ViewUtils.hide(root);
            }
        } else {
            CleanerResultFragmentBinding mBinding9 = getMBinding();
            if (mBinding9 != null && (homeItemOverplayBinding = mBinding9.overplayBinding) != null && (root2 = homeItemOverplayBinding.getRoot()) != null) {
                ViewUtils.show(root2);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Asks the home fragment to show its overlay dialog before the base class runs its own
        // destruction steps.
        HomeFragment homeFragment = this.hostFragment;
        if (homeFragment != null) {
            homeFragment.showOverlayPermissionDialog();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        HomeItemOverplayBinding homeItemOverplayBinding;
        View root;
        HomeItemOverplayBinding homeItemOverplayBinding2;
        View root2;
        // Repeats the check from initViews on every resume, so the banner disappears after the
        // user comes back from settings with the permission granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(getActivity())) {
            CleanerResultFragmentBinding mBinding = getMBinding();
            if (!(mBinding == null || (homeItemOverplayBinding = mBinding.overplayBinding) == null || (root = homeItemOverplayBinding.getRoot()) == null)) {
                ViewUtils.hide(root);
            }
        } else {
            CleanerResultFragmentBinding mBinding2 = getMBinding();
            if (!(mBinding2 == null || (homeItemOverplayBinding2 = mBinding2.overplayBinding) == null || (root2 = homeItemOverplayBinding2.getRoot()) == null)) {
                ViewUtils.show(root2);
            }
        }
        super.onResume();
    }

    /**
     * Only the latest callback is kept. On M and above without the permission, it opens the
     * overlay settings for this package and polls every 100 ms for 10 s, about 100 ticks. On the
     * first tick that sees the permission, it removes matching entries, cancels the timer, closes
     * the settings activity and calls the callback with true. If 10 s pass without a grant,
     * onFinish does nothing and the callback is not called. In every other case the callback gets
     * false at once. Exceptions are swallowed.
     */
    public final void requestOverlayPermission(final Function1<? super Boolean, Unit> callback) {
        Activity activity;
        try {
            this.pendingCallbacks.clear();
            this.pendingCallbacks.add(new Pair(callback, Integer.valueOf(this.overlayRequestCode)));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(getActivity())) {
                StringBuilder sb = new StringBuilder();
                sb.append("package:");
                activity = getActivity();
                sb.append(activity == null ? null : activity.getPackageName());
                if (activity != null) {
                    // Started from the activity rather than the fragment, so finishActivity on the
                    // same activity with the same code can close it.
                    activity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse(sb.toString())), this.overlayRequestCode);
                }
                // The holder lets the anonymous timer reach and cancel its own instance from
                // onTick.
                final ObjectRef<CountDownTimer> timerHolder = new ObjectRef<>();
                // Poll for the permission and close the settings screen as soon as it is granted
                timerHolder.element = new CountDownTimer(10000, 100) {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            Context context = getContext();
                            if (context == null) {
                                context = MyApp.Companion.getAppContext();
                            }
                            // Checked against the fragment's context, or the application context
                            // once the fragment is detached, so polling keeps working while the
                            // settings screen covers the app.
                            if (Settings.canDrawOverlays(context)) {
                                ArrayList pendingCallbacks = CleanerResultFragment.access$getPendingCallbacks$p(CleanerResultFragment.this);
                                Collection arrayList = new ArrayList();
                                for (Object next : pendingCallbacks) {
                                    // An entry is selected when its stored code equals
                                    // overlayRequestCode, which is true for every entry that
                                    // requestOverlayPermission adds.
                                    Boolean valueOf = ((Number) ((Pair) next).getSecond()).intValue() == getOverlayRequestCode() ? Boolean.valueOf(true) : Boolean.valueOf(false);
                                    if (valueOf.booleanValue()) {
                                        arrayList.add(next);
                                    }
                                }
                                List list = (List) arrayList;
                                if (!list.isEmpty()) {
                                    // The list is emptied before the callback runs, so this grant
                                    // is not delivered to the same entry again.
                                    CleanerResultFragment.access$getPendingCallbacks$p(CleanerResultFragment.this).removeAll(list);
                                }
                                CountDownTimer countDownTimer = timerHolder.element;
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                }
                                Activity activity = getActivity();
                                if (activity != null) {
                                    // Closes the settings activity started with this request code,
                                    // returning the user to the app without pressing back.
                                    activity.finishActivity(getOverlayRequestCode());
                                }
                                Function1<? super Boolean, Unit> function1 = callback;
                                if (function1 != null) {
                                    function1.invoke(Boolean.TRUE);
                                }
                            }
                        }
                    }
                };
                timerHolder.element.start();
            } else if (callback != null) {
                callback.invoke(Boolean.valueOf(false));
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Used by the timer to match the request code both in pendingCallbacks and in finishActivity.
     */
    public final int getOverlayRequestCode() {
        return this.overlayRequestCode;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Drops every cached view so no references outlive the destroyed view.
        this._$_findViewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base class has torn down the view, so the cache is emptied last.
        _$_clearFindViewByIdCache();
    }

    @Override
    public int getLayoutId() {
        // Layout the base class inflates for this fragment.
        return com.exfile.explorer.filemanager.fileexplorer.R.layout.cleaner_result_fragment;
    }
}
