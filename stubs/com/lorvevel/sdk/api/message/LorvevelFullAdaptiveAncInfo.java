// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.message;

/** Settings of full adaptive ANC. */
public class LorvevelFullAdaptiveAncInfo {
    private int mode;
    private int level;

    public LorvevelFullAdaptiveAncInfo() {
    }

    public int getMode() { return mode; }

    public void setMode(int mode) { this.mode = mode; }

    public int getLevel() { return level; }

    public void setLevel(int level) { this.level = level; }

    @Override
    public String toString() {
        return "LorvevelFullAdaptiveAncInfo(" + "mode=" + mode + ", " + "level=" + level + ")";
    }
}
