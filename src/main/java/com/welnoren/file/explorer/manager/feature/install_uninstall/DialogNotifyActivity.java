/*
 * Shows a dialog-style activity that promotes one cleaner feature, chosen by a notification id in
 * the launching Intent. onCreate inflates the layout, binds the click handlers and then calls
 * initView. initView fills the title, the HTML-styled description, the icons and the action button
 * for that id, and builds launchIntent to SplashActivity with a bundle naming the FUNCTION to
 * open. Clicking the action button or the content area starts that intent, while the close icon
 * finishes the activity. View lookups go through a per-activity map, so repeated lookups of the
 * same id reuse the first view found.
 */
package com.welnoren.file.explorer.manager.feature.install_uninstall;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.misc.NotificationUtil;

import com.welnoren.file.explorer.manager.base.model.FUNCTION;
import com.welnoren.file.explorer.manager.base.util.CommonSharedPreferences;
import com.welnoren.file.explorer.manager.base.util.UtilsApp;
import com.welnoren.file.explorer.manager.feature.home.SplashActivity;
import com.welnoren.file.explorer.manager.service.ServiceManager;
import com.exfile.explorer.filemanager.fileexplorer.R;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class DialogNotifyActivity extends ActivityDialogBase {

    /**
     * Shared static instance of the nested Companion class, which holds no state and declares only
     * an empty constructor.
     */
    public static final Companion companion = new Companion();

    /**
     * Maps a view id to the view already found for it. It is filled lazily by
     * _$_findCachedViewById, and only non-null results are stored. The map is per activity
     * instance, so a recreated activity starts with an empty cache.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Built in initView and read by the click handlers at click time. It stays null until initView
     * has assigned it.
     */
    public Intent launchIntent;
    /**
     * Set only by the CPU, boost and power-saving branches of initView. The junk and battery
     * branches put their FUNCTION straight into the bundle and leave this field as it was.
     */
    public FUNCTION selectedFunction;
    public final String defaultText = "TXT_DEFAULT";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any lookup, because findViewById returns null until then.
        // In that case every listener binding would be skipped and nothing would be stored in the
        // cache.
        setContentView(R.layout.layout_notification_dialog_native);
        // Binding before initView is fine because the handlers read launchIntent only when
        // clicked, after onCreate has finished and initView has assigned it.
        bindClickListeners();
        try {
            // initView declares no checked exception; this keeps the catch below compilable
            if (false) {
                throw (PackageManager.NameNotFoundException) null;
            }
            initView();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public final void bindClickListeners() {
        // Each view is null-checked, so a layout that lacks one of these ids just leaves that
        // control without a handler.
        TextView btnAction = (TextView) _$_findCachedViewById(R.id.notificationDialogNative_action);
        if (btnAction != null) {
            btnAction.setOnClickListener(view -> onActionClick(this, view));
        }
        ConstraintLayout layoutContent = (ConstraintLayout) _$_findCachedViewById(R.id.notificationDialogNative_layoutContent);
        if (layoutContent != null) {
            layoutContent.setOnClickListener(view -> onContentClick(this, view));
        }
        ImageView imgClose = (ImageView) _$_findCachedViewById(R.id.notificationDialogNative_close);
        if (imgClose != null) {
            imgClose.setOnClickListener(view -> onCloseClick(this, view));
        }
    }

    /**
     * Starts whatever launchIntent holds at the moment of the click, including the extras added by
     * the initView branch that ran. It does not finish this activity.
     */
    public static final void onActionClick(DialogNotifyActivity this$0, View view) {
        this$0.startActivity(this$0.launchIntent);
    }

    /**
     * Same action as the button, so a tap anywhere on the content card opens the feature too.
     */
    public static final void onContentClick(DialogNotifyActivity this$0, View view) {
        this$0.startActivity(this$0.launchIntent);
    }

    /**
     * Closing only finishes the dialog; nothing is launched and the notification state is
     * untouched.
     */
    public static final void onCloseClick(DialogNotifyActivity this$0, View view) {
        this$0.finish();
    }

    /**
     * On a cache miss it falls back to findViewById and stores the view only if one was found. A
     * missing id is therefore looked up again on every call and never cached. Callers must cast
     * the result and handle null.
     */
    public View _$_findCachedViewById(int i) {
        View view = viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            if (view == null) {
                view = null;
            } else {
                viewCache.put(i, view);
            }
        }
        return view;
    }

    public final void initView() {
        // When the extra is absent, the id defaults to 10007, which lands in the junk-file branch
        // below.
        int idNotify = getIntent().getIntExtra("KEY_NOTIFICATION_ID", 10007);
        getIntent().getStringExtra("KEY_VALUE");
        // The extra is a notification id to dismiss. With the default -1, or with 0, nothing is
        // cancelled, because only positive ids pass the check below. For example, an extra of
        // 10005 cancels notification 10005 before the dialog content is built.
        int idCancelNotify = getIntent().getIntExtra("KEY_IS_CANCEL_NOTIFY", -1);
        if (idCancelNotify > 0) {
            NotificationUtil instance = NotificationUtil.Companion.getInstance();
            if (instance != null) instance.cancelNotification(idCancelNotify);
        }

        // Opens the splash screen in a fresh task
        launchIntent = new Intent(this, SplashActivity.class);
        // NEW_TASK together with CLEAR_TASK makes the splash screen start as the root of a freshly
        // cleared task rather than sitting on top of this dialog.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Each branch fills the same seven views in its own colours and texts and ends with its
        // own return. Only the last launchIntent extra written for KEY_OPEN_SCREEN_BUNDLE matters
        // to the started screen.
        switch (idNotify) {
            case 10005:
                ServiceManager instance1 = ServiceManager.Companion.getInstance();
                // When the service instance is null, the literal 36 is used instead. In that case
                // the text is "36°C", wrapped in a red font tag, and that fragment is passed as
                // the single format argument to the CPU string resource.
                String value1 = "" + (instance1 == null ? "36" : instance1.getCpuTemperature()) + "\u00b0C";
                String s1 = "<font color='#FF4C34'>" + value1 + "</font >";
                TextView tvTitle1 = (TextView) _$_findCachedViewById(R.id.notificationDialogNative_appName);
                if (tvTitle1 != null) tvTitle1.setText(getStringRes(R.string.tap_to_cool));
                TextView tvContent1 = (TextView) _$_findCachedViewById(R.id.notificationDialogNative_des);
                if (tvContent1 != null)
                    tvContent1.setTextColor(ContextCompat.getColor(this, R.color.color_blue_6f));

                // Arrays.copyOf just yields a one-element argument array, so String.format
                // substitutes only s1. setTextHtml then renders the font tag as colour.
                setTextHtml((TextView) _$_findCachedViewById(R.id.notificationDialogNative_des), String.format(getStringRes(R.string.txt_notify_cpu_v2), Arrays.copyOf(new Object[]{s1}, 1)));
                TextView btnAction1 = (TextView) _$_findCachedViewById(R.id.notificationDialogNative_action);
                if (btnAction1 != null)
                    btnAction1.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_gradient_18_blue2));

                ImageView imgIcon1 = (ImageView) _$_findCachedViewById(R.id.notificationDialogNative_icon);
                if (imgIcon1 != null)
                    imgIcon1.setImageResource(R.drawable.ic_cleaner_cpu_cooler);
                ImageView imgNative1 = (ImageView) _$_findCachedViewById(R.id.notificationDialogNative_img);
                if (imgNative1 != null)
                    imgNative1.setImageResource(R.drawable.ic_notify_native_cpu);

                TextView btnAction2 = (TextView) _$_findCachedViewById(R.id.notificationDialogNative_action);
                if (btnAction2 != null) {
                    // The label is upper-cased with Locale.ROOT, so the result does not change
                    // with the device language's casing rules.
                    String stringRes = getStringRes(R.string.cool_down);
                    String upperCase = stringRes.toUpperCase(Locale.ROOT);
                    btnAction2.setText(upperCase);
                }

                selectedFunction = FUNCTION.CPU_COOLER;
                Bundle bundle1 = new Bundle();
                // SplashActivity receives the target as a Parcelable under this key inside the
                // nested bundle. The same key pair is used by every branch.
                bundle1.putParcelable("KEY_OPEN_SCREEN_FROM_NOTI", selectedFunction);
                if (launchIntent != null) {
                    launchIntent.putExtra("KEY_OPEN_SCREEN_BUNDLE", bundle1);
                }
                return;

            // Unknown notification ids fall back to the junk file screen
            case 10007:
            default:
                TextView tvTitle2 = (TextView) _$_findCachedViewById(R.id.notificationDialogNative_appName);
                if (tvTitle2 != null)
                    tvTitle2.setText(getStringRes(R.string.junk_has_been_found));
                ((TextView) _$_findCachedViewById(R.id.notificationDialogNative_des)).setVisibility(View.VISIBLE);
                TextView tvContent2 = (TextView) _$_findCachedViewById(R.id.notificationDialogNative_des);
                if (tvContent2 != null)
                    tvContent2.setTextColor(ContextCompat.getColor(this, R.color.color_orange_ff8));

                // The cached junk size is read in bytes. Both a missing key and a stored 0 end up
                // as the same fallback, so a size of zero is never shown.
                long keepCacheSize = CommonSharedPreferences.Companion.getInstance().getLong("key junk file", 2053215232L);
                if (keepCacheSize == 0L) {
                    keepCacheSize = 2053215232L;
                }
                // The formatted size is wrapped in red italic tags before being substituted into
                // the junk string resource.
                String value2 = "<font color='#F30808'><i>" + UtilsApp.INSTANCE.formatSize(keepCacheSize) + "</i></font >";
                setTextHtml((TextView) _$_findCachedViewById(R.id.notificationDialogNative_des), String.format(getStringRes(R.string.txt_junk_found), Arrays.copyOf(new Object[]{value2}, 1)));
                ImageView imgNative2 = (ImageView) _$_findCachedViewById(R.id.notificationDialogNative_img);
                if (imgNative2 != null)
                    imgNative2.setImageResource(R.drawable.ic_notify_native_clean);
                ImageView imgIcon2 = (ImageView) _$_findCachedViewById(R.id.notificationDialogNative_icon);
                if (imgIcon2 != null)
                    imgIcon2.setImageResource(R.drawable.ic_category_cleaner);
                TextView btnAction3 = (TextView) _$_findCachedViewById(R.id.notificationDialogNative_action);
                // This plain label is replaced a few lines below by the upper-cased version of the
                // same string, which is the one that stays visible.
                if (btnAction3 != null)
                    btnAction3.setText(getStringRes(R.string.clean_up_now));
                TextView btnAction4 = (TextView) _$_findCachedViewById(R.id.notificationDialogNative_action);
                if (btnAction4 != null)
                    btnAction4.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_gradient_18_orange));
                TextView btnAction5 = (TextView) _$_findCachedViewById(R.id.notificationDialogNative_action);
                if (btnAction5 != null) {
                    String stringRes2 = getStringRes(R.string.clean_up_now);
                    String upperCase2 = stringRes2.toUpperCase(Locale.ROOT);
                    btnAction5.setText(upperCase2);
                }
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("KEY_OPEN_SCREEN_FROM_NOTI", FUNCTION.JUNK_FILE);
                if (launchIntent != null) {
                    launchIntent.putExtra("KEY_OPEN_SCREEN_BUNDLE", bundle2);
                }
                return;

            case 100010:
                TextView tvTitle3 = (TextView) _$_findCachedViewById(R.id.notificationDialogNative_appName);
                if (tvTitle3 != null)
                    tvTitle3.setText(getStringRes(R.string.text_scan_battery));
                ((TextView) _$_findCachedViewById(R.id.notificationDialogNative_des)).setVisibility(View.VISIBLE);
                ImageView imgIcon3 = (ImageView) _$_findCachedViewById(R.id.notificationDialogNative_icon);
                if (imgIcon3 != null)
                    imgIcon3.setImageResource(R.drawable.ic_notify_low_battery);
                // The int returned here is shown directly as a percentage. A value of 15 renders
                // as a red "15%" followed by a space and the low-battery phrase.
                int batteryLevel = CommonSharedPreferences.Companion.getInstance().isNotifiBatteryStatus();
                TextView tvContent3 = (TextView) _$_findCachedViewById(R.id.notificationDialogNative_des);
                if (tvContent3 != null)
                    tvContent3.setTextColor(ContextCompat.getColor(this, R.color.color_red_ff4));
                // Unlike the other branches, this text is built by concatenation instead of
                // String.format, so the percentage always comes first.
                String spannedText = "<font color='#FF4C34'>" + batteryLevel + "%</font >";
                spannedText = spannedText + " " + getStringRes(R.string.phone_lower_pin);
                setTextHtml((TextView) _$_findCachedViewById(R.id.notificationDialogNative_des), spannedText);

                ImageView imgNative3 = (ImageView) _$_findCachedViewById(R.id.notificationDialogNative_img);
                if (imgNative3 != null)
                    imgNative3.setImageResource(R.drawable.image_lowbattery);
                TextView btnAction6 = (TextView) _$_findCachedViewById(R.id.notificationDialogNative_action);
                if (btnAction6 != null)
                    btnAction6.setText(getStringRes(R.string.boost_now));
                TextView btnAction7 = (TextView) _$_findCachedViewById(R.id.notificationDialogNative_action);
                if (btnAction7 != null)
                    btnAction7.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_gradient_18_red));

                Bundle bundleBattery = new Bundle();
                // The battery warning leads to the same POWER_SAVING screen as ids 10006 and
                // 100011, but with different texts and a red button.
                bundleBattery.putParcelable("KEY_OPEN_SCREEN_FROM_NOTI", FUNCTION.POWER_SAVING);
                if (launchIntent != null) {
                    launchIntent.putExtra("KEY_OPEN_SCREEN_BUNDLE", bundleBattery);
                }
                return;

            case 10004:
                ServiceManager instance2 = ServiceManager.Companion.getInstance();
                // With no service instance, the literal 65 stands in. For example, it yields "65%"
                // in a red font tag, which is substituted into the boost title. The title here,
                // unlike the other branches, is rendered as HTML.
                String value3 = "" + (instance2 == null ? "65" : instance2.getBoostPercent()) + "%";
                String s2 = "<font color='#FF4C34'>" + value3 + "</font >";
                TextView tvTitle4 = (TextView) _$_findCachedViewById(R.id.notificationDialogNative_appName);
                setTextHtml(tvTitle4, String.format(getStringRes(R.string.txt_notify_boost1), Arrays.copyOf(new Object[]{s2}, 1)));

                // The trailing space after the closing tag is part of the HTML passed to
                // setTextHtml.
                String s3 = "<font color='#3E74FE'><i>" + getStringRes(R.string.txt_notify_boost2) + "</i></font > ";
                TextView tvContent4 = (TextView) _$_findCachedViewById(R.id.notificationDialogNative_des);
                tvContent4.setVisibility(View.VISIBLE);
                TextView tvContent5 = (TextView) _$_findCachedViewById(R.id.notificationDialogNative_des);
                setTextHtml(tvContent5, s3);

                ImageView imgNative4 = (ImageView) _$_findCachedViewById(R.id.notificationDialogNative_img);
                if (imgNative4 != null)
                    imgNative4.setImageResource(R.drawable.ic_notify_native_rocket);
                ImageView imgIcon4 = (ImageView) _$_findCachedViewById(R.id.notificationDialogNative_icon);
                if (imgIcon4 != null)
                    imgIcon4.setImageResource(R.drawable.ic_cleaner_phone_boost);

                TextView btnAction8 = (TextView) _$_findCachedViewById(R.id.notificationDialogNative_action);
                if (btnAction8 != null)
                    btnAction8.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_gradient_18_blue));
                TextView btnAction9 = (TextView) _$_findCachedViewById(R.id.notificationDialogNative_action);
                if (btnAction9 != null) btnAction9.setText(getStringRes(R.string.boost_now));

                selectedFunction = FUNCTION.PHONE_BOOST;
                Bundle bundle3 = new Bundle();
                bundle3.putParcelable("KEY_OPEN_SCREEN_FROM_NOTI", selectedFunction);
                if (launchIntent != null) {
                    launchIntent.putExtra("KEY_OPEN_SCREEN_BUNDLE", bundle3);
                }
                return;

            // Both ids share this branch and show identical content, all leading to POWER_SAVING.
            case 10006:
            case 100011:
                TextView tvTitle5 = (TextView) _$_findCachedViewById(R.id.notificationDialogNative_appName);
                if (tvTitle5 != null)
                    tvTitle5.setText(getStringRes(R.string.click_to_extend));
                TextView tvContent6 = (TextView) _$_findCachedViewById(R.id.notificationDialogNative_des);
                if (tvContent6 != null)
                    tvContent6.setTextColor(ContextCompat.getColor(this, R.color.color_green_50));
                TextView tvContent7 = (TextView) _$_findCachedViewById(R.id.notificationDialogNative_des);
                if (tvContent7 != null)
                    tvContent7.setText(getStringRes(R.string.some_are_consuming));
                ImageView imgIcon5 = (ImageView) _$_findCachedViewById(R.id.notificationDialogNative_icon);
                if (imgIcon5 != null)
                    imgIcon5.setImageResource(R.drawable.ic_cleaner_power_saving);
                ImageView imgNative5 = (ImageView) _$_findCachedViewById(R.id.notificationDialogNative_img);
                if (imgNative5 != null)
                    imgNative5.setImageResource(R.drawable.ic_notify_native_pin);
                TextView btnAction10 = (TextView) _$_findCachedViewById(R.id.notificationDialogNative_action);
                if (btnAction10 != null) {
                    String stringRes3 = getStringRes(R.string.txt_optimize);
                    String upperCase3 = stringRes3.toUpperCase(Locale.ROOT);
                    btnAction10.setText(upperCase3);
                }
                TextView btnAction11 = (TextView) _$_findCachedViewById(R.id.notificationDialogNative_action);
                if (btnAction11 != null)
                    btnAction11.setBackground(ContextCompat.getDrawable(this, R.drawable.btn_gradient_18_green));
                selectedFunction = FUNCTION.POWER_SAVING;
                Bundle bundle4 = new Bundle();
                bundle4.putParcelable("KEY_OPEN_SCREEN_FROM_NOTI", selectedFunction);
                if (launchIntent != null) {
                    launchIntent.putExtra("KEY_OPEN_SCREEN_BUNDLE", bundle4);
                }
                return;
        }
    }

    /**
     * Declares only an empty constructor. It has no members for callers to use beyond creating an
     * instance.
     */
    public static final class Companion {
        public Companion() {
        }
    }
}
