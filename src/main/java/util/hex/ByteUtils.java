package util.hex;

/** Byte and hex conversions of HexUtils2 under the name some device code imports. */
public final class ByteUtils extends HexUtils2 {
    private ByteUtils() {
    }
}
