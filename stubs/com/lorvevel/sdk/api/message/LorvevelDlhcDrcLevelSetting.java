// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.message;

/** Downlink hearing compensation DRC level index for the left and right earbud. */
public class LorvevelDlhcDrcLevelSetting {
    private int leftIndex;
    private int rightIndex;

    public LorvevelDlhcDrcLevelSetting() {
    }

    public LorvevelDlhcDrcLevelSetting(int leftIndex, int rightIndex) {
        this.leftIndex = leftIndex;
        this.rightIndex = rightIndex;
    }

    public int getLeftIndex() { return leftIndex; }

    public void setLeftIndex(int leftIndex) { this.leftIndex = leftIndex; }

    public int getRightIndex() { return rightIndex; }

    public void setRightIndex(int rightIndex) { this.rightIndex = rightIndex; }

    @Override
    public String toString() {
        return "LorvevelDlhcDrcLevelSetting(" + "leftIndex=" + leftIndex + ", " + "rightIndex=" + rightIndex + ")";
    }
}
