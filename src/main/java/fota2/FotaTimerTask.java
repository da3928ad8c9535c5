/*
 * One timer task class does three jobs for the update manager, picked by taskType. Type 0 sends a
 * cancel command and type 1 sends a ping. Any other value handles a response timeout by retrying
 * the stage, continuing a role switch, failing a commit or skipping a query stage. Every branch
 * reads and writes the shared manager fields, so it acts on whatever stage is current when the
 * timer fires.
 */
package fota2;

import ping.PingStage;

import role.FotaRole;

import stage.AbstractFotaStage;
import stage.FotaStage;

import java.util.TimerTask;

public final class FotaTimerTask extends TimerTask {
    public final ClassicFotaMgr manager;
    public final int taskType;

    public FotaTimerTask(ClassicFotaMgr manager, int taskType) {
        this.taskType = taskType;
        this.manager = manager;
    }

    @Override
    public void run() {
        switch (this.taskType) {
            case 0:
                this.manager.logger.d("AirohaFotaMgr1568", "function = CancelTask:run()");
                // The cancel goes out as agent because the static currentRole is set first. During
                // a restart the command is skipped, but timerSendCancelCmd is cleared in both
                // cases.
                ClassicFotaMgr.currentRole = FotaRole.AGENT;
                if (!this.manager.isRestarting) {
                    this.manager.host.unlockScheduler("LorvevelFOTA");
                    this.manager.sendCancelCmd();
                }
                this.manager.timerSendCancelCmd = null;
                break;
            case 1:
                this.manager.logger.d("AirohaFotaMgr1568", "function = sendPingReq()");
                if (!this.manager.host.isOpened()) {
                    this.manager.logger.d("AirohaFotaMgr1568", "error = Device is disconnected, so stop the ping task");
                    this.manager.stopPingTask();
                } else {
                    // Each ping tick raises the shared no-response counter. The fourth unanswered
                    // tick (count 4) stops pinging and reports PING_FAIL, and the log prints count
                    // - 1, that is 3.
                    int count = PingStage.noResponseCount.addAndGet(1);
                    if (count > 3) {
                        this.manager.logger.d("AirohaFotaMgr1568", "error = the No Resp Count of Ping: " + (count - 1) + " is out of limit");
                        this.manager.stopPingTask();
                        this.manager.reportStatus(FotaStatus2.PING_FAIL);
                    } else {
                        // Below the limit, the current stage is cleaned up and a PingStage is
                        // queued, with byte 1 when primary and 0 otherwise, before scheduleNext is
                        // called.
                        if (this.manager.currentStage != null) {
                            ((AbstractFotaStage) this.manager.currentStage).cleanup();
                        }
                        this.manager.prepareNextCmd();
                        if (this.manager.isPrimary) {
                            this.manager.stagesQueue.offer(new PingStage(this.manager, (byte) 1));
                        } else {
                            this.manager.stagesQueue.offer(new PingStage(this.manager, (byte) 0));
                        }
                        this.manager.scheduleNext();
                    }
                }
                break;
            default:
                this.manager.logger.d("AirohaFotaMgr1568", "function = RetryTask: run()");
                // A timeout on a stage that is already completed does nothing.
                if (this.manager.currentStage == null || !this.manager.currentStage.isCompleted()) {
                    // A stage of type 7196 is skipped and the next queued stage started instead of
                    // a retry; a null stage takes the retry path.
                    if (this.manager.currentStage == null || ((AbstractFotaStage) this.manager.currentStage).type != 7196) {
                        if (this.manager.isDoingCommit) {
                            this.manager.logger.d("AirohaFotaMgr1568", "state = mIsDoingCommit is true");
                            this.manager.logger.d("AirohaFotaMgr1568", "variable = mCounterForRhoOrCommit: " + this.manager.rhoOrCommitCounter);
                            // More than three attempts (counter 4 or above) end a commit with
                            // COMMIT_FAIL and final status byte 2. This is the only path that
                            // clears isDoingCommit; below the limit, control falls through to the
                            // role-switch check.
                            if (this.manager.rhoOrCommitCounter > 3) {
                                this.manager.isDoingCommit = false;
                                FotaStatus2 status = FotaStatus2.COMMIT_FAIL;
                                this.manager.fail(status.toString());
                                this.manager.reportStatus(status);
                                this.manager.sendFinalStatus((byte) 2);
                                return;
                            }
                        }
                        // During a role switch the same limit gives RHO_FAIL. Below it, the update
                        // is continued rather than the stage retried.
                        if (this.manager.isDoingRoleSwitch) {
                            this.manager.logger.d("AirohaFotaMgr1568", "state = mIsDoingRoleSwitch is true");
                            if (this.manager.rhoOrCommitCounter > 3) {
                                this.manager.fail("RHO more than 3 times");
                                this.manager.reportStatus(FotaStatus2.RHO_FAIL);
                                this.manager.sendFinalStatus((byte) 2);
                                return;
                            }
                            ClassicFotaMgr.continueFota(this.manager);
                            return;
                        }
                        ClassicFotaMgr.retryCurrentStage(this.manager);
                        return;
                    }
                    this.manager.logger.d("AirohaFotaMgr1568", "state = RACE_FOTA_QUERY_TRANSMIT_INTERVAL timeout; skip it!");
                    this.manager.clearPendingCommand();
                    this.manager.stopStageTimers();
                    // If the queue is empty after the skip, currentStage is left null and nothing
                    // is started.
                    this.manager.currentStage = (FotaStage) this.manager.stagesQueue.poll();
                    if (this.manager.currentStage != null) {
                        this.manager.logStageStart("Started: " + this.manager.currentStage.getClass().getSimpleName());
                        ((AbstractFotaStage) this.manager.currentStage).start();
                        break;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
