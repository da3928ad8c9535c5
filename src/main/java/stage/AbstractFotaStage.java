package stage;

import bluetooth.packet.Packet;
import bluetooth.packet.SendState;

import com.lorvevel.liblinker.constant.TxSchedulePriority;
import com.lorvevel.liblinker.host.AbstractHost;
import com.lorvevel.liblinker.host.TxScheduler;
import com.lorvevel.liblogger.LorvevelLogger;

import fota2.FotaStatus2;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * A stage of the two-earbud firmware update. A subclass queues its commands in
 * {@link #enqueueCommands()}; {@link #start()} sends them through the link's transmit scheduler.
 * An answer is first matched by race id and type ({@link #isExpectedResponse}), then taken by the
 * command it answers ({@link #acceptResponse}); {@link #processResponse()} updates the progress.
 * A failed answer sets {@link #errorStatus}.
 */
public abstract class AbstractFotaStage implements FotaStageBase, TxScheduler.ITxScheduledData {
    /** Pause before a stage's commands go out (set while the partner earbud needs time). */
    public static volatile int stageDelayMs = 0;
    /** Time a stage waits for an answer before the manager resends or fails it (ms). */
    public static volatile int defaultTimeout = 9000;
    /** Battery or queue threshold the relay flow checks before it sends to the partner. */
    public static volatile int currentThreshold = 0;

    public final AbstractHost host;
    public final LorvevelLogger logger = LorvevelLogger.getInstance();
    public final String tag = getClass().getSimpleName();

    /** The race id of the stage's command, and the race type its answer carries. */
    public int type;
    public byte responseType = 0x5B;

    public final ConcurrentLinkedQueue<Packet> txQueue = new ConcurrentLinkedQueue<>();
    public final LinkedHashMap<String, Packet> cmdMap = new LinkedHashMap<>();

    public volatile boolean isStopped = false;
    public FotaStatus2 errorStatus = FotaStatus2.SUCCESS;
    public int progressDone = 0;
    public int progressCurrent = 0;
    public int progressTotal = 0;

    protected SkipType skipType = SkipType.None;
    protected final HashMap<SkipType, LinkedList<FotaStageBase>> skippedStages = new HashMap<>();

    /** The command last answered, read by {@link #processResponse()}. */
    private Packet lastAnswered;
    private byte lastStatus;

    protected AbstractFotaStage(AbstractHost host, int type) {
        this.host = host;
        this.type = type;
    }

    /** Queues the stage's commands into {@link #txQueue} and {@link #cmdMap}. */
    protected abstract void enqueueCommands();

    /** Reads what the stage needs from the good answer [packet] to [cmd]. */
    protected void onResponse(Packet cmd, byte[] packet) {
    }

    public void start() {
        logger.d(tag, "start");
        isStopped = false;
        errorStatus = FotaStatus2.SUCCESS;
        txQueue.clear();
        cmdMap.clear();
        enqueueCommands();
        progressTotal = cmdMap.size();
        progressDone = 0;
        progressCurrent = 0;
        int count = txQueue.size();
        for (int i = 0; i < count; i++) {
            host.sendToScheduler(this);
        }
    }

    public final void startStage() {
        start();
    }

    /** Sends the commands not answered yet again. */
    public void reset() {
        txQueue.clear();
        for (Packet cmd : cmdMap.values()) {
            if (cmd.sendState != SendState.Success) {
                cmd.sendState = SendState.NotSend;
                cmd.retryCount++;
                txQueue.offer(cmd);
            }
        }
        int count = txQueue.size();
        for (int i = 0; i < count; i++) {
            host.sendToScheduler(this);
        }
    }

    public void stop() {
        isStopped = true;
    }

    /** Drops what is still queued. */
    public void cleanup() {
        txQueue.clear();
    }

    public final void cleanupStage() {
        cleanup();
    }

    public boolean isExpectedResponse(int raceId, byte raceType) {
        return raceId == type && raceType == responseType;
    }

    public final boolean matchesResponse(int raceId, byte raceType) {
        return isExpectedResponse(raceId, raceType);
    }

    /**
     * Takes the answer for the oldest command waiting for one; false when none waits (a duplicate
     * answer).
     */
    public boolean acceptResponse(int raceId, byte raceType, byte[] packet) {
        for (Packet cmd : cmdMap.values()) {
            if (cmd.sendState == SendState.Sent) {
                lastAnswered = cmd;
                lastStatus = packet != null && packet.length > 6 ? packet[6] : (byte) -1;
                if (lastStatus == 0) {
                    cmd.sendState = SendState.Success;
                    onResponse(cmd, packet);
                } else {
                    cmd.sendState = SendState.Error;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean handleResponse(int raceId, byte raceType, byte[] packet) {
        return acceptResponse(raceId, raceType, packet);
    }

    /** Counts the answered commands; a failed answer sets the error status. */
    public void processResponse() {
        if (lastAnswered != null && lastStatus != 0) {
            errorStatus = FotaStatus2.ERROR_STATUS;
        }
        int done = 0;
        for (Packet cmd : cmdMap.values()) {
            if (cmd.sendState == SendState.Success) {
                done++;
            }
        }
        progressDone = done;
        progressCurrent = done;
        lastAnswered = null;
    }

    public final void applyResponse() {
        processResponse();
    }

    public SkipType getSkipType() {
        return skipType;
    }

    /** The stages the manager may leave out for [skipType], or null when there are none. */
    public LinkedList<FotaStageBase> getSkippedStages(SkipType skipType) {
        return skippedStages.get(skipType);
    }

    @Override
    public boolean isErrorOccurred() {
        return errorStatus != FotaStatus2.SUCCESS;
    }

    @Override
    public boolean isCompleted() {
        for (Packet cmd : cmdMap.values()) {
            if (cmd.sendState != SendState.Success) {
                return false;
            }
        }
        return !isStopped;
    }

    @Override
    public byte[] getData() {
        Packet cmd = txQueue.poll();
        if (cmd == null) {
            return null;
        }
        cmd.sendState = SendState.Sent;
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
