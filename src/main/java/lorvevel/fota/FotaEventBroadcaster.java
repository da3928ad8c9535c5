/*
 * Fans FOTA and MMI events out to the values of one ConcurrentHashMap, casting them to the handler
 * type each method expects. FotaFailureHandler values act on their DeviceSettingsControl, and
 * MmiCallback values get direct callbacks. FotaInfoReceiver values forward errors into a
 * FotaManager's FotaListenerNotifier. The progress and transfer-completion paths derive a combined
 * percentage for dual or two-sided updates. Completion and reboot write fotaActive and fotaStatus
 * on the shared LorvevelSdkManager before notifyStatus runs. Iteration uses ConcurrentHashMap's
 * weakly consistent view, so a listener added during a broadcast may or may not be reached.
 */
package lorvevel.fota;

import com.lorvevel.liblogger.LorvevelLogger;
import com.lorvevel.sdk.api.ota.FotaSettings;
import com.lorvevel.sdk.api.utils.FotaStatus;
import fota.FotaCommandType;
import fota.FotaResult;
import app.lorvevel.control.AB155xFotaCallback;
import app.lorvevel.control.LorvevelSdkManager;
import app.lorvevel.control.DeviceSettingsControl;
import app.lorvevel.control.FotaFailureHandler;
import app.lorvevel.control.FotaInfoReceiver;
import app.core2.CommonHelpers;
import mmi.host.MmiCallback;
import role.FotaRole;
import util.hex.HexUtils2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Notifies all registered FOTA and MMI event consumers held in one listener map.
 * Each notify* iterates the map, skips null entries and dispatches to the
 * listener type that the method expects.
 */
public final class FotaEventBroadcaster {

    /**
     * Logs the broadcaster's own messages; per-listener messages go through each control's logger
     * instead.
     */
    public LorvevelLogger logger;
    /**
     * Raw map whose values must match the type each notify method casts to; a value of another
     * type makes that method's loop throw ClassCastException.
     */
    public ConcurrentHashMap listeners;

    /**
     * Every registered control gets swapped set to isRightSide, overwriting any earlier value.
     */
    public void notifyAgentChannelReceived(boolean isRightSide) {
        for (FotaFailureHandler listener : (Collection<FotaFailureHandler>) listeners.values()) {
            if (listener != null) {
                DeviceSettingsControl ctrl = listener.controller;
                ctrl.logger.d("AB1562FotaControl",
                        "function = onAgentChannelReceived: isRightSide: " + isRightSide);
                ctrl.swapped = isRightSide;
            }
        }
    }

    /**
     * String.valueOf gives the error's toString as the description, so the log line carries the
     * enum's name.
     */
    public void notifyError2(FotaCommandType fotaStage, FotaResult errorCode) {
        notifyAppListenerError(fotaStage, errorCode, String.valueOf(errorCode));
    }

    /**
     * Only receivers whose kind is not 0 are served. Each one forwards the stage and error
     * ordinals through its target FotaManager's listenerNotifier to every AB155xFotaCallback in
     * that notifier's map, so one receiver can reach several callbacks.
     */
    public void notifyAppListenerError(FotaCommandType fotaStage, FotaResult errorCode, String description) {
        // Step 1: Log
        logger.d("LorvevelFotaListenerMgr",
                CommonHelpers.concatTwoStrings("notifyAppListenerError: ", description));

        // Step 2: Notify listeners
        for (FotaInfoReceiver listener : (Collection<FotaInfoReceiver>) listeners.values()) {
            if (listener != null) {
                // Ordinals rather than enums are passed on, so reordering the FotaCommandType or
                // FotaResult constants changes the numbers that callbacks receive.
                int stageOrd = fotaStage.ordinal();
                int errorOrd = errorCode.ordinal();
                switch (listener.kind) {
                    case 0:
                        // This variant ignores errors
                        continue;
                    default:
                        {
                            // target must be a FotaManager; the cast throws for anything else.
                            FotaListenerNotifier notifier = ((FotaManager) listener.target).listenerNotifier;
                            String message = "notifyError(), stageEnum= " + stageOrd + ", errorEnum= " + errorOrd;
                            notifier.logger.d("LorvevelFotaExListenerMgr", message);
                            for (AB155xFotaCallback callback : (Collection<AB155xFotaCallback>) notifier.listeners.values()) {
                                if (callback != null) {
                                    callback.onFotaFailed(stageOrd, errorOrd);
                                }
                            }
                            // continue leaves both the switch and the inner loop and moves to the
                            // next receiver.
                            continue;
                        }
                }
            }
        }
    }

    /**
     * Each control is marked as successfully finished through its LorvevelSdkManager and then told
     * the new status.
     */
    public void notifyDeviceRebooted() {
        // Step 1: Log
        logger.d("LorvevelFotaExListenerMgr", "notifyAppListenerRebooted");

        // Step 2: Notify listeners
        for (FotaFailureHandler listener : (Collection<FotaFailureHandler>) listeners.values()) {
            if (listener != null) {
                DeviceSettingsControl ctrl = listener.controller;
                LorvevelLogger logger = ctrl.logger;
                logger.d("AB1562FotaControl", "function = onDeviceRebooted");
                // Set fotaActive = false, fotaStatus = FotaStatus.STATUS_SUCCEED
                LorvevelSdkManager sdkManager = ctrl.sdk;
                sdkManager.fotaActive = false;
                FotaStatus status = FotaStatus.STATUS_SUCCEED;
                sdkManager.fotaStatus = status;
                // notifyStatus runs after both fields are written, so anything it reads from the
                // SDK manager already shows the finished state.
                DeviceSettingsControl.notifyStatus(ctrl, status);
            }
        }
    }

    public void notifyAppListenerMessage(String message) {
        logger.d("LorvevelFotaListenerMgr", message);
        for (FotaInfoReceiver listener : (Collection<FotaInfoReceiver>) listeners.values()) {}
    }

    public void notifyMmiStatus(byte keyword, boolean enabled, String message) {
        for (MmiCallback listener : (Collection<MmiCallback>) listeners.values()) {
            if (listener != null) {
                listener.onDetailReported(keyword, enabled, message);
            }
        }
    }

    /**
     * The stage sent to every handler is always FotaCommandType.Unknown's ordinal, paired with the
     * error's ordinal.
     */
    public void notifyFotaError(FotaResult errorCode) {
        // Build error message, log, and notify
        String message = "notifyError: ".concat(String.valueOf(errorCode));
        logger.d("LorvevelFotaExListenerMgr", message);
        for (FotaFailureHandler listener : (Collection<FotaFailureHandler>) listeners.values()) {
            if (listener != null) {
                FotaFailureHandler ctrl = listener;
                ctrl.reportFailure(
                        FotaCommandType.Unknown.ordinal(),
                        errorCode.ordinal());
            }
        }
    }

    public void notifyMmiList(byte status, ArrayList codes) {
        for (MmiCallback listener : (Collection<MmiCallback>) listeners.values()) {
            if (listener != null) {
                listener.onCodeReceived(status);
            }
        }
    }

    public void notifyMmiPair(byte type, byte status) {
        for (MmiCallback listener : (Collection<MmiCallback>) listeners.values()) {
            if (listener != null) {
                listener.onPairResult(type, status);
            }
        }
    }

    /**
     * The byte is logged as hex through HexUtils2 but passed to onStatusByte unchanged.
     */
    public void notifyIrOnOff(byte enabled) {
        String enabledStr = HexUtils2.byteToHex(enabled);
        logger.d("LorvevelMmiListenerMgr",
                "notifyIrOnOff: " + enabledStr);
        for (MmiCallback listener : (Collection<MmiCallback>) listeners.values()) {
            if (listener != null) {
                listener.onStatusByte(enabled);
            }
        }
    }

    /**
     * Maps a per-role percentage onto each control's overall progress, stores it and reports it.
     * Updates of 0 or 100, and updates on controls without settings, only write the skip log line.
     */
    public void notifyProgressChanged(int percent, FotaRole role) {
        for (FotaFailureHandler listener : (Collection<FotaFailureHandler>) listeners.values()) {
            if (listener != null) {
                // roleId is the role's ordinal; the branches below compare it with
                // FotaRole.PARTNER.getId().
                int roleId = role.ordinal();
                DeviceSettingsControl ctrl = listener.controller;
                ctrl.logger.d("AB1562FotaControl",
                        "function = onProgressChanged: role: " + roleId + "; progress: " + percent);
                // Start, end and updates without settings are skipped
                if (percent != 0 && percent != 100) {
                    FotaSettings settings = ctrl.settings;
                    if (settings != null) {
                        // Background FOTA at 50% is skipped
                        if (settings.isBackgroundFOTA() && percent == 50) {
                            continue;
                        }
                        // A control that is not two-sided reports the raw value, so 40 stays 40.
                        if (!ctrl.twoSided) {
                            ctrl.progress = percent;
                            DeviceSettingsControl.notifyProgress(ctrl, percent);
                            continue;
                        }
                        if (ctrl.dual) {
                            // The partner role fills 75 to 100 and any other role fills 50 to 75.
                            // For example, 80 gives (80-50)/2+75 = 90 for the partner and
                            // (80-50)/2+50 = 65 for the other role, while 50 gives 75 and 50.
                            if (ctrl.partner) {
                                if (roleId == FotaRole.PARTNER.getId()) {
                                    if (percent == 50) {
                                        ctrl.progress = 75;
                                    } else {
                                        ctrl.progress = (percent - 50) / 2 + 75;
                                    }
                                } else if (percent == 50) {
                                    ctrl.progress = percent;
                                } else {
                                    ctrl.progress = (percent - 50) / 2 + 50;
                                }
                            } else if (ctrl.progress != 50) {
                                ctrl.progress = percent / 2;
                                if (roleId == FotaRole.PARTNER.getId()) {
                                    ctrl.progress += 25;
                                }
                            }
                        } else {
                            // Not dual: each role takes half of the range, so 60 becomes 30 for
                            // other roles or 80 for the partner.
                            ctrl.progress = percent / 2;
                            if (roleId == FotaRole.PARTNER.getId()) {
                                ctrl.progress += 50;
                            }
                        }
                        // The stored progress is reported rather than percent, so the value kept
                        // here is also the base that the next update's branch checks.
                        DeviceSettingsControl.notifyProgress(ctrl, ctrl.progress);
                        continue;
                    }
                }
                // Reached for 0, 100 and missing settings; the background 50% case continues
                // earlier and skips this log.
                ctrl.logger.d("AB1562FotaControl", "state = skip this progress update!");
            }
        }
    }

    public void notifyMmiFlag(byte type, byte flag) {
        for (MmiCallback listener : (Collection<MmiCallback>) listeners.values()) {
            if (listener != null) {
                // when(flag) { 0 -> onEnableChanged(type, true) } else -> onEnableChanged(type, false)
                switch (flag) {
                    case 0:
                        listener.onEnableChanged(type, true);
                        break;
                    default:
                        listener.onEnableChanged(type, false);
                        break;
                }
            }
        }
    }

    public void notifyMmiCommand(byte type, byte command) {
        for (MmiCallback listener : (Collection<MmiCallback>) listeners.values()) {
            if (listener != null) {
                // Both branches dispatch onFinished()
                switch (command) {
                    case 0:
                        listener.onFinished();
                        break;
                    default:
                        listener.onFinished();
                        break;
                }
            }
        }
    }

    public void notifyMmiEvent(byte eventType, byte errorCode) {
        for (MmiCallback listener : (Collection<MmiCallback>) listeners.values()) {
            if (listener != null) {
                // Both branches dispatch onAbort()
                switch (errorCode) {
                    case 0:
                        listener.onAbort();
                        break;
                    default:
                        listener.onAbort();
                        break;
                }
            }
        }
    }

    public void notifyMmiAction(byte eventType, byte errorCode) {
        for (MmiCallback listener : (Collection<MmiCallback>) listeners.values()) {
            if (listener != null) {
                // Both branches dispatch onCleared()
                switch (errorCode) {
                    case 0:
                        listener.onCleared();
                        break;
                    default:
                        listener.onCleared();
                        break;
                }
            }
        }
    }

    public void notifyMmiDetail(String keyword, int type, byte errorCode) {
        for (FotaInfoReceiver listener : (Collection<FotaInfoReceiver>) listeners.values()) {}
    }

    /**
     * For each control that has settings and an active FOTA, reports a final percentage and then
     * either ends the update or hands the control to ApplyFirmwareTask.
     */
    public void notifyTransferCompleted() {
        logger.d("LorvevelFotaExListenerMgr", "TransferCompleted");
        for (FotaFailureHandler listener : (Collection<FotaFailureHandler>) listeners.values()) {
            if (listener != null) {
                DeviceSettingsControl ctrl = listener.controller;
                LorvevelLogger logger = ctrl.logger;
                logger.d("AB1562FotaControl", "function = onTransferCompleted");
                FotaSettings settings = ctrl.settings;
                // Controls without settings, or whose SDK manager is not active, are passed over
                // after only the log line.
                if (settings == null) {
                    continue;
                }
                LorvevelSdkManager sdkManager = ctrl.sdk;
                if (!sdkManager.fotaActive) {
                    continue;
                }
                // Report final progress
                if (ctrl.dual) {
                    if (!ctrl.twoSided) {
                        if (ctrl.fotaInfo.getAgentFwVersion().equals("02 22")) {
                            DeviceSettingsControl.notifyProgress(ctrl, 100);
                        } else {
                            DeviceSettingsControl.notifyProgress(ctrl, 50);
                        }
                    } else if (ctrl.leftVersion.equals("03 22") && ctrl.rightVersion.equals("03 22")) {
                        DeviceSettingsControl.notifyProgress(ctrl, 100);
                    } else {
                        DeviceSettingsControl.notifyProgress(ctrl, 50);
                    }
                } else {
                    DeviceSettingsControl.notifyProgress(ctrl, 100);
                }
                // If dual and not reboot-requested and not background, continue on a new thread
                if (!ctrl.dual || ctrl.rebootRequested || ctrl.settings.isBackgroundFOTA()) {
                    sdkManager.fotaActive = false;
                    FotaStatus status = FotaStatus.STATUS_REBOOT;
                    sdkManager.fotaStatus = status;
                    DeviceSettingsControl.notifyStatus(ctrl, status);
                } else {
                    // Each qualifying control starts its own thread, so several controls in the
                    // map lead to several concurrent tasks.
                    Thread thread = new Thread(
                            new ApplyFirmwareTask(listener));
                    thread.start();
                }
            }
        }
    }

    public void notifyStageChanged(int percentComplete, int currentStage) {
        for (MmiCallback listener : (Collection<MmiCallback>) listeners.values()) {
            if (listener != null) {
                listener.onProgress(percentComplete, currentStage);
            }
        }
    }

    public void notifyStopped(String reason) {
        // Step 1: Log
        logger.d("LorvevelMmiListenerMgr",
                CommonHelpers.concatTwoStrings("onStopped: ", reason));

        // Step 2: Notify callbacks
        for (MmiCallback listener : (Collection<MmiCallback>) listeners.values()) {
            if (listener != null) {
                listener.onStopped(reason);
            }
        }
    }
}
