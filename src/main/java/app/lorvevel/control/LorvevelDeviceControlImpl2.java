/*
 * Drives a directly connected agent unit and an optional partner unit through a single request
 * queue. Each supported API call puts its arguments into a map under string keys, wraps them in a
 * FotaRequest and hands it to the session. The session later passes the request to handleRequest,
 * which sends MMI commands through the shared MmiManager or answers at once. Device replies come
 * back through the listener callbacks registered in the constructor. These callbacks read the
 * running flow and the cached state (partnerExists, agentRight, ancSettings, the AI fields and
 * GestureStore) to decide whether a reply is the last one awaited. Final replies go to
 * updateResult, which delivers them and advances the queue; unsolicited notifications go to
 * updateGlobalResult as push messages.
 */
package app.lorvevel.control;

import com.lorvevel.liblinker.host.AbstractHost;
import com.lorvevel.liblinker.model.GattLinkParam;
import com.lorvevel.liblinker.model.SppLinkParam;
import com.lorvevel.liblogger.LorvevelLogger;
import com.lorvevel.sdk.api.control.LorvevelDeviceControl;
import com.lorvevel.sdk.api.control.LorvevelDeviceListener;
import com.lorvevel.sdk.api.device.LorvevelDevice;
import com.lorvevel.sdk.api.message.LorvevelAncSettings;
import com.lorvevel.sdk.api.message.LorvevelAncStatusMsg;
import com.lorvevel.sdk.api.message.LorvevelAncUserTriggerSettings;
import com.lorvevel.sdk.api.message.LorvevelBaseMsg;
import com.lorvevel.sdk.api.message.LorvevelBatteryInfo;
import com.lorvevel.sdk.api.message.LorvevelCmdSettings;
import com.lorvevel.sdk.api.message.LorvevelDeviceInfoMsg;
import com.lorvevel.sdk.api.message.LorvevelDlhcDrcLevelSetting;
import com.lorvevel.sdk.api.message.LorvevelDlhcDrcSwitchSetting;
import com.lorvevel.sdk.api.message.LorvevelEarCanalCompensationInfo;
import com.lorvevel.sdk.api.message.LorvevelFullAdaptiveAncInfo;
import com.lorvevel.sdk.api.message.LorvevelGestureMsg;
import com.lorvevel.sdk.api.message.LorvevelGestureSettings;
import com.lorvevel.sdk.api.message.LorvevelGroupChatContextInfo;
import com.lorvevel.sdk.api.message.LorvevelGroupChatContextInfoEncryptedData;
import com.lorvevel.sdk.api.message.LorvevelLeAudioBroadcastSource;
import com.lorvevel.sdk.api.message.LorvevelLeAudioSubGroup;
import com.lorvevel.sdk.api.message.LorvevelMyBudsInfo;
import com.lorvevel.sdk.api.message.LorvevelMyBudsMsg;
import com.lorvevel.sdk.api.message.LorvevelNvkeyInfo;
import com.lorvevel.sdk.api.message.LorvevelOTAInfo;
import com.lorvevel.sdk.api.message.LorvevelOTAInfoMsg;
import com.lorvevel.sdk.api.message.LorvevelSealingInfo;
import com.lorvevel.sdk.api.message.LorvevelSidetoneInfo;
import com.lorvevel.sdk.api.utils.LorvevelMessageID;
import com.lorvevel.sdk.api.utils.LorvevelNotifyModuleId;
import com.lorvevel.sdk.api.utils.LorvevelStatusCode;
import com.lorvevel.sdk.api.utils.AudioChannel;
import com.lorvevel.sdk.api.utils.ConnectionProtocol;
import com.lorvevel.sdk.api.utils.DeviceRole;
import com.lorvevel.sdk.api.utils.DeviceType;
import com.google.gson.Gson;

import gesture.GestureInfo;
import app.lorvevel.mmi.MmiManager;
import mmilistener.AncNotifyListener;
import role.FotaRole;
import keymap.GestureStore;
import tws.MmiStageFindMe;
import tws.MmiStage;
import tws.MmiStageReadAncNv;
import tws.MmiStageSetOnOff;
import tws.SetClassicNameRelayStage;
import tws.SetClassicNameStage;
import tws.TwsConnectStage;
import tws.WriteNvStage;
import util.hex.ByteUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * This one object both dispatches requests and receives every MMI reply, so the request side and
 * the reply side share the mutable fields below. The volatile fields are written from callbacks
 * and read when later flows are dispatched; volatile makes each single write visible to other
 * threads without locking.
 */
public final class LorvevelDeviceControlImpl2 extends SdkBaseControl implements LorvevelDeviceControl, AncNotifyListener {

    /**
     * Used as the logging tag and also as the key under which this object registers itself with
     * MmiManager in the constructor.
     */
    public final String tag = "AB155xDeviceControl";
    public final LorvevelLogger logger = LorvevelLogger.getInstance();
    /**
     * The single cached ANC state. setAncSetting's dispatch, the ANC callbacks and onDataReady all
     * share it, and several replies put this same instance into their result list.
     */
    public final LorvevelAncSettings ancSettings = new LorvevelAncSettings();
    /**
     * Target channel and behavior of the last find-me request whose stage succeeded, copied from
     * its parameters in OnRespSuccess. GET_FIND_MY_BUDS answers from these two fields without
     * asking the device, so both read 0 until a set has succeeded.
     */
    public volatile int deviceChannel = 0;
    public volatile int behavior = 0;
    /**
     * True when the agent reported being the right unit. It decides which ear owns the odd and the
     * even gesture ids, and how the sealing bytes map to left and right.
     */
    public volatile boolean agentRight = false;
    /**
     * Last known partner presence, updated by notifyPartnerIsExisting and by TWS_STATUS pushes. It
     * is copied into each FotaRequest's active flag at dispatch, and every callback that must
     * decide whether the agent's reply alone is final reads it.
     */
    public volatile boolean partnerExists = false;
    /**
     * Set when the partner confirms a multi-AI NV reload, and reset to false when a new
     * SET_MULTI_AI_STATUS flow is dispatched. The agent's later confirmation succeeds only if this
     * is true or no partner exists.
     */
    public volatile boolean aiPending = false;
    /**
     * Index requested by the running SET_MULTI_AI_STATUS flow; it is echoed back as the result
     * once notifyReloadNv sees the reload confirmed.
     */
    public volatile int aiIndex = 0;
    /** agent가 보고한 AI 인덱스 */
    public volatile int vaIndex = 0;
    /**
     * Owns the flow queue, the running flow, flowLock, the device type and the FOTA status; every
     * request and every result passes through it.
     */
    public final LorvevelSdkManager session;
    /**
     * Device record for the directly connected unit; the callbacks fill in its battery level,
     * versions, ids, name and channel.
     */
    public final LorvevelDevice agentDevice;
    /**
     * Created empty here, with only the preferred protocol copied from the agent; the callbacks
     * fill it from replies tagged with the partner role.
     */
    public final LorvevelDevice partnerDevice;
    public final MmiManager mmiController;

    /**
     * Takes the agent device from the connector and looks up the link host for its target address.
     * That host backs the MmiManager, which is also given the session's handler.
     */
    public LorvevelDeviceControlImpl2(LorvevelSdkManager sdkManager, LorvevelConnector connector) {
        session   = sdkManager;
        agentDevice = connector.device;
        String addr = agentDevice.getTargetAddr();
        AbstractHost host = connector.linker.getHost(addr);
        partnerDevice = new LorvevelDevice();
        partnerDevice.setPreferredProtocol(agentDevice.getPreferredProtocol());

        ConnectionProtocol proto = agentDevice.getPreferredProtocol();
        if (proto == ConnectionProtocol.PROTOCOL_BLE || proto == ConnectionProtocol.PROTOCOL_LEA) {
            GattLinkParam p = new GattLinkParam(agentDevice.getTargetAddr());
            p.setRelatedAddress(agentDevice.getRelatedDeviceMAC());
        } else {
            new SppLinkParam(agentDevice.getTargetAddr());
        }

        mmiController = new MmiManager(host, session.handler, 1);
        // Registering under tag is what routes the manager's replies into the callbacks of this
        // class. started is set to true directly on the field.
        mmiController.addListener(tag, this);
        mmiController.started = true;
    }

    // ================================================================
    //  SDK public API 구현
    // ================================================================

    @Override
    public void setDeviceName(String deviceName, LorvevelDeviceListener l) {
        // The DEVICE_NAME key must match the one read in handleRequest and in OnRespSuccess, which
        // echoes the name back as the result.
        HashMap<String, Object> params = new HashMap<>();
        params.put("DEVICE_NAME", deviceName);
        session.addFlow(new FotaRequest(
                CommandId.SET_DEVICE_NAME, LorvevelMessageID.DEVICE_NAME, params, l));
    }

    @Override
    public void getDeviceInfo(LorvevelDeviceListener l) {
        // Replies arrive through notifyFwInfo. It completes the flow after the agent alone, or
        // after the partner as well when one exists.
        session.addFlow(new FotaRequest(
                CommandId.GET_DEVICE_INFO, LorvevelMessageID.DEVICE_INFO, l));
    }

    @Override
    public void getBatteryInfo(LorvevelDeviceListener l) {
        // handleRequest asks the partner only if one existed at dispatch, and OnBattery completes
        // the flow when the last awaited role answers.
        session.addFlow(new FotaRequest(
                CommandId.GET_BATTERY_INFO, LorvevelMessageID.BATTERY_STATUS, l));
    }

    @Override
    public void getTwsConnectStatus(LorvevelDeviceListener l) {
        // Answered by notifyPartnerIsExisting, which also refreshes partnerExists.
        // notifyUpdateDeviceStatus queues this request with a null listener after a TWS state
        // change.
        session.addFlow(new FotaRequest(
                CommandId.GET_TWS_CONNECT_STATUS, LorvevelMessageID.TWS_STATUS, l));
    }

    @Override
    public void getSmartSwitchStatus(LorvevelDeviceListener l) {
        // The reply is reported by notifyGameModeState as level + 1, giving the same 1 and 2
        // values that setSmartSwitchStatus takes.
        session.addFlow(new FotaRequest(
                CommandId.GET_SMART_SWITCH_STATUS, LorvevelMessageID.SMART_SWITCH_STATUS, l));
    }

    @Override
    public void setSmartSwitchStatus(int status, LorvevelDeviceListener l) {
        // handleRequest reads the status as an Integer: 1 turns the feature off, 2 turns it on,
        // and any other value sends nothing.
        HashMap<String, Object> params = new HashMap<>();
        params.put("SMART_SWITCH_STATUS", status);
        session.addFlow(new FotaRequest(
                CommandId.SET_SMART_SWITCH_STATUS, LorvevelMessageID.SMART_SWITCH_STATUS, params, l));
    }

    @Override
    public void getAutoPlayPauseStatus(LorvevelDeviceListener l) {
        logger.d(tag, "function = getAutoPlayPauseStatus");
        // The result is reported by notifyIrStatus under AUTO_PAUSE, as a boolean or as a failure.
        session.addFlow(new FotaRequest(
                CommandId.GET_AUTO_PLAY_PAUSE_STATUS, LorvevelMessageID.AUTO_PAUSE, l));
    }

    @Override
    public void setAutoPlayPauseStatus(boolean b, LorvevelDeviceListener l) {
        logger.d(tag, "function = setAutoPlayPauseStatus: enableOrNot:" + b);
        // The flag is stored as a Boolean; handleRequest unboxes it and sends onOff 1 for true and
        // 0 for false.
        HashMap<String, Object> params = new HashMap<>();
        params.put("AUTO_PAUSE_ONOFF", b);
        session.addFlow(new FotaRequest(
                CommandId.SET_AUTO_PLAY_PAUSE_STATUS, LorvevelMessageID.AUTO_PAUSE, params, l));
    }

    @Override
    public void getAncSetting(LorvevelDeviceListener l) {
        logger.d(tag, "function = getAncSetting-begin");
        // The result is built in notifyGetPassThruGain from the filter and ANC gain last cached by
        // notifyAncStatus, plus the pass-through gain carried in that reply.
        session.addFlow(new FotaRequest(
                CommandId.GET_ANC_SETTINGS, LorvevelMessageID.ANC_STATUS, l));
        logger.d(tag, "function = getAncSetting-end");
    }

    @Override
    public void setAncSetting(LorvevelAncSettings s, boolean saveOrNot, LorvevelDeviceListener l) {
        logger.d(tag, "function = setAncSetting-begin");
        // handleRequest unboxes all five keys, so each must be present; a missing one would throw
        // NullPointerException there. The filter is a UI filter index and the gain a double in
        // plain units.
        HashMap<String, Object> ps = new HashMap<>();
        ps.put("ANC_PASSTHRU_FILTER", s.getFilter());
        ps.put("ANC_PASSTHRU_GAIN", s.getGain());
        ps.put("ANC_SAVE_OR_NOT", saveOrNot);
        ps.put("ANC_FILTER_MODE", s.getAncMode());
        ps.put("ANC_SYNC_MODE", s.getSyncMode());
        session.addFlow(new FotaRequest(
                CommandId.SET_ANC_SETTINGS, LorvevelMessageID.ANC_STATUS, ps, l));
        logger.d(tag, "function = setAncSetting-end");
    }

    /**
     * This method, like every method in this class whose body only logs, returns without queuing a
     * flow or calling the listener, so a caller waiting on l receives no answer.
     */
    @Override
    public void getTouchStatus(LorvevelDeviceListener l) {
        logger.e(tag, "error = Not Support");
    }

    @Override
    public void setTouchStatus(int i, LorvevelDeviceListener l) {
        logger.e(tag, "error = Not Support");
    }

    @Override
    public void getSoundEventDetectionStatus(LorvevelDeviceListener l) {
        logger.e(tag, "error = Not Support");
    }

    @Override
    public void setSoundEventDetectionStatus(int i, LorvevelDeviceListener l) {
        logger.e(tag, "error = Not Support");
    }

    @Override
    public void getSoundEventInfo(LorvevelDeviceListener l) {
        logger.e(tag, "error = Not Support");
    }

    @Override
    public void getAutoPowerOffStatus(LorvevelDeviceListener l) {
        logger.e(tag, "error = Not Support");
    }

    @Override
    public void setAutoPowerOffStatus(int i, LorvevelDeviceListener l) {
        logger.e(tag, "error = Not Support");
    }

    @Override
    public void getLinkHistory(LorvevelDeviceListener l) {
        logger.e(tag, "error = Not Support");
    }

    @Override
    public void setPairingModeState(int i, LorvevelDeviceListener l) {
        logger.e(tag, "error = Not Support");
    }

    @Override
    public void getPairingModeState(LorvevelDeviceListener l) {
        logger.e(tag, "error = Not Support");
    }

    @Override
    public void setDeviceLink(byte[] bArr, int i, LorvevelDeviceListener l) {
        logger.e(tag, "error = Not Support");
    }

    @Override
    public void getConversationDenoisingSetting(LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override
    public void setConversationDenoisingEqMode(int i, LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override
    public void setConversationDenoisingNrOffset(int i, LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override
    public void setConversationDenoisingPtGainLevel(int i, LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override
    public void setConversationDenoisingSwitchOn(LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override
    public void getDlHearingCompensationDrcSwitchSetting(LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override
    public void setDlHearingCompensationDrcSwitchSetting(LorvevelDlhcDrcSwitchSetting s, LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override
    public void getDlHearingCompensationDrcLevelSetting(LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override
    public void setDlHearingCompensationDrcLevelSetting(LorvevelDlhcDrcLevelSetting s, LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override
    public void getDlHearingCompensationSwitchOnOff(LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override
    public void getEarCanalCompensationStatus(LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override
    public void setEarCanalCompensationStatus(LorvevelEarCanalCompensationInfo c, LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override
    public void getGroupChatSwitchStatus(LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override
    public void setGroupChatSwitchStatus(int i, LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override
    public void getGroupChatVolumeControlSetting(LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override
    public void setGroupChatVolumeControlSetting(List list, LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override
    public void checkGroupChatCapability(LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override
    public void getGroupChatContextInfo(int i, LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override
    public void getGroupChatListInfo(LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override
    public void createGroupChatInfo(int i, LorvevelGroupChatContextInfo i2, LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override
    public void joinGroupChatInfo(int i, LorvevelGroupChatContextInfoEncryptedData a, byte[] bArr, LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override
    public void setGroupChatInfoActiveSwitchStatus(int i, int i2, LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override
    public void deleteGroupChatInfo(int i, LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override
    public void getAudioFeatureCapability(LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override
    public void sendCustomCommand(LorvevelCmdSettings s, LorvevelDeviceListener l) {
        // handleRequest casts SEND_CUSTOM_CMD to byte[] and RESP_CUSTOM_TYPE to Byte, so
        // getRespType's value must box to a Byte. The device's answer is passed back unparsed
        // through notifyCustomResp.
        HashMap<String, Object> ps = new HashMap<>();
        ps.put("SEND_CUSTOM_CMD", s.getCommand());
        ps.put("RESP_CUSTOM_TYPE", s.getRespType());
        session.addFlow(new FotaRequest(
                CommandId.SEND_CUSTOM_CMD, LorvevelMessageID.SEND_CUSTOM_CMD, ps, l));
    }

    @Override
    public void stopLeAudioBis(LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override
    public void scanLeAudioBroadcastSource(int i, LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override
    public void selectLeAudioBroadcastSource(LorvevelLeAudioBroadcastSource a, LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override
    public void setLeAudioBroadcastCode(byte[] bArr, LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override
    public void playLeAudioBisSubGroup(LorvevelLeAudioSubGroup a, LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override
    public void getLeAudioBisState(LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override
    public void playLeAudioBisSubGroup(int i, LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override
    public void getShareModeState(LorvevelDeviceListener l) {
        logger.e(tag, "error = Not Support");
    }

    @Override
    public void setShareMode(byte b, LorvevelDeviceListener l) {
        logger.e(tag, "error = Not Support");
    }

    @Override
    public void getAdvancedPassthroughStatus(LorvevelDeviceListener l) {
        logger.e(tag, "error = Not Support");
    }

    @Override
    public void setAdvancedPassthroughStatus(int i, LorvevelDeviceListener l) {
        logger.e(tag, "error = Not Support");
    }

    @Override
    public void resetLeAudioBis(LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override
    public void setWindDetectionStatus(int i, LorvevelDeviceListener l) {
        logger.e(tag, "error = Not Support");
    }

    @Override
    public void getWindDetectionStatus(LorvevelDeviceListener l) {
        logger.e(tag, "error = Not Support");
    }

    @Override
    public void setSidetoneState(LorvevelSidetoneInfo s, LorvevelDeviceListener l) {
        logger.e(tag, "error = Not Support");
    }

    @Override
    public void getSidetoneState(LorvevelDeviceListener l) {
        logger.e(tag, "error = Not Support");
    }

    @Override
    public void getWindInfo(LorvevelDeviceListener l) {
        logger.e(tag, "error = Not Support");
    }

    @Override
    public void setNvkeyInfo(LorvevelNvkeyInfo i, LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override
    public void setPureAncGain(double v, LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override
    public void suspendDsp(boolean b, LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override
    public void resumeDsp(boolean b, LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override
    public void getEnvironmentDetectionStatus(LorvevelDeviceListener l) {
        logger.e(tag, "error = Not Support");
    }

    @Override
    public void setEnvironmentDetectionStatus(int i, LorvevelDeviceListener l) {
        logger.e(tag, "error = Not Support");
    }

    @Override
    public void getEnvironmentDetectionInfo(LorvevelDeviceListener l) {
        logger.e(tag, "error = Not Support");
    }

    @Override
    public void setAncPtInEarDetection(int i, LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override
    public void setMultiAIStatus(int index, LorvevelDeviceListener l) {
        logger.d(tag, "function = setMultiAIStatus-begin");
        HashMap<String, Object> ps = new HashMap<>();
        // The index is confirmed in notifyReloadNv, which reports aiIndex once the roles have
        // acknowledged the reload in the order it expects.
        ps.put("MULTIAI", index);
        session.addFlow(new FotaRequest(
                CommandId.SET_MULTI_AI_STATUS, LorvevelMessageID.MULTI_AI_STATUS, ps, l));
        logger.d(tag, "function = setMultiAIStatus-end");
    }

    @Override
    public void getMultiAIStatus(LorvevelDeviceListener l) {
        logger.d(tag, "function = getMultiAIStatus-begin");
        // Each role answers through notifyGetVaIndex. With a partner the two indexes must agree,
        // otherwise the flow fails.
        session.addFlow(new FotaRequest(
                CommandId.GET_MULTI_AI_STATUS, LorvevelMessageID.MULTI_AI_STATUS, l));
        logger.d(tag, "function = getMultiAIStatus-end");
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setGestureStatus(List list, LorvevelDeviceListener l) {
        HashMap<String, Object> ps = new HashMap<>();
        // The list is stored as given. execFlow reads it as a List of LorvevelGestureSettings.
        ps.put("GESTURELIST", list);
        session.addFlow(new FotaRequest(
                CommandId.SET_GESTURE_STATUS, LorvevelMessageID.GESTURE_STATUS, ps, l));
    }

    @Override
    public void getGestureStatus(int actionId, LorvevelDeviceListener l) {
        HashMap<String, Object> ps = new HashMap<>();
        // notifyGetKeyMap reads this selector back as GESTURE. 255 returns every stored gesture
        // except ids 9 and 10, 253 returns the odd ids and 254 the even ids, and any other value
        // returns that single gesture.
        ps.put("GESTURE", actionId);
        session.addFlow(new FotaRequest(
                CommandId.GET_GESTURE_STATUS, LorvevelMessageID.GESTURE_STATUS, ps, l));
    }

    @Override
    public void resetGestureStatus(int keyId, LorvevelDeviceListener l) {
        HashMap<String, Object> ps = new HashMap<>();
        // A keyId of 255 sends an empty gesture map. Any other value makes handleRequest keep only
        // the gestures whose id parity differs from the ear being reset.
        ps.put("RESET_GESTURE", keyId);
        session.addFlow(new FotaRequest(
                CommandId.RESET_GESTURE_STATUS, LorvevelMessageID.GESTURE_STATUS, ps, l));
    }

    @Override
    public void getSealingStatus(LorvevelDeviceListener l) {
        // Cancelled at dispatch unless a partner exists and the device is not a headset. The
        // SEALING_STATUS result is produced by notifyLeakageDetectionStatus.
        session.addFlow(new FotaRequest(
                CommandId.GET_SEALING_STATUS, LorvevelMessageID.SEALING_STATUS, l));
    }

    @Override
    public void getSealingStatusWithMusic(String s, LorvevelDeviceListener l) {
        logger.e(tag, "error = Not Support");
    }

    @Override
    public void setFindMyBuds(int i, int i2, LorvevelDeviceListener l) {
        // i is the target channel and i2 the behavior. handleRequest converts both into the
        // device's indexes, and OnRespSuccess copies them into deviceChannel and behavior once the
        // find-me stage succeeds.
        HashMap<String, Object> ps = new HashMap<>();
        ps.put("DEVICE_CHANNEL", i);
        ps.put("BEHAVIOR", i2);
        session.addFlow(new FotaRequest(
                CommandId.SET_FIND_MY_BUDS, LorvevelMessageID.FIND_ME_STATUS, ps, l));
    }

    @Override
    public void getFindMyBuds(LorvevelDeviceListener l) {
        // Answered at dispatch from the cached deviceChannel and behavior; no command goes to the
        // device.
        session.addFlow(new FotaRequest(
                CommandId.GET_FIND_MY_BUDS, LorvevelMessageID.FIND_ME_STATUS, l));
    }

    @Override
    public void getGameChatMixRatio(LorvevelDeviceListener l) {
        logger.e(tag, "error = Not Support");
    }

    @Override
    public void setGameChatMixRatio(int i, LorvevelDeviceListener l) {
        logger.e(tag, "error = Not Support");
    }

    @Override
    public void getGameMicVolume(LorvevelDeviceListener l) {
        logger.e(tag, "error = Not Support");
    }

    @Override
    public void setGameMicVolume(int i, LorvevelDeviceListener l) {
        logger.e(tag, "error = Not Support");
    }

    @Override
    public void getRunningOTAInfo(LorvevelDeviceListener l) {
        // Answered at dispatch from session.fotaStatus. For earbuds without a partner the flow is
        // cancelled instead.
        session.addFlow(new FotaRequest(
                CommandId.GET_RUNNING_OTA_INFO, LorvevelMessageID.FOTA_STATUS, l));
    }

    @Override
    public void setDynamicLRStatus(int i, LorvevelDeviceListener l) {
        logger.e(tag, "error = Not Support");
    }

    @Override
    public void getDynamicLRStatus(LorvevelDeviceListener l) {
        logger.e(tag, "error = Not Support");
    }

    @Override
    public void setDynamicLRGestureStatus(List list, LorvevelDeviceListener l) {
        logger.e(tag, "error = Not support");
    }

    @Override
    public void getDynamicLRGestureStatus(int i, LorvevelDeviceListener l) {
        logger.e(tag, "error = Not support");
    }

    @Override
    public void getNvkeyInfo(boolean b, short s, LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override public void startAncUserTrigger(LorvevelAncUserTriggerSettings a, LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override public void stopAncUserTrigger(LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override public void updateAncUserTriggerCoef(LorvevelAncUserTriggerSettings a, LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override public void restoreAncUserTriggerCoef(LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override public void getFullAdaptiveAncStatus(LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override public void setFullAdaptiveAncStatus(int i, LorvevelFullAdaptiveAncInfo a, LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override public void getFullAdaptiveAncPerformance(int i, LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override public void getAdaptiveEqInfo(LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override public void getAdaptiveEqSuspendUpdateStatus(LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override public void getAdaptiveEqDetectionStatus(LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override public void getAdaptiveEqDetectionRuntimeStatus(LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override public void getAdaptiveEqOutOfEarDetectionStatus(LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override public void setAdaptiveEqSuspendedUpdateStatus(int i, LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override public void setAdaptiveEqDetectionStatus(int i, LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    @Override public void setAdaptiveEqOutOfEarDetectionStatus(int i, LorvevelDeviceListener l) {
        logger.e(tag, "Not Support");
    }

    /**
     * Returns the live manager that handleRequest also uses, so anything a caller queues on it
     * shares the same stage queue.
     */
    @Override
    public MmiManager getLorvevelMmiMgr() {
        return mmiController;
    }

    // ================================================================
    //  AncNotifyListener 콜백 구현
    // ================================================================

    @Override
    public void onDataReady(byte[] data) {
        // Stores the raw ANC NV bytes; the SET_ANC_SETTINGS save path takes its flag byte from
        // them. The data is dropped when no flow is running.
        if (session.runningFlow == null) {
            logger.d(tag, "state = mRunningFlow is null");
            return;
        }
        ancSettings.setAncData(data);
    }

    /**
     * Handles unsolicited status notifications. Each branch builds a message and sends it through
     * updateGlobalResult, so it is pushed to listeners without completing the running flow or
     * advancing the queue. notifyType values other than the six handled here are ignored.
     */
    @Override
    public void notifyUpdateDeviceStatus(int notifyType, int val) {
        logger.d(tag, "function = notifyUpdateDeviceStatus");
        if (notifyType == LorvevelNotifyModuleId.NOTIFY_ANC_STATUS.getValue()) {
            // val is the device's internal filter number. It is cached first so that
            // currentAncFilterIndex can translate it into a UI index. Example: val 6 becomes
            // PassThrough2 and takes the cached pass-through gain, val 2 becomes ANC2 and takes
            // the ANC gain, and val 0 becomes OFF and reports gain 0.0.
            ancSettings.setAncPassthruFilter(val);
            int ui = currentAncFilterIndex();
            LinkedList<LorvevelAncSettings> result = new LinkedList<>();
            LorvevelAncSettings s = new LorvevelAncSettings();
            s.setFilter(ui);
            if (ui == LorvevelAncSettings.UI_ANC_FILTER.ANC1.ordinal() || ui == LorvevelAncSettings.UI_ANC_FILTER.ANC2.ordinal()
                    || ui == LorvevelAncSettings.UI_ANC_FILTER.ANC3.ordinal() || ui == LorvevelAncSettings.UI_ANC_FILTER.ANC4.ordinal()) {
                s.setGain(ancSettings.getAncGain());
            } else if (ui == LorvevelAncSettings.UI_ANC_FILTER.PassThrough1.ordinal() || ui == LorvevelAncSettings.UI_ANC_FILTER.PassThrough2.ordinal()
                    || ui == LorvevelAncSettings.UI_ANC_FILTER.PassThrough3.ordinal()) {
                s.setGain(ancSettings.getPassthruGain());
            } else {
                s.setGain(0.0);
            }
            result.add(s);
            updateGlobalResult(LorvevelStatusCode.STATUS_SUCCESS, new LorvevelAncStatusMsg(result));

        } else if (notifyType == LorvevelNotifyModuleId.NOTIFY_AGENT_BATTERY.getValue()) {
            // This notification carries only the agent's level, so the partner and box fields are
            // set to -1. The two branches below do the same, each for its own level.
            LorvevelBatteryInfo b = new LorvevelBatteryInfo();
            b.setMasterLevel(val);
            b.setSlaveLevel(-1);
            b.setBoxLevel(-1);
            LorvevelBaseMsg msg = new LorvevelBaseMsg();
            msg.setMessageId(LorvevelMessageID.BATTERY_STATUS);
            msg.setMsgContent(b);
            updateGlobalResult(LorvevelStatusCode.STATUS_SUCCESS, msg);

        } else if (notifyType == LorvevelNotifyModuleId.NOTIFY_PARTNER_BATTERY.getValue()) {
            LorvevelBatteryInfo b = new LorvevelBatteryInfo();
            b.setMasterLevel(-1);
            b.setSlaveLevel(val);
            b.setBoxLevel(-1);
            LorvevelBaseMsg msg = new LorvevelBaseMsg();
            msg.setMessageId(LorvevelMessageID.BATTERY_STATUS);
            msg.setMsgContent(b);
            updateGlobalResult(LorvevelStatusCode.STATUS_SUCCESS, msg);

        } else if (notifyType == LorvevelNotifyModuleId.NOTIFY_BOX_BATTERY.getValue()) {
            LorvevelBatteryInfo b = new LorvevelBatteryInfo();
            b.setMasterLevel(-1);
            b.setSlaveLevel(-1);
            b.setBoxLevel(val);
            LorvevelBaseMsg msg = new LorvevelBaseMsg();
            msg.setMessageId(LorvevelMessageID.BATTERY_STATUS);
            msg.setMsgContent(b);
            updateGlobalResult(LorvevelStatusCode.STATUS_SUCCESS, msg);

        } else if (notifyType == LorvevelNotifyModuleId.NOTIFY_AWS_STATE.getValue()) {
            // The content must be a Boolean, because updateGlobalResult casts TWS_STATUS content
            // to Boolean and updates partnerExists from it before pushing. A TWS_STATUS query is
            // then queued with no listener so that the cached state is refreshed. The role check
            // runs only when val is exactly 1, not for other non-zero values.
            LorvevelBaseMsg msg = new LorvevelBaseMsg();
            msg.setMessageId(LorvevelMessageID.TWS_STATUS);
            msg.setMsgContent(val != 0);
            updateGlobalResult(LorvevelStatusCode.STATUS_SUCCESS, msg);
            getTwsConnectStatus(null);
            if (val == 1) {
                session.connector.checkDeviceRole();
            }

        } else if (notifyType == LorvevelNotifyModuleId.NOTIFY_TOUCH_STATE.getValue()) {
            LorvevelBaseMsg msg = new LorvevelBaseMsg();
            msg.setMessageId(LorvevelMessageID.TOUCH_STATUS);
            msg.setMsgContent(val);
            updateGlobalResult(LorvevelStatusCode.STATUS_SUCCESS, msg);
        }
    }

    /**
     * Only NOTIFY_UNKNOWN events are handled. param must then be a byte[], since the cast
     * otherwise throws ClassCastException, and the bytes are pushed without parsing.
     */
    @Override
    public void onEvent(int eventType, Object param) {
        if (eventType == LorvevelNotifyModuleId.NOTIFY_UNKNOWN.getValue()) {
            LorvevelBaseMsg msg = new LorvevelBaseMsg();
            msg.setMessageId(LorvevelMessageID.UNKNOWN_NOTIFY_FROM_DEVICE);
            msg.setMsgContent((byte[]) param);
            updateGlobalResult(LorvevelStatusCode.STATUS_SUCCESS, msg);
        }
    }

    // ================================================================
    //  MmiManager 콜백 (응답 처리)
    // ================================================================

    /**
     * 배터리 레벨 응답 처리.
     * agent/partner 배터리 수신 → 상태 전파.
     */
    @Override
    public void OnBattery(byte agentOrPartner, byte btLevel) {
        logger.d(tag, "function = OnBattery: role: " + agentOrPartner + "; level: " + btLevel);
        if (session.runningFlow == null) {
            logger.d(tag, "state = mRunningFlow is null");
            return;
        }

        // 마지막으로 기다리던 응답인지 여부
        boolean isCurrentRole;
        // active holds partnerExists as it was when the flow was dispatched, so an agent reply is
        // final only if no partner was asked. A reply from any role other than the agent is final
        // only if it carries the partner id.
        if (agentOrPartner == FotaRole.AGENT.getId()) {
            isCurrentRole = !session.runningFlow.active;
        } else {
            isCurrentRole = agentOrPartner == FotaRole.PARTNER.getId();
        }

        // Example with a partner: the agent replies 80, which is stored with no result, then the
        // partner replies 60, which completes GET_BATTERY_INFO with master 80 and slave 60.
        // Without a partner, the agent's 80 also sets the partner level to -1 and completes the
        // flow at once.
        if (agentOrPartner == FotaRole.AGENT.getId()) {
            agentDevice.setBatteryInfo(btLevel);
            if (isCurrentRole) {
                partnerDevice.setBatteryInfo(-1);
            }
        } else {
            partnerDevice.setBatteryInfo(btLevel);
        }

        // Battery replies that arrive while another command is running still update the cached
        // levels but produce no result.
        if (isCurrentRole && session.runningFlow.command == CommandId.GET_BATTERY_INFO) {
            LorvevelBatteryInfo battery = new LorvevelBatteryInfo();
            battery.setMasterLevel(agentDevice.getBatteryInfo());
            battery.setSlaveLevel(partnerDevice.getBatteryInfo());
            LorvevelBaseMsg msg = new LorvevelBaseMsg();
            msg.setMessageId(LorvevelMessageID.BATTERY_STATUS);
            msg.setMsgContent(battery);
            updateResult(LorvevelStatusCode.STATUS_SUCCESS, msg);
        }
    }

    /**
     * Caches the filter and the ANC gain without reporting anything. The device sends the gain in
     * hundredths, so 150 becomes 1.5. The reply for GET_ANC_SETTINGS is built later in
     * notifyGetPassThruGain from these cached values.
     */
    @Override
    public void notifyAncStatus(byte filterId, short gain) {
        logger.d(tag, "function = notifyAncStatus");
        if (session.runningFlow == null) {
            logger.d(tag, "state = mRunningFlow is null");
            return;
        }
        ancSettings.setAncGain(gain / 100.0);
        ancSettings.setAncPassthruFilter(filterId);
    }

    /**
     * Caches status as the filter and the scaled gain, exactly as the two-argument form does.
     */
    @Override
    public void notifyAncStatus(byte status, short gain, byte mode) {
        logger.d(tag, "function = notifyAncStatus(byte status, short gain, byte mode)");
        if (session.runningFlow == null) {
            logger.d(tag, "state = mRunningFlow is null");
            return;
        }
        ancSettings.setAncGain(gain / 100.0);
        ancSettings.setAncPassthruFilter(status);
    }

    /**
     * Reports the gain as the raw short, without the division by 100 that the other ANC callbacks
     * apply.
     */
    @Override
    public void notifySetAncPassThruPureGainOnly(short gain) {
        logger.d(tag, "function = notifySetAncPassThruPureGainOnly");
        if (session.runningFlow == null) {
            logger.d(tag, "state = mRunningFlow is null");
            return;
        }
        LorvevelBaseMsg msg = new LorvevelBaseMsg();
        msg.setMessageId(LorvevelMessageID.PURE_ANC_GAIN);
        msg.setMsgContent(gain);
        updateResult(LorvevelStatusCode.STATUS_SUCCESS, msg);
    }

    /**
     * Completes GET_ANC_SETTINGS. The pass-through gain is scaled like the ANC gain, the cached
     * internal filter is turned into a UI index, and queryGain picks the gain for that index.
     * Filter and gain are then written into the shared ancSettings, which is returned as the only
     * list entry.
     */
    @Override
    public void notifyGetPassThruGain(short gain) {
        logger.d(tag, "function = notifyGetPassThruGain");
        if (session.runningFlow == null) {
            logger.d(tag, "state = mRunningFlow is null");
            return;
        }
        ancSettings.setPassthruGain(gain / 100.0);
        int filter = currentAncFilterIndex();
        double queryGain = ancSettings.queryGain(filter);
        ancSettings.setFilter(filter);
        ancSettings.setGain(queryGain);
        LinkedList<LorvevelAncSettings> s = new LinkedList<>();
        s.add(ancSettings);
        updateResult(LorvevelStatusCode.STATUS_SUCCESS, new LorvevelAncStatusMsg(s));
    }

    /** 커스텀 명령 응답을 전달한다. */
    @Override
    public void notifyCustomResp(byte[] response) {
        // This callback has no running-flow check. updateResult delivers only while a flow is
        // running, but it advances the queue either way.
        LorvevelBaseMsg msg = new LorvevelBaseMsg();
        msg.setMessageId(LorvevelMessageID.SEND_CUSTOM_CMD);
        msg.setMsgContent(response);
        updateResult(LorvevelStatusCode.STATUS_SUCCESS, msg);
    }

    @Override
    public void notifyPartnerIsExisting(boolean isTws) {
        // partnerExists and the session's copy are updated before the flow check, so the flag
        // changes even when no flow is running. A result is reported only when the running flow is
        // GET_TWS_CONNECT_STATUS.
        logger.d(tag, "function = notifyPartnerIsExisting");
        partnerExists = isTws;
        session.setPartnerExisting(partnerExists);
        FotaRequest flow = session.runningFlow;
        if (flow == null) {
            logger.d(tag, "state = mRunningFlow is null");
            return;
        }
        if (flow.command == CommandId.GET_TWS_CONNECT_STATUS) {
            LorvevelBaseMsg msg = new LorvevelBaseMsg();
            msg.setMessageId(LorvevelMessageID.TWS_STATUS);
            msg.setMsgContent(partnerExists);
            updateResult(LorvevelStatusCode.STATUS_SUCCESS, msg);
        }
    }

    @Override
    public void notifyAgentIsRight(boolean isRight) {
        // agentRight is stored even when no flow is running, but the channels of both device
        // records are assigned only while a flow runs. The partner always gets the side opposite
        // the agent.
        logger.d(tag, "function = notifyAgentIsRight: " + isRight);
        agentRight = isRight;
        if (session.runningFlow == null) {
            logger.d(tag, "state = mRunningFlow is null");
            return;
        }
        if (isRight) {
            agentDevice.setChannel(AudioChannel.STEREO_RIGHT);
            partnerDevice.setChannel(AudioChannel.STEREO_LEFT);
        } else {
            agentDevice.setChannel(AudioChannel.STEREO_LEFT);
            partnerDevice.setChannel(AudioChannel.STEREO_RIGHT);
        }
    }

    /**
     * 게임모드 상태 변경 콜백.
     */
    @Override
    public void onGameModeStateChanged(boolean isGamingMode) {
        // true is mapped to 2 and false to 1, the same values that setSmartSwitchStatus takes and
        // that notifyGameModeState reports.
        logger.d(tag, "function = onGameModeStateChanged");
        if (session.runningFlow == null) {
            logger.d(tag, "state = mRunningFlow is null");
            return;
        }
        LorvevelBaseMsg msg = new LorvevelBaseMsg();
        msg.setMessageId(LorvevelMessageID.SMART_SWITCH_STATUS);
        msg.setMsgContent(isGamingMode ? 2 : 1);
        updateResult(LorvevelStatusCode.STATUS_SUCCESS, msg);
    }

    /** MMI stage 완료 후 호출된다. */
    @Override
    public void OnRespSuccess(String source) {
        // source is compared with stage class simple names, so renaming one of these stage classes
        // changes which branch matches. A name that matches no branch does nothing.
        if (session.runningFlow == null) {
            logger.d(tag, "state = mRunningFlow is null");
            return;
        }

        if (source.equals(MmiStageFindMe.class.getSimpleName())) {
            logger.d(tag, "state = OnRespSuccess - MmiStageFindMe");
            LorvevelMyBudsInfo myBuds = new LorvevelMyBudsInfo();
            if (session.runningFlow != null) {
                // The casts assume the running flow came from setFindMyBuds. The values are kept
                // in the fields so that a later GET_FIND_MY_BUDS can answer without a device round
                // trip.
                deviceChannel = (Integer) session.runningFlow.params.get("DEVICE_CHANNEL");
                behavior = (Integer) session.runningFlow.params.get("BEHAVIOR");
                myBuds.setTargetDeviceChannel(deviceChannel);
                myBuds.setBehavior(behavior);
            }
            LorvevelMyBudsMsg msg = new LorvevelMyBudsMsg(myBuds);
            updateResult(LorvevelStatusCode.STATUS_SUCCESS, msg);

        } else if (!partnerExists && source.equals(SetClassicNameStage.class.getSimpleName())) {
            // Without a partner, the name flow completes on the plain name stage. With a partner
            // only the relay stage completes it, and the plain stage's success is passed over.
            // Either way the name that was sent is echoed back from the flow parameters.
            logger.d(tag, "state = OnRespSuccess - SetClassicDeviceName");
            LorvevelBaseMsg msg = new LorvevelBaseMsg();
            msg.setMessageId(LorvevelMessageID.DEVICE_NAME);
            if (session.runningFlow != null) {
                msg.setMsgContent((String) session.runningFlow.params.get("DEVICE_NAME"));
            }
            updateResult(LorvevelStatusCode.STATUS_SUCCESS, msg);

        } else if (partnerExists && source.equals(SetClassicNameRelayStage.class.getSimpleName())) {
            logger.d(tag, "state = OnRespSuccess - SetClassicDeviceNameRelay");
            LorvevelBaseMsg msg = new LorvevelBaseMsg();
            msg.setMessageId(LorvevelMessageID.DEVICE_NAME);
            if (session.runningFlow != null) {
                msg.setMsgContent((String) session.runningFlow.params.get("DEVICE_NAME"));
            }
            updateResult(LorvevelStatusCode.STATUS_SUCCESS, msg);

        } else if (source.equals(WriteNvStage.class.getSimpleName())) {
            logger.d(tag, "state = OnRespSuccess - MmiStage_WriteNV");
            // When saving, the SET_ANC_SETTINGS result is sent here once the NV write succeeds.
            // When not saving, notifySetAncPassThruGain sends it instead.
            if (session.runningFlow.command == CommandId.SET_ANC_SETTINGS) {
                LinkedList<LorvevelAncSettings> s = new LinkedList<>();
                s.add(ancSettings);
                updateResult(LorvevelStatusCode.STATUS_SUCCESS, new LorvevelAncStatusMsg(s));
            }
        }
    }

    @Override
    public void notifyFwVersion(byte role, String version) {
        logger.d(tag, "function = notifyFwVersion: role: " + (int) role + "; version: " + version);
        if (session.runningFlow == null) {
            logger.d(tag, "state = mRunningFlow is null");
            return;
        }
        // Any role id other than the agent's is stored on the partner record.
        if (role == FotaRole.AGENT.getId()) {
            agentDevice.setFirmwareVer(version);
        } else {
            partnerDevice.setFirmwareVer(version);
        }
    }

    /**
     * The pid is stored as both pid and mid. Without a partner, the agent's reply completes
     * GET_DEVICE_INFO with a one-entry list. With a partner, the agent's reply is only stored, and
     * the partner's reply completes the flow with the agent first, then the partner. There is no
     * running-flow check here; updateResult delivers only while a flow runs.
     */
    @Override
    public void notifyFwInfo(byte role, String vid, String pid) {
        logger.d(tag, "function = notifyFwInfo: role: " + role);
        if (role == FotaRole.AGENT.getId()) {
            agentDevice.setDeviceVid(vid);
            agentDevice.setDevicePid(pid);
            agentDevice.setDeviceMid(pid);
            if (!partnerExists) {
                LinkedList<LorvevelDevice> list = new LinkedList<>();
                list.add(agentDevice);
                updateResult(LorvevelStatusCode.STATUS_SUCCESS, new LorvevelDeviceInfoMsg(list));
            }
        } else {
            partnerDevice.setDeviceVid(vid);
            partnerDevice.setDevicePid(pid);
            partnerDevice.setDeviceMid(pid);
            LinkedList<LorvevelDevice> list = new LinkedList<>();
            list.add(agentDevice);
            list.add(partnerDevice);
            updateResult(LorvevelStatusCode.STATUS_SUCCESS, new LorvevelDeviceInfoMsg(list));
        }
    }

    @Override
    public void notifyDeviceName(byte role, boolean isDefault, String deviceName) {
        logger.d(tag, "function = notifyDeviceName: role: " + (int) role + "; deviceName: " + deviceName
                + "; isDefault: " + isDefault);
        if (session.runningFlow == null) {
            logger.d(tag, "state = mRunningFlow is null");
            return;
        }
        // An empty name is kept only when the device marks it as the default, so an empty
        // non-default name leaves the cached name unchanged.
        if (deviceName.length() == 0 && !isDefault) {
            return;
        }
        if (role == FotaRole.AGENT.getId()) {
            agentDevice.setDeviceName(deviceName);
        } else {
            partnerDevice.setDeviceName(deviceName);
        }
    }

    @Override
    public void notifyLeakageDetectionStatus(byte status, byte[] payload) {
        logger.d(tag, "function = notifyLeakageDetectionStatus");
        if (session.runningFlow == null) {
            logger.d(tag, "state = mRunningFlow is null");
            return;
        }
        // A sealing result is sent only for status 0 with a payload of exactly three bytes that
        // starts with 1; otherwise nothing is reported.
        if (status == 0 && payload[0] == 1 && payload.length == 3) {
            LorvevelSealingInfo sealingInfo = new LorvevelSealingInfo();
            // payload[1] belongs to the agent and payload[2] to the partner, so which side each
            // becomes follows agentRight. Example: with the agent on the right, {1, 40, 55} gives
            // right 40 and left 55; with the agent on the left, it gives left 40 and right 55.
            if (agentRight) {
                sealingInfo.setRightSealing(payload[1] == 0 ? 0 : payload[1]);
                sealingInfo.setLeftSealing(payload[2] == 0 ? 0 : payload[2]);
            } else {
                sealingInfo.setLeftSealing(payload[1] == 0 ? 0 : payload[1]);
                sealingInfo.setRightSealing(payload[2] == 0 ? 0 : payload[2]);
            }
            LorvevelBaseMsg msg = new LorvevelBaseMsg();
            msg.setMessageId(LorvevelMessageID.SEALING_STATUS);
            msg.setMsgContent(sealingInfo);
            updateResult(LorvevelStatusCode.STATUS_SUCCESS, msg);
        }
    }

    /**
     * Multi-AI 상태 GET 응답 처리.
     */
    @Override
    public void notifyGetVaIndex(byte role, byte index) {
        logger.d(tag, "function = notifyGetVaIndex");
        if (session.runningFlow == null) {
            logger.d(tag, "state = mRunningFlow is null");
            return;
        }

        // The agent's index is stored even when it also completes the flow, and the partner's
        // index is compared with it, so the agent's reply must arrive first. Example: agent 2 then
        // partner 2 reports 2, while agent 2 then partner 1 fails the flow.
        if (role == FotaRole.AGENT.getId()) {
            if (!partnerExists) {
                LorvevelBaseMsg msg = new LorvevelBaseMsg();
                msg.setMessageId(LorvevelMessageID.MULTI_AI_STATUS);
                msg.setMsgContent((int) index);
                updateResult(LorvevelStatusCode.STATUS_SUCCESS, msg);
            }
            vaIndex = index;
        } else if (role == FotaRole.PARTNER.getId()) {
            if (index == vaIndex) {
                LorvevelBaseMsg msg = new LorvevelBaseMsg();
                msg.setMessageId(LorvevelMessageID.MULTI_AI_STATUS);
                msg.setMsgContent((int) index);
                updateResult(LorvevelStatusCode.STATUS_SUCCESS, msg);
            } else {
                logger.d(tag, "error = notifyGetVaIndex: Agent and Partner have the different AI setting.");
                failFlow(session.runningFlow, "Agent and Partner have the different AI setting.");
            }
        }
    }

    /**
     * Only logs; the result of a multi-AI set comes from notifyReloadNv.
     */
    @Override
    public void notifySetVaIndex() {
        logger.d(tag, "function = notifySetVaIndex");
        if (session.runningFlow == null) {
            logger.d(tag, "state = mRunningFlow is null");
        }
    }

    /** Gesture GET 응답 처리. */
    @Override
    public void notifyGetKeyMap(byte role) {
        logger.d(tag, "function = notifyGetKeyMap");
        FotaRequest flow = session.runningFlow;
        if (flow == null) {
            logger.d(tag, "state = mRunningFlow is null");
            return;
        }
        // Only GET_GESTURE_STATUS flows are answered. isLast follows the same rule as OnBattery
        // but uses the current partnerExists instead of the flow's active flag.
        if (flow.command == CommandId.GET_GESTURE_STATUS) {
            int parity = 1;
            boolean isLast;
            if (role == FotaRole.AGENT.getId()) {
                isLast = !partnerExists;
            } else {
                isLast = role == FotaRole.PARTNER.getId();
            }
            // GESTURE is the selector that getGestureStatus puts. The answer is assembled from
            // GestureStore.currentGestures, which handleRequest clears before sending the request,
            // once the last role has replied.
            int gestureId = (Integer) session.runningFlow.params.get("GESTURE");
            ArrayList<GestureInfo> list = new ArrayList<>();
            // Example: with stored ids {0, 1, 2, 9}, selector 255 returns 0, 1 and 2.
            if (gestureId == 255) {
                if (isLast) {
                    for (int i = 0; i < GestureStore.currentGestures.size(); i++) {
                        if (GestureStore.currentGestures.get(i).gestureId != 9
                                && GestureStore.currentGestures.get(i).gestureId != 10) {
                            list.add(GestureStore.currentGestures.get(i));
                        }
                    }
                    logger.d(tag, "state = GetGestureInfo: return all gesture info: " + gestureListToString(list));
                    updateResult(LorvevelStatusCode.STATUS_SUCCESS, new LorvevelGestureMsg(toGestureSettings(list)));
                }
            } else if (gestureId != 254 && gestureId != 253) {
                // For a single id, the first stored entry with that id is copied and returned, and
                // the flow fails if none matches. Example: selector 2 with stored {0:a, 2:c}
                // returns only 2:c.
                if (isLast) {
                    for (GestureInfo entry : GestureStore.currentGestures) {
                        int id = entry.gestureId;
                        if (id == gestureId) {
                            GestureInfo copy = new GestureInfo();
                            copy.gestureId = id;
                            copy.actionId = entry.actionId;
                            list.add(copy);
                            logger.d(tag, "variable = GetGestureInfo: total gesture info: "
                                    + gestureListToString(GestureStore.currentGestures));
                            logger.d(tag, "variable = GetGestureInfo: returned gesture info: " + gestureListToString(list));
                            updateResult(LorvevelStatusCode.STATUS_SUCCESS, new LorvevelGestureMsg(toGestureSettings(list)));
                            return;
                        }
                    }
                    logger.d(tag, "error = notifyGetGestureInfo: It can't get corresponding gesture action id.");
                    failFlow(session.runningFlow, "It can't get corresponding gesture action id.");
                }
            } else if (isLast) {
                // 253/254: 한쪽 귀의 제스처만 반환
                if (gestureId == 254) {
                    parity = 0;
                }
                // parity 1 keeps the odd ids for 253 and parity 0 keeps the even ids for 254, with
                // 9 and 10 always left out. Example: stored {0, 1, 2, 3, 9} gives 1 and 3 for 253,
                // and 0 and 2 for 254. An empty selection fails the flow.
                for (GestureInfo entry : GestureStore.currentGestures) {
                    int id = entry.gestureId;
                    if (id != 9 && id != 10 && id % 2 == parity) {
                        GestureInfo copy = new GestureInfo();
                        copy.gestureId = id;
                        copy.actionId = entry.actionId;
                        list.add(copy);
                    }
                }
                if (list.size() > 0) {
                    logger.d(tag, "variable = GetGestureInfo: total gesture info: "
                            + gestureListToString(GestureStore.currentGestures));
                    logger.d(tag, "variable = GetGestureInfo: returned gesture info: " + gestureListToString(list));
                    updateResult(LorvevelStatusCode.STATUS_SUCCESS, new LorvevelGestureMsg(toGestureSettings(list)));
                    return;
                }
                logger.d(tag, "error = notifyGetGestureInfo: It can't get corresponding gesture action id.");
                failFlow(session.runningFlow, "It can't get corresponding gesture action id.");
            }
        }
    }

    /**
     * Only logs; the results of gesture set and reset come from notifyReloadNv.
     */
    @Override
    public void notifySetKeyMap() {
        logger.d(tag, "function = notifySetKeyMap");
        if (session.runningFlow == null) {
            logger.d(tag, "state = mRunningFlow is null");
        }
    }

    /** Gesture SET 확인 응답 처리. */
    @Override
    public void notifyReloadNv(byte roleNo, boolean success) {
        logger.d(tag, "function = notifyReloadNv");
        FotaRequest flow = session.runningFlow;
        if (flow == null) {
            logger.d(tag, "state = mRunningFlow is null");
            return;
        }
        // For gesture set and reset, only the last awaited role decides the outcome. A failure
        // there fails the flow, and a success makes the pending map current and returns it. An
        // agent reply that comes before the partner's is passed over whatever its status.
        if (flow.command == CommandId.SET_GESTURE_STATUS || flow.command == CommandId.RESET_GESTURE_STATUS) {
            logger.d(tag, "function = notifyReloadNv: SetGestureInfo status: " + success + "; role: " + roleNo);
            boolean pass;
            if (roleNo == FotaRole.AGENT.getId()) {
                pass = !partnerExists;
            } else {
                pass = roleNo == FotaRole.PARTNER.getId();
            }
            if (pass) {
                if (!success) {
                    String reason = "SetGestureInfo has wrong status =" + success;
                    logger.d(tag, "error = notifySetGestureInfo: " + reason);
                    failFlow(session.runningFlow, reason);
                    return;
                }
                // currentGestures receives its own copy, so a later clear of pendingGestures
                // leaves it intact.
                GestureStore.currentGestures = new ArrayList<>(GestureStore.pendingGestures);
                // The result lists pendingGestures, the full merged map that was sent, not only
                // the gestures the caller passed in.
                LorvevelGestureMsg msg = new LorvevelGestureMsg(toGestureSettings(GestureStore.pendingGestures));
                updateResult(LorvevelStatusCode.STATUS_SUCCESS, msg);
            }
        } else if (flow.command == CommandId.SET_MULTI_AI_STATUS) {
            // The partner must confirm first: its success only sets aiPending, then the agent's
            // success completes the flow with aiIndex. Without a partner, the agent's success
            // alone is enough. Any other order, a failure status or any other role fails the flow.
            if (roleNo == FotaRole.PARTNER.getId() && success) {
                aiPending = true;
            } else if (roleNo == FotaRole.AGENT.getId() && success && (!partnerExists || aiPending)) {
                LorvevelBaseMsg msg = new LorvevelBaseMsg();
                msg.setMessageId(LorvevelMessageID.MULTI_AI_STATUS);
                msg.setMsgContent(aiIndex);
                updateResult(LorvevelStatusCode.STATUS_SUCCESS, msg);
            } else {
                logger.d(tag, "error = notifyReloadNv: Set AI setting then reload Nv failed.");
                failFlow(session.runningFlow, "Set AI setting then reload Nv failed.");
            }
        }
    }

    @Override
    public void notifySetAncPassThruGain() {
        logger.d(tag, "function = notifySetAncPassThruGain");
        if (session.runningFlow == null) {
            logger.d(tag, "state = mRunningFlow is null");
            return;
        }
        // When the settings are being saved, this reply is skipped and the result waits for the NV
        // write to succeed in OnRespSuccess.
        if (!ancSettings.getSaveOrNot()) {
            LinkedList<LorvevelAncSettings> s = new LinkedList<>();
            s.add(ancSettings);
            updateResult(LorvevelStatusCode.STATUS_SUCCESS, new LorvevelAncStatusMsg(s));
        }
    }

    /** Smart Switch 상태 GET 응답 처리. */
    @Override
    public void notifyGameModeState(byte level) {
        logger.d(tag, "function = notifyGameModeState");
        if (session.runningFlow == null) {
            logger.d(tag, "state = mRunningFlow is null");
            return;
        }
        LorvevelBaseMsg msg = new LorvevelBaseMsg();
        msg.setMessageId(LorvevelMessageID.SMART_SWITCH_STATUS);
        // level is a byte and level + 1 is an int, so 0 reports 1 and 1 reports 2.
        msg.setMsgContent(level + 1);
        updateResult(LorvevelStatusCode.STATUS_SUCCESS, msg);
    }

    @Override
    public void notifyIrStatus(byte status) {
        LorvevelBaseMsg msg = new LorvevelBaseMsg();
        msg.setMessageId(LorvevelMessageID.AUTO_PAUSE);
        // A reply of 0xFF becomes a failure with no content; any other value reports true when it
        // is non-zero.
        if (status == (byte) 255) {
            updateResult(LorvevelStatusCode.STATUS_FAIL, msg);
        } else {
            msg.setMsgContent(status != 0);
            updateResult(LorvevelStatusCode.STATUS_SUCCESS, msg);
        }
    }

    @Override
    public void onStarted() {
        FotaRequest flow = session.runningFlow;
        if (flow == null) {
            logger.d(tag, "state = mRunningFlow is null");
            return;
        }
        // Expects the running flow to carry ANC_PASSTHRU_FILTER, which only setAncSetting puts;
        // unboxing a missing key throws NullPointerException. Only UI filter index 0 completes the
        // flow here, with the cached ancSettings.
        int filter = (Integer) flow.params.get("ANC_PASSTHRU_FILTER");
        if (filter == 0) {
            LinkedList<LorvevelAncSettings> s = new LinkedList<>();
            s.add(ancSettings);
            updateResult(LorvevelStatusCode.STATUS_SUCCESS, new LorvevelAncStatusMsg(s));
        }
    }

    /**
     * Fails the running flow under its own message id with the stop reason; updateResult then
     * starts the next flow.
     */
    @Override
    public void onStopped(String reason) {
        logger.d(tag, "function = onStopped: " + reason);
        FotaRequest flow = session.runningFlow;
        LorvevelBaseMsg msg = null;
        if (flow == null) {
            logger.d(tag, "state = mRunningFlow is null");
            return;
        }
        if (flow != null) {
            logger.d(tag, "onStopped: " + session.runningFlow.command);
            msg = new LorvevelBaseMsg();
            msg.setMessageId(session.runningFlow.messageId);
            msg.setMsgContent("FAIL: " + reason);
        }
        updateResult(LorvevelStatusCode.STATUS_FAIL, msg);
    }

    @Override
    public void onRestart() {
        if (session.runningFlow == null) {
            logger.d(tag, "state = mRunningFlow is null");
        }
    }

    @Override
    public void onCleared() {
        if (session.runningFlow == null) {
            logger.d(tag, "state = mRunningFlow is null");
        }
    }

    @Override
    public void onComplete() {
        if (session.runningFlow == null) {
            logger.d(tag, "state = mRunningFlow is null");
        }
    }

    /**
     * Reports STATUS_TIMEOUT under the running flow's message id, naming the command that timed
     * out; updateResult then starts the next flow.
     */
    @Override
    public void onResponseTimeout() {
        FotaRequest flow = session.runningFlow;
        LorvevelBaseMsg msg = null;
        if (flow == null) {
            logger.d(tag, "state = mRunningFlow is null");
            return;
        }
        if (flow != null) {
            logger.d(tag, "error = onResponseTimeout: " + session.runningFlow.command);
            msg = new LorvevelBaseMsg();
            msg.setMessageId(session.runningFlow.messageId);
            msg.setMsgContent("TIMEOUT: " + session.runningFlow.command);
        }
        updateResult(LorvevelStatusCode.STATUS_TIMEOUT, msg);
    }

    // ================================================================
    //  공통 유틸
    // ================================================================

    /** 실패 메시지를 전달한다. */
    public void failFlow(FotaRequest req, String reason) {
        // req supplies only the message id. updateResult still delivers to whatever flow is
        // running at that moment and then advances the queue.
        LorvevelBaseMsg msg = new LorvevelBaseMsg();
        msg.setMessageId(req.messageId);
        msg.setMsgContent("FAIL: " + reason);
        updateResult(LorvevelStatusCode.STATUS_FAIL, msg);
    }

    /** 플로우를 취소하고 취소 메시지를 전달한다. */
    public void cancelFlow(FotaRequest req, String reason) {
        // handleRequest uses this to reject a request before any command is sent. Because it goes
        // through updateResult, the queue moves on even though the device was never asked.
        LorvevelBaseMsg msg = new LorvevelBaseMsg();
        msg.setMessageId(req.messageId);
        msg.setMsgContent("CANCEL: " + reason);
        updateResult(LorvevelStatusCode.STATUS_CANCEL, msg);
    }

    /** 장치에서 올라온 알림을 push 메시지로 전달한다. */
    public void updateGlobalResult(LorvevelStatusCode code, LorvevelBaseMsg msg) {
        // msg.getMsgID() must not be null, or the enum switch throws NullPointerException. Only
        // the listed ids are logged, flagged as push and dispatched; any other id is dropped
        // silently.
        logger.d(tag, "function = updateGlobalResult");
        switch (msg.getMsgID()) {
            case TWS_STATUS:
                partnerExists = (Boolean) msg.getMsgContent();
                session.setPartnerExisting(partnerExists);
                logger.d(tag, "variable = mIsPartnerExisting: " + partnerExists);
                // TWS 상태도 아래 공통 처리로 이어진다
            case ANC_STATUS:
            case BATTERY_STATUS:
            case SHARE_MODE_STATE:
            case TOUCH_STATUS:
            case ADVANCED_PASSTHROUGH_STATUS:
            case ENVIRONMENT_DETECTION_INFO:
            case ADAPTIVE_EQ_INDEX:
            case ADAPTIVE_EQ_DETECTION_RUNTIME_STATUS:
            case WIND_INFO:
            case LEAUDIO_BROADCAST_SOURCE:
            case LEAUDIO_SUBGROUP:
            case LEAUDIO_BIG_SYNC:
            case LEAUDIO_BIS_TERMINATED:
            case LEAUDIO_SET_BROADCAST_CODE:
            case UNKNOWN_NOTIFY_FROM_DEVICE:
                logger.d(tag, "result = " + new Gson().toJson(msg));
                msg.setPush(true);
                dispatchChanged(code, msg);
                break;
            default:
                break;
        }
    }

    /** 백그라운드 스레드로 결과를 전달하고 다음 플로우를 실행한다. */
    public void updateResult(LorvevelStatusCode code, LorvevelBaseMsg msg) {
        // Takes flowLock at once if it is free, otherwise waits up to 3000 ms. While holding the
        // lock, it hands the result and the running flow to a FlowResultTask on a new thread. If
        // the lock is not obtained in time, or the wait is interrupted and logged, no result is
        // delivered, but runNextFlow is still called, so the queue advances in every case.
        logger.d(tag, "function = updateResult");
        logger.d(tag, "result = " + new Gson().toJson(msg));
        boolean locked = false;
        try {
            if (session.flowLock.tryLock()
                    || session.flowLock.tryLock(3000L, TimeUnit.MILLISECONDS)) {
                locked = true;
                FotaRequest completed = session.runningFlow;
                if (completed != null) {
                    new Thread(new FlowResultTask(this, completed, code, msg)).start();
                }
            }
        } catch (Exception e) {
            logger.e(e);
        } finally {
            if (locked) {
                session.flowLock.unlock();
            }
        }
        session.runNextFlow();
    }

    // ================================================================
    //  실행 플로우 디스패치
    // ================================================================

    @SuppressWarnings("unchecked")
    @Override
    public boolean handleRequest(FotaRequest flowObj) {
        // Called by the session for each dequeued FotaRequest. flowObj.active records
        // partnerExists at this moment, which OnBattery and GET_BATTERY_INFO rely on. Each handled
        // command starts a device exchange, answers locally through updateResult, or rejects
        // through cancelFlow, and returns true; replies finish the flow in the callbacks above.
        logger.d(tag, "function = execFlow");
        logger.d(tag, "execFlow: " + flowObj.command);
        flowObj.active = partnerExists;
        logger.d(tag, "variable = " + new Gson().toJson(flowObj));

        switch (flowObj.command) {
            case GET_AUTO_PLAY_PAUSE_STATUS: {
                logger.d(tag, "function = doGetAutoPlayPauseStatus-begin");
                // The stage gets its name and race fields before it is queued, and the queue is
                // then polled. The result is reported through notifyIrStatus.
                MmiStage stage = new TwsConnectStage(mmiController, 13);
                stage.stageName = "MmiStage_IR_GetOnOff";
                stage.raceId = 2560;
                stage.raceType = 91;
                stage.expectResp = true;
                mmiController.stageQueue.offer(stage);
                mmiController.pollStageQueue();
                logger.d(tag, "function = doGetAutoPlayPauseStatus-end");
                return true;
            }

            case SET_AUTO_PLAY_PAUSE_STATUS: {
                logger.d(tag, "function = doSetAutoPlayPauseStatus-begin");
                // Example: true sends onOff 1 and false sends 0.
                boolean autoEnable = (Boolean) flowObj.params.get("AUTO_PAUSE_ONOFF");
                int enableValue = 1;
                if (!autoEnable) {
                    enableValue = 0;
                }
                MmiStageSetOnOff stage = new MmiStageSetOnOff(mmiController, 5);
                stage.stageName = "MmiStage_IR_SetOnOff";
                stage.onOff = (byte) enableValue;
                stage.raceId = 10;
                stage.raceType = 91;
                stage.expectResp = true;
                mmiController.stageQueue.offer(stage);
                mmiController.pollStageQueue();
                logger.d(tag, "function = doSetAutoPlayPauseStatus-end");
                return true;
            }

            case GET_SMART_SWITCH_STATUS:
                logger.d(tag, "function = doGetSmartSwitchStatus-begin");
                mmiController.requestMicVolume();
                logger.d(tag, "function = doGetSmartSwitchStatus-end");
                return true;

            case SET_SMART_SWITCH_STATUS: {
                logger.d(tag, "function = doSetSmartSwitchStatus-begin");
                int smartMode = (Integer) flowObj.params.get("SMART_SWITCH_STATUS");
                // 1 disables and 2 enables, matching the values that onGameModeStateChanged and
                // notifyGameModeState report. Any other value sends nothing.
                if (smartMode == 1) {
                    mmiController.setFeatureEnabled(false);
                } else if (smartMode == 2) {
                    mmiController.setFeatureEnabled(true);
                }
                logger.d(tag, "function = doSetSmartSwitchStatus-end");
                return true;
            }

            case SEND_CUSTOM_CMD: {
                byte[] cmd = (byte[]) flowObj.params.get("SEND_CUSTOM_CMD");
                byte respType = (Byte) flowObj.params.get("RESP_CUSTOM_TYPE");
                mmiController.sendCustomCommand(respType, cmd);
                return true;
            }

            case GET_MULTI_AI_STATUS:
                logger.d(tag, "function = doGetMultiAiStatus-begin");
                // Earbuds need both units for this query, so without a partner the flow is
                // cancelled before anything is sent. Other device types may go ahead with the
                // agent alone.
                if (session.deviceType == DeviceType.EARBUDS && !partnerExists) {
                    cancelFlow(flowObj, "Partner is not found.");
                    logger.d(tag, "error = doGetMultiAiStatus: Partner is not found.");
                    logger.d(tag, "function = doGetMultiAiStatus-end");
                    return true;
                }
                mmiController.requestKeyMapState(partnerExists);
                logger.d(tag, "function = doGetMultiAiStatus-end");
                return true;

            case SET_MULTI_AI_STATUS:
                logger.d(tag, "function = doSetMultiAiStatus-begin");
                // aiIndex is stored before the partner check so that notifyReloadNv can echo it.
                // aiPending is cleared only after the check, so a true value left from an earlier
                // set does not count for this one.
                aiIndex = (Integer) flowObj.params.get("MULTIAI");
                logger.d(tag, "variable = Ai index: " + aiIndex);
                if (session.deviceType == DeviceType.EARBUDS && !partnerExists) {
                    cancelFlow(flowObj, "Partner is not found.");
                    logger.d(tag, "error = doSetMultiAiStatus: Partner is not found.");
                    logger.d(tag, "function = doSetMultiAiStatus-end");
                    return true;
                }
                aiPending = false;
                mmiController.setDeviceRole((byte) aiIndex, partnerExists);
                logger.d(tag, "function = doSetMultiAiStatus-end");
                return true;

            case GET_GESTURE_STATUS:
                logger.d(tag, "function = doGetGestureStatus-begin");
                // Clearing first means notifyGetKeyMap sees only the entries added after this
                // request.
                GestureStore.currentGestures.clear();
                logger.d(tag, "variable = mIsPartnerExisting: " + partnerExists);
                mmiController.requestKeyMap(partnerExists);
                logger.d(tag, "function = doGetGestureStatus-end");
                return true;

            case SET_GESTURE_STATUS: {
                logger.d(tag, "function = doSetGestureStatus-begin");
                List<LorvevelGestureSettings> apiGestures = (List<LorvevelGestureSettings>) flowObj.params.get("GESTURELIST");
                logger.d(tag, "variable = From API: gesture info: " + gestureListToString(toGestureEntries(apiGestures)));
                logger.d(tag, "variable = Got Before: gesture info: " + gestureListToString(GestureStore.currentGestures));
                // pendingGestures becomes a fresh list built from the caller's settings; the
                // checks below and the merge work on it before anything is sent.
                GestureStore.pendingGestures = toGestureEntries(apiGestures);

                // partner가 없으면 partner 쪽 제스처는 설정할 수 없다
                if (!partnerExists) {
                    // Without a partner, only the agent's ear can be set. When the agent is right,
                    // odd gesture ids belong to the partner; otherwise even ones do. Example: with
                    // the agent on the right, ids {2, 3} cancel the flow because 3 is odd.
                    boolean invalidGesture = false;
                    if (agentRight) {
                        for (int i = 0; i < GestureStore.pendingGestures.size(); i++) {
                            if (GestureStore.pendingGestures.get(i).gestureId % 2 == 1) {
                                invalidGesture = true;
                                break;
                            }
                        }
                    } else {
                        for (int i = 0; i < GestureStore.pendingGestures.size(); i++) {
                            if (GestureStore.pendingGestures.get(i).gestureId % 2 == 0) {
                                invalidGesture = true;
                                break;
                            }
                        }
                    }
                    if (invalidGesture) {
                        logger.d(tag, "error = SetGestureStatus: SetGestureInfo to partner; but partner does not exist.");
                        cancelFlow(flowObj, "SetGestureInfo to partner; but partner does not exist.");
                        return true;
                    }
                }

                // Gesture / Action ID 유효성 검증
                String message;
                // Gesture ids 9 and 10 and action ids 210 and 211 are rejected with a matching
                // message before anything is sent; the first offending entry cancels the flow.
                for (int i = 0; i < GestureStore.pendingGestures.size(); i++) {
                    if (GestureStore.pendingGestures.get(i).gestureId == 9
                            || GestureStore.pendingGestures.get(i).gestureId == 10) {
                        message = "AB155x doesn't support gesture (DLONG)";
                    } else if (GestureStore.pendingGestures.get(i).actionId == 210
                            || GestureStore.pendingGestures.get(i).actionId == 211) {
                        message = "AB155x doesn't support gesture action (SHARE_MODE_SWITCH/SHARE_MODE_FOLLOWER_SWITCH)";
                    } else {
                        message = "";
                    }
                    if (message != "") {
                        logger.d(tag, "error = SetGestureStatus: " + message);
                        cancelFlow(flowObj, message);
                        return true;
                    }
                }

                // 기존 제스처와 병합
                for (int i = 0; i < GestureStore.currentGestures.size(); i++) {
                    // Every current gesture whose id the caller did not pass is appended, so the
                    // full map is written. Example: current {0:a, 1:b, 2:c} with input {1:x} gives
                    // pending {1:x, 0:a, 2:c}. The appended entries are the same objects held in
                    // currentGestures.
                    boolean matched = false;
                    for (int j = 0; j < apiGestures.size(); j++) {
                        if (apiGestures.get(j).getGestureId() == GestureStore.currentGestures.get(i).gestureId) {
                            matched = true;
                            break;
                        }
                    }
                    if (!matched) {
                        GestureInfo item = GestureStore.currentGestures.get(i);
                        GestureStore.pendingGestures.add(item);
                    }
                }
                logger.d(tag, "state = To set after Combined: gesture info: " + gestureListToString(GestureStore.pendingGestures));
                logger.d(tag, "variable = mIsPartnerExisting: " + partnerExists);
                // notifyReloadNv makes pendingGestures the current map once the last role
                // confirms.
                mmiController.setKeyMap(partnerExists);
                logger.d(tag, "function = doSetGestureStatus-end");
                return true;
            }

            case RESET_GESTURE_STATUS: {
                logger.d(tag, "function = doResetGestureStatus-begin");
                int targetEar = (Integer) flowObj.params.get("RESET_GESTURE");
                // A target of 255 sends an empty map.
                if (targetEar == 255) {
                    GestureStore.pendingGestures.clear();
                } else {
                    logger.d(tag, "variable = mIsAgentRight: " + agentRight);
                    // Without a partner, a reset of the partner's ear is rejected: 253 when the
                    // agent is right and 254 when it is left, matching the parity rule used when
                    // setting gestures.
                    if (!partnerExists && agentRight && targetEar == 253
                            || !partnerExists && !agentRight && targetEar == 254) {
                        logger.d(tag, "error = flowObj: ResetGestureInfo to partner; but partner does not exist.");
                        cancelFlow(flowObj, "ResetGestureInfo to partner; but partner does not exist.");
                        return true;
                    }
                    // Entries whose id parity equals preserveEar are dropped and the rest are
                    // kept, so 254 drops even ids and any other value drops odd ids. Example:
                    // current {0, 1, 2, 3} gives {1, 3} for 254 and {0, 2} for 253.
                    int preserveEar = targetEar == 254 ? 0 : 1;
                    logger.d(tag, "variable = Reset gesture ID: " + targetEar);
                    logger.d(tag, "variable = Got Before: gesture info: " + gestureListToString(GestureStore.currentGestures));
                    ArrayList<GestureInfo> remaining = new ArrayList<>();
                    for (int i = 0; i < GestureStore.currentGestures.size(); i++) {
                        if (GestureStore.currentGestures.get(i).gestureId % 2 != preserveEar) {
                            remaining.add(GestureStore.currentGestures.get(i));
                        }
                    }
                    GestureStore.pendingGestures = remaining;
                }
                logger.d(tag, "variable = To set after Combined: gesture info: " + gestureListToString(GestureStore.pendingGestures));
                logger.d(tag, "variable = mIsPartnerExisting: " + partnerExists);
                mmiController.setKeyMap(partnerExists);
                logger.d(tag, "function = doResetGestureStatus-end");
                return true;
            }

            case GET_DEVICE_INFO:
                logger.d(tag, "function = doGetDeviceInfo-begin");
                // The agent is always queried first, and the partner only when one exists. Roles,
                // MAC addresses and connectable flags are set locally, with the partner's MAC set
                // to the agent's target address. notifyFwInfo then reports the device list.
                mmiController.requestDeviceState();
                mmiController.updateLinkRoles(FotaRole.AGENT);
                agentDevice.setDeviceMAC(agentDevice.getTargetAddr());
                mmiController.getFwVersion(FotaRole.AGENT);
                mmiController.updateAudioRoles(FotaRole.AGENT);
                if (partnerExists) {
                    mmiController.updateLinkRoles(FotaRole.PARTNER);
                    mmiController.getFwVersion(FotaRole.PARTNER);
                    mmiController.updateAudioRoles(FotaRole.PARTNER);
                    agentDevice.setRole(DeviceRole.TWS_MASTER);
                    agentDevice.setConnectable(true);
                    partnerDevice.setDeviceMAC(agentDevice.getTargetAddr());
                    partnerDevice.setRole(DeviceRole.TWS_SLAVE);
                    partnerDevice.setConnectable(false);
                } else {
                    agentDevice.setRole(DeviceRole.MASTER);
                    agentDevice.setConnectable(true);
                }
                logger.d(tag, "function = doGetDeviceInfo-end");
                return true;

            case SET_DEVICE_NAME:
                logger.d(tag, "function = setDeviceName-begin");
                // Earbuds without a partner are cancelled. Otherwise the name is sent, and
                // OnRespSuccess completes the flow when the name stage succeeds.
                if (session.deviceType == DeviceType.EARBUDS && !partnerExists) {
                    cancelFlow(flowObj, "Partner is not found.");
                    logger.d(tag, "error = setDeviceName: Partner is not found.");
                } else {
                    String deviceName = (String) flowObj.params.get("DEVICE_NAME");
                    mmiController.setDeviceName(deviceName, partnerExists);
                }
                logger.d(tag, "function = setDeviceName-end");
                return true;

            case GET_FIND_MY_BUDS: {
                logger.d(tag, "function = doGetFindMyBuds-begin");
                // Answered locally from the fields that OnRespSuccess last filled; nothing is sent
                // to the device.
                LorvevelMyBudsInfo findMyInfo = new LorvevelMyBudsInfo();
                findMyInfo.setTargetDeviceChannel(deviceChannel);
                findMyInfo.setBehavior(behavior);
                LorvevelBaseMsg msg = new LorvevelMyBudsMsg(findMyInfo);
                msg.setMsgContent(findMyInfo);
                updateResult(LorvevelStatusCode.STATUS_SUCCESS, msg);
                logger.d(tag, "function = doGetFindMyBuds-end");
                return true;
            }

            case SET_FIND_MY_BUDS: {
                logger.d(tag, "function = doSetFindMyBuds-begin");
                int deviceTarget = (Integer) flowObj.params.get("DEVICE_CHANNEL");
                int devBehavior = (Integer) flowObj.params.get("BEHAVIOR");
                int targetIdx;
                // Channel to target index: 0 and 3 give 2, 1 gives 1, and anything else, including
                // 2, gives 0. Behavior 1 sets the behavior index, 2 sets the volume level, 3 sets
                // both, and anything else neither. Example: channel 1 with behavior 3 sends (1, 1,
                // 1), and channel 0 with behavior 2 sends (1, 0, 2).
                if (deviceTarget == 0) {
                    targetIdx = 2;
                } else if (deviceTarget == 1) {
                    targetIdx = 1;
                } else if (deviceTarget == 3) {
                    targetIdx = 2;
                } else {
                    targetIdx = 0;
                }
                int behaviorIdx = 0;
                int volumeLevel = 0;
                if (devBehavior == 1) {
                    behaviorIdx = 1;
                } else if (devBehavior == 2) {
                    volumeLevel = 1;
                } else if (devBehavior == 3) {
                    behaviorIdx = 1;
                    volumeLevel = 1;
                }
                mmiController.sendDeviceCommand((byte) volumeLevel, (byte) behaviorIdx, (byte) targetIdx);
                logger.d(tag, "function = doSetFindMyBuds-end");
                return true;
            }

            case SET_ANC_SETTINGS: {
                logger.d(tag, "function = doSetAncSettings-begin");
                // reqFilter must be a valid UI_ANC_FILTER ordinal, because values()[reqFilter]
                // throws ArrayIndexOutOfBoundsException otherwise.
                int reqFilter = (Integer) flowObj.params.get("ANC_PASSTHRU_FILTER");
                double reqGain = (Double) flowObj.params.get("ANC_PASSTHRU_GAIN");
                boolean saveOrNot = (Boolean) flowObj.params.get("ANC_SAVE_OR_NOT");
                int filter_mode = (Integer) flowObj.params.get("ANC_FILTER_MODE");
                int syncMode = (Integer) flowObj.params.get("ANC_SYNC_MODE");
                ancSettings.setSaveOrNot(saveOrNot);
                ancSettings.setAncMode(filter_mode);
                // Each filter family keeps its own gain: an ANC filter replaces only the ANC gain,
                // and a pass-through filter only the pass-through gain. Example: PassThrough2 with
                // gain 0.8 gives internal filter 6 and pass-through gain 0.8, and leaves the ANC
                // gain unchanged.
                double savedAncGain = ancSettings.getAncGain();
                double savedPassthruGain = ancSettings.getPassthruGain();
                int internalFilter;
                switch (LorvevelAncSettings.UI_ANC_FILTER.values()[reqFilter]) {
                    case ANC1:       savedAncGain = reqGain;      internalFilter = 1; break;
                    case ANC2:       savedAncGain = reqGain;      internalFilter = 2; break;
                    case ANC3:       savedAncGain = reqGain;      internalFilter = 3; break;
                    case ANC4:       savedAncGain = reqGain;      internalFilter = 4; break;
                    case PassThrough1: savedPassthruGain = reqGain; internalFilter = 5; break;
                    case PassThrough2: savedPassthruGain = reqGain; internalFilter = 6; break;
                    case PassThrough3: savedPassthruGain = reqGain; internalFilter = 7; break;
                    default:         internalFilter = 0; break;
                }
                ancSettings.setAncGain(savedAncGain);
                ancSettings.setPassthruGain(savedPassthruGain);
                ancSettings.setAncPassthruFilter(internalFilter);
                ancSettings.setGain(reqGain);
                ancSettings.setFilter(reqFilter);

                byte userMode = -1;
                if (syncMode != -1) {
                    userMode = (byte) syncMode;
                }
                // Internal filter 0 only sends the power state and returns, so neither the NV read
                // nor the NV save happens for it.
                if (internalFilter == 0) {
                    mmiController.setPowerState(userMode);
                    return true;
                }
                // When saving, a read of the same NV key that is written below is queued before
                // the filter and gain are sent.
                if (saveOrNot) {
                    logger.d(tag, "function = readAncNV");
                    MmiStageReadAncNv readStage = new MmiStageReadAncNv(mmiController);
                    readStage.nvKeyId = 57740;
                    mmiController.stageQueue.offer(readStage);
                    mmiController.pollStageQueue();
                }
                mmiController.setEqMode(
                        (byte) internalFilter,
                        (byte) filter_mode,
                        userMode);
                // The gain is sent in hundredths, truncated toward zero and narrowed to a short:
                // 0.8 sends 80 and 1.257 sends 125.
                mmiController.setParameter((short) (int) (reqGain * 100.0), userMode, false);
                if (saveOrNot) {
                    logger.d(tag, "function = saveAncSettingToNv");
                    LorvevelAncSettings ancs = ancSettings;
                    int savedFilter = ancs.getAncPassthruFilter();
                    double savedAnc = ancs.getAncGain();
                    double savedPassthru = ancs.getPassthruGain();
                    // This reads the first byte of the ANC data last stored by onDataReady. The
                    // read queued above answers only later, so on the first save there is none
                    // yet and the stored byte is taken as 0.
                    byte[] savedNvData = ancs.getAncData();
                    byte storedFlag = savedNvData != null && savedNvData.length > 0 ? savedNvData[0] : 0;
                    // NV 데이터: [flag, filter, ANC gain(2), passthru gain(2)]
                    byte[] buf = new byte[6];
                    // Only bit 0 of the flag byte changes: it is set for a non-zero filter and
                    // cleared otherwise, and the other bits keep their stored values. Example: a
                    // stored 0x10 with filter 6 gives 0x11.
                    if (savedFilter != 0) {
                        buf[0] = (byte) (storedFlag | 0x01);
                    } else {
                        buf[0] = (byte) (storedFlag & 0xFE);
                    }
                    // Bytes 1 to 5 hold the internal filter and the two gains in hundredths, two
                    // bytes each, in the order ByteUtils.shortToBytes returns. Example: an ANC
                    // gain of 1.25 is written as 125.
                    buf[1] = (byte) savedFilter;
                    byte[] ancGainBytes = ByteUtils.shortToBytes((short) (int) (savedAnc * 100.0));
                    buf[2] = ancGainBytes[0];
                    buf[3] = ancGainBytes[1];
                    byte[] passGainBytes = ByteUtils.shortToBytes((short) (int) (savedPassthru * 100.0));
                    buf[4] = passGainBytes[0];
                    buf[5] = passGainBytes[1];
                    // partnerExists is passed along with the payload, and the success of the write
                    // is reported in OnRespSuccess when WriteNvStage completes.
                    mmiController.sendPayload(57740, buf, partnerExists);
                }
                logger.d(tag, "function = doSetAncSettings-end");
                return true;
            }

            case GET_ANC_SETTINGS:
                logger.d(tag, "function = doGetAncSettings-begin");
                // The flow completes in notifyGetPassThruGain, which uses the filter and ANC gain
                // last cached by notifyAncStatus.
                mmiController.requestShareMode();
                mmiController.requestPassThruGain();
                logger.d(tag, "function = doGetAncSettings-end");
                return true;

            case GET_RUNNING_OTA_INFO: {
                logger.d(tag, "function = doGetRunningOTAInfo-begin");
                if (session.deviceType == DeviceType.EARBUDS && !partnerExists) {
                    cancelFlow(flowObj, "Partner is not found.");
                    logger.d(tag, "error = doGetRunningOTAInfo: Partner is not found.");
                    logger.d(tag, "function = doGetRunningOTAInfo-end");
                    return true;
                }
                LorvevelOTAInfo otaInfo = new LorvevelOTAInfo();
                // Answered locally from the session's FOTA status, with no device exchange.
                otaInfo.setFotaStatus(session.fotaStatus);
                LorvevelOTAInfoMsg otaMsg = new LorvevelOTAInfoMsg(otaInfo);
                updateResult(LorvevelStatusCode.STATUS_SUCCESS, otaMsg);
                logger.d(tag, "function = doGetRunningOTAInfo-end");
                return true;
            }

            case GET_TWS_CONNECT_STATUS:
                logger.d(tag, "function = doGetTwsConnectStatus-begin");
                // The TWS stage is queued behind the state request, and notifyPartnerIsExisting
                // completes the flow.
                mmiController.requestDeviceState();
                mmiController.stageQueue.offer(new TwsConnectStage(mmiController));
                mmiController.pollStageQueue();
                logger.d(tag, "function = doGetTwsConnectStatus-end");
                return true;

            case GET_BATTERY_INFO:
                logger.d(tag, "function = doGetBatteryInfo-begin");
                // The partner is asked only when active is true, which is the same condition under
                // which OnBattery waits for the partner before reporting.
                mmiController.requestRoleInfo(FotaRole.AGENT.getId());
                if (flowObj.active) {
                    mmiController.requestRoleInfo(FotaRole.PARTNER.getId());
                }
                logger.d(tag, "function = doGetBatteryInfo-end");
                return true;

            case GET_SEALING_STATUS:
                logger.d(tag, "function = doGetSealingStatus-begin");
                // The partner check comes first, so a headset without a partner gets the partner
                // message rather than the headset one.
                if (!partnerExists) {
                    logger.d(tag, "error = doGetSealingStatus: Please check both of earbuds exist.");
                    cancelFlow(flowObj, "Please check both of earbuds exist.");
                } else if (session.deviceType == DeviceType.HEADSET) {
                    logger.d(tag, "error = doGetSealingStatus: Headset doesn't support getSealingStatus. Please use Earbuds instead.");
                    cancelFlow(flowObj, "Headset doesn't support getSealingStatus. Please use Earbuds instead.");
                } else {
                    mmiController.requestBatteryLevel();
                    logger.d(tag, "function = doGetSealingStatus-end");
                }
                return true;

            default:
                // Returning false tells the caller that this command was not dispatched here.
                return false;
        }
    }

    // ================================================================
    //  변환 유틸
    // ================================================================

    public ArrayList<GestureInfo> toGestureEntries(List<LorvevelGestureSettings> iterableInput) {
        // Copies each gesture/action pair into a new GestureInfo, keeping the order; a null list
        // throws NullPointerException.
        ArrayList<GestureInfo> settings = new ArrayList<>();
        for (int i = 0; i < iterableInput.size(); i++) {
            settings.add(new GestureInfo(
                    iterableInput.get(i).getGestureId(),
                    iterableInput.get(i).getActionId()));
        }
        return settings;
    }

    public ArrayList<LorvevelGestureSettings> toGestureSettings(ArrayList<GestureInfo> iterableInput) {
        // The reverse of toGestureEntries: builds one settings object per entry, in the same
        // order.
        ArrayList<LorvevelGestureSettings> settings = new ArrayList<>();
        for (int i = 0; i < iterableInput.size(); i++) {
            settings.add(new LorvevelGestureSettings(
                    iterableInput.get(i).gestureId,
                    iterableInput.get(i).actionId));
        }
        return settings;
    }

    public String gestureListToString(List<GestureInfo> iterableInput) {
        // Returns the text null for a null or empty list; otherwise a header followed by one pair
        // per entry. Example: a single entry (1, 5) gives "<GestureID,ActionID> <1,5> ".
        if (iterableInput == null || iterableInput.size() == 0) {
            return "null";
        }
        String sOut = "<GestureID,ActionID> ";
        for (GestureInfo e : iterableInput) {
            sOut = sOut + "<" + e.gestureId + "," + e.actionId + "> ";
        }
        return sOut;
    }

    /** 현재 ANC 필터 설정에서 UI checkbox 인덱스를 반환한다. */
    public int currentAncFilterIndex() {
        // The inverse of the UI-to-internal mapping in SET_ANC_SETTINGS: internal values 0 to 7
        // map to OFF, ANC1 to ANC4 and PassThrough1 to PassThrough3, and any other value returns
        // 0.
        int idx = 0;
        switch (ancSettings.getAncPassthruFilter()) {
            case 0: idx = LorvevelAncSettings.UI_ANC_FILTER.OFF.ordinal();           break;
            case 1: idx = LorvevelAncSettings.UI_ANC_FILTER.ANC1.ordinal();          break;
            case 2: idx = LorvevelAncSettings.UI_ANC_FILTER.ANC2.ordinal();          break;
            case 3: idx = LorvevelAncSettings.UI_ANC_FILTER.ANC3.ordinal();          break;
            case 4: idx = LorvevelAncSettings.UI_ANC_FILTER.ANC4.ordinal();          break;
            case 5: idx = LorvevelAncSettings.UI_ANC_FILTER.PassThrough1.ordinal();  break;
            case 6: idx = LorvevelAncSettings.UI_ANC_FILTER.PassThrough2.ordinal();  break;
            case 7: idx = LorvevelAncSettings.UI_ANC_FILTER.PassThrough3.ordinal();  break;
        }
        return idx;
    }
}
