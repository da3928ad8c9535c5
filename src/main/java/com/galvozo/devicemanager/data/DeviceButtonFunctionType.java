/*
 * Maps numeric button-function codes 0x00 to 0x0B to enum constants, one per assignable action
 * such as playback, volume, call or noise control.
 */
package com.galvozo.devicemanager.data;

public enum DeviceButtonFunctionType {
    UNKNOWN(0x00),
    //放音暂停
    PLAY_PAUSE(0x01),

    //上一首
    PREVIOUS_TRACK(0x02),

    //下一首
    NEXT_TRACK(0x03),

    //音量+
    VOLUME_UP(0x04),

    //音量-
    VOLUME_DOWN(0x05),

    //重拨
    REDIAL(0x06),

    //语音助手
    VOICE_ASSISTANT(0x07),

    //低延迟
    LOW_LATENCY(0x08),

    //噪音控制
    NOISE_CONTROL(0x09),

    //语言切换
    LANGUAGE_SWITCH(0x0A),

    //麦克风静音切换
    MUTE_TOGGLE(0x0B),
    ;
    public final int value;

    DeviceButtonFunctionType(int val) {
        value = val;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any unmatched code, including anything above 0x0B or below zero, returns UNKNOWN, so this
     * lookup never returns null.
     */
    public static DeviceButtonFunctionType fromValue(int value) {
        for (DeviceButtonFunctionType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
