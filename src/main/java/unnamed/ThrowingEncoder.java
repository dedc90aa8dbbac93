/*
 * ValueEncoder that rejects every value by throwing Commands.unsupported; class loading registers
 * two annotated proto field descriptors, numbers 1 and 2, both with default int encoding.
 */
package unnamed;

public final class ThrowingEncoder implements ValueEncoder {
    public static final ThrowingEncoder INSTANCE = new ThrowingEncoder();

    static {
        EncoderFields.register(EncoderFields.annotate(ProtoField.class, new ProtoFieldValue(1, ProtoIntEncoding.DEFAULT)));
        EncoderFields.register(EncoderFields.annotate(ProtoField.class, new ProtoFieldValue(2, ProtoIntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw Commands.unsupported(value);
    }
}
