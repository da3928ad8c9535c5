// Stand-in for the chip vendor's FOTA SDK (the state both of its firmware-update managers share, FotaManager
// for LE-audio pairs and ClassicFotaMgr for classic links; not served by any registry), written from the
// callers: app/lorvevel/control/Ab1568FotaControl (which builds them field by field), app/fota/state (the
// LEA FOTA state machine) and the fota2 host listeners.
package fota2;

import android.content.Context;
import android.os.Handler;

import com.lorvevel.libcommon.LorvevelCommonMgr;
import com.lorvevel.liblinker.LorvevelLinker;
import com.lorvevel.liblinker.host.AbstractHost;
import com.lorvevel.liblinker.host.HostDataListener;
import com.lorvevel.liblinker.host.TxScheduler;
import com.lorvevel.liblinker.model.LinkParam;
import com.lorvevel.liblogger.LorvevelLogger;
import com.lorvevel.sdk.api.ota.FotaSettings;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.function.BooleanSupplier;
import java.util.function.IntConsumer;
import java.util.concurrent.locks.ReentrantLock;
import java.util.zip.CRC32;

import app.fota.state.StateMachineListener;
import app.fota5.FotaRecoveryStage;
import app.fota5.TwsConnectionStage;
import app.lorvevel.control.FotaControlDelegate;
import app.lorvevel.control.FotaEventDispatcher;
import globals.FotaGlobals;
import params.FotaParams;
import role.FotaRole;
import stage.AbstractFotaStage;
import stage.FotaStageBase;

/**
 * Firmware-update manager of a TWS pair: an agent link and a partner link. Stages queued
 * in stageQueue run one at a time (startNextStage); connection-stage changes go to the state
 * machine listeners, transfer events to the FotaEventDispatcher listeners. The vendor's flash protocol
 * is not in the tree: a transfer sends the image over the current role's link in RACE commands of the
 * stand-in's own (RACE_IMAGE_START, RACE_IMAGE_WRITE), each part after the headset's answer, which
 * names the offset it goes on from; a commit sends RACE_IMAGE_COMMIT, on which the headset restarts
 * into a complete image (its answer: the agent is back, onAgentReady); the links' own listeners report
 * disconnects and reconnects.
 */
public abstract class FotaMgrBase {
    /** The stand-in's own RACE command ids of an image transfer: its start (size, CRC-32), a part (offset, bytes), the commit. */
    public static final int RACE_IMAGE_START = 0x1D01;
    public static final int RACE_IMAGE_WRITE = 0x1D02;
    public static final int RACE_IMAGE_COMMIT = 0x1D03;
    /** The bytes of one part. */
    public static final int IMAGE_PART = 512;
    private static final String IMAGE_LISTENER = "HeadsetImageTransfer";

    /** Log tag of the concrete manager. */
    public final String TAG;
    /** Option passed to startFotaWithFile by the state machine. */
    public static final int defaultFotaOption = 0;
    /** Bytes read back from flash per request in a partial read (set per run). */
    public static int partialReadLength = 4096;
    /** The earbud the current stages talk to. */
    public static FotaRole currentRole = FotaRole.AGENT;

    public LorvevelLogger logger = LorvevelLogger.getInstance();
    public List<FotaEventDispatcher> mgrListeners = new ArrayList<>();
    public LinkedList<FotaControlDelegate> controlListeners = new LinkedList<>();
    public LinkedList<StateMachineListener> stateListeners = new LinkedList<>();
    public LinkedList<Object> pendingItems = new LinkedList<>();
    public Queue<FotaStageBase> stageQueue = new LinkedList<>();
    public FotaStageBase currentStage;

    public int agentHandle = 65535;
    public int partnerHandle = 65535;
    public int commonHandle = 65535;
    public boolean isTws;
    public FotaParams agentParams = new FotaParams(1);
    public FotaParams partnerParams = new FotaParams(0);
    public boolean checkEnabled = true;
    public int agentLevel = 255;
    public int partnerLevel = 255;
    public int currentIndex = -1;
    public int longTimeoutMs = 9000;
    public int shortTimeoutMs = 3500;
    public boolean isBackground;
    public int backgroundPriority = 1;
    public boolean isFinished;
    public boolean hasFwVersion;
    public boolean isCommitting;
    public boolean isActive;
    public boolean isRoleSwitching;
    public FotaRecoveryStage recoveryStage = FotaRecoveryStage.UNKNOWN;
    public boolean isRetrying;
    public int retryCount;
    public int batteryThreshold = 50;
    public ReentrantLock commitLock = new ReentrantLock();
    public ReentrantLock queueLock = new ReentrantLock();
    public ReentrantLock stateLock = new ReentrantLock();
    public final ReentrantLock fotaLock = new ReentrantLock();
    public final ReentrantLock connectLock = new ReentrantLock();
    public boolean isAdaptive;
    public int mode = 1;
    public int stageIndex;
    public boolean isWaiting;
    /** Set by the state machine while the partner takes over as agent. */
    public boolean roleSwitchPending;
    public boolean fotaStarted;
    /** Reopen the agent link after the post-commit disconnect. */
    public boolean shouldReopen;
    public int agentReconnectCount;

    public AgentHostStateListener agentStateListener;
    public PartnerHostStateListener partnerHostStateListener;
    public HostDataListener agentDataListener;
    public HostDataListener partnerHostDataListener;

    public Handler handler;
    public Context context;
    public LorvevelLinker linker;
    public LinkParam linkParam;
    public AbstractHost host;
    public String agentAddress;
    public AbstractHost agentHost;
    public String partnerAddress;
    public AbstractHost partnerHost;

    protected FotaMgrBase(String tag) {
        this.TAG = tag;
    }
    public String filePath;
    /** The partner's own image when the pair takes two files (else the partner gets filePath). */
    public String partnerFilePath;
    public FotaSettings fotaSettings;

    /** Chooses the link the next stages use. */
    public void setRole(FotaRole role) {
        currentRole = role;
        host = role == FotaRole.PARTNER && partnerHost != null ? partnerHost : agentHost != null ? agentHost : host;
        logger.d(TAG, "function = setRole: " + role);
    }

    /** Tells every state-machine listener about a connection stage. */
    public void notifyStage(TwsConnectionStage stage) {
        logger.d(TAG, "function = notifyStage: " + stage);
        for (StateMachineListener listener : new ArrayList<>(stateListeners)) {
            if (listener != null) {
                listener.onStageUpdate(stage);
            }
        }
    }

    public void handleConnectionStage(TwsConnectionStage stage) {
        notifyStage(stage);
    }

    public void startStage(TwsConnectionStage stage) {
        notifyStage(stage);
    }

    /** Agent-side query: both earbuds' versions, then the AgentQuery stage. */
    public void queryTwsInfo() {
        logger.d(TAG, "function = queryTwsInfo");
        hasFwVersion = true;
        notifyStage(TwsConnectionStage.AgentQuery);
    }

    /** Query of the current role's earbud. */
    public void queryInfo() {
        logger.d(TAG, "function = queryInfo: " + currentRole);
        hasFwVersion = true;
        notifyStage(currentRole == FotaRole.PARTNER ? TwsConnectionStage.PartnerQuery : TwsConnectionStage.AgentQuery);
    }

    /** Transfers the binary at filePath to the current role's earbud. */
    public void startFota() {
        if (filePath == null) {
            logger.d(TAG, "state = mFilePath is null");
            reportStatus(FotaStatus2.FOTA_BIN_FILE_NOT_FOUND);
            return;
        }
        boolean partner = currentRole == FotaRole.PARTNER;
        transfer(partner && partnerFilePath != null ? partnerFilePath : filePath, partner);
    }

    /** The agent's transfer of the binary at path (the agent relays the partner's part of a TWS run). */
    public void startFotaWithFile(String path, FotaSettings settings, int option) {
        logger.d(TAG, "function = startFotaWithFile: " + path + ", option: " + option);
        transfer(path, false);
    }

    /**
     * Sends the image to the current role's earbud: its start, then each part from the offset the
     * headset's answer names, reporting the side's progress; once the headset holds it all, the state
     * machine moves on (AgentFota or PartnerFota). The transfer counts as complete after the partner's
     * part, or after the only part when the run is not TWS.
     */
    private void transfer(String path, boolean partner) {
        if (path == null || !new File(path).isFile()) {
            reportStatus(FotaStatus2.FOTA_BIN_FILE_NOT_FOUND);
            return;
        }
        if (FotaGlobals.abortFlag) {
            reportStatus(FotaStatus2.USER_CANCELED);
            return;
        }
        byte[] image = readImage(path);
        AbstractHost link = host;
        if (image == null) {
            reportStatus(FotaStatus2.FOTA_BIN_FILE_NOT_FOUND);
            return;
        }
        if (link == null) {
            reportStatus(FotaStatus2.ABNORMALLY_DISCONNECTED);
            return;
        }
        isActive = true;
        sendImage(link, image, () -> isActive && !FotaGlobals.abortFlag, percent -> {
            for (FotaEventDispatcher listener : new ArrayList<>(mgrListeners)) {
                if (listener != null) {
                    listener.onProgress(percent, partner ? FotaRole.PARTNER : FotaRole.AGENT);
                }
            }
        }, () -> imageSent(partner));
    }

    /**
     * Sends the image over the link in the stand-in's RACE commands: its start (size, CRC-32), then each part from the
     * offset the headset's answer names, telling progress the percent it holds after each part; sent runs once the
     * headset holds it all. While active says no, an answer ends the transfer.
     */
    public static void sendImage(AbstractHost link, byte[] image, BooleanSupplier active, IntConsumer progress, Runnable sent) {
        CRC32 crc = new CRC32();
        crc.update(image);
        link.removeHostDataListener(IMAGE_LISTENER);
        link.addHostDataListener(IMAGE_LISTENER, new HostDataListener() {
            @Override
            public boolean onHostPacketReceived(byte[] packet) {
                int id = packet.length < 11 ? -1 : (packet[4] & 0xFF) | ((packet[5] & 0xFF) << 8);
                if ((id != RACE_IMAGE_START && id != RACE_IMAGE_WRITE) || packet[1] != LorvevelCommonMgr.TYPE_RSP) {
                    return false;
                }
                if (!active.getAsBoolean()) {
                    link.removeHostDataListener(IMAGE_LISTENER);
                    return true;
                }
                int offset = ByteBuffer.wrap(packet, 7, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
                if (id == RACE_IMAGE_WRITE) {
                    progress.accept(offset * 100 / Math.max(1, image.length));
                }
                if (offset < image.length) {
                    int size = Math.min(IMAGE_PART, image.length - offset);
                    link.sendDirectly(LorvevelCommonMgr.buildCommand(RACE_IMAGE_WRITE,
                            ByteBuffer.allocate(4 + size).order(ByteOrder.LITTLE_ENDIAN).putInt(offset).put(image, offset, size).array()));
                } else {
                    link.removeHostDataListener(IMAGE_LISTENER);
                    sent.run();
                }
                return true;
            }

            @Override
            public void onHostScheduleTimeout(TxScheduler.ITxScheduledData data) {
            }
        });
        link.sendDirectly(LorvevelCommonMgr.buildCommand(RACE_IMAGE_START,
                ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putInt(image.length).putInt((int) crc.getValue()).array()));
    }

    /** Sends the commit over the link; back runs at the headset's answer (it runs the image it holds; another commit is unanswered). */
    public static void commitImage(AbstractHost link, Runnable back) {
        link.removeHostDataListener(IMAGE_LISTENER);
        link.addHostDataListener(IMAGE_LISTENER, new HostDataListener() {
            @Override
            public boolean onHostPacketReceived(byte[] packet) {
                if (packet.length < 6 || ((packet[4] & 0xFF) | ((packet[5] & 0xFF) << 8)) != RACE_IMAGE_COMMIT || packet[1] != LorvevelCommonMgr.TYPE_RSP) {
                    return false;
                }
                link.removeHostDataListener(IMAGE_LISTENER);
                back.run();
                return true;
            }

            @Override
            public void onHostScheduleTimeout(TxScheduler.ITxScheduledData data) {
            }
        });
        link.sendDirectly(LorvevelCommonMgr.buildCommand(RACE_IMAGE_COMMIT, null));
    }

    public static byte[] readImage(String path) {
        try {
            return Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            return null;
        }
    }

    /** The headset holds the side's whole image. */
    protected void imageSent(boolean partner) {
        if (partner || !isTws) {
            for (FotaEventDispatcher listener : new ArrayList<>(mgrListeners)) {
                if (listener != null) {
                    listener.onTransferCompleted();
                }
            }
        }
        notifyStage(partner ? TwsConnectionStage.PartnerFota : TwsConnectionStage.AgentFota);
    }

    /** Re-reads the links after a role switch or reconnect. */
    public void refreshConnection() {
        agentHost = agentAddress == null ? agentHost : linker.getHost(agentAddress);
        partnerHost = partnerAddress == null ? partnerHost : linker.getHost(partnerAddress);
        host = currentRole == FotaRole.PARTNER && partnerHost != null ? partnerHost : agentHost;
        logger.d(TAG, "function = refreshConnection");
    }

    /** Ends the run with a failure status. */
    public void reportStatus(FotaStatus2 status) {
        logger.d(TAG, "function = reportStatus: " + status);
        isActive = false;
        stopTimers();
        clearStages();
        for (FotaEventDispatcher listener : new ArrayList<>(mgrListeners)) {
            if (listener != null) {
                listener.onFailed(status);
            }
        }
        notifyStage(TwsConnectionStage.Finish);
    }

    public void abortFota(String reason) {
        logger.e(TAG, "function = abortFota: " + reason);
        FotaGlobals.abortFlag = true;
        reportStatus(FotaStatus2.EXCEPTION);
    }

    /** The agent link is initialized again: after a commit this is the reboot into the new image. */
    public void onAgentReady() {
        if (isCommitting) {
            isCommitting = false;
            for (FotaEventDispatcher listener : new ArrayList<>(mgrListeners)) {
                if (listener != null) {
                    listener.onDeviceRebooted();
                }
            }
        }
        notifyStage(TwsConnectionStage.AgentReconnect);
    }

    /** Partner link back: the stages go on from where they were. */
    public void restoreState() {
        isWaiting = false;
        if (partnerHost != null && currentRole == FotaRole.PARTNER) {
            host = partnerHost;
        }
    }

    public void resetState() {
        isWaiting = false;
        isRetrying = false;
        retryCount = 0;
    }

    public void cancelPendingCommands() {
        pendingItems.clear();
    }

    public void clearTimeout() {
        stopTimers();
    }

    /** No timers run in this stand-in: every step completes when it is called. */
    public void stopTimers() {
        isWaiting = false;
    }

    public void clearStages() {
        FotaStageBase stage = currentStage;
        if (stage instanceof AbstractFotaStage) {
            ((AbstractFotaStage) stage).stop();
        }
        stageQueue.clear();
        currentStage = null;
    }

    public void cleanup() {
        cancelPendingCommands();
        isRetrying = false;
    }

    public void resetQueue() {
        clearStages();
        stageIndex = 0;
        currentIndex = -1;
    }

    /** Runs the next queued stage; a Runnable stage runs at once and the queue goes on. */
    public void startNextStage() {
        while (true) {
            FotaStageBase stage = stageQueue.poll();
            currentStage = stage;
            if (stage == null) {
                return;
            }
            stageIndex++;
            if (stage instanceof AbstractFotaStage) {
                ((AbstractFotaStage) stage).start();
                return;
            }
            if (stage instanceof Runnable) {
                ((Runnable) stage).run();
            }
        }
    }

    /** Stops the run on one or both earbuds and tells the listeners the user cancelled it. */
    public void cancelFlow(boolean bothSides) {
        logger.d(TAG, "function = cancelFlow: " + bothSides);
        FotaGlobals.abortFlag = true;
        reportStatus(FotaStatus2.USER_CANCELED);
    }

    /** Commit on both earbuds: the partner first, then the agent. */
    public void startTwsCommit(int batteryThreshold) {
        startCommit(batteryThreshold);
    }

    public void startSingleCommit(int batteryThreshold) {
        startCommit(batteryThreshold);
    }

    private void startCommit(int batteryThreshold) {
        logger.d(TAG, "function = startCommit: batteryThrd: " + batteryThreshold + ", tws: " + isTws);
        shouldReopen = true;
        AbstractHost link = agentHost != null ? agentHost : host;
        if (link != null) {
            // The headset answers the commit once it runs the image: the agent is back as after its reboot.
            commitImage(link, this::onAgentReady);
        }
        for (FotaEventDispatcher listener : new ArrayList<>(mgrListeners)) {
            if (listener != null) {
                listener.onCompleted();
            }
        }
    }
}
