/*
 * Declares the typed binding for the lyrics layout: it holds the lyrics text view plus title and
 * text values, and leaves the setters to a subclass. The static inflate and bind helpers fall back
 * to the default binding component and delegate to the data-binding library, which creates the
 * concrete binding for this layout.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class FragmentLyricsBinding extends ViewDataBinding {
  public final TextView lyricsTextView;

  public String lyricsText;

  public String lyricsTitle;

  public FragmentLyricsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lyricsTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyricsTextView = lyricsTextView;
  }

  public abstract void setLyricsTitle(String lyricsTitle);

  public abstract void setLyricsText(String lyricsText);

  @NonNull
  public static FragmentLyricsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLyricsBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root to a view
    // hierarchy itself.
    return ViewDataBinding.<FragmentLyricsBinding>inflateInternal(inflater, R.layout.fragment_lyrics, null, false, component);
  }

  public static FragmentLyricsBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLyricsBinding bind(View view, Object component) {
    // Passes the layout id so the library can pick the matching concrete binding; the cast assumes
    // the view was inflated from that layout.
    return (FragmentLyricsBinding) bind(component, view, R.layout.fragment_lyrics);
  }
}
