/*
 * Maps a scene code for the device's current state (call, audio or silent) to an enum constant,
 * with UNKNOWN for any unmatched code.
 */
package com.galvozo.devicemanager.data;

public enum DeviceScene {
    UNKNOWN(0x00),
    CALL(0x01),
    AUDIO(0x02),
    SILENT(0x03),
    ;

    public final int value;

    DeviceScene(int val) {
        value = val;
    }

    public int getValue() {
        return value;
    }

    public static DeviceScene fromValue(int value) {
        for (DeviceScene type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
