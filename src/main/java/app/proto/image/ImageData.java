package app.proto.image;

import protolite.ByteSequence;
import protolite.LiteMessage;
import protolite.MessageInfo;
import protolite.MessageOrBuilder;

public final class ImageData extends LiteMessage<ImageData, ImageData.ImageDataBuilder>
        implements MessageOrBuilder {
    public static volatile LiteMessage.DefaultParser PARSER;
    public static final ImageData DEFAULT_INSTANCE = new ImageData();
    public ByteSequence.Literal image_ = ByteSequence.EMPTY;

    static {
        LiteMessage.registerDefaultInstance(ImageData.class, DEFAULT_INSTANCE);
    }

    // Dispatches on the ordinal of the requested operation
    @Override
    public final Object dynamicMethod(LiteMessage.Operation method) {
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
                        "";
                return new MessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new ImageData();
            case 4:
                return new ImageData.ImageDataBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                LiteMessage.DefaultParser<ImageData> parser = PARSER;
                if (parser == null) {
                    synchronized (ImageData.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new LiteMessage.DefaultParser<>(DEFAULT_INSTANCE);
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
            LiteMessage.Builder<ImageData, ImageDataBuilder>
            implements MessageOrBuilder {
        public ImageDataBuilder() {
            super(ImageData.DEFAULT_INSTANCE);
        }
    }
}
