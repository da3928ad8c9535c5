// Stand-in for the JieLi Bluetooth (RCSP) SDK (vendor SDK, not served by any registry), written from its callers.
package com.jieli.bluetooth.bean.device.eq;

import java.util.Arrays;

/** The equaliser of the headset: the preset (mode) in use and the band values. */
public class EqInfo {
    private int mode;
    private byte[] value = new byte[0];
    private int[] freqs = new int[0];
    private boolean dynamic;

    public EqInfo() {
    }

    public EqInfo(int mode, byte[] value) {
        this.mode = mode;
        this.value = value;
    }

    public int getMode() { return mode; }

    public EqInfo setMode(int mode) { this.mode = mode; return this; }

    public byte[] getValue() { return value; }

    public EqInfo setValue(byte[] value) { this.value = value; return this; }

    public int[] getFreqs() { return freqs; }

    public EqInfo setFreqs(int[] freqs) { this.freqs = freqs; return this; }

    public boolean isDynamic() { return dynamic; }

    public EqInfo setDynamic(boolean dynamic) { this.dynamic = dynamic; return this; }

    public EqInfo copy() {
        EqInfo copy = new EqInfo(mode, value.clone());
        copy.freqs = freqs.clone();
        copy.dynamic = dynamic;
        return copy;
    }

    @Override
    public String toString() {
        return "EqInfo{mode=" + mode + ", value=" + Arrays.toString(value) + ", freqs=" + Arrays.toString(freqs) + "}";
    }
}
