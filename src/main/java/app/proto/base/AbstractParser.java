/*
 * Parses messages from input streams, either the whole stream or one record with a varint length
 * prefix, and rejects results that report themselves as not initialized. Both parse methods wrap
 * the input in a CodedInputStream, call the subclass's parsePartialFrom, confirm the last tag read
 * was 0, then run checkInitialized. A failure in either check is raised as
 * InvalidProtocolBufferException with the partly built message stored in unfinishedMessage, so
 * callers can still inspect what was read.
 */
package app.proto.base;

import java.io.IOException;
import java.io.InputStream;

import protolite.UninitializedException;

public abstract class AbstractParser<MessageType extends Message2> implements Parser<MessageType> {

    static {
        // Loads the empty extension registry
        ExtensionRegistryLite emptyRegistry = ExtensionRegistryLite.EMPTY;
    }

    /**
     * Checks that the {@link Message2} is initialized and returns the message.
     *
     * @param message The message to check.
     * @return the given message, which may be null.
     * @throws InvalidProtocolBufferException if the message is not initialized.
     */
    public final MessageType checkInitialized(MessageType message)
            throws InvalidProtocolBufferException {
        // A null message passes through unchanged; only a non-null message whose isInitialized
        // returns false is rejected.
        if (message != null && !message.isInitialized()) {
            UninitializedException exc = message instanceof AbstractMessage ?
                    new UninitializedException() :
                    new UninitializedException();
            InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(exc.getMessage());
            invalidProtocolBufferException.unfinishedMessage = message;
            throw invalidProtocolBufferException;
        }
        return message;
    }

    public final Object parseFrom(InputStream input,
                                  ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        CodedInputStream codedInputStream = new CodedInputStream(input);
        Message2 result = (Message2) parsePartialFrom(codedInputStream, extensionRegistryLite);
        try {
            codedInputStream.checkLastTagWas(0);
        } catch (InvalidProtocolBufferException exception) {
            // Attaching the result keeps the partial message available to the caller even though
            // the tag check failed.
            exception.unfinishedMessage = result;
            throw exception;
        }
        checkInitialized((MessageType) result);
        return result;
    }

    public final Object parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        Message2 result;
        parse:
        {
            int size;
            try {
                // This is the first prefix byte. A value of -1 means the stream ended before any
                // record began, and the method then returns null instead of throwing.
                size = input.read();
                if (size == -1) {
                    result = null;
                    break parse;
                }
                // The size is a varint; read its remaining bytes
                if ((size & 0x80) != 0) {
                    size &= 0x7f;
                    int shift = 7;
                    varint:
                    while (true) {
                        // After the bytes at shifts 7, 14, 21 and 28 the int is full. Up to five
                        // more bytes are read and dropped, so a prefix longer than ten bytes in
                        // total is rejected as malformed.
                        if (shift >= 32) {
                            // Discard the upper bytes of an over-long varint
                            for (; shift < 64; shift += 7) {
                                int nextByte = input.read();
                                if (nextByte == -1) {
                                    throw InvalidProtocolBufferException.truncatedMessage();
                                }
                                if ((nextByte & 0x80) == 0) {
                                    break varint;
                                }
                            }
                            throw new InvalidProtocolBufferException("CodedInputStream encountered a malformed varint.");
                        }
                        int nextByte = input.read();
                        if (nextByte == -1) {
                            throw InvalidProtocolBufferException.truncatedMessage();
                        }
                        size |= (nextByte & 0x7f) << shift;
                        if ((nextByte & 0x80) == 0) {
                            break;
                        }
                        shift += 7;
                    }
                }
            } catch (IOException e) {
                // Only I/O errors while reading the prefix are converted here; errors from parsing
                // the body come out of parsePartialFrom unchanged.
                throw new InvalidProtocolBufferException(e.getMessage());
            }
            // Capping the stream at size keeps the message parser from consuming bytes that belong
            // to whatever follows this record.
            AbstractMessage.AbstractMessageBuilder.LimitedInputStream limitedInput = new AbstractMessage.AbstractMessageBuilder.LimitedInputStream(input, size);
            CodedInputStream codedInputStream = new CodedInputStream(limitedInput);
            result = (Message2) parsePartialFrom(codedInputStream, extensionRegistry);
            try {
                codedInputStream.checkLastTagWas(0);
            } catch (InvalidProtocolBufferException exception) {
                exception.unfinishedMessage = result;
                throw exception;
            }
        }
        checkInitialized((MessageType) result);
        return result;
    }
}
