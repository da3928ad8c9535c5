// Stand-in for the chip vendor's FOTA SDK (its firmware-update manager of the single-chip AB155x family;
// not served by any registry), written from its callers: app/lorvevel/control/FotaControlImpl (which
// builds it field by field), AB155xFotaCallback, and the tree's lorvevel/fota RacePacketListener,
// HostStateListener2, FotaEventBroadcaster and FotaListenerNotifier.
// The device's flash protocol is NOT rebuilt: a transfer checks the image file(s), reports progress and
// completion through the listener notifier the way the callers expect; a commit reports the reboot;
// a version query queues the query stages, which send nothing (the control's wait ends by timeout).
package lorvevel.fota;

import android.content.Context;
import android.os.Handler;

import com.lorvevel.liblinker.LorvevelLinker;
import com.lorvevel.liblinker.host.AbstractHost;
import com.lorvevel.liblinker.model.LinkParam;
import com.lorvevel.liblogger.LorvevelLogger;

import java.io.File;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.ReentrantLock;

import app.lorvevel.control.FotaInfoReceiver;
import config.TripleSetting;
import fota.FotaResult;
import holder.SettingHolder;
import lorvevel.fota.stage.RacePacketHandler;
import lorvevel.fota.stage.RaceStage;
import lorvevel.fota.stage.StageType;
import lorvevel.fotastate.DeviceState;
import lorvevel.fotastate.TransferState;
import lorvevel.stage.StageConfig;
import lorvevel.stages.VersionQueryStage;
import role.FotaRole;

public final class FotaManager {
    private static final String TAG = "LorvevelRaceFotaMgr";

    public LorvevelLogger logger = LorvevelLogger.getInstance();

    // Settings FotaControlImpl fills in (kept; the stand-in runs no protocol that reads them)
    public int firstLimit;
    public int secondLimit;
    public int thirdLimit;
    public TripleSetting primarySettings;
    public SettingHolder secondarySettings;
    public boolean enabled;
    public int retryLimit;
    public int retryCount;
    public int sentCount;
    public int currentIndex = -1;
    public int timeoutMs = 9000;
    public int intervalMs = 350;
    public int batchSize = 1;
    public int stageIndex;
    public FotaRole targetRole = FotaRole.AGENT;

    // Run state
    public boolean started;
    public boolean active;
    public boolean committing;
    public boolean resumed;
    public boolean cancelled;
    public boolean finished;
    public boolean waitingResponse;
    public boolean errorOccurred;
    /** A transfer has been started (a disconnect then reopens the link instead of failing). */
    public boolean fotaStarted;
    /** The run is going on. */
    public boolean fotaRunning;
    /** Resume the run when the link is back. */
    public boolean resumeOnConnect;
    public boolean resumeFlag;
    /** A restart was asked for; it runs when the link is initialized again. */
    public boolean restartPending;
    /** The chip aborted the run: later packets are ignored. */
    public boolean abortPending;
    public DeviceState deviceState = DeviceState.UNKNOWN;
    public TransferState transferState = TransferState.UNKNOWN;

    // Locks: packets are handled under lock
    public final ReentrantLock lock = new ReentrantLock();
    public ReentrantLock stageLock;
    public ReentrantLock sendLock;
    public ReentrantLock stateLock;

    // Stages
    public Queue<Object> stageQueue = new ConcurrentLinkedQueue<>();
    public RacePacketHandler currentStage;
    public RacePacketHandler nextStage;
    /** Progress step of the running stage, reported with its progress. */
    public Object stageHandler;
    public final StateMachine stateMachine = new StateMachine();

    // Link and listeners
    public Handler handler;
    public Context context;
    public LorvevelLinker linker;
    public AbstractHost host;
    public String targetAddr;
    public HostStateListener2 hostStateListener;
    public FotaEventBroadcaster broadcaster;
    public FotaListenerNotifier listenerNotifier;

    public String leftBinFilePath;
    public String rightBinFilePath;
    private boolean dualTransfer;

    /** The manager's own flow events (INTERRUPTED etc.): each one ends the run as a failure. */
    public final class StateMachine {
        public void onEvent(FotaResult event) {
            logger.d(TAG, "stateMachine.onEvent: " + event);
            fotaRunning = false;
            fotaStarted = false;
            transferState = TransferState.FAILED;
            if (listenerNotifier != null) {
                listenerNotifier.notifyError(event);
            }
        }
    }

    /** Registers a version/info receiver in the broadcaster's map. */
    public void addListener(String tag, FotaInfoReceiver receiver) {
        if (broadcaster != null && tag != null && receiver != null) {
            broadcaster.listeners.put(tag, receiver);
        }
    }

    /**
     * Starts the image transfer: checks the image(s) (both sides when dual), then, on the handler,
     * reports each side fully sent and the transfer completed.
     */
    public void startTransfer(LinkParam linkParam, int batteryThreshold, boolean background, boolean dual) {
        logger.d(TAG, "startTransfer: batteryThrd " + batteryThreshold + ", background " + background + ", dual " + dual);
        dualTransfer = dual;
        StageConfig.dualTarget = dual;
        cancelled = false;
        finished = false;
        errorOccurred = false;
        boolean filesOk = isFile(leftBinFilePath) && (!dual || isFile(rightBinFilePath));
        if (!filesOk) {
            fail(FotaResult.FOTA_BIN_FILE_NOT_FOUND);
            return;
        }
        fotaStarted = true;
        fotaRunning = true;
        started = true;
        transferState = TransferState.TRANSFERRING;
        // After the caller has published STATUS_STARTED.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (cancelled || !fotaRunning) {
                    return;
                }
                listenerNotifier.notifyProgressChanged(100, FotaRole.AGENT);
                if (dualTransfer) {
                    listenerNotifier.notifyProgressChanged(100, FotaRole.PARTNER);
                }
                transferState = TransferState.TRANSFERRED;
                finished = true;
                fotaRunning = false;
                listenerNotifier.notifyTransferCompleted();
            }
        }, 1000);
    }

    /** Commits the transferred image after delayMs; the earbud then reboots into it. */
    public void applyFirmware(int delayMs) {
        logger.d(TAG, "applyFirmware: delay " + delayMs);
        committing = true;
        transferState = TransferState.COMMITTING;
        Runnable commit = new Runnable() {
            @Override
            public void run() {
                committing = false;
                transferState = TransferState.COMMITTED;
                deviceState = DeviceState.REBOOTING;
                fotaStarted = false;
                listenerNotifier.notifyDeviceRebooted();
            }
        };
        if (handler != null) {
            handler.postDelayed(commit, Math.max(0, delayMs));
        } else {
            commit.run();
        }
    }

    /** Stops the run: the listeners hear it as cancelled by the user. */
    public void stopTransfer() {
        logger.d(TAG, "stopTransfer");
        cancelled = true;
        boolean wasRunning = fotaRunning || fotaStarted;
        clearState();
        cancelTimers();
        clearStageQueue();
        if (wasRunning) {
            listenerNotifier.notifyError(FotaResult.USER_CANCELLED);
        }
    }

    /** Dual-bank version query: both earbuds' query stages. */
    public void startFlow() {
        logger.d(TAG, "getDualFwVersion");
        waitingResponse = false;
        resetStageQueue();
        StageConfig.dualTarget = true;
        stageQueue.offer(new VersionQueryStage(this, FotaRole.AGENT.getId(), 0));
        stageQueue.offer(new VersionQueryStage(this, FotaRole.PARTNER.getId(), 0));
        startStageQueue();
    }

    public void resetStageQueue() {
        stageQueue.clear();
        currentStage = null;
        nextStage = null;
        stageIndex = 0;
    }

    public void clearStageQueue() {
        resetStageQueue();
    }

    /** Runs the queued stages: a protocol stage sends its command and waits; a Runnable runs at once. */
    public void startStageQueue() {
        while (true) {
            Object stage = stageQueue.poll();
            if (stage == null) {
                currentStage = null;
                return;
            }
            stageIndex++;
            if (stage instanceof RaceStage) {
                currentStage = (RaceStage) stage;
                ((RaceStage) stage).sendCommand();
                return;
            }
            if (stage instanceof Runnable) {
                waitingResponse = true;
                ((Runnable) stage).run();
            }
        }
    }

    public void cancelTimers() {
        waitingResponse = false;
    }

    public void cancelTimer() {
        cancelTimers();
    }

    public void releaseResources() {
        stageQueue.clear();
        currentStage = null;
        nextStage = null;
    }

    public void clearState() {
        fotaRunning = false;
        waitingResponse = false;
        committing = false;
    }

    public void closeSession() {
        logger.d(TAG, "closeSession");
        deviceState = DeviceState.DISCONNECTED;
    }

    /** The link is initialized: the run goes on from its queue. */
    public void startSession() {
        logger.d(TAG, "startSession: resume " + resumeFlag);
        deviceState = DeviceState.CONNECTED;
        startStageQueue();
    }

    /** Runs the pending restart. */
    public void runPending() {
        logger.d(TAG, "runPending");
        restartPending = false;
        startSession();
    }

    public void scheduleRetry(int delayMs) {
        Runnable retry = new Runnable() {
            @Override
            public void run() {
                startStageQueue();
            }
        };
        if (handler != null) {
            handler.postDelayed(retry, delayMs);
        } else {
            retry.run();
        }
    }

    /** Whether the packet is the chip's abort report; this stand-in starts nothing the chip could abort. */
    public static boolean isAbortPacket(FotaManager mgr, int raceId, byte[] packet, byte raceType) {
        return false;
    }

    /** Packets outside the stage flow (notifications): logged only. */
    public void processRacePacket(byte raceType, int raceId, byte[] packet) {
        logger.d(TAG, "processRacePacket: raceId " + raceId + ", raceType " + raceType);
    }

    /** An answer that leaves the stage unfinished: the stage waits for its remaining answers. */
    public static void handleUnknownPacket(FotaManager mgr, byte raceType) {
        mgr.logger.d(TAG, "stage waits for more answers, raceType: " + raceType);
    }

    /** Reports the progress of a stage for the role the run targets. */
    public void advanceStage(Object step, RacePacketHandler stage, int progress, int total) {
        if (total <= 0 || listenerNotifier == null) {
            return;
        }
        listenerNotifier.notifyProgressChanged(progress * 100 / total, targetRole);
    }

    /** The queue after a stage asked to skip: the queued stages minus those the stage lists. */
    public Queue<Object> buildStageQueue(StageType skipType) {
        Queue<Object> rebuilt = new ConcurrentLinkedQueue<>(stageQueue);
        if (currentStage instanceof RaceStage) {
            LinkedList<RaceStage> skipped = ((RaceStage) currentStage).skipQueues.get(skipType);
            if (skipped != null) {
                rebuilt.removeAll(skipped);
            }
        }
        return rebuilt;
    }

    /** Tells the chip how the run ended (1: failed); the stand-in has no link command for it. */
    public void sendResponse(byte status) {
        logger.d(TAG, "sendResponse: " + status);
        if (status != 0) {
            fotaRunning = false;
            errorOccurred = true;
        }
    }

    private void fail(FotaResult result) {
        logger.e(TAG, "fail: " + result);
        errorOccurred = true;
        fotaRunning = false;
        fotaStarted = false;
        transferState = TransferState.FAILED;
        listenerNotifier.notifyError(result);
    }

    private void postDelayed(Runnable runnable, long delayMs) {
        if (handler != null) {
            handler.postDelayed(runnable, delayMs);
        } else {
            runnable.run();
        }
    }

    private static boolean isFile(String path) {
        return path != null && new File(path).isFile();
    }
}
