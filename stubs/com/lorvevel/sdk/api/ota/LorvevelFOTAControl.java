// Stand-in for the Lorvevel chip SDK API (vendor SDK, not served by any registry), written from its callers.
package com.lorvevel.sdk.api.ota;

import com.lorvevel.sdk.api.device.LorvevelDevice;
import com.lorvevel.sdk.api.utils.FotaStatus;

/** Firmware update of a connected headset: version queries, image transfer and commit. */
public interface LorvevelFOTAControl {
    /** Receives the state and the progress of a running update. */
    interface LorvevelFOTAStatusListener {
        void onFotaStatusChanged(FotaStatus newStatus);

        void onFotaProgressChanged(int progress);
    }

    LorvevelDevice getDevice();

    FotaInfo requestDFUInfo();

    FotaInfo requestDFUInfo(FotaSettings.FotaTargetEnum target);

    RofsInfo requestROFSVersion(FotaSettings.FotaTargetEnum target);

    /** Starts sending the images; answers through the listener. False when it could not start. */
    boolean startDataTransfer(FotaSettings settings, LorvevelFOTAStatusListener listener);

    boolean stopDataTransfer();

    /** Lets the headset reboot into the new firmware when its battery is at least the threshold. */
    boolean applyNewFirmware(int batteryThreshold);

    FotaStatus getOTAStatus();

    int getCurrentProgress();

    void registerOTAStatusListener(LorvevelFOTAStatusListener listener);

    void unregisterOTAStatusListener(LorvevelFOTAStatusListener listener);

    void preTransferInit();

    void postTransferCleanup();

    void destroy();
}
