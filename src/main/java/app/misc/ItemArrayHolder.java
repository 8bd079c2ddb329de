/*
 * Precomputation holder for elliptic-curve points over binary fields, storing one array that
 * callers get and replace; null until set.
 */
package app.misc;

import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.PreCompInfo;

public class ItemArrayHolder implements PreCompInfo
{
    public ECPoint.AbstractF2m[] items;
    
    public ItemArrayHolder() {
        this.items = null;
    }
    
    public ECPoint.AbstractF2m[] getItems() {
        return this.items;
    }
    
    public void setItems(final ECPoint.AbstractF2m[] items) {
        this.items = items;
    }
}
