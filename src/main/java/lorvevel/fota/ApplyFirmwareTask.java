package lorvevel.fota;

import app.lorvevel.control.DeviceSettingsControl;
import app.lorvevel.control.FotaFailureHandler;

import com.lorvevel.sdk.api.ota.FotaSettings;

/**
 * The role of the merged task runnable that FotaEventBroadcaster#notifyTransferCompleted starts on
 * its own thread after a dual, foreground transfer that the app has not yet asked to apply: it
 * applies the new image itself (the control's commit with the transfer's battery threshold). The
 * manager's commit result then ends the run (rebooted or failed) through the control's listeners.
 */
public final class ApplyFirmwareTask implements Runnable {
    public final FotaFailureHandler listener;

    public ApplyFirmwareTask(FotaFailureHandler listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        DeviceSettingsControl ctrl = listener.controller;
        FotaSettings settings = ctrl.settings;
        ctrl.logger.d(DeviceSettingsControl.TAG, "state = apply the new firmware after the dual transfer");
        ctrl.applyNewFirmware(settings != null ? settings.getBatteryLevelThrd() : 0);
    }
}
