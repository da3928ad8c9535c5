/*
 * Implements the AB158x device-control API in two ways. Requests the AB1568 generation also
 * supports are forwarded to the owned base control. This generation's own requests are packed into
 * a parameter map and queued on the SDK manager as flows that carry a handler. When a flow comes
 * to handleRequest, its handler runs, or the request goes to the base if it has none. Replies
 * return through completeFlow, failWithMessage or sendResult, which pass them to the flow's
 * handler or, lacking one, to the manager's running flow before the queue advances. Both controls
 * share the base's MMI and environment managers, and the base's listener callbacks are relayed to
 * this control's listeners.
 */
package app.lorvevel.control;

import com.lorvevel.liblogger.LorvevelLogger;
import com.lorvevel.sdk.api.control.LorvevelDeviceControl;
import com.lorvevel.sdk.api.control.LorvevelDeviceListener;
import com.lorvevel.sdk.api.device.LorvevelDevice;
import com.lorvevel.sdk.api.message.*;
import com.lorvevel.sdk.api.utils.LorvevelMessageID;
import com.lorvevel.sdk.api.utils.LorvevelStatusCode;

import environment.EnvironmentDetectionManager;
import app.lorvevel.mmi.BatteryListener;
import app.lorvevel.mmi.MmiListenerMgr;
import app.lorvevel.mmi.MmiManager;
import gesture.GestureInfo;
import role.FotaRole;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Device control of the AB158x chip family (also AB157x, AB159x and the V3/dual variants; see
 * LorvevelSdkManager.getDeviceControl). The command set it shares with the AB1568 generation runs
 * in an AB1568DeviceControl it owns (base); the requests only this generation has (conversation
 * denoising, group chat, LE audio broadcast, DL hearing compensation, sound events, dynamic L/R)
 * are queued as flows whose SessionFlowHandler / LorvevelFlowHandler builds the commands and sends
 * them through this control's own MMI manager (commandSenderC); their replies complete the flow
 * through completeFlow / failWithMessage. Results of both kinds reach this control's global
 * listeners.
 */
public final class LorvevelDeviceControlImpl extends SdkBaseControl implements LorvevelDeviceControl, BatteryListener {
    /**
     * Log tag, and also the key this control registers under in the MMI listener manager's
     * listeners.
     */
    public final String tag = "AB158xDeviceControl";
    /**
     * Writes this control's trace lines and the exceptions caught while delivering results.
     */
    public final LorvevelLogger logger2 = LorvevelLogger.getInstance();
    /**
     * Holds the flow queue: addFlow receives the requests queued here, runningFlow and flowLock
     * are read when a result is delivered, and runNextFlow advances the queue afterwards.
     */
    public final LorvevelSdkManager flowManager;
    /**
     * Supplies the agent device and the linker whose context every CommandBuilder2 built here
     * receives.
     */
    public final LorvevelConnector deviceSession;
    /**
     * The connector's device, kept under the agent's name.
     */
    public final LorvevelDevice agentDevice;
    /** Serves the requests the AB1568 generation also has. */
    public final AB1568DeviceControl base;
    /**
     * Taken from the base rather than built anew, so both controls reach the device through the
     * same MMI managers.
     */
    public final MmiManager mmiPrimary;
    public final MmiManager mmiSecondary;
    /**
     * The base's environment detector under this control's field name; the adaptive-EQ requests
     * below still go through base.
     */
    public final EnvironmentDetectionManager adaptiveEqManager;
    /** Sends this generation's commands (CommandBuilder2); its listener manager reports to this control. */
    public final MmiManager commandSenderC;

    /** True when the agent is the right earbud; set from the base control's TWS pushes. */
    public volatile boolean agentIsRight = false;
    /** Gesture settings read from the device (filled by the gesture replies). */
    public final List<GestureInfo> deviceList = new ArrayList<>();
    /** Gesture settings of the running set request. */
    public List gestureList = new ArrayList();
    /** The last index count the device reported (e.g. of the BIS sources). */
    public int prevIndex = 0;
    /**
     * The group-chat volume setting kept by this control.
     */
    public LorvevelGroupChatVolumeSetting groupChatVolume;

    /**
     * The base is built first because the manager fields below are copied from it, and the
     * listener registration needs commandSenderC to be set.
     */
    public LorvevelDeviceControlImpl(LorvevelSdkManager flowManager, LorvevelConnector deviceSession) {
        this.flowManager = flowManager;
        this.deviceSession = deviceSession;
        this.agentDevice = deviceSession.device;
        // Shares this control's SDK manager and connector.
        this.base = new AB1568DeviceControl(flowManager, deviceSession);
        this.mmiPrimary = base.mmiPrimary;
        this.mmiSecondary = base.mmiSecondary;
        this.adaptiveEqManager = base.environmentDetector;
        // The base's primary MMI manager is the one on this device's host ("LorvevelMmiMgr"); a
        // second manager would take over its host listeners. This control hears it too.
        this.commandSenderC = base.mmiPrimary;
        ((MmiListenerMgr) commandSenderC.listenerMgr).listeners.put(tag, this);
        // The base control's answers and pushes go to this control's listeners too.
        base.registerGlobalListener(new LorvevelDeviceListener() {
            // Relays base changes. For a TWS_STATUS message the base's agentIsRight is copied
            // before dispatchChanged runs, so listeners called from there see this control's side
            // updated too. A null message skips the copy but is still relayed.
            @Override
            public void onChanged(LorvevelStatusCode code, LorvevelBaseMsg msg) {
                // The null check guards getMsgID; only TWS status updates change agentIsRight.
                if (msg != null && msg.getMsgID() == LorvevelMessageID.TWS_STATUS) {
                    agentIsRight = base.agentIsRight;
                }
                // Every change is relayed, TWS updates included, with the base's status code
                // unchanged.
                dispatchChanged(code, msg);
            }

            @Override
            public void onRead(LorvevelStatusCode code, LorvevelBaseMsg msg) {
                // Base read results pass through unchanged.
                dispatchRead(code, msg);
            }
        });
    }

    /** Queues a request of this generation; [handler] runs it and takes its result. */
    private void queueFlow(CommandId command, LorvevelMessageID messageId, HashMap<String, Object> params, Object handler, LorvevelDeviceListener listener) {
        // The request carries the command, the message id its result is reported under, the
        // parameter map and the caller's listener.
        FotaRequest request = new FotaRequest(command, messageId, params, listener);
        // The handler is cast to both interfaces, so it must implement FlowExecution and
        // StatusCallback. If it implements only one, a ClassCastException is thrown here before
        // anything is queued. Each caller below passes a LorvevelFlowHandler or a
        // SessionFlowHandler, so every flow queued here has both fields set.
        request.callback = (FlowExecution) handler;
        request.statusCallback = (StatusCallback) handler;
        // Only queues the request on the manager; this method sends nothing to the device itself.
        flowManager.addFlow(request);
    }

    /**
     * Flows with a handler run it (it sends the commands and returns at once; the reply completes
     * the flow); every other request is one the base control knows.
     */
    @Override
    public boolean handleRequest(FotaRequest request) {
        logger2.d(tag, "function = execFlow: " + request.command);
        // Only requests built by queueFlow have a callback set in this class. Any request without
        // one goes to the base, and the base's return value is passed on.
        if (request.callback != null) {
            // Returns true as soon as the handler has started the flow, not when its reply
            // arrives.
            request.callback.onFlowDone(request);
            return true;
        }
        return base.handleRequest(request);
    }

    /** Completes [request] with [content]; status 0 is success, any other value a failure. */
    public final void completeFlow(FotaRequest request, byte status, Object content) {
        // Example: status 0 gives STATUS_SUCCESS, while 1 or 0xFF give STATUS_FAIL. The content
        // becomes the payload of a message under the request's own message id.
        LorvevelStatusCode code = status == 0 ? LorvevelStatusCode.STATUS_SUCCESS : LorvevelStatusCode.STATUS_FAIL;
        LorvevelBaseMsg result = new LorvevelBaseMsg(request.messageId, content);
        // Flows queued by queueFlow always carry a statusCallback, so their results go back to
        // their handler. Only requests without one fall back to sendResult, which delivers to
        // whichever flow is running and then advances the queue.
        if (request.statusCallback != null) {
            request.statusCallback.onResult(code, result);
        } else {
            sendResult(code, result);
        }
    }

    /**
     * Fails the request with a text payload; for example, the message no reply becomes FAIL: no
     * reply. The result is routed as in completeFlow.
     */
    public final void failWithMessage(FotaRequest request, String message) {
        logger2.d(tag, "error = " + message);
        LorvevelBaseMsg result = new LorvevelBaseMsg(request.messageId, "FAIL: " + message);
        if (request.statusCallback != null) {
            request.statusCallback.onResult(LorvevelStatusCode.STATUS_FAIL, result);
        } else {
            sendResult(LorvevelStatusCode.STATUS_FAIL, result);
        }
    }

    /** Completes [request] with [code] and a text result. */
    public final void sendResult(FotaRequest request, LorvevelStatusCode code, String text) {
        // Same routing as completeFlow, but the caller picks the status code and the payload is
        // the given text.
        LorvevelBaseMsg result = new LorvevelBaseMsg(request.messageId, text);
        if (request.statusCallback != null) {
            request.statusCallback.onResult(code, result);
        } else {
            sendResult(code, result);
        }
    }

    /**
     * Queues a group-chat volume set for one direction (same command and fields as the read: action
     * 1 = set); the reply to the [last] one completes [request] with that setting.
     */
    public final void sendGroupChatVolumeControl(final FotaRequest request, final LorvevelGroupChatVolumeSetting setting, boolean last) {
        // Builds one named command for a single direction; the builder receives the MMI manager
        // that sends it and the linker's context.
        nvkey.CommandBuilder2 builder = new nvkey.CommandBuilder2(commandSenderC, deviceSession.linker.getContext(), "GROUP_CHAT_VOLUME_CONTROL");
        builder.putByte((byte) 1, "action");
        // After the action byte, the direction, volume level and mute state are each written as
        // one byte, in this order.
        builder.putByte(setting.getDirection(), "direction");
        builder.putByte(setting.getVolumeLevel(), "volume_level");
        builder.putByte(setting.getMuteState(), "mute_state");
        // Only the call marked last gets a callback, so earlier directions complete nothing, and
        // the flow's result carries only the final setting. Example: with settings for two
        // directions, two commands are queued, and only the second one's callback completes the
        // flow.
        if (last) {
            builder.callback = new nvkey.CommandCallback2() {
                @Override
                public void onCommandBuilt(nvkey.CommandBuilder2 reply) {
                    // The status is fixed at 0, so completeFlow reports STATUS_SUCCESS with the
                    // setting that was sent.
                    completeFlow(request, (byte) 0, setting);
                }
            };
        }
        // Hands the command to the MMI manager's set-stage queue; nothing here waits for the
        // reply.
        commandSenderC.enqueueSetStage(builder);
    }

    /** Queues the write that clears the gesture-update flag NV key of [role] (named command). */
    public final void writeNvKeyClearFlag(FotaRequest request, FotaRole role) {
        // Writes flag byte 0 for the role through writeGestureFlag.
        writeGestureFlag(role, (byte) 0);
    }

    /** Queues the write that sets the gesture-update flag NV key of [role] (named command). */
    public final void writeNvKeySetFlag(FotaRequest request, FotaRole role) {
        // Writes flag byte 1 for the role through writeGestureFlag.
        writeGestureFlag(role, (byte) 1);
    }

    /**
     * Used by both flag writes. One SET_DYNAMIC_LR_GESTURE_FLAG command carries the role's id byte
     * and then the flag byte. It is queued without a callback, so no flow completes from here.
     */
    private void writeGestureFlag(FotaRole role, byte value) {
        nvkey.CommandBuilder2 builder = new nvkey.CommandBuilder2(commandSenderC, deviceSession.linker.getContext(), "SET_DYNAMIC_LR_GESTURE_FLAG");
        builder.putByte(role.getId(), "role");
        builder.putByte(value, "flag");
        commandSenderC.enqueueSetStage(builder);
    }

    /**
     * Queues the NV reload of [nvKey] on [role] (RACE 2569; relayed through 3329 for the partner),
     * the step the MMI manager's key-map write ends with. The reload result reaches notifyReloadNv;
     * [last] marks the step whose result completes the flow there.
     */
    public final void reloadNvkey(FotaRequest request, short nvKey, FotaRole role, boolean last) {
        // The stage's second constructor argument depends on the role: 2 for the agent, 3
        // otherwise. Any role other than AGENT takes the relay branch below.
        nvkey.MmiNvkeyGetMsg stage = new nvkey.MmiNvkeyGetMsg(commandSenderC, role == FotaRole.AGENT ? 2 : 3);
        // The NV key id to reload is the stage parameter for both roles.
        stage.param = nvKey;
        if (role == FotaRole.AGENT) {
            stage.name = "MmiStageReloadNv";
            stage.cmdId = 2569;
            stage.pktType = 91;
        } else {
            // For the partner, the outer command is the relay (3329, packet type 93), and the
            // relay fields hold the inner reload (2569, packet type 91), the same pair the agent
            // branch sends directly.
            stage.name = "MmiStageReloadNvRelay";
            stage.cmdId = 3329;
            stage.pktType = 93;
            stage.relayCmdId = 2569;
            stage.relayPktType = 91;
            stage.relay = true;
        }
        // Queued without a callback; the outcome arrives through notifyReloadNv, which this
        // control forwards to the base.
        commandSenderC.enqueueSetStage(stage);
    }

    /** Delivers [msg] to the running flow on a new thread, then starts the next flow. */
    public final void sendResult(LorvevelStatusCode code, LorvevelBaseMsg msg) {
        boolean locked = false;
        try {
            // Tries the lock at once and otherwise waits up to 3000 ms. If the lock is still held
            // elsewhere, no result is delivered for this reply. If the wait is interrupted, the
            // exception is logged and likewise nothing is delivered.
            locked = flowManager.flowLock.tryLock() || flowManager.flowLock.tryLock(3000L, TimeUnit.MILLISECONDS);
            if (locked) {
                // The result goes to whichever flow is running at this moment, not to a request
                // named by the caller. With no running flow it is not delivered.
                FotaRequest running = flowManager.runningFlow;
                if (running != null) {
                    // StatusUpdateTask runs on a new thread, so this method does not wait for the
                    // listeners it calls.
                    new Thread(new StatusUpdateTask(this, running, code, msg)).start();
                }
            }
        } catch (Exception e) {
            logger2.e(e);
        } finally {
            if (locked) {
                flowManager.flowLock.unlock();
            }
        }
        // Runs after the lock is released, even when delivery was skipped or failed, so the queue
        // still moves on. It can run before the delivery thread has finished.
        flowManager.runNextFlow();
    }

    /** Pushes an unsolicited device message to the global listeners. */
    private void push(LorvevelMessageID id, Object content) {
        // Pushes bypass the flow queue. The message is marked as a push and goes straight to the
        // global listeners as a successful change, with no running flow involved.
        LorvevelBaseMsg msg = new LorvevelBaseMsg(id, content);
        msg.setPush(true);
        dispatchChanged(LorvevelStatusCode.STATUS_SUCCESS, msg);
    }

    /**
     * Accepts a raw list that mixes GestureInfo (read from the device) and
     * LorvevelGestureSettings. A GestureInfo becomes a pair of its gestureId and actionId,
     * settings entries pass through, and anything else, nulls included, is skipped. A null list
     * throws a NullPointerException in the loop.
     */
    public ArrayList<LorvevelGestureSettings> convertGestureSettings(List gestures) {
        ArrayList<LorvevelGestureSettings> settings = new ArrayList<>();
        for (Object entry : gestures) {
            if (entry instanceof GestureInfo) {
                settings.add(new LorvevelGestureSettings(((GestureInfo) entry).gestureId, ((GestureInfo) entry).actionId));
            } else if (entry instanceof LorvevelGestureSettings) {
                settings.add((LorvevelGestureSettings) entry);
            }
        }
        return settings;
    }

    /** "<GestureID,ActionID> <1,5> <2,7> ", or "null" for an empty list. */
    public String formatGestureList(List gestures) {
        // The empty check runs before conversion, so a list holding only unrecognised entries
        // returns just the header <GestureID,ActionID> with a trailing space.
        if (gestures == null || gestures.isEmpty()) {
            return "null";
        }
        StringBuilder sb = new StringBuilder("<GestureID,ActionID> ");
        for (LorvevelGestureSettings s : convertGestureSettings(gestures)) {
            sb.append('<').append(s.getGestureId()).append(',').append(s.getActionId()).append("> ");
        }
        return sb.toString();
    }

    // ---- notifications of this control's MMI manager (MmiListenerMgr) and timers ----

    @Override
    public void OnRespSuccess(String stageName) {
        // Only logged; a stage success completes no flow in this class.
        logger2.d(tag, "function = OnRespSuccess: " + stageName);
    }

    @Override
    public void notifyFwInfo(byte role, String version, String buildTime) {
        // Firmware info, key-map, NV reload, timeout and stop notifications are forwarded to the
        // base unchanged.
        base.notifyFwInfo(role, version, buildTime);
    }

    @Override
    public void notifyGetGestureInfo(byte status) {
        logger2.d(tag, "function = notifyGetGestureInfo: " + status);
        // Status 0 means success. The reply carries the gestures collected in deviceList,
        // converted to settings, and reaches the running flow through sendResult, which also
        // starts the next flow.
        LorvevelStatusCode code = status == 0 ? LorvevelStatusCode.STATUS_SUCCESS : LorvevelStatusCode.STATUS_FAIL;
        sendResult(code, new LorvevelGestureMsg(convertGestureSettings(deviceList)));
    }

    @Override
    public void onSetKeyMapNotified() {
        base.notifySetKeyMap();
    }

    @Override
    public void notifyReloadNv(byte role, boolean success) {
        base.notifyReloadNv(role, success);
    }

    @Override
    public void onResponseTimeout() {
        base.onResponseTimeout();
    }

    @Override
    public void onStopped(String stageName) {
        base.onStopped(stageName);
    }

    public void notifyShareModeState(byte state) {
        // Share-mode state is forwarded to the base.
        base.notifyShareModeState(state);
    }

    public void notifyUpdateDeviceStatus(int statusId, byte status) {
        logger2.d(tag, "function = notifyUpdateDeviceStatus: " + statusId + ", " + status);
        // Splits the status id high byte first; for example, statusId 0x0102 with status 3 gives
        // the bytes 01, 02, 03. The byte casts drop any bits above the lower 16.
        push(LorvevelMessageID.UNKNOWN_NOTIFY_FROM_DEVICE, new byte[]{(byte) (statusId >> 8), (byte) statusId, status});
    }

    public void notifyUpdateDeviceData(int raceId, byte[] packet) {
        // The RACE id is only logged; listeners get the raw packet unchanged under
        // UNKNOWN_NOTIFY_FROM_DEVICE.
        logger2.d(tag, "function = notifyUpdateDeviceData: " + raceId);
        push(LorvevelMessageID.UNKNOWN_NOTIFY_FROM_DEVICE, packet);
    }

    /** The LE audio metadata wait ended: the group collected so far is reported. */
    public void reportLeAudioGroup() {
        // The base sends the subgroup result it has collected so far.
        base.sendLeAudioSubGroupResult();
    }

    // ---- LorvevelDeviceControl ----

    @Override
    public Object getLorvevelMmiMgr() {
        // Returns the base's primary MMI manager, the same one this control sends its own commands
        // through.
        return commandSenderC;
    }

    @Override
    public void checkGroupChatCapability(LorvevelDeviceListener listener) {
        logger2.d(tag, "function = checkGroupChatCapability");
        HashMap<String, Object> params = new HashMap<>();
        // Empty parameter map; what is sent depends only on the handler built here.
        queueFlow(CommandId.CHECK_GROUP_CHAT_CAPABILITY, LorvevelMessageID.GROUP_CHAT_SETTING, params, new LorvevelFlowHandler(this, 23), listener);
    }

    @Override
    public void createGroupChatInfo(int groupContextSize, LorvevelGroupChatContextInfo contextInfo, LorvevelDeviceListener listener) {
        logger2.d(tag, "function = createGroupChatInfo");
        HashMap<String, Object> params = new HashMap<>();
        // groupContextSize goes under the ..._ACTIVE key, next to the context info under its own
        // key.
        params.put("KEY_GROUP_CHAT_CREATE_INFO_ACTIVE", groupContextSize);
        params.put("KEY_GROUP_CHAT_CREATE_INFO_CONTEXT_INFO", contextInfo);
        queueFlow(CommandId.CREATE_GROUP_CHAT_INFO, LorvevelMessageID.GROUP_CHAT_SETTING, params, new LorvevelFlowHandler(this, 5), listener);
    }

    @Override
    public void deleteGroupChatInfo(int groupId, LorvevelDeviceListener listener) {
        logger2.d(tag, "function = deleteGroupChatInfo");
        HashMap<String, Object> params = new HashMap<>();
        params.put("KEY_GROUP_CHAT_DELETE_INFO_GROUP_INDEX", groupId);
        // The group index is the only parameter of the delete.
        queueFlow(CommandId.DELETE_GROUP_CHAT_INFO, LorvevelMessageID.GROUP_CHAT_SETTING, params, new LorvevelFlowHandler(this, 25), listener);
    }

    @Override
    public void getAdaptiveEqDetectionRuntimeStatus(LorvevelDeviceListener listener) {
        // Delegated requests run in the base with the caller's listener. Their results also reach
        // this control's listeners through the relay registered in the constructor.
        base.getAdaptiveEqDetectionRuntimeStatus(listener);
    }

    @Override
    public void getAdaptiveEqDetectionStatus(LorvevelDeviceListener listener) {
        base.getAdaptiveEqDetectionStatus(listener);
    }

    @Override
    public void getAdaptiveEqInfo(LorvevelDeviceListener listener) {
        base.getAdaptiveEqInfo(listener);
    }

    @Override
    public void getAdaptiveEqOutOfEarDetectionStatus(LorvevelDeviceListener listener) {
        base.getAdaptiveEqOutOfEarDetectionStatus(listener);
    }

    @Override
    public void getAdaptiveEqSuspendUpdateStatus(LorvevelDeviceListener listener) {
        base.getAdaptiveEqSuspendUpdateStatus(listener);
    }

    @Override
    public void getAdvancedPassthroughStatus(LorvevelDeviceListener listener) {
        base.getAdvancedPassthroughStatus(listener);
    }

    @Override
    public void getAncSetting(LorvevelDeviceListener listener) {
        base.getAncSetting(listener);
    }

    @Override
    public void getAudioFeatureCapability(LorvevelDeviceListener listener) {
        base.getAudioFeatureCapability(listener);
    }

    @Override
    public void getAutoPlayPauseStatus(LorvevelDeviceListener listener) {
        base.getAutoPlayPauseStatus(listener);
    }

    @Override
    public void getAutoPowerOffStatus(LorvevelDeviceListener listener) {
        base.getAutoPowerOffStatus(listener);
    }

    @Override
    public void getBatteryInfo(LorvevelDeviceListener listener) {
        base.getBatteryInfo(listener);
    }

    @Override
    public void getConversationDenoisingSetting(LorvevelDeviceListener listener) {
        logger2.d(tag, "function = getConversationDenoisingSetting");
        HashMap<String, Object> params = new HashMap<>();
        // Runs under a SessionFlowHandler; this generation's requests use both handler kinds.
        queueFlow(CommandId.GET_CONVERSATION_DENOISING_SETTING, LorvevelMessageID.CONVERSATION_DENOISING_SETTING, params, new SessionFlowHandler(this, 2), listener);
    }

    @Override
    public void getDeviceInfo(LorvevelDeviceListener listener) {
        base.getDeviceInfo(listener);
    }

    @Override
    public void getDlHearingCompensationDrcLevelSetting(LorvevelDeviceListener listener) {
        logger2.d(tag, "function = getDlHearingCompensationDrcLevelSetting");
        HashMap<String, Object> params = new HashMap<>();
        // All DL hearing compensation requests report under DL_HEARING_COMPENSATION_SETTING. The
        // level getter uses a LorvevelFlowHandler, while the two switch getters use
        // SessionFlowHandler.
        queueFlow(CommandId.GET_DL_HEARING_COMPENSATION_DRC_LEVEL_SETTING, LorvevelMessageID.DL_HEARING_COMPENSATION_SETTING, params, new LorvevelFlowHandler(this, 2), listener);
    }

    @Override
    public void getDlHearingCompensationDrcSwitchSetting(LorvevelDeviceListener listener) {
        logger2.d(tag, "function = getDlHearingCompensationDrcSwitchSetting");
        HashMap<String, Object> params = new HashMap<>();
        queueFlow(CommandId.GET_DL_HEARING_COMPENSATION_DRC_SWITCH_SETTING, LorvevelMessageID.DL_HEARING_COMPENSATION_SETTING, params, new SessionFlowHandler(this, 7), listener);
    }

    @Override
    public void getDlHearingCompensationSwitchOnOff(LorvevelDeviceListener listener) {
        logger2.d(tag, "function = getDlHearingCompensationSwitchOnOff");
        HashMap<String, Object> params = new HashMap<>();
        queueFlow(CommandId.GET_DL_HEARING_COMPENSATION_SWITCH, LorvevelMessageID.DL_HEARING_COMPENSATION_SETTING, params, new SessionFlowHandler(this, 4), listener);
    }

    @Override
    public void getDynamicLRGestureStatus(int gestureId, LorvevelDeviceListener listener) {
        logger2.d(tag, "function = getDynamicLRGestureStatus");
        HashMap<String, Object> params = new HashMap<>();
        // The gesture id to read is the only parameter.
        params.put("KEY_DYNAMIC_LR_GESTURE", gestureId);
        queueFlow(CommandId.GET_DYNAMIC_LR_GESTURE_STATUS, LorvevelMessageID.DYNAMIC_LR_GESTURE_STATUS, params, new LorvevelFlowHandler(this, 16), listener);
    }

    @Override
    public void getDynamicLRStatus(LorvevelDeviceListener listener) {
        // Reading the dynamic L/R status goes to the base, while setDynamicLRStatus below is
        // queued here.
        base.getDynamicLRStatus(listener);
    }

    @Override
    public void getEarCanalCompensationStatus(LorvevelDeviceListener listener) {
        base.getEarCanalCompensationStatus(listener);
    }

    @Override
    public void getEnvironmentDetectionInfo(LorvevelDeviceListener listener) {
        base.getEnvironmentDetectionInfo(listener);
    }

    @Override
    public void getEnvironmentDetectionStatus(LorvevelDeviceListener listener) {
        base.getEnvironmentDetectionStatus(listener);
    }

    @Override
    public void getFindMyBuds(LorvevelDeviceListener listener) {
        base.getFindMyBuds(listener);
    }

    @Override
    public void getFullAdaptiveAncPerformance(int performance, LorvevelDeviceListener listener) {
        base.getFullAdaptiveAncPerformance(performance, listener);
    }

    @Override
    public void getFullAdaptiveAncStatus(LorvevelDeviceListener listener) {
        base.getFullAdaptiveAncStatus(listener);
    }

    @Override
    public void getGameChatMixRatio(LorvevelDeviceListener listener) {
        base.getGameChatMixRatio(listener);
    }

    @Override
    public void getGameMicVolume(LorvevelDeviceListener listener) {
        base.getGameMicVolume(listener);
    }

    @Override
    public void getGestureStatus(int gestureId, LorvevelDeviceListener listener) {
        base.getGestureStatus(gestureId, listener);
    }

    @Override
    public void getGroupChatContextInfo(int groupId, LorvevelDeviceListener listener) {
        logger2.d(tag, "function = getGroupChatContextInfo");
        HashMap<String, Object> params = new HashMap<>();
        params.put("KEY_GROUP_CHAT_GET_CONTEXT_INFO_GROUP_INDEX", groupId);
        // The group index goes under its own key, and a SessionFlowHandler runs the request.
        queueFlow(CommandId.GET_GROUP_CHAT_CONTEXT_INFO, LorvevelMessageID.GROUP_CHAT_SETTING, params, new SessionFlowHandler(this, 6), listener);
    }

    @Override
    public void getGroupChatListInfo(LorvevelDeviceListener listener) {
        logger2.d(tag, "function = getGroupChatListInfo");
        HashMap<String, Object> params = new HashMap<>();
        queueFlow(CommandId.GET_GROUP_CHAT_LIST_INFO, LorvevelMessageID.GROUP_CHAT_SETTING, params, new LorvevelFlowHandler(this, 28), listener);
    }

    @Override
    public void getGroupChatSwitchStatus(LorvevelDeviceListener listener) {
        logger2.d(tag, "function = getGroupChatSwitchStatus");
        HashMap<String, Object> params = new HashMap<>();
        queueFlow(CommandId.GET_GROUP_CHAT_SWITCH, LorvevelMessageID.GROUP_CHAT_SETTING, params, new LorvevelFlowHandler(this, 29), listener);
    }

    @Override
    public void getGroupChatVolumeControlSetting(LorvevelDeviceListener listener) {
        logger2.d(tag, "function = getGroupChatVolumeControlSetting");
        HashMap<String, Object> params = new HashMap<>();
        // The volume read takes no parameters; sendGroupChatVolumeControl handles the matching
        // set.
        queueFlow(CommandId.GET_GROUP_CHAT_VOLUME_CONTROL_SETTING, LorvevelMessageID.GROUP_CHAT_SETTING, params, new LorvevelFlowHandler(this, 1), listener);
    }

    @Override
    public void getLeAudioBisState(LorvevelDeviceListener listener) {
        logger2.d(tag, "function = getLeAudioBisState");
        HashMap<String, Object> params = new HashMap<>();
        // Each BIS request reports under its own LE audio message id rather than a shared one.
        queueFlow(CommandId.GET_BIS_STATE, LorvevelMessageID.LEAUDIO_GET_BIS_STATE, params, new LorvevelFlowHandler(this, 13), listener);
    }

    @Override
    public void getLinkHistory(LorvevelDeviceListener listener) {
        base.getLinkHistory(listener);
    }

    @Override
    public void getMultiAIStatus(LorvevelDeviceListener listener) {
        base.getMultiAIStatus(listener);
    }

    @Override
    public void getNvkeyInfo(boolean isHeadset, short nvKey, LorvevelDeviceListener listener) {
        base.getNvkeyInfo(isHeadset, nvKey, listener);
    }

    @Override
    public void getPairingModeState(LorvevelDeviceListener listener) {
        base.getPairingModeState(listener);
    }

    @Override
    public void getRunningOTAInfo(LorvevelDeviceListener listener) {
        base.getRunningOTAInfo(listener);
    }

    @Override
    public void getSealingStatus(LorvevelDeviceListener listener) {
        base.getSealingStatus(listener);
    }

    @Override
    public void getSealingStatusWithMusic(String filePath, LorvevelDeviceListener listener) {
        base.getSealingStatusWithMusic(filePath, listener);
    }

    @Override
    public void getShareModeState(LorvevelDeviceListener listener) {
        base.getShareModeState(listener);
    }

    @Override
    public void getSidetoneState(LorvevelDeviceListener listener) {
        base.getSidetoneState(listener);
    }

    @Override
    public void getSmartSwitchStatus(LorvevelDeviceListener listener) {
        base.getSmartSwitchStatus(listener);
    }

    @Override
    public void getSoundEventDetectionStatus(LorvevelDeviceListener listener) {
        logger2.d(tag, "function = getSoundEventDetectionStatus");
        HashMap<String, Object> params = new HashMap<>();
        queueFlow(CommandId.GET_SOUND_EVENT_DETECTION_STATUS, LorvevelMessageID.SOUND_EVENT_STATUS, params, new LorvevelFlowHandler(this, 18), listener);
    }

    @Override
    public void getSoundEventInfo(LorvevelDeviceListener listener) {
        logger2.d(tag, "function = getSoundEventInfo");
        HashMap<String, Object> params = new HashMap<>();
        queueFlow(CommandId.GET_SOUND_EVENT_INFO, LorvevelMessageID.SOUND_EVENT_STATUS, params, new LorvevelFlowHandler(this, 7), listener);
    }

    @Override
    public void getTouchStatus(LorvevelDeviceListener listener) {
        base.getTouchStatus(listener);
    }

    @Override
    public void getTwsConnectStatus(LorvevelDeviceListener listener) {
        base.getTwsConnectStatus(listener);
    }

    @Override
    public void getWindDetectionStatus(LorvevelDeviceListener listener) {
        base.getWindDetectionStatus(listener);
    }

    @Override
    public void getWindInfo(LorvevelDeviceListener listener) {
        base.getWindInfo(listener);
    }

    @Override
    public void joinGroupChatInfo(int groupId, LorvevelGroupChatContextInfoEncryptedData groupChatInfo, byte[] sessionKey, LorvevelDeviceListener listener) {
        logger2.d(tag, "function = joinGroupChatInfo");
        HashMap<String, Object> params = new HashMap<>();
        // The group id goes under the ..._ACTIVE key. The encrypted context data and the session
        // key bytes go under separate keys, placed in the map as given.
        params.put("KEY_GROUP_CHAT_JOIN_INFO_ACTIVE", groupId);
        params.put("KEY_GROUP_CHAT_JOIN_INFO_CONTEXT_INFO_ENCRYPTED_DATA", groupChatInfo);
        params.put("KEY_GROUP_CHAT_JOIN_INFO_GROUP_KEY", sessionKey);
        queueFlow(CommandId.JOIN_GROUP_CHAT_INFO, LorvevelMessageID.GROUP_CHAT_SETTING, params, new SessionFlowHandler(this, 5), listener);
    }

    @Override
    public void playLeAudioBisSubGroup(LorvevelLeAudioSubGroup subGroup, LorvevelDeviceListener listener) {
        logger2.d(tag, "function = playLeAudioBisSubGroup");
        HashMap<String, Object> params = new HashMap<>();
        // Two overloads share PLAY_SUBGROUP_BIS. This one passes the subgroup object and the next
        // passes an index, each with a different handler.
        params.put("KEY_BIS_PLAY_SBUGROUP", subGroup);
        queueFlow(CommandId.PLAY_SUBGROUP_BIS, LorvevelMessageID.LEAUDIO_PLAY_BIS, params, new LorvevelFlowHandler(this, 10), listener);
    }

    @Override
    public void playLeAudioBisSubGroup(int index, LorvevelDeviceListener listener) {
        logger2.d(tag, "function = playLeAudioBisSubGroup");
        HashMap<String, Object> params = new HashMap<>();
        // The index is stored under its own key, so the handler gets one of the two play keys,
        // never both.
        params.put("KEY_BIS_PLAY_INDEX", index);
        queueFlow(CommandId.PLAY_SUBGROUP_BIS, LorvevelMessageID.LEAUDIO_PLAY_BIS, params, new LorvevelFlowHandler(this, 3), listener);
    }

    @Override
    public void resetGestureStatus(int gestureId, LorvevelDeviceListener listener) {
        base.resetGestureStatus(gestureId, listener);
    }

    @Override
    public void resetLeAudioBis(LorvevelDeviceListener listener) {
        logger2.d(tag, "function = resetLeAudioBis");
        HashMap<String, Object> params = new HashMap<>();
        queueFlow(CommandId.RESET_BIS, LorvevelMessageID.LEAUDIO_BIS_RESET, params, new LorvevelFlowHandler(this, 11), listener);
    }

    @Override
    public void restoreAncUserTriggerCoef(LorvevelDeviceListener listener) {
        base.restoreAncUserTriggerCoef(listener);
    }

    @Override
    public void resumeDsp(boolean deviceMode, LorvevelDeviceListener listener) {
        base.resumeDsp(deviceMode, listener);
    }

    @Override
    public void scanLeAudioBroadcastSource(int scanMode, LorvevelDeviceListener listener) {
        logger2.d(tag, "function = scanLeAudioBroadcastSource");
        HashMap<String, Object> params = new HashMap<>();
        // The scan mode is the only parameter.
        params.put("KEY_BIS_SCAN_MODE", scanMode);
        queueFlow(CommandId.SCAN_BROADCAST_SOURCE_BIS, LorvevelMessageID.LEAUDIO_SCAN_BROADCAST_SOURCE, params, new LorvevelFlowHandler(this, 14), listener);
    }

    @Override
    public void selectLeAudioBroadcastSource(LorvevelLeAudioBroadcastSource source, LorvevelDeviceListener listener) {
        logger2.d(tag, "function = selectLeAudioBroadcastSource");
        HashMap<String, Object> params = new HashMap<>();
        params.put("KEY_BIS_BROADCAST_SOURCE", source);
        // Selecting a source runs under a SessionFlowHandler, unlike the other BIS requests.
        queueFlow(CommandId.SELECT_BROADCAST_SOURCE_BIS, LorvevelMessageID.LEAUDIO_SELECT_BROADCAST_SOURCE, params, new SessionFlowHandler(this, 1), listener);
    }

    @Override
    public void sendCustomCommand(LorvevelCmdSettings cmd, LorvevelDeviceListener listener) {
        base.sendCustomCommand(cmd, listener);
    }

    @Override
    public void setAdaptiveEqDetectionStatus(int option, LorvevelDeviceListener listener) {
        base.setAdaptiveEqDetectionStatus(option, listener);
    }

    @Override
    public void setAdaptiveEqOutOfEarDetectionStatus(int option, LorvevelDeviceListener listener) {
        base.setAdaptiveEqOutOfEarDetectionStatus(option, listener);
    }

    @Override
    public void setAdaptiveEqSuspendedUpdateStatus(int option, LorvevelDeviceListener listener) {
        base.setAdaptiveEqSuspendedUpdateStatus(option, listener);
    }

    @Override
    public void setAdvancedPassthroughStatus(int status, LorvevelDeviceListener listener) {
        base.setAdvancedPassthroughStatus(status, listener);
    }

    @Override
    public void setAncPtInEarDetection(int status, LorvevelDeviceListener listener) {
        logger2.d(tag, "function = setAncPtInEarDetection");
        HashMap<String, Object> params = new HashMap<>();
        // Queued here, while every other ANC request goes to the base.
        params.put("KEY_ANC_PT_IN_EAR_DETECTION_ON_OFF", status);
        queueFlow(CommandId.SET_ANC_PT_IN_EAR_DETECTION, LorvevelMessageID.ANC_PT_IN_EAR_DETECTION, params, new LorvevelFlowHandler(this, 19), listener);
    }

    @Override
    public void setAncSetting(LorvevelAncSettings ancSettings, boolean save, LorvevelDeviceListener listener) {
        base.setAncSetting(ancSettings, save, listener);
    }

    @Override
    public void setAutoPlayPauseStatus(boolean enable, LorvevelDeviceListener listener) {
        base.setAutoPlayPauseStatus(enable, listener);
    }

    @Override
    public void setAutoPowerOffStatus(int status, LorvevelDeviceListener listener) {
        base.setAutoPowerOffStatus(status, listener);
    }

    @Override
    public void setConversationDenoisingEqMode(int mode, LorvevelDeviceListener listener) {
        logger2.d(tag, "function = setConversationDenoisingEqMode");
        HashMap<String, Object> params = new HashMap<>();
        params.put("KEY_CONVERSATION_DENOISING_EQ_MODE", mode);
        // The EQ mode uses a SessionFlowHandler. The offset, gain and switch requests below use
        // LorvevelFlowHandler, and all of them report under CONVERSATION_DENOISING_SETTING.
        queueFlow(CommandId.SET_CONVERSATION_DENOISING_EQ_MODE, LorvevelMessageID.CONVERSATION_DENOISING_SETTING, params, new SessionFlowHandler(this, 0), listener);
    }

    @Override
    public void setConversationDenoisingNrOffset(int offset, LorvevelDeviceListener listener) {
        logger2.d(tag, "function = setConversationDenoisingNrOffset");
        HashMap<String, Object> params = new HashMap<>();
        params.put("KEY_CONVERSATION_DENOISING_NR_OFFSET", offset);
        queueFlow(CommandId.SET_CONVERSATION_DENOISING_NR_OFFSET, LorvevelMessageID.CONVERSATION_DENOISING_SETTING, params, new LorvevelFlowHandler(this, 26), listener);
    }

    @Override
    public void setConversationDenoisingPtGainLevel(int level, LorvevelDeviceListener listener) {
        logger2.d(tag, "function = setConversationDenoisingPtGainLevel");
        HashMap<String, Object> params = new HashMap<>();
        params.put("KEY_CONVERSATION_DENOISING_PT_GAIN", level);
        queueFlow(CommandId.SET_CONVERSATION_DENOISING_PT_GAIN_LEVEL, LorvevelMessageID.CONVERSATION_DENOISING_SETTING, params, new LorvevelFlowHandler(this, 20), listener);
    }

    @Override
    public void setConversationDenoisingSwitchOn(LorvevelDeviceListener listener) {
        logger2.d(tag, "function = setConversationDenoisingSwitchOn");
        HashMap<String, Object> params = new HashMap<>();
        // Takes no value; with an empty map, the handler alone determines the command.
        queueFlow(CommandId.SET_CONVERSATION_DENOISING_SWITCH, LorvevelMessageID.CONVERSATION_DENOISING_SETTING, params, new LorvevelFlowHandler(this, 8), listener);
    }

    @Override
    public void setDeviceLink(byte[] address, int operation, LorvevelDeviceListener listener) {
        base.setDeviceLink(address, operation, listener);
    }

    @Override
    public void setDeviceName(String deviceName, LorvevelDeviceListener listener) {
        base.setDeviceName(deviceName, listener);
    }

    @Override
    public void setDlHearingCompensationDrcLevelSetting(LorvevelDlhcDrcLevelSetting setting, LorvevelDeviceListener listener) {
        logger2.d(tag, "function = setDlHearingCompensationDrcLevelSetting");
        HashMap<String, Object> params = new HashMap<>();
        // The whole DRC level setting object goes under one key.
        params.put("KEY_DL_COMPENSATION_DRC_LEVEL_SETTING", setting);
        queueFlow(CommandId.SET_DL_HEARING_COMPENSATION_DRC_LEVEL_SETTING, LorvevelMessageID.DL_HEARING_COMPENSATION_SETTING, params, new LorvevelFlowHandler(this, 17), listener);
    }

    @Override
    public void setDlHearingCompensationDrcSwitchSetting(LorvevelDlhcDrcSwitchSetting setting, LorvevelDeviceListener listener) {
        logger2.d(tag, "function = setDlHearingCompensationDrcSwitchSetting");
        HashMap<String, Object> params = new HashMap<>();
        params.put("KEY_DL_COMPENSATION_DRC_SWITCH_SETTING", setting);
        queueFlow(CommandId.SET_DL_HEARING_COMPENSATION_DRC_SWITCH_SETTING, LorvevelMessageID.DL_HEARING_COMPENSATION_SETTING, params, new LorvevelFlowHandler(this, 0), listener);
    }

    @Override
    public void setDynamicLRGestureStatus(List<LorvevelGestureSettings> gestures, LorvevelDeviceListener listener) {
        logger2.d(tag, "function = setDynamicLRGestureStatus");
        HashMap<String, Object> params = new HashMap<>();
        // The whole gesture list goes under one key, and the dynamic L/R message id reports the
        // result.
        params.put("KEY_DYNAMIC_LR_GESTURE_LIST", gestures);
        queueFlow(CommandId.SET_DYNAMIC_LR_GESTURE_STATUS, LorvevelMessageID.DYNAMIC_LR_GESTURE_STATUS, params, new LorvevelFlowHandler(this, 15), listener);
    }

    @Override
    public void setDynamicLRStatus(int status, LorvevelDeviceListener listener) {
        logger2.d(tag, "function = setDynamicLRStatus");
        HashMap<String, Object> params = new HashMap<>();
        params.put("KEY_DYNAMIC_LR_STATUS", status);
        // The status value is the only parameter, reported under DYNAMIC_LR_STATUS.
        queueFlow(CommandId.SET_DYNAMIC_LR_STATUS, LorvevelMessageID.DYNAMIC_LR_STATUS, params, new LorvevelFlowHandler(this, 6), listener);
    }

    @Override
    public void setEarCanalCompensationStatus(LorvevelEarCanalCompensationInfo info, LorvevelDeviceListener listener) {
        base.setEarCanalCompensationStatus(info, listener);
    }

    @Override
    public void setEnvironmentDetectionStatus(int status, LorvevelDeviceListener listener) {
        base.setEnvironmentDetectionStatus(status, listener);
    }

    @Override
    public void setFindMyBuds(int deviceChannel, int behavior, LorvevelDeviceListener listener) {
        base.setFindMyBuds(deviceChannel, behavior, listener);
    }

    @Override
    public void setFullAdaptiveAncStatus(int status, LorvevelFullAdaptiveAncInfo info, LorvevelDeviceListener listener) {
        base.setFullAdaptiveAncStatus(status, info, listener);
    }

    @Override
    public void setGameChatMixRatio(int ratio, LorvevelDeviceListener listener) {
        base.setGameChatMixRatio(ratio, listener);
    }

    @Override
    public void setGameMicVolume(int volume, LorvevelDeviceListener listener) {
        base.setGameMicVolume(volume, listener);
    }

    @Override
    public void setGestureStatus(List<LorvevelGestureSettings> gestures, LorvevelDeviceListener listener) {
        // Ordinary gesture settings go to the base; only the dynamic L/R gesture requests are
        // queued here.
        base.setGestureStatus(gestures, listener);
    }

    @Override
    public void setGroupChatInfoActiveSwitchStatus(int groupId, int onOrOff, LorvevelDeviceListener listener) {
        logger2.d(tag, "function = setGroupChatInfoActiveSwitchStatus");
        HashMap<String, Object> params = new HashMap<>();
        params.put("KEY_GROUP_CHAT_SET_INFO_ACTIVE_SWITCH_GROUP_INDEX", groupId);
        // Both the group index and the on/off value are stored, under separate keys.
        params.put("KEY_GROUP_CHAT_SET_INFO_ACTIVE_SWITCH_ON_OFF", onOrOff);
        queueFlow(CommandId.SET_GROUP_CHAT_ACTIVE_SWITCH, LorvevelMessageID.GROUP_CHAT_SETTING, params, new LorvevelFlowHandler(this, 22), listener);
    }

    @Override
    public void setGroupChatSwitchStatus(int onOrOff, LorvevelDeviceListener listener) {
        logger2.d(tag, "function = setGroupChatSwitchStatus");
        HashMap<String, Object> params = new HashMap<>();
        params.put("KEY_GROUP_CHAT_SET_SWITCH", onOrOff);
        queueFlow(CommandId.SET_GROUP_CHAT_SWITCH, LorvevelMessageID.GROUP_CHAT_SETTING, params, new LorvevelFlowHandler(this, 24), listener);
    }

    @Override
    public void setGroupChatVolumeControlSetting(List<LorvevelGroupChatVolumeSetting> settings, LorvevelDeviceListener listener) {
        logger2.d(tag, "function = setGroupChatVolumeControlSetting");
        HashMap<String, Object> params = new HashMap<>();
        // All the settings go to the handler as one list under one key. sendGroupChatVolumeControl
        // sends one direction per call and completes the flow only on the call marked last.
        params.put("KEY_GROUP_CHAT_VOLUME_CONTROL", settings);
        queueFlow(CommandId.SET_GROUP_CHAT_VOLUME_CONTROL_SETTING, LorvevelMessageID.GROUP_CHAT_SETTING, params, new LorvevelFlowHandler(this, 4), listener);
    }

    @Override
    public void setLeAudioBroadcastCode(byte[] broadcastCode, LorvevelDeviceListener listener) {
        logger2.d(tag, "function = setLeAudioBroadcastCode");
        HashMap<String, Object> params = new HashMap<>();
        params.put("KEY_BROADCAST_CODE", broadcastCode);
        // The broadcast code bytes go into the map as given.
        queueFlow(CommandId.SET_BROADCAST_CODE, LorvevelMessageID.LEAUDIO_SET_BROADCAST_CODE, params, new LorvevelFlowHandler(this, 12), listener);
    }

    @Override
    public void setMultiAIStatus(int index, LorvevelDeviceListener listener) {
        base.setMultiAIStatus(index, listener);
    }

    @Override
    public void setNvkeyInfo(LorvevelNvkeyInfo nvkeyInfo, LorvevelDeviceListener listener) {
        base.setNvkeyInfo(nvkeyInfo, listener);
    }

    @Override
    public void setPairingModeState(int mode, LorvevelDeviceListener listener) {
        base.setPairingModeState(mode, listener);
    }

    @Override
    public void setPureAncGain(double gain, LorvevelDeviceListener listener) {
        base.setPureAncGain(gain, listener);
    }

    @Override
    public void setShareMode(byte mode, LorvevelDeviceListener listener) {
        base.setShareMode(mode, listener);
    }

    @Override
    public void setSidetoneState(LorvevelSidetoneInfo info, LorvevelDeviceListener listener) {
        base.setSidetoneState(info, listener);
    }

    @Override
    public void setSmartSwitchStatus(int status, LorvevelDeviceListener listener) {
        base.setSmartSwitchStatus(status, listener);
    }

    @Override
    public void setSoundEventDetectionStatus(int status, LorvevelDeviceListener listener) {
        logger2.d(tag, "function = setSoundEventDetectionStatus");
        HashMap<String, Object> params = new HashMap<>();
        params.put("KEY_SOUND_EVENT_DETECTION_STATUS", status);
        // The status goes under its own key and reports under SOUND_EVENT_STATUS, like the two
        // sound-event getters.
        queueFlow(CommandId.SET_SOUND_EVENT_DETECTION_STATUS, LorvevelMessageID.SOUND_EVENT_STATUS, params, new LorvevelFlowHandler(this, 27), listener);
    }

    @Override
    public void setTouchStatus(int status, LorvevelDeviceListener listener) {
        base.setTouchStatus(status, listener);
    }

    @Override
    public void setWindDetectionStatus(int status, LorvevelDeviceListener listener) {
        base.setWindDetectionStatus(status, listener);
    }

    @Override
    public void startAncUserTrigger(LorvevelAncUserTriggerSettings settings, LorvevelDeviceListener listener) {
        base.startAncUserTrigger(settings, listener);
    }

    @Override
    public void stopAncUserTrigger(LorvevelDeviceListener listener) {
        base.stopAncUserTrigger(listener);
    }

    @Override
    public void stopLeAudioBis(LorvevelDeviceListener listener) {
        logger2.d(tag, "function = stopLeAudioBis");
        HashMap<String, Object> params = new HashMap<>();
        // Takes no parameters and reports under LEAUDIO_STOP_BIS.
        queueFlow(CommandId.STOP_BIS, LorvevelMessageID.LEAUDIO_STOP_BIS, params, new LorvevelFlowHandler(this, 9), listener);
    }

    @Override
    public void suspendDsp(boolean deviceMode, LorvevelDeviceListener listener) {
        base.suspendDsp(deviceMode, listener);
    }

    @Override
    public void updateAncUserTriggerCoef(LorvevelAncUserTriggerSettings settings, LorvevelDeviceListener listener) {
        // Coefficient updates, like starting and stopping the user trigger, run in the base.
        base.updateAncUserTriggerCoef(settings, listener);
    }
}
