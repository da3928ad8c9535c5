package app.lorvevel.control;

import com.lorvevel.sdk.api.utils.FotaStatus;

/**
 * Handles a failed FOTA run: logs the stage and error, marks the FOTA state as
 * not running, resets the flow runner and notifies the status derived from the error.
 */
public final class FotaFailureHandler {
    public final DeviceSettingsControl controller;

    public FotaFailureHandler(DeviceSettingsControl controller) {
        this.controller = controller;
    }

    public void reportFailure(int stageEnum, int errorEnum) {
        controller.logger.d("AB1562FotaControl", "function = onFailed: stageEnum: " + stageEnum + "; errorEnum: " + errorEnum);

        // Cleared before the reset and the notification, so anything they trigger sees the run as
        // stopped.
        controller.fotaState.running = false;

        controller.flowRunner.reset(null, null);

        // The reported status comes from the error code alone; stageEnum is only logged.
        controller.fotaState.status = FotaStatus.getEnum(errorEnum);

        DeviceSettingsControl.notifyStatus(controller, controller.fotaState.status);
    }
}
