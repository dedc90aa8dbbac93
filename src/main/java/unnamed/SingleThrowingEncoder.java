/*
 * ValueEncoder whose encode always throws the exception from Commands.unsupported; class loading
 * registers one annotated proto field numbered 1.
 */
package unnamed;

public final class SingleThrowingEncoder implements ValueEncoder {
    public static final SingleThrowingEncoder INSTANCE = new SingleThrowingEncoder();

    static {
        EncoderFields.register(EncoderFields.annotate(ProtoField.class, new ProtoFieldValue(1, ProtoIntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw Commands.unsupported(value);
    }
}
