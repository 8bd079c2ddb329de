/*
 * Chooses a Glide ViewTarget for an ImageView from the resource class being loaded. A Bitmap class
 * gets a BitmapImageViewTarget and a Drawable class gets a DrawableImageViewTarget. The unchecked
 * casts hold because each branch has already shown that Z is Bitmap or a Drawable type.
 */
package app.misc;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ViewTarget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ViewTargetFactory {

  public <Z> ViewTarget<ImageView, Z> createTarget(
      ImageView view, Class<Z> clazz) {
    // Bitmap must match exactly, while any Drawable subclass gets a DrawableImageViewTarget. Any other
    // class throws.
    if (Bitmap.class.equals(clazz)) {
      return (ViewTarget<ImageView, Z>) new BitmapImageViewTarget(view);
    } else if (Drawable.class.isAssignableFrom(clazz)) {
      return (ViewTarget<ImageView, Z>) new DrawableImageViewTarget(view);
    }

    throw new IllegalArgumentException("Unhandled class: " + clazz + ", try .as*(Class).transcode(ResourceTranscoder)");
  }
}
