package unnamed;

/**
 * A protobuf field: its tag number and how its integers are encoded.
 */
public interface ProtoField {
    int tag();

    ProtoIntEncoding intEncoding();
}
