/*
 * Holds an EQ mode byte and its gain array, treating modes from 0x20 up as custom and lower modes
 * as preset.
 */
package com.galvozo.devicemanager.data;

public class RemoteEqSetting {
    public static final byte CUSTOM_START_INDEX = 0x20;
    public static final byte DEFAULT_SEGMENT_NUMBER = 0xA;

    public final byte mode;        // EQ模式（>=32表示自定义EQ）
    public final byte[] gains;     // 增益值

    public RemoteEqSetting(byte mode, byte[] gains) {
        this.mode = mode;
        this.gains = gains;  // 直接使用传入的数组引用
    }

    // 获取自定义EQ索引（如果使用自定义模式）
    public byte getCustomIndex() {
        // Example: mode 0x25 gives index 5, while a preset mode such as 0x03 gives -29.
        return (byte)(mode - CUSTOM_START_INDEX);
    }

    // 获取增益数组
    public byte[] getGains() {
        return gains;
    }

    // 获取EQ模式
    public byte getMode() {
        return mode;
    }

    // 检查是否是自定义EQ
    public boolean isCustom() {
        // mode is a signed byte, so values 0x80 to 0xFF compare as negative and count as preset.
        return mode >= CUSTOM_START_INDEX;
    }

    // 检查是否是预设EQ
    public boolean isPreset() {
        return mode < CUSTOM_START_INDEX;
    }
}
