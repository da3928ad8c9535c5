/*
 * Routes FOTA progress and lifecycle callbacks to one of two control kinds chosen by controlType,
 * casting target on every call. Progress is scaled so agent and partner each fill half of the 0 to
 * 100 range. State flags and status live on the target's context or sdkManager. Each transfer,
 * failure or reboot callback clears fotaActive, stores a status and then passes that stored status
 * to the control's static notifyStatus, while the rho and completion callbacks only log.
 */
package app.lorvevel.control;

import com.lorvevel.sdk.api.ota.LorvevelFOTAControl;
import com.lorvevel.sdk.api.utils.FotaStatus;
import fota2.FotaStatus2;
import role.FotaRole;

/**
 * controlType 0 means target must be a Ab1568FotaControl; any other value means a RelayFotaControl,
 * otherwise every callback throws ClassCastException.
 */
public final class FotaEventDispatcher {
    /**
     * Selects the branch in every callback; it is final, so the cast kind never changes for one
     * dispatcher.
     */
    public final int controlType;
    public final LorvevelFOTAControl target;

    public FotaEventDispatcher(LorvevelFOTAControl target, int controlType) {
        this.controlType = controlType;
        this.target = target;
    }

    public final void onProgress(int percent, FotaRole role) {
        switch (controlType) {
            case 0:
                // The raw percent is stored first and is rescaled into halves only when mcSyncFota
                // is set, e.g. partner at 60 becomes 60 / 2 + 50 = 80, agent at 60 becomes 30.
                LorvevelFOTAControl access = target;
                ((Ab1568FotaControl) access).progress = percent;
                if (((Ab1568FotaControl) access).mcSyncFota) {
                    ((Ab1568FotaControl) target).progress = percent / 2;
                    if (role == FotaRole.PARTNER) {
                        ((Ab1568FotaControl) target).progress += 50;
                    }
                }
                Ab1568FotaControl access2 = (Ab1568FotaControl) this.target;
                // Values above 50 are reported one lower, so 80 is sent as 79 and 100 as 99;
                // onTransferCompleted is what sends the full 100 for this branch.
                access2.notifyProgress((access2.progress > 50) ? access2.progress - 1 : access2.progress);
                break;
            default:
                LorvevelFOTAControl access3 = target;
                // Once the relay total is 100, further updates are dropped. An agent report of 100
                // while the total is still 0 is also ignored. Otherwise the percent is always
                // halved, with no mcSyncFota check and no minus one, e.g. agent 100 gives 50 and
                // partner 100 gives 100.
                if (((RelayFotaControl) access3).currentProgress == 100) {
                    ((RelayFotaControl) access3).logger.d("AB1568RelayFotaControl", "state = TotalProgress is 100 so skip");
                } else if (role != FotaRole.AGENT || ((RelayFotaControl) access3).currentProgress != 0 || percent != 100) {
                    ((RelayFotaControl) target).currentProgress = percent / 2;
                    if (role == FotaRole.PARTNER) {
                        ((RelayFotaControl) target).currentProgress += 50;
                    }
                    ((RelayFotaControl) target).notifyProgress(((RelayFotaControl) target).currentProgress);
                }
                break;
        }
    }

    public final void onTransferCompleted() {
        switch (controlType) {
            case 0:
                ((Ab1568FotaControl) this.target).logger.d("AB1568FotaControl", "function = onTransferCompleted");
                ((Ab1568FotaControl) this.target).notifyProgress(100);
                // Status fields are written before notifyStatus because it is handed the value
                // just stored in context.
                LorvevelFOTAControl access = this.target;
                ((Ab1568FotaControl) access).context.fotaActive = false;
                ((Ab1568FotaControl) access).context.fotaStatus = FotaStatus.STATUS_REBOOT;
                Ab1568FotaControl.notifyStatus((Ab1568FotaControl) access, ((Ab1568FotaControl) access).context.fotaStatus);

                break;
            default:
                ((RelayFotaControl) this.target).logger.d("AB1568RelayFotaControl", "function = onTransferCompleted");
                ((RelayFotaControl) this.target).notifyProgress(100);
                LorvevelFOTAControl accessControl = this.target;
                ((RelayFotaControl) accessControl).sdkManager.fotaActive = false;
                ((RelayFotaControl) accessControl).sdkManager.fotaStatus = FotaStatus.STATUS_REBOOT;
                RelayFotaControl.notifyStatus((RelayFotaControl) accessControl, ((RelayFotaControl) accessControl).sdkManager.fotaStatus);
                break;
        }
    }

    /**
     * Both branches only log, with no change to progress, fotaActive or status.
     */
    public final void onRhoCompleted() {
        switch (controlType) {
            case 0:
                ((Ab1568FotaControl) this.target).logger.d("AB1568FotaControl", "function = onRhoCompleted");

                break;
            default:
                ((RelayFotaControl) this.target).logger.d("AB1568RelayFotaControl", "function = onRhoCompleted");
                break;
        }
    }

    public final void onCompleted() {
        switch (controlType) {
            case 0:
                ((Ab1568FotaControl) this.target).logger.d("AB1568FotaControl", "function = onCompleted");

                break;
            default:
                ((RelayFotaControl) this.target).logger.d("AB1568RelayFotaControl", "function = onCompleted");
                break;
        }
    }

    /**
     * Maps the error by ordinal into FotaStatus, so both enums must keep matching order;
     * reordering either one changes the reported status. The file path is set to null before the
     * status is sent.
     */
    public final void onFailed(FotaStatus2 errorEnum) {
        switch (controlType) {
            case 0:
                ((Ab1568FotaControl) this.target).logger.d("AB1568FotaControl", "function = onFailed: errorEnum: " + errorEnum);
                ((Ab1568FotaControl) this.target).context.fotaActive = false;
                ((Ab1568FotaControl) target).setFilePath(null);
                ((Ab1568FotaControl) target).context.fotaStatus = FotaStatus.getEnum(errorEnum.ordinal());
                Ab1568FotaControl.notifyStatus((Ab1568FotaControl) this.target, ((Ab1568FotaControl) this.target).context.fotaStatus);

                break;
            default:
                ((RelayFotaControl) this.target).logger.d("AB1568RelayFotaControl", "function = onFailed: errorEnum: " + errorEnum);
                ((RelayFotaControl) this.target).sdkManager.fotaActive = false;
                ((RelayFotaControl) target).setFilePaths(null);
                ((RelayFotaControl) target).sdkManager.fotaStatus = FotaStatus.getEnum(errorEnum.ordinal());
                RelayFotaControl.notifyStatus((RelayFotaControl) this.target, ((RelayFotaControl) this.target).sdkManager.fotaStatus);
                break;
        }
    }

    /**
     * Overwrites whatever status is stored, such as the STATUS_REBOOT written by
     * onTransferCompleted, with STATUS_SUCCEED and clears fotaActive before notifying.
     */
    public final void onDeviceRebooted() {
        switch (controlType) {
            case 0:
                ((Ab1568FotaControl) this.target).logger.d("AB1568FotaControl", "function = onDeviceRebooted");
                ((Ab1568FotaControl) target).context.fotaActive = false;
                ((Ab1568FotaControl) target).context.fotaStatus = FotaStatus.STATUS_SUCCEED;
                Ab1568FotaControl.notifyStatus((Ab1568FotaControl) this.target, ((Ab1568FotaControl) this.target).context.fotaStatus);

                break;
            default:
                ((RelayFotaControl) this.target).logger.d("AB1568RelayFotaControl", "function = onDeviceRebooted");
                ((RelayFotaControl) target).sdkManager.fotaActive = false;
                ((RelayFotaControl) target).sdkManager.fotaStatus = FotaStatus.STATUS_SUCCEED;
                RelayFotaControl.notifyStatus((RelayFotaControl) this.target, ((RelayFotaControl) this.target).sdkManager.fotaStatus);
                break;
        }
    }
}
