/*
 * Vertical menu bar that stacks its visible children from the top, each at full width. Measurement
 * adds up child heights. In shifting mode the selected child is measured first and the others are
 * measured against its height; otherwise every child gets one evenly split spec. Gravity lives in
 * a single layout params object applied to the view itself.
 */
package app.misc;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class NavMenuLayout extends MenuBarLayout {
    /**
     * The one params instance reused by setMenuGravity; a gravity change counts only once the
     * params are set again through setLayoutParams.
     */
    public final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
    );

    public NavMenuLayout(Context context) {
        super(context);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        setLayoutParams(layoutParams);
    }

    @Override
    public MenuItemView createItemView(Context context) {
        return new RailItemView(context);
    }

    public int getMenuGravity() {
        return layoutParams.gravity;
    }

    /**
     * Masks off the horizontal bits, so CENTER_HORIZONTAL | TOP still counts as top.
     */
    public boolean isTopGravity() {
        return (layoutParams.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP;
    }

    public void setMenuGravity(int gravity) {
        // Skips the relayout request when the gravity is unchanged.
        if (layoutParams.gravity != gravity) {
            layoutParams.gravity = gravity;
            setLayoutParams(layoutParams);
        }
    }

    /**
     * Children are placed one under another from y = 0, ignoring the top coordinate and padding,
     * and GONE children take no space. Heights 40 and 56 give the rows 0–40 and 40–96.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int regionTop = 0;
        final int count = getChildCount();
        final int width = r - l;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                int childHeight = child.getMeasuredHeight();
                child.layout(0, regionTop, width, regionTop + childHeight);
                regionTop += childHeight;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int suggestDesiredHeight;
        final int count = getMenu().getVisibleItems().size();
        // Shifting needs at least two visible items, plus the label visibility mode agreeing.
        final boolean shifting = count > 1 && isShifting(getLabelVisibilityMode(), count);
        if (shifting) {
            suggestDesiredHeight = measureWithSelected(widthMeasureSpec, heightSize, count);
        } else {
            suggestDesiredHeight = measureOtherChildren(widthMeasureSpec, heightSize, count, null);
        }
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // resolveSizeAndState clips the summed height to what the height spec allows.
        setMeasuredDimension(
                resolveSizeAndState(widthSize, widthMeasureSpec, 0),
                resolveSizeAndState(suggestDesiredHeight, heightMeasureSpec, 0)
        );
    }

    /**
     * The result serves as the children's height spec. It is the parent height split evenly over
     * the items, capped at the width spec's size, in UNSPECIFIED mode. A count of zero divides by
     * 1. Height 300, 3 items and width 200 give size 100.
     */
    public final int measureItemWidth(int parentWidthMeasureSpec, int parentHeight, int childrenCount) {
        int desiredItemWidth = parentHeight / Math.max(1, childrenCount);
        int itemWidthSpec = MeasureSpec.makeMeasureSpec(
                Math.min(MeasureSpec.getSize(parentWidthMeasureSpec), desiredItemWidth), MeasureSpec.UNSPECIFIED
        );
        return itemWidthSpec;
    }

    public final int measureChildHeight(View child, int parentWidthMeasureSpec, int childHeightMeasureSpec) {
        int measureHeight = 0;
        if (child.getVisibility() != GONE) {
            child.measure(parentWidthMeasureSpec, childHeightMeasureSpec);
            measureHeight = child.getMeasuredHeight();
        }
        return measureHeight;
    }

    public final int measureOtherChildren(int parentWidthMeasureSpec, int parentHeight, int childrenCount, View exclude) {
        int consumedHeight = 0;
        int defaultItemWidthSpec = measureItemWidth(parentWidthMeasureSpec, parentHeight, childrenCount);
        int defaultItemHeightSpec;
        // Without an excluded view every child gets the evenly split spec; with one, each child is
        // measured against the excluded view's measured height.
        if (null == exclude) {
            defaultItemHeightSpec = defaultItemWidthSpec;
        } else {
            defaultItemHeightSpec = MeasureSpec.makeMeasureSpec(exclude.getMeasuredHeight(), MeasureSpec.UNSPECIFIED);
        }
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // The excluded view was already measured by measureWithSelected and is not counted a
            // second time.
            if (child != exclude) {
                consumedHeight += measureChildHeight(child, parentWidthMeasureSpec, defaultItemHeightSpec);
            }
        }
        return consumedHeight;
    }

    public final int measureWithSelected(int parentWidthMeasureSpec, int parentHeight, int childrenCount) {
        int consumedHeight = 0;
        // getChildAt gives null for a position outside the children, and then all children go
        // through measureOtherChildren with no exclusion.
        View selectedView = getChildAt(getSelectedItemPosition());
        if (null != selectedView) {
            int selectedChildHeightMeasureSpec = measureItemWidth(parentWidthMeasureSpec, parentHeight, childrenCount);
            // Example: height 300 and 3 items give the selected child a size-100 spec; if it
            // measures 120, each other child is then measured with a 120 UNSPECIFIED spec.
            consumedHeight = measureChildHeight(selectedView, parentWidthMeasureSpec, selectedChildHeightMeasureSpec);
            parentHeight -= consumedHeight;
            childrenCount--;
        }
        consumedHeight += measureOtherChildren(parentWidthMeasureSpec, parentHeight, childrenCount, selectedView);
        return consumedHeight;
    }

}
