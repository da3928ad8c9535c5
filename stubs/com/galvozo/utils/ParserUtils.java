// Stand-in for the headset vendor's SDK (galvozo device manager; vendor code no registry serves), written from its callers in this tree.
package com.galvozo.utils;

public final class ParserUtils {

    private ParserUtils() {
    }

    /** Bit `bit` (0 = lowest) of value, as 0 or 1. */
    public static int getBitValue(byte value, int bit) {
        return (value >> bit) & 1;
    }

    /** Hex text of data, with a space between bytes when spaced. */
    public static String bytesToHex(byte[] data, boolean spaced) {
        if (data == null) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            if (spaced && i > 0) sb.append(' ');
            sb.append(String.format("%02X", data[i] & 0xFF));
        }
        return sb.toString();
    }
}
