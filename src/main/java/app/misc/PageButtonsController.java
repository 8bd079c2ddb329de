/*
 * Manages two optional floating action buttons, an arrow and a back button. The constructor styles
 * them, shows those the interface reports as visible, and routes their clicks and long presses to
 * the interface. refreshButtons reads visibility from the interface again and can schedule both
 * buttons to hide after 2000 ms through a Handler. Either button may be null, and each use checks
 * for that. The interface must not be null, because the constructor calls it directly.
 */
package app.misc;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.exfile.explorer.filemanager.fileexplorer.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PageButtonsController {
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    public FloatingActionButton arrowButton;
    public FloatingActionButton backButton;
    /**
     * new Handler() binds to the current thread's Looper, so the controller must be built on a
     * thread that has one, such as the main thread.
     */
    public final Handler handler = new Handler();
    /**
     * Kept as a single instance so removeCallbacks can find and cancel a pending hide.
     */
    public final Runnable hideRunnable = () -> hideButtons(PageButtonsController.this);
    public PageButtonsInterface pageButtonsInterface;

    /**
     * Implemented by the host. The visibility queries are read at construction and on each
     * refresh, taps call the matching action, and a long press on either button calls onLongPress.
     */
    public interface PageButtonsInterface {
        boolean isArrowVisible();

        boolean isBackVisible();

        void onArrowAction();

        void onBackAction();

        void onLongPress();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public PageButtonsController(Context context, PageButtonsInterface pageButtonsInterface, FloatingActionButton backButton, FloatingActionButton arrowButton) {
	    this.pageButtonsInterface = pageButtonsInterface;
	    this.backButton = backButton;
	    this.arrowButton = arrowButton;
	    if (arrowButton != null) {
		    arrowButton.setBackgroundColor(ContextCompat.getColor(context, R.color.color_white));
	    }
	    if (arrowButton != null) {
		    arrowButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_right_black));
	    }
	    FloatingActionButton floatingActionButton = this.backButton;
	    if (floatingActionButton != null) {
		    floatingActionButton.setBackgroundColor(ContextCompat.getColor(context, R.color.color_white));
	    }
	    FloatingActionButton floatingActionButton2 = this.backButton;
	    if (floatingActionButton2 != null) {
		    floatingActionButton2.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_back_black));
	    }
	    PageButtonsInterface buttonsInterface = this.pageButtonsInterface;
	    // The constructor only makes buttons visible; a button not reported visible keeps its
	    // current visibility until refreshButtons runs.
	    if (buttonsInterface.isArrowVisible()) {
		    FloatingActionButton floatingActionButton3 = arrowButton;
		    if (floatingActionButton3 != null) {
			    // 0 is View.VISIBLE.
			    floatingActionButton3.setVisibility(0);
		    }
	    }
	    if (this.pageButtonsInterface.isBackVisible()) {
		    FloatingActionButton floatingActionButton4 = this.backButton;
		    if (floatingActionButton4 != null) {
			    floatingActionButton4.setVisibility(0);
		    }
	    }
	    if (arrowButton != null) {
		    // The listeners read pageButtonsInterface at tap time, so replacing that field
		    // redirects later clicks.
		    arrowButton.setOnClickListener(view -> arrowClick(PageButtonsController.this, view));
	    }
	    if (arrowButton != null) {
		    arrowButton.setOnLongClickListener(view -> arrowLongClick(PageButtonsController.this, view));
	    }
	    FloatingActionButton floatingActionButton5 = this.backButton;
	    if (floatingActionButton5 != null) {
		    floatingActionButton5.setOnClickListener(view -> backClick(PageButtonsController.this, view));
	    }
	    FloatingActionButton floatingActionButton6 = this.backButton;
	    if (floatingActionButton6 != null) {
		    floatingActionButton6.setOnLongClickListener(view -> backLongClick(PageButtonsController.this, view));
	    }
    }

    public static final void arrowClick(PageButtonsController controller, View view) {
        controller.pageButtonsInterface.onArrowAction();
    }

    /**
     * Returning true consumes the long press, so no click follows it.
     */
    public static final boolean arrowLongClick(PageButtonsController controller, View view) {
        controller.pageButtonsInterface.onLongPress();
        return true;
    }

    public static final void backClick(PageButtonsController controller, View view) {
        controller.pageButtonsInterface.onBackAction();
    }

    public static final boolean backLongClick(PageButtonsController controller, View view) {
        controller.pageButtonsInterface.onLongPress();
        return true;
    }

    /**
     * GONE, not INVISIBLE, so hidden buttons also give up their layout space.
     */
    public static final void hideButtons(PageButtonsController controller) {
        FloatingActionButton floatingActionButton = controller.arrowButton;
        if (floatingActionButton != null) {
            floatingActionButton.setVisibility(View.GONE);
        }
        FloatingActionButton floatingActionButton2 = controller.backButton;
        if (floatingActionButton2 != null) {
            floatingActionButton2.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the constructor, this sets each button to VISIBLE or GONE, so both end up matching
     * the interface's current answers.
     */
    public final void refreshButtons(boolean autoHideButton) {
        if (this.pageButtonsInterface.isArrowVisible()) {
            FloatingActionButton floatingActionButton = this.arrowButton;
            if (floatingActionButton != null) {
                floatingActionButton.setVisibility(View.VISIBLE);
            }
        } else {
            FloatingActionButton floatingActionButton2 = this.arrowButton;
            if (floatingActionButton2 != null) {
                floatingActionButton2.setVisibility(View.GONE);
            }
        }
        if (this.pageButtonsInterface.isBackVisible()) {
            FloatingActionButton floatingActionButton3 = this.backButton;
            if (floatingActionButton3 != null) {
                floatingActionButton3.setVisibility(View.VISIBLE);
            }
        } else {
            FloatingActionButton floatingActionButton4 = this.backButton;
            if (floatingActionButton4 != null) {
                floatingActionButton4.setVisibility(View.GONE);
            }
        }
        // Hide both buttons again after a short delay
        if (autoHideButton) {
            // Removing first restarts the timer, so repeated refreshes keep the buttons shown
            // until 2000 ms after the last one.
            this.handler.removeCallbacks(this.hideRunnable);
            this.handler.postDelayed(this.hideRunnable, 2000);
            return;
        }
        // With auto-hide off, any hide still pending from an earlier call is cancelled, so the
        // visibility just set stays.
        this.handler.removeCallbacks(this.hideRunnable);
    }
}
