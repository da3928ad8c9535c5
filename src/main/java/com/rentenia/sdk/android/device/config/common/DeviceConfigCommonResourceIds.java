package com.rentenia.sdk.android.device.config.common;

/**
 * Final with a private constructor: cannot be subclassed or instantiated.
 */
public final class DeviceConfigCommonResourceIds {
    /**
     * This class is a placeholder for the possible resource identifiers of device config module.
     */
    private DeviceConfigCommonResourceIds() {
        // No instance is required.
    }
}
