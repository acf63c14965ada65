/*
 * Mutable box for a single InputStream, replaceable through its public field.
 */
package holder;

import java.io.InputStream;

public final class StreamHolder {
    public InputStream stream;

    public StreamHolder(InputStream s) {
        stream = s;
    }
}
