// Stand-in for the JieLi OTA library (vendor SDK, not served by any registry), written from its callers.
package com.jieli.jl_bt_ota.interfaces;

import com.jieli.jl_bt_ota.model.OtaError;

/**
 * Follows one firmware update: started, progress (type 0 = image transfer, percent), the device
 * asking for a reconnection (address, whether a new address is used), stopped because the device
 * restarts into the new firmware, cancelled, or failed.
 */
public interface OtaUpgradeCallback {
    void onStartOTA();

    void onNeedReconnect(String address, boolean isNewAddress);

    void onProgress(int type, float percent);

    void onStopOTA();

    void onCancelOTA();

    void onError(OtaError error);
}
