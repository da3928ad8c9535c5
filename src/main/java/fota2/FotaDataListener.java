/*
 * Handles data-side callbacks from the linked host for a firmware-update manager and drives its
 * stage queue one response at a time. A schedule timeout goes to the manager's async or sync
 * timeout handler, but only while a stage is current. Each received packet is handled under the
 * manager's stateLock. Role-handover and reboot packets are checked first. Then the packet is
 * matched against the current stage, which consumes it. When a stage completes, the next queued
 * stage is started. All state lives in the shared manager object, so every branch works by reading
 * and setting its flags.
 */
package fota2;

import com.lorvevel.liblinker.host.HostDataListener;
import com.lorvevel.liblinker.host.TxScheduler;

import config.FotaGlobals;

import stage.AbstractFotaStage;
import stage.FotaStage;
import stage.SkipType;

import util.hex.HexUtils2;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

public final class FotaDataListener implements HostDataListener {
    public final ClassicFotaMgr manager;

    public FotaDataListener(ClassicFotaMgr manager) {
        this.manager = manager;
    }

    @Override
    public void onHostScheduleTimeout(TxScheduler.ITxScheduledData iTxScheduledData) {
        if (this.manager.currentStage != null) {
            if (this.manager.useAsyncSend) {
                this.manager.handleAsyncTimeout();
            } else {
                this.manager.handleSyncTimeout();
            }
        }
    }

    @Override
    public boolean onHostPacketReceived(byte[] packet) {
        // The lock is only released when it was actually taken
        boolean locked = false;
        try {
            try {
                // A quick tryLock comes first. If that fails, it waits up to 5000 ms, and on
                // timeout the packet is returned as true without being processed and without
                // unlocking.
                if (!this.manager.stateLock.tryLock() && !this.manager.stateLock.tryLock(5000L, TimeUnit.MILLISECONDS)) {
                    return true;
                }
                locked = true;
                // While a reboot is awaited, every packet is dropped and the commit and
                // role-switch flags are cleared, returning false.
                if (this.manager.waitingForReboot) {
                    this.manager.isCommitting = false;
                    this.manager.isRoleSwitching = false;
                    return false;
                }
                // The race id is built from bytes 5 and 4 by HexUtils2.bytesToUnsignedShort, and
                // byte 1 holds the race type; both are used for every later match.
                int raceId = HexUtils2.bytesToUnsignedShort(packet[5], packet[4]);
                byte raceType = packet[1];
                // A role-handover (RHO) packet always clears pending commands and timers. The
                // update continues only if isRoleSwitching was set.
                if (ClassicFotaMgr.isRhoPacket(this.manager, raceId, packet, raceType)) {
                    this.manager.logger.d("AirohaFotaMgr1568", "state = RHO Done");
                    this.manager.cancelPendingCommands();
                    this.manager.stopTimers();
                    if (this.manager.isRoleSwitching) {
                        this.manager.isRoleSwitching = false;
                        this.manager.logger.d("AirohaFotaMgr1568", "state = continue FOTA");
                        ClassicFotaMgr.continueFota(this.manager);
                        return true;
                    } else {
                        // An RHO with no role switch pending is an error. Flags are cleared, and
                        // only if a stage was in progress is the update failed, UNEXPECTED_RHO
                        // reported, the scheduler unlocked and, unless a restart is under way, a
                        // reset scheduled with the primary flag.
                        this.manager.logger.e("AirohaFotaMgr1568", "error = unexpected RHO; stop FOTA!");
                        this.manager.isCommitting = false;
                        this.manager.isRoleSwitching = false;
                        if (this.manager.stageInProgress) {
                            this.manager.fail("unexpected RHO");
                            this.manager.reportStatus(FotaStatus2.UNEXPECTED_RHO);
                            // The pending cancel timer is cancelled and nulled so it cannot send a
                            // cancel command after this failure.
                            if (this.manager.timerSendCancelCmd != null) {
                                this.manager.timerSendCancelCmd.cancel();
                                this.manager.timerSendCancelCmd = null;
                                this.manager.logger.d("AirohaFotaMgr1568", "state = cancel mTimerSendCancelCmd");
                            }
                            this.manager.fail("Stopped unfinished FOTA stages");
                            this.manager.host.unlockScheduler("LorvevelFOTA");
                            if (!this.manager.isRestarting) {
                                this.manager.scheduleReset(this.manager.isPrimary);
                            }
                        }
                    }
                    return false;
                }
                // While the global rhoPending flag is set, packets whose byte 0 lacks bit 0x10 are
                // ignored. For example, 0x05 is dropped and 0x15 passes.
                if (FotaGlobals.rhoPending && (packet[0] & 16) != 16) {
                    return false;
                }
                // Setting waitingForReboot makes every later packet take the early return near the
                // top.
                if (ClassicFotaMgr.isRebootPacket(this.manager, raceId, packet, raceType)) {
                    this.manager.waitingForReboot = true;
                    this.manager.isCommitting = false;
                    this.manager.isRoleSwitching = false;
                    this.manager.cancelPendingCommands();
                    this.manager.stopTimers();
                    this.manager.host.unlockScheduler("LorvevelFOTA");
                    return true;
                }
                if (this.manager.currentStage == null) {
                    this.manager.logger.d("AirohaFotaMgr1568", "state = mCurrentStage is null");
                    return false;
                }
                // Packets not meant for the current stage return false. A matching packet that the
                // stage refuses is logged as a likely duplicate and returns true.
                if (!((AbstractFotaStage) this.manager.currentStage).isExpectedResponse(raceId, raceType)) {
                    return false;
                }
                if (!((AbstractFotaStage) this.manager.currentStage).acceptResponse(raceId, raceType, packet)) {
                    this.manager.logger.d("AirohaFotaMgr1568", "state = may receive duplicate response; just skip it");
                    return true;
                }
                // A stage flagged isStopped ends the update the same way as an unexpected RHO, but
                // without reporting a status.
                if (((AbstractFotaStage) this.manager.currentStage).isStopped) {
                    this.manager.logger.d("AirohaFotaMgr1568", "state = " + this.manager.currentStage.getClass().getSimpleName() + " isStopped");
                    this.manager.cancelPendingCommands();
                    this.manager.stopTimers();
                    if (this.manager.timerSendCancelCmd != null) {
                        this.manager.timerSendCancelCmd.cancel();
                        this.manager.timerSendCancelCmd = null;
                        this.manager.logger.d("AirohaFotaMgr1568", "state = cancel mTimerSendCancelCmd");
                    }
                    this.manager.fail("Stopped unfinished FOTA stages");
                    this.manager.host.unlockScheduler("LorvevelFOTA");
                    if (!this.manager.isRestarting) {
                        this.manager.scheduleReset(this.manager.isPrimary);
                    }
                    return true;
                }
                // Pending commands are cancelled before the stage processes the response, so none
                // stays outstanding for this stage.
                this.manager.cancelPendingCommands();
                ((AbstractFotaStage) this.manager.currentStage).processResponse();
                if (!this.manager.currentStage.isErrorOccurred()) {
                    this.manager.reportStageStatus(ClassicFotaMgr.currentRole, this.manager.currentStage, ((AbstractFotaStage) this.manager.currentStage).progressCurrent, ((AbstractFotaStage) this.manager.currentStage).progressTotal);
                    if (this.manager.currentStage.isCompleted()) {
                        this.manager.logger.d("AirohaFotaMgr1568", "state = Completed: " + this.manager.currentStage.getClass().getSimpleName());
                        this.manager.stopTimers();
                        // The name is captured before currentStage is replaced below, for the
                        // completion log when the queue turns out empty.
                        String simpleName = this.manager.currentStage.getClass().getSimpleName();
                        SkipType skipType = ((AbstractFotaStage) this.manager.currentStage).getSkipType();
                        this.manager.logger.d("AirohaFotaMgr1568", "variable = skipType: " + skipType.toString());
                        // Skipped stages are looked up only when skipType is not None; otherwise
                        // the list stays null.
                        LinkedList skippedStages = skipType != SkipType.None ? ((AbstractFotaStage) this.manager.currentStage).getSkippedStages(skipType) : null;
                        if (skippedStages != null) {
                            skippedStages.size();
                        }
                        // The skip type decides whether buildStagesFrom rebuilds the remaining
                        // queue. The six erase, program, compare and partner-check types always
                        // rebuild. Sinlge_StateUpdate_stages rebuilds only with a non-null skipped
                        // list. All_stages with no list calls completeAllStages. Any type not
                        // listed keeps the queue.
                        switch (skipType) {
                            case Sinlge_StateUpdate_stages:
                                if (skippedStages != null) {
                                    this.manager.stageQueue = this.manager.buildStagesFrom(skipType);
                                    break;
                                }
                                break;
                            case Client_Erase_stages:
                            case WritePartnerStateCheckIntegrity_stages:
                            case Erase_stages:
                            case CompareErase_stages:
                            case Program_stages:
                            case Compare_stages:
                                this.manager.stageQueue = this.manager.buildStagesFrom(skipType);
                                break;
                            case All_stages:
                                if (skippedStages != null) {
                                    this.manager.stageQueue = this.manager.buildStagesFrom(skipType);
                                    break;
                                } else {
                                    this.manager.completeAllStages();
                                    break;
                                }
                        }
                        // The next stage is polled and started. If the queue is empty, completion
                        // is logged under the saved name and isActive is cleared; the scheduler is
                        // unlocked either way.
                        this.manager.currentStage = this.manager.stageQueue.poll();
                        if (this.manager.currentStage != null) {
                            this.manager.logStageStart("Started: " + this.manager.currentStage.getClass().getSimpleName());
                            ((AbstractFotaStage) this.manager.currentStage).start();
                        } else {
                            ClassicFotaMgr.logStageEvent(this.manager, "Completed:" + simpleName);
                            this.manager.isActive = false;
                        }
                        this.manager.host.unlockScheduler("LorvevelFOTA");
                        return true;
                    }
                    // A response that leaves the stage unfinished is handed on with its race type.
                    ClassicFotaMgr.processStageResponse(this.manager, raceType);
                } else {
                    // On a stage error, the stage is cleaned up and its errorStatus is used both
                    // as the failure text and as the reported status. Final status byte 1 is sent,
                    // and the queue is emptied so no later stage starts.
                    this.manager.logger.d("AirohaFotaMgr1568", "state = mCurrentStage isErrorOccurred");
                    this.manager.stopTimers();
                    ((AbstractFotaStage) this.manager.currentStage).cleanup();
                    this.manager.fail(((AbstractFotaStage) this.manager.currentStage).errorStatus.toString());
                    this.manager.reportStatus(((AbstractFotaStage) this.manager.currentStage).errorStatus);
                    this.manager.host.unlockScheduler("LorvevelFOTA");
                    this.manager.sendFinalStatus((byte) 1);
                    this.manager.stageQueue.clear();
                }
            } catch (Exception e) {
                this.manager.logger.e(e);
            }
            return true;
        } finally {
            if (locked) {
                this.manager.stateLock.unlock();
            }
        }
    }
}
