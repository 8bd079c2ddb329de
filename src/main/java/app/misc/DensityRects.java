/*
 * Keeps four pixel rectangles (size, content, view, close), each paired with a copy converted to
 * density-independent pixels. Each setter writes the pixel rectangle from origin plus width and
 * height and then refreshes its dips twin, so the two stay in step. Getters return the live Rect
 * objects, not copies. Conversion goes through the app context rather than the stored density
 * field.
 */
package app.misc;

import android.content.Context;
import android.graphics.Rect;

import com.mopub.common.util.Dips;

public class DensityRects
{
    public final Context appContext;
    public final Rect closeDips;
    public final Rect closeRect;
    public final Rect contentDips;
    public final Rect contentRect;
    public final float density;
    public final Rect sizeDips;
    public final Rect sizeRect;
    public final Rect viewDips;
    public final Rect viewRect;
    
    public DensityRects(final Context context, final float density) {
        // Only the application context is kept; toDips passes it to each conversion.
        this.appContext = context.getApplicationContext();
        this.density = density;
        this.sizeRect = new Rect();
        this.sizeDips = new Rect();
        this.contentRect = new Rect();
        this.contentDips = new Rect();
        this.viewRect = new Rect();
        this.viewDips = new Rect();
        this.closeRect = new Rect();
        this.closeDips = new Rect();
    }
    
    /**
     * Converts each edge of rect separately and writes the results into rect2, overwriting its
     * previous contents.
     */
    public final void toDips(final Rect rect, final Rect rect2) {
        rect2.set(Dips.pixelsToIntDips(rect.left, this.appContext), Dips.pixelsToIntDips(rect.top, this.appContext), Dips.pixelsToIntDips(rect.right, this.appContext), Dips.pixelsToIntDips(rect.bottom, this.appContext));
    }
    
    public Rect getCloseDips() {
        return this.closeDips;
    }
    
    public Rect getCloseRect() {
        return this.closeRect;
    }
    
    public Rect getContentDips() {
        return this.contentDips;
    }
    
    public Rect getContentRect() {
        return this.contentRect;
    }
    
    public float getDensity() {
        return this.density;
    }
    
    public Rect getSizeDips() {
        return this.sizeDips;
    }
    
    public Rect getViewDips() {
        return this.viewDips;
    }
    
    public void setClose(final int n, final int n2, final int n3, final int n4) {
        // Arguments are x, y, width, height; for example 10, 20, 30, 40 yields left 10, top 20,
        // right 40, bottom 60.
        this.closeRect.set(n, n2, n + n3, n2 + n4);
        this.toDips(this.closeRect, this.closeDips);
    }
    
    public void setContent(final int n, final int n2, final int n3, final int n4) {
        this.contentRect.set(n, n2, n + n3, n2 + n4);
        this.toDips(this.contentRect, this.contentDips);
    }
    
    public void setSize(final int n, final int n2) {
        // Size rectangles always start at the origin, so right and bottom equal width and height.
        this.sizeRect.set(0, 0, n, n2);
        this.toDips(this.sizeRect, this.sizeDips);
    }
    
    public void setView(final int n, final int n2, final int n3, final int n4) {
        this.viewRect.set(n, n2, n + n3, n2 + n4);
        this.toDips(this.viewRect, this.viewDips);
    }
}
