/*
 * Wraps a spatial audio mode byte; the boolean constructor maps true to MODE_FIXED and false to
 * MODE_OFF.
 */
package com.galvozo.devicemanager.data;

public class SpatialAudioMode {
    public static final byte MODE_OFF = 0x00;
    public static final byte MODE_FIXED = 0x01;
    public static final byte MODE_HEAD_TRACKING = 0x02;
    public final byte mode;

    public SpatialAudioMode(boolean isOn) {
        this(isOn ? MODE_FIXED : MODE_OFF);
    }

    public SpatialAudioMode(byte mode) {
        this.mode = mode;
    }

    public byte getMode() {
        return mode;
    }

    /**
     * Any non-zero mode counts as on, including head tracking or a value without a named constant.
     */
    public boolean isOn() {
        return mode != MODE_OFF;
    }
}
