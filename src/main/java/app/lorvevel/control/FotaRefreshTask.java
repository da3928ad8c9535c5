/*
 * Runnable that sends the control's currently stored FOTA status through
 * FotaControlImpl.notifyStatus each time it runs, without changing any state.
 */
package app.lorvevel.control;

public final class FotaRefreshTask implements Runnable {
    public final FotaControlImpl fotaControl;

    public FotaRefreshTask(FotaControlImpl fotaControl) {
        this.fotaControl = fotaControl;
    }

    @Override
    public final void run() {
        FotaControlImpl fotaControl = this.fotaControl;
        FotaControlImpl.notifyStatus(fotaControl, fotaControl.context.fotaStatus);
    }
}
