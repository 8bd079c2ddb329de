/*
 * Receiver for short and text values, also BaseReceiver and Labeled.
 */
package app.misc;

public interface ValueReceiver extends BaseReceiver, Labeled {

    void acceptShort(short value);

    void acceptText(String value);
}
