// Stand-in for the JieLi OTA library (vendor SDK, not served by any registry), written from its callers.
package com.jieli.jl_bt_ota.model;

/** Settings of an update: the firmware file and the largest packet the link carries. */
public class OtaConfig {
    public static final int DEFAULT_MTU = 20;

    private String firmwarePath;
    private int mtu = DEFAULT_MTU;

    public String getFirmwarePath() { return firmwarePath; }

    public void setFirmwarePath(String firmwarePath) { this.firmwarePath = firmwarePath; }

    public int getMtu() { return mtu; }

    public void setMtu(int mtu) { this.mtu = mtu; }

    @Override
    public String toString() {
        return "OtaConfig(firmwarePath=" + firmwarePath + ", mtu=" + mtu + ")";
    }
}
