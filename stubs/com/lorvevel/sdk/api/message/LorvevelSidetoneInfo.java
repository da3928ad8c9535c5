// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.message;

/** Sidetone (own voice in calls): on or off, and its level. */
public class LorvevelSidetoneInfo {
    private boolean on;
    private short level;

    public LorvevelSidetoneInfo() {
    }

    public LorvevelSidetoneInfo(boolean on, short level) {
        this.on = on;
        this.level = level;
    }

    public boolean isOn() { return on; }

    public void setOn(boolean on) { this.on = on; }

    public short getLevel() { return level; }

    public void setLevel(short level) { this.level = level; }

    @Override
    public String toString() {
        return "LorvevelSidetoneInfo(" + "on=" + on + ", " + "level=" + level + ")";
    }
}
