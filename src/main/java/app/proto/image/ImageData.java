package app.proto.image;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * The live preview's frame (LivePreviewStream): one bytes field, image = 1, the picture's encoded
 * bytes.
 */
public final class ImageData extends GeneratedMessageLite<ImageData, ImageData.ImageDataBuilder>
        implements MessageLiteOrBuilder {
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser<ImageData> PARSER;
    public static final ImageData DEFAULT_INSTANCE = new ImageData();
    public ByteString image_ = ByteString.EMPTY;

    static {
        GeneratedMessageLite.registerDefaultInstance(ImageData.class, DEFAULT_INSTANCE);
    }

    // Dispatches on the ordinal of the requested operation
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{
                        "image_"
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\n";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new ImageData();
            case 4:
                return new ImageData.ImageDataBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                GeneratedMessageLite.DefaultInstanceBasedParser<ImageData> parser = PARSER;
                if (parser == null) {
                    synchronized (ImageData.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class ImageDataBuilder extends
            GeneratedMessageLite.Builder<ImageData, ImageDataBuilder>
            implements MessageLiteOrBuilder {
        public ImageDataBuilder() {
            super(ImageData.DEFAULT_INSTANCE);
        }
    }
}
