// Stand-in for the chip vendor's FOTA SDK (firmware-update manager of its classic single/TWS chips; not
// served by any registry), written from its callers: app/lorvevel/control/DeviceSettingsControl and the
// tree's app/fota3 handlers (HostDataHandler, HostStateHandler, DelayedCmdTask, FotaListenerImpl), stage.FotaStage.
package app.fota3;

import android.os.Handler;

import com.lorvevel.libcommon.LorvevelCommonMgr;
import com.lorvevel.liblinker.host.AbstractHost;
import com.lorvevel.liblinker.model.LinkParam;
import com.lorvevel.liblogger.LorvevelLogger;

import java.io.File;
import java.util.LinkedList;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;

import fota.FotaCommandType;
import fota.FotaEntry;
import fota.FotaOperation;
import fota.FotaPhase;
import fota.FotaResult;
import fota2.FotaMgrBase;
import lorvevel.fota.FotaEventBroadcaster;
import role.FotaRole;
import stage.FotaStageBase;
import stage.StageType;

/**
 * Runs single (one chip) and dual (TWS) actions on one host link. Stages queued in stageQueue are
 * driven by the tree's HostDataHandler (answers) and DelayedCmdTask (resends). This stand-in queues no
 * protocol stages: an action checks its input and reports itself started; a transfer sends the image
 * over the host link as FotaMgrBase does (its start, each part, progress from the headset's answers)
 * and reports it done once the headset holds it all; a commit sends the commit command, on which the
 * headset restarts into the image, and the tree's FotaListenerImpl turns a done commit into "rebooted"
 * and a done cancel into "cancelled". Version queries get no answer (the control's wait ends by timeout).
 */
public final class FotaManager {
    private static final String TAG = "ClassicChipFotaMgr";
    /** Monitor of the stage state, shared by the handlers. */
    public static final Object lock = new Object();
    public static volatile boolean fotaActive;

    public final LorvevelLogger logger = LorvevelLogger.getInstance();
    public final AbstractHost mLinker;
    public final Handler handler;
    public final FotaListenerMgr notifier = new FotaListenerMgr();
    public final FotaEventBroadcaster broadcaster = new FotaEventBroadcaster();
    public final HostDataHandler dataHandler;
    public final HostStateHandler stateHandler;

    public FotaStageBase currentStage;
    public LinkedList<FotaStageBase> stageQueue = new LinkedList<>();
    public FotaPhase actingSingleAction = FotaPhase.UNKNOWN;
    public FotaOperation actingDualAction = FotaOperation.UNKNOWN;
    public FotaOperation pendingOp;
    public String pendingFile;
    public FotaEntry pendingEntry;
    /** Progress step the current stage belongs to (reported with its progress). */
    public int progressStep;
    /** Reopen the link when it drops after a commit (the chip reboots into the new image). */
    public boolean reconnectOnDrop = true;
    /** After a reconnect: ask the primary (agent) for its state, else the secondary. */
    public boolean queryFlag = true;
    public boolean dual;
    public int batteryThreshold;
    private Timer cmdTimer;

    public FotaManager(AbstractHost host, Handler handler) {
        this.mLinker = host;
        this.handler = handler;
        broadcaster.logger = LorvevelLogger.getInstance();
        broadcaster.listeners = new ConcurrentHashMap<>();
        notifier.addListener("FotaManagerEx", new FotaListenerImpl(this));
        dataHandler = new HostDataHandler(this);
        stateHandler = new HostStateHandler(this);
        if (host != null) {
            host.addHostDataListener(TAG, dataHandler);
            host.addHostStateListener(TAG, stateHandler);
        }
    }

    /** The stages still to run after a stage asked to skip (no protocol stages in this stand-in). */
    public LinkedList<FotaStageBase> buildStageQueue(StageType skipType) {
        logger.d(TAG, "buildStageQueue: " + skipType);
        return new LinkedList<>(stageQueue);
    }

    public void reportProgress(int step, FotaStageBase stage, int progress, int total) {
        if (total <= 0) {
            return;
        }
        broadcaster.notifyProgressChanged(progress * 100 / total, FotaRole.AGENT);
    }

    /** Ends the running action after a failed stage (code 1: answer error, 2: resend limit). */
    public static void notifyErrorState(FotaManager manager, byte code) {
        manager.logger.d(TAG, "notifyErrorState: " + code);
        manager.resetState();
    }

    public void finishStage() {
        currentStage = null;
        stopTimer();
    }

    public void updateStageState() {
        logger.d(TAG, "updateStageState: " + (currentStage == null ? "none" : currentStage.getClass().getSimpleName()));
    }

    /** Runs DelayedCmdTask (kind 0: send the stage's next command) after delayMs. */
    public void scheduleCmd(int delayMs) {
        stopTimer();
        cmdTimer = new Timer();
        cmdTimer.schedule(new DelayedCmdTask(this, 0), delayMs);
    }

    private void stopTimer() {
        if (cmdTimer != null) {
            cmdTimer.cancel();
            cmdTimer = null;
        }
    }

    public void resetState() {
        stopTimer();
        stageQueue.clear();
        currentStage = null;
    }

    /** An unfinished stage goes on with its next command when the answer's type asks for it. */
    public static void handleRaceType(FotaManager manager, byte raceType) {
        manager.logger.d(TAG, "handleRaceType: " + raceType);
        manager.scheduleCmd(0);
    }

    /** Drops the stages and sets the acting actions (null: none). */
    public void reset(FotaPhase single, FotaOperation twin) {
        resetState();
        actingSingleAction = single == null ? FotaPhase.UNKNOWN : single;
        actingDualAction = twin == null ? FotaOperation.UNKNOWN : twin;
    }

    public void handleSingleAction(FotaPhase phase) {
        actingSingleAction = phase;
        logger.d(TAG, "handleSingleAction: " + phase);
    }

    public void queryVersion(boolean dual) {
        this.dual = dual;
        logger.d(TAG, "queryVersion: dual = " + dual + " (sent; no chip protocol in this stand-in)");
    }

    public void queryRofsVersion(boolean requested) {
        logger.d(TAG, "queryRofsVersion: " + requested + " (sent; no chip protocol in this stand-in)");
    }

    public void queryStatusPrimary() {
        logger.d(TAG, "queryStatusPrimary");
    }

    public void queryStatusSecondary() {
        logger.d(TAG, "queryStatusSecondary");
    }

    public void startTransfer(LinkParam linkParam, String agentPath, String partnerPath, int batteryThreshold,
                              boolean background, boolean dual) {
        this.dual = dual;
        this.batteryThreshold = batteryThreshold;
        String missing = missingFile(agentPath) ? agentPath : dual && missingFile(partnerPath) ? partnerPath : null;
        if (missing != null || agentPath == null) {
            notifier.notifyAppListenerErrorWithMessage(FotaCommandType.None, FotaResult.FOTA_BIN_FILE_NOT_FOUND, String.valueOf(missing));
            return;
        }
        fotaActive = true;
        pendingFile = agentPath;
        startAction(FotaPhase.StartFota, FotaOperation.StartFota);
        // Sent from its handler once the control's start has returned (the headset's answers come after the
        // control has published STATUS_STARTED): the image over the host link (FotaMgrBase's RACE commands),
        // its progress as the headset holds it.
        Runnable done = new Runnable() {
            @Override
            public void run() {
                byte[] image = FotaMgrBase.readImage(agentPath);
                if (!fotaActive || image == null || mLinker == null) {
                    return;
                }
                FotaMgrBase.sendImage(mLinker, image, () -> fotaActive, percent -> broadcaster.notifyProgressChanged(percent, FotaRole.AGENT), () -> {
                // A listener that fails (e.g. a dual run whose versions were never answered) is
                // logged; it does not take the caller's thread down.
                try {
                    broadcaster.notifyProgressChanged(100, FotaRole.AGENT);
                    if (FotaManager.this.dual) {
                        broadcaster.notifyProgressChanged(100, FotaRole.PARTNER);
                    }
                    broadcaster.notifyTransferCompleted();
                } catch (RuntimeException e) {
                    logger.e(e);
                }
                });
            }
        };
        if (handler != null) {
            handler.post(done);
        } else {
            done.run();
        }
    }

    private static boolean missingFile(String path) {
        return path == null || !new File(path).isFile();
    }

    public void stopTransfer() {
        fotaActive = false;
        resetState();
        startAction(FotaPhase.Cancel, FotaOperation.Cancel);
        notifier.notifyCompleted();
    }

    /** Commit: the chip applies the new image and reboots; FotaListenerImpl reports the reboot. */
    public void applyFirmware(int batteryThreshold) {
        this.batteryThreshold = batteryThreshold;
        startAction(FotaPhase.FotaComplete, FotaOperation.FotaComplete);
        if (mLinker != null) {
            mLinker.sendDirectly(LorvevelCommonMgr.buildCommand(FotaMgrBase.RACE_IMAGE_COMMIT, null));
        }
        notifier.notifyCompleted();
    }

    private void startAction(FotaPhase single, FotaOperation twin) {
        if (dual) {
            actingDualAction = twin;
            for (FotaListener listener : notifier.listeners.values()) {
                listener.onDualActionStarted(twin);
            }
        } else {
            actingSingleAction = single;
            for (FotaListener listener : notifier.listeners.values()) {
                listener.onSingleActionStarted(single);
            }
        }
    }

    public void destroy() {
        resetState();
        if (mLinker != null) {
            mLinker.removeHostDataListener(TAG);
            mLinker.removeHostStateListener(TAG);
        }
        notifier.listeners.clear();
    }
}
