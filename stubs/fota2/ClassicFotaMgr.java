// Stand-in for the chip vendor's FOTA SDK (firmware-update manager for classic SPP/GATT links; not served by
// any registry), written from its callers: app/lorvevel/control/Ab1568FotaControl and the fota2 listeners.
package fota2;

import java.util.LinkedList;
import java.util.Queue;
import java.util.Timer;

import app.fota5.TwsAction;
import globals.FotaGlobals;
import role.FotaRole;
import stage.AbstractFotaStage;
import stage.FotaStageBase;
import stage.SkipType;

/**
 * The manager of a classic (non LE-audio) device: one link to the agent, which relays the partner's
 * image; no state machine, the control gets events through mgrListeners and controlListeners.
 */
public class ClassicFotaMgr extends FotaMgrBase {
    public boolean isResumed;
    public TwsAction twsAction = TwsAction.UNKNOWN;
    public boolean isStarted;
    public FotaDataListener dataListener;
    public FotaHostStateListener hostStateListener;
    /** Address of the link the manager works on (set by createHost and by the control). */
    public String address;
    /** Stages send without waiting for each answer (background runs). */
    public boolean useAsyncSend;
    /** A reboot was seen after the commit: later packets are ignored. */
    public boolean waitingForReboot;
    /** A protocol stage of the transfer is running (set while stages run). */
    public boolean stageInProgress;
    /** The link is being reset after a stopped run: it sends cancel once it is back. */
    public boolean isRestarting;
    /** The run works on the primary (agent) chip. */
    public boolean isPrimary = true;
    /** Sends the cancel command when a stopped run is not answered. */
    public Timer timerSendCancelCmd;

    public ClassicFotaMgr() {
        this("ClassicFotaMgr");
    }

    protected ClassicFotaMgr(String tag) {
        super(tag);
    }

    /** Takes the linker's host for the address as the manager's link. */
    public void createHost(String linkAddress) {
        address = linkAddress;
        host = linker.getHost(linkAddress);
        agentHost = host;
        logger.d(TAG, "function = createHost: " + linkAddress + (host == null ? " (not connected)" : ""));
    }

    /** A missed answer while sending without waits: the stage is sent again, or the run fails. */
    public void handleAsyncTimeout() {
        retryOrFail();
    }

    public void handleSyncTimeout() {
        retryOrFail();
    }

    private void retryOrFail() {
        FotaStageBase stage = currentStage;
        if (stage instanceof AbstractFotaStage && retryCount < 3) {
            retryCount++;
            logger.d(TAG, "state = resend " + stage.getClass().getSimpleName() + ", retry " + retryCount);
            ((AbstractFotaStage) stage).reset();
            return;
        }
        fail("response timeout");
        reportStatus(FotaStatus2.RESPONSE_TIMEOUT);
    }

    /**
     * Whether the packet is the chip's role-handover report. This stand-in never asks for a role
     * handover, so no packet is one.
     */
    public static boolean isRhoPacket(ClassicFotaMgr mgr, int raceId, byte[] packet, byte raceType) {
        return false;
    }

    /** Whether the packet is the chip's reboot report after a commit; as above, never in this stand-in. */
    public static boolean isRebootPacket(ClassicFotaMgr mgr, int raceId, byte[] packet, byte raceType) {
        return false;
    }

    /** Goes on with the queued stages after a reconnect or role switch. */
    public static void continueFota(ClassicFotaMgr mgr) {
        mgr.logger.d(mgr.TAG, "function = continueFota");
        if (mgr.currentStage == null) {
            mgr.startNextStage();
        } else if (mgr.currentStage instanceof AbstractFotaStage) {
            ((AbstractFotaStage) mgr.currentStage).reset();
        }
    }

    /** Stops the run without telling the listeners (the caller reports the status). */
    public void fail(String reason) {
        logger.e(TAG, "function = fail: " + reason);
        FotaGlobals.abortFlag = true;
        stopTimers();
        stageInProgress = false;
        isActive = false;
    }

    public void abort(FotaStatus2 status) {
        fail(String.valueOf(status));
        reportStatus(status);
    }

    /** Resets the link after a stopped run; cancel is sent when it is initialized again. */
    public void scheduleReset(boolean primary) {
        isPrimary = primary;
        isRestarting = true;
        if (host != null) {
            host.reopen();
        }
    }

    public void reportStageStatus(FotaRole role, FotaStageBase stage, int done, int total) {
        if (total <= 0) {
            return;
        }
        FotaRole side = role == FotaRole.PARTNER ? FotaRole.PARTNER : FotaRole.AGENT;
        for (app.lorvevel.control.FotaEventDispatcher listener : new java.util.ArrayList<>(mgrListeners)) {
            if (listener != null) {
                listener.onProgress(done * 100 / total, side);
            }
        }
    }

    /** The queue after a stage asked to skip: the queued stages minus those the stage skips. */
    public Queue<FotaStageBase> buildStagesFrom(SkipType skipType) {
        LinkedList<FotaStageBase> rebuilt = new LinkedList<>(stageQueue);
        if (currentStage instanceof AbstractFotaStage) {
            LinkedList<?> skipped = ((AbstractFotaStage) currentStage).getSkippedStages(skipType);
            if (skipped != null) {
                rebuilt.removeAll(skipped);
            }
        }
        return rebuilt;
    }

    /** All stages are done: the transfer is complete. */
    public void completeAllStages() {
        stageQueue.clear();
        stageInProgress = false;
        for (app.lorvevel.control.FotaEventDispatcher listener : new java.util.ArrayList<>(mgrListeners)) {
            if (listener != null) {
                listener.onTransferCompleted();
            }
        }
    }

    public void logStageStart(String message) {
        stageInProgress = true;
        logger.d(TAG, message);
    }

    public static void logStageEvent(ClassicFotaMgr mgr, String message) {
        mgr.stageInProgress = false;
        mgr.logger.d(mgr.TAG, message);
    }

    /**
     * An answer that leaves the stage unfinished: the stage sent all its commands at start, so it
     * waits for the remaining answers (resends come from the timeouts).
     */
    public static void processStageResponse(ClassicFotaMgr mgr, byte raceType) {
        mgr.logger.d(mgr.TAG, "state = stage waits for more answers, raceType: " + raceType);
    }

    /** Tells the chip how the run ended (1: failed); the stand-in has no link command for it. */
    public void sendFinalStatus(byte status) {
        logger.d(TAG, "function = sendFinalStatus: " + status);
    }

    public void stopPingTask() {
        stopTimers();
    }

    public void sendCancelCmd() {
        logger.d(TAG, "function = sendCancelCmd");
        if (timerSendCancelCmd != null) {
            timerSendCancelCmd.cancel();
            timerSendCancelCmd = null;
        }
    }

    public void sendRoleSwitchRho() {
        logger.d(TAG, "function = sendRoleSwitchRho");
    }

    /** Transfers the image over the agent link; with isTws the agent relays it to the partner too, once its own is sent. */
    public void startProcess() {
        logger.d(TAG, "function = startProcess");
        isActive = true;
        setRole(FotaRole.AGENT);
        startFota();
    }

    @Override
    protected void imageSent(boolean partner) {
        super.imageSent(partner);
        if (!partner && isActive && isTws) {
            setRole(FotaRole.PARTNER);
            startFota();
            setRole(FotaRole.AGENT);
        }
    }
}
