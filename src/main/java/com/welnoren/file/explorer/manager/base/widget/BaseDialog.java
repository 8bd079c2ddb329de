/*
 * Runs a view-binding dialog through the fragment lifecycle. onCreateView asks the subclass for
 * its binding and strips the window's title and background. onViewCreated then calls initView, and
 * onDestroyView drops the binding. The class also adds a show that checks the state first, a
 * dismiss callback, and a string lookup that returns an empty string instead of throwing.
 */
package com.welnoren.file.explorer.manager.base.widget;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Dialog fragment whose content is the binding from initBinding; initView fills it once the view
 * exists.
 */
public abstract class BaseDialog<B extends ViewBinding> extends DialogFragment {
    /**
     * This is set only between onCreateView and onDestroyView; outside that window it reads as
     * null.
     */
    private B mBinding;

    public abstract B initBinding();

    public abstract void initView();

    public final B getMBinding() {
        return mBinding;
    }

    public void _$_clearFindViewByIdCache() {
    }

    /**
     * Searches the current root view on every call without caching anything, and returns null when
     * there is no view.
     */
    public View _$_findCachedViewById(int id) {
        View root = getView();
        return root == null ? null : root.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = initBinding();
        // The window is set up before the view is returned, because requestFeature must come
        // before content is added. A fragment shown without a dialog skips this step.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.requestFeature(Window.FEATURE_NO_TITLE);
            // A transparent background lets the layout draw its own shape in place of the default
            // dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // A null binding gives no view, so onViewCreated, and with it initView, is not called.
        return mBinding == null ? null : mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }

    /** Shows the dialog unless there is no manager or its state is already saved. */
    private Function0<Unit> onDialogDismissListener;

    /** Runs when the dialog goes away, whichever way it was closed. */
    public void setOnDialogDismissListener(Function0<Unit> listener) {
        this.onDialogDismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener runs after the base class has handled the dismissal, and is skipped when
        // none is set.
        super.onDismiss(dialog);
        if (onDialogDismissListener != null) {
            onDialogDismissListener.invoke();
        }
    }

    public void show(FragmentManager manager) {
        // Showing after the state is saved would make the commit throw, so this call is dropped
        // silently instead.
        if (manager == null || manager.isStateSaved()) {
            return;
        }
        // The class name is used as the tag, so every instance of one subclass shares the same
        // tag.
        show(manager, getClass().getName());
    }

    public String getStringRes(int resId) {
        try {
            // Returns an empty string when the fragment has no context or the lookup throws, for
            // example for an unknown resource id.
            return getContext() == null ? "" : getContext().getString(resId);
        } catch (Exception e) {
            return "";
        }
    }
}
