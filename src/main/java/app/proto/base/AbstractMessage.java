/*
 * Gives message builders a shared parse entry point and a stream wrapper that caps how many bytes
 * can be read. mergeFrom passes the coded stream and extension registry to the subclass's
 * mergeFromImpl, so each builder returns its own type. LimitedInputStream wraps another stream and
 * keeps a count of remaining bytes that every read and skip lowers. Once the count reaches zero it
 * reports end of input, and the parser uses it to keep one length-prefixed message from reading
 * into the next.
 */
package app.proto.base;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class AbstractMessage implements Message2 {

    public abstract static class AbstractMessageBuilder<BuilderType extends AbstractMessageBuilder> implements Message2.MessageBuilder {
        public abstract BuilderType mergeFromImpl(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException;

        @Override
        public Message2.MessageBuilder mergeFrom(CodedInputStream codedInputStream,
                                                 ExtensionRegistryLite extensionRegistryLite)
                throws IOException {
            return mergeFromImpl(codedInputStream, extensionRegistryLite);
        }

        // Stream that reads at most a given number of bytes from the wrapped stream
        public static final class LimitedInputStream extends FilterInputStream {
            /**
             * Bytes still allowed; it goes down by what the wrapped stream actually delivered, not
             * by what was asked for.
             */
            public int remaining;

            public LimitedInputStream(InputStream input, int size) {
                super(input);
                remaining = size;
            }

            @Override
            public int available() throws IOException {
                return Math.min(super.available(), remaining);
            }

            @Override
            public int read() throws IOException {
                if (remaining <= 0) {
                    return -1;
                }
                final int result = super.read();
                if (result >= 0) {
                    --remaining;
                }
                return result;
            }

            @Override
            public int read(final byte[] b, final int off, int len)
                    throws IOException {
                if (remaining <= 0) {
                    return -1;
                }
                // Caps the request at remaining: with 5 bytes left, a call for 10 asks the wrapped
                // stream for at most 5.
                len = Math.min(len, remaining);
                final int result = super.read(b, off, len);
                if (result >= 0) {
                    remaining -= result;
                }
                return result;
            }

            @Override
            public long skip(final long n) throws IOException {
                // A skip larger than remaining skips at most remaining bytes; a negative result is
                // not subtracted.
                final long result = super.skip(Math.min(n, remaining));
                if (result >= 0) {
                    remaining -= result;
                }
                return result;
            }
        }
    }
}
