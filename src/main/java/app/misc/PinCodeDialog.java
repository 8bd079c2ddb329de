/*
 * Shows a PIN entry dialog built from DialogInitCastPinCodeBinding and passes the typed text, or a
 * cancel event, to callbacks set through Factory.newInstance. initView clears the field and wires
 * two taps: a tap on the container confirms, and the cancel button cancels; both then dismiss the
 * dialog. onStart stops back presses and outside touches from closing it. onDismiss hides the soft
 * keyboard, and the view cache is emptied when the view is destroyed.
 */
package app.misc;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.welnoren.file.explorer.manager.base.util.OnSingleClickListener;
import com.welnoren.file.explorer.manager.base.widget.BaseDialog;
import com.welnoren.file.explorer.manager.databinding.DialogInitCastPinCodeBinding;
import com.google.android.material.textfield.TextInputLayout;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PinCodeDialog extends BaseDialog<DialogInitCastPinCodeBinding> {
   /**
    * Stored and set by Factory; invoked when the cancel button is tapped.
    */
   public Function0<Unit> onCancel;
   /**
    * Gets the entered text on confirm, or an empty string when the field or its text is missing.
    * It may be null, and then confirm only dismisses.
    */
   public Function1<? super String, Unit> onPinConfirmed;
   /**
    * Built through the marker constructor, which just runs the no-argument one.
    */
   public static final PinCodeDialog.Factory factory = new PinCodeDialog.Factory(null);

   /**
    * Maps view ids to views found under getView().
    */
   public Map<Integer, View> viewCache = new LinkedHashMap<>();

   /**
    * Any link in the chain may be missing, and then nothing happens. A system service that is not
    * an InputMethodManager is treated as absent.
    */
   public final void hideKeyboard() {
      DialogInitCastPinCodeBinding binding = this.getMBinding();
      if (binding != null) {
         TextInputLayout input = binding.input;
         if (input != null) {
            EditText editText = input.getEditText();
            if (editText != null) {
               Context context = editText.getContext();
               if (context != null) {
                  Object service = context.getSystemService("input_method");
                  boolean active;
                  if (!(service instanceof InputMethodManager)) {
                     service = null;
                  }

                  InputMethodManager manager = (InputMethodManager)service;
                  // Hides only while the input method is active; flag 2 is
                  // InputMethodManager.HIDE_NOT_ALWAYS.
                  if (manager != null && manager.isActive()) {
                     active = true;
                  } else {
                     active = false;
                  }

                  if (active) {
                     manager.hideSoftInputFromWindow(editText.getWindowToken(), 2);
                  }
               }
            }
         }
      }
   }

   @Override
   public void _$_clearFindViewByIdCache() {
      this.viewCache.clear();
   }

   /**
    * Returns a cached view, or else looks the id up under the root view and caches the result. A
    * missing root or id gives null and stores nothing, so later calls search again.
    */
   @Override
   public View _$_findCachedViewById(int id) {
      Map<Integer, View> cache = this.viewCache;
      View cached = cache.get(id);
      View result = cached;
      if (cached == null) {
         View root = this.getView();
         result = null;
         if (root != null) {
            cached = root.findViewById(id);
            result = cached;
            if (cached != null) {
               cache.put(id, cached);
               result = cached;
            }
         }
      }

      return result;
   }

   @Override
   public void initView() {
      DialogInitCastPinCodeBinding binding = this.getMBinding();
      if (binding != null) {
         ViewGroup container = binding.container;
         if (container != null) {
            // The keyboard is hidden before the text is read, and the dialog is dismissed whether
            // or not a listener is set.
            container.setOnClickListener(new OnSingleClickListener() {
               public void onSingleClick(View view) {
                  PinCodeDialog.this.hideKeyboard();
                  Function1<? super String, Unit> listener = PinCodeDialog.this.onPinConfirmed;
                  if (listener != null) {
                     DialogInitCastPinCodeBinding current = PinCodeDialog.this.getMBinding();
                     String pin = "";
                     if (current != null) {
                        TextInputLayout input = current.input;
                        if (input != null) {
                           EditText editText = input.getEditText();
                           if (editText != null) {
                              Editable text = editText.getText();
                              if (text != null) {
                                 String value = text.toString();
                                 if (value != null) {
                                    pin = value;
                                 }
                              }
                           }
                        }
                     }

                     listener.invoke(pin);
                  }

                  PinCodeDialog.this.dismissAllowingStateLoss();
               }
            });
         }
      }

      // Each view setup starts with an empty field; selectAll then selects that empty text.
      binding = this.getMBinding();
      if (binding != null) {
         TextInputLayout input = binding.input;
         if (input != null) {
            EditText editText = input.getEditText();
            if (editText != null) {
               editText.setText("");
            }
         }
      }

      binding = this.getMBinding();
      if (binding != null) {
         TextInputLayout input = binding.input;
         if (input != null) {
            EditText editText = input.getEditText();
            if (editText != null) {
               editText.selectAll();
            }
         }
      }

      binding = this.getMBinding();
      if (binding != null) {
         TextView cancelButton = binding.cancelButton;
         if (cancelButton != null) {
            cancelButton.setOnClickListener(new OnSingleClickListener() {
               public void onSingleClick(View view) {
                  // Runs the cancel callback, if set, then dismisses.
                  Function0<Unit> cancelListener = PinCodeDialog.this.onCancel;
                  if (cancelListener != null) {
                     cancelListener.invoke();
                  }
                  PinCodeDialog.this.dismissAllowingStateLoss();
               }
            });
         }
      }

   }

   @Override
   public DialogInitCastPinCodeBinding initBinding() {
      DialogInitCastPinCodeBinding binding = DialogInitCastPinCodeBinding.inflate(LayoutInflater.from(this.getContext()));
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context))");
      return binding;
   }

   /**
    * Cached views belong to the destroyed view, so the map is emptied to keep later lookups from
    * returning them.
    */
   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this._$_clearFindViewByIdCache();
   }

   @Override
   public void onDismiss(DialogInterface dialog) {
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      // Hides the keyboard on every dismissal, which covers the cancel handler, since it does not
      // hide the keyboard itself.
      this.hideKeyboard();
      super.onDismiss(dialog);
   }

   @Override
   public void onStart() {
      super.onStart();
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         // Back presses and outside touches no longer close the dialog, which leaves the confirm
         // and cancel handlers as the ways out that this class provides.
         dialog.setCancelable(false);
         dialog.setCanceledOnTouchOutside(false);
      }
   }

   public static final class Factory {
      public Factory() {
      }

      public Factory(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Stores both callbacks directly on the new instance. Either may be null, and each handler
       * checks for that before invoking it.
       */
      public final PinCodeDialog newInstance(Function0<Unit> onCancel, Function1<? super String, Unit> onPinConfirmed) {
         PinCodeDialog dialog = new PinCodeDialog();
         dialog.onCancel = onCancel;
         dialog.onPinConfirmed = onPinConfirmed;
         return dialog;
      }
   }
}
