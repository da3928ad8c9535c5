/*
 * Routes packets and schedule timeouts from the host link into the relay FOTA manager's stage
 * machine. A packet is handled only while the manager's stateLock is held. It then passes through
 * ordered checks: relay already stopped, unexpected RHO, the relay-direction bit, role-switch
 * acknowledgement, and finally the current stage's own matching. Once a stage has taken a
 * response, the packet either finishes the stage, so the next queued stage starts, or fails the
 * flow, or is passed to the manager for further processing. The manager's stage and flag fields
 * are read and written on every path, so the lock serialises packet handling.
 */
package fota2;

import com.lorvevel.liblinker.host.HostDataListener;
import com.lorvevel.liblinker.host.TxScheduler;
import com.lorvevel.liblogger.LorvevelLogger;
import fotaglobal.FotaGlobals;
import stage.AbstractFotaStage;
import stage.FotaStage;
import stage.SkipType;
import util.hex.HexUtils2;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

public final class HostPacketListener implements HostDataListener {
    public final RelayFotaManager manager;

    public HostPacketListener(RelayFotaManager mgr) {
        this.manager = mgr;
    }

    @Override
    public final boolean onHostPacketReceived(byte[] data) {
        RelayFotaManager targetMgr = this.manager;
        try {
            // A quick tryLock is tried first; only if it fails does the thread wait up to 5000 ms.
            // If the lock is still busy, the packet is dropped unprocessed with a true result. The
            // finally block then skips the unlock because this thread holds no lock.
            if (!targetMgr.stateLock.tryLock()) {
                if (!targetMgr.stateLock.tryLock(5000, TimeUnit.MILLISECONDS))
                    return true;
            }

            // Once the relay is marked stopped, for example by the role-switch acknowledgement
            // below, every later packet returns false after clearing the committing flag.
            if (targetMgr.isRelayStopped) {
                targetMgr.isCommitting = false;
                return false;
            } else {
                // The opcode is built from bytes 4 and 5 and the sequence number is byte 1. A
                // packet shorter than six bytes throws an index exception, which the catch below
                // logs before returning true.
                int opCode = HexUtils2.bytesToUnsignedShort(data[5], data[4]);
                byte sequenceNumber = data[1];
                boolean rhoPacket = RelayFotaManager.isRhoPacket(targetMgr, opCode, data, sequenceNumber);
                if (rhoPacket) {
                    LorvevelLogger lorvevelLogger = targetMgr.logger;
                    lorvevelLogger.d("AirohaFotaMgr1568Relay", "state = RHO Done");
                    // An RHO packet ends the flow at once. Timers and pending commands are
                    // stopped, failure and the UNEXPECTED_RHO status are reported, and any
                    // cancel-command timer is dropped. The scheduler is unlocked and, unless a
                    // restart is already running, a reset is scheduled for the primary flag.
                    targetMgr.stopTimers();
                    targetMgr.cancelPendingCommands();
                    lorvevelLogger.e("AirohaFotaMgr1568Relay", "error = unexpected RHO; stop FOTA!");
                    targetMgr.isCommitting = false;
                    targetMgr.fail("unexpected RHO");
                    targetMgr.reportStatus(FotaStatus2.UNEXPECTED_RHO);
                    if (targetMgr.timerSendCancelCmd != null) {
                        targetMgr.timerSendCancelCmd.cancel();
                        targetMgr.timerSendCancelCmd = null;
                        targetMgr.logger.d("AirohaFotaMgr1568Relay", "state = cancel mTimerSendCancelCmd");
                    }

                    targetMgr.fail("Stopped unfinished FOTA stages");
                    targetMgr.host.unlockScheduler("LorvevelFOTA");
                    if (!targetMgr.isRestarting) {
                        targetMgr.scheduleReset(targetMgr.isPrimary);
                    }

                    return false;
                } else {
                    // While the global relay flag is set, only packets with bit 0x10 in byte 0 go
                    // further. For example, a first byte of 0x05 gives 0x05 & 0x10 = 0 and returns
                    // false, while 0x15 keeps the bit and passes.
                    if (FotaGlobals.isRelayActive && (data[0] & 16) != 16) {
                        return false;
                    } else {
                        boolean flag1 = RelayFotaManager.isRoleSwitchAck(targetMgr, opCode, data, sequenceNumber);
                        if (flag1) {
                            // Setting isRelayStopped routes all later packets into the early
                            // return at the top of this method.
                            targetMgr.isRelayStopped = true;
                            targetMgr.isCommitting = false;
                            targetMgr.stopTimers();
                            targetMgr.cancelPendingCommands();
                            targetMgr.host.unlockScheduler("LorvevelFOTA");
                            return true;
                        } else if (targetMgr.currentStage == null) {
                            targetMgr.logger.d("AirohaFotaMgr1568Relay", "state = mCurrentStage is null");
                            return false;
                        } else if (!((AbstractFotaStage)targetMgr.currentStage).isExpectedResponse(opCode, sequenceNumber)) {
                            return false;
                        } else if (!((AbstractFotaStage)targetMgr.currentStage).acceptResponse(opCode, sequenceNumber, data)) {
                            targetMgr.logger.d("AirohaFotaMgr1568Relay",
                                    "state = may receive duplicate response; just skip it");
                            return true;
                        } else {
                            // The stage accepted the response but flagged itself stopped. Teardown
                            // matches the RHO path except that no RHO status is reported and the
                            // result is true.
                            if (((AbstractFotaStage)targetMgr.currentStage).isStopped) {
                                targetMgr.logger.d("AirohaFotaMgr1568Relay", "state = "
                                        + targetMgr.currentStage.getClass().getSimpleName()
                                        + " isStopped");
                                targetMgr.stopTimers();
                                targetMgr.cancelPendingCommands();
                                if (targetMgr.timerSendCancelCmd != null) {
                                    targetMgr.timerSendCancelCmd.cancel();
                                    targetMgr.timerSendCancelCmd = null;
                                    targetMgr.logger.d("AirohaFotaMgr1568Relay", "state = cancel mTimerSendCancelCmd");
                                }

                                targetMgr.fail("Stopped unfinished FOTA stages");
                                targetMgr.host.unlockScheduler("LorvevelFOTA");
                                if (!targetMgr.isRestarting) {
                                    targetMgr.scheduleReset(targetMgr.isPrimary);
                                }

                                return true;
                            } else {
                                // Timers are stopped before the response is applied. The error
                                // check, progress report and completion check below all read the
                                // state that applyResponse leaves behind.
                                targetMgr.stopTimers();
                                ((AbstractFotaStage)targetMgr.currentStage).applyResponse();
                                if (!targetMgr.currentStage.isErrorOccurred()) {
                                    AbstractFotaStage progressStage = (AbstractFotaStage) targetMgr.currentStage;
                                    int completedCount = progressStage.progressCurrent;
                                    int totalCount = progressStage.progressTotal;
                                    targetMgr.reportStageStatus(RelayFotaManager.currentRole, progressStage,
                                            completedCount, totalCount);
                                    if (targetMgr.currentStage.isCompleted()) {
                                        LorvevelLogger lorvevelLogger = targetMgr.logger;
                                        lorvevelLogger.d("AirohaFotaMgr1568Relay",
                                                "state = Completed: " + targetMgr.currentStage.getClass().getSimpleName());
                                        targetMgr.cancelPendingCommands();
                                        // The finished stage's name is kept here because
                                        // currentStage is replaced below. The completion log needs
                                        // the old name when the queue turns out empty.
                                        String oldStageName = targetMgr.currentStage.getClass().getSimpleName();
                                        SkipType skipType = ((AbstractFotaStage)targetMgr.currentStage).getSkipType();
                                        targetMgr.logger.d("AirohaFotaMgr1568Relay", "variable = skipType: " + skipType.toString());
                                        LinkedList skipStages = null;
                                        if (skipType != SkipType.None) {
                                            skipStages =
                                                    ((AbstractFotaStage)targetMgr.currentStage).getSkippedStages(skipType);
                                            if (skipStages != null) {
                                                skipStages.size();
                                            }
                                        }

                                        // The skip type picks how the queue is rebuilt. All_stages
                                        // with no skip list completes every stage, and with a list
                                        // it rebuilds from the skip type. The six listed types
                                        // always rebuild. Sinlge_StateUpdate_stages rebuilds only
                                        // when a skip list exists. None and any other value keep
                                        // the current queue.
                                        switch (skipType) {
                                            case All_stages:
                                                if (skipStages == null) {
                                                    targetMgr.completeAllStages();
                                                } else {
                                                    targetMgr.stageQueue = targetMgr.buildStagesFrom(skipType);
                                                }
                                                break;
                                            case Erase_stages:
                                            case CompareErase_stages:
                                            case Client_Erase_stages:
                                            case Compare_stages:
                                            case Program_stages:
                                            case WritePartnerStateCheckIntegrity_stages:
                                                targetMgr.stageQueue = targetMgr.buildStagesFrom(skipType);
                                                break;
                                            case Sinlge_StateUpdate_stages:
                                                if (skipStages != null) {
                                                    targetMgr.stageQueue = targetMgr.buildStagesFrom(skipType);
                                                }
                                        }

                                        // The next stage is polled whatever the switch did. An
                                        // empty queue means the relay sequence is done, so the
                                        // role-switch flag is cleared instead of starting
                                        // anything.
                                        targetMgr.currentStage = targetMgr.stageQueue.poll();
                                        if (targetMgr.currentStage != null) {
                                            targetMgr.logStageStart(
                                                    "Started: " + targetMgr.currentStage.getClass().getSimpleName());
                                            ((AbstractFotaStage)targetMgr.currentStage).start();
                                        } else {
                                            RelayFotaManager.logStageEvent(targetMgr, "Completed:" + oldStageName);
                                            targetMgr.isRoleSwitching = false;
                                        }

                                        // The scheduler is unlocked after the next stage has
                                        // started, or after the sequence has finished.
                                        targetMgr.host.unlockScheduler("LorvevelFOTA");
                                        return true;
                                    } else {
                                        // The stage took the response but is not complete yet, so
                                        // the manager handles the follow-up using the sequence
                                        // number.
                                        RelayFotaManager.processStageResponse(targetMgr, sequenceNumber);
                                        return true;
                                    }
                                } else {
                                    // On a stage error, the stage is cleaned up and its
                                    // errorStatus is both logged as the failure and reported as
                                    // status. A final status of 1 is then sent and the remaining
                                    // queue is dropped, so no later stage runs.
                                    targetMgr.logger.d("AirohaFotaMgr1568Relay", "state = mCurrentStage isErrorOccurred");
                                    targetMgr.cancelPendingCommands();
                                    ((AbstractFotaStage)targetMgr.currentStage).cleanup();
                                    targetMgr.fail(((AbstractFotaStage)targetMgr.currentStage).errorStatus.toString());
                                    targetMgr.reportStatus(((AbstractFotaStage)targetMgr.currentStage).errorStatus);
                                    targetMgr.host.unlockScheduler("LorvevelFOTA");
                                    targetMgr.sendFinalStatus((byte)1);
                                    targetMgr.stageQueue.clear();
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including one from a malformed packet, is logged and the packet
            // counts as handled.
            targetMgr.logger.e(e);
            return true;
        } finally {
            // Only release the lock when it was actually acquired
            if (targetMgr.stateLock.isHeldByCurrentThread()) {
                targetMgr.stateLock.unlock();
            }
        }
    }

    /**
     * A schedule timeout matters only while a stage is active. useAsyncSend then picks the async
     * or the sync timeout handler.
     */
    @Override
    public final void onHostScheduleTimeout(TxScheduler.ITxScheduledData data) {
        RelayFotaManager targetMgr = this.manager;
        if (targetMgr.currentStage != null) {
            if (targetMgr.useAsyncSend) {
                targetMgr.handleAsyncTimeout();
            } else {
                targetMgr.handleSyncTimeout();
            }
        }
    }

}
