// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.message;

/** Feature capability bits the headset reports (bit n of the bytes = feature n). */
public class LorvevelFeatureCapabilities {
    private byte[] data;

    public LorvevelFeatureCapabilities(byte[] data) {
        this.data = data;
    }

    public byte[] getData() { return data; }

    /** Whether capability bit index is set. */
    public boolean isSupported(int index) {
        int i = index / 8;
        return data != null && i < data.length && (data[i] & (1 << (index % 8))) != 0;
    }

    @Override
    public String toString() {
        return "LorvevelFeatureCapabilities(" + "data=" + java.util.Arrays.toString(data) + ")";
    }
}
