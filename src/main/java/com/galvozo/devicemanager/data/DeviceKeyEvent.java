/*
 * Decodes a key-press report of up to five bytes, one per field: device, button, action, function
 * and scene, each mapped through the matching enum's fromValue.
 */
package com.galvozo.devicemanager.data;

public class DeviceKeyEvent {
    public DeviceType deviceType;
    public DeviceButtonType deviceButtonType;
    public DeviceButtonActionType deviceButtonActionType;
    public DeviceButtonFunctionType deviceButtonFunctionType;
    public DeviceScene deviceScene;

    /**
     * A field whose byte is absent stays null, while a present but unrecognised byte becomes
     * UNKNOWN. Bytes are sign-extended, so 0x80 to 0xFF arrive as negative codes and also map to
     * UNKNOWN. Example: {0x01,0x01,0x02,0x01} gives LEFT_EAR, FUNCTION, DOUBLE_CLICK, PLAY_PAUSE
     * and a null scene.
     */
    public DeviceKeyEvent(byte[] rawBytes) {
        if (rawBytes.length > 0)
            deviceType = DeviceType.fromValue(rawBytes[0]);
        if (rawBytes.length > 1)
            deviceButtonType = DeviceButtonType.fromValue(rawBytes[1]);
        if (rawBytes.length > 2)
            deviceButtonActionType = DeviceButtonActionType.fromValue(rawBytes[2]);
        if (rawBytes.length > 3)
            deviceButtonFunctionType = DeviceButtonFunctionType.fromValue(rawBytes[3]);
        if (rawBytes.length > 4)
            deviceScene = DeviceScene.fromValue(rawBytes[4]);
    }

    public DeviceButtonActionType getDeviceButtonActionType() {
        return deviceButtonActionType;
    }

    public DeviceButtonFunctionType getDeviceButtonFunctionType() {
        return deviceButtonFunctionType;
    }

    public DeviceButtonType getDeviceButtonType() {
        return deviceButtonType;
    }

    public DeviceScene getDeviceScene() {
        return deviceScene;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    @Override
    public String toString() {
        return "DeviceKeyEvent{" +
                "deviceType=" + deviceType +
                ", deviceButtonType=" + deviceButtonType +
                ", deviceButtonActionType=" + deviceButtonActionType +
                ", deviceButtonFunctionType=" + deviceButtonFunctionType +
                ", deviceScene=" + deviceScene +
                '}';
    }
}
