package util;

import util.hex.HexUtils2;

/**
 * Byte and hex conversions (util.hex.HexUtils2) under the names the vendor protocol code uses.
 */
public final class ByteUtils extends HexUtils2 {

    public static final char[] HEX = HEX_CHARS;

    private ByteUtils() {
    }

    /** Upper-case hex of all bytes, no separator. */
    public static String toHex(byte[] bytes) {
        return toHexString(bytes);
    }

    /** Upper-case hex of all bytes with [separator] between them. */
    public static String bytesToHex(String separator, byte[] bytes) {
        return joinHex(separator, bytes);
    }

    /** The low 16 bits of an int value, low byte first (as shortToBytes(short)). */
    public static byte[] shortToBytes(int value) {
        return shortToBytes((short) value);
    }

    /** The unsigned 16-bit value of [high] and [low]. */
    public static int bytesToInt(byte high, byte low) {
        return bytesToUnsignedShort(high, low);
    }
}
