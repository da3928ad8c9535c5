/*
 * Connects one earbud pair, or a single headset, to the SDK's device-control API. Each public get
 * or set method wraps its arguments in a FotaRequest and queues it on the shared
 * LorvevelSdkManager, which later passes the request back to handleRequest. handleRequest either
 * hands the request to its own callback or drives the two MMI managers and the environment
 * detector. Their device replies return through the notify and on callbacks here, which read
 * flowContext.runningFlow to learn which request they answer, update cached agent and partner
 * state, and finish the request through sendResult or sendFlowResult. Unsolicited module
 * notifications and LE audio packets become push messages through pushGlobalResult instead.
 */
package app.lorvevel.control;

import android.util.Log;

import anc.AncUserTriggerConfig;
import anc.AncUserTriggerData;
import anc.AncUserTriggerInfo;
import anc.EnvironmentInfo;

import com.lorvevel.libNativeAnc1568.NativeAnc1568;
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
import com.lorvevel.sdk.api.message.LorvevelCodecConfig;
import com.lorvevel.sdk.api.message.LorvevelDeviceInfoMsg;
import com.lorvevel.sdk.api.message.LorvevelDlhcDrcLevelSetting;
import com.lorvevel.sdk.api.message.LorvevelDlhcDrcSwitchSetting;
import com.lorvevel.sdk.api.message.LorvevelEarCanalCompensationInfo;
import com.lorvevel.sdk.api.message.LorvevelEnvironmentDetectionInfo;
import com.lorvevel.sdk.api.message.LorvevelFullAdaptiveAncInfo;
import com.lorvevel.sdk.api.message.LorvevelGestureMsg;
import com.lorvevel.sdk.api.message.LorvevelGestureSettings;
import com.lorvevel.sdk.api.message.LorvevelGroupChatContextInfo;
import com.lorvevel.sdk.api.message.LorvevelGroupChatContextInfoEncryptedData;
import com.lorvevel.sdk.api.message.LorvevelLeAudioBroadcastSource;
import com.lorvevel.sdk.api.message.LorvevelLeAudioGroup;
import com.lorvevel.sdk.api.message.LorvevelLeAudioMetadata;
import com.lorvevel.sdk.api.message.LorvevelLeAudioSubGroup;
import com.lorvevel.sdk.api.message.LorvevelLeAudioSubGroupBisInfo;
import com.lorvevel.sdk.api.message.LorvevelMyBudsInfo;
import com.lorvevel.sdk.api.message.LorvevelMyBudsMsg;
import com.lorvevel.sdk.api.message.LorvevelNvkeyInfo;
import com.lorvevel.sdk.api.message.LorvevelOTAInfo;
import com.lorvevel.sdk.api.message.LorvevelOTAInfoMsg;
import com.lorvevel.sdk.api.message.LorvevelPBPInfo;
import com.lorvevel.sdk.api.message.LorvevelSealingInfo;
import com.lorvevel.sdk.api.message.LorvevelShareModeInfo;
import com.lorvevel.sdk.api.message.LorvevelSidetoneInfo;
import com.lorvevel.sdk.api.utils.LorvevelMessageID;
import com.lorvevel.sdk.api.utils.LorvevelNotifyModuleId;
import com.lorvevel.sdk.api.utils.LorvevelStatusCode;
import com.lorvevel.sdk.api.utils.AudioChannel;
import com.lorvevel.sdk.api.utils.ConnectionProtocol;
import com.lorvevel.sdk.api.utils.DeviceRole;
import com.lorvevel.sdk.api.utils.DeviceType;
import com.google.gson.Gson;

import role.FotaRole;
import environment.EnvironmentDetectionManager;
import environment.EnvironmentListener;
import gesture.GestureInfo;
import app.util4.Utils;
import keymap.GestureStore;
import app.dispatch.LogBuilder;
import mmi.MetadataTimeoutTask;
import app.lorvevel.mmi.MmiManager;
import mmilistener.AncNotifyListener;
import mmistage.MmiStage;
import mmistage.RaceQueryStage;
import mmistage.ReadAncNvStage;
import notify.DeviceEventListener;
import tws.MmiStageFindMe;
import tws.SetClassicNameRelayStage;
import tws.SetClassicNameStage;
import tws.TwsConnectStage;
import tws.WriteNvStage;
import util.ByteUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

/**
 * One instance is the listener for both MMI managers and the environment detector, so every device
 * reply for this connection arrives here. Most callbacks do nothing unless a request is running,
 * because they decide what to send from the running request's command.
 */
public final class AB1568DeviceControl extends SdkBaseControl implements LorvevelDeviceControl, AncNotifyListener, DeviceEventListener, EnvironmentListener {

    /**
     * Used for every log line, and also passed as the first argument when the constructor
     * registers this object with the managers and the detector.
     */
    public final String logTag = "AB1568DeviceControl";
    public final LorvevelLogger logger7 = LorvevelLogger.getInstance();
    /**
     * The SDK manager that owns the request queue, the running request, the flow lock, the cached
     * partner state and the handler shared by every manager created here.
     */
    public final LorvevelSdkManager flowContext;
    /**
     * Supplies agentDevice and the linker whose host all managers created here talk through.
     */
    public final LorvevelConnector connectionLink;
    /**
     * Created with id 1 and registered through addLegacyListener. Used for device info, ANC
     * settings, gestures, multi-AI, battery, TWS status, find-me and custom commands.
     */
    public final MmiManager mmiPrimary;
    /**
     * Created with id 2 on the same host. Used for touch, share mode, sidetone, game chat mix, mic
     * volume, advanced passthrough, auto pause, auto power-off and the ANC NV read stage.
     */
    public final MmiManager mmiSecondary;
    /**
     * Handles environment detection, ear canal compensation and the ANC user trigger on the same
     * host. Its replies arrive through the EnvironmentListener callbacks of this object.
     */
    public final EnvironmentDetectionManager environmentDetector;
    /**
     * The connected earbud taken from the connector. Its target address is also reported as the
     * partner's MAC in GET_DEVICE_INFO.
     */
    public final LorvevelDevice agentDevice;
    /**
     * Built locally rather than discovered, so it only holds the values the agent relays about the
     * partner.
     */
    public final LorvevelDevice partnerDevice;
    /**
     * Channel and behavior copied in OnRespSuccess after a confirmed SET_FIND_MY_BUDS.
     * GET_FIND_MY_BUDS reports them back, and both stay 0 until the first confirmation.
     */
    public volatile int deviceChannel = 0;
    public volatile int behavior = 0;

    /**
     * Which side the connected earbud is on. It decides the stereo channels, how sealing and
     * environment levels map to left and right, and which gesture id parity belongs to the
     * partner.
     */
    public volatile boolean agentIsRight = false;

    /**
     * Whether the partner earbud is linked. It is mirrored into flowContext on every change and
     * copied into each request's active flag when handleRequest starts the request.
     */
    public volatile boolean partnerExisting = false;
    /**
     * Set when the partner acknowledges the NV reload of SET_MULTI_AI_STATUS, so that the agent's
     * later acknowledgement can complete the request. handleRequest clears it before each new set.
     */
    public volatile boolean partnerAiPending = false;
    /**
     * The index requested by the current SET_MULTI_AI_STATUS. notifyReloadNv echoes it in the
     * reply.
     */
    public volatile int multiAiIndex = 0;
    /**
     * The agent's assistant index from the last GET reply, kept so that the partner's value can be
     * compared against it.
     */
    public volatile int vaIndex = 0;

    /**
     * Sidetone on or off from the state reply, held until the level reply arrives so that both are
     * sent together.
     */
    public boolean sidetoneOn = false;

    /**
     * The detector's running state sampled when stopAncUserTrigger queued its request.
     * STOP_ANC_USER_TRIGGER reads this sample later instead of asking the detector again.
     */
    public boolean ancTriggerRunning = false;

    /**
     * At most one metadata timeout is pending, with the Timer that runs it. Both are cancelled and
     * cleared before a new one is scheduled and again once metadata arrives.
     */
    public MetadataTimeoutTask metadataTask;
    public Timer timer;

    /**
     * One shared object updated by the ANC notifications and by SET_ANC_SETTINGS. The same
     * instance goes into every reply list, so each reply carries whatever is currently cached.
     */
    public final LorvevelAncSettings ancSettings = new LorvevelAncSettings();

    /**
     * Replaced by a fresh object at the start of each GET_EAR_CANAL_COMPENSATION_STATUS, so values
     * from an earlier query do not leak into the new reply.
     */
    public LorvevelEarCanalCompensationInfo earCanalInfo = new LorvevelEarCanalCompensationInfo();

    /**
     * A parsed subgroup notification waiting for its metadata. While it is non-null a subgroup
     * result is still owed, and BIG sync notifications are held back.
     */
    public LorvevelLeAudioGroup pendingLeAudioGroup = null;

    /**
     * A BIG sync id that arrived while a subgroup result was pending. It is pushed right after
     * that result and then cleared.
     */
    public Integer bigSyncId = null;

    /**
     * Builds both managers and the detector on the host the linker holds for the agent's address,
     * all sharing the SDK handler and with autoRegisterNotify set. The partner device gets the
     * agent's preferred protocol.
     */
    public AB1568DeviceControl(LorvevelSdkManager flowContext, LorvevelConnector connectionLink) {
        this.flowContext = flowContext;
        this.connectionLink = connectionLink;
        agentDevice = this.connectionLink.device;
        final String sourceAddr = this.agentDevice.getTargetAddr();
        AbstractHost pHost = this.connectionLink.linker.getHost(sourceAddr);
        partnerDevice = new LorvevelDevice();
        partnerDevice.setPreferredProtocol(this.agentDevice.getPreferredProtocol());

        if (this.agentDevice.getPreferredProtocol() == ConnectionProtocol.PROTOCOL_BLE || this.agentDevice.getPreferredProtocol() == ConnectionProtocol.PROTOCOL_LEA) {
            new GattLinkParam(this.agentDevice.getTargetAddr()).setRelatedAddress(this.agentDevice.getRelatedDeviceMAC());
        } else {
            new SppLinkParam(this.agentDevice.getTargetAddr());
        }
        // The last constructor argument tells the two managers apart. The primary registers this
        // object with addLegacyListener, while the secondary manager and the detector use
        // addListener.
        mmiPrimary = new MmiManager(pHost, this.flowContext.handler, 1);
        mmiPrimary.addLegacyListener(logTag, this);
        mmiPrimary.autoRegisterNotify = true;
        mmiSecondary = new MmiManager(pHost, this.flowContext.handler, 2);
        mmiSecondary.addListener(logTag, this);
        mmiSecondary.autoRegisterNotify = true;
        environmentDetector = new EnvironmentDetectionManager(pHost, this.flowContext.handler);
        environmentDetector.addListener(logTag, this);
        environmentDetector.autoRegisterNotify = true;
    }

    @Override
    public void notifyAgentIsRight(boolean agentIsRight) {
        logger7.d(logTag, "function = notifyAgentIsRight: " + agentIsRight);
        this.agentIsRight = agentIsRight;

        if (flowContext.runningFlow == null) {
            logger7.d(logTag, "state = mRunningFlow is null");

            return;
        }

        if (agentIsRight) {
            this.agentDevice.setChannel(AudioChannel.STEREO_RIGHT);
            this.partnerDevice.setChannel(AudioChannel.STEREO_LEFT);
        } else {
            this.agentDevice.setChannel(AudioChannel.STEREO_LEFT);
            this.partnerDevice.setChannel(AudioChannel.STEREO_RIGHT);
        }
    }

    @Override
    public void notifyPartnerIsExisting(boolean isPartnerExisting) {
        logger7.d(logTag, "function = notifyPartnerIsExisting");

        partnerExisting = isPartnerExisting;
        this.flowContext.setPartnerExisting(partnerExisting);
        if (flowContext.runningFlow == null) {
            logger7.d(logTag, "state = mRunningFlow is null");

            return;
        }

        if (this.flowContext.runningFlow.command == CommandId.GET_TWS_CONNECT_STATUS) {
            LorvevelBaseMsg result = new LorvevelBaseMsg();
            result.setMessageId(LorvevelMessageID.TWS_STATUS);
            result.setMsgContent(partnerExisting);
            sendResult(LorvevelStatusCode.STATUS_SUCCESS, result);
        }
    }

    @Override
    public void notifyFwVersion(byte role, String version) {
        logger7.d(logTag, "function = notifyFwVersion: role: " + role + "; version: " + version);

        if (flowContext.runningFlow == null) {
            logger7.d(logTag, "state = mRunningFlow is null");
            return;
        }

        if (role == FotaRole.AGENT.getId()) {
            agentDevice.setFirmwareVer(version);
        } else {
            partnerDevice.setFirmwareVer(version);
        }
    }

    @Override
    public void notifyFwInfo(byte role, String vid, String pid) {
        logger7.d(logTag, "function = notifyFwInfo: role: " + role);

        if (role == FotaRole.AGENT.getId()) {
            agentDevice.setDeviceVid(vid);
            agentDevice.setDevicePid(pid);
            agentDevice.setDeviceMid(pid);

            if (!partnerExisting) {
                LinkedList<LorvevelDevice> lorvevelDeviceList = new LinkedList<>();
                lorvevelDeviceList.add(agentDevice);
                LorvevelDeviceInfoMsg result = new LorvevelDeviceInfoMsg(lorvevelDeviceList);
                sendResult(LorvevelStatusCode.STATUS_SUCCESS, result);
            }
        } else {
            partnerDevice.setDeviceVid(vid);
            partnerDevice.setDevicePid(pid);
            partnerDevice.setDeviceMid(pid);

            LinkedList<LorvevelDevice> lorvevelDeviceList = new LinkedList<>();
            lorvevelDeviceList.add(agentDevice);
            lorvevelDeviceList.add(partnerDevice);

            LorvevelDeviceInfoMsg result = new LorvevelDeviceInfoMsg(lorvevelDeviceList);
            sendResult(LorvevelStatusCode.STATUS_SUCCESS, result);
        }
    }

    @Override
    public void notifyDeviceName(byte role, boolean isDefaultName, String deviceName) {
        logger7.d(logTag, "function = notifyDeviceName: role: " + role + "; deviceName: " + deviceName + "; isDefault: " + isDefaultName);

        if (flowContext.runningFlow == null) {
            logger7.d(logTag, "state = mRunningFlow is null");
            return;
        }

        if (deviceName.length() == 0 && !isDefaultName) {
            return;
        }

        if (role == FotaRole.AGENT.getId()) {
            agentDevice.setDeviceName(deviceName);
        } else {
            partnerDevice.setDeviceName(deviceName);
        }
    }

    @Override
    public void notifyTouchStatus(byte status) {
        LorvevelBaseMsg result = new LorvevelBaseMsg();
        Utils.setMessageFields(result, LorvevelMessageID.TOUCH_STATUS, status);

        if (status == 0 || status == 1) {
            sendResult(LorvevelStatusCode.STATUS_SUCCESS, result);
        } else {
            sendResult(LorvevelStatusCode.STATUS_FAIL, result);
        }
    }

    @Override
    public void notifyGameModeState(byte state) {
        logger7.d(logTag, "function = notifyGameModeState");

        if (flowContext.runningFlow == null) {
            logger7.d(logTag, "state = mRunningFlow is null");
            return;
        }

        LorvevelBaseMsg result = new LorvevelBaseMsg();
        result.setMessageId(LorvevelMessageID.SMART_SWITCH_STATUS);
        result.setMsgContent(state + 1);
        sendResult(LorvevelStatusCode.STATUS_SUCCESS, result);
    }

    @Override
    public void notifySetKeyMap() {
        logger7.d(logTag, "function = notifySetKeyMap");

        if (flowContext.runningFlow == null) {
            logger7.d(logTag, "state = mRunningFlow is null");
        }
    }

    @Override
    public void notifyGetKeyMap(byte role) {
        logger7.d(logTag, "function = notifyGetKeyMap");

        if (flowContext.runningFlow == null) {
            logger7.d(logTag, "error = mRunningFlow is null");
            return;
        }

        if (flowContext.runningFlow.command == CommandId.GET_GESTURE_STATUS) {
            boolean isSet;
            if (role == FotaRole.AGENT.getId()) {
                isSet = !partnerExisting;
            } else {
                isSet = role == FotaRole.PARTNER.getId();
            }

            // Unboxes the parameter that getGestureStatus stores as an int under this key.
            int gestureID = (int) flowContext.runningFlow.params.get("GESTURE");
            ArrayList<GestureInfo> gestureList = new ArrayList<>();

            if (gestureID == 255) {
                if (isSet) {
                    logger7.d(logTag, "state = GetGestureInfo: return all gesture info: " + describeGestures(GestureStore.pendingGestures));

                    LorvevelGestureMsg result = new LorvevelGestureMsg(toGestureSettings(GestureStore.pendingGestures));
                    sendResult(LorvevelStatusCode.STATUS_SUCCESS, result);
                }
            } else if (gestureID == 254 || gestureID == 253) {
                if (isSet) {
                    // 254 selects even gesture ids, 253 odd ones
                    int parity = (gestureID != 254) ? 1 : 0;
                    for (GestureInfo gestureInfo : GestureStore.pendingGestures) {
                        int id = gestureInfo.gestureId;
                        if (id % 2 == parity) {
                            GestureInfo filteredGesture = new GestureInfo();
                            filteredGesture.gestureId = id;
                            filteredGesture.actionId = gestureInfo.actionId;
                            gestureList.add(filteredGesture);
                        }
                    }

                    // An empty selection fails the request instead of returning an empty list.
                    if (gestureList.size() > 0) {
                        logger7.d(logTag, "state = GetGestureInfo: total gesture info: " + describeGestures(GestureStore.pendingGestures));

                        logger7.d(logTag, "state = GetGestureInfo: returned gesture info: " + describeGestures(gestureList));

                        LorvevelGestureMsg result = new LorvevelGestureMsg(toGestureSettings(gestureList));
                        sendResult(LorvevelStatusCode.STATUS_SUCCESS, result);
                    } else {
                        logger7.d(logTag, "error = notifyGetGestureInfo: It can't get corresponding gesture action id.");
                        failFlow(flowContext.runningFlow, "It can't get corresponding gesture action id.");
                    }
                }
            } else if (isSet) {
                // Returns at the first entry with the requested id, so a duplicate id is not
                // reported twice. No match fails the request.
                for (GestureInfo gestureInfo : GestureStore.pendingGestures) {
                    if (gestureInfo.gestureId == gestureID) {
                        GestureInfo filteredGesture = new GestureInfo();
                        filteredGesture.gestureId = gestureInfo.gestureId;
                        filteredGesture.actionId = gestureInfo.actionId;
                        gestureList.add(filteredGesture);

                        logger7.d(logTag, "state = GetGestureInfo: total gesture info: " + describeGestures(GestureStore.pendingGestures));

                        logger7.d(logTag, "state = GetGestureInfo: returned gesture info: " + describeGestures(gestureList));

                        LorvevelGestureMsg result = new LorvevelGestureMsg(toGestureSettings(gestureList));
                        sendResult(LorvevelStatusCode.STATUS_SUCCESS, result);
                        return;
                    }
                }

                logger7.d(logTag, "error = notifyGetGestureInfo: It can't get corresponding gesture action id.");
                failFlow(flowContext.runningFlow, "It can't get corresponding gesture action id.");
            }
        }
    }

    @Override
    public void notifyAncStatus(byte status, short gain) {
        logger7.d(logTag, "notifyAncStatus");

        if (flowContext.runningFlow != null && flowContext.runningFlow.command == CommandId.GET_EAR_CANAL_COMPENSATION_STATUS) {
            earCanalInfo.setFilter(toUiAncFilterOrdinal(status));
        } else {

            logger7.d(logTag, "function = notifyAncStatus");

            if (flowContext.runningFlow == null) {
                logger7.d(logTag, "state = mRunningFlow is null");
                return;
            }

            double dGain = gain / 100.0;
            ancSettings.setAncGain(dGain);
            ancSettings.setAncPassthruFilter(status);
        }
    }

    @Override
    public void notifyAncStatusMode(byte status, short gain, byte mode) {
        logger7.d(logTag, new StringBuilder("notifyAncStatus, status = ").append(status).append(", gain = ").append(gain).append(", mode = ").append(mode).toString());

        if (flowContext.runningFlow != null && flowContext.runningFlow.command == CommandId.GET_EAR_CANAL_COMPENSATION_STATUS) {
            earCanalInfo.setFilter(toUiAncFilterOrdinal(status));
        } else {
            if (flowContext.runningFlow == null) {
                logger7.d(logTag, "state = mRunningFlow is null");
                return;
            }

            double dGain = gain / 100.0;
            ancSettings.setAncGain(dGain);
            ancSettings.setAncPassthruFilter(status);
            ancSettings.setAncMode(mode);
        }
    }

    @Override
    public void notifyAncSettingsReady() {
        if (flowContext.runningFlow == null) {
            logger7.d(logTag, "state = mRunningFlow is null");
        }
    }

    /**
     * Maps a device filter code to a UI_ANC_FILTER ordinal for the ear canal values. Codes 5 to 7
     * are not listed here, so they return 0 like any other unlisted code.
     */
    public static int toUiAncFilterOrdinal(int filterCode) {
        switch (filterCode) {
            case 0: return LorvevelAncSettings.UI_ANC_FILTER.OFF.ordinal();
            case 1: return LorvevelAncSettings.UI_ANC_FILTER.ANC1.ordinal();
            case 2: return LorvevelAncSettings.UI_ANC_FILTER.ANC2.ordinal();
            case 3: return LorvevelAncSettings.UI_ANC_FILTER.ANC3.ordinal();
            case 4: return LorvevelAncSettings.UI_ANC_FILTER.ANC4.ordinal();
            case 9: return LorvevelAncSettings.UI_ANC_FILTER.PassThrough1.ordinal();
            case 10: return LorvevelAncSettings.UI_ANC_FILTER.PassThrough2.ordinal();
            case 11: return LorvevelAncSettings.UI_ANC_FILTER.PassThrough3.ordinal();
            default: return 0;
        }
    }

    /**
     * Applies the same mapping to the code cached in ancSettings, but also maps codes 5 to 7 to
     * the hybrid passthrough entries. SET_ANC_SETTINGS performs the reverse mapping when it stores
     * the code.
     */
    public int getUiAncFilter() {
        switch (ancSettings.getAncPassthruFilter()) {
            case 0: return LorvevelAncSettings.UI_ANC_FILTER.OFF.ordinal();
            case 1: return LorvevelAncSettings.UI_ANC_FILTER.ANC1.ordinal();
            case 2: return LorvevelAncSettings.UI_ANC_FILTER.ANC2.ordinal();
            case 3: return LorvevelAncSettings.UI_ANC_FILTER.ANC3.ordinal();
            case 4: return LorvevelAncSettings.UI_ANC_FILTER.ANC4.ordinal();
            case 5: return LorvevelAncSettings.UI_ANC_FILTER.HybridPassThrough1.ordinal();
            case 6: return LorvevelAncSettings.UI_ANC_FILTER.HybridPassThrough2.ordinal();
            case 7: return LorvevelAncSettings.UI_ANC_FILTER.HybridPassThrough3.ordinal();
            case 9: return LorvevelAncSettings.UI_ANC_FILTER.PassThrough1.ordinal();
            case 10: return LorvevelAncSettings.UI_ANC_FILTER.PassThrough2.ordinal();
            case 11: return LorvevelAncSettings.UI_ANC_FILTER.PassThrough3.ordinal();
            default: return 0;
        }
    }

    @Override
    public void notifyGetAncSettings() {
        if (flowContext.runningFlow == null) {
            logger7.d(logTag, "state = mRunningFlow is null");
            return;
        }

        int filter = (int) flowContext.runningFlow.params.get("ANC_PASSTHRU_FILTER");

        if (filter == 0) {
            LinkedList<LorvevelAncSettings> list = new LinkedList<>();
            list.add(ancSettings);
            LorvevelAncStatusMsg result = new LorvevelAncStatusMsg(list);
            sendResult(LorvevelStatusCode.STATUS_SUCCESS, result);
        }
    }

    @Override
    public void notifySetAncPassThruGain() {
        logger7.d(logTag, "function = notifySetAncPassThruGain");

        if (flowContext.runningFlow == null) {
            logger7.d(logTag, "state = mRunningFlow is null");
            return;
        }

        if (!ancSettings.getSaveOrNot()) {
            LinkedList<LorvevelAncSettings> list = new LinkedList<>();
            list.add(ancSettings);
            LorvevelAncStatusMsg result = new LorvevelAncStatusMsg(list);
            sendResult(LorvevelStatusCode.STATUS_SUCCESS, result);
        }
    }

    @Override
    public void notifySetAncPassThruPureGainOnly(short gain) {
        logger7.d(logTag, "function = notifySetAncPassThruPureGainOnly");

        if (flowContext.runningFlow == null) {
            logger7.d(logTag, "state = mRunningFlow is null");
            return;
        }

        LorvevelBaseMsg result = new LorvevelBaseMsg();
        result.setMessageId(LorvevelMessageID.PURE_ANC_GAIN);
        result.setMsgContent(gain);
        sendResult(LorvevelStatusCode.STATUS_SUCCESS, result);
    }

    @Override
    public void notifyGetPassThruGain(short gain) {
        logger7.d(logTag, "function = notifyGetPassThruGain");

        if (flowContext.runningFlow == null) {
            logger7.d(logTag, "state = mRunningFlow is null");
            return;
        }

        double dGain = gain / 100.0;
        ancSettings.setPassthruGain(dGain);

        int index = getUiAncFilter();
        double data = ancSettings.queryGain(index);

        ancSettings.setFilter(index);
        ancSettings.setGain(data);

        LinkedList<LorvevelAncSettings> list = new LinkedList<>();
        list.add(ancSettings);
        LorvevelAncStatusMsg result = new LorvevelAncStatusMsg(list);
        sendResult(LorvevelStatusCode.STATUS_SUCCESS, result);
    }

    @Override
    public void notifyAncData(byte[] data) {
        if (flowContext.runningFlow == null) {
            logger7.d(logTag, "state = mRunningFlow is null");
            return;
        }

        ancSettings.setAncData(data);
    }

    @Override
    public void notifyAncUserTriggerData(byte status, AncUserTriggerData data) {
    }

    @Override
    public void notifyBatteryLevel(byte role, byte level) {
        logger7.d(logTag, "function = OnBattery: role: " + role + "; level: " + level);
        if (flowContext.runningFlow == null) {
            logger7.d(logTag, "state = mRunningFlow is null");

            return;
        }

        boolean isSet;
        if (role == FotaRole.AGENT.getId()) {
            isSet = !flowContext.runningFlow.active;
        } else {
            isSet = role == FotaRole.PARTNER.getId();
        }

        if (role == FotaRole.AGENT.getId()) {
            agentDevice.setBatteryInfo(level);
            if (isSet) {
                partnerDevice.setBatteryInfo(-1);
            }
        } else {
            partnerDevice.setBatteryInfo(level);
        }

        if (isSet && flowContext.runningFlow.command == CommandId.GET_BATTERY_INFO) {
            LorvevelBatteryInfo batteryInfo = new LorvevelBatteryInfo();
            batteryInfo.setMasterLevel(agentDevice.getBatteryInfo());
            batteryInfo.setSlaveLevel(partnerDevice.getBatteryInfo());

            LorvevelBaseMsg result = new LorvevelBaseMsg();
            result.setMessageId(LorvevelMessageID.BATTERY_STATUS);
            result.setMsgContent(batteryInfo);
            sendResult(LorvevelStatusCode.STATUS_SUCCESS, result);
        }
    }

    @Override
    public void notifyGameChatMixRatio(byte ratio) {
        logger7.d(logTag, "function = notifyGameChatMixRatio");

        LorvevelBaseMsg result = new LorvevelBaseMsg();
        Utils.setMessageFields(result, LorvevelMessageID.GAME_CHAT_MIX_RATIO, ratio);
        sendResult(LorvevelStatusCode.STATUS_SUCCESS, result);
    }

    @Override
    public void notifyGameMicVolume(byte level) {
        logger7.d(logTag, "function = notifyGameMicVolume");

        LorvevelBaseMsg result = new LorvevelBaseMsg();
        Utils.setMessageFields(result, LorvevelMessageID.GAME_MIC_VOLUME, level);
        sendResult(LorvevelStatusCode.STATUS_SUCCESS, result);
    }

    @Override
    public void notifyAdvancedPassthroughStatus(byte enable) {
        LorvevelBaseMsg result = new LorvevelBaseMsg();
        Utils.setMessageFields(result, LorvevelMessageID.ADVANCED_PASSTHROUGH_STATUS, enable);

        if (enable == 0 || enable == 1) {
            sendResult(LorvevelStatusCode.STATUS_SUCCESS, result);
        } else {
            sendResult(LorvevelStatusCode.STATUS_FAIL, result);
        }
    }

    @Override
    public void notifyAutoPause(byte autoPause) {
        LorvevelBaseMsg result = new LorvevelBaseMsg();
        result.setMessageId(LorvevelMessageID.AUTO_PAUSE);

        if (autoPause == (byte) 0xFF) {
            sendResult(LorvevelStatusCode.STATUS_FAIL, result);
        } else {
            boolean onOff = (autoPause != 0);
            result.setMsgContent(onOff);
            sendResult(LorvevelStatusCode.STATUS_SUCCESS, result);
        }
    }

    @Override
    public void notifyAutoPowerOffStatus(int autoPowerOff) {
        logger7.d(logTag, "function = notifyAutoPowerOffStatus");

        LorvevelBaseMsg result = new LorvevelBaseMsg();
        result.setMessageId(LorvevelMessageID.AUTO_POWER_OFF);
        result.setMsgContent(autoPowerOff/60);
        sendResult(LorvevelStatusCode.STATUS_SUCCESS, result);
    }

    @Override
    public void notifySetAutoPowerOffStatus() {
        logger7.d(logTag, "function = notifySetAutoPowerOffStatus");

        if (flowContext.runningFlow == null) {
            logger7.d(logTag, "error = mRunningFlow is null");
            return;
        }

        LorvevelBaseMsg result = new LorvevelBaseMsg();
        result.setMessageId(LorvevelMessageID.AUTO_POWER_OFF);
        int autoPowerOffInterval = (int) flowContext.runningFlow.params.get("AUTO_POWER_OFF_INTERVAL");
        result.setMsgContent(autoPowerOffInterval);

        sendResult(LorvevelStatusCode.STATUS_SUCCESS, result);
    }

    @Override
    public void notifySidetoneState(byte state) {
        logger7.d(logTag, "function = notifySidetoneState");
        sidetoneOn = state != 0;
    }

    @Override
    public void notifySidetoneLevel(short level) {
        logger7.d(logTag, "function = notifySidetoneLevel");

        LorvevelSidetoneInfo info = new LorvevelSidetoneInfo(sidetoneOn, level);
        LorvevelBaseMsg result = new LorvevelBaseMsg();
        result.setMessageId(LorvevelMessageID.SIDETONE_STATUS);
        result.setMsgContent(info);
        sendResult(LorvevelStatusCode.STATUS_SUCCESS, result);
    }

    @Override
    public void notifyGetVaIndex(byte role, byte vaIndex) {
        logger7.d(logTag, "function = notifyGetVaIndex");

        if (flowContext.runningFlow == null) {
            logger7.d(logTag, "state = mRunningFlow is null");
            return;
        }

        if (role == FotaRole.AGENT.getId()) {
            if (!partnerExisting) {
                LorvevelBaseMsg result = new LorvevelBaseMsg();
                Utils.setMessageFields(result, LorvevelMessageID.MULTI_AI_STATUS, vaIndex);
                sendResult(LorvevelStatusCode.STATUS_SUCCESS, result);
            }

            this.vaIndex = vaIndex;
        } else if (role == FotaRole.PARTNER.getId()) {
            if (vaIndex == this.vaIndex) {
                LorvevelBaseMsg result = new LorvevelBaseMsg();
                Utils.setMessageFields(result, LorvevelMessageID.MULTI_AI_STATUS, vaIndex);
                sendResult(LorvevelStatusCode.STATUS_SUCCESS, result);
            } else {
                String errorMsg = "Agent and Partner have the different AI setting.";
                logger7.d(logTag, "error = notifyGetVaIndex: " + errorMsg);
                failFlow(flowContext.runningFlow, errorMsg);
            }

        }
    }

    @Override
    public void notifySetVaIndex() {
        logger7.d(logTag, "function = notifySetVaIndex");

        if (flowContext.runningFlow == null) {
            logger7.d(logTag, "state = mRunningFlow is null");
        }
    }

    @Override
    public void notifyReloadNv(byte role, boolean status) {
        logger7.d(logTag, "function = notifyReloadNv");

        if (flowContext.runningFlow == null) {
            logger7.d(logTag, "state = mRunningFlow is null");
            return;
        }

        if (flowContext.runningFlow.command == CommandId.SET_GESTURE_STATUS || flowContext.runningFlow.command == CommandId.RESET_GESTURE_STATUS) {
            logger7.d(logTag, new StringBuilder("function = notifyReloadNv: SetGestureInfo status: ").append(status).append("; role: ").append(role).toString());

            boolean isSet = false;
            if (role == FotaRole.AGENT.getId()) {
                isSet = !partnerExisting;
            } else if (role == FotaRole.PARTNER.getId()) {
                isSet = true;
            }

            if (isSet) {
                if (status) {
                    // A copy is taken, so later edits to newGestures leave the pending list
                    // unchanged.
                    GestureStore.pendingGestures = new ArrayList<>(GestureStore.newGestures);

                    LorvevelGestureMsg result = new LorvevelGestureMsg(toGestureSettings(GestureStore.newGestures));
                    sendResult(LorvevelStatusCode.STATUS_SUCCESS, result);
                } else {
                    String errorMsg = "SetGestureInfo has wrong status =" + status;
                    logger7.d(logTag, "error = notifySetGestureInfo: " + errorMsg);
                    failFlow(flowContext.runningFlow, errorMsg);
                }
            }
        } else if (flowContext.runningFlow.command == CommandId.SET_MULTI_AI_STATUS) {
            if (role == FotaRole.PARTNER.getId() && status) {
                partnerAiPending = true;
            } else if (role == FotaRole.AGENT.getId() && status && (!partnerExisting || partnerAiPending)) {
                LorvevelBaseMsg result = new LorvevelBaseMsg();
                result.setMessageId(LorvevelMessageID.MULTI_AI_STATUS);
                result.setMsgContent(multiAiIndex);
                sendResult(LorvevelStatusCode.STATUS_SUCCESS, result);
            } else {
                String errorMsg = "Set AI setting then reload Nv failed.";
                logger7.d(logTag, "error = notifyReloadNv: " + errorMsg);
                failFlow(flowContext.runningFlow, errorMsg);
            }
        }
    }

    @Override
    public void notifyPairEvent(byte role, byte status) {
    }

    @Override
    public void notifyPairStatus(byte role, byte status) {
    }

    @Override
    public void notifyVersionPair(byte role, byte status) {
    }

    @Override
    public void notifyHostFlagSetByteData(byte role, byte value) {
    }

    @Override
    public void notifyRawStatus(byte status, byte[] state) {
    }

    @Override
    public void notifyRoleByte(FotaRole role, byte dataOne) {
    }

    @Override
    public void notifyRoleEvent(FotaRole role, byte event) {
    }

    @Override
    public void notifyCustomResponse(FotaRole role, byte op, byte[] param2) {
    }

    @Override
    public void notifyCustomCommand(byte[] cmd) {
        LorvevelBaseMsg result = new LorvevelBaseMsg();
        result.setMessageId(LorvevelMessageID.SEND_CUSTOM_CMD);
        result.setMsgContent(cmd);
        sendResult(LorvevelStatusCode.STATUS_SUCCESS, result);
    }

    @Override
    public void notifyShareModeState(byte mode) {
        logger7.d(logTag, "function = notifyShareModeState: " + ByteUtils.byteToHex(mode));

        LorvevelShareModeInfo info = new LorvevelShareModeInfo(mode);

        LorvevelBaseMsg result = new LorvevelBaseMsg();
        result.setMessageId(LorvevelMessageID.SHARE_MODE_STATE);
        result.setMsgContent(info);

        if (flowContext.runningFlow == null) {
            logger7.d(logTag, "error = mRunningFlow is null");
            pushGlobalResult(LorvevelStatusCode.STATUS_SUCCESS, result);
        } else {
            sendResult(LorvevelStatusCode.STATUS_SUCCESS, result);
        }
    }

    @Override
    public void notifySetShareModeStatus(byte status) {
        logger7.d(logTag, "function = notifySetShareModeStatus: " + ByteUtils.byteToHex(status));

        if (flowContext.runningFlow == null) {
            logger7.d(logTag, "error = mRunningFlow is null");
            return;
        }

        if (status != 0) {
            String msg = "Failed to set share mode: status= " + ByteUtils.byteToHex(status);
            failFlow(flowContext.runningFlow, msg);
        } else {
            LorvevelShareModeInfo info = new LorvevelShareModeInfo(LorvevelShareModeInfo.ShareModeState.STATE_SET_SUCCESS);

            LorvevelBaseMsg result = new LorvevelBaseMsg();
            result.setMessageId(LorvevelMessageID.SHARE_MODE_STATE);
            result.setMsgContent(info);

            sendResult(LorvevelStatusCode.STATUS_SUCCESS, result);
        }
    }

    @Override
    public void notifyAncUserTrigger(AncUserTriggerInfo info) {
        if (flowContext.runningFlow != null && flowContext.runningFlow.command == CommandId.START_ANC_USER_TRIGGER) {
            LorvevelAncUserTriggerSettings result = new LorvevelAncUserTriggerSettings();
            result.setStatus(info.status);
            result.setFilter(info.filter);
            result.setLeftAncOffset(info.leftAncOffset);
            result.setLeftAncData(info.leftAncData);
            result.setRightAncOffset(info.rightAncOffset);
            result.setRightAncData(info.rightAncData);

            LorvevelBaseMsg msg = new LorvevelBaseMsg();
            msg.setMessageId(LorvevelMessageID.ANC_USER_TRIGGER_STATUS);
            msg.setMsgContent(result);
            sendResult(LorvevelStatusCode.STATUS_SUCCESS, msg);

            // After the reply, an EnvironmentInfo built from constant byte pairs is also passed to
            // the detector's module notifier under id 300.
            double dataLeft = ByteUtils.bytesToShort((byte) 0, (byte) 0) / 100.0;
            double dataRight = ByteUtils.bytesToShort((byte) 0, (byte) 0) / 100.0;
            short leftLevel = ByteUtils.bytesToShort((byte) 0, (byte) 0);
            short rightLevel = ByteUtils.bytesToShort((byte) 32, (byte) -84);
            EnvironmentInfo environmentInfo = new EnvironmentInfo(0, dataLeft, dataRight, leftLevel, rightLevel);

            logger7.d(logTag, "notifyUpdateDeviceData: module id = 300");
            environmentDetector.moduleNotifier.notifyModuleData(300, environmentInfo);
        }
    }

    @Override
    public void notifyLeakageDetectionStatus(byte role, byte[] status) {
        logger7.d(logTag, "function = notifyLeakageDetectionStatus");

        if (flowContext.runningFlow == null) {
            logger7.d(logTag, "state = mRunningFlow is null");
            return;
        }

        if (role == 0 && (status[0] == 1 && status.length == 3)) {
            LorvevelSealingInfo sealingInfo = new LorvevelSealingInfo();

            int leftSealing = 0;
            int rightSealing = 0;
            if (agentIsRight) {
                if (status[1] != 0) {
                    rightSealing = status[1];
                }

                if (status[2] != 0) {
                    leftSealing = status[2];
                }
            } else {
                if (status[1] != 0) {
                    leftSealing = status[1];
                }

                if (status[2] != 0) {
                    rightSealing = status[2];
                }
            }
            sealingInfo.setLeftSealing(leftSealing);
            sealingInfo.setRightSealing(rightSealing);

            LorvevelBaseMsg result = new LorvevelBaseMsg();
            result.setMessageId(LorvevelMessageID.SEALING_STATUS);
            result.setMsgContent(sealingInfo);
            sendResult(LorvevelStatusCode.STATUS_SUCCESS, result);
        }
    }

    @Override
    public void notifyEnvironmentDetectionInfo(EnvironmentInfo environmentInfo) {
        logger7.d(logTag, "function = notifyEnvironmentDetectionInfo");

        if (flowContext.runningFlow != null && flowContext.runningFlow.command == CommandId.GET_ENVIRONMENT_DETECTION_INFO) {
            LorvevelBaseMsg result = new LorvevelBaseMsg();
            result.setMessageId(LorvevelMessageID.ENVIRONMENT_DETECTION_INFO);

            if (agentIsRight) {
                result.setMsgContent(new LorvevelEnvironmentDetectionInfo(environmentInfo.mode, environmentInfo.leftGain, environmentInfo.rightGain, environmentInfo.rightLevel, environmentInfo.leftLevel));
            } else {
                result.setMsgContent(new LorvevelEnvironmentDetectionInfo(environmentInfo.mode, environmentInfo.leftGain, environmentInfo.rightGain, environmentInfo.leftLevel, environmentInfo.rightLevel));
            }

            sendResult(LorvevelStatusCode.STATUS_SUCCESS, result);
        }
    }

    @Override
    public void notifyEnvironmentDetectionStatus(byte status, byte enable) {
        String msg = null;

        if (flowContext.runningFlow != null && (flowContext.runningFlow.command == CommandId.GET_ENVIRONMENT_DETECTION_STATUS || flowContext.runningFlow.command == CommandId.SET_ENVIRONMENT_DETECTION_STATUS)) {
            LorvevelBaseMsg result = new LorvevelBaseMsg();
            result.setMessageId(LorvevelMessageID.ENVIRONMENT_DETECTION_STATUS);

            if (status == 0) {
                int isOn = (int) enable;
                result.setMsgContent(isOn);
                sendResult(LorvevelStatusCode.STATUS_SUCCESS, result);
            } else {
                if (status == 1) {
                    msg = "Please turn on ANC.";
                } else if (status == 2) {
                    msg = "Please check partner status.";
                } else if (status == 3) {
                    msg = "Please check feature enable status.";
                } else if (status == 4) {
                    msg = "Please turn off PassThrough.";
                } else {
                    msg = "unknown error";
                }
                result.setMsgContent(msg);
                sendResult(LorvevelStatusCode.STATUS_FAIL, result);
            }
        } else if (flowContext.runningFlow != null && flowContext.runningFlow.command == CommandId.GET_ENVIRONMENT_DETECTION_INFO) {
            LorvevelBaseMsg result = new LorvevelBaseMsg();
            result.setMessageId(LorvevelMessageID.ENVIRONMENT_DETECTION_INFO);
            if (status != 0) {
                if (status == 1) {
                    msg = "Please turn on ANC.";
                } else if (status == 2) {
                    msg = "Please check partner status.";
                } else if (status == 3) {
                    msg = "Please check feature enable status.";
                } else if (status == 4) {
                    msg = "Please turn off PassThrough.";
                } else {
                    msg = "unknown error";
                }
                result.setMsgContent(msg);
                sendResult(LorvevelStatusCode.STATUS_FAIL, result);
            }
        }

    }

    @Override
    public void notifyEarCanalCompensationStatus(byte state, byte filter1, byte filter2) {
        logger7.d(logTag, "notifyEarCanalCompensationStatus");
        if (flowContext.runningFlow != null && flowContext.runningFlow.command == CommandId.GET_EAR_CANAL_COMPENSATION_STATUS) {
            earCanalInfo.setEarCanalCompensationStatus(state);
            earCanalInfo.setEarCanalCompensationFilter(toUiAncFilterOrdinal(filter1));
            earCanalInfo.setDefaultFilter(toUiAncFilterOrdinal(filter2));

            if (earCanalInfo.getFilter() == toUiAncFilterOrdinal(filter1) && state == 1) {
                earCanalInfo.setEarCanalCompensationOnOff(1);
            } else {
                earCanalInfo.setEarCanalCompensationOnOff(0);
            }

            LorvevelBaseMsg msg = new LorvevelBaseMsg();
            msg.setMessageId(LorvevelMessageID.EAR_CANAL_COMPENSATION_STATUS);
            msg.setMsgContent(earCanalInfo);
            sendResult(LorvevelStatusCode.STATUS_SUCCESS, msg);
        } else if (flowContext.runningFlow != null && flowContext.runningFlow.command == CommandId.SET_EAR_CANAL_COMPENSATION_STATUS) {
            earCanalInfo.setEarCanalCompensationStatus(state);
            earCanalInfo.setEarCanalCompensationFilter(toUiAncFilterOrdinal(filter1));
            earCanalInfo.setDefaultFilter(toUiAncFilterOrdinal(filter2));
            if (earCanalInfo.getEarCanalCompensationOnOff() == 1 && state != 1) {
                LorvevelBaseMsg msg = new LorvevelBaseMsg();
                msg.setMessageId(LorvevelMessageID.EAR_CANAL_COMPENSATION_STATUS);
                msg.setMsgContent("Please do ear canal testing first.");
                sendResult(LorvevelStatusCode.STATUS_FAIL, msg);
            } else {
                if (earCanalInfo.getEarCanalCompensationOnOff() == 1) {
                    environmentDetector.setEarCanalFilter(filter1);
                } else {
                    environmentDetector.setEarCanalFilter(filter2);
                }

            }
        }
    }

    @Override
    public void onGameModeStateChanged(boolean isGamingMode) {
        logger7.d(logTag, "function = onGameModeStateChanged");

        if (flowContext.runningFlow == null) {
            logger7.d(logTag, "state = mRunningFlow is null");
            return;
        }

        int mode = isGamingMode ? 2 : 1;

        LorvevelBaseMsg result = new LorvevelBaseMsg();
        result.setMessageId(LorvevelMessageID.SMART_SWITCH_STATUS);
        result.setMsgContent(mode);
        sendResult(LorvevelStatusCode.STATUS_SUCCESS, result);
    }

    @Override
    public void OnRespSuccess(String stageName) {
        if (flowContext.runningFlow == null) {
            logger7.d(logTag, "state = mRunningFlow is null");
            return;
        }

        if (stageName.equals(MmiStageFindMe.class.getSimpleName())) {
            logger7.d(logTag, "state = OnRespSuccess - MmiStageFindMe");

            LorvevelMyBudsInfo info = new LorvevelMyBudsInfo();
            if (flowContext.runningFlow != null) {
                deviceChannel = (int) flowContext.runningFlow.params.get("DEVICE_CHANNEL");
                behavior = (int) flowContext.runningFlow.params.get("BEHAVIOR");
                info.setTargetDeviceChannel(deviceChannel);
                info.setBehavior(behavior);
            }

            LorvevelMyBudsMsg result = new LorvevelMyBudsMsg(info);
            sendResult(LorvevelStatusCode.STATUS_SUCCESS, result);
        } else if (!partnerExisting && stageName.equals(SetClassicNameStage.class.getSimpleName())) { // Classic name
            logger7.d(logTag, "state = OnRespSuccess - SetClassicDeviceName");

            LorvevelBaseMsg result = new LorvevelBaseMsg();
            result.setMessageId(LorvevelMessageID.DEVICE_NAME);
            if (flowContext.runningFlow != null) {
                String deviceName = (String) flowContext.runningFlow.params.get("DEVICE_NAME");
                result.setMsgContent(deviceName);
            }
            sendResult(LorvevelStatusCode.STATUS_SUCCESS, result);
        } else if (partnerExisting && stageName.equals(SetClassicNameRelayStage.class.getSimpleName())) { // Classic name
            logger7.d(logTag, "state = OnRespSuccess - SetClassicDeviceNameRelay");

            LorvevelBaseMsg result = new LorvevelBaseMsg();
            result.setMessageId(LorvevelMessageID.DEVICE_NAME);
            if (flowContext.runningFlow != null) {
                String deviceName = (String) flowContext.runningFlow.params.get("DEVICE_NAME");
                result.setMsgContent(deviceName);
            }
            sendResult(LorvevelStatusCode.STATUS_SUCCESS, result);
        } else if (stageName.equals(WriteNvStage.class.getSimpleName())) {
            logger7.d(logTag, "state = OnRespSuccess - MmiStage_WriteNV");

            if (flowContext.runningFlow.command == CommandId.SET_ANC_SETTINGS) {
                LinkedList<LorvevelAncSettings> list = new LinkedList<>();
                list.add(ancSettings);
                LorvevelAncStatusMsg result = new LorvevelAncStatusMsg(list);
                sendResult(LorvevelStatusCode.STATUS_SUCCESS, result);
            }
        }
    }

    @Override
    public void notifyNoFlowState() {
        if (flowContext.runningFlow == null) {
            logger7.d(logTag, "state = mRunningFlow is null");
        }
    }

    @Override
    public void onStopped(String optStageName) {
        logger7.d(logTag, "function = onStopped: " + optStageName);

        FotaRequest runningFlow = flowContext.runningFlow;
        if (runningFlow == null) {
            logger7.d(logTag, "state = mRunningFlow is null");
            return;
        }

        if (!failFlowWithPrefix(runningFlow, optStageName)) {
            LorvevelBaseMsg result = null;
            if (flowContext.runningFlow != null) {
                logger7.d(logTag, "onStopped: " + flowContext.runningFlow.command);

                result = new LorvevelBaseMsg();
                result.setMessageId(flowContext.runningFlow.messageId);
                result.setMsgContent("FAIL: " + optStageName);
            }
            sendResult(LorvevelStatusCode.STATUS_FAIL, result);
        }
    }


    @Override
    public void onResponseTimeout() {
        FotaRequest runningFlow = flowContext.runningFlow;
        if (runningFlow == null) {
            logger7.d(logTag, "state = mRunningFlow is null");
            return;
        }

        String msg = "TIMEOUT: " + flowContext.runningFlow.command;

        if (!sendFlowResult(runningFlow, LorvevelStatusCode.STATUS_TIMEOUT, msg)) {
            LorvevelBaseMsg result = null;
            if (flowContext.runningFlow != null) {
                logger7.d(logTag, "error = onResponseTimeout: " + flowContext.runningFlow.command);

                result = new LorvevelBaseMsg();
                result.setMessageId(flowContext.runningFlow.messageId);
                result.setMsgContent("TIMEOUT: " + flowContext.runningFlow.command);
            }
            sendResult(LorvevelStatusCode.STATUS_TIMEOUT, result);
        }
    }

    /**
     * Prefixes the text with "FAIL: " and reports it through the request's status callback.
     * Returns false when the request has none.
     */
    public final boolean failFlowWithPrefix(FotaRequest request, String message) {
        String msg = "FAIL: " + message;
        return sendFlowResult(request, LorvevelStatusCode.STATUS_FAIL, msg);
    }

    /**
     * Status 0 maps to success and every other value to failure.
     */
    public final void sendFlowResultByStatus(FotaRequest request, byte status, Object content) {
        sendFlowResult(request, status == 0 ? LorvevelStatusCode.STATUS_SUCCESS : LorvevelStatusCode.STATUS_FAIL, content);
    }

    /**
     * Returns true only when the request carries a status callback, which then receives the result
     * directly. Without one, nothing is sent and callers fall back to sendResult. This path takes
     * no flow lock and does not start the next request.
     */
    public final boolean sendFlowResult(FotaRequest request, LorvevelStatusCode code, Object content) {
        LorvevelBaseMsg result = new LorvevelBaseMsg();
        result.setMessageId(request.messageId);
        result.setMsgContent(content);
        StatusCallback statusCallback = request.statusCallback;
        if (statusCallback != null) {
            statusCallback.onResult(code, result);
            return true;
        }
        logger7.i(logTag, "ResultUpdate is null, it is old architecture flow.");
        return false;
    }

    /**
     * Always goes through sendResult, even when the request has a status callback, so the queue
     * moves on afterwards.
     */
    public final void cancelFlow(FotaRequest request, String message) {
        LorvevelBaseMsg result = new LorvevelBaseMsg();
        result.setMessageId(request.messageId);
        result.setMsgContent("CANCEL: " + message);
        sendResult(LorvevelStatusCode.STATUS_CANCEL, result);
    }

    /**
     * Same as cancelFlow, but with a FAIL status and prefix.
     */
    public final void failFlow(FotaRequest request, String message) {
        LorvevelBaseMsg result = new LorvevelBaseMsg();
        result.setMessageId(request.messageId);
        result.setMsgContent("FAIL: " + message);
        sendResult(LorvevelStatusCode.STATUS_FAIL, result);
    }

    /**
     * Only the message ids listed below are marked as push messages and dispatched; every other id
     * is dropped. TWS_STATUS first updates partnerExisting here and in flowContext, then falls
     * through to the push.
     */
    public final void pushGlobalResult(LorvevelStatusCode code, LorvevelBaseMsg msg) {
        logger7.d(logTag, "function = updateGlobalResult");
        switch (msg.getMsgID()) {
            case TWS_STATUS:
                partnerExisting = (Boolean) msg.getMsgContent();
                flowContext.setPartnerExisting(partnerExisting);
                LogBuilder.appendBoolAndLog(new StringBuilder("variable = mIsPartnerExisting: "), partnerExisting, logger7, logTag);
                // falls through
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
            case LEAUDIO_BIG_INFO:
            case LEAUDIO_BIS_TERMINATED:
            case LEAUDIO_SET_BROADCAST_CODE:
            case ENVIRONMENT_DETECTION_STATUS:
            case WIND_DETECTION_STATUS:
            case UNKNOWN_NOTIFY_FROM_DEVICE:
                logger7.d(logTag, "result = " + new Gson().toJson(msg));
                msg.setPush(true);
                dispatchChanged(code, msg);
                break;
            default:
                break;
        }
    }

    /**
     * Tries the flow lock at once and, if that fails, waits up to 3 seconds. With the lock held
     * and a request running, StateUpdateTask delivers the result on a new thread; with no running
     * request nothing is delivered. An interrupted wait or any other exception is logged.
     * runNextFlow runs in every case after the lock is released, so the queue advances even when
     * no result was delivered.
     */
    public final void sendResult(LorvevelStatusCode code, LorvevelBaseMsg msg) {
        logger7.d(logTag, LogBuilder.logAndStartBuilder(logger7, logTag, "function = updateResult", "result = ").append(new Gson().toJson(msg)).toString());
        boolean locked = false;
        try {
            locked = flowContext.flowLock.tryLock() || flowContext.flowLock.tryLock(3000L, TimeUnit.MILLISECONDS);
            if (locked) {
                FotaRequest runningFlow = flowContext.runningFlow;
                if (runningFlow != null) {
                    new Thread(new StateUpdateTask(this, runningFlow, code, msg)).start();
                }
            }
        } catch (Exception e) {
            logger7.e(e);
        } finally {
            if (locked) {
                flowContext.flowLock.unlock();
            }
        }
        flowContext.runNextFlow();
    }

    /**
     * Converts element by element, keeping order and any duplicate ids.
     */
    public ArrayList<GestureInfo> toGestureEntries(List<LorvevelGestureSettings> lorvevelGestureSettingList) {
        ArrayList<GestureInfo> gestureList = new ArrayList<>();

        for (int i = 0; i < lorvevelGestureSettingList.size(); i++) {
            gestureList.add(new GestureInfo(lorvevelGestureSettingList.get(i).getGestureId(), lorvevelGestureSettingList.get(i).getActionId()));
        }

        return gestureList;
    }

    /**
     * The reverse conversion, keeping the same order.
     */
    public ArrayList<LorvevelGestureSettings> toGestureSettings(ArrayList<GestureInfo> gestureList) {
        ArrayList<LorvevelGestureSettings> lorvevelGestureSettingList = new ArrayList<>();

        for (int i = 0; i < gestureList.size(); i++) {
            lorvevelGestureSettingList.add(new LorvevelGestureSettings(gestureList.get(i).gestureId, gestureList.get(i).actionId));
        }

        return lorvevelGestureSettingList;
    }

    /**
     * Returns the text "null" for a null or empty list. Otherwise it returns pairs such as
     * "<GestureID,ActionID> <1,5> <2,7> ".
     */
    public String describeGestures(List<GestureInfo> gestureList) {
        String s = "";
        if (gestureList == null || gestureList.size() == 0) {
            return "null";
        }

        s = "<GestureID,ActionID> ";
        for (GestureInfo gestureInfo : gestureList) {
            s += "<" + gestureInfo.gestureId + ",";
            s += gestureInfo.actionId + "> ";
        }

        return s;
    }

    // LorvevelDeviceControl
    @Override
    public void createGroupChatInfo(int groupContextSize, LorvevelGroupChatContextInfo groupChatContextInfo, LorvevelDeviceListener listener) {
        logger7.e(logTag, "Not Support");
    }

    @Override
    public void joinGroupChatInfo(int groupId, LorvevelGroupChatContextInfoEncryptedData groupChatInfo, byte[] sessionKey, LorvevelDeviceListener listener) {
        logger7.e(logTag, "Not Support");
    }

    @Override
    public void checkGroupChatCapability(LorvevelDeviceListener listener) {
        logger7.e(logTag, "Not Support");
    }

    @Override
    public void getGroupChatSwitchStatus(LorvevelDeviceListener listener) {
        logger7.e(logTag, "Not Support");
    }

    @Override
    public void getGroupChatContextInfo(int groupId, LorvevelDeviceListener listener) {
        logger7.e(logTag, "Not Support");
    }

    @Override
    public void getGroupChatListInfo(LorvevelDeviceListener listener) {
        logger7.e(logTag, "Not Support");
    }

    @Override
    public void setGroupChatSwitchStatus(int onOrOff, LorvevelDeviceListener deviceListener) {
        logger7.e(logTag, "Not Support");
    }

    @Override
    public void setGroupChatVolumeControlSetting(List volumeControlInfo, LorvevelDeviceListener deviceListener) {
        logger7.e(logTag, "Not Support");
    }

    @Override
    public void setGroupChatInfoActiveSwitchStatus(int groupId, int onOrOff, LorvevelDeviceListener deviceListener) {
        logger7.e(logTag, "Not Support");
    }

    @Override
    public void deleteGroupChatInfo(int groupId, LorvevelDeviceListener deviceListener) {
        logger7.e(logTag, "Not Support");
    }

    @Override
    public void getGroupChatVolumeControlSetting(LorvevelDeviceListener listener) {
        logger7.e(logTag, "Not Support");
    }

    /**
     * Left empty: no request is queued and the listener is never called.
     */
    @Override
    public void setWindDetectionStatus(int enable, LorvevelDeviceListener listener) {

    }

    /**
     * Queues a request with no parameters. When it runs, handleRequest sends two primary-manager
     * queries.
     */
    @Override
    public void getAncSetting(LorvevelDeviceListener listener) {
        logger7.d(logTag, "function = getAncSetting-begin");

        FotaRequest flowObj = new FotaRequest(CommandId.GET_ANC_SETTINGS, LorvevelMessageID.ANC_STATUS,   listener);

        flowContext.addFlow(flowObj);

        logger7.d(logTag, "function = getAncSetting-end");
    }

    @Override
    public void setAncSetting(LorvevelAncSettings ancSettings, boolean isSave, LorvevelDeviceListener listener) {
        logger7.d(logTag, "function = setAncSetting-begin");

        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("ANC_PASSTHRU_FILTER", ancSettings.getFilter());
        param.put("ANC_PASSTHRU_GAIN", ancSettings.getGain());
        param.put("ANC_SAVE_OR_NOT", isSave);
        param.put("ANC_FILTER_MODE", ancSettings.getAncMode());
        param.put("ANC_SYNC_MODE", ancSettings.getSyncMode());

        FotaRequest flowObj = new FotaRequest(CommandId.SET_ANC_SETTINGS, LorvevelMessageID.ANC_STATUS, param, listener);
        flowContext.addFlow(flowObj);

        logger7.d(logTag, "function = setAncSetting-end");
    }

    @Override
    public void getBatteryInfo(LorvevelDeviceListener deviceListener) {
        // handleRequest queries the agent and, when the request starts with a partner, the
        // partner. notifyBatteryLevel sends the reply for this command.
        FotaRequest flowObj = new FotaRequest(CommandId.GET_BATTERY_INFO, LorvevelMessageID.BATTERY_STATUS, deviceListener);
        flowContext.addFlow(flowObj);
    }

    @Override
    public void getRunningOTAInfo(LorvevelDeviceListener listener) {
        FotaRequest flowObj = new FotaRequest(CommandId.GET_RUNNING_OTA_INFO, LorvevelMessageID.FOTA_STATUS, listener);
        flowContext.addFlow(flowObj);
    }

    @Override
    public void getFindMyBuds(LorvevelDeviceListener deviceListener) {
        FotaRequest flowObj = new FotaRequest(CommandId.GET_FIND_MY_BUDS, LorvevelMessageID.FIND_ME_STATUS, deviceListener);
        flowContext.addFlow(flowObj);
    }

    @Override
    public void setFindMyBuds(int deviceChannel, int behavior, LorvevelDeviceListener deviceListener) {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("DEVICE_CHANNEL", deviceChannel);
        param.put("BEHAVIOR", behavior);

        FotaRequest flowObj = new FotaRequest(CommandId.SET_FIND_MY_BUDS, LorvevelMessageID.FIND_ME_STATUS, param, deviceListener);
        flowContext.addFlow(flowObj);
    }

    @Override
    public void getTwsConnectStatus(LorvevelDeviceListener deviceListener) {
        FotaRequest flowObj = new FotaRequest(CommandId.GET_TWS_CONNECT_STATUS, LorvevelMessageID.TWS_STATUS, deviceListener);
        flowContext.addFlow(flowObj);
    }

    @Override
    public void sendCustomCommand(LorvevelCmdSettings cmd, LorvevelDeviceListener listener) {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("SEND_CUSTOM_CMD", cmd.getCommand());
        param.put("RESP_CUSTOM_TYPE", cmd.getRespType());

        FotaRequest flowObj = new FotaRequest(CommandId.SEND_CUSTOM_CMD, LorvevelMessageID.SEND_CUSTOM_CMD, param, listener);
        flowContext.addFlow(flowObj);
    }

    @Override
    public void getTouchStatus(LorvevelDeviceListener deviceListener) {
        FotaRequest flowObj = new FotaRequest(CommandId.GET_TOUCH_STATUS, LorvevelMessageID.TOUCH_STATUS, deviceListener);
        flowContext.addFlow(flowObj);
    }

    @Override
    public void setTouchStatus(int isOn, LorvevelDeviceListener deviceListener) {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("TOUCH_STATUS", isOn);

        FotaRequest flowObj = new FotaRequest(CommandId.SET_TOUCH_STATUS, LorvevelMessageID.TOUCH_STATUS, param, deviceListener);
        flowContext.addFlow(flowObj);
    }

    @Override
    public void getAutoPowerOffStatus(LorvevelDeviceListener listener) {
        logger7.d(logTag, "function = getAutoPowerOffStatus");

        FotaRequest flowObj = new FotaRequest(CommandId.GET_AUTO_POWER_OFF_STATUS, LorvevelMessageID.AUTO_POWER_OFF, listener);
        flowContext.addFlow(flowObj);
    }

    @Override
    public void setAutoPowerOffStatus(int autoPowerOffStatus, LorvevelDeviceListener listener) {
        logger7.d(logTag, "function = setAutoPowerOffStatus: autoPowerOff: " + autoPowerOffStatus);

        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("AUTO_POWER_OFF_INTERVAL", autoPowerOffStatus);

        FotaRequest flowObj = new FotaRequest(CommandId.SET_AUTO_POWER_OFF_STATUS, LorvevelMessageID.AUTO_POWER_OFF, param, listener);
        flowContext.addFlow(flowObj);
    }

    @Override
    public void resumeDsp(boolean dyna, LorvevelDeviceListener deviceListener) {
        logger7.e(logTag, "Not Support");

    }

    @Override
    public void suspendDsp(boolean dyna, LorvevelDeviceListener deviceListener) {
        logger7.e(logTag, "Not Support");
    }

    @Override
    public void getDeviceInfo(LorvevelDeviceListener listener) {
        FotaRequest flowObj = new FotaRequest(CommandId.GET_DEVICE_INFO, LorvevelMessageID.DEVICE_INFO,   listener);

        flowContext.addFlow(flowObj);
    }

    @Override
    public void setDeviceName(String deviceName, LorvevelDeviceListener listener) {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("DEVICE_NAME", deviceName);

        FotaRequest flowObj = new FotaRequest(CommandId.SET_DEVICE_NAME, LorvevelMessageID.DEVICE_NAME, param, listener);
        flowContext.addFlow(flowObj);
    }

    @Override
    public void getNvkeyInfo(boolean isHeadSet, short nvKey, LorvevelDeviceListener listener) {
        logger7.e(logTag, "Not Support");
    }

    @Override
    public void setNvkeyInfo(LorvevelNvkeyInfo nvKeyInfo, LorvevelDeviceListener listener) {
        logger7.e(logTag, "Not Support");
    }

    @Override
    public void getLinkHistory(LorvevelDeviceListener deviceListener) {
        logger7.e(logTag, "error = Not Support");
    }

    @Override
    public void setDeviceLink(byte[] dataOne, int num, LorvevelDeviceListener listener) {
        logger7.e(logTag, "error = Not Support");
    }

    @Override
    public void getPairingModeState(LorvevelDeviceListener listener) {
        logger7.e(logTag, "error = Not Support");
    }

    @Override
    public void setPairingModeState(int isOn, LorvevelDeviceListener listener) {
        logger7.e(logTag, "error = Not Support");
    }

    @Override
    public void getGestureStatus(int gestureType, LorvevelDeviceListener listener) {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("GESTURE", gestureType);

        FotaRequest flowObj = new FotaRequest(CommandId.GET_GESTURE_STATUS, LorvevelMessageID.GESTURE_STATUS, param, listener);
        flowContext.addFlow(flowObj);
    }

    @Override
    public void setGestureStatus(List<LorvevelGestureSettings> gestureList, LorvevelDeviceListener listener) {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("GESTURELIST", gestureList);

        FotaRequest flowObj = new FotaRequest(CommandId.SET_GESTURE_STATUS, LorvevelMessageID.GESTURE_STATUS, param, listener);
        flowContext.addFlow(flowObj);
    }

    @Override
    public void resetGestureStatus(int gestureType, LorvevelDeviceListener listener) {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("RESET_GESTURE", gestureType);

        FotaRequest flowObj = new FotaRequest(CommandId.RESET_GESTURE_STATUS, LorvevelMessageID.GESTURE_STATUS, param, listener);
        flowContext.addFlow(flowObj);
    }

    @Override
    public void getWindDetectionStatus(LorvevelDeviceListener listener) {
    }

    @Override
    public void getWindInfo(LorvevelDeviceListener listener) {
        logger7.e(logTag, "error = Not Support");
    }

    @Override
    public void getSoundEventDetectionStatus(LorvevelDeviceListener listener) {
        logger7.e(logTag, "error = Not Support");
    }

    @Override
    public void setSoundEventDetectionStatus(int dataOne, LorvevelDeviceListener listener) {
        logger7.e(logTag, "error = Not Support");
    }

    @Override
    public void getSoundEventInfo(LorvevelDeviceListener listener) {
        logger7.e(logTag, "error = Not Support");
    }

    @Override
    public void getSidetoneState(LorvevelDeviceListener listener) {
        logger7.d(logTag, "function = getSidetoneStatus");

        FotaRequest flowObj = new FotaRequest(CommandId.GET_SIDETONE_STATUS, LorvevelMessageID.SIDETONE_STATUS, listener);
        flowContext.addFlow(flowObj);
    }

    @Override
    public void setSidetoneState(LorvevelSidetoneInfo info, LorvevelDeviceListener listener) {
        logger7.d(logTag, "function = setSidetoneStatus: isOn: " + info.isOn() + "; level: " + info.getLevel());

        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("KEY_SIDETONE_INFO", info);

        FotaRequest flowObj = new FotaRequest(CommandId.SET_SIDETONE_STATUS, LorvevelMessageID.SIDETONE_STATUS, param, listener);
        flowContext.addFlow(flowObj);
    }

    @Override
    public void setConversationDenoisingSwitchOn(LorvevelDeviceListener listener) {
        logger7.e(logTag, "Not Support");
    }

    @Override
    public void setConversationDenoisingNrOffset(int offset, LorvevelDeviceListener listener) {
        logger7.e(logTag, "Not Support");
    }

    @Override
    public void setConversationDenoisingEqMode(int mode, LorvevelDeviceListener listener) {
        logger7.e(logTag, "Not Support");
    }

    @Override
    public void setConversationDenoisingPtGainLevel(int gain, LorvevelDeviceListener listener) {
        logger7.e(logTag, "Not Support");
    }

    @Override
    public void getConversationDenoisingSetting(LorvevelDeviceListener listener) {
        logger7.e(logTag, "Not Support");
    }

    @Override
    public void setShareMode(byte shareMode, LorvevelDeviceListener listener) {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("SHARE_MODE_ONOFF", shareMode);

        FotaRequest flowObj = new FotaRequest(CommandId.SET_SHARE_MODE, LorvevelMessageID.SHARE_MODE_STATE, param, listener);
        flowContext.addFlow(flowObj);
    }

    @Override
    public void getShareModeState(LorvevelDeviceListener listener) {
        FotaRequest flowObj = new FotaRequest(CommandId.GET_SHARE_MODE_STATE, LorvevelMessageID.SHARE_MODE_STATE, listener);
        flowContext.addFlow(flowObj);

    }

    @Override
    public void startAncUserTrigger(LorvevelAncUserTriggerSettings ancUpdateInfo, LorvevelDeviceListener deviceListener) {
        logger7.d(logTag, "startAncUserTrigger-begin");

        HashMap<String, Object> param = new HashMap<>();
        param.put("ANC_USER_TRIGGER_INPUT_PATH", ancUpdateInfo.getInputPath());
        param.put("ANC_USER_TRIGGER_OUTPUT_PATH", ancUpdateInfo.getOutputPath());

        FotaRequest flowObj = new FotaRequest(CommandId.START_ANC_USER_TRIGGER, LorvevelMessageID.ANC_USER_TRIGGER_STATUS, param, deviceListener);
        flowContext.addFlow(flowObj);

        logger7.d(logTag, "startAncUserTrigger-end");

    }

    @Override
    public void stopAncUserTrigger(LorvevelDeviceListener deviceListener) {
        logger7.d(logTag, "stopAncUserTrigger-begin");
        ancTriggerRunning = ((AB1568DeviceControl) flowContext.getDeviceControl()).environmentDetector.isUserTriggerRunning();
        FotaRequest flowObj = new FotaRequest(CommandId.STOP_ANC_USER_TRIGGER, LorvevelMessageID.ANC_USER_TRIGGER_STATUS, deviceListener);
        flowContext.addFlow(flowObj);

        logger7.d(logTag, "stopAncUserTrigger-end");
    }

    @Override
    public void restoreAncUserTriggerCoef(LorvevelDeviceListener deviceListener) {
        logger7.d(logTag, "restoreAncUserTriggerCoef-begin");
        FotaRequest flowObj = new FotaRequest(CommandId.RESTORE_ANC_USER_TRIGGER_COEF, LorvevelMessageID.ANC_USER_TRIGGER_STATUS, deviceListener);
        flowContext.addFlow(flowObj);

        logger7.d(logTag, "restoreAncUserTriggerCoef-end");
    }

    @Override
    public void updateAncUserTriggerCoef(LorvevelAncUserTriggerSettings ancUserTriggerSettings, LorvevelDeviceListener deviceListener) {
        logger7.d(logTag, "updateAncUserTriggerCoef-begin");

        HashMap<String, Object> param = new HashMap<>();
        param.put("LEFT_USER_UNAWARE_THRESHOLD", ancUserTriggerSettings.getLeftAncOffset());
        param.put("RIGHT_USER_UNAWARE_THRESHOLD", ancUserTriggerSettings.getRightAncOffset());
        param.put("LEFT_USER_TRIGGER_COEF", ancUserTriggerSettings.getLeftAncData());
        param.put("RIGHT_USER_TRIGGER_COEF", ancUserTriggerSettings.getRightAncData());

        FotaRequest flowObj = new FotaRequest(CommandId.UPDATE_ANC_USER_TRIGGER_COEF, LorvevelMessageID.ANC_USER_TRIGGER_STATUS, param, deviceListener);
        flowContext.addFlow(flowObj);

        logger7.d(logTag, "updateAncUserTriggerCoef-end");
    }

    @Override
    public void getSealingStatus(LorvevelDeviceListener listener) {
        FotaRequest flowObj = new FotaRequest(CommandId.GET_SEALING_STATUS, LorvevelMessageID.SEALING_STATUS, listener);
        flowContext.addFlow(flowObj);
    }

    @Override
    public void getSealingStatusWithMusic(String filePath, LorvevelDeviceListener listener) {
        logger7.e(logTag, "error = Not Support");
    }

    @Override
    public void getEnvironmentDetectionInfo(LorvevelDeviceListener deviceListener) {
        logger7.d(logTag, "function = getEnvironmentDetectionInfo");

        FotaRequest flowObj = new FotaRequest(CommandId.GET_ENVIRONMENT_DETECTION_INFO, LorvevelMessageID.ENVIRONMENT_DETECTION_INFO, deviceListener);
        flowContext.addFlow(flowObj);
    }

    @Override
    public void setEnvironmentDetectionStatus(int isLarget, LorvevelDeviceListener deviceListener) {
        logger7.d(logTag, "function = setEnvironmentDetectionStatus");

        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("KEY_ENVIRONMENT_DETECTION_STATUS", isLarget);

        FotaRequest flowObj = new FotaRequest(CommandId.SET_ENVIRONMENT_DETECTION_STATUS, LorvevelMessageID.ENVIRONMENT_DETECTION_STATUS, param, deviceListener);
        flowContext.addFlow(flowObj);
    }

    @Override
    public void getEnvironmentDetectionStatus(LorvevelDeviceListener deviceListener) {
        logger7.d(logTag, "function = getEnvironmentDetectionStatus");

        FotaRequest flowObj = new FotaRequest(CommandId.GET_ENVIRONMENT_DETECTION_STATUS, LorvevelMessageID.ENVIRONMENT_DETECTION_STATUS, deviceListener);
        flowContext.addFlow(flowObj);
    }

    @Override
    public void setAncPtInEarDetection(int dataOne, LorvevelDeviceListener listener) {
        logger7.e(logTag, "Not Support");
    }

    @Override
    public void getLeAudioBisState(LorvevelDeviceListener deviceListener){
        FotaRequest flowObj = new FotaRequest(CommandId.GET_BIS_STATE, LorvevelMessageID.LEAUDIO_GET_BIS_STATE, deviceListener);
        flowObj.callback = new LeAudioBisDispatcher(this, 3);
        flowObj.statusCallback = new LeAudioBisDispatcher(this, 4);
        flowContext.addFlow(flowObj);

    }

    @Override
    public void resetLeAudioBis(LorvevelDeviceListener deviceListener) {
        FotaRequest fotoRequest = new FotaRequest(CommandId.RESET_BIS, LorvevelMessageID.LEAUDIO_BIS_RESET,   deviceListener);
        fotoRequest.callback = new LeAudioBisDispatcher(this, 0);
        fotoRequest.statusCallback = new LeAudioBisDispatcher(this, 1);
        flowContext.addFlow(fotoRequest);
    }

    @Override
    public void scanLeAudioBroadcastSource(int scanMode, LorvevelDeviceListener deviceListener) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("KEY_BIS_SCAN_MODE", scanMode);

        FotaRequest fotoRequest = new FotaRequest(CommandId.SCAN_BROADCAST_SOURCE_BIS, LorvevelMessageID.LEAUDIO_SCAN_BROADCAST_SOURCE, param, deviceListener);
        fotoRequest.callback = new LeAudioBisDispatcher(this, 5);
        fotoRequest.statusCallback = new LeAudioBisDispatcher(this, 1);
        flowContext.addFlow(fotoRequest);
    }

    @Override
    public void selectLeAudioBroadcastSource(LorvevelLeAudioBroadcastSource source, LorvevelDeviceListener deviceListener) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("KEY_BIS_BROADCAST_SOURCE", source);

        FotaRequest fotoRequest = new FotaRequest(CommandId.SELECT_BROADCAST_SOURCE_BIS, LorvevelMessageID.LEAUDIO_SELECT_BROADCAST_SOURCE, param, deviceListener);
        fotoRequest.callback = new LeAudioBisDispatcher(this, 2);
        fotoRequest.statusCallback = new LeAudioBisDispatcher(this, 1);
        flowContext.addFlow(fotoRequest);
    }

    @Override
    public void setLeAudioBroadcastCode(byte[] broadcastCode, LorvevelDeviceListener deviceListener) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("KEY_BROADCAST_CODE", broadcastCode);

        FotaRequest fotoRequest = new FotaRequest(CommandId.SET_BROADCAST_CODE, LorvevelMessageID.LEAUDIO_SET_BROADCAST_CODE, param, deviceListener);
        fotoRequest.callback = new LeAudioBisDispatcher(this, 8);
        fotoRequest.statusCallback = new LeAudioBisDispatcher(this, 1);
        flowContext.addFlow(fotoRequest);
    }

    @Override
    public void playLeAudioBisSubGroup(int index, LorvevelDeviceListener deviceListener) {
    }

    @Override
    public void playLeAudioBisSubGroup(LorvevelLeAudioSubGroup subGroup, LorvevelDeviceListener deviceListener) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("KEY_BIS_PLAY_SBUGROUP", subGroup);

        FotaRequest fotoRequest = new FotaRequest(CommandId.PLAY_SUBGROUP_BIS, LorvevelMessageID.LEAUDIO_PLAY_BIS, param, deviceListener);
        fotoRequest.callback = new LeAudioBisDispatcher(this, 7);
        fotoRequest.statusCallback = new LeAudioBisDispatcher(this, 1);
        flowContext.addFlow(fotoRequest);
    }

    @Override
    public void stopLeAudioBis(LorvevelDeviceListener deviceListener) {
        FotaRequest fotoRequest = new FotaRequest(CommandId.STOP_BIS, LorvevelMessageID.LEAUDIO_STOP_BIS,   deviceListener);
        fotoRequest.callback = new LeAudioBisDispatcher(this, 6);
        fotoRequest.statusCallback = new LeAudioBisDispatcher(this, 1);
        flowContext.addFlow(fotoRequest);
    }

    @Override
    public void getSmartSwitchStatus(LorvevelDeviceListener deviceListener) {
        FotaRequest flowObj = new FotaRequest(CommandId.GET_SMART_SWITCH_STATUS, LorvevelMessageID.SMART_SWITCH_STATUS, deviceListener);
        flowContext.addFlow(flowObj);
    }

    @Override
    public void setSmartSwitchStatus(int status, LorvevelDeviceListener deviceListener) {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("SMART_SWITCH_STATUS", status);

        FotaRequest flowObj = new FotaRequest(CommandId.SET_SMART_SWITCH_STATUS, LorvevelMessageID.SMART_SWITCH_STATUS, param, deviceListener);
        flowContext.addFlow(flowObj);
    }

    @Override
    public void getAdvancedPassthroughStatus(LorvevelDeviceListener deviceListener) {
        FotaRequest flowObj = new FotaRequest(CommandId.GET_ADVANCED_PASSTHROUGH_STATUS, LorvevelMessageID.ADVANCED_PASSTHROUGH_STATUS, deviceListener);
        flowContext.addFlow(flowObj);
    }

    @Override
    public void setAdvancedPassthroughStatus(int status, LorvevelDeviceListener deviceListener) {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("ADVANCED_PASSTHROUGH_STATUS", status);

        FotaRequest flowObj = new FotaRequest(CommandId.SET_ADVANCED_PASSTHROUGH_STATUS, LorvevelMessageID.ADVANCED_PASSTHROUGH_STATUS, param, deviceListener);
        flowContext.addFlow(flowObj);
    }

    @Override
    public void getMultiAIStatus(LorvevelDeviceListener deviceListener) {
        logger7.d(logTag, "function = getMultiAIStatus-begin");

        FotaRequest flowObj = new FotaRequest(CommandId.GET_MULTI_AI_STATUS, LorvevelMessageID.MULTI_AI_STATUS, deviceListener);
        flowContext.addFlow(flowObj);

        logger7.d(logTag, "function = getMultiAIStatus-end");
    }

    @Override
    public void setMultiAIStatus(int index, LorvevelDeviceListener deviceListener) {
        logger7.d(logTag, "function = setMultiAIStatus-begin");

        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("MULTIAI", index);

        FotaRequest flowObj = new FotaRequest(CommandId.SET_MULTI_AI_STATUS, LorvevelMessageID.MULTI_AI_STATUS, param, deviceListener);
        flowContext.addFlow(flowObj);

        logger7.d(logTag, "function = setMultiAIStatus-end");
    }

    @Override
    public void getAutoPlayPauseStatus(LorvevelDeviceListener deviceListener) {
        logger7.d(logTag, "function = getAutoPlayPauseStatus");

        FotaRequest flowObj = new FotaRequest(CommandId.GET_AUTO_PLAY_PAUSE_STATUS, LorvevelMessageID.AUTO_PAUSE, deviceListener);
        flowContext.addFlow(flowObj);
    }

    @Override
    public void setAutoPlayPauseStatus(boolean enableOrNot, LorvevelDeviceListener deviceListener) {
        logger7.d(logTag, "function = setAutoPlayPauseStatus: enableOrNot: " + enableOrNot);

        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("AUTO_PAUSE_ONOFF", enableOrNot);

        FotaRequest flowObj = new FotaRequest(CommandId.SET_AUTO_PLAY_PAUSE_STATUS, LorvevelMessageID.AUTO_PAUSE, param, deviceListener);
        flowContext.addFlow(flowObj);
    }

    @Override
    public void getFullAdaptiveAncStatus(LorvevelDeviceListener deviceListener) {
        logger7.e(logTag, "Not Support");
    }

    @Override
    public void getFullAdaptiveAncPerformance(int listener, LorvevelDeviceListener deviceListener) {
        logger7.e(logTag, "Not Support");
    }

    @Override
    public void setFullAdaptiveAncStatus(int status, LorvevelFullAdaptiveAncInfo fullAdaptiveAncInfo, LorvevelDeviceListener
            deviceListener) {
        logger7.e(logTag, "Not Support");
    }

    @Override
    public void getDlHearingCompensationSwitchOnOff(LorvevelDeviceListener deviceListener) {
        logger7.e(logTag, "Not Support");
    }

    @Override
    public void getDlHearingCompensationDrcSwitchSetting(LorvevelDeviceListener deviceListener) {
        logger7.e(logTag, "Not Support");
    }

    @Override
    public void setDlHearingCompensationDrcSwitchSetting(LorvevelDlhcDrcSwitchSetting setting, LorvevelDeviceListener deviceListener) {
        logger7.e(logTag, "Not Support");
    }

    @Override
    public void getDlHearingCompensationDrcLevelSetting(LorvevelDeviceListener deviceListener) {
        logger7.e(logTag, "Not Support");
    }

    @Override
    public void setDlHearingCompensationDrcLevelSetting(LorvevelDlhcDrcLevelSetting info, LorvevelDeviceListener deviceListener) {
        logger7.e(logTag, "Not Support");
    }

    @Override
    public void getDynamicLRStatus(LorvevelDeviceListener deviceListener) {
        logger7.e(logTag, "error = Not Support");
    }

    @Override
    public void getDynamicLRGestureStatus(int extraClicks, LorvevelDeviceListener deviceListener) {
        logger7.e(logTag, "error = Not support");
    }

    @Override
    public void setDynamicLRStatus(int keymapOnOff, LorvevelDeviceListener deviceListener) {
        logger7.e(logTag, "error = Not Support");
    }

    @Override
    public void setDynamicLRGestureStatus(List<LorvevelGestureSettings> lorvevelGestureSettingList, LorvevelDeviceListener deviceListener) {
        logger7.e(logTag, "error = Not support");
    }

    @Override
    public void getAudioFeatureCapability(LorvevelDeviceListener deviceListener) {
        logger7.e(logTag, "Not Support");
    }

    @Override
    public void getAdaptiveEqDetectionStatus(LorvevelDeviceListener deviceListener) {
        logger7.e(logTag, "Not Support");
    }

    @Override
    public void setAdaptiveEqDetectionStatus(int dataOne, LorvevelDeviceListener deviceListener) {
        logger7.e(logTag, "Not Support");
    }

    @Override
    public void getAdaptiveEqDetectionRuntimeStatus(LorvevelDeviceListener deviceListener) {
        logger7.e(logTag, "Not Support");
    }

    @Override
    public void getAdaptiveEqSuspendUpdateStatus(LorvevelDeviceListener deviceListener) {
        logger7.e(logTag, "Not Support");
    }

    @Override
    public void setAdaptiveEqSuspendedUpdateStatus(int dataOne, LorvevelDeviceListener deviceListener) {
        logger7.e(logTag, "Not Support");
    }

    @Override
    public void getAdaptiveEqOutOfEarDetectionStatus(LorvevelDeviceListener deviceListener) {
        logger7.e(logTag, "Not Support");
    }

    @Override
    public void setAdaptiveEqOutOfEarDetectionStatus(int dataOne, LorvevelDeviceListener deviceListener) {
        logger7.e(logTag, "Not Support");
    }

    @Override
    public void getAdaptiveEqInfo(LorvevelDeviceListener deviceListener) {
        logger7.e(logTag, "Not Support");
    }

    @Override
    public void setPureAncGain(double gain, LorvevelDeviceListener listener) {
        logger7.e(logTag, "Not Support");
    }

    @Override
    public void getGameChatMixRatio(LorvevelDeviceListener listener) {
        logger7.d(logTag, "function = getGameChatMixRatio");

        FotaRequest flowObj = new FotaRequest(CommandId.GET_GAME_CHAT_MIX_RATIO, LorvevelMessageID.GAME_CHAT_MIX_RATIO, listener);
        flowContext.addFlow(flowObj);
    }

    @Override
    public void setGameChatMixRatio(int ratio, LorvevelDeviceListener listener) {
        logger7.d(logTag, "function = setGameChatMixRatio");

        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("KEY_GAME_CHAT_MIX_RATIO", ratio);

        FotaRequest flowObj = new FotaRequest(CommandId.SET_GAME_CHAT_MIX_RATIO, LorvevelMessageID.GAME_CHAT_MIX_RATIO, param, listener);
        flowContext.addFlow(flowObj);
    }

    @Override
    public void getGameMicVolume(LorvevelDeviceListener listener) {
        logger7.d(logTag, "function = getGameMicVolume");

        FotaRequest flowObj = new FotaRequest(CommandId.GET_GAME_MIC_VOLUME, LorvevelMessageID.GAME_MIC_VOLUME, listener);
        flowContext.addFlow(flowObj);
    }

    @Override
    public void setGameMicVolume(int volume, LorvevelDeviceListener listener) {
        logger7.d(logTag, "function = setGameMicVolume");

        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("KEY_GAME_MIC_VOLUME", volume);

        FotaRequest flowObj = new FotaRequest(CommandId.SET_GAME_MIC_VOLUME, LorvevelMessageID.GAME_MIC_VOLUME, param, listener);
        flowContext.addFlow(flowObj);
    }

    @Override
    public void getEarCanalCompensationStatus(LorvevelDeviceListener listener) {
        logger7.d(logTag, "getEarCanalCompensationStatus-begin");

        FotaRequest flowObj = new FotaRequest(CommandId.GET_EAR_CANAL_COMPENSATION_STATUS, LorvevelMessageID.ANC_USER_TRIGGER_STATUS, listener);
        flowContext.addFlow(flowObj);

        logger7.d(logTag, "getEarCanalCompensationStatus-end");
    }

    @Override
    public void setEarCanalCompensationStatus(LorvevelEarCanalCompensationInfo isEnable, LorvevelDeviceListener listener) {
        logger7.d(logTag, "setEarCanalCompensationStatus-begin");

        HashMap<String, Object> param = new HashMap<>();
        param.put("EAR_CANAL_COMPENSATION_STATUS", isEnable);

        FotaRequest flowObj = new FotaRequest(CommandId.SET_EAR_CANAL_COMPENSATION_STATUS, LorvevelMessageID.ANC_USER_TRIGGER_STATUS, param, listener);
        flowContext.addFlow(flowObj);

        logger7.d(logTag, "setEarCanalCompensationStatus-end");
    }

    @Override
    public MmiManager getLorvevelMmiMgr() {
        return mmiPrimary;
    }

    @Override
    public boolean handleRequest(FotaRequest request) {
        logger7.d(logTag, "function = execFlow");
        logger7.d(logTag, "execFlow: " + request.command);

        // GET_BATTERY_INFO and notifyBatteryLevel read this flag, so the partner decision stays
        // fixed for this request even if the link changes meanwhile.
        request.active = partnerExisting;

        logger7.d(logTag, "variable = " + new Gson().toJson(request));
        boolean result = false;
        if (request.callback != null) {
            request.callback.onFlowDone(request);
            result = true;
        }

        if (!result) {
            logger7.i(logTag, "FlowExecution is null, it is old architecture flow.");
            switch (request.command) {
                case SET_TOUCH_STATUS: {
                    logger7.d(logTag, "function = doSetTouchStatus-begin");

                    // Values other than 0 and 1 send nothing, so nothing here triggers a reply.
                    int status2 = (int) request.params.get("TOUCH_STATUS");
                    if (status2 == 0) {
                        mmiSecondary.setTouchEnableStatus(false);
                    } else if (status2 == 1) {
                        mmiSecondary.setTouchEnableStatus(true);
                    }

                    logger7.d(logTag, "function = doSetTouchStatus-end");
                    break;
                }
                case GET_TOUCH_STATUS: {
                    logger7.d(logTag, "function = doGetTouchStatus-begin");

                    mmiSecondary.requestTouchEnableStatus();

                    logger7.d(logTag, "function = doGetTouchStatus-end");
                    break;
                }
                case SET_DEVICE_NAME:
                    logger7.d(logTag, "function = setDeviceName-begin");
                    // For earbuds, a name change needs the partner; a headset proceeds without
                    // one.
                    if (this.flowContext.deviceType == DeviceType.EARBUDS && !partnerExisting) {
                        String message = "Partner is not found.";

                        cancelFlow(request, message);

                        logger7.d(logTag, "error = setDeviceName: " + message);
                    } else {
                        String deviceName = (String) request.params.get("DEVICE_NAME");

                        mmiPrimary.setDeviceName(deviceName, partnerExisting);
                    }

                    logger7.d(logTag, "function = setDeviceName-end");
                    break;

                case GET_SHARE_MODE_STATE: {
                    logger7.d(logTag, "function = doGetShareModeState-begin");

                    // The query stage is queued and the queue is polled at once; the same pattern
                    // is used for the other query stages below.
                    MmiStage stage = new RaceQueryStage(mmiSecondary, 2);
                    stage.name = "MmiStageGetShareMode";
                    stage.raceId = 2305;
                    stage.raceType = 91;
                    mmiSecondary.stageQueue.offer(stage);
                    mmiSecondary.pollStageQueue();

                    logger7.d(logTag, "function = doGetShareModeState-end");
                    break;
                }
                case SET_SHARE_MODE: {
                    logger7.d(logTag, "function = doSetShareMode-begin");

                    byte onOff = (Byte) request.params.get("SHARE_MODE_ONOFF");
                    mmiSecondary.setShareMode(onOff);

                    logger7.d(logTag, "function = doSetShareMode-end");
                    break;
                }
                case GET_SIDETONE_STATUS: {
                    logger7.d(logTag, "function = doGetSidetoneStatus-begin");

                    // The state query is queued before the level query because notifySidetoneLevel
                    // uses the flag that the state reply caches.
                    MmiStage stateStage = new RaceQueryStage(mmiSecondary, 4);
                    stateStage.name = "MmiStageGetSidetoneState";
                    stateStage.raceId = 11395;
                    stateStage.raceType = 91;
                    mmiSecondary.stageQueue.offer(stateStage);
                    mmiSecondary.pollStageQueue();

                    MmiStage levelStage = new RaceQueryStage(mmiSecondary, 3);
                    levelStage.name = "MmiStageGetSidetoneLevel";
                    levelStage.raceId = 11395;
                    levelStage.raceType = 91;
                    mmiSecondary.stageQueue.offer(levelStage);
                    mmiSecondary.pollStageQueue();

                    logger7.d(logTag, "function = doGetSidetoneStatus-end");
                    break;
                }
                case SET_SIDETONE_STATUS: {
                    logger7.d(logTag, "function = doSetSidetoneStatus-begin");

                    // The key holds the LorvevelSidetoneInfo that setSidetoneState stored.
                    LorvevelSidetoneInfo info = (LorvevelSidetoneInfo) request.params.get("KEY_SIDETONE_INFO");
                    boolean isOn = info.isOn();

                    mmiSecondary.setSidetoneState(isOn);
                    mmiSecondary.setSidetoneLevel(info.getLevel());

                    logger7.d(logTag, "function = doSetSidetoneStatus-end");
                    break;
                }
                case GET_GAME_CHAT_MIX_RATIO: {
                    logger7.d(logTag, "function = doGetGameChatMixRatio-begin");

                    MmiStage stage = new RaceQueryStage(mmiSecondary, 0);
                    stage.name = "MmiStageGetGameChatMixRatio";
                    stage.raceId = 11395;
                    stage.raceType = 91;
                    mmiSecondary.stageQueue.offer(stage);
                    mmiSecondary.pollStageQueue();

                    logger7.d(logTag, "function = doGetGameChatMixRatio-end");
                    break;
                }
                case SET_GAME_CHAT_MIX_RATIO: {
                    logger7.d(logTag, "function = doSetGameChatMixRatio-begin");

                    int ratio = (int) request.params.get("KEY_GAME_CHAT_MIX_RATIO");
                    // Example: 20 is accepted, while 21 or -1 cancels the request with the value
                    // in the message.
                    boolean isValid = (ratio <= 20 && ratio >= 0);

                    if (isValid) {
                        mmiSecondary.setGameChatMixRatio(ratio);

                        logger7.d(logTag, "function = doSetGameChatMixRatio-end");
                    } else {
                        String error = String.format("SetGameChatMixRatio: invalid value = %d.", ratio);
                        logger7.d(logTag, "error = " + error);
                        cancelFlow(request, error);
                    }

                    break;
                }
                case GET_GAME_MIC_VOLUME: {
                    logger7.d(logTag, "function = doGetGameMicVolume-begin");

                    MmiStage stage = new RaceQueryStage(mmiSecondary, 1);
                    stage.name = "MmiStageGetGameMicVolume";
                    stage.raceId = 11395;
                    stage.raceType = 91;
                    mmiSecondary.stageQueue.offer(stage);
                    mmiSecondary.pollStageQueue();

                    logger7.d(logTag, "function = doGetGameMicVolume-end");
                    break;
                }
                case SET_GAME_MIC_VOLUME: {
                    logger7.d(logTag, "function = doSetGameMicVolume-begin");

                    int volume = (int) request.params.get("KEY_GAME_MIC_VOLUME");
                    // The bounds are inclusive, so 0 and 100 are both accepted.
                    boolean isValid = (volume <= 100 && volume >= 0);

                    if (isValid) {
                        mmiSecondary.setGameMicVolume(volume);

                        logger7.d(logTag, "function = doSetGameMicVolume-end");
                    } else {
                        String error = String.format("SetGameMicVolume: invalid value = %d.", volume);
                        logger7.d(logTag, "error = " + error);
                        cancelFlow(request, error);
                    }

                    break;
                }
                case GET_ADVANCED_PASSTHROUGH_STATUS: {
                    logger7.d(logTag, "function = doGetAdvancedPassthroughStatus-begin");

                    mmiSecondary.getAdvancedPassthroughStatus();

                    logger7.d(logTag, "function = doGetAdvancedPassthroughStatus-end");
                    break;
                }
                case SET_ADVANCED_PASSTHROUGH_STATUS: {
                    logger7.d(logTag, "function = doSetAdvancedPassthroughStatus-begin");

                    int enable = (int) request.params.get("ADVANCED_PASSTHROUGH_STATUS");
                    if (enable == 0) {
                        mmiSecondary.setAdvancedPassthroughStatus(false);
                    } else if (enable == 1) {
                        mmiSecondary.setAdvancedPassthroughStatus(true);
                    }

                    logger7.d(logTag, "function = doSetAdvancedPassthroughStatus-end");
                    break;
                }
                case GET_AUTO_PLAY_PAUSE_STATUS: {
                    logger7.d(logTag, "function = doGetAutoPlayPauseStatus-begin");

                    mmiSecondary.getInearEnableStatus();

                    logger7.d(logTag, "function = doGetAutoPlayPauseStatus-end");
                    break;
                }
                case SET_AUTO_PLAY_PAUSE_STATUS: {
                    logger7.d(logTag, "function = doSetAutoPlayPauseStatus-begin");

                    // setAutoPlayPauseStatus stores a boolean under this key, so the unboxing cast
                    // holds.
                    boolean enableOrNot = (boolean) request.params.get("AUTO_PAUSE_ONOFF");
                    mmiSecondary.setInearEnableStatus(enableOrNot);

                    logger7.d(logTag, "function = doSetAutoPlayPauseStatus-end");
                    break;
                }
                case GET_AUTO_POWER_OFF_STATUS: {
                    logger7.d(logTag, "function = doGetAutoPowerOffStatus-begin");

                    mmiSecondary.getAutoPowerOffStatus();

                    logger7.d(logTag, "function = doGetAutoPowerOffStatus-end");
                    break;
                }
                case SET_AUTO_POWER_OFF_STATUS: {
                    logger7.d(logTag, "function = doSetAutoPowerOffStatus-begin");

                    int autoPowerOffInterval = (int) request.params.get("AUTO_POWER_OFF_INTERVAL");
                    // Example: 2 becomes 120, and notifyAutoPowerOffStatus divides by 60 again on
                    // the way back.
                    autoPowerOffInterval = (autoPowerOffInterval * 60);

                    // An interval of 0 or less sends the disable flag.
                    boolean isEnable = (autoPowerOffInterval > 0);

                    mmiSecondary.setAutoPowerOffStatus(autoPowerOffInterval, isEnable);

                    logger7.d(logTag, "function = doSetAutoPowerOffStatus-end");
                    break;
                }
                case GET_DEVICE_INFO: {
                    logger7.d(logTag, "function = doGetDeviceInfo-begin");

                    // Queries go to the agent first and to the partner only when one exists.
                    // notifyFwInfo sends the device list once the last expected reply arrives.
                    mmiPrimary.requestDeviceState();
                    mmiPrimary.updateLinkRoles(FotaRole.AGENT);

                    agentDevice.setDeviceMAC(agentDevice.getTargetAddr());

                    mmiPrimary.getFwVersion(FotaRole.AGENT);
                    mmiPrimary.updateAudioRoles(FotaRole.AGENT);

                    if (partnerExisting) {
                        mmiPrimary.updateLinkRoles(FotaRole.PARTNER);

                        mmiPrimary.getFwVersion(FotaRole.PARTNER);
                        mmiPrimary.updateAudioRoles(FotaRole.PARTNER);

                        // Role and connectable flags are set locally right after the queries are
                        // sent, without waiting for replies.
                        agentDevice.setRole(DeviceRole.TWS_MASTER);
                        agentDevice.setConnectable(true);

                        // The partner has no address of its own here, so it is given the agent's.
                        partnerDevice.setDeviceMAC(agentDevice.getTargetAddr());
                        partnerDevice.setRole(DeviceRole.TWS_SLAVE);
                        partnerDevice.setConnectable(false);
                    } else {
                        agentDevice.setRole(DeviceRole.MASTER);
                        agentDevice.setConnectable(true);
                    }

                    logger7.d(logTag, "function = doGetDeviceInfo-end");
                    break;
                }
                case GET_ANC_SETTINGS: {
                    logger7.d(logTag, "function = doGetAncSettings-begin");

                    // Two queries are sent. notifyGetPassThruGain then sends a reply from the
                    // cached settings while a request runs.
                    mmiPrimary.requestMicVolume();
                    mmiPrimary.requestPassThruGain();

                    logger7.d(logTag, "function = doGetAncSettings-end");
                    break;
                }
                case SET_ANC_SETTINGS: {
                    logger7.d(logTag, "function = doSetAncSettings-begin");

                    // These casts fail if setAncSetting changes the parameter types.
                    int uiAncFilter = (int) request.params.get("ANC_PASSTHRU_FILTER");
                    double gain = (double) request.params.get("ANC_PASSTHRU_GAIN");
                    boolean isSave = (boolean) request.params.get("ANC_SAVE_OR_NOT");
                    int ancMode = (int) request.params.get("ANC_FILTER_MODE");
                    int syncMode = (int) request.params.get("ANC_SYNC_MODE");

                    // The save flag is stored first so that notifySetAncPassThruGain can decide
                    // whether it should reply.
                    ancSettings.setSaveOrNot(isSave);
                    ancSettings.setAncMode(ancMode);

                    // Starts from the cached gains so that only the gain of the selected filter
                    // family changes. OFF keeps both.
                    double ancGain = ancSettings.getAncGain();
                    double passThruGain = ancSettings.getPassthruGain();
                    int ancPassThruFilter = 0;

                    // values()[uiAncFilter] throws for an ordinal outside the enum, before
                    // anything is sent. Each UI filter maps to the code that getUiAncFilter maps
                    // back; for example, PassThrough2 becomes 10 and its gain goes to
                    // passThruGain.
                    switch (LorvevelAncSettings.UI_ANC_FILTER.values()[uiAncFilter]) {
                        case OFF:
                            ancPassThruFilter = 0;
                            break;
                        case ANC1:
                            ancPassThruFilter = 1;
                            ancGain = gain;
                            break;
                        case ANC2:
                            ancPassThruFilter = 2;
                            ancGain = gain;
                            break;
                        case ANC3:
                            ancPassThruFilter = 3;
                            ancGain = gain;
                            break;
                        case ANC4:
                            ancPassThruFilter = 4;
                            ancGain = gain;
                            break;
                        case HybridPassThrough1:
                            ancPassThruFilter = 5;
                            passThruGain = gain;
                            break;
                        case HybridPassThrough2:
                            ancPassThruFilter = 6;
                            passThruGain = gain;
                            break;
                        case HybridPassThrough3:
                            ancPassThruFilter = 7;
                            passThruGain = gain;
                            break;
                        case PassThrough1:
                            ancPassThruFilter = 9;
                            passThruGain = gain;
                            break;
                        case PassThrough2:
                            ancPassThruFilter = 10;
                            passThruGain = gain;
                            break;
                        case PassThrough3:
                            ancPassThruFilter = 11;
                            passThruGain = gain;
                            break;
                        default:
                            ancPassThruFilter = 0;
                            break;
                    }

                    ancSettings.setAncGain(ancGain);
                    ancSettings.setPassthruGain(passThruGain);
                    ancSettings.setAncPassthruFilter(ancPassThruFilter);

                    ancSettings.setGain(gain);
                    ancSettings.setFilter(uiAncFilter);

                    // -1 means no sync mode and is sent as 0xFF; any other value is cut to a byte.
                    byte syncMode2 = (byte) 0xFF;
                    if (syncMode != -1) {
                        syncMode2 = (byte) syncMode;
                    }

                    if (ancPassThruFilter == 0) {
                        // No NV write follows, so the power state's answer replies at once.
                        ancSettings.setSaveOrNot(false);
                        mmiPrimary.setPowerState(syncMode2);
                        break;
                    }

                    // The read stage is queued on the secondary manager before the settings
                    // commands, using the same NV key value as the write below.
                    if (isSave) {
                        logger7.d(logTag, "function = readAncNV");
                        ReadAncNvStage stage = new ReadAncNvStage(mmiSecondary);
                        stage.nvKey = 57824;
                        FotaRole role = FotaRole.AGENT;
                        stage.name = "MmiStageReadAncNv1568";
                        mmiSecondary.stageQueue.offer(stage);
                        mmiSecondary.pollStageQueue();
                    }

                    mmiPrimary.setEqMode((byte) ancPassThruFilter, (byte) ancMode, syncMode2);
                    // The gain is scaled by 100 and truncated to a short, so 1.25 becomes 125.
                    mmiPrimary.setParameter((short) (gain * 100), syncMode2, false);

                    if (isSave) {
                        logger7.d(logTag, "function = saveAncSettingToNv");
                        // Payload layout: byte 0 is the on flag and byte 1 the filter code; bytes
                        // 2 and 3 stay zero; bytes 4-5 hold the ANC gain and bytes 6-7 the
                        // passthrough gain, each times 100 as a short; bytes 8-11 hold the mode
                        // little-endian. The values are reread from ancSettings, which this case
                        // has just updated.
                        byte[] bytes = new byte[12];

                        ancPassThruFilter = ancSettings.getAncPassthruFilter();
                        ancGain = ancSettings.getAncGain();
                        passThruGain = ancSettings.getPassthruGain();
                        ancMode = ancSettings.getAncMode();

                        // Code 0 already left the case earlier, so at this point the flag byte is
                        // 1.
                        if (ancPassThruFilter != 0) {
                            bytes[0] = (byte) 0x01;
                        } else {
                            bytes[0] = (byte) 0x00;
                        }

                        bytes[1] = (byte) ancPassThruFilter;

                        short data = (short) (ancGain * 100);
                        bytes[4] = ByteUtils.shortToBytes(data)[0];
                        bytes[5] = ByteUtils.shortToBytes(data)[1];

                        data = (short) (passThruGain * 100);
                        bytes[6] = ByteUtils.shortToBytes(data)[0];
                        bytes[7] = ByteUtils.shortToBytes(data)[1];

                        byte[] temp = ByteUtils.intToBytesLE(ancMode);

                        bytes[8] = temp[0];
                        bytes[9] = temp[1];
                        bytes[10] = temp[2];
                        bytes[11] = temp[3];

                        mmiPrimary.sendPayload(57824, bytes, partnerExisting);
                    }

                    logger7.d(logTag, "function = doSetAncSettings-end");
                    break;
                }
                case GET_MULTI_AI_STATUS: {
                    logger7.d(logTag, "function = doGetMultiAiStatus-begin");
                    // For earbuds with no partner the request is cancelled; a headset proceeds.
                    if (this.flowContext.deviceType == DeviceType.EARBUDS && !partnerExisting) {
                        String message = "Partner is not found.";

                        cancelFlow(request, message);

                        logger7.d(logTag, "error = doGetMultiAiStatus: " + message);

                        logger7.d(logTag, "function = doGetMultiAiStatus-end");
                        break;
                    } else {
                        mmiPrimary.requestKeyMapState(partnerExisting);
                    }

                    logger7.d(logTag, "function = doGetMultiAiStatus-end");
                    break;
                }
                case SET_MULTI_AI_STATUS: {
                    logger7.d(logTag, "function = doSetMultiAiStatus-begin");

                    // Stored before the partner check so that notifyReloadNv can echo it.
                    multiAiIndex = (int) request.params.get("MULTIAI");

                    LogBuilder.appendIntAndLog(new StringBuilder("variable = Ai index: "), multiAiIndex, logger7, logTag);

                    if (this.flowContext.deviceType == DeviceType.EARBUDS && !partnerExisting) {
                        String message = "Partner is not found.";

                        cancelFlow(request, message);

                        logger7.d(logTag, "error = doSetMultiAiStatus: " + message);

                        logger7.d(logTag, "function = doSetMultiAiStatus-end");
                        break;
                    } else {
                        // Cleared before sending, so a partner acknowledgement from an earlier
                        // request cannot complete this one.
                        partnerAiPending = false;
                        mmiPrimary.setDeviceRole((byte) multiAiIndex, partnerExisting);
                    }

                    logger7.d(logTag, "function = doSetMultiAiStatus-end");
                    break;
                }
                case GET_TWS_CONNECT_STATUS: {
                    logger7.d(logTag, "function = doGetTwsConnectStatus-begin");

                    // The TWS stage is queued after the state request. notifyPartnerIsExisting
                    // sends the reply for this command.
                    mmiPrimary.requestDeviceState();
                    mmiPrimary.stageQueue.offer(new TwsConnectStage(mmiPrimary));
                    mmiPrimary.pollStageQueue();

                    logger7.d(logTag, "function = doGetTwsConnectStatus-end");
                    break;
                }
                case GET_BATTERY_INFO: {
                    logger7.d(logTag, "function = doGetBatteryInfo-begin");

                    // The partner is queried only when the request started with a partner, which
                    // matches the final-reply rule in notifyBatteryLevel.
                    mmiPrimary.requestRoleInfo(FotaRole.AGENT.getId());

                    if (request.active) {
                        mmiPrimary.requestRoleInfo(FotaRole.PARTNER.getId());
                    }

                    logger7.d(logTag, "function = doGetBatteryInfo-end");
                    break;
                }
                case GET_GESTURE_STATUS: {
                    logger7.d(logTag, "function = doGetGestureStatus-begin");

                    // Cleared so that notifyGetKeyMap selects only from entries gathered for this
                    // query.
                    GestureStore.pendingGestures.clear();

                    LogBuilder.appendBoolAndLog(new StringBuilder("variable = mIsPartnerExisting: "), partnerExisting, logger7, logTag);

                    mmiPrimary.requestKeyMap(partnerExisting);

                    logger7.d(logTag, "function = doGetGestureStatus-end");
                    break;
                }
                case SET_GESTURE_STATUS: {
                    logger7.d(logTag, "function = doSetGestureStatus-begin");

                    List<LorvevelGestureSettings> lorvevelGestureSettingList = (List<LorvevelGestureSettings>) request.params.get("GESTURELIST");

                    logger7.d(logTag, "state = From API: gesture info: " + describeGestures(toGestureEntries(lorvevelGestureSettingList)));

                    logger7.d(logTag, "state = Got Before: gesture info: " + describeGestures(GestureStore.pendingGestures));

                    // newGestures starts with the caller's entries, and pending entries are
                    // appended below.
                    GestureStore.newGestures = toGestureEntries(lorvevelGestureSettingList);

                    if (!partnerExisting) {
                        ArrayList<GestureInfo> gestureList = GestureStore.newGestures;
                        boolean isPartnerGesture = false;

                        // the partner's gestures have odd ids when the agent is right, even ids otherwise
                        if (agentIsRight) {
                            for (int i = 0; i < gestureList.size(); i++) {
                                GestureInfo gesture = gestureList.get(i);

                                if (gesture.gestureId % 2 == 1) {
                                    isPartnerGesture = true;
                                    break;
                                }
                            }
                        } else {
                            for (int i = 0; i < gestureList.size(); i++) {
                                GestureInfo gesture = gestureList.get(i);

                                if (gesture.gestureId % 2 == 0) {
                                    isPartnerGesture = true;
                                    break;
                                }
                            }
                        }

                        if (isPartnerGesture) {
                            logger7.d(logTag, "error = SetGestureStatus: SetGestureInfo to partner; but partner does not exist.");

                            cancelFlow(request, "SetGestureInfo to partner; but partner does not exist.");
                            break;
                        }
                    }

                    // Appends every pending gesture whose id the caller did not mention. Example:
                    // pending 0:a, 1:b, 2:c with a request of 1:x gives 1:x, 0:a, 2:c.
                    for (int i = 0; i < GestureStore.pendingGestures.size(); i++) {
                        boolean isContained = false;
                        GestureInfo gestureInfo = null;
                        for (int j = 0; j < lorvevelGestureSettingList.size(); j++) {
                            if (lorvevelGestureSettingList.get(j).getGestureId() == GestureStore.pendingGestures.get(i).gestureId) {
                                isContained = true;
                                break;
                            }
                        }

                        if (!isContained) {
                            gestureInfo = GestureStore.pendingGestures.get(i);
                            GestureStore.newGestures.add(gestureInfo);
                        }
                    }

                    logger7.d(logTag, "state = To set after Combined: gesture info: " + describeGestures(GestureStore.newGestures));

                    LogBuilder.appendBoolAndLog(new StringBuilder("state = mIsPartnerExisting: "), partnerExisting, logger7, logTag);

                    mmiPrimary.setKeyMap(partnerExisting);

                    logger7.d(logTag, "function = doSetGestureStatus-end");
                    break;
                }
                case RESET_GESTURE_STATUS: {
                    logger7.d(logTag, "function = doResetGestureStatus-begin");

                    int gesture = (int) request.params.get("RESET_GESTURE");
                    // 255 empties the list to be written, so every gesture is reset.
                    if (gesture == 255) {
                        GestureStore.newGestures.clear();
                    } else {
                        LogBuilder.appendBoolAndLog(new StringBuilder("variable = mIsAgentRight: "), agentIsRight, logger7, logTag);

                        // Rejects resetting the partner's parity while no partner exists: 253 when
                        // the agent is right, 254 when it is left.
                        boolean checkFlag = partnerExisting || !agentIsRight || gesture != 253;
                        if (checkFlag && (partnerExisting || agentIsRight || gesture != 254)) {
                            // 254 removes even ids, and 253 or any other value removes odd ids;
                            // the remaining pending entries become the new list. Example: pending
                            // 0, 1, 2, 3 with 254 keeps 1 and 3.
                            int startId = (gesture != 254) ? 1 : 0;

                            LogBuilder.appendIntAndLog(new StringBuilder("variable = Reset gesture ID: "), gesture, logger7, logTag);

                            logger7.d(logTag, "variable = Got Before: gesture info: " + describeGestures(GestureStore.pendingGestures));

                            ArrayList<GestureInfo> newList = new ArrayList<GestureInfo>();

                            for (int i = 0; i < GestureStore.pendingGestures.size(); i++) {
                                int currentId = GestureStore.pendingGestures.get(i).gestureId;
                                if (currentId % 2 != startId) {
                                    newList.add(GestureStore.pendingGestures.get(i));
                                }
                            }

                            GestureStore.newGestures = newList;
                        } else {
                            logger7.d(logTag, "error = flowObj: ResetGestureInfo to partner; but partner does not exist.");

                            cancelFlow(request, "ResetGestureInfo to partner; but partner does not exist.");
                            break;
                        }
                    }

                    logger7.d(logTag, "variable = To set after Combined: gesture info: " + describeGestures(GestureStore.newGestures));

                    LogBuilder.appendBoolAndLog(new StringBuilder("variable = mIsPartnerExisting: "), partnerExisting, logger7, logTag);

                    mmiPrimary.setKeyMap(partnerExisting);

                    logger7.d(logTag, "function = doResetGestureStatus-end");
                    break;
                }
                case GET_SMART_SWITCH_STATUS: {
                    logger7.d(logTag, "function = doGetSmartSwitchStatus-begin");

                    mmiPrimary.requestShareMode();

                    logger7.d(logTag, "function = doGetSmartSwitchStatus-end");
                    break;
                }
                case SET_SMART_SWITCH_STATUS: {
                    logger7.d(logTag, "function = doSetSmartSwitchStatus-begin");

                    int smartSwitchStatus = (int) request.params.get("SMART_SWITCH_STATUS");

                    // 1 and 2 follow the SMART_SWITCH_STATUS scale; other values send nothing.
                    if (smartSwitchStatus == 1) {
                        mmiPrimary.setFeatureEnabled(false);
                    } else if (smartSwitchStatus == 2) {
                        mmiPrimary.setFeatureEnabled(true);
                    }

                    logger7.d(logTag, "function = doSetSmartSwitchStatus-end");
                    break;
                }
                case GET_EAR_CANAL_COMPENSATION_STATUS: {
                    logger7.d(logTag, "doGetEarCanalCompensationStatus-begin");

                    // A fresh info object for each query, filled by notifyAncStatus and
                    // notifyEarCanalCompensationStatus.
                    earCanalInfo = new LorvevelEarCanalCompensationInfo();

                    environmentDetector.requestEarCanalCompensation(true);

                    logger7.d(logTag, "doGetEarCanalCompensationStatus-end");
                    break;
                }
                case SET_EAR_CANAL_COMPENSATION_STATUS: {
                    logger7.d(logTag, "doSetEarCanalCompensationStatus-begin");

                    LorvevelEarCanalCompensationInfo earCanalConfig = (LorvevelEarCanalCompensationInfo) request.params.get("EAR_CANAL_COMPENSATION_STATUS");
                    // Stores the requested on or off before querying, so
                    // notifyEarCanalCompensationStatus can check it against the device state.
                    earCanalInfo.setEarCanalCompensationOnOff(earCanalConfig.getEarCanalCompensationOnOff());
                    environmentDetector.requestEarCanalCompensation(false);

                    logger7.d(logTag, "doSetEarCanalCompensationStatus-end");
                    break;
                }
                case GET_ENVIRONMENT_DETECTION_INFO: {
                    logger7.d(logTag, "function = doGetEnvironmentDetectionInfo-begin");

                    // The status is queried before the info, so a failing status can end the
                    // request before the info reply arrives.
                    environmentDetector.requestDetectionStatus();
                    environmentDetector.requestDetectionInfo();

                    logger7.d(logTag, "function = doGetEnvironmentDetectionInfo-end");
                    break;
                }
                case GET_ENVIRONMENT_DETECTION_STATUS:
                    logger7.d(logTag, "function = doGetEnvironmentDetectionStatus-begin");

                    environmentDetector.requestDetectionStatus();

                    logger7.d(logTag, "function = doGetEnvironmentDetectionStatus-end");
                    break;
                case SET_ENVIRONMENT_DETECTION_STATUS: {
                    logger7.d(logTag, "function = doSetEnvironmentDetectionStatus-begin");

                    int environmentDetectionStatus = (int) request.params.get("KEY_ENVIRONMENT_DETECTION_STATUS");

                    // Only 0 and 1 send anything.
                    if (environmentDetectionStatus == 0) {
                        environmentDetector.setDetectionEnabled(false);
                    } else if (environmentDetectionStatus == 1) {
                        environmentDetector.setDetectionEnabled(true);
                    }

                    logger7.d(logTag, "function = doSetEnvironmentDetectionStatus-end");
                    break;
                }
                case START_ANC_USER_TRIGGER: {
                    logger7.d(logTag, "doStartAncUserTrigger-begin");

                    String paramFilePath = (String) request.params.get("ANC_USER_TRIGGER_INPUT_PATH");
                    String noiseFilePath = (String) request.params.get("ANC_USER_TRIGGER_OUTPUT_PATH");

                    // The partner requirement is checked before any configuration file is read.
                    if (environmentDetector.needPartner && !flowContext.partnerExisting) {
                        String errorMsg = "ANC user trigger init fail, please check partner is connected.";
                        logger7.d(logTag, "StartAncUserTrigger: " + errorMsg);

                        cancelFlow(request, errorMsg);
                        break;
                    }

                    // A false result cancels the request with the configuration's own error text.
                    if (!AncUserTriggerConfig.init(paramFilePath, noiseFilePath)) {
                        String errorMsg = "ANC user trigger init fail, " + AncUserTriggerConfig.initError;
                        logger7.d(logTag, "StartAncUserTrigger: " + errorMsg);

                        cancelFlow(request, errorMsg);
                        return true;
                    }

                    // The version and the file check each stay -1 if the native call throws. The
                    // version is only logged, and a file check of -1 continues to the start below.
                    int lib_version = -1;
                    try {
                        lib_version = NativeAnc1568.getLibVersion();
                    } catch (Exception ex) {
                        Log.e("b", ex.getMessage());
                    }
                    LogBuilder.appendIntAndLog(new StringBuilder("lib_version = "), lib_version, logger7, logTag);

                    int check_file_status = -1;
                    try {
                        check_file_status = NativeAnc1568.checkInputFile(AncUserTriggerConfig.paramFilePath);
                    } catch (Exception ex) {
                        Log.e("b", ex.getMessage());
                    }
                    LogBuilder.appendIntAndLog(new StringBuilder("check_file_status = "), check_file_status, logger7, logTag);
                    // Results 1 and 2 cancel the request; any other value, including -1,
                    // continues.
                    if (check_file_status == 1) {
                        cancelFlow(request, "ANC user trigger init fail, parameters error in ut_para.txt file.");
                        return true;
                    } else if (check_file_status == 2) {
                        cancelFlow(request, "ANC user trigger init fail, version error in ut_para.txt file.");
                        return true;
                    }

                    // notifyAncUserTrigger sends the reply for this command once the detector
                    // reports back.
                    environmentDetector.startUserTrigger(partnerExisting, agentIsRight);

                    logger7.d(logTag, "doStartAncUserTrigger-end");
                    break;
                }
                case STOP_ANC_USER_TRIGGER: {
                    logger7.d(logTag, "doStopAncUserTrigger-begin");

                    LorvevelBaseMsg stopResult = new LorvevelBaseMsg();
                    stopResult.setMessageId(LorvevelMessageID.ANC_USER_TRIGGER_STATUS);
                    // Uses the state sampled when the request was queued, not the detector's
                    // current state.
                    if (ancTriggerRunning) {
                        stopResult.setMsgContent(true);
                        sendResult(LorvevelStatusCode.STATUS_SUCCESS, stopResult);
                    } else {
                        String errorMsg = "ANC user trigger isn't running.";
                        cancelFlow(request, errorMsg);
                    }

                    logger7.d(logTag, "doStopAncUserTrigger-end");
                    break;
                }
                case UPDATE_ANC_USER_TRIGGER_COEF: {
                    logger7.d(logTag, "doUpdateAncUserTriggerCoef-begin");
                    AncUserTriggerInfo info = new AncUserTriggerInfo();
                    // These unboxing casts match the types updateAncUserTriggerCoef stores, and
                    // onAncTurnOn reads the same keys for the reply.
                    info.leftAncOffset = (int) request.params.get("LEFT_USER_UNAWARE_THRESHOLD");
                    info.rightAncOffset = (int) request.params.get("RIGHT_USER_UNAWARE_THRESHOLD");
                    info.leftAncData = (byte[]) request.params.get("LEFT_USER_TRIGGER_COEF");
                    info.rightAncData = (byte[]) request.params.get("RIGHT_USER_TRIGGER_COEF");

                    environmentDetector.updateUserTriggerCoef(partnerExisting, info);

                    logger7.d(logTag, "doUpdateAncUserTriggerCoef-end");
                    break;
                }
                case RESTORE_ANC_USER_TRIGGER_COEF: {
                    logger7.d(logTag, "doRestoreAncUserTriggerCoef-begin");

                    environmentDetector.restoreUserTriggerCoef(partnerExisting);

                    logger7.d(logTag, "doRestoreAncUserTriggerCoef-end");
                    break;
                }
                case GET_RUNNING_OTA_INFO: {
                    logger7.d(logTag, "function = doGetRunningOTAInfo-begin");

                    // Answers from the SDK manager's cached FOTA status without contacting the
                    // device. For earbuds with no partner the request is cancelled.
                    if (this.flowContext.deviceType == DeviceType.EARBUDS && !partnerExisting) {
                        String message = "Partner is not found.";

                        cancelFlow(request, message);

                        logger7.d(logTag, "error = doGetRunningOTAInfo: " + message);

                        logger7.d(logTag, "function = doGetRunningOTAInfo-end");
                        break;
                    } else {
                        LorvevelOTAInfo otaInfo = new LorvevelOTAInfo();
                        otaInfo.setFotaStatus(flowContext.fotaStatus);
                        LorvevelOTAInfoMsg lorvevelResult = new LorvevelOTAInfoMsg(otaInfo);
                        sendResult(LorvevelStatusCode.STATUS_SUCCESS, lorvevelResult);
                    }

                    logger7.d(logTag, "function = doGetRunningOTAInfo-end");
                    break;
                }
                case GET_FIND_MY_BUDS: {
                    logger7.d(logTag, "function = doGetFindMyBuds-begin");

                    // Reports the values cached by the last confirmed find-me set, or 0 and 0 if
                    // there has been none.
                    LorvevelMyBudsInfo info = new LorvevelMyBudsInfo();
                    info.setTargetDeviceChannel(deviceChannel);
                    info.setBehavior(behavior);
                    LorvevelBaseMsg budsResult = new LorvevelMyBudsMsg(info);
                    budsResult.setMsgContent(info);
                    sendResult(LorvevelStatusCode.STATUS_SUCCESS, budsResult);

                    logger7.d(logTag, "function = doGetFindMyBuds-end");
                    break;
                }
                case SET_FIND_MY_BUDS: {
                    logger7.d(logTag, "function = doSetFindMyBuds-begin");

                    int deviceChannel = (int) request.params.get("DEVICE_CHANNEL");
                    int action = (int) request.params.get("BEHAVIOR");
                    int channel = 0;
                    int behavior = 0;
                    int activate = 0;

                    // Channel mapping: 1 gives 1, 0 and 3 give 2, and 2 or any other value gives
                    // 0. Action mapping below: 2 sets activate, 1 sets behavior, 3 sets both, and
                    // anything else sets neither. Example: channel 3 with action 3 sends 1, 1, 2.
                    switch (deviceChannel) {
                        case 1:
                            channel = 1;
                            break;
                        case 0:
                            channel = 2;
                            break;
                        case 3:
                            channel = 2;
                            break;
                        case 2:
                            break;
                    }

                    switch (action) {
                        case 2:
                            activate = 1;
                            break;
                        case 1:
                            behavior = 1;
                            break;
                        case 3:
                            activate = 1;
                            behavior = 1;
                            break;
                        case 0:
                            break;
                    }

                    // The arguments go in the order activate, behavior, channel.
                    mmiPrimary.sendDeviceCommand((byte) activate, (byte) behavior, (byte) channel);

                    logger7.d(logTag, "function = doSetFindMyBuds-end");
                    break;
                }
                case SEND_CUSTOM_CMD: {
                    byte[] cmd = (byte[]) request.params.get("SEND_CUSTOM_CMD");
                    byte respType = (Byte) request.params.get("RESP_CUSTOM_TYPE");

                    // The response type is passed first, then the command bytes.
                    mmiPrimary.sendCustomCommand(respType, cmd);
                    break;
                }
                case GET_SEALING_STATUS: {
                    logger7.d(logTag, "function = doGetSealingStatus-begin");

                    // Both earbuds are needed. The partner check runs before the headset check, so
                    // a headset without a partner gets the partner message.
                    if (!partnerExisting) {
                        String errorMsg = "Please check both of earbuds exist.";
                        logger7.d(logTag, "error = doGetSealingStatus: " + errorMsg);
                        cancelFlow(request, errorMsg);
                        break;
                    } else if (this.flowContext.deviceType == DeviceType.HEADSET) {
                        String errorMsg = "Headset doesn't support getSealingStatus. Please use Earbuds instead.";
                        logger7.d(logTag, "error = doGetSealingStatus: " + errorMsg);
                        cancelFlow(request, errorMsg);
                        break;
                    } else {
                        mmiPrimary.requestBatteryLevel();
                    }

                    logger7.d(logTag, "function = doGetSealingStatus-end");
                    break;
                }
                default:
                    break;
            }
        }

        return true;
    }

    @Override
    public void onModuleNotify(int moduleId, int detail) {
        if (moduleId == LorvevelNotifyModuleId.NOTIFY_ANC_STATUS.getValue()) {
            ancSettings.setAncPassthruFilter(detail);

            int uiAncFilter = getUiAncFilter();

            LinkedList<LorvevelAncSettings> list = new LinkedList<>();
            LorvevelAncSettings lorvevelAncSettings = new LorvevelAncSettings();
            lorvevelAncSettings.setFilter(uiAncFilter);

            if (uiAncFilter == LorvevelAncSettings.UI_ANC_FILTER.ANC1.ordinal() ||
                    uiAncFilter == LorvevelAncSettings.UI_ANC_FILTER.ANC2.ordinal() ||
                    uiAncFilter == LorvevelAncSettings.UI_ANC_FILTER.ANC3.ordinal() ||
                    uiAncFilter == LorvevelAncSettings.UI_ANC_FILTER.ANC4.ordinal()) {
                lorvevelAncSettings.setGain(ancSettings.getAncGain());
            } else if (uiAncFilter == LorvevelAncSettings.UI_ANC_FILTER.PassThrough1.ordinal() ||
                    uiAncFilter == LorvevelAncSettings.UI_ANC_FILTER.PassThrough2.ordinal() ||
                    uiAncFilter == LorvevelAncSettings.UI_ANC_FILTER.PassThrough3.ordinal()) {
                lorvevelAncSettings.setGain(ancSettings.getPassthruGain());
            } else {
                lorvevelAncSettings.setGain(0.0);
            }
            list.add(lorvevelAncSettings);

            LorvevelAncStatusMsg result = new LorvevelAncStatusMsg(list);
            pushGlobalResult(LorvevelStatusCode.STATUS_SUCCESS, result);
        } else if (moduleId == LorvevelNotifyModuleId.NOTIFY_AGENT_BATTERY.getValue()) {
            LorvevelBatteryInfo batteryInfo = new LorvevelBatteryInfo();
            batteryInfo.setMasterLevel(detail);
            batteryInfo.setSlaveLevel(-1);
            batteryInfo.setBoxLevel(-1);

            LorvevelBaseMsg result = new LorvevelBaseMsg();
            result.setMessageId(LorvevelMessageID.BATTERY_STATUS);
            result.setMsgContent(batteryInfo);
            pushGlobalResult(LorvevelStatusCode.STATUS_SUCCESS, result);
        } else if (moduleId == LorvevelNotifyModuleId.NOTIFY_PARTNER_BATTERY.getValue()) {
            LorvevelBatteryInfo batteryInfo = new LorvevelBatteryInfo();
            batteryInfo.setMasterLevel(-1);
            batteryInfo.setSlaveLevel(detail);
            batteryInfo.setBoxLevel(-1);

            LorvevelBaseMsg result = new LorvevelBaseMsg();
            result.setMessageId(LorvevelMessageID.BATTERY_STATUS);
            result.setMsgContent(batteryInfo);
            pushGlobalResult(LorvevelStatusCode.STATUS_SUCCESS, result);
        } else if (moduleId == LorvevelNotifyModuleId.NOTIFY_BOX_BATTERY.getValue()) {
            LorvevelBatteryInfo batteryInfo = new LorvevelBatteryInfo();
            batteryInfo.setMasterLevel(-1);
            batteryInfo.setSlaveLevel(-1);
            batteryInfo.setBoxLevel(detail);

            LorvevelBaseMsg result = new LorvevelBaseMsg();
            result.setMessageId(LorvevelMessageID.BATTERY_STATUS);
            result.setMsgContent(batteryInfo);
            pushGlobalResult(LorvevelStatusCode.STATUS_SUCCESS, result);
        } else if (moduleId == LorvevelNotifyModuleId.NOTIFY_AWS_STATE.getValue()) {
            // Pushes the link state, which also updates partnerExisting through pushGlobalResult,
            // then queues a TWS status request with no listener. Any nonzero detail counts as
            // connected, but the partner-connected callback fires only for detail 1.
            LorvevelBaseMsg result = new LorvevelBaseMsg();
            result.setMessageId(LorvevelMessageID.TWS_STATUS);
            boolean connect = (detail != 0);
            result.setMsgContent(connect);
            pushGlobalResult(LorvevelStatusCode.STATUS_SUCCESS, result);

            getTwsConnectStatus(null);
            if (detail == 1) {
                flowContext.partnerStateListener.onPartnerConnected();
            }
        } else if (moduleId == LorvevelNotifyModuleId.NOTIFY_TOUCH_STATE.getValue()) {
            LorvevelBaseMsg result = new LorvevelBaseMsg();
            Utils.setMessageFields(result, LorvevelMessageID.TOUCH_STATUS, detail);

            pushGlobalResult(LorvevelStatusCode.STATUS_SUCCESS, result);
        } else if (moduleId == LorvevelNotifyModuleId.NOTIFY_ADVANCED_PASSTHROUGH.getValue()) {
            LorvevelBaseMsg result = new LorvevelBaseMsg();
            Utils.setMessageFields(result, LorvevelMessageID.ADVANCED_PASSTHROUGH_STATUS, detail);

            pushGlobalResult(LorvevelStatusCode.STATUS_SUCCESS, result);
        } else if (moduleId == LorvevelNotifyModuleId.NOTIFY_ENVIRONMENT_DETECTION_STATUS.getValue()) {
            LorvevelBaseMsg result = new LorvevelBaseMsg();
            Utils.setMessageFields(result, LorvevelMessageID.ENVIRONMENT_DETECTION_STATUS, detail);

            pushGlobalResult(LorvevelStatusCode.STATUS_SUCCESS, result);
        } else if (moduleId == LorvevelNotifyModuleId.NOTIFY_WIND_DETECTION_STATUS.getValue()) {
            LorvevelBaseMsg result = new LorvevelBaseMsg();
            Utils.setMessageFields(result, LorvevelMessageID.WIND_DETECTION_STATUS, detail);

            pushGlobalResult(LorvevelStatusCode.STATUS_SUCCESS, result);
        }
    }

    /** The LE audio notifications the 1568 manager passes on (isStatusNotify1568) are module data. */
    @Override
    public void notifyUpdateDeviceData(int raceId, byte[] packet) {
        onModuleData(raceId, packet);
    }

    @Override
    public void onModuleData(int moduleId, Object param) {
        if (moduleId == LorvevelNotifyModuleId.NOTIFY_ENVIRONMENT_DETECTION_INFO.getValue()) {
            LorvevelBaseMsg result = new LorvevelBaseMsg();
            result.setMessageId(LorvevelMessageID.ENVIRONMENT_DETECTION_INFO);

            EnvironmentInfo environmentInfo = (EnvironmentInfo) param;
            if (agentIsRight) {
                result.setMsgContent(new LorvevelEnvironmentDetectionInfo(environmentInfo.mode, environmentInfo.leftGain, environmentInfo.rightGain, environmentInfo.rightLevel, environmentInfo.leftLevel));
            } else {
                result.setMsgContent(new LorvevelEnvironmentDetectionInfo(environmentInfo.mode, environmentInfo.leftGain, environmentInfo.rightGain, environmentInfo.leftLevel, environmentInfo.rightLevel));
            }

            pushGlobalResult(LorvevelStatusCode.STATUS_SUCCESS, result);
        } else if (moduleId == 8704) {
            // LE Audio broadcast source found
            byte[] data = (byte[]) param;
            LorvevelBaseMsg result = new LorvevelBaseMsg();
            result.setMessageId(LorvevelMessageID.LEAUDIO_BROADCAST_SOURCE);
            String logTag = this.logTag;
            LorvevelLeAudioBroadcastSource broadcastSource = new LorvevelLeAudioBroadcastSource();
            try {

                // Layout: byte 6 scan status, 7 address type, 8 to 13 the address, 14 advertising
                // SID, 15 RSSI, 16 data length, then the data from byte 17 to the end.
                byte scanStatus = data[6];
                byte addrType = data[7];

                // The six address bytes are reversed in place before being formatted with colons.
                byte[] addr = Arrays.copyOfRange(data, 8, 14);
                int i = 0;
                int j = addr.length - 1;
                while (i < j) {
                    byte temp = addr[i];
                    addr[i] = addr[j];
                    addr[j] = temp;
                    i += 1;
                    j -= 1;
                }

                broadcastSource.scanStatus = scanStatus;
                logger7.d(logTag, "scanStatus= " + broadcastSource.scanStatus);

                broadcastSource.addrType = addrType;
                logger7.d(logTag, "addrType= " + broadcastSource.addrType);

                broadcastSource.addr = addr;
                broadcastSource.addrStr = ByteUtils.bytesToHex(":", addr);
                logger7.d(logTag, "addrStr= " + broadcastSource.addrStr);

                broadcastSource.advertisingSid = data[14];
                logger7.d(logTag, "advertisingSid= " + broadcastSource.advertisingSid);

                broadcastSource.rssi = data[15];
                logger7.d(logTag, "rssi= " + broadcastSource.rssi);

                // 解析UtlvObject
                byte len = data[16];
                logger7.d(logTag, "data length= " + len);

                // A length of zero or less leaves pbpInfo null. Otherwise every remaining byte is
                // parsed, regardless of the length value.
                if (len > 0) {
                    byte[] object = Arrays.copyOfRange(data, 17, data.length);
                    logger7.d(logTag, "data= " + ByteUtils.bytesToHex("", object));

                    broadcastSource.pbpInfo = parsePbpInfo(object);
                } else {
                    broadcastSource.pbpInfo = null;
                }
            } catch (Exception e) {
                logger7.e(e);
            }
            result.setMsgContent(broadcastSource);
            pushGlobalResult(LorvevelStatusCode.STATUS_SUCCESS, result);
        } else if (moduleId == 8705) {
            // LE Audio broadcast subgroups
            byte[] data = (byte[]) param;

            LorvevelLeAudioGroup leAudioGroup = new LorvevelLeAudioGroup();

            try {
                // Layout: byte 6 sync status and 7 subgroup count. Each subgroup then holds an
                // index, a 5-byte codec id, a config length and config, and a BIS flag; when the
                // flag is set, a BIS count follows, with an index, a length and codec data per
                // BIS. Example: count 1 with config length 0 and flag 0 uses bytes 8 to 15.
                leAudioGroup.syncStatus = data[6];
                byte numberOfSubgroups = data[7];

                leAudioGroup.subGroups = new LorvevelLeAudioSubGroup[numberOfSubgroups];

                int index = 8;
                for (int i = 0; i < numberOfSubgroups; i++) {
                    LorvevelLeAudioSubGroup subGroup = new LorvevelLeAudioSubGroup();

                    subGroup.index = data[index];
                    index += 1;

                    subGroup.codecId = Arrays.copyOfRange(data, index, index + 5);
                    index += 5;

                    byte codecConfigLen = data[index];
                    index += 1;

                    if (codecConfigLen > 0) {
                        byte[] codecConfig = Arrays.copyOfRange(data, index, index + codecConfigLen);
                        subGroup.codecConfig = parseCodecConfig(codecConfig);
                        index += codecConfigLen;
                    }

                    byte bisInfoFlag = data[index];
                    index += 1;

                    if (bisInfoFlag > 0) {
                        byte numberOfBisInfo = data[index];
                        index += 1;

                        subGroup.bisInfos = new LorvevelLeAudioSubGroupBisInfo[numberOfBisInfo];
                        for (int j = 0; j < numberOfBisInfo; j++) {
                            LorvevelLeAudioSubGroupBisInfo bisInfo = new LorvevelLeAudioSubGroupBisInfo();

                            bisInfo.index = data[index];
                            byte llen = data[index + 1];
                            index += 2;

                            if (llen > 0) {
                                bisInfo.channelCodecData = Arrays.copyOfRange(data, index, index + llen);
                                index += llen;
                            }

                            subGroup.bisInfos[j] = bisInfo;
                        }
                    }

                    leAudioGroup.subGroups[i] = subGroup;
                }
            } catch (Exception e) {
                logger7.e(e);
            }

            // 延迟上报,等subgroup metadata得到后再上报
            pendingLeAudioGroup = leAudioGroup;

            // 如果之前有存在timer
            if (timer != null) {
                timer.cancel();
                timer = null;
            }

            if (metadataTask != null) {
                metadataTask.cancel();
                metadataTask = null;
            }

            // A one-shot task built with this object and selector 4 runs after 500 ms unless
            // metadata arrives first and cancels it.
            timer = new Timer();
            metadataTask = new MetadataTimeoutTask(this, 4);
            timer.schedule(metadataTask, 500L);

        } else if (moduleId == 8714) {
            // LE Audio subgroup metadata
            if (pendingLeAudioGroup == null) {
                return;
            }

            if (timer != null) {
                timer.cancel();
                timer = null;
            }

            if (metadataTask != null) {
                metadataTask.cancel();
                metadataTask = null;
            }

            byte[] data = (byte[]) param;

            // A missing or negative count gives 0, so the subgroup result is sent with no metadata
            // attached.
            int numberOfSubgroups = data.length > 7 ? Math.max(data[7], 0) : 0;
            LorvevelLeAudioMetadata[] metadataList = new LorvevelLeAudioMetadata[numberOfSubgroups];

            int index = 8;
            for (int i = 0; i < numberOfSubgroups; i++) {
                // Stops when fewer than two header bytes remain. Slots left unfilled stay null and
                // are skipped during matching.
                if (index + 1 >= data.length) {
                    break;
                }
                byte subGroupId = data[index];
                byte metadataLength = data[index + 1];
                index += 2;

                HashMap<Integer, byte[]> metadataMap = new HashMap<>();
                // A zero or negative length adds no entries and leaves index where it is.
                if (metadataLength > 0) {
                    int end = index + metadataLength;
                    // copyOfRange pads with zero bytes when end runs past the packet.
                    byte[] metadataArray = Arrays.copyOfRange(data, index, end);

                    // each entry: length (covering type and value), type, value
                    int next;
                    // Example: bytes 3, 2, AA, BB give type 2 with value AA BB, and the next entry
                    // starts at offset 4.
                    for (int j = 0; j < metadataArray.length; j = next) {
                        byte len = metadataArray[j];
                        if (len < 1 || j + 1 >= metadataArray.length) {
                            break;
                        }
                        byte type = metadataArray[j + 1];
                        next = j + 1 + len;
                        byte[] value = Arrays.copyOfRange(metadataArray, j + 2, next);
                        metadataMap.put((int) type, value);

                        logger7.d(logTag, LogBuilder.logAndStartBuilder(logger7, logTag, "L= " + len, "T= ").append(ByteUtils.byteToHex(type)).toString());

                        LogBuilder.logPacket(value, "", new StringBuilder("V= "), logger7, logTag);
                    }
                    index = end;
                }

                metadataList[i] = new LorvevelLeAudioMetadata(subGroupId, metadataMap);
            }

            // Metadata is attached by position, and only when the subgroup index equals the
            // metadata's subgroup id. Extra entries on either side are ignored.
            LorvevelLeAudioSubGroup[] subGroups = pendingLeAudioGroup.subGroups;
            int count = subGroups == null ? 0 : Math.min(numberOfSubgroups, subGroups.length);
            for (int i = 0; i < count; i++) {
                LorvevelLeAudioSubGroup subGroup = subGroups[i];
                if (subGroup != null && metadataList[i] != null && subGroup.index == metadataList[i].subGroupId) {
                    subGroup.metadata = metadataList[i].metadata;
                }
            }

            // Sending clears the pending group and also pushes any BIG sync that was held.
            sendLeAudioSubGroupResult();

        } else if (moduleId == 8706) {
            // LE Audio BIG sync state
            byte[] data = (byte[]) param;
            // While a subgroup result is pending, the sync id is held so that it is pushed after
            // that result. A later sync notification overwrites the held id.
            if (pendingLeAudioGroup != null) {
                bigSyncId = (int) data[7];
            } else {
                LorvevelBaseMsg result = new LorvevelBaseMsg();
                result.setMessageId(LorvevelMessageID.LEAUDIO_BIG_SYNC);
                result.setMsgContent((int) data[7]);
                pushGlobalResult(LorvevelStatusCode.STATUS_SUCCESS, result);
            }
        } else if (moduleId == 8707) {
            // LE Audio BIS terminated
            byte[] data = (byte[]) param;
            LorvevelBaseMsg result = new LorvevelBaseMsg();
            result.setMessageId(LorvevelMessageID.LEAUDIO_BIS_TERMINATED);
            // Only byte 6 is reported, as an int.
            result.setMsgContent((int) data[6]);
            pushGlobalResult(LorvevelStatusCode.STATUS_SUCCESS, result);
        } else if (moduleId == 8713) {
            // LE Audio BIG info
            byte[] data = (byte[]) param;
            LorvevelBaseMsg result = new LorvevelBaseMsg();
            result.setMessageId(LorvevelMessageID.LEAUDIO_BIG_INFO);
            // Any nonzero byte 6 counts as enabled.
            boolean isEnable = data[6] != 0;
            result.setMsgContent(isEnable);
            pushGlobalResult(LorvevelStatusCode.STATUS_SUCCESS, result);
        } else if (moduleId == LorvevelNotifyModuleId.NOTIFY_UNKNOWN.getValue()) {
            LorvevelBaseMsg result = new LorvevelBaseMsg();
            result.setMessageId(LorvevelMessageID.UNKNOWN_NOTIFY_FROM_DEVICE);
            result.setMsgContent((byte[]) param);

            pushGlobalResult(LorvevelStatusCode.STATUS_SUCCESS, result);
        }
    }

    /**
     * Clears the pending group before pushing, so a later metadata packet finds nothing pending
     * and is dropped.
     */
    public void sendLeAudioSubGroupResult() {
        LorvevelLeAudioGroup leAudioGroup = pendingLeAudioGroup;
        pendingLeAudioGroup = null;

        LorvevelBaseMsg result = new LorvevelBaseMsg();
        result.setMessageId(LorvevelMessageID.LEAUDIO_SUBGROUP);
        result.setMsgContent(leAudioGroup);
        pushGlobalResult(LorvevelStatusCode.STATUS_SUCCESS, result);

        // 如果big sync先于subgroup通知上来,则在subgroup通知后上报
        if (bigSyncId != null) {
            int id = bigSyncId;
            bigSyncId = null;

            // big sync同理
            result = new LorvevelBaseMsg();
            result.setMessageId(LorvevelMessageID.LEAUDIO_BIG_SYNC);
            result.setMsgContent(id);
            pushGlobalResult(LorvevelStatusCode.STATUS_SUCCESS, result);
        }
    }

    /**
     * Reads length-type-value entries and keeps sampling rate (type 1), frame duration (type 2)
     * and frame size (type 4). The length byte is read, but the value's width comes from the type:
     * one byte for types 1 and 2, two bytes for type 4. An unknown type pushes index past the end
     * and stops parsing. Example: 2, 1, 8 followed by 2, 2, 1 sets sampling rate 8 and frame
     * duration 1.
     */
    public LorvevelCodecConfig parseCodecConfig(byte[] bytes) {
        LorvevelCodecConfig codecConfig = new LorvevelCodecConfig();
        byte[] data = null;
        int index = 0;
        byte len = bytes[index++];
        byte type = bytes[index++];
        while (index < bytes.length) {
            switch (type) {
                case 1:
                    data = Arrays.copyOfRange(bytes, index, index + 1);
                    index += 1;
                    codecConfig.samplingRate = data[0];
                    break;

                case 2:
                    data = Arrays.copyOfRange(bytes, index, index + 1);
                    index += 1;
                    codecConfig.frameDuration = data[0];
                    break;

                case 4:
                    data = Arrays.copyOfRange(bytes, index, index + 2);
                    index += 2;
                    // The second byte is passed first to bytesToUnsignedShort.
                    codecConfig.frameSize = ByteUtils.bytesToUnsignedShort(data[1], data[0]);
                    break;

                default:
                    index += bytes.length;
                    data = null;
                    break;
            }

            // The next header is read only after a known type and only while bytes remain.
            if (data != null && index < bytes.length) {
                len = bytes[index++];
                type = bytes[index++];
            }
        }

        return codecConfig;
    }

    /**
     * Walks length-type-value entries. Type 0x16 values starting 52 18 with an entry length of 6
     * store value bytes 4, 3, 2, in that order, as pbpInfo.id. Values starting 56 18 set encrypted
     * from bit 0 of value byte 2. Type 0x30 is read as a UTF-8 name. Example: 4, 16, 56, 18, 01
     * gives a 3-byte value and sets encrypted to true.
     */
    public LorvevelPBPInfo parsePbpInfo(byte[] object) {
        LorvevelPBPInfo pbpInfo = new LorvevelPBPInfo();
        byte len = object[0];
        byte type = object[1];
        // index points at the type byte; len covers the type and the value
        int index = 1;
        while (index < object.length) {
            // A zero or negative length stops parsing.
            if (len < 1) {
                break;
            }
            int start = index + 1;
            index += len;
            byte[] value = Arrays.copyOfRange(object, start, index);

            String msg = "L= " + len;
            logger7.d(logTag, LogBuilder.logAndStartBuilder(logger7, logTag, msg, "T= ").append(ByteUtils.byteToHex(type)).toString());

            LogBuilder.logPacket(value, "", new StringBuilder("V= "), logger7, logTag);

            switch (type) {
                case (byte) 0x16:
                    // UUID and it's content
                    if (value.length < 3) {
                        break;
                    }
                    if (value[0] == (byte) 0x52 && value[1] == (byte) 0x18 && len == 0x06) {
                        pbpInfo.id = new byte[]{value[4], value[3], value[2]};
                        LogBuilder.logPacket(pbpInfo.id, "", new StringBuilder("pbpInfo.id= "), logger7, logTag);
                    } else if (value[0] == (byte) 0x56 && value[1] == (byte) 0x18) {
                        pbpInfo.encrypted = (value[2] & 0x01) != 0;
                        LogBuilder.appendBoolAndLog(new StringBuilder("pbpInfo.encrypted= "), pbpInfo.encrypted, logger7, logTag);
                    }
                    break;

                case (byte) 0x30:
                    // Broadcast name
                    pbpInfo.name = new String(value, StandardCharsets.UTF_8);
                    break;
            }

            // Stops when fewer than two bytes remain for the next length and type.
            if (index + 1 >= object.length) {
                break;
            }
            len = object[index];
            index++;
            type = object[index];
        }

        return pbpInfo;
    }

    @Override
    public void onAncTurnOn() {
        logger7.d(logTag, "OnAncTurnOn");
        if (flowContext.runningFlow == null) {
            logger7.d(logTag, "state = mRunningFlow is null");
            return;
        }

        if (flowContext.runningFlow != null) {
            if (flowContext.runningFlow.command == CommandId.RESTORE_ANC_USER_TRIGGER_COEF) {
                LorvevelAncUserTriggerSettings info = new LorvevelAncUserTriggerSettings();
                info.setStatus(1);
                info.setFilter(AncUserTriggerConfig.defaultFilter);

                LorvevelBaseMsg result = new LorvevelBaseMsg();
                result.setMessageId(LorvevelMessageID.ANC_USER_TRIGGER_STATUS);
                result.setMsgContent(info);
                sendResult(LorvevelStatusCode.STATUS_SUCCESS, result);
            } else if (flowContext.runningFlow.command == CommandId.UPDATE_ANC_USER_TRIGGER_COEF) {
                LorvevelAncUserTriggerSettings info = new LorvevelAncUserTriggerSettings();
                info.setStatus(0);
                info.setFilter(AncUserTriggerConfig.defaultFilter);
                info.setLeftAncOffset((int) flowContext.runningFlow.params.get("LEFT_USER_UNAWARE_THRESHOLD"));
                info.setRightAncOffset((int) flowContext.runningFlow.params.get("RIGHT_USER_UNAWARE_THRESHOLD"));
                info.setLeftAncData((byte[]) flowContext.runningFlow.params.get("LEFT_USER_TRIGGER_COEF"));
                info.setRightAncData((byte[]) flowContext.runningFlow.params.get("RIGHT_USER_TRIGGER_COEF"));

                LorvevelBaseMsg result = new LorvevelBaseMsg();
                result.setMessageId(LorvevelMessageID.ANC_USER_TRIGGER_STATUS);
                result.setMsgContent(info);
                sendResult(LorvevelStatusCode.STATUS_SUCCESS, result);
            } else if (flowContext.runningFlow.command == CommandId.SET_EAR_CANAL_COMPENSATION_STATUS) {
                LorvevelBaseMsg msg = new LorvevelBaseMsg();
                msg.setMessageId(LorvevelMessageID.EAR_CANAL_COMPENSATION_STATUS);
                if (earCanalInfo.getEarCanalCompensationOnOff() == 1) {
                    earCanalInfo.setFilter(earCanalInfo.getEarCanalCompensationFilter());
                } else {
                    earCanalInfo.setFilter(earCanalInfo.getDefaultFilter());
                }
                msg.setMsgContent(earCanalInfo);
                sendResult(LorvevelStatusCode.STATUS_SUCCESS, msg);
            }
        }
    }
}
