/*
 * Turns the device-control API into queued requests for one earbud set and runs them against an
 * MMI stage queue and an environment-detection stage queue. Most public methods only pack their
 * arguments into a FotaRequest params map and pass it to session.addFlow, and handleRequest later
 * runs a request by queuing typed stages and calling pollStageQueue, by answering at once from
 * cached fields, or by cancelling it. Immediate answers and cancellations go through updateResult,
 * which takes the session's flow lock, hands the running flow's result to a FlowResultTask thread
 * and then asks the session for the next flow. updateGlobalResult forwards selected message ids as
 * pushed changes and keeps partnerExisting current from TWS_STATUS. The partner flag, agentRight,
 * the cached mode bytes and the GestureStore lists carry over between requests, so the order in
 * which flows run changes what each request does.
 */
package app.lorvevel.control;

import android.os.Handler;

import com.lorvevel.liblinker.host.AbstractHost;
import com.lorvevel.liblinker.model.GattLinkParam;
import com.lorvevel.liblinker.model.SppLinkParam;
import com.lorvevel.liblogger.LorvevelLogger;
import com.lorvevel.sdk.api.control.LorvevelDeviceControl;
import com.lorvevel.sdk.api.control.LorvevelDeviceListener;
import com.lorvevel.sdk.api.device.LorvevelDevice;
import com.lorvevel.sdk.api.message.LorvevelAncSettings;
import com.lorvevel.sdk.api.message.LorvevelAncUserTriggerSettings;
import com.lorvevel.sdk.api.message.LorvevelBaseMsg;
import com.lorvevel.sdk.api.message.LorvevelCmdSettings;
import com.lorvevel.sdk.api.message.LorvevelDlhcDrcLevelSetting;
import com.lorvevel.sdk.api.message.LorvevelDlhcDrcSwitchSetting;
import com.lorvevel.sdk.api.message.LorvevelEarCanalCompensationInfo;
import com.lorvevel.sdk.api.message.LorvevelFullAdaptiveAncInfo;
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
import com.lorvevel.sdk.api.message.LorvevelShareModeInfo;
import com.lorvevel.sdk.api.message.LorvevelSidetoneInfo;
import com.lorvevel.sdk.api.utils.LorvevelMessageID;
import com.lorvevel.sdk.api.utils.LorvevelStatusCode;
import com.lorvevel.sdk.api.utils.ConnectionProtocol;
import com.lorvevel.sdk.api.utils.DeviceRole;
import com.lorvevel.sdk.api.utils.DeviceType;
import com.google.gson.Gson;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import anc.stage.EnvironmentDetectionStage;
import environment.EnvironmentDetectionManager;
import role.FotaRole;
import app.mmi.MmiDataListener;
import app.mmi.MmiManager;
import app.mmi.MmiStateListener;
import callback.CommandCallback2;
import gesture.GestureInfo;
import keymap.GestureStore;
import mmi.stage.DeviceNameStage;
import mmi.stage.FindMeStage;
import mmi.stage.GenericMmiStage;
import mmi.stage.MmiStage;
import mmi.stage.NvConfigStage;
import mmi.stage.NvKeyStage;
import mmi.stage.OnOffStage;
import mmi.stage.ParamStage;
import mmi.stage.PartnerDeviceNameStage;
import mmi.stage.QueryStage;
import mmi.stage.SealingStage;
import mmi.stage.ValueStage;
import lorvevel.task.RunnableTask;
import util.ByteUtils;

/**
 * Implements the whole LorvevelDeviceControl interface, but only part of it reaches the device.
 * The other methods log an error and return without queuing anything. Pushed changes leave through
 * the inherited dispatchChanged, which updateGlobalResult calls.
 */
public final class AB1562DeviceControl extends SdkBaseControl implements LorvevelDeviceControl {
    /**
     * Serves both as the log tag and as the key under which FlowStateNotifier and
     * DeviceEventListener are registered with the two managers. Renaming it changes that
     * registration key as well.
     */
    public final String tag = "AB1562DeviceControl";
    public final LorvevelLogger logger6 = LorvevelLogger.getInstance();
    /**
     * Supplies the handler given to both managers, the flow queue (addFlow, runNextFlow), the flow
     * lock and running flow read by updateResult, and the deviceType and fotaStatus checked in
     * handleRequest.
     */
    public final LorvevelSdkManager session;
    /**
     * The connector's device. Its target address selects the link host in the constructor and
     * becomes its MAC at the start of GET_DEVICE_INFO.
     */
    public final LorvevelDevice agentDevice;
    /**
     * Created empty and given the agent's preferred protocol. GET_DEVICE_INFO fills in its MAC and
     * role only when a partner exists, so until then it carries no address or role.
     */
    public final LorvevelDevice partnerDevice;
    /**
     * Keeps the values of the last SET_ANC_SETTINGS, including gains for filter kinds that request
     * did not change. The NV save block is built from it, and getAncFilterOrdinal reads its device
     * filter number back.
     */
    public final LorvevelAncSettings ancSettings;
    /**
     * Owns the MMI stage queue that almost every handleRequest case fills. The stages are handed
     * the manager in their constructors, so their results come back through it.
     */
    public final MmiManager mmiManager;
    /**
     * Runs the environment-detection stages on a queue of its own, separate from the MMI queue.
     */
    public final EnvironmentDetectionManager environmentManager;
    /**
     * Tells which earbud the agent is. SET_GESTURE_STATUS and RESET_GESTURE_STATUS use it to
     * decide which gesture ids or reset selectors belong to the absent partner.
     */
    public volatile boolean agentRight = false;
    /**
     * Set by TWS_STATUS in updateGlobalResult and by the TWS read's answer (FlowStateNotifier.notifyPartnerIsExisting). The
     * partner checks in handleRequest read it.
     */
    public volatile boolean partnerExisting = false;
    /**
     * SET_SHARE_MODE compares the requested mode with this cached byte. When they are equal, it
     * cancels with the cached state instead of sending anything.
     */
    public volatile byte shareModeState;
    /**
     * Held as a byte but compared against the int PAIRING_MODE_ONOFF parameter. Any request value
     * outside the byte range therefore never counts as unchanged.
     */
    public volatile byte pairingModeState;
    /**
     * Reported back by GET_FIND_MY_BUDS without any device traffic, together with
     * findMyBudsBehavior below. Both start at 0.
     */
    public volatile int findMyBudsChannel = 0;
    public volatile int findMyBudsBehavior = 0;
    public ArrayList cachedGestures = null;
    /**
     * Written from the MULTIAI parameter before the partner check, so it keeps the requested index
     * even when that request is cancelled.
     */
    public volatile int multiAiIndex = 0;
    public volatile int lastStatus = 0;

    /**
     * Builds the MMI manager field by field and keeps it disabled until its host listeners and
     * callback registry are in place. Only then is it enabled, and the environment manager is set
     * up last on the same host and handler.
     */
    public AB1562DeviceControl(LorvevelSdkManager session, LorvevelConnector connector) {
        super();
        // Both listeners capture this before any final field is assigned. They must not be called
        // back before the constructor finishes.
        FlowStateNotifier flowStateNotifier = new FlowStateNotifier(this);
        DeviceEventListener deviceEventListener = new DeviceEventListener(this);

        this.session = session;
        this.agentDevice = connector.device;
        String targetAddr = agentDevice.getTargetAddr();
        // The host found by the agent's target address is shared by the MMI manager and the
        // environment manager, so both talk over the same link.
        AbstractHost host = connector.linker.getHost(targetAddr);
        this.partnerDevice = new LorvevelDevice();
        this.partnerDevice.setPreferredProtocol(agentDevice.getPreferredProtocol());
        this.ancSettings = new LorvevelAncSettings();
        if (agentDevice.getPreferredProtocol() == ConnectionProtocol.PROTOCOL_BLE
                || agentDevice.getPreferredProtocol() == ConnectionProtocol.PROTOCOL_LEA)
            new GattLinkParam(agentDevice.getTargetAddr()).setRelatedAddress(agentDevice.getRelatedDeviceMAC());
        else
            new SppLinkParam(agentDevice.getTargetAddr());

        Handler handler = session.handler;
        MmiManager mmi = new MmiManager();
        mmi.logger = LorvevelLogger.getInstance();
        // A default timeout of 2000 ms. GET_SEALING_STATUS gives its own stage 10000 ms instead.
        mmi.timeoutMs = 2000;
        // Stays false while the queue, lock, handler, callback and host are attached, and is set
        // to true once the listeners are registered.
        mmi.enabled = false;
        mmi.stageQueue = new ConcurrentLinkedQueue<>();
        mmi.queueLock = new Object();
        MmiDataListener dataListener = new MmiDataListener(mmi);
        MmiStateListener stateListener = new MmiStateListener(mmi);
        mmi.handler = handler;
        CommandCallback2 registry = new CommandCallback2(16);
        registry.logger = LorvevelLogger.getInstance();
        ConcurrentHashMap listeners = new ConcurrentHashMap<>();
        registry.listeners = listeners;
        mmi.callback = registry;
        mmi.host = host;
        // The state and data listeners are registered on the host under the same key,
        // "LorvevelMmiMgr".
        host.addHostStateListener("LorvevelMmiMgr", stateListener);
        host.addHostDataListener("LorvevelMmiMgr", dataListener);
        this.mmiManager = mmi;
        // Puts FlowStateNotifier under tag while holding the registry's monitor, so this check and
        // the put happen as one step for anything else that synchronizes on the registry.
        synchronized (registry) {
            if (!listeners.contains(tag)) {
                listeners.put(tag, flowStateNotifier);
            }
        }
        this.mmiManager.enabled = true;

        // The detection manager gets the same host and the session handler, and
        // DeviceEventListener is registered under tag before the manager is enabled.
        this.environmentManager = new EnvironmentDetectionManager(host, session.handler);
        this.environmentManager.registerListener(tag, deviceEventListener);
        this.environmentManager.enabled = true;
    }

    @Override
    public MmiManager getLorvevelMmiMgr() {
        return mmiManager;
    }

    @Override
    public boolean handleRequest(FotaRequest flowObj) {
        logger6.d(tag, "function = execFlow");
        // Serialises the whole request, params included, on every call. Large byte arrays such as
        // custom commands therefore appear in full in the debug log.
        logger6.d(tag,"variable = " + new Gson().toJson(flowObj));

        switch (flowObj.command) {
            case GET_DEVICE_INFO: {
                logger6.d(tag, "function = doGetDeviceInfo-begin");
                // The agent's MAC is set from the target address before its MAC query is queued.
                // With a partner, both devices get the agent's target address, and their roles are
                // settled here rather than from the query answers.
                mmiManager.reset();
                mmiManager.initRole(FotaRole.AGENT);
                agentDevice.setDeviceMAC(agentDevice.getTargetAddr());
                mmiManager.queryDeviceMac(FotaRole.AGENT);
                mmiManager.queryDeviceInfo(FotaRole.AGENT);
                // Depends on an earlier TWS status answer. Before one has arrived, the flag is
                // still false, so only the agent is queried and it is marked MASTER.
                if (partnerExisting) {
                    mmiManager.initRole(FotaRole.PARTNER);
                    mmiManager.queryDeviceMac(FotaRole.PARTNER);
                    mmiManager.queryDeviceInfo(FotaRole.PARTNER);
                    agentDevice.setRole(DeviceRole.TWS_MASTER);
                    agentDevice.setConnectable(true);
                    partnerDevice.setDeviceMAC(agentDevice.getTargetAddr());
                    partnerDevice.setRole(DeviceRole.TWS_SLAVE);
                    partnerDevice.setConnectable(false);
                } else {
                    agentDevice.setRole(DeviceRole.MASTER);
                    agentDevice.setConnectable(true);
                }
                logger6.d(tag, "function = doGetDeviceInfo-end");
                break;
            }
            case GET_ANC_SETTINGS: {
                logger6.d(tag, "function = doGetAncSettings-begin");
                // Two queries, stage types 1 and 9, both expecting race id 2305 and type 91, are
                // queued one after the other. pollStageQueue is called after each offer rather
                // than once at the end.
                ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) mmiManager.stageQueue;
                MmiStage stage = new QueryStage(mmiManager, 1);
                stage.expectedCommand = 2305;
                stage.expectedOpcode = 91;
                queue.offer(stage);
                mmiManager.pollStageQueue();
                ConcurrentLinkedQueue queue2 = (ConcurrentLinkedQueue) mmiManager.stageQueue;
                MmiStage stage2 = new QueryStage(mmiManager, 9);
                stage2.expectedCommand = 2305;
                stage2.expectedOpcode = 91;
                queue2.offer(stage2);
                mmiManager.pollStageQueue();
                logger6.d(tag, "function = doGetAncSettings-end");
                break;
            }
            case GET_AUTO_PLAY_PAUSE_STATUS: {
                logger6.d(tag, "function = doGetAutoPlayPauseStatus-begin");
                ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) mmiManager.stageQueue;
                // A single query of stage type 16 for race id 11281, type 91.
                MmiStage stage = new QueryStage(mmiManager, 16);
                stage.stageName = "MmiStage_IR_GetOnOff";
                stage.expectedCommand = 11281;
                stage.expectedOpcode = 91;
                queue.offer(stage);
                mmiManager.pollStageQueue();
                logger6.d(tag, "function = doGetAutoPlayPauseStatus-end");
                break;
            }
            case GET_MULTI_AI_STATUS: {
                logger6.d(tag, "function = doGetMultiAiStatus-begin");
                // The multi-AI read needs both earbuds. Without a partner, cancelFlow answers with
                // STATUS_CANCEL and the text "CANCEL: Partner is not found.", and nothing is
                // queued.
                if (!partnerExisting) {
                    cancelFlow(flowObj, "Partner is not found.");
                    logger6.d(tag, "error = doGetMultiAiStatus: Partner is not found.");
                    logger6.d(tag, "function = doGetMultiAiStatus-end");
                    break;
                }
                ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) mmiManager.stageQueue;
                MmiStage stage = new QueryStage(mmiManager, 11);
                stage.expectedCommand = 2560;
                stage.expectedOpcode = 91;
                queue.offer(stage);
                // Relayed stages expect the wrapper id 3329 with type 93, and carry the direct
                // stage's id and type in expectedMark and expectedFlag. Here that is 2560 and 91,
                // which copies the agent query above.
                MmiStage relayStage = new QueryStage(mmiManager, 12);
                relayStage.expectedCommand = 3329;
                relayStage.expectedOpcode = 93;
                relayStage.expectedMark = 2560;
                relayStage.expectedFlag = 91;
                relayStage.relay = true;
                queue.offer(relayStage);
                mmiManager.pollStageQueue();
                logger6.d(tag, "function = doGetMultiAiStatus-end");
                break;
            }
            case GET_FIND_MY_BUDS: {
                logger6.d(tag, "function = doGetFindMyBuds-begin");

                // Built only from the two cached fields, so the answer shows what those fields
                // hold rather than what the device reports. updateResult also moves the session to
                // the next flow.
                LorvevelMyBudsInfo myBudsInfo = new LorvevelMyBudsInfo();
                myBudsInfo.setTargetDeviceChannel(findMyBudsChannel);
                myBudsInfo.setBehavior(findMyBudsBehavior);
                LorvevelBaseMsg myBudsMsg = new LorvevelMyBudsMsg(myBudsInfo);
                myBudsMsg.setMsgContent(myBudsInfo);

                updateResult(LorvevelStatusCode.STATUS_SUCCESS, myBudsMsg);

                logger6.d(tag, "function = doGetFindMyBuds-end");
                break;
            }
            case GET_GESTURE_STATUS: {
                logger6.d(tag, "function = doGetGestureStatus-begin");
                // Emptied before the key-action reads are queued, so entries from an earlier read
                // cannot be merged later by SET_GESTURE_STATUS or RESET_GESTURE_STATUS.
                GestureStore.pendingGestures.clear();

                logger6.d(tag, "variable = mIsPartnerExisting: " + partnerExisting);

                // The volatile flag is read once, so the relay stage is queued or skipped on one
                // consistent value even if a TWS notification changes the flag meanwhile.
                boolean withPartner = partnerExisting;
                ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) mmiManager.stageQueue;
                MmiStage stage = new QueryStage(mmiManager, 5);
                stage.stageName = "MmiStageGetKeyActionFromRam";
                stage.expectedCommand = 2571;
                stage.expectedOpcode = 93;
                queue.offer(stage);
                if (withPartner) {
                    // The relay's expectedMark 2571 and expectedFlag 93 copy the direct stage's id
                    // and type, following the same pattern as the other relayed stages.
                    MmiStage relayStage = new QueryStage(mmiManager, 6);
                    relayStage.stageName = "MmiStageGetKeyActionFromRamRelay";
                    relayStage.expectedCommand = 3329;
                    relayStage.expectedOpcode = 93;
                    relayStage.expectedMark = 2571;
                    relayStage.expectedFlag = 93;
                    relayStage.relay = true;
                    queue.offer(relayStage);
                }
                mmiManager.pollStageQueue();
                logger6.d(tag, "function = doGetGestureStatus-end");
                break;
            }
            case GET_RUNNING_OTA_INFO: {
                logger6.d(tag, "function = doGetRunningOTAInfo-begin");
                // Only EARBUDS sessions need a partner here. Other device types report
                // session.fotaStatus even when no partner is known.
                if (session.deviceType == DeviceType.EARBUDS && !partnerExisting) {
                    cancelFlow(flowObj, "Partner is not found.");
                    logger6.d(tag, "error = doGetRunningOTAInfo: Partner is not found.");
                    logger6.d(tag, "function = doGetRunningOTAInfo-end");
                    break;
                }
                LorvevelOTAInfo otaInfo = new LorvevelOTAInfo();
                otaInfo.setFotaStatus(session.fotaStatus);
                LorvevelOTAInfoMsg otaInfoMsg = new LorvevelOTAInfoMsg(otaInfo);
                updateResult(LorvevelStatusCode.STATUS_SUCCESS, otaInfoMsg);
                logger6.d(tag, "function = doGetRunningOTAInfo-end");
                break;
            }
            case GET_TWS_CONNECT_STATUS: {
                logger6.d(tag, "function = doGetTwsConnectStatus-begin");
                // Only this case and GET_DEVICE_INFO call reset before queuing. The answer to
                // queryPartnerExisting is what updates partnerExisting for later requests.
                mmiManager.reset();
                mmiManager.queryPartnerExisting();
                mmiManager.pollStageQueue();
                logger6.d(tag, "function = doGetTwsConnectStatus-end");
                break;
            }
            case GET_SEALING_STATUS: {
                logger6.d(tag, "function = doGetSealingStatus-begin");
                ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) mmiManager.stageQueue;
                // The only stage given its own timeout, 10000 ms against the manager's 2000 ms. It
                // also sends a two-byte zero payload with mode 1.
                SealingStage stage = new SealingStage(mmiManager);
                stage.timeoutMs = 10000;
                stage.payload = new byte[2];
                stage.expectedCommand = 3603;
                stage.expectedOpcode = 93;
                stage.mode = 1;
                queue.offer(stage);
                mmiManager.pollStageQueue();
                logger6.d(tag, "function = doGetSealingStatus-end");
                break;
            }
            case GET_BATTERY_INFO: {
                logger6.d(tag, "function = doGetBatteryInfo-begin");
                // The agent is always asked, and the partner only when it is known to exist. Each
                // role id is passed to getBatteryInfo separately.
                mmiManager.getBatteryInfo(FotaRole.AGENT.getId());
                if (partnerExisting) {
                    mmiManager.getBatteryInfo(FotaRole.PARTNER.getId());
                }
                logger6.d(tag, "function = doGetBatteryInfo-end");
                break;
            }
            case GET_SMART_SWITCH_STATUS: {
                logger6.d(tag, "function = doGetSmartSwitchStatus-begin");
                ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) mmiManager.stageQueue;
                // Stage type 4 expects the same id and type as the ANC queries (2305, 91). The
                // stage types, not the expected codes, tell these requests apart.
                MmiStage stage = new QueryStage(mmiManager, 4);
                stage.stageName = "GetGameMode";
                stage.expectedCommand = 2305;
                stage.expectedOpcode = 91;
                queue.offer(stage);
                mmiManager.pollStageQueue();
                logger6.d(tag, "function = doGetSmartSwitchStatus-end");
                break;
            }
            case GET_SHARE_MODE_STATE: {
                logger6.d(tag, "function = doGetShareModeState-begin");
                ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) mmiManager.stageQueue;
                MmiStage stage = new QueryStage(mmiManager, 10);
                stage.stageName = "MmiStageGetShareMode";
                stage.expectedCommand = 5121;
                stage.expectedOpcode = 91;
                queue.offer(stage);
                mmiManager.pollStageQueue();
                logger6.d(tag, "function = doGetShareModeState-end");
                break;
            }
            case GET_PAIRING_MODE_STATE: {
                logger6.d(tag, "function = doGetPairingModeState-begin");
                ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) mmiManager.stageQueue;
                // Pairing mode and link history, in the next case, both expect 11398/91 and differ
                // only by stage types 8 and 7.
                MmiStage stage = new QueryStage(mmiManager, 8);
                stage.stageName = "MmiStageGetPairingModeState";
                stage.expectedCommand = 11398;
                stage.expectedOpcode = 91;
                queue.offer(stage);
                mmiManager.pollStageQueue();
                logger6.d(tag, "function = doGetPairingModeState-end");
                break;
            }
            case GET_LINK_HISTORY: {
                logger6.d(tag, "function = doGetLinkHistory-begin");
                ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) mmiManager.stageQueue;
                MmiStage stage = new QueryStage(mmiManager, 7);
                stage.stageName = "MmiStageGetLinkHistory";
                stage.expectedCommand = 11398;
                stage.expectedOpcode = 91;
                queue.offer(stage);
                mmiManager.pollStageQueue();
                logger6.d(tag, "function = doGetLinkHistory-end");
                break;
            }
            // The only case that does not log begin and end. The command needs at least six bytes:
            // for a 10-byte command, payloadLength is 4 and bytes 6 to 9 are copied. A shorter
            // array makes the payload allocation or copy throw.
            case SEND_CUSTOM_CMD: {
                byte[] command = (byte[]) flowObj.params.get("SEND_CUSTOM_CMD");
                // Unboxing throws if RESP_CUSTOM_TYPE is missing. The value becomes the expected
                // response type of the stage.
                byte respType = (Byte) flowObj.params.get("RESP_CUSTOM_TYPE");
                ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) mmiManager.stageQueue;
                GenericMmiStage stage = new GenericMmiStage(mmiManager);
                // Bytes 4-5 hold the race id; the payload starts at byte 6.
                stage.expectedCommand = ByteUtils.bytesToInt(command[5], command[4]);
                // Byte 1 of the caller's command becomes the stage's command type.
                stage.cmdType = command[1];
                stage.expectedOpcode = respType;
                int payloadLength = command.length - 6;
                stage.payload = new byte[payloadLength];
                System.arraycopy(command, 6, stage.payload, 0, payloadLength);
                queue.offer(stage);
                mmiManager.pollStageQueue();
                break;
            }
            case GET_ENVIRONMENT_DETECTION_INFO: {
                logger6.d(tag, "function = doGetEnvironmentDetectionInfo-begin");
                // Queries the detection status first, then queues an info stage on the environment
                // manager's own queue. That queue is polled through envManager, not mmiManager.
                EnvironmentDetectionManager envManager = this.environmentManager;
                envManager.queryDetectionStatus();
                ConcurrentLinkedQueue queue = envManager.stageQueue;
                EnvironmentDetectionStage stage = new EnvironmentDetectionStage(envManager, 0);
                // Stage type 0 with info type 3 and race id 3608, type 91.
                stage.infoType = 3;
                stage.stageName = "AncStageGetEnvironmentDetectionInfo1562";
                stage.raceId = 3608;
                stage.raceType = 91;
                queue.offer(stage);
                envManager.pollStageQueue();
                logger6.d(tag, "function = doGetEnvironmentDetectionInfo-end");
                break;
            }
            case GET_ENVIRONMENT_DETECTION_STATUS: {
                logger6.d(tag, "function = doGetEnvironmentDetectionStatus-begin");
                // Only the status query, with no info stage, unlike the case above.
                environmentManager.queryDetectionStatus();
                logger6.d(tag, "function = doGetEnvironmentDetectionStatus-end");
                break;
            }
            case GET_TOUCH_STATUS: {
                logger6.d(tag, "function = doGetTouchStatus-begin");
                ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) mmiManager.stageQueue;
                QueryStage stage = new QueryStage(mmiManager, 15);
                stage.stageName = "MmiStage_GetTouchOnOff";
                stage.expectedCommand = 2560;
                stage.expectedOpcode = 91;
                // Unlike the other plain queries, this one sets checkResponse.
                stage.checkResponse = true;
                queue.offer(stage);
                mmiManager.pollStageQueue();
                logger6.d(tag, "function = doGetTouchStatus-end");
                break;
            }
            case SET_DEVICE_NAME: {
                logger6.d(tag, "function = setDeviceName-begin");
                // The same EARBUDS-only partner check as GET_RUNNING_OTA_INFO, but logged at error
                // level.
                if (session.deviceType == DeviceType.EARBUDS && !partnerExisting) {
                    cancelFlow(flowObj, "Partner is not found.");
                    logger6.e(tag, "error = setDeviceName: Partner is not found.");
                } else {
                    String deviceName = (String) flowObj.params.get("DEVICE_NAME");
                    boolean withPartner = partnerExisting;
                    ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) mmiManager.stageQueue;
                    try {
                        DeviceNameStage nameStage = new DeviceNameStage(mmiManager);
                        Charset charset = StandardCharsets.UTF_8;
                        // The limit counts UTF-8 bytes, not characters. Thirty ASCII letters pass,
                        // while eleven three-byte characters (33 bytes) fail. A null name makes
                        // getBytes throw, and that lands in the catch below.
                        byte[] nameBytes = deviceName.getBytes(charset);
                        nameStage.nameBytes = nameBytes;
                        // nameBytes is assigned before this check, but the stage is offered only
                        // after the check passes, so a rejected name leaves nothing of the agent
                        // stage queued.
                        if (nameBytes == null || nameBytes.length > 30) {
                            throw new Exception("invalid device name");
                        }
                        nameStage.expectedCommand = 2561;
                        nameStage.expectedOpcode = 91;
                        queue.offer(nameStage);
                        if (withPartner) {
                            PartnerDeviceNameStage partnerNameStage = new PartnerDeviceNameStage(mmiManager);
                            // The same string is encoded with the same charset, so this check
                            // fails only if the agent check already did. The relay stage carries
                            // the agent's 2561/91 in expectedMark and expectedFlag.
                            byte[] partnerNameBytes = deviceName.getBytes(charset);
                            partnerNameStage.nameBytes = partnerNameBytes;
                            if (partnerNameBytes == null || partnerNameBytes.length > 30) {
                                throw new Exception("invalid device name");
                            }
                            partnerNameStage.expectedCommand = 3329;
                            partnerNameStage.expectedOpcode = 93;
                            partnerNameStage.expectedMark = 2561;
                            partnerNameStage.expectedFlag = 91;
                            partnerNameStage.relay = true;
                            queue.offer(partnerNameStage);
                        }
                        mmiManager.pollStageQueue();
                    } catch (Exception e) {
                        // Any exception thrown in the try block, whether a bad length or a null
                        // name, starts RunnableTask with argument 4 on a new thread instead of
                        // polling the queue.
                        new Thread(new RunnableTask(mmiManager, 4)).start();
                    }
                }
                logger6.d(tag, "function = setDeviceName-end");
                break;
            }
            case SET_ANC_SETTINGS: {
                logger6.d(tag, "function = doSetAncSettings-begin");
                // All four parameters are unboxed, so a missing key throws. uiFilter indexes
                // UI_ANC_FILTER.values() directly, and a value outside that range throws as well.
                int uiFilter = (Integer) flowObj.params.get("ANC_PASSTHRU_FILTER");
                double gainValue = (Double) flowObj.params.get("ANC_PASSTHRU_GAIN");
                boolean saveOrNot = (Boolean) flowObj.params.get("ANC_SAVE_OR_NOT");
                int ancMode = (Integer) flowObj.params.get("ANC_FILTER_MODE");
                ancSettings.setSaveOrNot(saveOrNot);
                ancSettings.setAncMode(ancMode);
                // The stored gains are the starting point, so a request replaces only the gain for
                // its own filter kind. For example, PassThrough2 at 0.5 gives filter 10 and
                // passthruGain 0.5, and ancGain keeps its previous value.
                double ancGain = ancSettings.getAncGain();
                double passthruGain = ancSettings.getPassthruGain();
                int filter;
                switch (LorvevelAncSettings.UI_ANC_FILTER.values()[uiFilter]) {
                    case ANC1:
                        ancGain = gainValue;
                        filter = 1;
                        break;
                    case ANC2:
                        ancGain = gainValue;
                        filter = 2;
                        break;
                    case ANC3:
                        filter = 3;
                        ancGain = gainValue;
                        break;
                    case ANC4:
                        ancGain = gainValue;
                        filter = 4;
                        break;
                    case PassThrough1:
                        filter = 9;
                        passthruGain = gainValue;
                        break;
                    case PassThrough2:
                        filter = 10;
                        passthruGain = gainValue;
                        break;
                    case PassThrough3:
                        filter = 11;
                        passthruGain = gainValue;
                        break;
                    // Any UI filter other than ANC1–ANC4 and PassThrough1–PassThrough3, OFF
                    // included, maps to device filter 0.
                    default:
                        filter = 0;
                        break;
                }
                ancSettings.setAncGain(ancGain);
                ancSettings.setPassthruGain(passthruGain);
                ancSettings.setAncPassthruFilter(filter);
                // The raw UI gain and UI filter ordinal are stored alongside the mapped device
                // values.
                ancSettings.setGain(gainValue);
                ancSettings.setFilter(uiFilter);
                if (filter == 0) {
                    // Filter 0 turns ANC off.
                    ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) mmiManager.stageQueue;
                    // Stage type 0 for race id 3590, type 91, followed by a gain of 0. The break
                    // skips the NV key stage, the filter and gain setters and the NV save block,
                    // even when saveOrNot is true.
                    MmiStage stage = new QueryStage(mmiManager, 0);
                    stage.expectedCommand = 3590;
                    stage.expectedOpcode = 91;
                    queue.offer(stage);
                    mmiManager.pollStageQueue();
                    mmiManager.setAncGain((short) 0);
                    break;
                }
                if (saveOrNot) {
                    ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) mmiManager.stageQueue;
                    // Stage type 0 carries key 57824 on 2560/91 and is queued before the filter
                    // and gain are sent. The same key is written in the save block below.
                    NvKeyStage stage = new NvKeyStage(mmiManager, 0);
                    stage.value = 57824; stage.expectedCommand = 2560; stage.expectedOpcode = 91;
                    FotaRole role = FotaRole.AGENT;
                    queue.offer(stage);
                    mmiManager.pollStageQueue();
                }
                switch (filter) {
                    // The three passthrough filters (9, 10, 11) are always sent with mode byte 4,
                    // and the caller's ancMode is used only for ANC filters.
                    case 9:
                    case 10:
                    case 11:
                        mmiManager.setAncFilter((byte) filter, (byte) 4);
                        break;
                    default:
                        mmiManager.setAncFilter((byte) filter, (byte) ancMode);
                        break;
                }
                // Converts to hundredths and truncates toward zero: 0.5 gives 50, 0.999 gives 99
                // and -1.25 gives -125. Gains above 327.67 overflow the short cast.
                short gain = (short) (int) (gainValue * 100.0);
                mmiManager.setAncGain(gain);
                if (saveOrNot) {
                    logger6.d(tag, "function = saveAncSettingToNv");
                    // Builds a 12-byte block: flag, filter, two zero bytes, ANC gain ×100,
                    // passthrough gain ×100, then the four mode bytes. For ANC2 at gain 1.0, bytes
                    // 0 and 1 are 1 and 2, and bytes 4 and 5 hold the short 100.
                    byte[] nvData = new byte[12];
                    int savedFilter = ancSettings.getAncPassthruFilter();
                    double savedAncGain = ancSettings.getAncGain();
                    double savedPassthruGain = ancSettings.getPassthruGain();
                    int savedAncMode = ancSettings.getAncMode();
                    // savedFilter was set to the nonzero mapped filter just above, because filter
                    // 0 breaks out earlier. On this path the flag byte is therefore 1.
                    if (savedFilter != 0) {
                        nvData[0] = 1;
                    } else {
                        nvData[0] = 0;
                    }
                    nvData[1] = (byte) savedFilter;
                    byte[] ancGainBytes = ByteUtils.shortToBytes((short) (int) (savedAncGain * 100.0));
                    nvData[4] = ancGainBytes[0];
                    nvData[5] = ancGainBytes[1];
                    byte[] passthruGainBytes = ByteUtils.shortToBytes((short) (int) (100.0 * savedPassthruGain));
                    nvData[6] = passthruGainBytes[0];
                    nvData[7] = passthruGainBytes[1];
                    byte[] modeBytes = ByteUtils.intToBytes(savedAncMode);
                    nvData[8] = modeBytes[0];
                    nvData[9] = modeBytes[1];
                    nvData[10] = modeBytes[2];
                    nvData[11] = modeBytes[3];
                    boolean withPartner = partnerExisting;
                    ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) mmiManager.stageQueue;
                    short dataLength = (short) 12;
                    // Stage type 6 sends the data length, 12, on 2563/91. It is followed by the
                    // write of nvData under key 57824 on 2561/91, retried up to three times, and
                    // both stages check the response.
                    NvKeyStage sizeStage = new NvKeyStage(mmiManager, 6);
                    sizeStage.expectedCommand = 2563;
                    sizeStage.expectedOpcode = 91;
                    sizeStage.value = dataLength;
                    sizeStage.checkResponse = true;
                    queue.offer(sizeStage);
                    ParamStage writeStage = new ParamStage(mmiManager, 0);
                    writeStage.expectedCommand = 2561;
                    writeStage.expectedOpcode = 91;
                    writeStage.param = 57824;
                    writeStage.data = nvData;
                    writeStage.checkResponse = true;
                    writeStage.maxRetries = 3;
                    queue.offer(writeStage);
                    if (withPartner) {
                        // The partner's size and write stages carry the same data, key and retry
                        // limit as the agent's.
                        NvKeyStage relaySizeStage = new NvKeyStage(mmiManager, 7);
                        relaySizeStage.expectedCommand = 3329;
                        relaySizeStage.expectedOpcode = 93;
                        relaySizeStage.expectedMark = 2563;
                        relaySizeStage.expectedFlag = 91;
                        relaySizeStage.value = dataLength;
                        relaySizeStage.checkResponse = true;
                        relaySizeStage.relay = true;
                        queue.offer(relaySizeStage);
                        ParamStage relayWriteStage = new ParamStage(mmiManager, 2);
                        relayWriteStage.expectedCommand = 3329;
                        relayWriteStage.expectedOpcode = 93;
                        relayWriteStage.expectedMark = 2561;
                        relayWriteStage.expectedFlag = 91;
                        relayWriteStage.relay = true;
                        relayWriteStage.param = 57824;
                        relayWriteStage.data = nvData;
                        relayWriteStage.checkResponse = true;
                        relayWriteStage.maxRetries = 3;
                        queue.offer(relayWriteStage);
                    }
                }
                logger6.d(tag, "function = doSetAncSettings-end");
                break;
            }
            case SET_AUTO_PLAY_PAUSE_STATUS: {
                logger6.d(tag, "function = doSetAutoPlayPauseStatus-begin");
                // A missing AUTO_PAUSE_ONOFF throws when unboxed. true is sent as byte 1 and false
                // as byte 0.
                int onOff = ((Boolean) flowObj.params.get("AUTO_PAUSE_ONOFF")).booleanValue() ? 1 : 0;
                ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) mmiManager.stageQueue;
                ValueStage stage = new ValueStage(mmiManager, 5);
                stage.stageName = "MmiStage_IR_SetOnOff";
                stage.value = (byte) onOff;
                stage.expectedCommand = 11280;
                stage.expectedOpcode = 91;
                stage.checkResponse = true;
                queue.offer(stage);
                mmiManager.pollStageQueue();
                logger6.d(tag, "function = doSetAutoPlayPauseStatus-end");
                break;
            }
            case SET_MULTI_AI_STATUS: {
                logger6.d(tag, "function = doSetMultiAiStatus-begin");
                multiAiIndex = (Integer) flowObj.params.get("MULTIAI");
                logger6.d(tag, "variable = doSetMultiAiStatus: Ai index: " + multiAiIndex);

                if (!partnerExisting) {
                    cancelFlow(flowObj, "Partner is not found.");
                    logger6.d(tag, "error = doSetMultiAiStatus: Partner is not found.");
                    logger6.d(tag, "function = doSetMultiAiStatus-end");
                    break;
                }

                // The cast keeps only the low eight bits, so an index of 258 is sent as 2.
                byte aiIndex = (byte) multiAiIndex;
                ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) mmiManager.stageQueue;
                // The partner's relay write is queued before the agent's own write, and the
                // partner's NV reload before the agent's. Both reloads carry the same value,
                // -3350.
                ValueStage relayStage = new ValueStage(mmiManager, 2);
                relayStage.expectedCommand = 3329;
                relayStage.expectedOpcode = 93;
                relayStage.value = aiIndex;
                relayStage.expectedMark = 2561;
                relayStage.expectedFlag = 91;
                relayStage.relay = true;
                queue.offer(relayStage);
                ValueStage stage = new ValueStage(mmiManager, 1);
                stage.value = aiIndex;
                stage.expectedCommand = 2561;
                stage.expectedOpcode = 91;
                queue.offer(stage);
                NvKeyStage relayReloadStage = new NvKeyStage(mmiManager, 5);
                relayReloadStage.stageName = "MmiStageReloadNvRelay";
                relayReloadStage.value = -3350;
                relayReloadStage.expectedCommand = 3329;
                relayReloadStage.expectedOpcode = 93;
                relayReloadStage.expectedMark = 2569;
                relayReloadStage.expectedFlag = 91;
                relayReloadStage.relay = true;
                queue.offer(relayReloadStage);
                NvKeyStage reloadStage = new NvKeyStage(mmiManager, 4);
                reloadStage.stageName = "MmiStageReloadNv";
                reloadStage.value = -3350;
                reloadStage.expectedCommand = 2569;
                reloadStage.expectedOpcode = 91;
                queue.offer(reloadStage);
                mmiManager.pollStageQueue();
                logger6.d(tag, "function = doSetMultiAiStatus-end");
                break;
            }
            case SET_FIND_MY_BUDS: {
                logger6.d(tag, "function = doSetFindMyBuds-begin");
                int targetChannel = (Integer) flowObj.params.get("DEVICE_CHANNEL");
                int behavior = (Integer) flowObj.params.get("BEHAVIOR");
                // Target channel 0 and 3 both give channel 2, 1 gives 1, and any other value
                // leaves it at 0.
                int channel = 0;
                switch (targetChannel) {
                    case 0:
                        channel = 2;
                        break;
                    case 1:
                        channel = 1;
                        break;
                    case 3:
                        channel = 2;
                        break;
                    default:
                        break;
                }

                int ring = 0;
                int flag = 0;
                // Behavior 1 gives ring 1 and flag 0, 2 gives ring 0 and flag 1, 3 sets both, and
                // any other value leaves both 0. For target 1 and behavior 3, the stage gets
                // param1=1, param2=1 and param3=1.
                switch (behavior) {
                    case 1:
                        ring = 1;
                        break;
                    case 2:
                        ring = 0;
                        flag = 1;
                        break;
                    case 3:
                        ring = 1;
                        flag = 1;
                        break;
                    default:
                        break;
                }

                ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) mmiManager.stageQueue;
                FindMeStage stage = new FindMeStage(mmiManager);
                stage.expectedCommand = 11265;
                stage.expectedOpcode = 91;
                stage.param1 = (byte) flag;
                stage.param2 = (byte) ring;
                stage.param3 = (byte) channel;
                queue.offer(stage);
                mmiManager.pollStageQueue();

                logger6.d(tag, "function = doSetFindMyBuds-end");
                break;
            }
            case SET_GESTURE_STATUS: {
                logger6.d(tag, "function = doSetGestureStatus-begin");
                List gestureList = (List) flowObj.params.get("GESTURELIST");
                // The request's list replaces currentGestures outright. Entries from the last read
                // are added back only in the merge loop below.
                GestureStore.currentGestures = toGestureInfos(gestureList);
                logger6.d(tag, "variable = From API: gesture info: " + gestureListToString(GestureStore.currentGestures));
                logger6.d(tag, "variable = Got Before: gesture info: " + gestureListToString(GestureStore.pendingGestures));

                // Odd gesture ids address the left earbud, even ids the right one.
                if (!partnerExisting) {
                    // Without a partner, one gesture for the absent side is enough to cancel the
                    // whole request before anything is sent. The early return also skips the
                    // end-of-case log line.
                    if (agentRight) {
                        for (int i = 0; i < GestureStore.currentGestures.size(); ++i) {
                            if ((((GestureInfo) GestureStore.currentGestures.get(i)).gestureId % 2) == 1) {
                                logger6.d(tag, "error = SetGestureStatus: SetGestureInfo to partner; but partner does not exist.");
                                cancelFlow(flowObj, "SetGestureInfo to partner; but partner does not exist.");
                                return true;
                            }
                        }
                    } else {
                        for (int i = 0; i < GestureStore.currentGestures.size(); ++i) {
                            if ((((GestureInfo) GestureStore.currentGestures.get(i)).gestureId % 2) == 0) {
                                logger6.d(tag, "error = SetGestureStatus: SetGestureInfo to partner; but partner does not exist.");
                                cancelFlow(flowObj, "SetGestureInfo to partner; but partner does not exist.");
                                return true;
                            }
                        }
                    }
                }

                // Appends each previously read gesture whose id the request does not name. With
                // pending <1,a> <2,b> and a request for <2,c>, the result is <2,c> <1,a>. The
                // request overrides only the ids it lists.
                for (int i = 0; i < GestureStore.pendingGestures.size(); ++i) {
                    boolean repeat = false;
                    for (int j = 0; j < gestureList.size(); ++j) {
                        if (((LorvevelGestureSettings) gestureList.get(j)).getGestureId() == ((GestureInfo) GestureStore.pendingGestures.get(i)).gestureId) {
                            repeat = true;
                            break;
                        }
                    }
                    if (!repeat) {
                        GestureInfo obj = (GestureInfo) GestureStore.pendingGestures.get(i);
                        GestureStore.currentGestures.add(obj);
                    }
                }

                logger6.d(tag, "state = To set after Combined: gesture info: " + gestureListToString(GestureStore.currentGestures));

                logger6.d(tag, "variable = mIsPartnerExisting: " + partnerExisting);

                // Passes the partner flag so the manager knows whether the partner's gestures are
                // written too.
                this.mmiManager.updateGestureInfo(partnerExisting);
                logger6.d(tag, "function = doSetGestureStatus-end");
                break;
            }
            case SET_SMART_SWITCH_STATUS: {
                logger6.d(tag, "function = doSetSmartSwitchStatus-begin");
                int status = (Integer) flowObj.params.get("SMART_SWITCH_STATUS");
                // Only 1 (off) and 2 (on) reach the device. Other values queue nothing.
                if (status == 1) {
                    mmiManager.setGameMode(false);
                } else if (status == 2) {
                    mmiManager.setGameMode(true);
                }
                logger6.d(tag, "function = doSetSmartSwitchStatus-end");
                break;
            }
            case RESET_GESTURE_STATUS: {
                logger6.d(tag, "function = doResetGestureStatus-begin");
                int gesture = (Integer) flowObj.params.get("RESET_GESTURE");

                // 255 clears every gesture. For any other value, 254 removes the read gestures
                // with even ids, and every other value, 253 included, removes those with odd ids.
                if (gesture != 255) {
                    logger6.d(tag, "variable = mIsAgentRight: " + agentRight);
                    // Without a partner, 253 is rejected when the agent is right and 254 when it
                    // is left, so a reset aimed at the absent earbud is cancelled.
                    if ((!partnerExisting && agentRight && (gesture == 253))
                            || (!partnerExisting && !agentRight && (gesture == 254))) {
                        logger6.d(tag, "error = flowObj: ResetGestureInfo to partner; but partner does not exist.");
                        cancelFlow(flowObj, "ResetGestureInfo to partner; but partner does not exist.");
                        break;
                    }

                    int isAgentCh = 1;
                    if (gesture == 254) {
                        isAgentCh = 0;
                    }

                    logger6.d(tag, "variable = Reset gesture ID: " + gesture);
                    logger6.d(tag, "variable = Got Before: gesture info: " + gestureListToString(GestureStore.pendingGestures));
                    ArrayList gestureCombined = new ArrayList();
                    // Keeps the read gestures whose id parity differs from isAgentCh. With pending
                    // ids 1, 2, 3 and 4, a value of 254 keeps 1 and 3, and 253 keeps 2 and 4.
                    for (int i = 0; i < GestureStore.pendingGestures.size(); ++i) {
                        if (!((((GestureInfo) GestureStore.pendingGestures.get(i)).gestureId % 2) == isAgentCh)) {
                            gestureCombined.add((GestureInfo) GestureStore.pendingGestures.get(i));
                        }
                    }
                    GestureStore.currentGestures = gestureCombined;
                } else {
                    // Clears the list in place rather than replacing it, so every holder of that
                    // same list sees it empty.
                    GestureStore.currentGestures.clear();
                }

                logger6.d(tag, "variable = To set after Combined: gesture info: " + gestureListToString(GestureStore.currentGestures));
                logger6.d(tag, "variable = mIsPartnerExisting: " + partnerExisting);

                this.mmiManager.updateGestureInfo(partnerExisting);
                logger6.d(tag, "function = doResetGestureStatus-end");
                break;
            }
            case SET_SHARE_MODE: {
                logger6.d(tag, "function = doSetShareMode-begin");
                byte mode = (Byte) flowObj.params.get("SHARE_MODE_ONOFF");
                // An unchanged mode answers STATUS_CANCEL carrying the cached state under
                // SHARE_MODE_STATE, and no stage is queued.
                if (mode == shareModeState) {
                    LorvevelShareModeInfo shareModeInfo = new LorvevelShareModeInfo(shareModeState);
                    LorvevelBaseMsg result = new LorvevelBaseMsg();
                    result.setMessageId(LorvevelMessageID.SHARE_MODE_STATE);
                    result.setMsgContent(shareModeInfo);
                    updateResult(LorvevelStatusCode.STATUS_CANCEL, result);
                    break;
                }
                // Reads as mode == 2 || (mode == 0 && shareModeState == 2). Mode 2 turns sharing
                // on. Mode 0 turns it on only while the state is 2, so mode 0 in state 1, or mode
                // 1, turns it off.
                boolean turnOn = mode == 2 || mode == 0 && shareModeState == 2;
                ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) mmiManager.stageQueue;
                OnOffStage stage = new OnOffStage(mmiManager, 1);
                stage.stageName = "MmiStageSetShareMode";
                stage.isOn = turnOn;
                stage.expectedCommand = 4353;
                stage.expectedOpcode = 91;
                queue.offer(stage);
                mmiManager.pollStageQueue();
                logger6.d(tag, "function = doSetShareMode-end");
                break;
            }
            case SET_PAIRING_MODE_STATE: {
                logger6.d(tag, "function = doSetPairingMode-begin");
                int mode = (Integer) flowObj.params.get("PAIRING_MODE_ONOFF");
                // The unchanged-mode answer wraps the pairing state in LorvevelShareModeInfo,
                // under the PAIRING_MODE_STATE id.
                if (mode == pairingModeState) {
                    LorvevelShareModeInfo pairingModeInfo = new LorvevelShareModeInfo(pairingModeState);
                    LorvevelBaseMsg result = new LorvevelBaseMsg();
                    result.setMessageId(LorvevelMessageID.PAIRING_MODE_STATE);
                    result.setMsgContent(pairingModeInfo);
                    updateResult(LorvevelStatusCode.STATUS_CANCEL, result);
                    break;
                }
                // Any nonzero mode is sent as 1, so modes 1 and 2 both switch pairing on.
                int onOff = mode == 0 ? 0 : 1;
                ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) mmiManager.stageQueue;
                ValueStage stage = new ValueStage(mmiManager, 0);
                stage.stageName = "MmiStageSetPairingModeState";
                stage.value = (byte) onOff;
                stage.expectedCommand = 11398;
                stage.expectedOpcode = 91;
                queue.offer(stage);
                mmiManager.pollStageQueue();
                logger6.d(tag, "function = doSetPairingMode-end");
                break;
            }
            case SET_DEVICE_LINK: {
                logger6.d(tag, "function = doSetDeviceLink-begin");
                byte[] address = (byte[]) flowObj.params.get("DEVICE_OPERATION_ADDRESS");
                // The int action is narrowed to a byte and becomes the stage's param, with the raw
                // address bytes as its data.
                byte operation = (byte) ((Integer) flowObj.params.get("DEVICE_OPERATION_ACTION")).intValue();
                ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) mmiManager.stageQueue;
                ParamStage stage = new ParamStage(mmiManager, 1);
                stage.stageName = "MmiStageSetDeviceLink";
                stage.expectedCommand = 11398;
                stage.expectedOpcode = 91;
                stage.param = operation;
                stage.data = address;
                queue.offer(stage);
                mmiManager.pollStageQueue();
                logger6.d(tag, "function = doSetDeviceLink-end");
                break;
            }
            case SET_ENVIRONMENT_DETECTION_STATUS: {
                logger6.d(tag, "function = doSetEnvironmentDetectionStatus-begin");
                int status = (Integer) flowObj.params.get("KEY_ENVIRONMENT_DETECTION_STATUS");
                // 0 disables detection and 1 enables it. Other values change nothing.
                if (status == 0) {
                    environmentManager.setDetectionEnabled(false);
                } else if (status == 1) {
                    environmentManager.setDetectionEnabled(true);
                }
                logger6.d(tag, "function = doSetEnvironmentDetectionStatus-end");
                break;
            }
            case SET_TOUCH_STATUS: {
                logger6.d(tag, "doSetTouchStatus-begin");
                int status = (Integer) flowObj.params.get("TOUCH_STATUS");
                // The same 0/1 mapping for touch. Other values change nothing.
                if (status == 0) {
                    mmiManager.setTouchOnOff(false);
                } else if (status == 1) {
                    mmiManager.setTouchOnOff(true);
                }
                logger6.d(tag, "doSetTouchStatus-end");
                break;
            }
            default:
                return false;
        }

        return true;
    }

    /**
     * Keeps the request's own message id so the caller can match the answer. The "CANCEL: " prefix
     * marks the reason text, and routing through updateResult also advances the flow queue.
     */
    public void cancelFlow(FotaRequest flowObj, String reason) {
        LorvevelBaseMsg result = new LorvevelBaseMsg();
        result.setMessageId(flowObj.messageId);
        result.setMsgContent("CANCEL: ".concat(reason));
        updateResult(LorvevelStatusCode.STATUS_CANCEL, result);
    }

    /**
     * The same as cancelFlow, but with STATUS_FAIL and a "FAIL: " prefix.
     */
    public void failFlow(FotaRequest flowObj, String reason) {
        LorvevelBaseMsg result = new LorvevelBaseMsg();
        result.setMessageId(flowObj.messageId);
        result.setMsgContent("FAIL: " + reason);
        updateResult(LorvevelStatusCode.STATUS_FAIL, result);
    }

    /**
     * Tries the lock at once, then waits up to 3000 ms. The result goes to a new FlowResultTask
     * thread only while the lock is held and a flow is running. runNextFlow is called in every
     * case, so the queue advances even when the result is dropped because the lock timed out.
     */
    public void updateResult(LorvevelStatusCode status, LorvevelBaseMsg result) {
        logger6.d(tag, "function = updateResult");
        logger6.d(tag, "result = " + new Gson().toJson(result));

        boolean locked = false;
        try {
            locked = session.flowLock.tryLock() ||
                    session.flowLock.tryLock(3000L, TimeUnit.MILLISECONDS);
            if (locked) {
                FotaRequest origin = session.runningFlow;
                if (origin != null) {
                    new Thread(new FlowResultTask(this, origin, status, result)).start();
                }
            }
        } catch (Exception e) {
            // Also catches InterruptedException from the timed tryLock, and the flow still
            // advances afterwards.
            logger6.e(e);
        } finally {
            // Unlocks only when this call acquired the lock. Unlocking when tryLock had failed
            // would throw IllegalMonitorStateException.
            if (locked) {
                session.flowLock.unlock();
            }
        }

        this.session.runNextFlow();
    }

    /**
     * Log helper. A null or empty list gives "null", and [<1,2>, <3,4>] gives
     * "<GestureID,ActionID> <1,2> <3,4> " with a trailing space.
     */
    public static String gestureListToString(ArrayList gestureInfos) {
        if (gestureInfos == null || gestureInfos.size() == 0) {
            return "null";
        } else {
            String msgText = "<GestureID,ActionID> ";
            for (Object info : gestureInfos) {
                msgText += "<" + ((GestureInfo) info).gestureId + "," + ((GestureInfo) info).actionId + "> ";
            }
            return msgText;
        }
    }

    /**
     * The reverse of toGestureInfos. It keeps the order and builds one LorvevelGestureSettings per
     * element, and every element must be a GestureInfo or the cast throws.
     */
    public static ArrayList toGestureSettings(AB1562DeviceControl parentObj, ArrayList gesture) {
        ArrayList gestureList = new ArrayList<>();

        for (int i = 0; i < gesture.size(); ++i) {
            gestureList.add(new LorvevelGestureSettings(((GestureInfo) gesture.get(i)).gestureId, ((GestureInfo) gesture.get(i)).actionId));
        }
        return gestureList;
    }

    /**
     * One-to-one conversion that keeps the order. Every element must be an LorvevelGestureSettings.
     */
    public static ArrayList toGestureInfos(List gestures) {
        ArrayList gestureInfos = new ArrayList<>();

        for (int i = 0; i < gestures.size(); i++) {
            gestureInfos.add(new GestureInfo(((LorvevelGestureSettings) gestures.get(i)).getGestureId(), ((LorvevelGestureSettings) gestures.get(i)).getActionId()));
        }
        return gestureInfos;
    }

    /**
     * Only the listed message ids are pushed, with setPush(true), through dispatchChanged, and any
     * other id is dropped silently. For TWS_STATUS, the content must be a Boolean, and it updates
     * both this control and the session before the push.
     */
    public static void updateGlobalResult(AB1562DeviceControl parentObj, LorvevelStatusCode status, LorvevelBaseMsg result) {
        parentObj.logger6.d(parentObj.tag, "function = updateGlobalResult");
        boolean toNotify = false;

        switch (result.getMsgID()) {
            case TWS_STATUS: {
                // A null or non-Boolean content throws here, before the session is updated.
                parentObj.partnerExisting = (boolean) result.getMsgContent();
                parentObj.session.setPartnerExisting(parentObj.partnerExisting);
                parentObj.logger6.d(parentObj.tag, "variable = mIsPartnerExisting: " + parentObj.partnerExisting);
                toNotify = true;
                break;
            }
            case ANC_STATUS:
            case BATTERY_STATUS:
            case SHARE_MODE_STATE:
            case LINK_DEVICE_STATUS:
            case PAIRING_MODE_STATE:
            case ENVIRONMENT_DETECTION_INFO:
            case UNKNOWN_NOTIFY_FROM_DEVICE:
                toNotify = true;
                break;
            default:
                break;
        }

        if (toNotify) {
            parentObj.logger6.d(parentObj.tag, "result = " + new Gson().toJson(result));
            result.setPush(true);
            parentObj.dispatchChanged(status, result);
        }
    }

    // Maps the device's ANC/passthrough filter number to the UI filter ordinal.
    public static int getAncFilterOrdinal(AB1562DeviceControl parentObj) {
        // The reverse of the UI-to-device mapping in SET_ANC_SETTINGS. Device filter 10, for
        // example, gives the PassThrough2 ordinal.
        switch (parentObj.ancSettings.getAncPassthruFilter()) {
            case 0:
                return LorvevelAncSettings.UI_ANC_FILTER.OFF.ordinal();
            case 1:
                return LorvevelAncSettings.UI_ANC_FILTER.ANC1.ordinal();
            case 2:
                return LorvevelAncSettings.UI_ANC_FILTER.ANC2.ordinal();
            case 3:
                return LorvevelAncSettings.UI_ANC_FILTER.ANC3.ordinal();
            case 4:
                return LorvevelAncSettings.UI_ANC_FILTER.ANC4.ordinal();
            case 9:
                return LorvevelAncSettings.UI_ANC_FILTER.PassThrough1.ordinal();
            case 10:
                return LorvevelAncSettings.UI_ANC_FILTER.PassThrough2.ordinal();
            case 11:
                return LorvevelAncSettings.UI_ANC_FILTER.PassThrough3.ordinal();
            // A device filter number outside the mapped set gives 0.
            default:
                return 0;
        }
    }

    /**
     * Turns a precheck status into a hint: 1 to 4 each have a message, and any other byte gives
     * "unknown error".
     */
    public static String getAncPrecheckMessage(AB1562DeviceControl parentObj, byte status) {
        String msgText = "";
        switch (status) {
            case 1:
                msgText = "Please turn on ANC.";
                break;
            case 2:
                msgText = "Please check partner status.";
                break;
            case 3:
                msgText = "Please check feature enable status.";
                break;
            case 4:
                msgText = "Please turn off PassThrough.";
                break;
            default:
                msgText = "unknown error";
                break;
        }

        return msgText;
    }

    @Override
    public void getAncSetting(LorvevelDeviceListener listener) {
        logger6.d(tag, "function = getAncSetting-begin");

        // Only queues the request. Work starts when handleRequest runs the GET_ANC_SETTINGS case.
        FotaRequest flowObj = new FotaRequest(CommandId.GET_ANC_SETTINGS, LorvevelMessageID.ANC_STATUS, listener);
        session.addFlow(flowObj);

        logger6.d(tag, "function = getAncSetting-end");
    }

    @Override
    public void setAncSetting(LorvevelAncSettings ancSetting, boolean isSaved, LorvevelDeviceListener listener) {
        logger6.d(tag, "function = setAncSetting-begin");

        // handleRequest unboxes these keys as Integer, Double, Boolean and Integer. The key names
        // and value types here and there must stay in step.
        HashMap params = new HashMap();
        params.put("ANC_PASSTHRU_FILTER", ancSetting.getFilter());
        params.put("ANC_PASSTHRU_GAIN", ancSetting.getGain());
        params.put("ANC_SAVE_OR_NOT", isSaved);
        params.put("ANC_FILTER_MODE", ancSetting.getAncMode());
        FotaRequest flowObj = new FotaRequest(CommandId.SET_ANC_SETTINGS, LorvevelMessageID.ANC_STATUS, params, listener);
        session.addFlow(flowObj);

        logger6.d(tag, "function = setAncSetting-end");
    }

    @Override
    public void getAdvancedPassthroughStatus(LorvevelDeviceListener listener) {
        // Unsupported on this device. It only logs an error, so no flow is queued and the listener
        // is not called.
        logger6.e(tag, "error = Not support");
    }

    @Override
    public void setAdvancedPassthroughStatus(int status, LorvevelDeviceListener listener) {
        logger6.e(tag, "error = Not support");
    }

    @Override
    public void getDlHearingCompensationDrcLevelSetting(LorvevelDeviceListener listener) {
        // The hearing-compensation DRC getters and setters here log and return without queuing a
        // flow or calling the listener.
        logger6.e(tag, "Not Support");

    }

    @Override
    public void setDlHearingCompensationDrcLevelSetting(LorvevelDlhcDrcLevelSetting dlhcDrcLevelSetting, LorvevelDeviceListener listener) {
        logger6.e(tag, "Not Support");
    }

    @Override
    public void getDlHearingCompensationDrcSwitchSetting(LorvevelDeviceListener listener) {
        logger6.e(tag, "Not Support");

    }

    @Override
    public void setDlHearingCompensationDrcSwitchSetting(LorvevelDlhcDrcSwitchSetting dlhcDrcSwitchSetting, LorvevelDeviceListener listener) {
        logger6.e(tag, "Not Support");
    }

    @Override
    public void getDlHearingCompensationSwitchOnOff(LorvevelDeviceListener listener) {
        logger6.e(tag, "Not Support");
    }

    @Override
    public void getSidetoneState(LorvevelDeviceListener listener) {
        // The sidetone pair is not handled. Each method only logs an error.
        logger6.e(tag, "error = Not support");
    }

    @Override
    public void setSidetoneState(LorvevelSidetoneInfo sidetoneInfo, LorvevelDeviceListener listener) {
        logger6.e(tag, "error = Not support");
    }

    @Override
    public void getRunningOTAInfo(LorvevelDeviceListener listener) {
        // handleRequest answers this one from session.fotaStatus, with no device query, once any
        // partner check passes.
        FotaRequest flowObj = new FotaRequest(CommandId.GET_RUNNING_OTA_INFO, LorvevelMessageID.FOTA_STATUS, listener);
        session.addFlow(flowObj);
    }

    @Override
    public void getDeviceInfo(LorvevelDeviceListener listener) {
        // Roles and MACs are settled by GET_DEVICE_INFO from the partner flag known when the
        // request runs.
        FotaRequest flowObj = new FotaRequest(CommandId.GET_DEVICE_INFO, LorvevelMessageID.DEVICE_INFO, listener);
        session.addFlow(flowObj);
    }

    @Override
    public void getBatteryInfo(LorvevelDeviceListener listener) {
        // The partner's battery is asked for only if the partner flag is set when the request
        // runs.
        FotaRequest flowObj = new FotaRequest(CommandId.GET_BATTERY_INFO, LorvevelMessageID.BATTERY_STATUS, listener);
        session.addFlow(flowObj);
    }

    @Override
    public void getTwsConnectStatus(LorvevelDeviceListener listener) {
        // Its answer feeds partnerExisting, which later partner-dependent requests read.
        FotaRequest flowObj = new FotaRequest(CommandId.GET_TWS_CONNECT_STATUS, LorvevelMessageID.TWS_STATUS, listener);
        session.addFlow(flowObj);
    }

    @Override
    public void setSmartSwitchStatus(int status, LorvevelDeviceListener listener) {
        // Only 1 and 2 have an effect when the request runs.
        HashMap params = new HashMap();
        params.put("SMART_SWITCH_STATUS", status);
        FotaRequest flowObj = new FotaRequest(CommandId.SET_SMART_SWITCH_STATUS, LorvevelMessageID.SMART_SWITCH_STATUS, params, listener);
        session.addFlow(flowObj);
    }

    @Override
    public void getSmartSwitchStatus(LorvevelDeviceListener listener) {
        FotaRequest flowObj = new FotaRequest(CommandId.GET_SMART_SWITCH_STATUS, LorvevelMessageID.SMART_SWITCH_STATUS, listener);
        session.addFlow(flowObj);
    }

    @Override
    public void setDeviceName(String deviceName, LorvevelDeviceListener listener) {
        // The name is not checked here. The 30-byte UTF-8 limit is applied in handleRequest.
        HashMap params = new HashMap();
        params.put("DEVICE_NAME", deviceName);
        FotaRequest flowObj = new FotaRequest(CommandId.SET_DEVICE_NAME, LorvevelMessageID.DEVICE_NAME, params, listener);
        session.addFlow(flowObj);
    }

    @Override
    public void setShareMode(byte mode, LorvevelDeviceListener listener) {
        // A share-mode read with no listener is queued ahead of the set, so the set's comparison
        // with shareModeState runs only after that read's flow.
        FotaRequest getShareModeFlow = new FotaRequest(CommandId.GET_SHARE_MODE_STATE, LorvevelMessageID.SHARE_MODE_STATE, null);
        session.addFlow(getShareModeFlow);
        HashMap params = new HashMap();
        params.put("SHARE_MODE_ONOFF", mode);
        FotaRequest setShareModeFlow = new FotaRequest(CommandId.SET_SHARE_MODE, LorvevelMessageID.SHARE_MODE_STATE, params, listener);
        session.addFlow(setShareModeFlow);
    }

    @Override
    public void getShareModeState(LorvevelDeviceListener listener) {
        FotaRequest flowObj = new FotaRequest(CommandId.GET_SHARE_MODE_STATE, LorvevelMessageID.SHARE_MODE_STATE, listener);
        session.addFlow(flowObj);
    }

    @Override
    public void setMultiAIStatus(int index, LorvevelDeviceListener listener) {}

    @Override
    public void getMultiAIStatus(LorvevelDeviceListener listener) {}

    @Override
    public void setFindMyBuds(int targetChannel, int behavior, LorvevelDeviceListener listener) {}

    @Override
    public void getFindMyBuds(LorvevelDeviceListener listener) {}

    @Override
    public void setGestureStatus(List gestureList, LorvevelDeviceListener listener) {
        // Every element must be a LorvevelGestureSettings, because handleRequest converts them
        // with casts in toGestureInfos.
        HashMap params = new HashMap();
        params.put("GESTURELIST", gestureList);
        FotaRequest flowObj = new FotaRequest(CommandId.SET_GESTURE_STATUS, LorvevelMessageID.GESTURE_STATUS, params, listener);
        session.addFlow(flowObj);
    }

    @Override
    public void getGestureStatus(int gestureId, LorvevelDeviceListener listener) {
        HashMap params = new HashMap();
        params.put("GESTURE", gestureId);
        FotaRequest flowObj = new FotaRequest(CommandId.GET_GESTURE_STATUS, LorvevelMessageID.GESTURE_STATUS, params, listener);
        session.addFlow(flowObj);
    }

    @Override
    public void resetGestureStatus(int gesture, LorvevelDeviceListener listener) {
        // 255 clears all gestures, and 253 and 254 select ids by parity, as applied in
        // RESET_GESTURE_STATUS.
        HashMap params = new HashMap();
        params.put("RESET_GESTURE", gesture);
        FotaRequest flowObj = new FotaRequest(CommandId.RESET_GESTURE_STATUS, LorvevelMessageID.GESTURE_STATUS, params, listener);
        session.addFlow(flowObj);
    }

    @Override
    public void sendCustomCommand(LorvevelCmdSettings cmdSetting, LorvevelDeviceListener listener) {
        HashMap params = new HashMap();
        // The command must be at least six bytes long, with the type in byte 1, the race id in
        // bytes 4 and 5 and the payload from byte 6.
        params.put("SEND_CUSTOM_CMD", cmdSetting.getCommand());
        params.put("RESP_CUSTOM_TYPE", cmdSetting.getRespType());
        FotaRequest flowObj = new FotaRequest(CommandId.SEND_CUSTOM_CMD, LorvevelMessageID.SEND_CUSTOM_CMD, params, listener);
        session.addFlow(flowObj);
    }

    @Override
    public void getLinkHistory(LorvevelDeviceListener listener) {
        FotaRequest flowObj = new FotaRequest(CommandId.GET_LINK_HISTORY, LorvevelMessageID.LINK_HISTORY, listener);
        session.addFlow(flowObj);
    }

    @Override
    public void setDeviceLink(byte[] address, int operation, LorvevelDeviceListener listener) {
        HashMap params = new HashMap();
        // The operation is stored as an int, and handleRequest narrows it to a byte.
        params.put("DEVICE_OPERATION_ADDRESS", address);
        params.put("DEVICE_OPERATION_ACTION", operation);
        FotaRequest flowObj = new FotaRequest(CommandId.SET_DEVICE_LINK, LorvevelMessageID.LINK_DEVICE_STATUS, params, listener);
        session.addFlow(flowObj);
    }

    @Override
    public void getPairingModeState(LorvevelDeviceListener listener) {
        FotaRequest flowObj = new FotaRequest(CommandId.GET_PAIRING_MODE_STATE, LorvevelMessageID.PAIRING_MODE_STATE, listener);
        session.addFlow(flowObj);
    }

    @Override
    public void setPairingModeState(int mode, LorvevelDeviceListener listener) {
        // Any nonzero mode switches pairing on. A mode equal to the cached state is cancelled
        // instead.
        HashMap params = new HashMap();
        params.put("PAIRING_MODE_ONOFF", mode);
        FotaRequest flowObj = new FotaRequest(CommandId.SET_PAIRING_MODE_STATE, LorvevelMessageID.PAIRING_MODE_STATE, params, listener);
        session.addFlow(flowObj);
    }

    @Override
    public void getAutoPlayPauseStatus(LorvevelDeviceListener listener) {
        logger6.d(tag, "function = getAutoPlayPauseStatus");

        // Runs as a query of stage type 16 against race id 11281.
        FotaRequest flowObj = new FotaRequest(CommandId.GET_AUTO_PLAY_PAUSE_STATUS, LorvevelMessageID.AUTO_PAUSE, listener);
        session.addFlow(flowObj);
    }

    @Override
    public void setAutoPlayPauseStatus(boolean enableOrNot, LorvevelDeviceListener listener) {
        // The flag is logged before it is queued.
        String logObj = "function = setAutoPlayPauseStatus: enableOrNot:" + enableOrNot; logger6.d(tag, logObj);

        HashMap params = new HashMap();
        params.put("AUTO_PAUSE_ONOFF", enableOrNot);
        FotaRequest flowObj = new FotaRequest(CommandId.SET_AUTO_PLAY_PAUSE_STATUS, LorvevelMessageID.AUTO_PAUSE, params, listener);
        session.addFlow(flowObj);
    }

    @Override
    public void getTouchStatus(LorvevelDeviceListener listener) {
        // The stage checks the device's response, unlike most plain queries.
        FotaRequest flowObj = new FotaRequest(CommandId.GET_TOUCH_STATUS, LorvevelMessageID.TOUCH_STATUS, listener);
        session.addFlow(flowObj);
    }

    @Override
    public void setTouchStatus(int status, LorvevelDeviceListener listener) {
        // Only 0 and 1 change the touch setting.
        HashMap params = new HashMap();
        params.put("TOUCH_STATUS", status);
        FotaRequest flowObj = new FotaRequest(CommandId.SET_TOUCH_STATUS, LorvevelMessageID.TOUCH_STATUS, params, listener);
        session.addFlow(flowObj);
    }

    @Override
    public void setAutoPowerOffStatus(int timeOut, LorvevelDeviceListener listener) {
        // Auto power-off is not handled here. Both the getter and the setter only log.
        logger6.e(tag, "error = Not support");
    }

    @Override
    public void getAutoPowerOffStatus(LorvevelDeviceListener listener) {
        logger6.e(tag, "error = Not support");
    }

    @Override
    public void getAudioFeatureCapability(LorvevelDeviceListener listener) {
        // The audio capability, ear-canal compensation and conversation-denoising methods below
        // only log an error.
        logger6.e(tag, "Not Support");
    }

    @Override
    public void getEarCanalCompensationStatus(LorvevelDeviceListener listener) {
        logger6.e(tag, "Not Support");

    }

    @Override
    public void setEarCanalCompensationStatus(LorvevelEarCanalCompensationInfo earCanalCompensationInfo, LorvevelDeviceListener listener) {
        logger6.e(tag, "Not Support");
    }

    @Override
    public void getConversationDenoisingSetting(LorvevelDeviceListener listener) {
        logger6.e(tag, "Not Support");

    }

    @Override
    public void setConversationDenoisingSwitchOn(LorvevelDeviceListener listener) {
        logger6.e(tag, "Not Support");
    }

    @Override
    public void setConversationDenoisingEqMode(int eqMode, LorvevelDeviceListener listener) {
        logger6.e(tag, "Not Support");
    }

    @Override
    public void setConversationDenoisingNrOffset(int offset, LorvevelDeviceListener listener) {
        logger6.e(tag, "Not Support");
    }

    @Override
    public void setConversationDenoisingPtGainLevel(int level, LorvevelDeviceListener listener) {
        logger6.e(tag, "Not Support");
    }

    @Override
    public void getGameMicVolume(LorvevelDeviceListener listener) {
        // The game mic volume and chat-mix methods only log, and never call the listener.
        logger6.e(tag, "error = Not support");
    }

    @Override
    public void setGameMicVolume(int value, LorvevelDeviceListener listener) {
        logger6.e(tag, "error = Not support");
    }

    @Override
    public void getGameChatMixRatio(LorvevelDeviceListener listener) {
        logger6.e(tag, "error = Not support");
    }

    @Override
    public void setGameChatMixRatio(int value, LorvevelDeviceListener listener) {
        logger6.e(tag, "error = Not support");
    }

    @Override
    public void stopLeAudioBis(LorvevelDeviceListener listener) {
        // The LE Audio BIS and DSP controls are not handled. Each one logs "Not Support" and
        // returns.
        logger6.e(tag, "Not Support");
    }

    @Override
    public void resumeDsp(boolean bDeviceMode, LorvevelDeviceListener listener) {
        logger6.e(tag, "Not Support");
    }

    @Override
    public void resetLeAudioBis(LorvevelDeviceListener listener) {
        logger6.e(tag, "Not Support");
    }

    @Override
    public void getDynamicLRStatus(LorvevelDeviceListener listener) {
        // Dynamic left/right status and gestures are not handled. These methods only log.
        logger6.e(tag, "error = Not Support");
    }

    @Override
    public void setDynamicLRStatus(int status, LorvevelDeviceListener listener) {
        logger6.e(tag, "error = Not Support");
    }

    @Override
    public void getDynamicLRGestureStatus(int gestureId, LorvevelDeviceListener listener) {
        logger6.e(tag, "error = Not support");
    }

    @Override
    public void setDynamicLRGestureStatus(List extraInfo, LorvevelDeviceListener listener) {
        logger6.e(tag, "error = Not support");
    }

    @Override
    public void getFullAdaptiveAncStatus(LorvevelDeviceListener listener) {
        // The full adaptive ANC and ANC user-trigger methods below all log and return, with no
        // flow queued.
        logger6.e(tag, "Not Support");
    }

    @Override
    public void setFullAdaptiveAncStatus(int status, LorvevelFullAdaptiveAncInfo info, LorvevelDeviceListener listener) {
        logger6.e(tag, "Not Support");
    }

    @Override
    public void getFullAdaptiveAncPerformance(int performance, LorvevelDeviceListener listener) {
        logger6.e(tag, "Not Support");
    }

    @Override
    public void updateAncUserTriggerCoef(LorvevelAncUserTriggerSettings userTriggerSettings, LorvevelDeviceListener listener) {
        logger6.e(tag, "Not Support");
    }

    @Override
    public void restoreAncUserTriggerCoef(LorvevelDeviceListener listener) {
        logger6.e(tag, "Not Support");
    }

    @Override
    public void startAncUserTrigger(LorvevelAncUserTriggerSettings userTriggerSettings, LorvevelDeviceListener listener) {
        logger6.e(tag, "Not Support");
    }

    @Override
    public void stopAncUserTrigger(LorvevelDeviceListener listener) {
        logger6.e(tag, "Not Support");
    }

    @Override
    public void getAdaptiveEqInfo(LorvevelDeviceListener listener) {
        // Every adaptive EQ getter and setter below only logs.
        logger6.e(tag, "Not Support");

    }

    @Override
    public void getAdaptiveEqDetectionStatus(LorvevelDeviceListener listener) {
        logger6.e(tag, "Not Support");

    }

    @Override
    public void getAdaptiveEqDetectionRuntimeStatus(LorvevelDeviceListener listener) {
        logger6.e(tag, "Not Support");

    }

    @Override
    public void getAdaptiveEqOutOfEarDetectionStatus(LorvevelDeviceListener listener) {
        logger6.e(tag, "Not Support");

    }

    @Override
    public void getAdaptiveEqSuspendUpdateStatus(LorvevelDeviceListener listener) {
        logger6.e(tag, "Not Support");

    }

    @Override
    public void setAdaptiveEqDetectionStatus(int option, LorvevelDeviceListener listener) {
        logger6.e(tag, "Not Support");
    }

    @Override
    public void setAdaptiveEqOutOfEarDetectionStatus(int option, LorvevelDeviceListener listener) {
        logger6.e(tag, "Not Support");
    }

    @Override
    public void setAdaptiveEqSuspendedUpdateStatus(int option, LorvevelDeviceListener listener) {
        logger6.e(tag, "Not Support");
    }

    @Override
    public void createGroupChatInfo(int action, LorvevelGroupChatContextInfo contextInfo, LorvevelDeviceListener listener) {
        // The group-chat methods through getGroupChatVolumeControlSetting only log, so their
        // arguments are never read.
        logger6.e(tag, "Not Support");
    }

    @Override
    public void deleteGroupChatInfo(int action, LorvevelDeviceListener listener) {
        logger6.e(tag, "Not Support");
    }

    @Override
    public void joinGroupChatInfo(int action, LorvevelGroupChatContextInfoEncryptedData contextInfoEncryptedData, byte[] signature, LorvevelDeviceListener listener) {
        logger6.e(tag, "Not Support");
    }

    @Override
    public void getGroupChatListInfo(LorvevelDeviceListener listener) {
        logger6.e(tag, "Not Support");
    }

    @Override
    public void getGroupChatContextInfo(int index, LorvevelDeviceListener listener) {
        logger6.e(tag, "Not Support");
    }

    @Override
    public void setGroupChatInfoActiveSwitchStatus(int index, int onOff, LorvevelDeviceListener listener) {
        logger6.e(tag, "Not Support");
    }

    @Override
    public void checkGroupChatCapability(LorvevelDeviceListener listener) {
        logger6.e(tag, "Not Support");
    }

    @Override
    public void setGroupChatSwitchStatus(int onOff, LorvevelDeviceListener listener) {
        logger6.e(tag, "Not Support");
    }

    @Override
    public void getGroupChatSwitchStatus(LorvevelDeviceListener listener) {
        logger6.e(tag, "Not Support");
    }

    @Override
    public void setGroupChatVolumeControlSetting(List groupChatVolumeControlSettingList, LorvevelDeviceListener listener) {
        logger6.e(tag, "Not Support");
    }

    @Override
    public void getGroupChatVolumeControlSetting(LorvevelDeviceListener listener) {
        logger6.e(tag, "Not Support");
    }

    @Override
    public void setSoundEventDetectionStatus(int onOF, LorvevelDeviceListener listener) {
        // Sound event detection is not handled. Each of the three methods only logs.
        logger6.e(tag, "error = Not Support");
    }

    @Override
    public void getSoundEventDetectionStatus(LorvevelDeviceListener listener) {
        logger6.e(tag, "error = Not Support");
    }

    @Override
    public void getSoundEventInfo(LorvevelDeviceListener listener) {
        logger6.e(tag, "error = Not Support");
    }

    @Override
    public void suspendDsp(boolean bDeviceMode, LorvevelDeviceListener listener) {
        logger6.e(tag, "Not Support");
    }

    @Override
    public void scanLeAudioBroadcastSource(int timeOutSec, LorvevelDeviceListener listener) {
        // Broadcast-source scanning, selection, codes and subgroup playback only log, in both
        // overloads.
        logger6.e(tag, "Not Support");
    }

    @Override
    public void selectLeAudioBroadcastSource(LorvevelLeAudioBroadcastSource broadcastSource, LorvevelDeviceListener listener) {
        logger6.e(tag, "Not Support");
    }

    @Override
    public void setLeAudioBroadcastCode(byte[] broadcastCode, LorvevelDeviceListener listener) {
        logger6.e(tag, "Not Support");
    }

    @Override
    public void playLeAudioBisSubGroup(LorvevelLeAudioSubGroup subGroup, LorvevelDeviceListener listener) {
        logger6.e(tag, "Not Support");
    }

    @Override
    public void playLeAudioBisSubGroup(int channelNumber, LorvevelDeviceListener listener) {
        logger6.e(tag, "Not Support");
    }

    @Override
    public void getSealingStatus(LorvevelDeviceListener listener) {
        // The only sealing request that reaches the device. It runs the sealing stage with its
        // 10-second timeout.
        FotaRequest flowObj = new FotaRequest(CommandId.GET_SEALING_STATUS, LorvevelMessageID.SEALING_STATUS, listener);
        session.addFlow(flowObj);
    }

    @Override
    public void getSealingStatusWithMusic(String filePath, LorvevelDeviceListener listener) {
        // The music-based sealing check is not handled and only logs.
        logger6.e(tag, "error = Not support");
    }

    @Override
    public void getNvkeyInfo(boolean isLR, short nvkey, LorvevelDeviceListener listener) {
        // NV key access, the pure ANC gain and the BIS state only log. Direct NV writes happen
        // only inside the ANC save path.
        logger6.e(tag, "Not Support");
    }

    @Override
    public void setNvkeyInfo(LorvevelNvkeyInfo nvkeyInfo, LorvevelDeviceListener listener) {
        logger6.e(tag, "Not Support");
    }

    @Override
    public void setPureAncGain(double gain, LorvevelDeviceListener listener) {
        logger6.e(tag, "Not Support");
    }

    @Override
    public void getLeAudioBisState(LorvevelDeviceListener listener) {
        logger6.e(tag, "Not Support");
    }

    @Override
    public void getEnvironmentDetectionInfo(final LorvevelDeviceListener listener) {
        logger6.d(tag, "function = getEnvironmentDetectionInfo");

        // Runs as a status query followed by an info stage, both on the environment manager.
        FotaRequest flowObj = new FotaRequest(CommandId.GET_ENVIRONMENT_DETECTION_INFO,
                LorvevelMessageID.ENVIRONMENT_DETECTION_INFO, listener);
        session.addFlow(flowObj);
    }

    @Override
    public void getEnvironmentDetectionStatus(LorvevelDeviceListener listener) {
        logger6.d(tag, "function = getEnvironmentDetectionStatus");

        // Only the detection status is queried, with no info stage.
        FotaRequest flowObj = new FotaRequest(CommandId.GET_ENVIRONMENT_DETECTION_STATUS,
                LorvevelMessageID.ENVIRONMENT_DETECTION_STATUS, listener);
        session.addFlow(flowObj);
    }

    @Override
    public void setEnvironmentDetectionStatus(int status, LorvevelDeviceListener listener) {
        logger6.d(tag, "function = setEnvironmentDetectionStatus");

        HashMap params = new HashMap();
        // Only 0 and 1 switch detection when the request runs.
        params.put("KEY_ENVIRONMENT_DETECTION_STATUS", status);
        FotaRequest flowObj = new FotaRequest(CommandId.SET_ENVIRONMENT_DETECTION_STATUS,
                LorvevelMessageID.ENVIRONMENT_DETECTION_STATUS, params, listener);
        session.addFlow(flowObj);
    }

    @Override
    public void getWindDetectionStatus(LorvevelDeviceListener listener) {
        // Wind detection is not handled. The status getter and setter and the info read only log.
        logger6.e(tag, "Not Support");
    }

    @Override
    public void setWindDetectionStatus(int status, LorvevelDeviceListener listener) {
        logger6.e(tag, "Not Support");
    }

    @Override
    public void getWindInfo(LorvevelDeviceListener listener) {
        logger6.e(tag, "Not Support");
    }

    @Override
    public void setAncPtInEarDetection(int status, LorvevelDeviceListener listener) {
        // In-ear detection for ANC and passthrough is not handled here. The call only logs and
        // returns.
        logger6.e(tag, "Not Support");
    }
}
