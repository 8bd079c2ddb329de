/*
 * Stores a label and an index on top of BaseHolder; only the index has a getter.
 */
package app.misc;

public class IndexLabelHolder extends BaseHolder {
    public String label;
    public int index;

    public int getIndex(){
        return index;
    }
    public void setLabel(String labelString){
        label=labelString;
    }
    public void setIndex(int value){
     index=value;
    }
}
