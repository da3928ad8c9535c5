/*
 * Fans events out to every listener held as a value in the listeners map. Each method casts the
 * values to the one type it calls, so a registered value of another type makes that method throw
 * ClassCastException; only notifyUpdateDeviceStatus checks the type first. The first five methods
 * hold this object's monitor while iterating, and the rest do not. In the NV key, DSP and
 * reload-flag results, a status of 0 means success and any other value means failure.
 */
package app.lorvevel.mmi;

import app.lorvevel.control.LorvevelDeviceControlImpl;
import app.lorvevel.control.PeqResultHandler;
import app.lorvevel.eq.EqUiData;
import model.EqUiExtData;
import role.FotaRole;
import peq.PeqCommand;
import app.core2.CommonHelpers;

import com.lorvevel.liblogger.LorvevelLogger;
import com.lorvevel.sdk.api.message.LorvevelBaseMsg;
import com.lorvevel.sdk.api.message.LorvevelNvkeyInfo;
import com.lorvevel.sdk.api.utils.LorvevelMessageID;
import com.lorvevel.sdk.api.utils.LorvevelStatusCode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class MmiListenerMgr {
    /**
     * Used only by notifyStopped; the other notifiers log through each control's own logger.
     */
    public LorvevelLogger logger;
    /**
     * Keys are never read here; only the values are treated as listeners, and they are visited in
     * the map's own iteration order.
     */
    public ConcurrentHashMap listeners;

    public void notifyStart(PeqCommand task) {
        // Holding this object's monitor keeps the five synchronized notifiers from interleaving
        // with one another, but not with the unsynchronized ones below.
        synchronized(this) {
            for (Map.Entry entry : (Set<Map.Entry>) this.listeners.entrySet()) {
                ((PeqResultHandler)entry.getValue()).onActionCompleted(task);
            }
        }
    }

    public void notifyEnd(PeqCommand task) {
        synchronized(this) {
            for (Map.Entry entry : (Set<Map.Entry>) this.listeners.entrySet()) {
                ((PeqResultHandler)entry.getValue()).onActionError(task);
            }
        }
    }

    public void notifyDataA(EqUiData data) {
        synchronized(this) {
            for (Map.Entry entry : (Set<Map.Entry>) this.listeners.entrySet()) {
                ((PeqResultHandler)entry.getValue()).onLoadPeqUiData(data);
            }
        }
    }

    public void notifyDataB(EqUiExtData data) {
        synchronized(this) {
            for (Map.Entry entry : (Set<Map.Entry>) this.listeners.entrySet()) {
                ((PeqResultHandler)entry.getValue()).onLoadPeqUiExtData(data);
            }
        }
    }

    /**
     * Each handler receives the message through onResponseTimeout.
     */
    public void notifyMessage(String message) {
        synchronized(this) {
            for (Map.Entry entry : (Set<Map.Entry>) this.listeners.entrySet()) {
                if (entry != null) {
                    ((PeqResultHandler)entry.getValue()).onResponseTimeout(message);
                }
            }
        }
    }

    /**
     * MmiHostDataListener calls this with the stage name after a stage's response has succeeded.
     */
    public void notifyRespSuccess(String message) {
        for (BatteryListener entry : (Collection<BatteryListener>) listeners.values()) {
            if (entry != null) {
                ((LorvevelDeviceControlImpl)entry).OnRespSuccess(message);
            }
        }
    }

    /**
     * The role is reduced to its byte id before it is handed on with the version and build-time
     * strings.
     */
    public void notifyFlowResponse(FotaRole role, String version, String buildTime) {
        for (BatteryListener entry : (Collection<BatteryListener>) listeners.values()) {
            if (entry != null) {
                byte roleValue = role.getId();
                ((LorvevelDeviceControlImpl)entry).notifyFwInfo(roleValue, version, buildTime);
            }
        }
    }
    /**
     * Results reach only controls with a running flow; any other control logs and is skipped.
     */
    public void notifyNvkeyResponse(byte role, byte status, short nvkeyId, byte[] data) {
        for (BatteryListener entry : (Collection<BatteryListener>) listeners.values()) {
            if (entry != null) {
                LorvevelDeviceControlImpl listener = (LorvevelDeviceControlImpl) entry;
                if (listener.flowManager.runningFlow == null) {
                    listener.logger2.d(listener.tag, "state = mRunningFlow is null");
                } else {
                    LorvevelBaseMsg msg = new LorvevelBaseMsg();
                    msg.setMessageId(LorvevelMessageID.NVKEY_RESP_NVID);
                    boolean partRole = false;
                    // partRole is true when the reporting role and the control's agentIsRight flag
                    // disagree. A role equal to the agent id with agentIsRight false gives true !=
                    // false, so true; the same role with agentIsRight true gives false.
                    if ((role == FotaRole.AGENT.getId()) != listener.agentIsRight) {
                        partRole = true;
                    }
                    LorvevelNvkeyInfo nvkeyInfo = new LorvevelNvkeyInfo(partRole, nvkeyId, data);
                    msg.setMsgContent(nvkeyInfo);
                    // Status 0 maps to success, and any other value, such as 1 or -1, maps to
                    // failure.
                    LorvevelStatusCode response = status == 0 ? LorvevelStatusCode.STATUS_SUCCESS : LorvevelStatusCode.STATUS_FAIL;
                    listener.sendResult(response, msg);
                }
            }
        }
    }
    /**
     * Uses the same running-flow gate and role rule as notifyNvkeyResponse, but the message
     * carries only the partRole boolean under the DSP resume id.
     */
    public void notifyDspResume(byte role, byte status) {
        for (BatteryListener entry : (Collection<BatteryListener>) listeners.values()) {
            if (entry != null) {
                LorvevelDeviceControlImpl listener = (LorvevelDeviceControlImpl) entry;
                if (listener.flowManager.runningFlow == null) {
                    listener.logger2.d(listener.tag, "state = mRunningFlow is null");
                } else {
                    LorvevelBaseMsg msg = new LorvevelBaseMsg();
                    msg.setMessageId(LorvevelMessageID.DSP_RESUME);
                    boolean partRole = false;
                    if ((role == FotaRole.AGENT.getId()) != listener.agentIsRight) {
                        partRole = true;
                    }
                    msg.setMsgContent(partRole);
                    LorvevelStatusCode response = status == 0 ? LorvevelStatusCode.STATUS_SUCCESS : LorvevelStatusCode.STATUS_FAIL;
                    listener.sendResult(response, msg);
                }
            }
        }
    }
    /**
     * Mirror of notifyDspResume under the DSP suspend message id.
     */
    public void notifyDspSuspend(byte role, byte status) {
        for (BatteryListener entry : (Collection<BatteryListener>) listeners.values()) {
            if (entry != null) {
                LorvevelDeviceControlImpl listener = (LorvevelDeviceControlImpl) entry;
                if (listener.flowManager.runningFlow == null) {
                    listener.logger2.d(listener.tag, "state = mRunningFlow is null");
                } else {
                    LorvevelBaseMsg msg = new LorvevelBaseMsg();
                    msg.setMessageId(LorvevelMessageID.DSP_SUSPEND);
                    boolean partRole = false;
                    if ((role == FotaRole.AGENT.getId()) != listener.agentIsRight) {
                        partRole = true;
                    }
                    msg.setMsgContent(partRole);
                    LorvevelStatusCode response = status == 0 ? LorvevelStatusCode.STATUS_SUCCESS : LorvevelStatusCode.STATUS_FAIL;
                    listener.sendResult(response, msg);
                }
            }
        }
    }
    /**
     * Only the status byte is forwarded to each control's gesture-info callback.
     */
    public void notifyStatus(byte status, ArrayList profiles) {
        for (BatteryListener entry : (Collection<BatteryListener>) listeners.values()) {
            if (entry != null) {
                ((LorvevelDeviceControlImpl)entry).notifyGetGestureInfo(status);
            }
        }
    }

    /**
     * Every control gets onSetKeyMapNotified whatever the status is.
     */
    public void notifyStep(byte code, byte status) {
        for (BatteryListener entry : (Collection<BatteryListener>) listeners.values()) {
            if (entry != null) {
                if (status == 0) {
                    ((LorvevelDeviceControlImpl)entry).onSetKeyMapNotified();
                } else {
                    ((LorvevelDeviceControlImpl)entry).onSetKeyMapNotified();
                }
            }
        }
    }
    /**
     * Status 0 becomes a reload result of true, and any other status, such as 2, becomes false;
     * the role is passed through unchanged.
     */
    public void notifySetFlag(byte role, byte status) {
        for (BatteryListener entry : (Collection<BatteryListener>) listeners.values()) {
            if (entry != null) {
                if (status == 0) {
                    ((LorvevelDeviceControlImpl)entry).notifyReloadNv(role, true);
                } else {
                    ((LorvevelDeviceControlImpl)entry).notifyReloadNv(role, false);
                }
            }
        }
    }
    /**
     * Called when retries run out on an MMI flow that was not started, so controls see a timeout
     * rather than a stop.
     */
    public void notifyResponseTimeout() {
        for (BatteryListener entry : (Collection<BatteryListener>) listeners.values()) {
            if (entry != null) {
                ((LorvevelDeviceControlImpl)entry).onResponseTimeout();
            }
        }
    }

    /**
     * Receives the stage name when a started flow is abandoned, both from a failed response and
     * from an exhausted response timeout.
     */
    public void notifyStopped(String stage) {
        this.logger.d("LorvevelMmiListenerMgr", CommonHelpers.concatTwoStrings("onStopped: ", stage));
        for (BatteryListener entry : (Collection<BatteryListener>) listeners.values()) {
            if (entry != null) {
                ((LorvevelDeviceControlImpl)entry).onStopped(stage);
            }
        }
    }

    /** Hands a decoded device-status notify (module id, status) to every registered control. */
    public void notifyUpdateDeviceStatus(int moduleId, int status) {
        // Values of neither type are skipped. A control gets the status cut to a byte, so 300
        // arrives as 44, while a DeviceEventListener gets the full int.
        for (Object entry : listeners.values()) {
            if (entry instanceof LorvevelDeviceControlImpl) {
                ((LorvevelDeviceControlImpl) entry).notifyUpdateDeviceStatus(moduleId, (byte) status);
            } else if (entry instanceof notify.DeviceEventListener) {
                ((notify.DeviceEventListener) entry).notifyUpdateDeviceStatus(moduleId, status);
            }
        }
    }
}
