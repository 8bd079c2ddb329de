/*
 * Binds one header entry of a path list to its row views and sends taps back through the callback
 * given at construction. bind picks an icon layout or a title layout by comparing the entry's type
 * with HeaderType ordinals, and loads icons with Glide.
 */
package app.misc;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.welnoren.file.explorer.manager.MyApp;
import com.welnoren.file.explorer.manager.base.model.HeaderDto;
import com.welnoren.file.explorer.manager.base.model.HeaderType;
import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener;
import com.welnoren.file.explorer.manager.base.widget.BaseViewHolder;
import com.welnoren.file.explorer.manager.databinding.ItemHeaderListBinding;
import com.bumptech.glide.Glide;
import com.exfile.explorer.filemanager.fileexplorer.R;

public final class HeaderViewHolder extends BaseViewHolder<ItemHeaderListBinding> {
   /**
    * Receives the entry's path on each tap of the row.
    */
   public final HomePathAdapter.OnPathSelectedListener callback;

   public HeaderViewHolder(ItemHeaderListBinding mBinding, HomePathAdapter.OnPathSelectedListener callback) {
      super(mBinding);
      Intrinsics.checkNotNullParameter(mBinding, "mBinding");
      Intrinsics.checkNotNullParameter(callback, "callback");
      this.callback = callback;
   }

   public final void bind(final HeaderDto data) {
      Intrinsics.checkNotNullParameter(data, "data");
      final ItemHeaderListBinding binding = this.getBinding();
      // The closure keeps the data passed to this bind call, so each rebind replaces the listener
      // with one for the new entry.
      binding.rootLayout.setOnClickListener(new OnSingleClickListener() {
         public void onSingleClick(View v) {
            HeaderViewHolder.this.getCallback().onPathSelected(data.getPath());
         }
      });
      int type = data.getType();
      // Visibility 0 is View.VISIBLE and 8 is View.GONE. TYPE_ICON also shows the start spacer.
      // TYPE_ICON_PATH instead sets a transparent background taken from the app context. Any other
      // type shows the title text and hides the icon.
      if (type == HeaderType.TYPE_ICON.ordinal()) {
         Glide.with(binding.getRoot()).load(data.getIcon()).into(binding.icon);
         binding.spaceStart.setVisibility(0);
         binding.icon.setVisibility(0);
         binding.tvTitle.setVisibility(8);
      } else if (type == HeaderType.TYPE_ICON_PATH.ordinal()) {
         binding.rootLayout.setBackgroundColor(ContextCompat.getColor(MyApp.Companion.getAppContext(), R.color.transparent_color));
         Glide.with(binding.getRoot()).load(data.getIcon()).into(binding.icon);
         binding.icon.setVisibility(0);
         binding.tvTitle.setVisibility(8);
      } else {
         binding.tvTitle.setText(data.getTitle());
         binding.icon.setVisibility(8);
         binding.tvTitle.setVisibility(0);
      }
   }

   public final HomePathAdapter.OnPathSelectedListener getCallback() {
      return this.callback;
   }
}
