// Stand-in for the JieLi Bluetooth (RCSP) SDK (vendor SDK, not served by any registry), written from its callers.
package com.jieli.bluetooth.bean.base;

/**
 * A noise-control (voice) mode of the headset: its code (0 off, 1 noise cancelling, 2
 * transparency) and the current and highest gain level of the left and right earbud.
 */
public class VoiceMode {
    public static final int MODE_OFF = 0;
    public static final int MODE_ANC = 1;
    public static final int MODE_TRANSPARENCY = 2;

    private int mode;
    private int leftMax;
    private int leftCurVal;
    private int rightMax;
    private int rightCurVal;

    public VoiceMode() {
    }

    public VoiceMode(int mode, int leftMax, int leftCurVal, int rightMax, int rightCurVal) {
        this.mode = mode;
        this.leftMax = leftMax;
        this.leftCurVal = leftCurVal;
        this.rightMax = rightMax;
        this.rightCurVal = rightCurVal;
    }

    public int getMode() { return mode; }

    public VoiceMode setMode(int mode) { this.mode = mode; return this; }

    public int getLeftMax() { return leftMax; }

    public VoiceMode setLeftMax(int leftMax) { this.leftMax = leftMax; return this; }

    public int getLeftCurVal() { return leftCurVal; }

    public VoiceMode setLeftCurVal(int leftCurVal) { this.leftCurVal = leftCurVal; return this; }

    public int getRightMax() { return rightMax; }

    public VoiceMode setRightMax(int rightMax) { this.rightMax = rightMax; return this; }

    public int getRightCurVal() { return rightCurVal; }

    public VoiceMode setRightCurVal(int rightCurVal) { this.rightCurVal = rightCurVal; return this; }

    public VoiceMode copy() {
        return new VoiceMode(mode, leftMax, leftCurVal, rightMax, rightCurVal);
    }

    @Override
    public String toString() {
        return "VoiceMode{mode=" + mode + ", left=" + leftCurVal + "/" + leftMax + ", right=" + rightCurVal + "/" + rightMax + "}";
    }
}
