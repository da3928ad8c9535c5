/*
 * Maps a device-part code to an enum constant; 0x04 denotes both ears together, and fromValue
 * returns UNKNOWN for any code other than 0x01 to 0x04.
 */
package com.galvozo.devicemanager.data;

public enum DeviceType {
    // 未知设备
    UNKNOWN(0x00),
    // 左耳
    LEFT_EAR(0x01),
    // 右耳
    RIGHT_EAR(0x02),
    // 充电盒
    CASE(0x03),
    // 双耳
    BOTH_EARS(0x04),
    ;
    public final int value;

    DeviceType(int val) {
        value = val;
    }

    public int getValue() {
        return value;
    }

    public static DeviceType fromValue(int value) {
        for (DeviceType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
