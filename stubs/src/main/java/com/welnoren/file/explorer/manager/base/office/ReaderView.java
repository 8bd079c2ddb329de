// Stand-in for MuPDF viewer's ReaderView (the paging document view), which comes with the native
// MuPDF renderer that can't be had here. It shows one page view from its adapter at a time; a
// horizontal fling or a tap near the left / right edge moves between pages, a tap elsewhere is a
// tap on the document, and Back can step through the pages pushed onto its history.
package com.welnoren.file.explorer.manager.base.office;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

import java.util.ArrayDeque;

public class ReaderView extends FrameLayout {
    private Adapter adapter;
    private int displayedViewIndex;
    private boolean linksEnabled;
    private final ArrayDeque<Integer> history = new ArrayDeque<>();
    private final GestureDetector gestureDetector;

    public ReaderView(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                onDocMotion();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (Math.abs(vx) <= Math.abs(vy)) return false;
                moveBy(vx < 0 ? 1 : -1);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                float edge = getWidth() / 5f;
                if (e.getX() < edge) {
                    moveBy(-1);
                } else if (e.getX() > getWidth() - edge) {
                    moveBy(1);
                } else {
                    onTapMainDocArea();
                }
                return true;
            }
        });
    }

    /** The document was dragged. */
    public void onDocMotion() {
    }

    /** Page i is now shown. */
    public void onMoveToChild(int i) {
    }

    /** The middle of the document was tapped. */
    public void onTapMainDocArea() {
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        history.clear();
        show(0);
    }

    public int getDisplayedViewIndex() {
        return displayedViewIndex;
    }

    /** Shows page i, kept within the adapter's pages. */
    public void setDisplayedViewIndex(int i) {
        show(i);
    }

    public void setLinksEnabled(boolean enabled) {
        linksEnabled = enabled;
    }

    public boolean getLinksEnabled() {
        return linksEnabled;
    }

    public void pushHistory() {
        history.push(displayedViewIndex);
    }

    /** Goes back to the last page pushed; false when there is none. */
    public boolean popHistory() {
        if (history.isEmpty()) return false;
        show(history.pop());
        return true;
    }

    public void applyToChildren(ViewMapper mapper) {
        for (int i = 0; i < getChildCount(); i++) {
            mapper.applyToView(getChildAt(i));
        }
    }

    private void moveBy(int delta) {
        int target = displayedViewIndex + delta;
        if (adapter == null || target < 0 || target >= adapter.getCount()) return;
        show(target);
    }

    private void show(int i) {
        int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0) {
            displayedViewIndex = 0;
            removeAllViews();
            return;
        }
        int index = Math.max(0, Math.min(i, count - 1));
        View old = getChildCount() > 0 ? getChildAt(0) : null;
        View page = adapter.getView(index, old, this);
        if (page != old) {
            removeAllViews();
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        displayedViewIndex = index;
        onMoveToChild(index);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public abstract static class ViewMapper {
        public abstract void applyToView(View view);
    }
}
