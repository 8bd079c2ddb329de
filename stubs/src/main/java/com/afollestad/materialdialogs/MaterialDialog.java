// Stand-in for material-dialogs 0.9 (com.afollestad.material-dialogs:core): the builder calls the
// app makes (title, content or a custom view, up to three buttons with colours and callbacks, a
// dark theme), built on the platform AlertDialog. The served 0.9 jar needs the old Android support
// library, which Maven Central does not serve.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

/**
 * Builder settings are mapped onto a platform AlertDialog: the dark theme picks the device-default
 * dark alert theme, and the light one is used otherwise. Button colours are applied right after
 * create(), so the buttons exist before show(). Unlike material-dialogs, which wraps a custom view
 * in a ScrollView when wrapInScrollView is true, this stub ignores that argument and sets the view
 * as it is. A button click calls its callback with this dialog, or does nothing when no callback
 * was given.
 */
public class MaterialDialog {

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    private final AlertDialog dialog;

    private MaterialDialog(Builder builder) {
        int themeId = builder.theme == Theme.DARK
                ? android.R.style.Theme_DeviceDefault_Dialog_Alert
                : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert;
        AlertDialog.Builder alert = new AlertDialog.Builder(builder.context, themeId);
        if (builder.title != null) alert.setTitle(builder.title);
        if (builder.content != null) alert.setMessage(builder.content);
        if (builder.customView != null) alert.setView(builder.customView);
        if (builder.positiveText != null) alert.setPositiveButton(builder.positiveText, listener(builder.onPositive, DialogAction.POSITIVE));
        if (builder.neutralText != null) alert.setNeutralButton(builder.neutralText, listener(builder.onNeutral, DialogAction.NEUTRAL));
        if (builder.negativeText != null) alert.setNegativeButton(builder.negativeText, listener(builder.onNegative, DialogAction.NEGATIVE));
        dialog = alert.create();
        // Creating the window now gives the buttons, so getActionButton works before show().
        dialog.create();
        colour(dialog.getButton(DialogInterface.BUTTON_POSITIVE), builder.positiveColor);
        colour(dialog.getButton(DialogInterface.BUTTON_NEUTRAL), builder.neutralColor);
        colour(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), builder.negativeColor);
    }

    private DialogInterface.OnClickListener listener(SingleButtonCallback callback, DialogAction which) {
        return (d, w) -> {
            if (callback != null) callback.onClick(this, which);
        };
    }

    private static void colour(Button button, Integer colour) {
        if (button != null && colour != null) button.setTextColor(colour);
    }

    /** The button for which, or null when the dialog has no such button. */
    public final View getActionButton(DialogAction which) {
        switch (which) {
            case POSITIVE: return dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            case NEUTRAL: return dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
            default: return dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        }
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private View customView;
        private CharSequence positiveText;
        private CharSequence neutralText;
        private CharSequence negativeText;
        private Integer positiveColor;
        private Integer neutralColor;
        private Integer negativeColor;
        private SingleButtonCallback onPositive;
        private SingleButtonCallback onNeutral;
        private SingleButtonCallback onNegative;
        private Theme theme = Theme.LIGHT;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(int titleRes) {
            this.title = context.getText(titleRes);
            return this;
        }

        public Builder content(int contentRes) {
            this.content = context.getText(contentRes);
            return this;
        }

        public Builder customView(View view, boolean wrapInScrollView) {
            this.customView = view;
            return this;
        }

        public Builder positiveText(int textRes) {
            this.positiveText = context.getText(textRes);
            return this;
        }

        public Builder neutralText(int textRes) {
            this.neutralText = context.getText(textRes);
            return this;
        }

        public Builder negativeText(int textRes) {
            this.negativeText = context.getText(textRes);
            return this;
        }

        public Builder positiveColor(int color) {
            this.positiveColor = color;
            return this;
        }

        public Builder neutralColor(int color) {
            this.neutralColor = color;
            return this;
        }

        public Builder negativeColor(int color) {
            this.negativeColor = color;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder onNeutral(SingleButtonCallback callback) {
            this.onNeutral = callback;
            return this;
        }

        public Builder theme(Theme theme) {
            this.theme = theme;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }
    }
}
