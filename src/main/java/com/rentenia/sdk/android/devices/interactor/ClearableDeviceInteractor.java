package com.rentenia.sdk.android.devices.interactor;

/**
 * A device interactor whose API and state the SDK can release.
 */
public interface ClearableDeviceInteractor extends DeviceInteractor {

    /** Releases the API state; a forced clear also drops the API until the next connect. */
    void clear(boolean forceClear);

    default void clear() {
        clear(false);
    }
}
