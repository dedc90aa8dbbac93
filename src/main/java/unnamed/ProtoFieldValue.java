/*
 * Holds a ProtoField's tag number and integer encoding, both fixed at construction and returned
 * unchanged by the two accessors.
 */
package unnamed;

public final class ProtoFieldValue implements ProtoField {
    private final int tag;
    private final ProtoIntEncoding intEncoding;

    public ProtoFieldValue(int tag, ProtoIntEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public final int tag() {
        return tag;
    }

    @Override
    public final ProtoIntEncoding intEncoding() {
        return intEncoding;
    }
}
