// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.message;

/** Find-my-buds state: which earbud (channel) plays the find tone and how (behaviour). */
public class LorvevelMyBudsInfo {
    private int targetDeviceChannel;
    private int behavior;

    public LorvevelMyBudsInfo() {
    }

    public LorvevelMyBudsInfo(int targetDeviceChannel, int behavior) {
        this.targetDeviceChannel = targetDeviceChannel;
        this.behavior = behavior;
    }

    public int getTargetDeviceChannel() { return targetDeviceChannel; }

    public void setTargetDeviceChannel(int targetDeviceChannel) { this.targetDeviceChannel = targetDeviceChannel; }

    public int getBehavior() { return behavior; }

    public void setBehavior(int behavior) { this.behavior = behavior; }

    @Override
    public String toString() {
        return "LorvevelMyBudsInfo(" + "targetDeviceChannel=" + targetDeviceChannel + ", " + "behavior=" + behavior + ")";
    }
}
