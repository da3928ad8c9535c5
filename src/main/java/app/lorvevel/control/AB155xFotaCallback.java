/*
 * Turns an AB155x update failure into shared state: the control's context is marked inactive, the
 * FOTA manager's stages are cleared, and the failure is stored and then reported.
 */
package app.lorvevel.control;

import com.lorvevel.liblogger.LorvevelLogger;
import com.lorvevel.sdk.api.utils.FotaStatus;

import lorvevel.fota.FotaManager;

/**
 * Reports AB155x FOTA failures to the FOTA control.
 */
public final class AB155xFotaCallback {
    public final FotaControlImpl fotaControl;

    public AB155xFotaCallback(FotaControlImpl fotaControl) {
        this.fotaControl = fotaControl;
    }

    /**
     * errorCode becomes the stored status through FotaStatus.getEnum before notifyStatus runs, so
     * a later FotaRefreshTask reports the same failure again; stageCode is only logged.
     */
    public final void onFotaFailed(int stageCode, int errorCode) {
        var control = fotaControl;
        LorvevelLogger logger = control.logger;
        logger.d("AB155xFotaControl", "function = onFailed: stageEnum: " + stageCode + "; errorEnum: " + errorCode);
        LorvevelSdkManager context = control.context;
        context.fotaActive = false;
        FotaManager fotaManager = control.fotaManager;
        fotaManager.currentStage = null;
        fotaManager.nextStage = null;
        context.fotaStatus = FotaStatus.getEnum(errorCode);
        FotaControlImpl.notifyStatus(control, control.context.fotaStatus);
    }
}
