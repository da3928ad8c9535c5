// Stand-in for the headset vendor's SDK (galvozo device manager; vendor code no registry serves), written from its callers in this tree.
package com.galvozo.utils;

public final class BluetoothUtils {

    private BluetoothUtils() {
    }

    /** Bluetooth address text of six bytes in array order, upper-case hex joined by ':'; null for fewer bytes. */
    public static String getAddressStringFromByte(byte[] address) {
        if (address == null || address.length < 6) return null;
        StringBuilder sb = new StringBuilder(17);
        for (int i = 0; i < 6; i++) {
            if (i > 0) sb.append(':');
            sb.append(String.format("%02X", address[i] & 0xFF));
        }
        return sb.toString();
    }
}
