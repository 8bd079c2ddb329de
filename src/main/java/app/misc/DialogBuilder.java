/*
 * Builds the content view for a dialog from a skeleton layout. The view has an optional title row
 * with an icon, followed by either a custom layout resource inflated on demand or a view already
 * held. The setters return the builder for chaining, and createView reads whatever they stored.
 */
package app.misc;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.exfile.explorer.filemanager.fileexplorer.R;

import java.util.Objects;

public class DialogBuilder {
    public final Context context;
    public Drawable icon;
    public CharSequence title;
    public CharSequence message;
    public View view;
    public int layoutResource;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * Removes the title TextView when no title is set. A non-zero layoutResource is inflated again
     * on each call and replaces view; otherwise any stored view is added as it is.
     */
    public View createView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final ViewGroup root = (ViewGroup) inflater.inflate(R.layout.dialog_skeleton, null);
        TextView text = root.findViewById(com.appsflyer.R.id.title);

        if (title != null) {
            text.setText(title);
            text.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        } else {
            root.removeView(text);
        }

        if (layoutResource != 0) {
            // attachToRoot is false, so root only supplies layout params; addView below attaches
            // the view.
            view = inflater.inflate(layoutResource, root, false);
        }

        if (view != null) {
            root.addView(view);
        }

        return root;
    }

    public final String getString2(int stringId) {
        return context.getResources().getString(stringId);
    }

    /**
     * A resource id of 0 gives a null title, which makes createView drop the title row.
     */
    public DialogBuilder setTitleResource(int titleId) {
        return setTitle(titleId != 0 ? getString2(titleId) : null);
    }

    public DialogBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    /**
     * Clears view so that createView shows this resource rather than an earlier view.
     */
    public DialogBuilder setCustomLayoutResource(int layoutResId) {
        this.view = null;
        this.layoutResource = layoutResId;
        return this;
    }

    /**
     * Two builders are equal only when all six fields match, using each field's own equals for
     * context, icon, title, message and view.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DialogBuilder that = (DialogBuilder) o;
        return
                layoutResource == that.layoutResource  &&
                        Objects.equals(context, that.context) &&
                        Objects.equals(icon, that.icon) &&
                        Objects.equals(title, that.title) &&
                        Objects.equals(message, that.message) &&
                        Objects.equals(view, that.view);
    }

    @Override
    public int hashCode() {
        return Objects.hash(context, icon, title, message,  view, layoutResource);
    }

}
