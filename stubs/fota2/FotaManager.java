// Stand-in for the chip vendor's FOTA SDK (LE-audio firmware-update manager; not served by any registry),
// written from its callers: app/lorvevel/control/Ab1568FotaControl, app/fota/state and the fota2 listeners
// (MainHostStateListener, AgentHostStateListener, PartnerHostStateListener and the packet listeners
// PacketListener, FallbackPacketListener, HostPacketListener2, CancelCmdTask).
// The device's flash protocol is NOT rebuilt: see FotaMgrBase (a transfer checks the image and reports it
// sent); the members below are the stage-queue bookkeeping the tree's packet listeners call.
package fota2;

import com.lorvevel.liblinker.host.AbstractHost;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Timer;

import app.fota5.TwsConnectionStage;
import app.lorvevel.control.FotaEventDispatcher;
import role.FotaRole;
import stage.AbstractFotaStage;
import stage.FotaStageBase;
import stage.SkipType;

/** The manager of an LE-audio pair, driven by app.fota.state.FotaStateMachine. */
public final class FotaManager extends FotaMgrBase {
    /** Set once the chip reported the commit (it reboots): later packets are dropped. */
    public boolean rhoReceived;
    /** Sends the cancel command a while after a stopped run (FallbackPacketListener). */
    public Timer cancelTimer;
    /** The link a stopped run is reset on (the current role's link). */
    public AbstractHost deviceConnector;
    /** A missed answer fails the stage at once instead of resending its commands. */
    public boolean isRetryMode;
    /** A missed answer on the partner link only resets the retry state. */
    public boolean resetOnTimeout;

    public FotaManager() {
        super("LorvevelLeaFotaMgr");
    }

    @Override
    public void setRole(FotaRole role) {
        super.setRole(role);
        deviceConnector = host;
    }

    /**
     * Whether the packet is the chip's role-handover report. This stand-in asks for no role
     * handover, so no packet is one.
     */
    public static boolean isRhoPacket(FotaManager mgr, int raceId, byte[] packet, byte raceType) {
        return false;
    }

    /** Whether the packet is the chip's commit (reboot) report; as above, never in this stand-in. */
    public static boolean isCommitPacket(FotaManager mgr, int raceId, byte[] packet, byte raceType) {
        return false;
    }

    /** Resets the link of a stopped run; it is initialized again by its host listener. */
    public void sendToTarget(AbstractHost target) {
        logger.d(TAG, "function = sendToTarget: " + (target == null ? "no link" : target.getClass().getSimpleName()));
        if (target != null) {
            target.reopen();
        }
    }

    /** Progress of the running stage for [role]. */
    public void notifyStageProgress(FotaRole role, FotaStageBase stage, int done, int total) {
        if (total <= 0) {
            return;
        }
        FotaRole side = role == FotaRole.PARTNER ? FotaRole.PARTNER : FotaRole.AGENT;
        for (FotaEventDispatcher listener : new ArrayList<>(mgrListeners)) {
            if (listener != null) {
                listener.onProgress(done * 100 / total, side);
            }
        }
    }

    /** A stage let the manager skip all the rest: this side's image is complete. */
    public void finishFota() {
        stageQueue.clear();
        currentStage = null;
        onSideDone();
    }

    /** The queue after a stage asked to skip: the queued stages minus those the stage lists. */
    public Queue<FotaStageBase> buildStageQueue(SkipType skipType) {
        LinkedList<FotaStageBase> rebuilt = new LinkedList<>(stageQueue);
        if (currentStage instanceof AbstractFotaStage) {
            LinkedList<FotaStageBase> skipped = ((AbstractFotaStage) currentStage).getSkippedStages(skipType);
            if (skipped != null) {
                rebuilt.removeAll(skipped);
            }
        }
        return rebuilt;
    }

    public void logStage(String message) {
        isWaiting = true;
        logger.d(TAG, message);
    }

    /** The last queued stage finished: this side's image is complete. */
    public static void finishStage(FotaManager mgr, String message) {
        mgr.logger.d(mgr.TAG, message);
        mgr.isWaiting = false;
        mgr.onSideDone();
    }

    /** An answer that leaves the stage unfinished: it waits for its other answers. */
    public static void continueStage(FotaManager mgr, byte raceType) {
        mgr.logger.d(mgr.TAG, "state = stage waits for more answers, raceType: " + raceType);
    }

    /** Tells the chip how the run ended (1: failed, 2: commit failed); no link command in the stand-in. */
    public void sendStatusRequest(byte status) {
        logger.d(TAG, "function = sendStatusRequest: " + status);
    }

    /** A missed answer: the stage's unanswered commands go out again (at most three times). */
    public void resendStage() {
        FotaStageBase stage = currentStage;
        if (stage instanceof AbstractFotaStage && retryCount < 3) {
            retryCount++;
            logger.d(TAG, "state = resend " + stage.getClass().getSimpleName() + ", retry " + retryCount);
            ((AbstractFotaStage) stage).reset();
            return;
        }
        retryStage();
    }

    /** A missed answer that is not resent: the run fails. */
    public void retryStage() {
        logger.e(TAG, "state = no answer to " + (currentStage == null ? "stage" : currentStage.getClass().getSimpleName()));
        reportStatus(FotaStatus2.RESPONSE_TIMEOUT);
    }

    /** Progress 100 for the current side, the transfer complete after the last side, and the state machine moved on. */
    private void onSideDone() {
        boolean partner = currentRole == FotaRole.PARTNER;
        for (FotaEventDispatcher listener : new ArrayList<>(mgrListeners)) {
            if (listener != null) {
                listener.onProgress(100, partner ? FotaRole.PARTNER : FotaRole.AGENT);
                if (partner || !isTws) {
                    listener.onTransferCompleted();
                }
            }
        }
        notifyStage(partner ? TwsConnectionStage.PartnerFota : TwsConnectionStage.AgentFota);
    }
}
