package app.misc;

public class ItemArrayHolder implements ParamSource
{
    public ECPointBase.Base[] items;
    
    public ItemArrayHolder() {
        this.items = null;
    }
    
    public ECPointBase.Base[] getItems() {
        return this.items;
    }
    
    /**
     * Keeps the caller's array reference, so later changes to it show through.
     */
    public void setItems(final ECPointBase.Base[] items) {
        this.items = items;
    }
}
