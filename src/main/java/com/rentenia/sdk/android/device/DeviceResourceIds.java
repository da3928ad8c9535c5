package com.rentenia.sdk.android.device;

/**
 * Final with a private constructor: cannot be subclassed or instantiated.
 */
public final class DeviceResourceIds {
    /**
     * This class is a placeholder for the possible resource identifiers of device module.
     */
    private DeviceResourceIds() {
        // No instance is required.
    }
}
