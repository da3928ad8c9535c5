// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.message;

/**
 * Downlink hearing compensation DRC level index for the left and right earbud, with the number of
 * levels the device offers (maxCount).
 */
public class LorvevelDlhcDrcLevelSetting {
    private int leftIndex;
    private int rightIndex;
    private int maxCount;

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

    public int getMaxCount() { return maxCount; }

    public void setMaxCount(int maxCount) { this.maxCount = maxCount; }

    @Override
    public String toString() {
        return "LorvevelDlhcDrcLevelSetting(" + "leftIndex=" + leftIndex + ", " + "rightIndex=" + rightIndex + ", maxCount=" + maxCount + ")";
    }
}
