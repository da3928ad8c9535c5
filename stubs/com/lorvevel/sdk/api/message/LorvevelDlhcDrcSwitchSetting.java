// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.message;

/** Downlink hearing compensation DRC switch (1 on, 0 off) for the left and right earbud. */
public class LorvevelDlhcDrcSwitchSetting {
    private int leftOnOff;
    private int rightOnOff;

    public LorvevelDlhcDrcSwitchSetting() {
    }

    public LorvevelDlhcDrcSwitchSetting(int leftOnOff, int rightOnOff) {
        this.leftOnOff = leftOnOff;
        this.rightOnOff = rightOnOff;
    }

    public int getLeftOnOff() { return leftOnOff; }

    public void setLeftOnOff(int leftOnOff) { this.leftOnOff = leftOnOff; }

    public int getRightOnOff() { return rightOnOff; }

    public void setRightOnOff(int rightOnOff) { this.rightOnOff = rightOnOff; }

    @Override
    public String toString() {
        return "LorvevelDlhcDrcSwitchSetting(" + "leftOnOff=" + leftOnOff + ", " + "rightOnOff=" + rightOnOff + ")";
    }
}
