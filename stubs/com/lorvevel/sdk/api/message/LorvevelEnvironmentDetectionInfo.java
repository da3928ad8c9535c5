// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.message;

/** Environment detection result: mode, gains and levels of the left and right earbud. */
public class LorvevelEnvironmentDetectionInfo {
    private int mode;
    private int leftGain;
    private int rightGain;
    private int leftLevel;
    private int rightLevel;

    public LorvevelEnvironmentDetectionInfo() {
    }

    public LorvevelEnvironmentDetectionInfo(int mode, int leftGain, int rightGain, int leftLevel, int rightLevel) {
        this.mode = mode;
        this.leftGain = leftGain;
        this.rightGain = rightGain;
        this.leftLevel = leftLevel;
        this.rightLevel = rightLevel;
    }

    public int getMode() { return mode; }

    public void setMode(int mode) { this.mode = mode; }

    public int getLeftGain() { return leftGain; }

    public void setLeftGain(int leftGain) { this.leftGain = leftGain; }

    public int getRightGain() { return rightGain; }

    public void setRightGain(int rightGain) { this.rightGain = rightGain; }

    public int getLeftLevel() { return leftLevel; }

    public void setLeftLevel(int leftLevel) { this.leftLevel = leftLevel; }

    public int getRightLevel() { return rightLevel; }

    public void setRightLevel(int rightLevel) { this.rightLevel = rightLevel; }

    @Override
    public String toString() {
        return "LorvevelEnvironmentDetectionInfo(" + "mode=" + mode + ", " + "leftGain=" + leftGain + ", " + "rightGain=" + rightGain + ", " + "leftLevel=" + leftLevel + ", " + "rightLevel=" + rightLevel + ")";
    }
}
