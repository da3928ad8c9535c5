/*
 * Delivers FOTA outcomes to the values of one ConcurrentHashMap. It casts them to FotaListener for
 * error and single-action events and to AB155xFotaCallback for the rest, whose FotaControlImpl is
 * updated directly. Progress is rescaled for dual-bank controls, and any value above 50 is
 * reported one lower, so it tops out at 99 until transfer completion sends 100. Completion and
 * reboot write fotaActive and fotaStatus on the control's LorvevelSdkManager before calling
 * notifyStatus. FotaEventBroadcaster reaches this class through a FotaManager's listenerNotifier
 * when it forwards errors.
 */
package lorvevel.fota;

import com.lorvevel.liblogger.LorvevelLogger;
import com.lorvevel.sdk.api.utils.FotaStatus;
import fota.FotaCommandType;
import fota.FotaPhase;
import fota.FotaResult;
import app.lorvevel.control.AB155xFotaCallback;
import app.lorvevel.control.FotaControlImpl;
import app.lorvevel.control.LorvevelSdkManager;
import app.fota3.FotaListener;
import app.core2.CommonHelpers;
import role.FotaRole;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Notifies registered FOTA listeners of errors, progress and state transitions.
 * Each notify* iterates the listener map, skips null entries and dispatches.
 */
public final class FotaListenerNotifier {

    public LorvevelLogger logger;
    /**
     * Values must match the type each method casts to; a mismatched value makes that loop throw
     * ClassCastException.
     */
    public ConcurrentHashMap listeners;

    public void notifyListenerError(FotaCommandType stage, FotaResult errorCode) {
        notifyAppListenerError(stage, errorCode, String.valueOf(errorCode));
    }

    public void notifyAppListenerError(FotaCommandType stage, FotaResult errorCode, String description) {
        // Step 1: Log the error description
        logger.d("Airoha1562FotaListenerMgr",
                CommonHelpers.concatTwoStrings("notifyAppListenerError: ", description));

        // Step 2: Notify listeners
        for (FotaListener listener : (Collection<FotaListener>) listeners.values()) {
            if (listener != null) {
                // Ordinals are sent, so listeners depend on the declaration order of both enums.
                listener.onError(stage.ordinal(), errorCode.ordinal());
            }
        }
    }

    /**
     * Same finish as the broadcaster's reboot path: the SDK manager flags are written first, then
     * notifyStatus reports STATUS_SUCCEED.
     */
    public void notifyDeviceRebooted() {
        for (AB155xFotaCallback listener : (Collection<AB155xFotaCallback>) listeners.values()) {
            if (listener != null) {
                FotaControlImpl fotaControl = listener.fotaControl;
                LorvevelLogger logger = fotaControl.logger;
                logger.d("AB155xFotaControl", "function = onDeviceRebooted");
                // Set fotaActive = false, fotaStatus = STATUS_SUCCEED
                LorvevelSdkManager sdkManager = fotaControl.context;
                sdkManager.fotaActive = false;
                FotaStatus status = FotaStatus.STATUS_SUCCEED;
                sdkManager.fotaStatus = status;
                FotaControlImpl.notifyStatus(fotaControl, status);
            }
        }
    }

    public void notifyError(FotaResult errorCode) {
        // Step 1: Build error message
        String message = "notifyError: ".concat(String.valueOf(errorCode));
        // Step 2: Log
        logger.d("LorvevelFotaExListenerMgr", message);

        // Step 3: Notify listeners
        for (AB155xFotaCallback listener : (Collection<AB155xFotaCallback>) listeners.values()) {
            if (listener != null) {
                // The stage is always Unknown's ordinal here, whatever stage was running.
                listener.onFotaFailed(
                        FotaCommandType.Unknown.ordinal(),
                        errorCode.ordinal());
            }
        }
    }

    /**
     * Dual-bank controls map the raw percent into one half: 80 is stored as 40, or as 90 while
     * transferring. Other controls store the raw value.
     */
    public void notifyProgressChanged(int progress, FotaRole role) {
        for (AB155xFotaCallback listener : (Collection<AB155xFotaCallback>) listeners.values()) {
            if (listener != null) {
                role.ordinal();
                FotaControlImpl fotaControl = listener.fotaControl;
                // The raw value is written first and overwritten only on the dual-bank path.
                fotaControl.progress = progress;
                if (fotaControl.dualBank) {
                    int adjusted = progress / 2;
                    fotaControl.progress = adjusted;
                    if (fotaControl.transferring) {
                        adjusted += 50;
                        fotaControl.progress = adjusted;
                    }
                }
                // Only the reported value is reduced; the stored progress keeps its value
                int reported = fotaControl.progress;
                if (reported > 50) {
                    reported--;
                }
                // Worked values: a stored 90 is reported as 89, an unscaled 100 as 99, and 50 or
                // below passes through unchanged.
                FotaControlImpl.notifyProgress(fotaControl, reported);
            }
        }
    }

    public void notifySingleAction(FotaPhase actionRole) {
        // Step 1: Log
        logger.d("Airoha1562FotaListenerMgr",
                "notifySingleAction: " + actionRole);

        // Step 2: Notify listeners
        for (FotaListener listener : (Collection<FotaListener>) listeners.values()) {
            if (listener != null) {
                listener.onSingleActionStarted(actionRole);
            }
        }

        // Step 3: Clear active flag
        if (app.fota3.FotaManager.fotaActive) {
            app.fota3.FotaManager.fotaActive = false;
        }
    }

    /**
     * Every callback's control gets 100 unreduced, then fotaActive is cleared and STATUS_REBOOT is
     * reported.
     */
    public void notifyTransferCompleted() {
        this.logger.d("LorvevelFotaExListenerMgr", "TransferCompleted");
        for (AB155xFotaCallback listener : (Collection<AB155xFotaCallback>) listeners.values()) {
            if (listener != null) {
                FotaControlImpl fotaControl = listener.fotaControl;
                LorvevelLogger logger = fotaControl.logger;
                logger.d("AB155xFotaControl", "function = onTransferCompleted");
                FotaControlImpl.notifyProgress(fotaControl, 100);
                LorvevelSdkManager sdkManager = fotaControl.context;
                sdkManager.fotaActive = false;
                FotaStatus status = FotaStatus.STATUS_REBOOT;
                sdkManager.fotaStatus = status;
                FotaControlImpl.notifyStatus(fotaControl, status);
            }
        }
    }
}
