/*
 * Maps numeric click-count and long-press codes to enum constants.
 */
package com.galvozo.devicemanager.data;

public enum DeviceButtonActionType {
    UNKNOWN(0x00),
    SINGLE_CLICK(0x01),
    DOUBLE_CLICK(0x02),
    TRIPLE_CLICK(0x03),
    QUADRUPLE_CLICK(0x04),
    QUINTUPLE_CLICK(0x05),
    LONG_PRESS(0x06),
    ;
    public final int value;

    DeviceButtonActionType(int val) {
        value = val;
    }

    public int getValue() {
        return value;
    }

    /**
     * Scans values() in declaration order and falls back to UNKNOWN rather than null, so a code of
     * 0x07 or a negative code yields UNKNOWN.
     */
    public static DeviceButtonActionType fromValue(int value) {
        for (DeviceButtonActionType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
