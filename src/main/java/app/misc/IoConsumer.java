/*
 * Action on an IoTarget that may throw IOException.
 */
package app.misc;

import java.io.IOException;

public interface IoConsumer {
    void accept(IoTarget target) throws IOException;
}
