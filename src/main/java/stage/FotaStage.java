package stage;

import app.fota3.FotaManager;

import bluetooth.packet.Packet;
import bluetooth.packet.SendState;

import com.lorvevel.liblinker.constant.TxSchedulePriority;
import com.lorvevel.liblinker.host.AbstractHost;
import com.lorvevel.liblinker.host.TxScheduler;
import com.lorvevel.liblogger.LorvevelLogger;

import fota.FotaCommandType;
import fota.FotaResult;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * A stage of the single-device firmware update. A subclass queues its commands in {@link #enqueue()};
 * {@link #start()} queues and sends them through the link's transmit scheduler. Each answer is
 * matched to the command it answers: status 0 marks that command done, any other status marks it
 * failed and the stage errored. The stage is completed when every command got a good answer.
 */
public abstract class FotaStage implements FotaStageBase, TxScheduler.ITxScheduledData {
    /** True while an update sends data; the link handlers keep the link alive meanwhile. */
    public static volatile boolean transferActive = false;
    /** Commands sent and not answered yet, over the running stage. */
    public static volatile int sentCmdCount = 0;
    /** True while the device asked to send the last commands again (busy statuses). */
    public static volatile boolean retrying = false;

    /** Status returned for an answer that matches no sent command of this stage. */
    public static final byte STATUS_NOT_PENDING = -4;

    public final FotaManager manager;
    public final AbstractHost host;
    public final LorvevelLogger logger = LorvevelLogger.getInstance();
    public String name;
    public String tag;

    public int commandCode;
    public int responseCode = 91;
    public int relayCommandCode;
    public int relayResponseCode;
    public boolean isRelay = false;

    /** Commands waiting to be sent, in order (both names stand for the same queue). */
    public final ConcurrentLinkedQueue<Packet> pendingCmds = new ConcurrentLinkedQueue<>();
    public final ConcurrentLinkedQueue<Packet> queue = pendingCmds;
    /** Every command of the stage by name (both names stand for the same map). */
    public final LinkedHashMap<String, Packet> cmdMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, Packet> commands = cmdMap;

    public volatile boolean waitingResp = false;
    public volatile boolean stopped = false;
    public volatile boolean errorOccurred = false;
    public FotaCommandType errorCommand = FotaCommandType.None;
    public FotaResult errorResult = FotaResult.SUCCESS;
    public String errorMessage;
    public int progress = 0;
    public int total = 0;

    /** The stages this one lets the manager skip, by skip type; set by subclasses that know. */
    public StageType skipType = StageType.None;
    public final HashMap<StageType, LinkedList<FotaStageBase>> skipMap = new HashMap<>();

    public FotaStage(FotaManager manager) {
        this.manager = manager;
        this.host = manager.mLinker;
        this.name = getClass().getSimpleName();
        this.tag = this.name;
    }

    /** Queues the stage's commands into {@link #queue} and {@link #commands}. */
    public abstract void enqueue();

    /** Queues the commands and sends them. */
    public void start() {
        logger.d(tag, "start");
        stopped = false;
        errorOccurred = false;
        pendingCmds.clear();
        cmdMap.clear();
        enqueue();
        total = cmdMap.size();
        progress = 0;
        transferActive = true;
        sendNext();
    }

    /** Hands every waiting command to the scheduler; each call to getData sends one of them. */
    public void sendNext() {
        int count = pendingCmds.size();
        for (int i = 0; i < count; i++) {
            host.sendToScheduler(this);
        }
    }

    public void stop() {
        stopped = true;
        pendingCmds.clear();
    }

    /** The answer's type and id must be the ones the stage's command is answered with. */
    public boolean matchesResponse(byte raceType, int raceId, byte[] payload) {
        if (isRelay) {
            if (raceId != commandCode || payload == null || payload.length < 14) {
                return false;
            }
            int innerId = (payload[12] & 0xFF) | ((payload[13] & 0xFF) << 8);
            return payload[9] == (byte) relayResponseCode && innerId == relayCommandCode;
        }
        return raceId == commandCode && raceType == (byte) responseCode;
    }

    /**
     * Marks the oldest sent command as answered: status 0 done, any other status failed (and the
     * stage errored). Returns the status, or {@link #STATUS_NOT_PENDING} when no command waits for
     * an answer.
     */
    public byte handleResponse(int raceId, byte raceType, byte[] payload) {
        Packet answered = null;
        for (Packet cmd : cmdMap.values()) {
            if (cmd.sendState == SendState.Sent) {
                answered = cmd;
                break;
            }
        }
        if (answered == null) {
            return STATUS_NOT_PENDING;
        }
        int statusIndex = isRelay ? 14 : 6;
        byte status = payload != null && payload.length > statusIndex ? payload[statusIndex] : (byte) -1;
        if (status == 0) {
            answered.sendState = SendState.Success;
            onResponse(answered, payload);
        } else {
            answered.sendState = SendState.Error;
            errorOccurred = true;
            errorCommand = commandType();
            errorResult = FotaResult.ERROR_STATUS;
        }
        progress = 0;
        for (Packet cmd : cmdMap.values()) {
            if (cmd.sendState == SendState.Success) {
                progress++;
            }
        }
        waitingResp = progress < cmdMap.size();
        return status;
    }

    /** Reads what a subclass needs from a good answer to [cmd]. */
    protected void onResponse(Packet cmd, byte[] payload) {
    }

    /** The kind of command this stage sends, for error reports. */
    protected FotaCommandType commandType() {
        return FotaCommandType.None;
    }

    public void clearError() {
        errorOccurred = false;
    }

    @Override
    public boolean isErrorOccurred() {
        return errorOccurred;
    }

    @Override
    public boolean isCompleted() {
        if (cmdMap.isEmpty()) {
            return !stopped;
        }
        for (Packet cmd : cmdMap.values()) {
            if (cmd.sendState != SendState.Success) {
                return false;
            }
        }
        return true;
    }

    @Override
    public byte[] getData() {
        Packet cmd = pendingCmds.poll();
        if (cmd == null) {
            return null;
        }
        cmd.sendState = SendState.Sent;
        sentCmdCount++;
        waitingResp = true;
        return cmd.serialize();
    }

    @Override
    public String getLockerKey() {
        return "LorvevelFOTA";
    }

    @Override
    public TxSchedulePriority getPriority() {
        return TxSchedulePriority.Low;
    }
}
