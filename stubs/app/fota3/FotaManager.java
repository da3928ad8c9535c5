// Stand-in for the chip vendor's FOTA SDK (firmware-update manager of its classic single/TWS chips; not
// served by any registry), written from its callers: app/lorvevel/control/DeviceSettingsControl and the
// tree's app/fota3 handlers (HostDataHandler, HostStateHandler, DelayedCmdTask, FotaListenerImpl), stage.FotaStage.
package app.fota3;

import android.os.Handler;

import com.lorvevel.libcommon.LorvevelCommonMgr;
import com.lorvevel.liblinker.host.AbstractHost;
import com.lorvevel.liblinker.host.HostDataListener;
import com.lorvevel.liblinker.host.TxScheduler;
import com.lorvevel.liblinker.model.LinkParam;
import com.lorvevel.liblogger.LorvevelLogger;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;

import bluetooth.packet.Packet;
import fota.FotaCommandType;
import fota.FotaEntry;
import fota.FotaFileInfo;
import fota.FotaOperation;
import fota.FotaPhase;
import fota.FotaResult;
import fota2.FotaMgrBase;
import lorvevel.fota.FotaEventBroadcaster;
import role.FotaRole;
import stage.FotaStageBase;
import stage.StageType;
import util.hex.HexUtils2;

/**
 * Runs single (one chip) and dual (TWS) actions on one host link. Stages queued in stageQueue are
 * driven by the tree's HostDataHandler (answers) and DelayedCmdTask (resends). This stand-in queues no
 * protocol stages: an action checks its input and reports itself started; a transfer sends the image
 * over the host link as FotaMgrBase does (its start, each part, progress from the headset's answers)
 * and reports it done once the headset holds it all; a commit sends the commit command, on which the
 * headset restarts into the image, and the tree's FotaListenerImpl turns its answer (a done commit) into "rebooted"
 * and a done cancel into "cancelled". A version query asks the earbuds over the host link (askVersions); a dual
 * transfer asks first, as the control reads the versions when the transfer ends.
 */
public final class FotaManager {
    private static final String TAG = "ClassicChipFotaMgr";
    /** RACE 7175 with an earbud's role id: its firmware information, the version text first (answered as an indication). */
    private static final int RACE_FW_INFO = 7175;
    private static final String VERSION_LISTENER = "ClassicChipFotaVersions";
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
        logger.d(TAG, "queryVersion: dual = " + dual);
        askVersions(dual, null);
    }

    /**
     * Asks the agent, and for a dual run then the partner, for its firmware version over the host link (RACE 7175 with its role
     * id, as an indication request) and hands the answers to the listeners: a dual run's two versions (the agent's as fileName,
     * the partner's as filePath; fileType 0, its side unasked) to onSingleActionResult, a single run's agent version to
     * onDualActionResult; then runs next, if any. An earbud that does not answer leaves the query waiting.
     */
    private void askVersions(boolean dual, Runnable next) {
        if (mLinker == null) {
            return;
        }
        String[] versions = new String[dual ? 2 : 1];
        mLinker.removeHostDataListener(VERSION_LISTENER);
        mLinker.addHostDataListener(VERSION_LISTENER, new HostDataListener() {
            private int answered;

            @Override
            public boolean onHostPacketReceived(byte[] packet) {
                if (packet.length < 7 || packet[1] != LorvevelCommonMgr.TYPE_IND || HexUtils2.bytesToUnsignedShort(packet[5], packet[4]) != RACE_FW_INFO) {
                    return false;
                }
                int end = 7;
                while (end < packet.length && packet[end] != 0) {
                    end++;
                }
                versions[answered++] = new String(packet, 7, end - 7, StandardCharsets.ISO_8859_1);
                if (answered < versions.length) {
                    askVersion(FotaRole.PARTNER);
                    return true;
                }
                mLinker.removeHostDataListener(VERSION_LISTENER);
                for (FotaListener listener : new ArrayList<>(notifier.listeners.values())) {
                    if (dual) {
                        FotaFileInfo info = new FotaFileInfo();
                        info.fileName = versions[0];
                        info.filePath = versions[1];
                        listener.onSingleActionResult(info);
                    } else {
                        FotaEntry entry = new FotaEntry();
                        entry.name = versions[0];
                        listener.onDualActionResult(entry);
                    }
                }
                if (next != null) {
                    next.run();
                }
                return true;
            }

            @Override
            public void onHostScheduleTimeout(TxScheduler.ITxScheduledData data) {
            }
        });
        askVersion(FotaRole.AGENT);
    }

    private void askVersion(FotaRole role) {
        mLinker.sendDirectly(new Packet((byte) (LorvevelCommonMgr.TYPE_IND - 1), new byte[]{role.getId()}, RACE_FW_INFO).serialize((byte) 0));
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
                // A listener that fails is logged; it does not take the caller's thread down.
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
        // A dual run asks both earbuds for their versions first (the control's transfer end reads them).
        Runnable start = dual ? () -> askVersions(true, done) : done;
        if (handler != null) {
            handler.post(start);
        } else {
            start.run();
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

    /** Commit: the chip applies the new image and reboots; at its answer FotaListenerImpl reports the reboot. */
    public void applyFirmware(int batteryThreshold) {
        this.batteryThreshold = batteryThreshold;
        startAction(FotaPhase.FotaComplete, FotaOperation.FotaComplete);
        if (mLinker != null) {
            FotaMgrBase.commitImage(mLinker, notifier::notifyCompleted);
        }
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
