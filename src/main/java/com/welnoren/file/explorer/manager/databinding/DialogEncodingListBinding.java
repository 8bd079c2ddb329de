/*
 * Declares the binding for the encoding-list dialog, exposing its switch, the ListView of
 * encodings and the confirm button as fields. No data variables are declared, so callers use the
 * views directly. inflate creates the tree from R.layout.dialog_encoding_list with no parent and
 * unattached, while bind wraps a view already inflated from that layout.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.exfile.explorer.filemanager.fileexplorer.R;

public abstract class DialogEncodingListBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat switchEncode;

  @NonNull
  public final ListView listEncodings;

  @NonNull
  public final TextView btnConfirm;

  public DialogEncodingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat switchEncode, ListView listEncodings, TextView btnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchEncode = switchEncode;
    this.listEncodings = listEncodings;
    this.btnConfirm = btnConfirm;
  }

  @NonNull
  public static DialogEncodingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogEncodingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached, so the caller must place the root, for example as dialog content.
    return ViewDataBinding.<DialogEncodingListBinding>inflateInternal(inflater, R.layout.dialog_encoding_list, null, false, component);
  }

  public static DialogEncodingListBinding bind(@NonNull View view) {
    // This uses the default component set through DataBindingUtil, which is null when none was
    // set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogEncodingListBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogEncodingListBinding)bind(component, view, R.layout.dialog_encoding_list);
  }
}
