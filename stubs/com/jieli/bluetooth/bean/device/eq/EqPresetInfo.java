// Stand-in for the JieLi Bluetooth (RCSP) SDK (vendor SDK, not served by any registry), written from its callers.
package com.jieli.bluetooth.bean.device.eq;

import java.util.ArrayList;
import java.util.List;

/** The equaliser presets the headset offers, with the band frequencies they share. */
public class EqPresetInfo {
    private int[] freqs = new int[0];
    private List<EqInfo> eqInfos = new ArrayList<>();

    public EqPresetInfo() {
    }

    public EqPresetInfo(int[] freqs, List<EqInfo> eqInfos) {
        this.freqs = freqs;
        this.eqInfos = eqInfos;
    }

    public int[] getFreqs() { return freqs; }

    public EqPresetInfo setFreqs(int[] freqs) { this.freqs = freqs; return this; }

    public List<EqInfo> getEqInfos() { return eqInfos; }

    public EqPresetInfo setEqInfos(List<EqInfo> eqInfos) { this.eqInfos = eqInfos; return this; }

    @Override
    public String toString() {
        return "EqPresetInfo{freqs=" + java.util.Arrays.toString(freqs) + ", eqInfos=" + eqInfos + "}";
    }
}
