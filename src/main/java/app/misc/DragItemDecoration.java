package app.misc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag-to-reorder for a vertical list. Registered as both item decoration and item touch listener
 * on one RecyclerView, it floats a bitmap of the grabbed row and opens a gap for it with item
 * offsets. On release it reports the move.
 */
public class DragItemDecoration extends RecyclerView.ItemDecoration
        implements RecyclerView.OnItemTouchListener {

    public final Paint paint;
    public Rect dragBounds;
    public Rect initialBounds;
    public BitmapDrawable dragImage;

    public int highlightColor;
    public float dragAlpha;
    public int touchOffset;
    public int lastTouchY;
    public int edgeX = 0;

    public boolean dragging;
    public DragStateListener stateListener;
    public DropListener dropListener;
    public int dragPosition = RecyclerView.NO_POSITION;

    // Scroll state
    public int scrollOffset;
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Content moves up as the list scrolls down by dy, hence the subtraction. This updates
            // only while getScrollListener() is registered on the RecyclerView.
            scrollOffset -= dy;
        }
    };
    public float autoScrollRatio;
    public float scrollSpeed;

    public int handleId;

    public DragItemDecoration() {
        this.paint = new Paint();
        // The auto-scroll zone is 10% of the height at each edge, the scroll step is half the
        // distance into that zone, and the image draws at half opacity.
        this.autoScrollRatio = 0.1f;
        this.scrollSpeed = 0.5f;
        this.dragAlpha = 0.5f;
        this.highlightColor = Color.TRANSPARENT;
        // -1 means no handle view; with edgeX also 0, no touch starts a drag.
        this.handleId = -1;
    }

    public RecyclerView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    public final void updateDragging(boolean dragging) {
        // Listeners fire only on a real change, so repeated calls don't repeat onDragStart or
        // onDragEnd.
        if (dragging != this.dragging) {
            this.dragging = dragging;
            if (stateListener != null) {
                if ( this.dragging ) {
                    stateListener.onDragStart();
                } else {
                    stateListener.onDragEnd();
                }
            }
        }
    }

    public final BitmapDrawable createDragImage(View view) {
        // Bounds come from layout, in RecyclerView coordinates; createBitmap throws for a row with
        // zero width or height.
        initialBounds = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        // A copy, so moving dragBounds leaves initialBounds as the fixed size reference.
        dragBounds = new Rect(initialBounds);

        Bitmap bitmap = Bitmap.createBitmap(initialBounds.width(), initialBounds.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        BitmapDrawable dragImage = new BitmapDrawable(view.getResources(), bitmap);

        dragImage.setBounds(dragBounds);

        return dragImage;
    }

    /** Attaches callback to notify when drag ends */
    public void setDropListener(DropListener listener) {
        this.dropListener = listener;
    }

    /** ID of child view used as the drag handle */
    public void setHandleId(int viewId) {
        this.handleId = viewId;
    }

    // RecyclerView.ItemDecoration implementation
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (dragPosition != RecyclerView.NO_POSITION) {
            int position = parent.getChildLayoutPosition(view);
            if ( position == dragPosition ) {
                // Hide this view as the DragImage is in its place (outRect already set to no adjustment)
                view.setVisibility(View.INVISIBLE);
            } else {
                view.setVisibility(View.VISIBLE);

                // "Open" a slot where the dragged item is going to be inserted
                float dragRegionCenterY = ( dragBounds.top + dragBounds.height()/2f );
                // Example: drag height 100, row height 60, drag center 30 px below the row's top.
                // Then ratio is 0.5, so the row gets top -50 and bottom +50.
                if (position > dragPosition && view.getTop() < dragRegionCenterY) {
                    // Counteract part of the height of the drag region when between the dragged item and this view
                    final float ratio = Math.min(1f, ( dragRegionCenterY - view.getTop() ) / (float)view.getHeight());
                    outRect.top = - (int)( dragBounds.height() * ratio );
                    outRect.bottom = (int)( dragBounds.height() * ratio );
                } if (position < dragPosition && view.getBottom() > dragRegionCenterY) {
                    // Counteract part of the height of the drag region when between the dragged item and this view
                    final float ratio = Math.min(1f, ( view.getBottom() - dragRegionCenterY ) / (float)view.getHeight());
                    outRect.top = (int)( dragBounds.height() * ratio );
                    outRect.bottom = - (int)( dragBounds.height() * ratio );
                }
            }
        } else {
            // Recycled views may still be INVISIBLE from a drag, so visibility is restored here.
            outRect.top = 0;
            outRect.bottom = 0;
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

        // Show transparent version of drag image to mark the position where the item is dropped,
        // if not dragging return early to skip all this
        if (dragImage == null) return;
        // Alpha 0.5 maps to 127 of 255.
        dragImage.setAlpha((int)( dragAlpha * 255.0f ));
        paint.setColor(highlightColor);
        c.drawRect(dragBounds, paint);
        dragImage.draw(c);
    }

    // OnItemTouchListener implementation
    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
        final View view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (view == null) {
            // Not touching any of the views so we're not interested, "pass the buck" up the hierarchy
            return false;
        }

        boolean dragHandleTouched = false;
        // A positive edgeX makes any touch left of it a drag start, ignoring handleId.
        if (edgeX > 0 && motionEvent.getX() < edgeX) {
            dragHandleTouched = true;
        } else if ( handleId != -1 ) {
            // "Touching" the view to intercept is defined by if the view with the ID 'handleId'
            // contains the location (X,Y) of the touch event
            final View handleView = view.findViewById(handleId);
            if ( handleView == null) return false; // Mis-configured, the given handleId doesn't exist
            if ( handleView.getVisibility() != View.VISIBLE ) return false; // Not touchable
            // Get the bounds of the handle in the same coordinate space as the given touch to intercept
            // so we can perform a contains-check using the touch event coordinates
            final int[] viewOrigin = new int[2];
            view.getLocationInWindow(viewOrigin);
            final int[] handleOrigin = new int[2];
            handleView.getLocationInWindow(handleOrigin);
            // Handle offset within its row, taken from window positions. For example, a row at
            // (0,200) with its handle at (300,220) gives (300,20), which is then added to the
            // row's left and top.
            final int handlePaddingLeft = handleOrigin[0] - viewOrigin[0];
            final int handlePaddingTop = handleOrigin[1] - viewOrigin[1];
            final Rect handleBounds = new Rect(
                    view.getLeft() + handlePaddingLeft,
                    view.getTop() + handlePaddingTop,
                    view.getLeft() + handlePaddingLeft + handleView.getWidth(),
                    view.getTop() + handlePaddingTop + handleView.getHeight()
            );
            dragHandleTouched = handleBounds.contains((int)motionEvent.getX(), (int)motionEvent.getY());
        }

        // Begin dragging which will intercept all further touch events
        if (dragHandleTouched) {
            updateDragging(true);

            // Create the image of the dragged item
            dragImage = createDragImage(view);

            // Store variables used to drag the View
            this.touchOffset = (int)motionEvent.getY();
            // scrollOffset starts at the raw touch Y, before touchOffset is made relative to the
            // row.
            this.scrollOffset = this.touchOffset;
            this.touchOffset -= view.getTop();
            this.lastTouchY = (int)motionEvent.getY();
            this.dragPosition = recyclerView.getChildLayoutPosition(view);
            // Returning true routes the rest of the gesture to onTouchEvent.
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {

        // Finish dropping the item
        if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            // Only ACTION_UP with a live drag reports a drop; ACTION_CANCEL just resets.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP && dragPosition != RecyclerView.NO_POSITION) {
                // Finish the drop operation (if this was not a "cancel" action)
                int dropPosition = findDropPosition(recyclerView);
                if (dropListener != null) dropListener.onDrop(dragPosition, dropPosition);
            }
            updateDragging(false);
            // With NO_POSITION set, the invalidation below makes getItemOffsets clear offsets and
            // show the hidden row again.
            dragPosition = RecyclerView.NO_POSITION;
            dragImage = null;
            recyclerView.invalidateItemDecorations();
            return;
        }
        // Update the location of the drag image showing the dragged item
        this.lastTouchY = (int)motionEvent.getY();
        if ( dragImage != null ) {
            dragBounds.top = lastTouchY - touchOffset;
            // Keeps at most half the image above the top: for height 80, top never goes below -40.
            if (dragBounds.top < -initialBounds.height()/2)
                dragBounds.top = -initialBounds.height()/2;

            dragBounds.bottom = dragBounds.top + initialBounds.height();

            dragImage.setBounds(dragBounds);
        }
        // Auto-scroll if we've hit an edge
        float autoScrollOffset = 0;
        // Example: height 1000, ratio 0.1, speed 0.5. A touch at 950 scrolls by 25, a touch at 40
        // by -30.
        if (lastTouchY > recyclerView.getHeight() * (1 - autoScrollRatio))
            autoScrollOffset = lastTouchY - (recyclerView.getHeight() * (1 - autoScrollRatio));
        else if (lastTouchY < recyclerView.getHeight() * (autoScrollRatio))
            autoScrollOffset = (lastTouchY - (recyclerView.getHeight() * autoScrollRatio));
        recyclerView.scrollBy(0, (int) (autoScrollOffset * scrollSpeed));

        // Invalidate the decorations so it shows the latest drag image & drop position
        recyclerView.invalidateItemDecorations();
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Ignored
    }

    /** Find the new position of the dropped item */
    public final int findDropPosition(RecyclerView recyclerView) {
        int closestAbove = 0;
        int closestBelow = Integer.MAX_VALUE;

        // Determine if there are items closest above or below where we drop the drag image
        final int childCount = recyclerView.getLayoutManager().getChildCount();
        // Only attached children are checked, and getLayoutManager() must be non-null.
        final float dragRegionCenterY = ( dragBounds.top + dragBounds.height()/2f );
        for (int index = 0; index < childCount; index++) {
            final View view = recyclerView.getLayoutManager().getChildAt(index);
            // Invisible views are skipped, including the dragged row hidden in getItemOffsets.
            if (view == null || view.getVisibility() != View.VISIBLE) continue;
            int pos = recyclerView.getChildLayoutPosition(view);
            if ( pos == dragPosition ) continue;

            float viewCenterY = (view.getTop() + view.getHeight()/2f);

            if (dragRegionCenterY > viewCenterY) {
                // Closest item above the drag region
                if (pos > closestAbove) closestAbove = pos;
            } else if (dragRegionCenterY <= viewCenterY) {
                // Closest item below the drag region
                if (pos < closestBelow) closestBelow = pos;
            }
        }

        // Positions are counted with the dragged item removed. Dragging 2 with closest-below 5
        // gives 4, while closest-below 1 gives 1.
        if (closestBelow != Integer.MAX_VALUE) {
            // There is a view closest below so insert ahead of that
            return closestBelow > dragPosition ? closestBelow - 1 : closestBelow;
        }

        // There is a view closest above (or there were no views!)
        return closestAbove < dragPosition ? closestAbove + 1 : closestAbove;
    }

    /** Listener to receive callbacks */
    public interface DragStateListener {
        /** Called when a drag event starts */
        void onDragStart();
        /** Called when a drag event ends */
        void onDragEnd();
    }
    /** Listener to receive callbacks */
    public interface DropListener {
        /** Called when an item is dropped */
        void onDrop(int start, int end);
    }
}
