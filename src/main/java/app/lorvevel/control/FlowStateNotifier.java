package app.lorvevel.control;

import com.lorvevel.liblogger.LorvevelLogger;
import com.lorvevel.sdk.api.device.LorvevelDevice;
import com.lorvevel.sdk.api.message.LorvevelAncStatusMsg;
import com.lorvevel.sdk.api.message.LorvevelBaseMsg;
import com.lorvevel.sdk.api.message.LorvevelDeviceInfoMsg;
import com.lorvevel.sdk.api.message.LorvevelGestureMsg;
import com.lorvevel.sdk.api.message.LorvevelLinkDeviceStatus;
import com.lorvevel.sdk.api.utils.AudioChannel;
import com.lorvevel.sdk.api.utils.LorvevelMessageID;
import com.lorvevel.sdk.api.utils.LorvevelStatusCode;

import role.FotaRole;
import keymap.GestureStore;
import app.mmi.LinkEventListener;
import mmi.stage.DeviceNameStage;
import mmi.stage.MmiStage;
import mmi.stage.PartnerDeviceNameStage;
import mmilistener.AncNotifyListener;
import util.hex.ByteUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Turns link events into LorvevelBaseMsg results for the session's running flow or its global
 * listeners.
 */
public final class FlowStateNotifier implements LinkEventListener, AncNotifyListener {
    public final AB1562DeviceControl session;

    public FlowStateNotifier(AB1562DeviceControl session) {
        this.session = session;
    }

    @Override
    public final void notifyLinkDeviceStatus(byte previous, byte current, byte[] macAddr, byte[] deviceName) {
        LorvevelBaseMsg result;

        LorvevelLogger logger = session.logger6;
        String tag = session.tag;

        StringBuilder sb = new StringBuilder();
        sb.append("function = notifyLinkDeviceStatus: ");
        sb.append("oldStatus: ").append(ByteUtils.byteToHex(previous)).append("; ");
        sb.append("newStatus: ").append(ByteUtils.byteToHex(current));
        logger.d(tag, sb.toString());

        LorvevelLinkDeviceStatus deviceStatus = null;

        // Matches cached entries by address content. A match is updated in place with the new
        // statuses. If the event has no name, the message reuses the cached name.
        if (session.cachedGestures != null) {
            for (int i = 0; i < session.cachedGestures.size(); i++) {
                LorvevelLinkDeviceStatus existing = (LorvevelLinkDeviceStatus) session.cachedGestures.get(i);

                if (Arrays.equals(existing.getAddress(), macAddr)) {
                    if (deviceName == null) {
                        deviceStatus = new LorvevelLinkDeviceStatus(previous, current, macAddr, ((LorvevelLinkDeviceStatus) session.cachedGestures.get(i)).getName());
                    } else {
                        deviceStatus = new LorvevelLinkDeviceStatus(previous, current, macAddr, deviceName);
                        session.cachedGestures.set(i, new LorvevelLinkDeviceStatus(previous, current, macAddr, deviceName));
                    }

                    existing.setOldStatus(previous);
                    existing.setNewStatus(current);
                    break;
                }
            }
        }

        // For an unseen address, the message and the cache get separate objects, so later in-place
        // updates to the cache do not alter the sent message.
        if (deviceStatus == null) {
            deviceStatus = new LorvevelLinkDeviceStatus(previous, current, macAddr, deviceName);

            ArrayList cached = session.cachedGestures;
            if (cached != null) {
                cached.add(new LorvevelLinkDeviceStatus(previous, current, macAddr, deviceName));
            }
        }

        result = new LorvevelBaseMsg();
        result.setMessageId(LorvevelMessageID.LINK_DEVICE_STATUS);
        result.setMsgContent(deviceStatus);
        // With no running flow the result goes to the global listeners; otherwise it goes through
        // the running flow.
        if (session.session.runningFlow == null) {
            session.logger6.d(session.tag, "state = mRunningFlow is null");
            AB1562DeviceControl.updateGlobalResult(session, LorvevelStatusCode.STATUS_SUCCESS, result);
        } else {
            session.updateResult(LorvevelStatusCode.STATUS_SUCCESS, result);
        }

    }

    /**
     * The TWS read's answer: the control keeps whether the partner is there, as AB1568DeviceControl.notifyPartnerIsExisting does, and
     * it ends a running GET_TWS_CONNECT_STATUS with TWS_STATUS.
     */
    @Override
    public final void notifyPartnerIsExisting(boolean isPartnerExisting) {
        session.logger6.d(session.tag, "function = notifyPartnerIsExisting");
        session.partnerExisting = isPartnerExisting;
        FotaRequest flow = session.session.runningFlow;
        if (flow != null && flow.command == CommandId.GET_TWS_CONNECT_STATUS) {
            LorvevelBaseMsg result = new LorvevelBaseMsg();
            result.setMessageId(LorvevelMessageID.TWS_STATUS);
            result.setMsgContent(isPartnerExisting);
            session.updateResult(LorvevelStatusCode.STATUS_SUCCESS, result);
        }
    }

    /**
     * The agent's side, from the device-information read (MmiManager.initRole): the control keeps it and, while a flow runs, gives each
     * bud its channel, as AB1568DeviceControl.notifyAgentIsRight does.
     */
    @Override
    public final void notifyAgentIsRight(boolean agentIsRight) {
        session.agentRight = agentIsRight;
        if (session.session.runningFlow != null) {
            session.agentDevice.setChannel(agentIsRight ? AudioChannel.STEREO_RIGHT : AudioChannel.STEREO_LEFT);
            session.partnerDevice.setChannel(agentIsRight ? AudioChannel.STEREO_LEFT : AudioChannel.STEREO_RIGHT);
        }
    }

    /**
     * A bud's firmware version, from the device-information read (MmiManager.queryDeviceInfo), as AB1568DeviceControl.notifyFwVersion
     * keeps it.
     */
    @Override
    public final void notifyFwVersion(byte role, String version) {
        session.logger6.d(session.tag, "function = notifyFwVersion: role: " + role + "; version: " + version);
        if (role == FotaRole.AGENT.getId()) {
            session.agentDevice.setFirmwareVer(version);
        } else {
            session.partnerDevice.setFirmwareVer(version);
        }
    }

    /**
     * A bud's vendor and product ids, the device-information read's last answer per bud: it ends a running GET_DEVICE_INFO with the
     * agent alone when no partner exists, with both after the partner's, as AB1568DeviceControl.notifyFwInfo does.
     */
    @Override
    public final void notifyFwInfo(byte role, String vid, String pid) {
        session.logger6.d(session.tag, "function = notifyFwInfo: role: " + role);
        FotaRequest flow = session.session.runningFlow;
        if (flow == null || flow.command != CommandId.GET_DEVICE_INFO) {
            return;
        }
        LorvevelDevice device = role == FotaRole.AGENT.getId() ? session.agentDevice : session.partnerDevice;
        device.setDeviceVid(vid);
        device.setDevicePid(pid);
        device.setDeviceMid(pid);
        if (role == FotaRole.AGENT.getId() && session.partnerExisting) {
            return;
        }
        LinkedList<LorvevelDevice> devices = new LinkedList<>();
        devices.add(session.agentDevice);
        if (role != FotaRole.AGENT.getId()) {
            devices.add(session.partnerDevice);
        }
        session.updateResult(LorvevelStatusCode.STATUS_SUCCESS, new LorvevelDeviceInfoMsg(devices));
    }

    @Override
    public final void notifyPairingModeState(byte state) {
        LorvevelBaseMsg result;

        session.logger6.d(session.tag, new StringBuilder("function = notifyPairingModeState: state: ").append(state).toString());
        // Stored before the message is built, so the message carries the stored value.
        session.pairingModeState = state;
        result = new LorvevelBaseMsg();
        result.setMessageId(LorvevelMessageID.PAIRING_MODE_STATE);
        result.setMsgContent(session.pairingModeState);
        if (session.session.runningFlow == null) {
            session.logger6.d(session.tag, "state = mRunningFlow is null");
            AB1562DeviceControl.updateGlobalResult(session, LorvevelStatusCode.STATUS_SUCCESS, result);
        } else {
            session.updateResult(LorvevelStatusCode.STATUS_SUCCESS, result);
        }
    }

    @Override
    public final void notifyReloadNv(byte role, boolean isSuccess) {
        session.logger6.d(session.tag, "function = notifyReloadNv");

        FotaRequest flow = session.session.runningFlow;

        // The event is ignored unless a set or reset gesture flow is running.
        if (flow == null) {
            session.logger6.d(session.tag, "state = mRunningFlow is null");
        } else if (flow.command == CommandId.SET_GESTURE_STATUS || flow.command == CommandId.RESET_GESTURE_STATUS) {
            session.logger6.d(session.tag, new StringBuilder("notifyReloadNv: SetGestureInfo status= ")
                    .append(isSuccess)
                    .append(", role= ").append(role).toString());

            // An agent report counts only when no partner exists. A partner report always counts.
            // Other roles are ignored.
            boolean legacyProcessRole = false;
            if (role == FotaRole.AGENT.getId()) {
                legacyProcessRole = !session.partnerExisting;
            } else {
                legacyProcessRole = (role == FotaRole.PARTNER.getId());
            }

            // only process result of above roles
            if (legacyProcessRole) {
                // A failure fails the running flow and returns before the pending gestures are
                // committed.
                if (!isSuccess) {
                    String exceptionMessage = "SetGestureInfo has wrong status =" + isSuccess;
                    session.logger6.e(session.tag, "notifySetGestureInfo: " + exceptionMessage);
                    session.failFlow(session.session.runningFlow, exceptionMessage);
                    return;
                }

                // Pending gestures become current only after a successful reload, and before the
                // result message is built from them.
                GestureStore.currentGestures = GestureStore.pendingGestures;

                // ONLY UPDATE RESULT
                LorvevelGestureMsg msg = new LorvevelGestureMsg(AB1562DeviceControl.toGestureSettings(session, GestureStore.pendingGestures));
                session.updateResult(LorvevelStatusCode.STATUS_SUCCESS, msg);
            }
        }
    }

    /**
     * The key map read's answer, GET_GESTURE_STATUS' last, as AB1568DeviceControl.notifyGetKeyMap ends it: the agent's only when no
     * partner exists, the partner's always; a read of all gestures (255) gets the list read into GestureStore.pendingGestures.
     */
    @Override
    public final void notifyGetKeyMap(byte role) {
        FotaRequest flow = session.session.runningFlow;
        if (flow != null && flow.command == CommandId.GET_GESTURE_STATUS && (int) flow.params.get("GESTURE") == 255
                && (role == FotaRole.AGENT.getId() ? !session.partnerExisting : role == FotaRole.PARTNER.getId())) {
            session.updateResult(LorvevelStatusCode.STATUS_SUCCESS, new LorvevelGestureMsg(AB1562DeviceControl.toGestureSettings(session, GestureStore.pendingGestures)));
        }
    }

    /**
     * The ANC status read's answer, GET_ANC_SETTINGS' first: the running filter and the ANC gain (hundredths of a dB).
     */
    @Override
    public final void notifyAncStatus(byte status, short gain) {
        FotaRequest flow = session.session.runningFlow;
        if (flow != null && flow.command == CommandId.GET_ANC_SETTINGS) {
            session.ancSettings.setAncPassthruFilter(status);
            session.ancSettings.setAncGain(gain / 100.0);
        }
    }

    /**
     * The pass-through gain read's answer, GET_ANC_SETTINGS' last: it ends the flow with the settings read, the UI filter of the
     * running filter (getAncFilterOrdinal) and that filter's gain.
     */
    @Override
    public final void notifyGetPassThruGain(short gain) {
        FotaRequest flow = session.session.runningFlow;
        if (flow != null && flow.command == CommandId.GET_ANC_SETTINGS) {
            session.ancSettings.setPassthruGain(gain / 100.0);
            int filter = AB1562DeviceControl.getAncFilterOrdinal(session);
            session.ancSettings.setFilter(filter);
            session.ancSettings.setGain(session.ancSettings.queryGain(filter));
            session.updateResult(LorvevelStatusCode.STATUS_SUCCESS, ancStatus());
        }
    }

    /**
     * A bud's name as its name stage wrote it, kept for the device information as AB1568DeviceControl.notifyDeviceName keeps it.
     */
    @Override
    public final void notifyDeviceName(byte role, boolean isDefaultName, String deviceName) {
        if (session.session.runningFlow == null || deviceName.length() == 0 && !isDefaultName) {
            return;
        }
        (role == FotaRole.AGENT.getId() ? session.agentDevice : session.partnerDevice).setDeviceName(deviceName);
    }

    /**
     * A SET_ANC_SETTINGS ends with the last answer it waits for: the power state's when it turns noise control off, else the NV
     * write of the agent's settings. A SET_DEVICE_NAME ends at its last name stage (the partner's where the partner is there), as
     * AB1568DeviceControl.OnRespSuccess ends it.
     */
    @Override
    public final void OnRespSuccess(String stageName) {
        FotaRequest flow = session.session.runningFlow;
        MmiStage stage = (MmiStage) session.mmiManager.currentStage;
        if (flow != null && flow.command == CommandId.SET_ANC_SETTINGS && stage != null
                && stage.expectedCommand == (session.ancSettings.getAncPassthruFilter() == 0 ? 3590 : 2561)) {
            session.updateResult(LorvevelStatusCode.STATUS_SUCCESS, ancStatus());
        } else if (flow != null && flow.command == CommandId.SET_DEVICE_NAME
                && stageName.equals((session.partnerExisting ? PartnerDeviceNameStage.class : DeviceNameStage.class).getSimpleName())) {
            LorvevelBaseMsg result = new LorvevelBaseMsg();
            result.setMessageId(LorvevelMessageID.DEVICE_NAME);
            result.setMsgContent(flow.params.get("DEVICE_NAME"));
            session.updateResult(LorvevelStatusCode.STATUS_SUCCESS, result);
        }
    }

    /**
     * A stopped stage (a name the bud refused, none answered in time, or one the control refused before it queued it) ends a running
     * SET_DEVICE_NAME failed, as CommandType2.onStopped ends a flow.
     */
    @Override
    public final void onStopped(String stageName) {
        FotaRequest flow = session.session.runningFlow;
        if (flow != null && flow.command == CommandId.SET_DEVICE_NAME) {
            session.failFlow(flow, stageName);
        }
    }

    /** The ANC settings as the ANC flows answer them: a list holding the control's settings. */
    private LorvevelBaseMsg ancStatus() {
        return new LorvevelAncStatusMsg(new LinkedList<>(List.of(session.ancSettings)));
    }
}
