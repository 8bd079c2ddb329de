/*
 * Gives typed access to the eighteen child views of the layout_notification_manager layout, whose
 * root is a LinearLayout. inflate creates the view tree and passes its root to bind. bind resolves
 * the children one by one, in the same order as the constructor's parameters, and stops at the
 * first one that is absent. A missing child ends in a NullPointerException naming its resource, so
 * a binding object exists only when every field was found.
 */
package com.welnoren.file.explorer.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.exfile.explorer.filemanager.fileexplorer.R;

public final class LayoutNotificationManagerBinding implements ViewBinding {
  /**
   * Root LinearLayout. getRoot returns it, and the cast in bind requires the inflated root to be
   * of this type.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The five ImageView fields from here on are looked up under the notifyMn_imv ids with the
   * matching suffix.
   */
  @NonNull
  public final ImageView notifyMnImvBattery;

  @NonNull
  public final ImageView notifyMnImvBatteryWarning;

  @NonNull
  public final ImageView notifyMnImvBoost;

  @NonNull
  public final ImageView notifyMnImvClean;

  @NonNull
  public final ImageView notifyMnImvCpu;

  /**
   * Container found under R.id.notifyMn_ll_boost. The fields with the Ll prefix are LinearLayouts,
   * except notifyMnLlCleanupText.
   */
  @NonNull
  public final LinearLayout notifyMnLlBoost;

  @NonNull
  public final LinearLayout notifyMnLlCleanup;

  /**
   * Despite its Ll prefix this is a TextView, bound from R.id.notifyMn_ll_cleanupText. A view of
   * another class under that id fails the cast at the assignment in bind with ClassCastException.
   */
  @NonNull
  public final TextView notifyMnLlCleanupText;

  @NonNull
  public final LinearLayout notifyMnLlCooldown;

  @NonNull
  public final LinearLayout notifyMnLlPin;

  /**
   * Bound from R.id.notifyMn_llTextClean, which has no underscore after ll, unlike the other
   * container ids.
   */
  @NonNull
  public final LinearLayout notifyMnLlTextClean;

  /**
   * The seven TextView fields from here to the end are bound from the notifyMn_tv ids.
   */
  @NonNull
  public final TextView notifyMnTvBattery;

  @NonNull
  public final TextView notifyMnTvBoost;

  @NonNull
  public final TextView notifyMnTvBooster;

  @NonNull
  public final TextView notifyMnTvClean;

  @NonNull
  public final TextView notifyMnTvCleanType;

  @NonNull
  public final TextView notifyMnTvCoolDown;

  @NonNull
  public final TextView notifyMnTvCpu;

  public LayoutNotificationManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView notifyMnImvBattery, @NonNull ImageView notifyMnImvBatteryWarning,
      @NonNull ImageView notifyMnImvBoost, @NonNull ImageView notifyMnImvClean,
      @NonNull ImageView notifyMnImvCpu, @NonNull LinearLayout notifyMnLlBoost,
      @NonNull LinearLayout notifyMnLlCleanup, @NonNull TextView notifyMnLlCleanupText,
      @NonNull LinearLayout notifyMnLlCooldown, @NonNull LinearLayout notifyMnLlPin,
      @NonNull LinearLayout notifyMnLlTextClean, @NonNull TextView notifyMnTvBattery,
      @NonNull TextView notifyMnTvBoost, @NonNull TextView notifyMnTvBooster,
      @NonNull TextView notifyMnTvClean, @NonNull TextView notifyMnTvCleanType,
      @NonNull TextView notifyMnTvCoolDown, @NonNull TextView notifyMnTvCpu) {
    this.rootView = rootView;
    this.notifyMnImvBattery = notifyMnImvBattery;
    this.notifyMnImvBatteryWarning = notifyMnImvBatteryWarning;
    this.notifyMnImvBoost = notifyMnImvBoost;
    this.notifyMnImvClean = notifyMnImvClean;
    this.notifyMnImvCpu = notifyMnImvCpu;
    this.notifyMnLlBoost = notifyMnLlBoost;
    this.notifyMnLlCleanup = notifyMnLlCleanup;
    this.notifyMnLlCleanupText = notifyMnLlCleanupText;
    this.notifyMnLlCooldown = notifyMnLlCooldown;
    this.notifyMnLlPin = notifyMnLlPin;
    this.notifyMnLlTextClean = notifyMnLlTextClean;
    this.notifyMnTvBattery = notifyMnTvBattery;
    this.notifyMnTvBoost = notifyMnTvBoost;
    this.notifyMnTvBooster = notifyMnTvBooster;
    this.notifyMnTvClean = notifyMnTvClean;
    this.notifyMnTvCleanType = notifyMnTvCleanType;
    this.notifyMnTvCoolDown = notifyMnTvCoolDown;
    this.notifyMnTvCpu = notifyMnTvCpu;
  }

  /**
   * Required by ViewBinding. It returns the LinearLayout root, so callers can set it as content or
   * add it to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to the addView call, so it happens
    // at most once.
    View root = inflater.inflate(R.layout.layout_notification_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationManagerBinding bind(@NonNull View rootView) {
    // The first missing child breaks out so its resource name can be reported.
    int id;
    // Lookups run in constructor order, so when several children are missing only the earliest in
    // this sequence is reported.
    missingId: {
      // Each step stores the id before searching, which lets the code after the block know which
      // lookup failed.
      id = R.id.notifyMn_imvBattery;
      ImageView notifyMnImvBattery = ViewBindings.findChildViewById(rootView, id);
      if (notifyMnImvBattery == null) {
        break missingId;
      }

      id = R.id.notifyMn_imvBatteryWarning;
      ImageView notifyMnImvBatteryWarning = ViewBindings.findChildViewById(rootView, id);
      if (notifyMnImvBatteryWarning == null) {
        break missingId;
      }

      id = R.id.notifyMn_imvBoost;
      ImageView notifyMnImvBoost = ViewBindings.findChildViewById(rootView, id);
      if (notifyMnImvBoost == null) {
        break missingId;
      }

      id = R.id.notifyMn_imvClean;
      ImageView notifyMnImvClean = ViewBindings.findChildViewById(rootView, id);
      if (notifyMnImvClean == null) {
        break missingId;
      }

      id = R.id.notifyMn_imvCpu;
      ImageView notifyMnImvCpu = ViewBindings.findChildViewById(rootView, id);
      if (notifyMnImvCpu == null) {
        break missingId;
      }

      id = R.id.notifyMn_ll_boost;
      LinearLayout notifyMnLlBoost = ViewBindings.findChildViewById(rootView, id);
      if (notifyMnLlBoost == null) {
        break missingId;
      }

      id = R.id.notifyMn_ll_cleanup;
      LinearLayout notifyMnLlCleanup = ViewBindings.findChildViewById(rootView, id);
      if (notifyMnLlCleanup == null) {
        break missingId;
      }

      id = R.id.notifyMn_ll_cleanupText;
      TextView notifyMnLlCleanupText = ViewBindings.findChildViewById(rootView, id);
      if (notifyMnLlCleanupText == null) {
        break missingId;
      }

      id = R.id.notifyMn_ll_cooldown;
      LinearLayout notifyMnLlCooldown = ViewBindings.findChildViewById(rootView, id);
      if (notifyMnLlCooldown == null) {
        break missingId;
      }

      id = R.id.notifyMn_ll_pin;
      LinearLayout notifyMnLlPin = ViewBindings.findChildViewById(rootView, id);
      if (notifyMnLlPin == null) {
        break missingId;
      }

      id = R.id.notifyMn_llTextClean;
      LinearLayout notifyMnLlTextClean = ViewBindings.findChildViewById(rootView, id);
      if (notifyMnLlTextClean == null) {
        break missingId;
      }

      id = R.id.notifyMn_tvBattery;
      TextView notifyMnTvBattery = ViewBindings.findChildViewById(rootView, id);
      if (notifyMnTvBattery == null) {
        break missingId;
      }

      id = R.id.notifyMn_tvBoost;
      TextView notifyMnTvBoost = ViewBindings.findChildViewById(rootView, id);
      if (notifyMnTvBoost == null) {
        break missingId;
      }

      id = R.id.notifyMn_tvBooster;
      TextView notifyMnTvBooster = ViewBindings.findChildViewById(rootView, id);
      if (notifyMnTvBooster == null) {
        break missingId;
      }

      id = R.id.notifyMn_tvClean;
      TextView notifyMnTvClean = ViewBindings.findChildViewById(rootView, id);
      if (notifyMnTvClean == null) {
        break missingId;
      }

      id = R.id.notifyMn_tvCleanType;
      TextView notifyMnTvCleanType = ViewBindings.findChildViewById(rootView, id);
      if (notifyMnTvCleanType == null) {
        break missingId;
      }

      id = R.id.notifyMn_tvCoolDown;
      TextView notifyMnTvCoolDown = ViewBindings.findChildViewById(rootView, id);
      if (notifyMnTvCoolDown == null) {
        break missingId;
      }

      id = R.id.notifyMn_tvCpu;
      TextView notifyMnTvCpu = ViewBindings.findChildViewById(rootView, id);
      if (notifyMnTvCpu == null) {
        break missingId;
      }

      // Reached only if all eighteen lookups returned non-null.
      return new LayoutNotificationManagerBinding((LinearLayout) rootView, notifyMnImvBattery,
          notifyMnImvBatteryWarning, notifyMnImvBoost, notifyMnImvClean, notifyMnImvCpu,
          notifyMnLlBoost, notifyMnLlCleanup, notifyMnLlCleanupText, notifyMnLlCooldown,
          notifyMnLlPin, notifyMnLlTextClean, notifyMnTvBattery, notifyMnTvBoost, notifyMnTvBooster,
          notifyMnTvClean, notifyMnTvCleanType, notifyMnTvCoolDown, notifyMnTvCpu);
    }
    // id holds the last value assigned before the break. For example, if only notifyMn_tvCpu is
    // missing, seventeen lookups succeed and the message ends with id/notifyMn_tvCpu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
