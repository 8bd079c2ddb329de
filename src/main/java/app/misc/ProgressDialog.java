/*
 * Shows the progress of a copy job in a dimmed dialog that the back key and outside taps cannot
 * close. initView registers a broadcast receiver and installs progress and finish handlers on
 * CopyNotifier.SharedState. Each progress value is cut to a whole percent and posted to the UI
 * thread to update the bar and label. The exit button stops CopyService and closes the dialog,
 * while the background button only closes it. onDismiss unregisters the receiver and runs the
 * callback given to Companion.create.
 */
package app.misc;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import com.welnoren.file.explorer.manager.MyApp;
import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener;
import com.welnoren.file.explorer.manager.base.widget.BaseDialog;
import com.welnoren.file.explorer.manager.databinding.DialogProgressBinding;
import com.welnoren.file.explorer.manager.utils.asynchronous.services.CopyService;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressDialog extends BaseDialog<DialogProgressBinding> {

    /**
     * Views keyed by id, filled lazily by _$_findCachedViewById and emptied in onDestroyView so
     * views from a destroyed hierarchy are not returned later.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public Function0<Unit> dismissCallback;

    /**
     * Any broadcast matching the filter registered in initView closes the dialog;
     * dismissAllowingStateLoss keeps this from failing if the host has already saved its state.
     */
    public final BroadcastReceiver dismissReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            dismissAllowingStateLoss();
        }
    };

    @Override
    public void _$_clearFindViewByIdCache() {
        viewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // The cache is checked first. On a miss the fragment's root view is searched, and only
        // non-null results are stored, so an id that is not found is searched again on the next
        // call. The method returns null while there is no root view.
        View findViewById = viewCache.get(i);
        if (findViewById == null) {
            View view = getView();
            if (view != null) {
                findViewById = view.findViewById(i);
                if (findViewById != null) {
                    viewCache.put(i, findViewById);
                }
            } else {
                findViewById = null;
            }

        }
        return findViewById;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public DialogProgressBinding initBinding() {
        return DialogProgressBinding.inflate(LayoutInflater.from(getContext()));
    }

    @Override
    public void initView() {
        Context context = getContext();
        if (context != null) {
            // The receiver is only registered when a context is attached, which is why the
            // unregister in onDismiss must tolerate a receiver that was never registered.
            context.registerReceiver(dismissReceiver, new IntentFilter("KEY_INTENT_LOAD_LIST"));
        }
        CopyNotifier.SharedState copyNotifier = CopyNotifier.SharedState;
        copyNotifier.setOnProgress(new Function1<Float, Unit>() {
            public void showProgress(ProgressDialog progressDialog, int i) {
                Intrinsics.checkNotNullParameter(progressDialog, "this$0");
                // The binding is read again on each update because it can be null once the view is
                // gone.
                DialogProgressBinding mBinding = progressDialog.getMBinding();
                TextView textView = null;
                LinearProgressIndicator progressIndicator = mBinding == null ? null : mBinding.progressBar;
                if (progressIndicator != null) {
                    progressIndicator.setProgress(i);
                }
                DialogProgressBinding mBinding2 = progressDialog.getMBinding();
                if (mBinding2 != null) {
                    textView = mBinding2.tvProgress;
                }
                if (textView != null) {
                    textView.setText(i + "%");
                }
            }
            private void updateProgress(float progress) {
                // The cast drops the fraction, so 42.9 becomes 42, and the bar and label show 42
                // and "42%".
                int progressPercent = (int) progress;
                Activity activity = ProgressDialog.this.getActivity();

                // With no attached activity the update is dropped; otherwise it is posted because
                // views may only be touched on the UI thread.
                if (activity != null) {
                    activity.runOnUiThread(() -> showProgress(ProgressDialog.this, progressPercent));
                }
            }

            @Override
            public Unit invoke(Float progress) {
                updateProgress(progress);
                return Unit.INSTANCE;
            }
        });


        // Finishing the copy closes the dialog, which in turn runs onDismiss and the dismiss
        // callback.
        copyNotifier.setOnFinished(new Function0<Unit>() {
            private void dismissDialog() {
                dismissAllowingStateLoss();
            }

            @Override
            public Unit invoke() {
                dismissDialog();
                return Unit.INSTANCE;
            }
        });
        DialogProgressBinding mBinding = getMBinding();
        if (mBinding != null) {
            TextView tvExit = mBinding.tvExit;
            if (tvExit != null) {
                tvExit.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        // The service is stopped before the dialog closes, so pressing exit ends
                        // the copy itself and not just the display.
                        Intent serviceIntent = new Intent(MyApp.Companion.getAppContext(), CopyService.class);
                        Context context = ProgressDialog.this.getContext();
                        if (context != null) {
                            context.stopService(serviceIntent);
                        }

                        ProgressDialog.this.dismissAllowingStateLoss();
                    }
                });
            }
        }

        DialogProgressBinding mBinding1 = getMBinding();
        if (mBinding1 != null) {
            TextView tvBackground = mBinding1.tvBackground;
            if (tvBackground != null) {
                tvBackground.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        // Closes only the dialog; the copy service keeps running.
                        ProgressDialog.this.dismissAllowingStateLoss();
                    }
                });
            }
        }
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);

        // unregisterReceiver throws if the receiver was never registered, for example when
        // initView ran without a context, so the exception is swallowed.
        try {
            Context context = getContext();
            if (context != null) {
                context.unregisterReceiver(dismissReceiver);
            }
        } catch (Exception e) {
            // ignore
        }

        // Set by Companion.create; it stays null when the dialog is constructed directly, in which
        // case nothing runs.
        Function0<Unit> unit = dismissCallback;
        if (unit != null) {
            unit.invoke();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams attributes = window == null ? null : window.getAttributes();

            if (attributes != null) {
                attributes.dimAmount = 0.5f;
            }
            // The dialog closes only through its buttons, the broadcast or the finish handler.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Builds a dialog whose dismiss callback is the given listener, run each time onDismiss
         * fires.
         */
        public final ProgressDialog create(Function0<Unit> listener) {
            ProgressDialog progressDialog = new ProgressDialog();
            ProgressDialog.setDismissCallback(progressDialog, listener);
            return progressDialog;
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Static setter used by Companion.create to store the dismiss callback on the given instance.
     */
    public static final void setDismissCallback(ProgressDialog $this, Function0<Unit> unitFunction0) {
        $this.dismissCallback = unitFunction0;
    }

    public static final Companion companion = new Companion(null);
}
