// Stand-in for the chip vendor's FOTA SDK (the base of the single-chip (AB155x) update stages; not
// served by any registry), written from lorvevel/fota/RacePacketListener and the stand-in manager
// lorvevel.fota.FotaManager. The device's flash protocol is NOT rebuilt: the stand-in manager queues
// no protocol stage, and a stage here keeps only the bookkeeping the listener reads (expected answer,
// status, progress, skip lists, error).
package lorvevel.fota.stage;

import com.lorvevel.liblogger.LorvevelLogger;

import java.util.HashMap;
import java.util.LinkedList;

import fota.FotaCommandType;
import fota.FotaResult;
import lorvevel.fota.FotaManager;

public abstract class RaceStage implements RacePacketHandler {
    public final FotaManager manager;
    public final LorvevelLogger logger = LorvevelLogger.getInstance();
    public final String tag = getClass().getSimpleName();

    /** The race id of the stage's command and the race type its answer carries. */
    public int raceId;
    public byte responseType = 0x5B;
    /** The command went out and its answer is awaited. */
    public boolean cmdReceived;
    /** The answer only reports a command status (no body to parse). */
    public boolean raceCmdStatus;
    public boolean hasError;
    public int progress;
    public int total = 1;
    public FotaCommandType stageState = FotaCommandType.None;
    public FotaResult stateEvent = FotaResult.SUCCESS;
    public String errorMessage;
    public StageType skipType = StageType.None;
    public final HashMap<StageType, LinkedList<RaceStage>> skipQueues = new HashMap<>();
    protected byte lastStatus;

    protected RaceStage(FotaManager manager, int raceId) {
        this.manager = manager;
        this.raceId = raceId;
    }

    /** The stage's command as bytes for the link, or null when it sends none. */
    protected abstract byte[] buildCommand();

    public StageType getStageType() {
        return skipType;
    }

    /** Sends the stage's command over the manager's link and waits for the answer. */
    public void sendCommand() {
        byte[] command = buildCommand();
        cmdReceived = true;
        if (command == null || manager.host == null) {
            logger.d(tag, "sendCommand: no command to send");
            return;
        }
        manager.host.sendDirectly(command);
    }

    public boolean matchesResponse(int raceId, byte raceType, byte[] packet) {
        return raceId == this.raceId && raceType == responseType;
    }

    /** Takes the status byte (the one after the race header) of the answer. */
    public void parseResponse(int raceId, byte[] packet, byte raceType) {
        lastStatus = packet.length > 6 ? packet[6] : 0;
        cmdReceived = false;
        if (lastStatus == 0) {
            progress = total;
        } else {
            hasError = true;
            stateEvent = FotaResult.ERROR_STATUS;
        }
    }

    @Override
    public boolean isRespStatusSuccess() {
        return lastStatus == 0;
    }

    @Override
    public boolean isCompleted() {
        return !cmdReceived && !hasError && progress >= total;
    }

    /** Marks the stage failed: its state and event go to the app listeners. */
    public void markError() {
        hasError = true;
        if (stateEvent == FotaResult.SUCCESS) {
            stateEvent = FotaResult.ERROR_STATUS;
        }
        logger.d(tag, "markError: " + stateEvent);
    }
}
