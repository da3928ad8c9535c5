/*
 * Parses each FOTA response packet under the manager's stateLock and drives the current stage
 * through match, handle, then complete, continue, stop or fail. The opcode comes from bytes 5 and
 * 4 and the response type from byte 1. A commit packet sets rhoReceived, after which every later
 * packet is rejected at the top. When a stage completes, its skip type may rebuild the stage queue
 * before the next stage is polled and started, and an empty queue ends the run. Scheduler timeouts
 * resend or retry the current stage.
 */
package fota2;

import com.lorvevel.liblinker.host.HostDataListener;
import com.lorvevel.liblinker.host.TxScheduler;

import java.util.LinkedList;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import globals.FotaGlobals;
import stage.AbstractFotaStage;
import stage.FotaStage;
import stage.SkipType;
import util.hex.HexUtils2;

/**
 * Handles FOTA responses like PacketListener, but without the RHO check;
 * a stopped stage schedules the cancel command after 2000 ms.
 */
public final class FallbackPacketListener implements HostDataListener {

    /**
     * Shared FotaManager whose state is read and changed only while stateLock is held.
     */
    public final FotaManager manager;

    public FallbackPacketListener(FotaManager manager) {
        this.manager = manager;
    }

    @Override
    public final boolean onHostPacketReceived(byte[] packet) {
        // Opcode of the response, built from two packet bytes.
        int m_opCodeFromFotaServer;

        try {
            // The first tryLock does not wait; the second waits up to 5000 ms. If both fail,
            // control goes to finally and the method returns true without touching the packet.
            if (manager.stateLock.tryLock() || manager.stateLock.tryLock(5000L, TimeUnit.MILLISECONDS)) {
                // Once a commit packet was seen, every later packet returns false and clears
                // isCommitting.
                if (manager.rhoReceived) {
                    manager.isCommitting = false;
                    return false;
                }

                // A packet shorter than six bytes throws ArrayIndexOutOfBoundsException, which the
                // catch logs before the method returns true.
                m_opCodeFromFotaServer = HexUtils2.bytesToUnsignedShort(packet[5], packet[4]);
                byte encoded_rsp_type = packet[1];

                // while abnormal, only packets with bit 0x10 set are handled
                if (!FotaGlobals.abnormal || (packet[0] & 0x10) == 16) {
                    // The commit check runs before any stage lookup, so it is recognized even when
                    // there is no current stage.
                    if (FotaManager.isCommitPacket(manager, m_opCodeFromFotaServer, packet, encoded_rsp_type)) {
                        manager.rhoReceived = true;
                        manager.isCommitting = false;
                        manager.cancelPendingCommands();
                        manager.host.unlockScheduler("LorvevelFOTA");
                        return true;
                    }

                    if (manager.currentStage != null) {

                        // A response the stage does not expect returns false and leaves the stage
                        // untouched.
                        if (!((AbstractFotaStage) manager.currentStage).matchesResponse(m_opCodeFromFotaServer, encoded_rsp_type)) {
                            return false;
                        }
                        // A response the stage refuses is taken as a repeat and consumed without
                        // progress or timeout changes.
                        if (!((AbstractFotaStage) manager.currentStage).handleResponse(m_opCodeFromFotaServer, encoded_rsp_type, packet)) {
                            manager.logger.d("LorvevelLeaFotaMgr", "state = may receive duplicate response; just skip it");
                            return true;
                        }
                        // On a stopped stage, any earlier cancel timer is cancelled before a new
                        // one is created, so only one delayed cancel command is pending.
                        if (((AbstractFotaStage) manager.currentStage).isStopped) {
                            manager.logger.d("LorvevelLeaFotaMgr", "state = " + manager.currentStage.getClass().getSimpleName() + " isStopped");
                            manager.cancelPendingCommands();
                            manager.clearTimeout();
                            if (manager.cancelTimer != null) {
                                manager.cancelTimer.cancel();
                                manager.cancelTimer = null;
                                manager.logger.d("LorvevelLeaFotaMgr", "state = cancel mTimerSendCancelCmd");
                            }
                            manager.abortFota("Stopped unfinished FOTA stages");
                            manager.host.unlockScheduler("LorvevelFOTA");
                            manager.logger.d("LorvevelLeaFotaMgr", "state = mTimerSendCancelCmd delay 2000ms");
                            manager.cancelTimer = new Timer();
                            manager.cancelTimer.schedule(new CancelCmdTask(manager), 2000L);
                            return true;
                        }
                        // Once a response is accepted, the commands still waiting for it are
                        // cancelled.
                        manager.cancelPendingCommands();

                        if (!manager.currentStage.isErrorOccurred()) {
                            // Progress is reported before the completion check, so the last
                            // response's counts also reach the listeners.
                            manager.notifyStageProgress(FotaManager.currentRole, manager.currentStage, ((AbstractFotaStage) manager.currentStage).progressDone, ((AbstractFotaStage) manager.currentStage).progressTotal);
                            if (manager.currentStage.isCompleted()) {
                                manager.logger.d("LorvevelLeaFotaMgr", "state = Completed: " + manager.currentStage.getClass().getSimpleName());
                                manager.clearTimeout();
                                String lastStageName = manager.currentStage.getClass().getSimpleName();
                                // The skip type of the finished stage decides whether the stage
                                // queue is rebuilt before the next poll.
                                SkipType skipType = ((AbstractFotaStage) manager.currentStage).getSkipType();
                                manager.logger.d("LorvevelLeaFotaMgr", "variable = skipType: " + skipType.toString());
                                LinkedList<?> skippedStages = null;
                                if (skipType != SkipType.None) {
                                    skippedStages = ((AbstractFotaStage) manager.currentStage).getSkippedStages(skipType);
                                    if (skippedStages != null) {
                                        skippedStages.size();
                                    }
                                }
                                // None has no case, so the queue stays as it is. All_stages with
                                // no skipped list finishes the FOTA, and Sinlge_StateUpdate_stages
                                // rebuilds only when a skipped list exists.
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
                                // poll returns null on an empty queue, which leads to the finish
                                // branch below.
                                manager.currentStage = manager.stageQueue.poll();
                                if (manager.currentStage != null) {
                                    manager.logStage("Started: " + manager.currentStage.getClass().getSimpleName());
                                    ((AbstractFotaStage) manager.currentStage).startStage();
                                } else {
                                    // The finish message carries the name of the stage just
                                    // completed, for example "Completed:" plus its simple class
                                    // name.
                                    FotaManager.finishStage(manager, "Completed:" + lastStageName);
                                    manager.isActive = false;
                                }
                                manager.host.unlockScheduler("LorvevelFOTA");
                                return true;
                            } else {
                                // An unfinished stage continues with the same response type, and
                                // the scheduler stays locked.
                                FotaManager.continueStage(manager, encoded_rsp_type);
                                return true;
                            }
                        }
                        // Error path: the stage is cleaned up, its errorStatus is both used as the
                        // abort reason and reported, a status request is sent, and the remaining
                        // stages are dropped.
                        manager.logger.d("LorvevelLeaFotaMgr", "state = mCurrentStage isErrorOccurred");
                        manager.clearTimeout();
                        ((AbstractFotaStage) manager.currentStage).cleanupStage();
                        manager.abortFota(((AbstractFotaStage) manager.currentStage).errorStatus.toString());
                        manager.reportStatus(((AbstractFotaStage) manager.currentStage).errorStatus);
                        manager.host.unlockScheduler("LorvevelFOTA");
                        manager.sendStatusRequest((byte)0x01);
                        manager.stageQueue.clear();
                        return true;
                    }
                    manager.logger.d("LorvevelLeaFotaMgr", "state = mCurrentStage is null");
                    return false;
                }
                return false;
            }
        } catch (Exception e) {
            // Any exception in handling is logged, and the method still returns true.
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
        // A timeout with no current stage is ignored; isRetryMode chooses retryStage over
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
