/*
 * Maps a physical-button code to an enum constant; fromValue returns the constant whose value
 * matches, or UNKNOWN when none does, so 0x04 gives UNKNOWN.
 */
package com.galvozo.devicemanager.data;

public enum DeviceButtonType {
    UNKNOWN(0x00),
    FUNCTION(0x01),
    VOLUME_UP(0x02),
    VOLUME_DOWN(0x03),
    ;
    public final int value;

    DeviceButtonType(int val) {
        value = val;
    }

    public int getValue() {
        return value;
    }

    public static DeviceButtonType fromValue(int value) {
        for (DeviceButtonType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
