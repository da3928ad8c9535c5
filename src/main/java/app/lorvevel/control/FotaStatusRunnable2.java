package app.lorvevel.control;

public final /* synthetic */ class FotaStatusRunnable2 implements Runnable {

    public final /* synthetic */ FotaController control;

    public /* synthetic */ FotaStatusRunnable2(FotaController notifyStatus) {
        control = notifyStatus;
    }

    @Override
    public final void run() {
        // Reads the status at run time, so the latest value is reported.
        FotaController fotaController = control;
        fotaController.notifyStatus(fotaController.context.fotaStatus);
    }
}
