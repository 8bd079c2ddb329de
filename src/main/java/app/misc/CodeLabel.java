/*
 * Pairs a fixed integer code with a label, both set at construction.
 */
package app.misc;

public abstract class CodeLabel {
    public final int code;
    public final String label;

    public CodeLabel(int code, String label) {
        this.code = code;
        this.label = label;
    }
}
