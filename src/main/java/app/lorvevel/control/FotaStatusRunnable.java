/*
 * Pushes the FOTA status that controller.fotaState holds when run executes, not when the runnable
 * was built.
 */
package app.lorvevel.control;

/** Notifies the current FOTA status through {@link DeviceSettingsControl}. */
public final class FotaStatusRunnable implements Runnable {
    public final DeviceSettingsControl controller;

    public FotaStatusRunnable(DeviceSettingsControl controller) {
        this.controller = controller;
    }

    @Override public void run() {
        DeviceSettingsControl.notifyStatus(controller, controller.fotaState.status);
    }
}
