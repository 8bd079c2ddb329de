/*
 * Extends the Named contract with a label getter.
 */
package app.misc;

public interface Labeled extends Named {
   String getLabel();
}
