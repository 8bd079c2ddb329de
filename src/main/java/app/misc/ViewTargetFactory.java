package app.misc;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ViewTargetFactory {

  public <Z> TranscodeTarget<ImageView, Z> createTarget(
      ImageView view, Class<Z> clazz) {
    // Bitmap must match exactly, while any Drawable subclass gets a DrawableTarget. Any other
    // class throws.
    if (Bitmap.class.equals(clazz)) {
      return (TranscodeTarget<ImageView, Z>) new BitmapTarget(view);
    } else if (Drawable.class.isAssignableFrom(clazz)) {
      return (TranscodeTarget<ImageView, Z>) new DrawableTarget(view);
    }

    throw new IllegalArgumentException("Unhandled class: " + clazz + ", try .as*(Class).transcode(ResourceTranscoder)");
  }
}
