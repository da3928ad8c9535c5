/*
 * Parses each FOTA response packet under the manager's stateLock and moves the current stage
 * forward. An RHO packet stops the run with UNEXPECTED_RHO, and a commit packet marks rhoReceived
 * so that later packets are rejected. Other packets go to the current stage, which may refuse them
 * as repeats, stop, fail, complete or continue. On completion the stage's skip type may rebuild
 * the stage queue before the next stage is polled and started, and an empty queue finishes the
 * run. Scheduler timeouts resend or retry the current stage.
 */
package fota2;

import com.lorvevel.liblinker.host.HostDataListener;
import com.lorvevel.liblinker.host.TxScheduler;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import globals.FotaGlobals;
import stage.AbstractFotaStage;
import stage.FotaStage;
import stage.SkipType;
import util.hex.HexUtils2;

public final class PacketListener implements HostDataListener {

    /**
     * Shared FotaManager; all state changed here is guarded by its stateLock.
     */
    public final FotaManager manager;

    public PacketListener(FotaManager manager) {
        this.manager = manager;
    }

    @Override
    public final boolean onHostPacketReceived(byte[] packet) {

        int m_opCodeFromFotaServer;
        // Log tag shared by every message in this method.
        final String TAG = "LorvevelLeaFotaMgr";
        byte encoded_rsp_type;

        try {
            // Waits for the lock at most 5000 ms after a failed quick try. If it is still not
            // held, the packet is skipped and true is returned.
            if (manager.stateLock.tryLock() || manager.stateLock.tryLock(5000L, TimeUnit.MILLISECONDS)) {
                // After a commit packet, every later packet returns false and clears isCommitting.
                if (manager.rhoReceived) {
                    manager.isCommitting = false;
                    return false;
                }
                // Packets shorter than six bytes throw here, are logged by the catch and yield
                // true.
                m_opCodeFromFotaServer = HexUtils2.bytesToUnsignedShort(packet[5], packet[4]);
                encoded_rsp_type = packet[1];
                // The RHO check runs before the abnormal-mode filter, so an RHO packet is acted on
                // even while abnormal.
                if (FotaManager.isRhoPacket(manager, m_opCodeFromFotaServer, packet, encoded_rsp_type)) {
                    manager.logger.d(TAG, "state = RHO Done");
                    manager.cancelPendingCommands();
                    manager.clearTimeout();
                    manager.logger.e(TAG, "error = unexpected RHO; stop FOTA!");
                    manager.isCommitting = false;
                    manager.abortFota("unexpected RHO");
                    manager.reportStatus(FotaStatus2.UNEXPECTED_RHO);
                    // Any pending delayed cancel timer is dropped so it cannot fire after the RHO
                    // stop.
                    if (manager.cancelTimer != null) {
                        manager.cancelTimer.cancel();
                        manager.cancelTimer = null;
                        manager.logger.d(TAG, "state = cancel mTimerSendCancelCmd");
                    }
                    manager.abortFota("Stopped unfinished FOTA stages");
                    manager.host.unlockScheduler("LorvevelFOTA");
                    // Hands the manager's deviceConnector to sendToTarget after the scheduler is
                    // unlocked; the packet then returns false.
                    manager.sendToTarget(manager.deviceConnector);
                    return false;
                } else {
                    // while abnormal, only packets with bit 0x10 set are handled
                    if (FotaGlobals.abnormal && (packet[0] & 0x10) != 16) {
                        return false;
                    }
                    // The commit path clears the timeout and unlocks the scheduler, then reaches
                    // the final return true.
                    if (FotaManager.isCommitPacket(manager, m_opCodeFromFotaServer, packet, encoded_rsp_type)) {
                        manager.rhoReceived = true;
                        manager.isCommitting = false;
                        manager.cancelPendingCommands();
                        manager.clearTimeout();
                        manager.host.unlockScheduler("LorvevelFOTA");
                    } else {
                        // With no current stage, a non-commit packet is not consumed.
                        if (manager.currentStage == null) {
                            manager.logger.d(TAG, "state = mCurrentStage is null");
                            return false;
                        } else if (!((AbstractFotaStage) manager.currentStage).matchesResponse(m_opCodeFromFotaServer, encoded_rsp_type)) {
                            return false;
                        } else {
                            // A refused response is taken as a repeat and falls through to return
                            // true with no progress.
                            if (!((AbstractFotaStage) manager.currentStage).handleResponse(m_opCodeFromFotaServer, encoded_rsp_type, packet)) {
                                manager.logger.d(TAG, "state = may receive duplicate response; just skip it");
                            } else if (((AbstractFotaStage) manager.currentStage).isStopped) {
                                manager.logger.d(TAG, "state = " + manager.currentStage.getClass().getSimpleName() + " isStopped");
                                manager.cancelPendingCommands();
                                manager.clearTimeout();
                                if (manager.cancelTimer != null) {
                                    manager.cancelTimer.cancel();
                                    manager.cancelTimer = null;
                                    manager.logger.d(TAG, "state = cancel mTimerSendCancelCmd");
                                }
                                manager.abortFota("Stopped unfinished FOTA stages");
                                manager.host.unlockScheduler("LorvevelFOTA");
                                manager.sendToTarget(manager.deviceConnector);
                            } else {
                                // Commands waiting for this response are cancelled before
                                // applyResponse runs; isErrorOccurred and isCompleted are read
                                // only after it.
                                manager.cancelPendingCommands();
                                ((AbstractFotaStage) manager.currentStage).applyResponse();
                                if (!manager.currentStage.isErrorOccurred()) {
                                    // Progress is sent before the completion check, so the final
                                    // counts reach the listeners too.
                                    manager.notifyStageProgress(FotaManager.currentRole, manager.currentStage, ((AbstractFotaStage) manager.currentStage).progressDone, ((AbstractFotaStage) manager.currentStage).progressTotal);
                                    if (manager.currentStage.isCompleted()) {
                                        manager.logger.d(TAG, "state = Completed: " + manager.currentStage.getClass().getSimpleName());
                                        manager.clearTimeout();
                                        String lastStageName = manager.currentStage.getClass().getSimpleName();
                                        // The finished stage's skip type decides whether the queue
                                        // is rebuilt before polling.
                                        SkipType skipType = ((AbstractFotaStage) manager.currentStage).getSkipType();
                                        manager.logger.d(TAG, "variable = skipType: " + skipType.toString());
                                        LinkedList<?> skippedStages = null;
                                        if (skipType != SkipType.None) {
                                            skippedStages = ((AbstractFotaStage) manager.currentStage).getSkippedStages(skipType);
                                            if (skippedStages != null) {
                                                skippedStages.size();
                                            }
                                        }
                                        // None has no case, so the queue is kept. All_stages with
                                        // no skipped list finishes the FOTA, and
                                        // Sinlge_StateUpdate_stages rebuilds only when a skipped
                                        // list exists.
                                        switch (skipType) {
                                            case All_stages:
                                                if (skippedStages == null) {
                                                    manager.finishFota();
                                                } else {
                                                    manager.stageQueue = manager.buildStageQueue(skipType);
                                                }
                                                break;
                                            case Compare_stages:
                                            case Erase_stages:
                                            case Program_stages:
                                            case CompareErase_stages:
                                            case Client_Erase_stages:
                                            case WritePartnerStateCheckIntegrity_stages:
                                                manager.stageQueue = manager.buildStageQueue(skipType);
                                                break;
                                            case Sinlge_StateUpdate_stages:
                                                if (skippedStages != null) {
                                                    manager.stageQueue = manager.buildStageQueue(skipType);
                                                }
                                                break;
                                        }
                                        // poll yields null when no stages remain, which selects
                                        // the finish branch.
                                        manager.currentStage = manager.stageQueue.poll();
                                        if (manager.currentStage != null) {
                                            manager.logStage("Started: " + manager.currentStage.getClass().getSimpleName());
                                            ((AbstractFotaStage) manager.currentStage).startStage();
                                        } else {
                                            // The finish message names the stage just completed,
                                            // and the session is then marked inactive.
                                            FotaManager.finishStage(manager, "Completed:" + lastStageName);
                                            manager.isActive = false;
                                        }
                                        manager.host.unlockScheduler("LorvevelFOTA");
                                        return true;
                                    } else {
                                        // The stage is not yet done, so it continues with this
                                        // response type and the scheduler stays locked.
                                        FotaManager.continueStage(manager, encoded_rsp_type);
                                        return true;
                                    }
                                }
                                // Error path: the stage is cleaned up, its errorStatus is used as
                                // the abort reason and reported, a status request is sent and the
                                // queue is emptied.
                                manager.logger.d(TAG, "state = mCurrentStage isErrorOccurred");
                                manager.clearTimeout();
                                ((AbstractFotaStage) manager.currentStage).cleanupStage();
                                manager.abortFota(((AbstractFotaStage) manager.currentStage).errorStatus.toString());
                                manager.reportStatus(((AbstractFotaStage) manager.currentStage).errorStatus);
                                manager.host.unlockScheduler("LorvevelFOTA");
                                manager.sendStatusRequest((byte)0x01);
                                manager.stageQueue.clear();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions are logged and the method returns true.
            manager.logger.e(e);
        } finally {
            // the lock is not held when both tryLock calls failed
            if (manager.stateLock.isHeldByCurrentThread()) {
                manager.stateLock.unlock();
            }
        }
        return true;
    }

    @Override
    public final void onHostScheduleTimeout(TxScheduler.ITxScheduledData data) {
        // Timeouts with no current stage are ignored; isRetryMode chooses retryStage over
        // resendStage.
        if (manager.currentStage != null) {
            if (!manager.isRetryMode) {
                manager.resendStage();
            } else {
                manager.retryStage();
            }
        }
    }
}
