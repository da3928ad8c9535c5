// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.message;

/** Volume of one direction of a group chat: direction, mute state, level and the highest level. */
public class LorvevelGroupChatVolumeSetting {
    public byte direction;
    public byte muteState;
    public byte volumeLevel;
    public byte maxVolLevel;

    public LorvevelGroupChatVolumeSetting() {
    }

    public LorvevelGroupChatVolumeSetting(byte direction, byte muteState, byte volumeLevel) {
        this.direction = direction;
        this.muteState = muteState;
        this.volumeLevel = volumeLevel;
    }

    public byte getDirection() { return direction; }

    public void setDirection(byte direction) { this.direction = direction; }

    public byte getMuteState() { return muteState; }

    public void setMuteState(byte muteState) { this.muteState = muteState; }

    public byte getVolumeLevel() { return volumeLevel; }

    public void setVolumeLevel(byte volumeLevel) { this.volumeLevel = volumeLevel; }

    public byte getMaxVolLevel() { return maxVolLevel; }

    public void setMaxVolLevel(byte maxVolLevel) { this.maxVolLevel = maxVolLevel; }

    @Override
    public String toString() {
        return "LorvevelGroupChatVolumeSetting(" + "direction=" + direction + ", " + "muteState=" + muteState + ", " + "volumeLevel=" + volumeLevel + ", " + "maxVolLevel=" + maxVolLevel + ")";
    }
}
