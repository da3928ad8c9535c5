/*
 * A Runnable that calls Ab1568FotaControl.notifyStatus with the control's status as read when run,
 * not when constructed.
 */
package app.lorvevel.control;

public final /* synthetic */ class FotaStatusRunnable2 implements Runnable {

    public final /* synthetic */ Ab1568FotaControl control;

    public /* synthetic */ FotaStatusRunnable2(Ab1568FotaControl notifyStatus) {
        control = notifyStatus;
    }

    @Override
    public final void run() {
        Ab1568FotaControl fotaController = control;
        Ab1568FotaControl.notifyStatus(fotaController, fotaController.context.fotaStatus);
    }
}
