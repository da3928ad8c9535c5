/*
 * Queues device command stages, runs them one at a time, and turns incoming device packets into
 * listener callbacks. Each request or set method builds a stage and fills its command id and
 * packet type, plus relay fields for relayed variants; it then offers the stage to stageQueue and
 * calls pollStageQueue, which starts the head stage only while currentStage is null. The static
 * parsers take a packet with its raceId and type, return whether they matched, and pass the
 * decoded values to every non-null listener in listenerMgr. The mode chosen at construction fixes
 * the listener registry, host listeners, stage types and log tags, so a manager built for one mode
 * must be fed stages and listeners of that mode. destroy undoes what the constructor registered.
 */
package app.lorvevel.mmi;

import app.dispatch.LogBuilder;


import app.lorvevel.mmi.stage.IMmiStage;
import app.lorvevel.mmi.stage.MmiGetGameMicVolumeStage;
import app.lorvevel.mmi.stage.MmiStageHandler;
import app.lorvevel.mmi.stage.ParamStage;
import app.lorvevel.mmi.stage.SetAutoPowerOffStage;
import app.lorvevel.mmi.stage.SetByteStage;
import app.lorvevel.mmi.stage.SetFlagStage;
import app.lorvevel.mmi.stage.SetTouchEnableStage;

import app.lorvevel.control.LorvevelDeviceControlImpl;

import lorvevel.flow.CommandFlow;
import lorvevel.task.RunnableTask;

import notify.DeviceEventListener;
import lorvevel.mmi.MmiPacketListener;
import lorvevel.mmi.MmiStateListener;

import event.MmiListenerHub;

import app.lorvevel.mmi.MmiListenerMgr;

import mmi.host.HostPacketListener;
import mmilistener.AncNotifyListener;
import mmi.host.MmiHostStateListener;

import nvkey.CommandBuilder2;
import nvkey.FlowStage;
import nvkey.FlowStageTask;
import nvkey.MmiNvkeyGetMsg;
import nvkey.NvkeyRoleStage;

import role.FotaRole;


import util.hex.HexUtils2;

import tws.LinkRoleStage;
import tws.BatteryLevelStage;
import tws.FeatureStage;
import tws.MmiStage;
import tws.MmiStageFindMe;
import tws.MmiStageQuery;
import tws.SetClassicNameStage;
import tws.SetClassicNameRelayStage;
import tws.MmiStageSetOnOff;
import tws.MmiStageSetValue;
import tws.WriteNvStage;
import tws.SendCustomCommandStage;
import tws.SetAudioRolesStage;
import tws.SetEqModeStage;
import tws.StageBase;

import android.os.Handler;

import com.lorvevel.liblinker.host.AbstractHost;
import com.lorvevel.liblogger.LorvevelLogger;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Every stage is constructed with this manager, and all shared state lives in public fields that
 * such code can reach directly.
 */
public final class MmiManager
{
    public LorvevelLogger logger;
    /**
     * Host on which the constructor registers a packet listener and a state listener; destroy
     * unlocks its scheduler and unregisters both, and skips both steps when it is null.
     */
    public AbstractHost host;
    public Handler handler;
    /**
     * Pending stages in FIFO order. Their type must match the cast pollStageQueue uses for the
     * mode: FlowStage for 0, MmiStage for 1, IMmiStage for any other value.
     */
    public ConcurrentLinkedQueue stageQueue;
    /**
     * Stage currently running, or null when idle. pollStageQueue starts a new stage only while
     * this is null; otherwise it just logs the running stage's name.
     */
    public Object currentStage;
    /**
     * Set to 2000 by the three-argument constructor and left at 0 by the no-argument one.
     */
    public int rspTimeoutMs;
    public boolean started;
    /**
     * Guards the check-and-start step in pollStageQueue. It is taken with tryLock and a 5-second
     * fallback wait, and released only when the current thread holds it.
     */
    public ReentrantLock queueLock;
    /**
     * First role-5 entry from the latest partner report parsed by a checkPartner method, or null
     * if that report had none. checkPartner compares the old value with the new one to detect a
     * change.
     */
    public CommandFlow partner;
    /**
     * Guards rspTimer and rspTimeoutTask in stopRspTimer and is taken with a 3-second fallback
     * wait; it is a separate lock from queueLock, so timer cancellation and queue polling do not
     * wait on each other.
     */
    public ReentrantLock timerLock;
    /**
     * Cancelled and cleared together with rspTimeoutTask by stopRspTimer; null here means no
     * response timer is pending.
     */
    public Timer rspTimer;
    public TimerTask rspTimeoutTask;
    /**
     * Holds an MmiListenerHub in mode 2 and an MmiListenerMgr in every other mode. Each notify and
     * listener method casts it to the type its own family expects, so calling a method of the
     * other family throws ClassCastException.
     */
    public Object listenerMgr;
    // 0: 158x devices, 2: 1568 devices, otherwise the generic MMI flow
    public final int mode;
    /** Set by the device controls that want the device's notifications registered on connect. */
    public boolean autoRegisterNotify;
    
    /**
     * Leaves mode at 0 and every other field null or zero: no queue, lock, logger or listener
     * registry exists, so the stage, polling and notify methods need the three-argument
     * constructor.
     */
    public MmiManager() {
        this.mode = 0;
    }
    
    /**
     * Case 2 wires the host and listener-hub variants under the tag "LorvevelMmiMgr1568". Every
     * other value, 0 and 1 included, wires the MmiListenerMgr variant under "LorvevelMmiMgr". The
     * response timeout is 2000 ms in both.
     */
    public MmiManager(final AbstractHost abstractHost, final Handler handler, final int n) {
        // mode is stored before the switch so later methods branch the same way. The constructor
        // treats 0 and 1 alike, while pollStageQueue and destroy give them separate branches.
        this.mode = n;
        switch (n) {
            case 2: {
                this.logger = LorvevelLogger.getInstance();
                // Each branch creates a fresh unbounded queue and two independent locks before any
                // listener is registered, so the host cannot deliver data to a half-built manager
                // through these listeners.
                this.stageQueue = new ConcurrentLinkedQueue<>();
                this.rspTimeoutMs = 2000;
                this.started = false;
                this.queueLock = new ReentrantLock();
                this.timerLock = new ReentrantLock();
                // Both listeners are built around this manager and registered on the host under
                // one tag, which the mode-2 branch of destroy removes again.
                final MmiPacketListener mmiPacketListener = new MmiPacketListener(this);
                final MmiStateListener mmiStateListener = new MmiStateListener(this);
                this.handler = handler;
                // The hub keeps callbacks in a concurrent map keyed by tag; addListener fills it
                // and destroy clears it.
                final MmiListenerHub listenerHub = new MmiListenerHub(1);
                listenerHub.logger = LorvevelLogger.getInstance();
                listenerHub.listeners = new ConcurrentHashMap<>();
                this.listenerMgr = listenerHub;
                this.host = abstractHost;
                abstractHost.addHostStateListener("AirohaMmiMgr1568", mmiStateListener);
                abstractHost.addHostDataListener("AirohaMmiMgr1568", mmiPacketListener);
                return;
            }
            default: {
                this.logger = LorvevelLogger.getInstance();
                this.stageQueue = new ConcurrentLinkedQueue<>();
                this.rspTimeoutMs = 2000;
                this.started = false;
                this.queueLock = new ReentrantLock();
                this.timerLock = new ReentrantLock();
                final HostPacketListener hostPacketListener = new HostPacketListener(this);
                final MmiHostStateListener mmiHostStateListener = new MmiHostStateListener(this);
                this.handler = handler;
                // Legacy registry used for modes 0, 1 and any value other than 2;
                // addLegacyListener fills it, and the 158x and generic parsers read it.
                final MmiListenerMgr mmiListenerMgr = new MmiListenerMgr();
                mmiListenerMgr.logger = LorvevelLogger.getInstance();
                mmiListenerMgr.listeners = new ConcurrentHashMap<>();
                this.listenerMgr = mmiListenerMgr;
                this.host = abstractHost;
                abstractHost.addHostStateListener("LorvevelMmiMgr", mmiHostStateListener);
                abstractHost.addHostDataListener("LorvevelMmiMgr", hostPacketListener);
                return;
            }
        }
    }
    
    /**
     * Matches type 90, id 2305 packets of at least 9 bytes whose module field from bytes 6 and 7
     * equals 12. It returns true for any such packet, even when status byte 8 is non-zero and
     * nothing is notified. Only status 0 passes state byte 9 on. Each non-null listener is cast to
     * LorvevelDeviceControlImpl, so every listener registered in this mode must be of that class.
     */
    public static boolean isShareModeNotify158x(final MmiManager manager, final int raceId, final byte[] packet, final int raceType) {
        boolean handled = false;
        if (raceType == 90 && raceId == 2305 && packet.length >= 9 && HexUtils2.bytesToShort(packet[7], packet[6]) == 12) {
            manager.logger.d("AirohaMmiMgr158x", "isDeviceShareModeNotify");
            if (packet[8] == 0) {
                final byte state = packet[9];
                final MmiListenerMgr listenerMgr = (MmiListenerMgr) manager.listenerMgr;
                final String message = "notifyShareModeState: state= " + HexUtils2.byteToHex(state);
                listenerMgr.logger.d("LorvevelMmiListenerMgr", message);
                for (final BatteryListener listener : (Collection<BatteryListener>) listenerMgr.listeners.values()) {
                    if (listener != null) {
                        ((LorvevelDeviceControlImpl) listener).notifyShareModeState(state);
                    }
                }
            }
            handled = true;
        }
        return handled;
    }
    
    /**
     * Matches type 90, id 2304 packets whose module field equals 10 and reports them as handled.
     * isRhoDone uses the same type and id with module 20, so the module field alone separates the
     * two.
     */
    public static boolean isAudioPathNotify(final MmiManager manager, final int raceId, final byte[] packet, final int raceType) {
        boolean handled = false;
        if (raceType == 90 && raceId == 2304 && packet.length >= 9 && HexUtils2.bytesToShort(packet[7], packet[6]) == 10) {
            manager.logger.d("LorvevelMmiMgr", "isDeviceAudioPathNotify");
            final byte audioPath = packet[8];
            for (final DeviceEventListener listener : (Collection<DeviceEventListener>) ((MmiListenerMgr) manager.listenerMgr).listeners.values()) {}
            handled = true;
        }
        return handled;
    }
    
    /**
     * Uses the same match rule as isShareModeNotify158x but delivers the state byte through
     * MmiListenerHub.notifyShareModeState, so the manager must be in mode 2.
     */
    public static boolean isShareModeNotify1568(final MmiManager manager, final int raceId, final byte[] packet, final int raceType) {
        boolean handled = false;
        if (raceType == 90 && raceId == 2305 && packet.length >= 9 && HexUtils2.bytesToShort(packet[7], packet[6]) == 12) {
            manager.logger.d("AirohaMmiMgr1568", "isDeviceShareModeNotify");
            if (packet[8] == 0) {
                final byte state = packet[9];
                ((MmiListenerHub) manager.listenerMgr).notifyShareModeState(state);
            }
            handled = true;
        }
        return handled;
    }
    
    /**
     * Handles two kinds of packet. The first needs at least 9 bytes, byte 1 equal to 92 and raceId
     * 11394; its module id from bytes 7 and 6 is shifted by 200, so module 3 with status byte 8 of
     * 1 becomes notifyUpdateDeviceStatus(203, 1). The second needs byte 1 equal to 93 and one of
     * eight listed ids, and passes the id with the whole packet to notifyUpdateDeviceData. Any
     * other packet returns false with no callback.
     */
    public static boolean isStatusNotify158x(final MmiManager manager, final int raceId, final byte[] packet) {
        final int length = packet.length;
        final MmiListenerMgr listenerMgr = (MmiListenerMgr) manager.listenerMgr;
        final LorvevelLogger logger = manager.logger;
        boolean handled = true;
        if (length >= 9 && packet[1] == 92 && raceId == 11394) {
            LogBuilder.logPacket(packet, "",
                    LogBuilder.buildLogLine(logger, "AirohaMmiMgr158x", "Get app common notify for status update from device.",
                    "notify packet = "), logger, "AirohaMmiMgr158x");
            // Byte 7 is the high part and byte 6 the low part: bytes 6 and 7 of 2 and 1 give (1 <<
            // 8) + 2 = 258.
            final int moduleId = (packet[7] << 8) + packet[6];
            logger.d("AirohaMmiMgr158x",
                    new StringBuilder("notifyUpdateDeviceStatus: module id = ").append(moduleId).append(", status code = ").append(packet[8]).toString());
            final int statusId = moduleId + 200;
            final byte status = packet[8];
            // Null entries are skipped. Each other listener is cast to LorvevelDeviceControlImpl,
            // so a listener of any other class makes this loop throw.
            for (final BatteryListener listener : (Collection<BatteryListener>) listenerMgr.listeners.values()) {
                if (listener != null) {
                    ((LorvevelDeviceControlImpl) listener).notifyUpdateDeviceStatus(statusId, status);
                }
            }
        }
        else if (packet[1] == 93 && (raceId == 8704 || raceId == 8705 || raceId == 8706 || raceId == 8707 || raceId == 8713 || raceId == 8714
                || raceId == 8965 || raceId == 8969)) {
            logger.d("AirohaMmiMgr158x",
                    LogBuilder.buildLogLine(logger, "AirohaMmiMgr158x", "Get app le audio notify for data update from device.",
                    "notify packet = ").append(HexUtils2.joinHex("", packet)).toString());
            // Bytes 5 and then 4 are logged as the id in hex, high byte first; the raceId value
            // passed on to listeners comes from the caller, not from these bytes.
            final StringBuilder builder = new StringBuilder("notifyUpdateDeviceStatus: raceId = ").append(HexUtils2.byteToHex(packet[5]));
            logger.d("AirohaMmiMgr158x", builder.append(HexUtils2.byteToHex(packet[4])).toString());
            for (final BatteryListener listener : (Collection<BatteryListener>) listenerMgr.listeners.values()) {
                if (listener != null) {
                    ((LorvevelDeviceControlImpl) listener).notifyUpdateDeviceData(raceId, packet);
                }
            }
        }
        else {
            handled = false;
        }
        return handled;
    }
    
    /**
     * Tries a narrow form before a general one. A packet of at least 13 bytes qualifies for the
     * narrow form when byte 1 is 92 or 93, raceId is 2305, bytes 6 to 8 are 5, 0, 0 and byte 12 is
     * 5 or 11; it sends module id 5 and the bytes from offset 9 to notifyUpdateDeviceData.
     * Otherwise a packet of at least 10 bytes with the same type, id and byte 8 of 0 sends its
     * module id and byte 9 to notifyUpdateDeviceStatus. The method returns false when neither form
     * matches.
     */
    public static boolean isStatusNotify(final MmiManager manager, final int raceId, final byte[] packet) {
        final int length = packet.length;
        final MmiListenerMgr listenerMgr = (MmiListenerMgr) manager.listenerMgr;
        final LorvevelLogger logger = manager.logger;
        final boolean handled = true;
        if (length >= 13) {
            final byte type = packet[1];
            // Both 92 and 93 are accepted here, while the first branch of isStatusNotify158x
            // accepts only 92.
            if ((type == 92 || type == 93) && raceId == 2305 && packet[6] == 5 && packet[7] == 0 && packet[8] == 0) {
                final byte notifyType = packet[12];
                if (notifyType == 5 || notifyType == 11) {
                    LogBuilder.logPacket(packet, "",
                            LogBuilder.buildLogLine(logger, "LorvevelMmiMgr", "Get notify for status update from device.", "notify packet = "),
                            logger, "LorvevelMmiMgr");
                    // The guard above pins bytes 6 and 7 to 5 and 0, so moduleId is always 5 on
                    // this path.
                    final int moduleId = (packet[7] << 8) + packet[6];
                    // A 13-byte packet yields a 4-byte payload (offsets 9 to 12), which still
                    // contains the byte-12 value tested above.
                    final byte[] payload = Arrays.copyOfRange(packet, 9, packet.length);
                    for (final DeviceEventListener listener : (Collection<DeviceEventListener>) listenerMgr.listeners.values()) {
                        if (listener != null) {
                            listener.notifyUpdateDeviceData(moduleId, payload);
                        }
                    }
                    return handled;
                }
            }
        }
        // A long packet that failed only the byte-12 test, for example with byte 12 equal to 7,
        // still reaches this branch. Its byte 8 is already 0, so it is reported as a status
        // change.
        if (packet.length >= 10) {
            final byte type = packet[1];
            if ((type == 92 || type == 93) && raceId == 2305 && packet[8] == 0) {
                LogBuilder.logPacket(packet, "",
                        LogBuilder.buildLogLine(logger, "LorvevelMmiMgr", "Get notify for status update from device.", "notify packet = "), logger,
                        "LorvevelMmiMgr");
                final int moduleId = (packet[7] << 8) + packet[6];
                LogBuilder.logWithByte(new StringBuilder("notifyUpdateDeviceStatus: module id = ").append(moduleId).append(", status code = "), packet[9], logger,
                        "LorvevelMmiMgr");
                // Unlike the narrow branch, this path goes through
                // MmiListenerMgr.notifyUpdateDeviceStatus instead of looping over listeners here.
                listenerMgr.notifyUpdateDeviceStatus(moduleId, packet[9]);
                return handled;
            }
        }
        return false;
    }
    
    /**
     * Mirrors isStatusNotify158x for the MmiListenerHub registry, with two differences. Module 6
     * is not shifted by 200; it is sent as a two-byte value from bytes 9 and 10 through
     * notifyModuleValue. The data branch accepts six ids rather than eight, leaving out 8965 and
     * 8969.
     */
    public static boolean isStatusNotify1568(final MmiManager manager, final int raceId, final byte[] packet) {
        final int length = packet.length;
        final MmiListenerHub listenerHub = (MmiListenerHub) manager.listenerMgr;
        final LorvevelLogger logger = manager.logger;
        boolean handled = true;
        // Only byte 1 equal to 92 enters this branch; a 93 packet falls to the data branch and is
        // handled only for the listed ids.
        if (length >= 9 && packet[1] == 92 && raceId == 11394) {
            LogBuilder.logPacket(packet, "",
                    LogBuilder.buildLogLine(logger, "AirohaMmiMgr1568", "Get app common notify for status update from device.",
                    "notify packet = "), logger, "AirohaMmiMgr1568");
            int moduleId = (packet[7] << 8) + packet[6];
            if (moduleId == 6) {
                listenerHub.notifyModuleValue(HexUtils2.bytesToShort(packet[10], packet[9]));
            }
            else {
                logger.d("AirohaMmiMgr1568",
                        new StringBuilder("notifyUpdateDeviceStatus: module id = ").append(moduleId).append(", status code = ").append(packet[8])
                        .toString());
                // Module 4, for example, reaches the callbacks as 204 with byte 8 as its status.
                moduleId += 200;
                final byte status = packet[8];
                for (final AncNotifyListener callback : (Collection<AncNotifyListener>) listenerHub.listeners.values()) {
                    if (callback != null) {
                        callback.notifyUpdateDeviceStatus(moduleId, status);
                    }
                }
            }
        }
        else if (packet[1] == 93 && (raceId == 8704 || raceId == 8705 || raceId == 8706 || raceId == 8707 || raceId == 8713 || raceId == 8714)) {
            logger.d("AirohaMmiMgr1568",
                    LogBuilder.buildLogLine(logger, "AirohaMmiMgr1568", "Get app le audio notify for data update from device.",
                    "notify packet = ").append(HexUtils2.joinHex("", packet)).toString());
            final StringBuilder builder = new StringBuilder("notifyUpdateDeviceStatus: raceId = ").append(HexUtils2.byteToHex(packet[5]));
            logger.d("AirohaMmiMgr1568", builder.append(HexUtils2.byteToHex(packet[4])).toString());
            for (final AncNotifyListener callback : (Collection<AncNotifyListener>) listenerHub.listeners.values()) {
                if (callback != null) {
                    callback.notifyUpdateDeviceData(raceId, packet);
                }
            }
        }
        else {
            handled = false;
        }
        return handled;
    }
    
    /**
     * Parses a type 91 or 93, id 3328 packet as (role, status) byte pairs. It stores the first
     * pair whose role is 5 in partner, or null if there is none, and sends no notification.
     * Packets of any other type or id leave partner untouched.
     */
    public static void checkPartner158x(final MmiManager manager, final int raceId, final byte[] packet, final int raceType) {
        if ((raceType == 91 || raceType == 93) && raceId == 3328) {
            // (role, status) byte pairs follow the 6-byte header
            final ArrayList<CommandFlow> flows = new ArrayList<>();
            // Stopping at length - 1 keeps offset + 1 in range and drops a trailing odd byte. A
            // 9-byte packet gives one pair from bytes 6 and 7 and ignores byte 8; a 6-byte packet
            // gives no pairs, so partner becomes null.
            for (int offset = 6; offset < packet.length - 1; offset += 2) {
                final CommandFlow flow = new CommandFlow();
                flow.role = packet[offset];
                flow.status = packet[offset + 1];
                flows.add(flow);
            }
            final Iterator<CommandFlow> iterator = flows.iterator();
            CommandFlow found;
            // found ends as the first role-5 entry, or null once the iterator is exhausted, which
            // is also the result for an empty list.
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (found.role != 5);
            final LorvevelLogger logger = manager.logger;
            if (found == null) {
                logger.d("AirohaMmiMgr158x", "partner not existing");
            }
            else {
                logger.d("AirohaMmiMgr158x", "partner found");
            }
            manager.partner = found;
            return;
        }
    }
    
    /**
     * Matches type 90, id 2304 packets. A packet whose module field is not 20 is logged and
     * returns false. With module 20, result byte 8 equal to 0 counts as success, and only then is
     * notifyAgentChannelChanged sent, with true when byte 9 equals 1. A non-zero result is still
     * reported as handled.
     */
    public static boolean isRhoDone(final MmiManager manager, final int raceId, final byte[] packet, final int raceType) {
        boolean handled = false;
        if (raceType == 90 && raceId == 2304) {
            final LorvevelLogger logger = manager.logger;
            logger.d("LorvevelMmiMgr", "isDeviceRhoDone()");
            if (HexUtils2.bytesToShort(packet[7], packet[6]) != 20) {
                logger.d("LorvevelMmiMgr", "module != 20");
            }
            else {
                final byte result = packet[8];
                final byte agentChannel = packet[9];
                logger.d("LorvevelMmiMgr", "result = " + HexUtils2.byteToHex(result) + ", agentChannel = " + HexUtils2.byteToHex(agentChannel));
                final boolean success = result == 0;
                final MmiListenerMgr listenerMgr = (MmiListenerMgr) manager.listenerMgr;
                final String message = "notifyRhoDone: status= " + success + ", agentChannel= " + (int) agentChannel;
                listenerMgr.logger.d("LorvevelMmiListenerMgr", message);
                for (final DeviceEventListener listener : (Collection<DeviceEventListener>) listenerMgr.listeners.values()) {}
                if (success) {
                    // Any agent channel value other than 1, such as 0 or 2, is reported as false.
                    final boolean agentOnChannelOne = agentChannel == 1;
                    for (final DeviceEventListener listener : (Collection<DeviceEventListener>) ((MmiListenerMgr) manager.listenerMgr).listeners.values()) {
                        if (listener != null) {
                            listener.notifyAgentChannelChanged(agentOnChannelOne);
                        }
                    }
                }
                handled = true;
            }
        }
        return handled;
    }
    
    /**
     * Performs the same parse and partner update as checkPartner158x, logged under the mode-2 tag
     * and with no notification.
     */
    public static void checkPartner1568(final MmiManager manager, final int raceId, final byte[] packet, final int raceType) {
        if ((raceType == 91 || raceType == 93) && raceId == 3328) {
            final ArrayList<CommandFlow> flows = new ArrayList<>();
            for (int offset = 6; offset < packet.length - 1; offset += 2) {
                final CommandFlow flow = new CommandFlow();
                flow.role = packet[offset];
                flow.status = packet[offset + 1];
                flows.add(flow);
            }
            final Iterator<CommandFlow> iterator = flows.iterator();
            CommandFlow found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (found.role != 5);
            final LorvevelLogger logger = manager.logger;
            if (found == null) {
                logger.d("AirohaMmiMgr1568", "partner not existing");
            }
            else {
                logger.d("AirohaMmiMgr1568", "partner found");
            }
            manager.partner = found;
            return;
        }
    }
    
    /**
     * Performs the same parse as checkPartner158x and then notifies. The status callback for
     * module 104 fires only on a change: 1 when partner goes from null to found, 0 when it goes
     * from found to null, and nothing when both are null or both non-null. notifyPartnerExisting
     * fires on every matching packet, with true or false.
     */
    public static void checkPartner(final MmiManager manager, final int raceId, final byte[] packet, final int raceType) {
        if ((raceType == 91 || raceType == 93) && raceId == 3328) {
            final ArrayList<CommandFlow> flows = new ArrayList<>();
            for (int offset = 6; offset < packet.length - 1; offset += 2) {
                final CommandFlow flow = new CommandFlow();
                flow.role = packet[offset];
                flow.status = packet[offset + 1];
                flows.add(flow);
            }
            final Iterator<CommandFlow> iterator = flows.iterator();
            CommandFlow found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (found.role != 5);
            final LorvevelLogger logger = manager.logger;
            if (found == null) {
                logger.d("LorvevelMmiMgr", "partner not existing");
            }
            else {
                logger.d("LorvevelMmiMgr", "partner found");
            }
            // The old value must be read before partner is overwritten below; otherwise the change
            // test would compare the new value with itself.
            final CommandFlow previous = manager.partner;
            final MmiListenerMgr listenerMgr = (MmiListenerMgr) manager.listenerMgr;
            if (previous == null && found != null) {
                listenerMgr.notifyUpdateDeviceStatus(104, 1);
            }
            else if (previous != null && found == null) {
                listenerMgr.notifyUpdateDeviceStatus(104, 0);
            }
            manager.partner = found;
            // Two reports in a row that both contain a role-5 entry give distinct but non-null
            // objects, so they skip the 104 status and only repeat notifyPartnerExisting(true).
            if (found != null) {
                for (final DeviceEventListener listener : (Collection<DeviceEventListener>) listenerMgr.listeners.values()) {
                    if (listener != null) {
                        listener.notifyPartnerExisting(true);
                    }
                }
                return;
            }
            for (final DeviceEventListener listener : (Collection<DeviceEventListener>) listenerMgr.listeners.values()) {
                if (listener != null) {
                    listener.notifyPartnerExisting(false);
                }
            }
            return;
        }
    }
    
    /**
     * Accepts any packet of at least 2 bytes whose byte 1 is 93, including packets the narrower
     * parsers above also match. Each listener receives a copy with id -1. Shorter packets and
     * other types return false.
     */
    public static boolean isUnknownNotify(final MmiManager manager, final byte[] packet) {
        final int length = packet.length;
        boolean handled = false;
        if (length >= 2 && packet[1] == 93) {
            final LorvevelLogger logger = manager.logger;
            LogBuilder.logPacket(packet, "", LogBuilder.buildLogLine(logger, "LorvevelMmiMgr", "Get unknown notify from device.", "notify packet = "), logger,
                    "LorvevelMmiMgr");
            // All listeners share this one copy, which is a separate array from the caller's
            // packet.
            final byte[] copy = Arrays.copyOfRange(packet, 0, packet.length);
            for (final DeviceEventListener listener : (Collection<DeviceEventListener>) ((MmiListenerMgr) manager.listenerMgr).listeners.values()) {
                if (listener != null) {
                    listener.notifyUpdateDeviceData(-1, copy);
                }
            }
            handled = true;
        }
        return handled;
    }
    
    /**
     * Queues a query with code 4 on command 2560, type 91. When b is true it also queues a relayed
     * variant with code 5, sent as command 3329, type 93, with 2560 and 91 in its relay fields.
     * The local query is queued first, so it runs before the relayed one.
     */
    public void requestKeyMap(final boolean b) {
        final ConcurrentLinkedQueue stageQueue = this.stageQueue;
        final MmiStageQuery mmiStageQuery = new MmiStageQuery(this, 4);
        mmiStageQuery.name = "MmiStageGetKeyMap";
        mmiStageQuery.cmdId = 2560;
        mmiStageQuery.pktType = 91;
        stageQueue.offer(mmiStageQuery);
        if (b) {
            final MmiStageQuery mmiStageQuery2 = new MmiStageQuery(this, 5);
            mmiStageQuery2.cmdId = 3329;
            mmiStageQuery2.pktType = 93;
            mmiStageQuery2.relayCmdId = 2560;
            mmiStageQuery2.relayPktType = 91;
            mmiStageQuery2.relay = true;
            stageQueue.offer(mmiStageQuery2);
        }
        this.pollStageQueue();
    }
    
    /**
     * Queues one query with code 6 on command 2305, type 91. requestShareMode and requestMicVolume
     * use the same command with codes 1 and 3, so only the code tells these three requests apart.
     */
    public void requestPassThruGain() {
        final ConcurrentLinkedQueue stageQueue = this.stageQueue;
        final MmiStageQuery mmiStageQuery = new MmiStageQuery(this, 6);
        mmiStageQuery.name = "MmiStageGetPassThruGain";
        mmiStageQuery.cmdId = 2305;
        mmiStageQuery.pktType = 91;
        stageQueue.offer(mmiStageQuery);
        this.pollStageQueue();
    }
    
    /**
     * Queues a MmiGetGameMicVolumeStage under its own name with code 5 on command 11395, the
     * command the ParamStage getters further down also use.
     */
    public void requestTouchEnableStatus() {
        final ConcurrentLinkedQueue stageQueue = this.stageQueue;
        final MmiGetGameMicVolumeStage mmiGetGameMicVolumeStage = new MmiGetGameMicVolumeStage(this, 5);
        mmiGetGameMicVolumeStage.name = "MmiStageGetTouchEnableStatus";
        mmiGetGameMicVolumeStage.cmdId = 11395;
        mmiGetGameMicVolumeStage.pktType = 91;
        stageQueue.offer(mmiGetGameMicVolumeStage);
        this.pollStageQueue();
    }
    
    /**
     * Uses the same command pair as requestKeyMap, but with codes 7 and 8 and no stage name.
     */
    public void requestKeyMapState(final boolean b) {
        final ConcurrentLinkedQueue stageQueue = this.stageQueue;
        final MmiStageQuery mmiStageQuery = new MmiStageQuery(this, 7);
        mmiStageQuery.cmdId = 2560;
        mmiStageQuery.pktType = 91;
        stageQueue.offer(mmiStageQuery);
        if (b) {
            final MmiStageQuery mmiStageQuery2 = new MmiStageQuery(this, 8);
            mmiStageQuery2.cmdId = 3329;
            mmiStageQuery2.pktType = 93;
            mmiStageQuery2.relayCmdId = 2560;
            mmiStageQuery2.relayPktType = 91;
            mmiStageQuery2.relay = true;
            stageQueue.offer(mmiStageQuery2);
        }
        this.pollStageQueue();
    }
    
    /**
     * Queues a length stage and then a write stage carrying array and value n; each has
     * needsResponse set, and the write has retries set to 3. When b is true, a default
     * MmiStageQuery and relayed copies of both stages are queued first, so the relayed pair comes
     * before the local pair. Nothing is started here; the stages wait until a later enqueue or
     * pollStageQueue call.
     */
    public void sendPayload(final int n, final byte[] array, final boolean b) {
        final ConcurrentLinkedQueue stageQueue = this.stageQueue;
        if (b) {
            stageQueue.offer(new MmiStageQuery(this));
            // The length is cast to short, so an array longer than 32767 bytes wraps: 40000 bytes
            // becomes 40000 - 65536 = -25536.
            final short n2 = (short)array.length;
            final LinkRoleStage linkRoleStage = new LinkRoleStage(this, 7);
            linkRoleStage.cmdId = 3329;
            linkRoleStage.pktType = 93;
            linkRoleStage.relayCmdId = 2563;
            linkRoleStage.relayPktType = 91;
            linkRoleStage.value = n2;
            linkRoleStage.needsResponse = true;
            linkRoleStage.relay = true;
            stageQueue.offer(linkRoleStage);
            final WriteNvStage mmiStageWriteNv = new WriteNvStage(this, 1);
            mmiStageWriteNv.cmdId = 3329;
            mmiStageWriteNv.pktType = 93;
            mmiStageWriteNv.relayCmdId = 2561;
            mmiStageWriteNv.relayPktType = 91;
            mmiStageWriteNv.value = n;
            mmiStageWriteNv.extra = array;
            mmiStageWriteNv.needsResponse = true;
            mmiStageWriteNv.relay = true;
            mmiStageWriteNv.retries = 3;
            stageQueue.offer(mmiStageWriteNv);
        }
        final short n3 = (short)array.length;
        final LinkRoleStage linkRoleStage2 = new LinkRoleStage(this, 6);
        linkRoleStage2.cmdId = 2563;
        linkRoleStage2.pktType = 91;
        linkRoleStage2.value = n3;
        linkRoleStage2.needsResponse = true;
        stageQueue.offer(linkRoleStage2);
        final WriteNvStage mmiStageWriteNv2 = new WriteNvStage(this, 0);
        mmiStageWriteNv2.cmdId = 2561;
        mmiStageWriteNv2.pktType = 91;
        mmiStageWriteNv2.value = n;
        mmiStageWriteNv2.extra = array;
        mmiStageWriteNv2.needsResponse = true;
        mmiStageWriteNv2.retries = 3;
        stageQueue.offer(mmiStageWriteNv2);
    }
    
    /**
     * Appends at the tail and polls; if a stage is already running, the new one waits. The
     * MmiStageHandler type matches the casts in the default branch of pollStageQueue.
     */
    public void enqueueStage(final MmiStageHandler mmiStageHandler) {
        this.stageQueue.offer(mmiStageHandler);
        this.pollStageQueue();
    }
    
    /**
     * Same as enqueueStage, but the FlowStageTask type matches the mode-0 casts in pollStageQueue.
     */
    public void enqueueSetStage(final FlowStageTask flowStageTask) {
        this.stageQueue.offer(flowStageTask);
        this.pollStageQueue();
    }
    
    /**
     * Splits a full packet: byte 1 becomes value, bytes 4 and 5 become the command id (byte 5
     * passed first), and everything from offset 6 becomes the payload, while b becomes the packet
     * type. A 6-byte array gives an empty payload. A shorter one throws inside the try, is logged,
     * and nothing is queued.
     */
    public void sendCustomCommand(final byte b, final byte[] data) {
        final String string = "function = sendCustomCommand, variable = data: " + HexUtils2.joinHex("", data) + "; rspType: " + HexUtils2.byteToHex(b);
        this.logger.d("LorvevelMmiMgr", string);
        final ConcurrentLinkedQueue stageQueue = this.stageQueue;
        final SendCustomCommandStage sendCustomCommandStage = new SendCustomCommandStage(this);
        try {
            sendCustomCommandStage.hasPayload = true;
            sendCustomCommandStage.cmdId = HexUtils2.bytesToUnsignedShort(data[5], data[4]);
            sendCustomCommandStage.value = data[1];
            sendCustomCommandStage.pktType = b;
            sendCustomCommandStage.data = new byte[data.length - 6];
            System.arraycopy(data, 6, sendCustomCommandStage.data, 0, sendCustomCommandStage.data.length);
        }
        catch (Exception ex) {
            sendCustomCommandStage.logger.e(ex);
            // Returning here also skips pollStageQueue, so a malformed command starts nothing.
            return;
        }
        stageQueue.offer(sendCustomCommandStage);
        this.pollStageQueue();
    }
    
    /**
     * Sets flag argument 8 on command 11394. setInearEnableStatus uses the same command with
     * argument 2, and the matching getters read arguments 8 and 2 through 11395.
     */
    public void setAdvancedPassthroughStatus(final boolean b) {
        final ConcurrentLinkedQueue stageQueue = this.stageQueue;
        final SetFlagStage setFlagStage = new SetFlagStage(this, 0);
        setFlagStage.arg = 8;
        setFlagStage.name = "MmiStageSetAdvancedPassthroughStatus";
        setFlagStage.param = b;
        setFlagStage.cmdId = 11394;
        setFlagStage.pktType = 91;
        stageQueue.offer(setFlagStage);
        this.pollStageQueue();
    }
    
    /**
     * Command 3590, type 91, is shared with setPowerState and setEqMode; n, b and flag go into
     * data, value and extra.
     */
    public void setParameter(final short n, final byte b, final boolean flag) {
        final ConcurrentLinkedQueue stageQueue = this.stageQueue;
        final MmiStageSetValue mmiStageSetValue = new MmiStageSetValue(this);
        mmiStageSetValue.data = n;
        mmiStageSetValue.value = b;
        mmiStageSetValue.cmdId = 3590;
        mmiStageSetValue.pktType = 91;
        mmiStageSetValue.extra = flag;
        stageQueue.offer(mmiStageSetValue);
        this.pollStageQueue();
    }
    
    public void setInearEnableStatus(final boolean b) {
        final ConcurrentLinkedQueue stageQueue = this.stageQueue;
        final SetFlagStage setFlagStage = new SetFlagStage(this, 1);
        setFlagStage.arg = 2;
        setFlagStage.name = "MmiStageSetInearEnableStatus";
        setFlagStage.param = b;
        setFlagStage.cmdId = 11394;
        setFlagStage.pktType = 91;
        stageQueue.offer(setFlagStage);
        this.pollStageQueue();
    }
    
    /**
     * The option is fixed at 1; n goes to param and b to arg, on the same set command 11394 as the
     * other flag setters.
     */
    public void setAutoPowerOffStatus(final int n, final boolean b) {
        final ConcurrentLinkedQueue stageQueue = this.stageQueue;
        final SetAutoPowerOffStage setAutoPowerOffStage = new SetAutoPowerOffStage(this);
        setAutoPowerOffStage.option = 1;
        setAutoPowerOffStage.name = "MmiStageSetAutoPowerOffStatus";
        setAutoPowerOffStage.arg = b;
        setAutoPowerOffStage.param = n;
        setAutoPowerOffStage.cmdId = 11394;
        setAutoPowerOffStage.pktType = 91;
        stageQueue.offer(setAutoPowerOffStage);
        this.pollStageQueue();
    }
    
    /**
     * Limits the name to 30 UTF-8 bytes, not 30 characters: ten three-byte characters fit and
     * eleven do not. Any failure, including a name that is too long or a null string, skips
     * pollStageQueue and instead starts a new thread running RunnableTask with code 1, so the
     * caller never sees the exception. When b is true, a relayed copy is queued right after the
     * local one.
     */
    public void setDeviceName(final String s, final boolean b) {
        final ConcurrentLinkedQueue stageQueue = this.stageQueue;
        try {
            final SetClassicNameStage mmiStageSetClassicDeviceName = new SetClassicNameStage(this);
            mmiStageSetClassicDeviceName.data = s.getBytes(StandardCharsets.UTF_8);
            if (mmiStageSetClassicDeviceName.data != null && mmiStageSetClassicDeviceName.data.length <= 30) {
                mmiStageSetClassicDeviceName.cmdId = 2561;
                mmiStageSetClassicDeviceName.pktType = 91;
                stageQueue.offer(mmiStageSetClassicDeviceName);
                if (b) {
                    final SetClassicNameRelayStage mmiStageSetClassicDeviceNameRelay = new SetClassicNameRelayStage(this);
                    mmiStageSetClassicDeviceNameRelay.data = s.getBytes(StandardCharsets.UTF_8);
                    if (mmiStageSetClassicDeviceNameRelay.data != null && mmiStageSetClassicDeviceNameRelay.data.length <= 30) {
                        mmiStageSetClassicDeviceNameRelay.cmdId = 3329;
                        mmiStageSetClassicDeviceNameRelay.pktType = 93;
                        mmiStageSetClassicDeviceNameRelay.relayCmdId = 2561;
                        mmiStageSetClassicDeviceNameRelay.relayPktType = 91;
                        mmiStageSetClassicDeviceNameRelay.relay = true;
                        stageQueue.offer(mmiStageSetClassicDeviceNameRelay);
                    }
                    else {
                        throw new Exception("invalid device name");
                    }
                }
                // Polling runs once after both stages are queued.
                this.pollStageQueue();
            }
            else {
                throw new Exception("invalid device name");
            }
        }
        catch (Exception ex) {
            new Thread(new RunnableTask(this, 1)).start();
        }
    }
    
    /**
     * Only the low 8 bits of n are kept: 300 is sent as 300 & 0xFF = 44, and -1 as 0xFF.
     */
    public void setGameChatMixRatio(final int n) {
        final ConcurrentLinkedQueue stageQueue = this.stageQueue;
        final SetByteStage setByteStage = new SetByteStage(this, 0);
        setByteStage.name = "MmiStageSetGameChatMixRatio";
        setByteStage.arg = (byte)(n & 0xFF);
        setByteStage.cmdId = 11394;
        setByteStage.pktType = 91;
        stageQueue.offer(setByteStage);
        this.pollStageQueue();
    }
    
    /**
     * Applies the same masking as setGameChatMixRatio under SetByteStage code 1, so 256 is sent as
     * 0.
     */
    public void setGameMicVolume(final int n) {
        final ConcurrentLinkedQueue stageQueue = this.stageQueue;
        final SetByteStage setByteStage = new SetByteStage(this, 1);
        setByteStage.name = "MmiStageSetGameMicVolume";
        setByteStage.arg = (byte)(n & 0xFF);
        setByteStage.cmdId = 11394;
        setByteStage.pktType = 91;
        stageQueue.offer(setByteStage);
        this.pollStageQueue();
    }
    
    /**
     * Sends b as the data of a FeatureStage on command 4353, type 91.
     */
    public void setFeatureEnabled(final boolean b) {
        final ConcurrentLinkedQueue stageQueue = this.stageQueue;
        final FeatureStage featureStage = new FeatureStage(this);
        featureStage.data = b;
        featureStage.cmdId = 4353;
        featureStage.pktType = 91;
        stageQueue.offer(featureStage);
        this.pollStageQueue();
    }
    
    /**
     * Queues three local steps: a key-map set, a peer key-map set, and a third stage. Mode 0
     * builds them from CommandBuilder2 and an MmiNvkeyGetMsg with param -3370 on command 2569;
     * other modes use MmiStageQuery stages followed by a LinkRoleStage with -3353. When b is true
     * the relayed trio is appended after the local trio, so all local stages run before any
     * relayed one.
     */
    public void setKeyMap(final boolean b) {
        switch (this.mode) {
            case 0: {
                final ConcurrentLinkedQueue stageQueue = this.stageQueue;
                final CommandBuilder2 commandBuilder2 = new CommandBuilder2(this, 6);
                commandBuilder2.name = "MmiStageSetKeyMap";
                commandBuilder2.cmdId = 2561;
                commandBuilder2.pktType = 91;
                stageQueue.offer(commandBuilder2);
                final CommandBuilder2 commandBuilder3 = new CommandBuilder2(this, 8);
                commandBuilder3.name = "MmiStageSetPeerKeyMap";
                commandBuilder3.cmdId = 2561;
                commandBuilder3.pktType = 91;
                stageQueue.offer(commandBuilder3);
                final MmiNvkeyGetMsg mmiNvkeyGetMsg = new MmiNvkeyGetMsg(this, 2);
                mmiNvkeyGetMsg.name = "MmiStageReloadNv";
                mmiNvkeyGetMsg.param = -3370;
                mmiNvkeyGetMsg.cmdId = 2569;
                mmiNvkeyGetMsg.pktType = 91;
                stageQueue.offer(mmiNvkeyGetMsg);
                if (b) {
                    final CommandBuilder2 commandBuilder4 = new CommandBuilder2(this, 7);
                    commandBuilder4.name = "MmiStageSetKeyMapRelay";
                    commandBuilder4.cmdId = 3329;
                    commandBuilder4.pktType = 93;
                    commandBuilder4.relayCmdId = 2561;
                    commandBuilder4.relayPktType = 91;
                    commandBuilder4.relay = true;
                    stageQueue.offer(commandBuilder4);
                    final CommandBuilder2 commandBuilder5 = new CommandBuilder2(this, 9);
                    commandBuilder5.name = "MmiStageSetPeerKeyMapRelay";
                    commandBuilder5.cmdId = 3329;
                    commandBuilder5.pktType = 93;
                    commandBuilder5.relayCmdId = 2561;
                    commandBuilder5.relayPktType = 91;
                    commandBuilder5.relay = true;
                    stageQueue.offer(commandBuilder5);
                    final MmiNvkeyGetMsg mmiNvkeyGetMsg2 = new MmiNvkeyGetMsg(this, 3);
                    mmiNvkeyGetMsg2.name = "MmiStageReloadNvRelay";
                    mmiNvkeyGetMsg2.param = -3370;
                    mmiNvkeyGetMsg2.cmdId = 3329;
                    mmiNvkeyGetMsg2.pktType = 93;
                    mmiNvkeyGetMsg2.relayCmdId = 2569;
                    mmiNvkeyGetMsg2.relayPktType = 91;
                    mmiNvkeyGetMsg2.relay = true;
                    stageQueue.offer(mmiNvkeyGetMsg2);
                }
                this.pollStageQueue();
                return;
            }
            default: {
                final ConcurrentLinkedQueue stageQueue2 = this.stageQueue;
                final MmiStageQuery mmiStageQuery = new MmiStageQuery(this, 9);
                mmiStageQuery.name = "MmiStageSetKeyMap";
                mmiStageQuery.cmdId = 2561;
                mmiStageQuery.pktType = 91;
                stageQueue2.offer(mmiStageQuery);
                final MmiStageQuery mmiStageQuery2 = new MmiStageQuery(this, 11);
                mmiStageQuery2.name = "MmiStageSetPeerKeyMap";
                mmiStageQuery2.cmdId = 2561;
                mmiStageQuery2.pktType = 91;
                stageQueue2.offer(mmiStageQuery2);
                // Code 4 is used here for the local sequence and 5 for the relayed one, the same
                // pairing setDeviceRole uses with -3350.
                stageQueue2.offer(new LinkRoleStage(this, (short)(-3353), 4));
                if (b) {
                    final MmiStageQuery mmiStageQuery3 = new MmiStageQuery(this, 10);
                    mmiStageQuery3.name = "MmiStageSetKeyMapRelay";
                    mmiStageQuery3.cmdId = 3329;
                    mmiStageQuery3.pktType = 93;
                    mmiStageQuery3.relayCmdId = 2561;
                    mmiStageQuery3.relayPktType = 91;
                    mmiStageQuery3.relay = true;
                    stageQueue2.offer(mmiStageQuery3);
                    final MmiStageQuery mmiStageQuery4 = new MmiStageQuery(this, 12);
                    mmiStageQuery4.name = "MmiStageSetPeerKeyMapRelay";
                    mmiStageQuery4.cmdId = 3329;
                    mmiStageQuery4.pktType = 93;
                    mmiStageQuery4.relayCmdId = 2561;
                    mmiStageQuery4.relayPktType = 91;
                    mmiStageQuery4.relay = true;
                    stageQueue2.offer(mmiStageQuery4);
                    stageQueue2.offer(new LinkRoleStage(this, (short)(-3353), 5));
                }
                this.pollStageQueue();
                return;
            }
        }
    }
    
    /**
     * Uses command 2304, unlike the other SetByteStage setters, which use 11394; b is sent without
     * masking.
     */
    public void setShareMode(final byte b) {
        final ConcurrentLinkedQueue stageQueue = this.stageQueue;
        final SetByteStage setByteStage = new SetByteStage(this, 2);
        setByteStage.name = "MmiStageSetShareMode";
        setByteStage.arg = b;
        setByteStage.cmdId = 2304;
        setByteStage.pktType = 91;
        stageQueue.offer(setByteStage);
        this.pollStageQueue();
    }
    
    /**
     * ParamStage code 3 carries the short level as arg on the set command 11394, whereas the other
     * ParamStage uses in this class read through 11395.
     */
    public void setSidetoneLevel(final short n) {
        final ConcurrentLinkedQueue stageQueue = this.stageQueue;
        final ParamStage paramStage = new ParamStage(this, 3);
        paramStage.name = "MmiStageSetSidetoneLevel";
        paramStage.arg = n;
        paramStage.cmdId = 11394;
        paramStage.pktType = 91;
        stageQueue.offer(paramStage);
        this.pollStageQueue();
    }
    
    /**
     * true is sent as 1 and false as 0.
     */
    public void setSidetoneState(final boolean b) {
        final ConcurrentLinkedQueue stageQueue = this.stageQueue;
        final SetByteStage setByteStage = new SetByteStage(this, 3);
        setByteStage.name = "MmiStageSetSidetoneState";
        setByteStage.arg = (byte)(b ? 1 : 0);
        setByteStage.cmdId = 11394;
        setByteStage.pktType = 91;
        stageQueue.offer(setByteStage);
        this.pollStageQueue();
    }
    
    /**
     * b goes into the stage's option field, on the same set command 11394 as the other toggles.
     */
    public void setTouchEnableStatus(final boolean b) {
        final ConcurrentLinkedQueue stageQueue = this.stageQueue;
        final SetTouchEnableStage setTouchEnableStage = new SetTouchEnableStage(this);
        setTouchEnableStage.name = "MmiStageSetTouchEnableStatus";
        setTouchEnableStage.option = b;
        setTouchEnableStage.cmdId = 11394;
        setTouchEnableStage.pktType = 91;
        stageQueue.offer(setTouchEnableStage);
        this.pollStageQueue();
    }
    
    /**
     * With b2 set, the queue order is relayed set, local set, relayed LinkRoleStage (code 5,
     * -3350), local LinkRoleStage (code 4, -3350). Without b2, only the two local stages are
     * queued. In both cases value b goes into the set stages.
     */
    public void setDeviceRole(final byte b, final boolean b2) {
        final ConcurrentLinkedQueue stageQueue = this.stageQueue;
        if (b2) {
            final MmiStageSetOnOff mmiStageSetOnOff = new MmiStageSetOnOff(this, 3);
            mmiStageSetOnOff.cmdId = 3329;
            mmiStageSetOnOff.pktType = 93;
            mmiStageSetOnOff.value = b;
            mmiStageSetOnOff.relayCmdId = 2561;
            mmiStageSetOnOff.relayPktType = 91;
            mmiStageSetOnOff.relay = true;
            stageQueue.offer(mmiStageSetOnOff);
        }
        final MmiStageSetOnOff mmiStageSetOnOff2 = new MmiStageSetOnOff(this, 2);
        mmiStageSetOnOff2.value = b;
        mmiStageSetOnOff2.cmdId = 2561;
        mmiStageSetOnOff2.pktType = 91;
        stageQueue.offer(mmiStageSetOnOff2);
        if (b2) {
            stageQueue.offer(new LinkRoleStage(this, (short)(-3350), 5));
        }
        stageQueue.offer(new LinkRoleStage(this, (short)(-3350), 4));
        this.pollStageQueue();
    }
    
    /**
     * Starts the head of stageQueue when no stage is running. The body runs under this object's
     * monitor and also takes queueLock, waiting up to 5 seconds if another thread holds it; on a
     * timeout nothing starts, and an interruption is caught and logged. Each mode casts to its own
     * stage types (FlowStage and FlowStageTask for 0, MmiStage and StageBase for 1, IMmiStage and
     * MmiStageHandler otherwise), so a stage from another family fails the cast, which is caught
     * and logged.
     */
    public final void pollStageQueue() {
        switch (this.mode) {
            case 0:
                synchronized (this) {
                    this.logger.d("AirohaMmiMgr158x", "startPollStageQueue");
                    try {
                        // tryLock() without a timeout takes a free lock at once, and the timed
                        // call runs only when that fails.
                        if (this.queueLock.tryLock() || this.queueLock.tryLock(5000L, TimeUnit.MILLISECONDS)) {
                            // With an empty queue, poll returns null and start is called on null;
                            // the resulting exception is caught and logged, and currentStage stays
                            // null.
                            if ((FlowStage) this.currentStage == null) {
                                ((FlowStageTask) (this.currentStage = (FlowStage) this.stageQueue.poll())).start();
                            }
                            else {
                                this.logger.d("AirohaMmiMgr158x", "mCurrentStage is " + ((FlowStageTask) (FlowStage) this.currentStage).name);
                            }
                        }
                    }
                    catch (Exception ex) {
                        this.logger.e(ex);
                    }
                    finally {
                        // The holder check is needed because tryLock may have timed out, and
                        // unlock on a lock this thread does not hold throws
                        // IllegalMonitorStateException.
                        if (this.queueLock.isHeldByCurrentThread()) {
                            this.queueLock.unlock();
                        }
                    }
                }
                return;
            // Mode 1 stages are MmiStage instances started through StageBase, logged under the
            // generic tag.
            case 1:
                synchronized (this) {
                    this.logger.d("LorvevelMmiMgr", "startPollStageQueue");
                    try {
                        if (this.queueLock.tryLock() || this.queueLock.tryLock(5000L, TimeUnit.MILLISECONDS)) {
                            if ((MmiStage) this.currentStage == null) {
                                ((StageBase) (this.currentStage = (MmiStage) this.stageQueue.poll())).start();
                            }
                            else {
                                this.logger.d("LorvevelMmiMgr", "mCurrentStage is " + ((StageBase) (MmiStage) this.currentStage).name);
                            }
                        }
                    }
                    catch (Exception ex2) {
                        this.logger.e(ex2);
                    }
                    finally {
                        if (this.queueLock.isHeldByCurrentThread()) {
                            this.queueLock.unlock();
                        }
                    }
                }
                return;
            // Mode 2 and any other value use IMmiStage instances started through MmiStageHandler.
            default:
                synchronized (this) {
                    this.logger.d("AirohaMmiMgr1568", "startPollStageQueue");
                    try {
                        if (this.queueLock.tryLock() || this.queueLock.tryLock(5000L, TimeUnit.MILLISECONDS)) {
                            if ((IMmiStage) this.currentStage == null) {
                                ((MmiStageHandler) (this.currentStage = (IMmiStage) this.stageQueue.poll())).start();
                            }
                            else {
                                this.logger.d("AirohaMmiMgr1568", "mCurrentStage is " + ((MmiStageHandler) (IMmiStage) this.currentStage).name);
                            }
                        }
                    }
                    catch (Exception ex3) {
                        this.logger.e(ex3);
                    }
                    finally {
                        if (this.queueLock.isHeldByCurrentThread()) {
                            this.queueLock.unlock();
                        }
                    }
                }
                return;
        }
    }
    
    /**
     * Cancels rspTimer and rspTimeoutTask and sets both to null under timerLock, so a later check
     * sees no pending timer. The three branches differ only in their log tag.
     */
    public final void stopRspTimer() {
        switch (this.mode) {
            case 0: {
                final ReentrantLock timerLock = this.timerLock;
                final LorvevelLogger logger = this.logger;
                logger.d("AirohaMmiMgr158x", "stopRspTimer()");
                try {
                    // A free lock is taken at once; otherwise the call waits up to 3 seconds, and
                    // after a timeout the timer and task are left as they were.
                    if (timerLock.tryLock() || timerLock.tryLock(3000L, TimeUnit.MILLISECONDS)) {
                        final Timer rspTimer = this.rspTimer;
                        if (rspTimer != null) {
                            // Timer.cancel stops the timer and discards its scheduled tasks; the
                            // task is cancelled separately as well, and each field is cleared
                            // after its cancel.
                            rspTimer.cancel();
                            this.rspTimer = null;
                        }
                        final TimerTask rspTimeoutTask = this.rspTimeoutTask;
                        if (rspTimeoutTask != null) {
                            rspTimeoutTask.cancel();
                            this.rspTimeoutTask = null;
                        }
                    }
                }
                catch (Exception ex) {
                    logger.e(ex);
                }
                finally {
                    timerLock.unlock();
                }
                return;
            }
            case 1: {
                final ReentrantLock timerLock2 = this.timerLock;
                final LorvevelLogger logger2 = this.logger;
                logger2.d("LorvevelMmiMgr", "stopRspTimer()");
                try {
                    if (timerLock2.tryLock() || timerLock2.tryLock(3000L, TimeUnit.MILLISECONDS)) {
                        final Timer rspTimer2 = this.rspTimer;
                        if (rspTimer2 != null) {
                            rspTimer2.cancel();
                            this.rspTimer = null;
                        }
                        final TimerTask rspTimeoutTask2 = this.rspTimeoutTask;
                        if (rspTimeoutTask2 != null) {
                            rspTimeoutTask2.cancel();
                            this.rspTimeoutTask = null;
                        }
                    }
                }
                catch (Exception ex2) {
                    logger2.e(ex2);
                }
                finally {
                    timerLock2.unlock();
                }
                return;
            }
            default: {
                final ReentrantLock timerLock3 = this.timerLock;
                final LorvevelLogger logger3 = this.logger;
                logger3.d("AirohaMmiMgr1568", "stopRspTimer()");
                try {
                    if (timerLock3.tryLock() || timerLock3.tryLock(3000L, TimeUnit.MILLISECONDS)) {
                        final Timer rspTimer3 = this.rspTimer;
                        if (rspTimer3 != null) {
                            rspTimer3.cancel();
                            this.rspTimer = null;
                        }
                        final TimerTask rspTimeoutTask3 = this.rspTimeoutTask;
                        if (rspTimeoutTask3 != null) {
                            rspTimeoutTask3.cancel();
                            this.rspTimeoutTask = null;
                        }
                    }
                }
                catch (Exception ex3) {
                    logger3.e(ex3);
                }
                finally {
                    timerLock3.unlock();
                }
                return;
            }
        }
    }
    
    /**
     * Queues MmiStageSetOnOff code 0 on command 3590, type 91, with b as its value.
     */
    public void setPowerState(final byte b) {
        final ConcurrentLinkedQueue stageQueue = this.stageQueue;
        final MmiStageSetOnOff mmiStageSetOnOff = new MmiStageSetOnOff(this, 0);
        mmiStageSetOnOff.value = b;
        mmiStageSetOnOff.cmdId = 3590;
        mmiStageSetOnOff.pktType = 91;
        stageQueue.offer(mmiStageSetOnOff);
        this.pollStageQueue();
    }
    
    /**
     * extra and arg are both fixed to true; b, b2 and b3 go into data, value and option in that
     * order.
     */
    public void setEqMode(final byte b, final byte b2, final byte b3) {
        final ConcurrentLinkedQueue stageQueue = this.stageQueue;
        final SetEqModeStage setEqModeStage = new SetEqModeStage(this);
        setEqModeStage.extra = true;
        setEqModeStage.arg = true;
        setEqModeStage.data = b;
        setEqModeStage.value = b2;
        setEqModeStage.option = b3;
        setEqModeStage.cmdId = 3590;
        setEqModeStage.pktType = 91;
        stageQueue.offer(setEqModeStage);
        this.pollStageQueue();
    }
    
    /**
     * Registers the listener under tag s only if the tag is new, so a second call with the same
     * tag keeps the first listener. It requires the MmiListenerMgr registry, so in mode 2 it
     * throws ClassCastException.
     */
    public void addLegacyListener(final String s, final DeviceEventListener mmiListener) {
        final MmiListenerMgr listenerMgr = (MmiListenerMgr) this.listenerMgr;
        // Locking the registry makes the contains-then-put pair atomic with respect to other code
        // that locks it, such as the clearing step in destroy.
        synchronized (listenerMgr) {
            if (!listenerMgr.listeners.containsKey(s)) {
                listenerMgr.logger.d("LorvevelMmiListenerMgr", "addListener: tag = ".concat(s));
                listenerMgr.listeners.put(s, mmiListener);
            }
        }
    }
    
    /**
     * Counterpart for mode 2's MmiListenerHub, with the same first-tag-wins rule; other modes fail
     * the cast.
     */
    public void addListener(final String s, final AncNotifyListener mmiCallback) {
        final MmiListenerHub listenerHub = (MmiListenerHub) this.listenerMgr;
        synchronized (listenerHub) {
            if (!listenerHub.listeners.containsKey(s)) {
                listenerHub.logger.d("LorvevelMmiListenerMgr", "addListener: tag = ".concat(s));
                listenerHub.listeners.put(s, mmiCallback);
            }
        }
    }
    
    /**
     * Queues query code 0 on command 3284, type 91.
     */
    public void requestDeviceState() {
        final ConcurrentLinkedQueue stageQueue = this.stageQueue;
        final MmiStageQuery mmiStageQuery = new MmiStageQuery(this, 0);
        mmiStageQuery.cmdId = 3284;
        mmiStageQuery.pktType = 91;
        stageQueue.offer(mmiStageQuery);
        this.pollStageQueue();
    }
    
    /**
     * Tears down in order: stop the response timer, unlock the host scheduler under a
     * mode-specific name, remove the host listeners registered under the constructor's tag, then
     * clear the listener registry. An exception in an earlier step is logged and skips the later
     * ones. Nothing here empties stageQueue or resets currentStage.
     */
    public final void destroy() {
        switch (this.mode) {
            case 0:
                this.logger.d("AirohaMmiMgr158x", "destroy()");
                try {
                    this.stopRspTimer();
                    final AbstractHost host = this.host;
                    if (host != null) {
                        // Mode 0 removes the same listener tag the constructor's default branch
                        // registered, because the constructor handles 0 like 1.
                        host.unlockScheduler("AirohaMMI158x");
                        this.host.removeHostStateListener("LorvevelMmiMgr");
                        this.host.removeHostDataListener("LorvevelMmiMgr");
                    }
                    final MmiListenerMgr listenerMgr = (MmiListenerMgr) this.listenerMgr;
                    listenerMgr.logger.d("LorvevelMmiListenerMgr", "clearListener");
                    synchronized (listenerMgr) {
                        listenerMgr.listeners.clear();
                        listenerMgr.logger.d("LorvevelMmiListenerMgr", "cleared");
                    }
                }
                catch (Exception ex) {
                    this.logger.e(ex);
                }
                return;
            case 1:
                this.logger.d("LorvevelMmiMgr", "destroy()");
                try {
                    this.stopRspTimer();
                    final AbstractHost host2 = this.host;
                    if (host2 != null) {
                        // Mode 1 unlocks the scheduler under its own name but removes the same
                        // listener tag as mode 0.
                        host2.unlockScheduler("LorvevelMMI");
                        this.host.removeHostStateListener("LorvevelMmiMgr");
                        this.host.removeHostDataListener("LorvevelMmiMgr");
                    }
                    final MmiListenerMgr listenerMgr2 = (MmiListenerMgr) this.listenerMgr;
                    listenerMgr2.logger.d("LorvevelMmiListenerMgr", "clearListener");
                    synchronized (listenerMgr2) {
                        listenerMgr2.listeners.clear();
                        listenerMgr2.logger.d("LorvevelMmiListenerMgr", "cleared");
                    }
                }
                catch (Exception ex2) {
                    this.logger.e(ex2);
                }
                return;
            default:
                this.logger.d("AirohaMmiMgr1568", "destroy()");
                try {
                    this.stopRspTimer();
                    final AbstractHost host3 = this.host;
                    // Mode 2 removes the tag its own constructor branch registered.
                    if (host3 != null) {
                        host3.unlockScheduler("AirohaMMI1568");
                        this.host.removeHostStateListener("AirohaMmiMgr1568");
                        this.host.removeHostDataListener("AirohaMmiMgr1568");
                    }
                    final MmiListenerHub listenerHub = (MmiListenerHub) this.listenerMgr;
                    listenerHub.logger.d("LorvevelMmiListenerMgr", "clearListener");
                    synchronized (listenerHub) {
                        listenerHub.listeners.clear();
                        listenerHub.logger.d("LorvevelMmiListenerMgr", "cleared");
                    }
                }
                catch (Exception ex3) {
                    this.logger.e(ex3);
                }
                return;
        }
    }
    
    /**
     * Queues a BatteryLevelStage with value 10000, a 2-byte extra buffer and data 1, sent as
     * command 3603, type 93.
     */
    public void requestBatteryLevel() {
        final ConcurrentLinkedQueue stageQueue = this.stageQueue;
        final BatteryLevelStage batteryLevelStage = new BatteryLevelStage(this);
        batteryLevelStage.value = 10000;
        batteryLevelStage.extra = new byte[2];
        batteryLevelStage.cmdId = 3603;
        batteryLevelStage.pktType = 93;
        batteryLevelStage.data = 1;
        stageQueue.offer(batteryLevelStage);
        this.pollStageQueue();
    }
    
    /**
     * b, b2 and b3 fill data, value and extra of an MmiStageFindMe sent as command 11265, type 91.
     */
    public void sendDeviceCommand(final byte b, final byte b2, final byte b3) {
        final ConcurrentLinkedQueue stageQueue = this.stageQueue;
        final MmiStageFindMe mmiStageFindMe = new MmiStageFindMe(this);
        mmiStageFindMe.cmdId = 11265;
        mmiStageFindMe.pktType = 91;
        mmiStageFindMe.data = b;
        mmiStageFindMe.value = b2;
        mmiStageFindMe.extra = b3;
        stageQueue.offer(mmiStageFindMe);
        this.pollStageQueue();
    }
    
    /**
     * Reads flag argument 8 through command 11395, the read side of setAdvancedPassthroughStatus.
     */
    public void getAdvancedPassthroughStatus() {
        final ConcurrentLinkedQueue stageQueue = this.stageQueue;
        final ParamStage paramStage = new ParamStage(this, 0);
        paramStage.arg = 8;
        paramStage.name = "MmiStageGetAdvancedPassthroughStatus";
        paramStage.cmdId = 11395;
        paramStage.pktType = 91;
        stageQueue.offer(paramStage);
        this.pollStageQueue();
    }
    
    /**
     * Queues query code 1 on command 2305, the same command as requestPassThruGain and
     * requestMicVolume.
     */
    public void requestShareMode() {
        final ConcurrentLinkedQueue stageQueue = this.stageQueue;
        final MmiStageQuery mmiStageQuery = new MmiStageQuery(this, 1);
        mmiStageQuery.cmdId = 2305;
        mmiStageQuery.pktType = 91;
        stageQueue.offer(mmiStageQuery);
        this.pollStageQueue();
    }
    
    /**
     * Reads argument 2 through 11395, the read side of setInearEnableStatus.
     */
    public void getInearEnableStatus() {
        final ConcurrentLinkedQueue stageQueue = this.stageQueue;
        final ParamStage paramStage = new ParamStage(this, 2);
        paramStage.arg = 2;
        paramStage.name = "MmiStageGetInearEnableStatus";
        paramStage.cmdId = 11395;
        paramStage.pktType = 91;
        stageQueue.offer(paramStage);
        this.pollStageQueue();
    }
    
    /**
     * Reads argument 1 with ParamStage code 1; the write side, setAutoPowerOffStatus, uses option
     * 1 on command 11394.
     */
    public void getAutoPowerOffStatus() {
        final ConcurrentLinkedQueue stageQueue = this.stageQueue;
        final ParamStage paramStage = new ParamStage(this, 1);
        paramStage.arg = 1;
        paramStage.name = "MmiStageGetAutoPowerOffStatus";
        paramStage.cmdId = 11395;
        paramStage.pktType = 91;
        stageQueue.offer(paramStage);
        this.pollStageQueue();
    }
    
    /**
     * Sent as type 93 on command 3286 with rspPktType 91 and b as the value.
     */
    public void requestRoleInfo(final byte b) {
        final ConcurrentLinkedQueue stageQueue = this.stageQueue;
        final MmiStageSetOnOff mmiStageSetOnOff = new MmiStageSetOnOff(this, 4);
        FotaRole.AGENT.getId();
        mmiStageSetOnOff.cmdId = 3286;
        mmiStageSetOnOff.value = b;
        mmiStageSetOnOff.rspPktType = 91;
        mmiStageSetOnOff.pktType = 93;
        stageQueue.offer(mmiStageSetOnOff);
        this.pollStageQueue();
    }
    
    /**
     * Any role other than PARTNER queues two local stages (codes 0 and 2, values -3582 and -3581
     * on command 2560). Any role other than AGENT queues their relayed copies (codes 1 and 3).
     * AGENT gets only the local stages and PARTNER only the relayed ones. A role that is neither,
     * or null, gets all four, local first.
     */
    public void updateLinkRoles(final FotaRole fotaRole) {
        final FotaRole partner = FotaRole.PARTNER;
        final ConcurrentLinkedQueue stageQueue = this.stageQueue;
        if (fotaRole != partner) {
            final LinkRoleStage linkRoleStage = new LinkRoleStage(this, 0);
            linkRoleStage.value = -3582;
            linkRoleStage.cmdId = 2560;
            linkRoleStage.pktType = 91;
            stageQueue.offer(linkRoleStage);
            final LinkRoleStage linkRoleStage2 = new LinkRoleStage(this, 2);
            linkRoleStage2.value = -3581;
            linkRoleStage2.cmdId = 2560;
            linkRoleStage2.pktType = 91;
            stageQueue.offer(linkRoleStage2);
        }
        if (fotaRole != FotaRole.AGENT) {
            final LinkRoleStage linkRoleStage3 = new LinkRoleStage(this, 1);
            linkRoleStage3.value = -3582;
            linkRoleStage3.cmdId = 3329;
            linkRoleStage3.pktType = 93;
            linkRoleStage3.relayCmdId = 2560;
            linkRoleStage3.relayPktType = 91;
            linkRoleStage3.relay = true;
            stageQueue.offer(linkRoleStage3);
            final LinkRoleStage linkRoleStage4 = new LinkRoleStage(this, 3);
            linkRoleStage4.value = -3581;
            linkRoleStage4.cmdId = 3329;
            linkRoleStage4.pktType = 93;
            linkRoleStage4.relayCmdId = 2560;
            linkRoleStage4.relayPktType = 91;
            linkRoleStage4.relay = true;
            stageQueue.offer(linkRoleStage4);
        }
        this.pollStageQueue();
    }
    
    /**
     * Applies the same role rule as updateLinkRoles, with one stage per side. Mode 0 builds
     * NvkeyRoleStage with cmdCode 4099; other modes build SetAudioRolesStage with extra 62720.
     * Whatever role is passed, the local stage carries AGENT and the relayed one PARTNER as its
     * role value.
     */
    public void updateAudioRoles(final FotaRole fotaRole) {
        switch (this.mode) {
            case 0: {
                final FotaRole partner = FotaRole.PARTNER;
                final ConcurrentLinkedQueue stageQueue = this.stageQueue;
                if (fotaRole != partner) {
                    final NvkeyRoleStage nvkeyRoleStage = new NvkeyRoleStage(this, 0);
                    nvkeyRoleStage.cmdCode = 4099;
                    // The local stage leaves cmdId and pktType unset here and gets only cmdCode
                    // and its role.
                    nvkeyRoleStage.param = FotaRole.AGENT;
                    stageQueue.offer(nvkeyRoleStage);
                }
                if (fotaRole != FotaRole.AGENT) {
                    final NvkeyRoleStage nvkeyRoleStage2 = new NvkeyRoleStage(this, 1);
                    nvkeyRoleStage2.cmdCode = 4099;
                    nvkeyRoleStage2.cmdId = 3329;
                    nvkeyRoleStage2.pktType = 93;
                    nvkeyRoleStage2.relayCmdId = 2560;
                    nvkeyRoleStage2.relayPktType = 91;
                    nvkeyRoleStage2.relay = true;
                    nvkeyRoleStage2.param = partner;
                    stageQueue.offer(nvkeyRoleStage2);
                }
                this.pollStageQueue();
                return;
            }
            default: {
                final FotaRole partner2 = FotaRole.PARTNER;
                final ConcurrentLinkedQueue stageQueue2 = this.stageQueue;
                if (fotaRole != partner2) {
                    final SetAudioRolesStage setAudioRolesStage = new SetAudioRolesStage(this, 0);
                    setAudioRolesStage.extra = 62720;
                    setAudioRolesStage.value = FotaRole.AGENT;
                    stageQueue2.offer(setAudioRolesStage);
                }
                if (fotaRole != FotaRole.AGENT) {
                    final SetAudioRolesStage setAudioRolesStage2 = new SetAudioRolesStage(this, 1);
                    setAudioRolesStage2.extra = 62720;
                    setAudioRolesStage2.cmdId = 3329;
                    setAudioRolesStage2.pktType = 93;
                    setAudioRolesStage2.relayCmdId = 2560;
                    setAudioRolesStage2.relayPktType = 91;
                    setAudioRolesStage2.relay = true;
                    setAudioRolesStage2.value = partner2;
                    stageQueue2.offer(setAudioRolesStage2);
                }
                this.pollStageQueue();
                return;
            }
        }
    }
    
    /**
     * Sends the id of the given role as the stage value on command 7175, type 93. A null role
     * throws from getId before anything is queued.
     */
    public void getFwVersion(final FotaRole fotaRole) {
        final ConcurrentLinkedQueue stageQueue = this.stageQueue;
        final byte id = fotaRole.getId();
        final MmiStageSetOnOff mmiStageSetOnOff = new MmiStageSetOnOff(this, 1);
        FotaRole.AGENT.getId();
        mmiStageSetOnOff.name = "00_GetFwVersion";
        mmiStageSetOnOff.cmdId = 7175;
        mmiStageSetOnOff.value = id;
        mmiStageSetOnOff.pktType = 93;
        stageQueue.offer(mmiStageSetOnOff);
        this.pollStageQueue();
    }
    
    /**
     * Queues query code 3 on command 2305, type 91, the command requestShareMode also uses.
     */
    public void requestMicVolume() {
        final ConcurrentLinkedQueue stageQueue = this.stageQueue;
        final MmiStageQuery mmiStageQuery = new MmiStageQuery(this, 3);
        mmiStageQuery.cmdId = 2305;
        mmiStageQuery.pktType = 91;
        stageQueue.offer(mmiStageQuery);
        this.pollStageQueue();
    }
}
