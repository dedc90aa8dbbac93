/*
 * Integer encodings a ProtoField can report; DEFAULT is the only constant.
 */
package unnamed;

public enum ProtoIntEncoding {
    DEFAULT
}
