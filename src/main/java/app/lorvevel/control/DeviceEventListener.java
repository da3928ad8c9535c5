package app.lorvevel.control;

import environment.EnvironmentListener;

/**
 * The AB1562 control's listener on its environment-detection manager: a detection step that ends
 * stopped or timed out fails the running flow of that control.
 */
public final class DeviceEventListener implements EnvironmentListener {
    public final AB1562DeviceControl control;

    public DeviceEventListener(AB1562DeviceControl control) {
        this.control = control;
    }

    @Override
    public void onStopped(String stageName) {
        FotaRequest running = control.session.runningFlow;
        if (running != null) {
            control.failFlow(running, stageName);
        }
    }

    @Override
    public void onResponseTimeout() {
        FotaRequest running = control.session.runningFlow;
        if (running != null) {
            control.failFlow(running, "response timeout");
        }
    }
}
