package fota2;

import app.dispatch.LogBuilder;
import com.lorvevel.liblogger.LorvevelLogger;
import commonstage.PingTask;
import role.FotaRole;
import stage.AbstractFotaStage;
import stage.FotaStage;

import java.util.TimerTask;

/**
 * Scheduler task for the FOTA workflow.
 * <p>
 * <b>TIMER TASK • ONE CLASS – THREE MODES</b>
 * </p>
 * <ul>
 *   <li><b>Mode 0 – Cancel Task:</b><br>
 *       Switches the role back to AGENT and, unless a restart is already running,
 *       unlocks the scheduler and completes the restart. Clears the cancel timer.</li>
 *   <li><b>Mode 1 – Ping Fire:</b><br>
 *       Called each time the ping interval expires.
 *       Stops the ping task when the device is disconnected or more than three
 *       pings went unanswered, otherwise enqueues a fresh PingTask and schedules
 *       its transmission.</li>
 *   <li><b>Any other mode – Retry Timeout:</b><br>
 *       Invoked when a stage’s response timeout fires.
 *       If that stage is already complete, the task is ignored.
 *       A timed-out RACE_FOTA_QUERY_TRANSMIT_INTERVAL stage is skipped.
 *       During COMMIT, once the counter exceeds three it reports COMMIT_FAIL
 *       and sends a cancel command.
 *       Otherwise it calls {@code RelayFotaManager.retryCurrentStage} to re-send the stage.</li>
 * </ul>
 */
public final class FotaTimerTask2 extends TimerTask {

    public final int mode;
    public final RelayFotaManager manager;

    public FotaTimerTask2(RelayFotaManager manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    /**
     * The mode is fixed at construction, so one instance always does the same job each time it
     * fires.
     */
    @Override
    public void run() {
        if (mode == 0) {

            LorvevelLogger lorvevelLogger = manager.logger;
            FotaRole role = RelayFotaManager.currentRole;
            lorvevelLogger.d("AirohaFotaMgr1568Relay", "function = CancelTask:run()");
            // The role returns to AGENT even when a restart is already running.
            RelayFotaManager.currentRole = FotaRole.AGENT;

            // During a running restart, completeRestart is left to onHostInitialized, so it is not
            // called twice.
            if (!manager.isRestarting) {
                manager.host.unlockScheduler("LorvevelFOTA");
                manager.completeRestart();
            }

            // Clearing the field marks the timer as spent, so later cancelTimer != null checks
            // skip it.
            manager.cancelTimer = null;

        } else if (mode == 1) {
            /* ============ mode == 1 ============ */
            LorvevelLogger lorvevelLogger = manager.logger;
            lorvevelLogger.d("AirohaFotaMgr1568Relay", "function = sendPingReq()");
            if (!manager.host.isOpened()) {
                lorvevelLogger.d("AirohaFotaMgr1568Relay",
                        "error = Device is disconnected, so stop the ping task");
                manager.cancelPingTask();
                return;
            }

            // noResponseCount is a static shared counter, incremented on every tick before
            // anything is sent. The tick that brings it to 4 stops pinging with PING_FAIL and logs
            // 3 as the count.
            int retryPing = PingTask.noResponseCount.addAndGet(1);
            if (retryPing > 3L) {
                lorvevelLogger.d("AirohaFotaMgr1568Relay", "error = the No Resp Count of Ping: "
                        + (retryPing - 1) + " is out of limit");
                manager.cancelPingTask();
                manager.stopWithReason(DebugLogKeys.PING_FAIL);
                return;
            }

            // Clean up if needed
            FotaStage current = manager.currentStage;
            // The current stage is cleaned up but stays current while the ping is queued after it.
            if (current != null) {
                ((AbstractFotaStage) current).cleanup();
            }
            // Prepare for transmitting
            manager.prepareTransmit();

            // Enqueue the PingTask matching the partner role flag
            if (manager.isPartnerRole) {
                manager.stagesQueue.offer(new PingTask(manager, (byte) 1));
            } else {
                manager.stagesQueue.offer(new PingTask(manager, (byte) 0));
            }

            // Kick off sending of the ping
            manager.scheduleTransmit();

        } else {

            // Retry Timeout:
            LorvevelLogger lorvevelLogger = manager.logger;
            FotaRole role = RelayFotaManager.currentRole;
            lorvevelLogger.d("AirohaFotaMgr1568Relay", "function = RetryTask: run()");

            FotaStage current = manager.currentStage;
            // A timeout for a stage that already completed is ignored. A null current stage still
            // goes on to retryCurrentStage below.
            if (current == null || !current.isCompleted()) {
                current = manager.currentStage;
                // Stage 7196 is logged as RACE_FOTA_QUERY_TRANSMIT_INTERVAL. Its timeout advances
                // to the next stage instead of retrying, and with an empty queue nothing is
                // started.
                if (current != null && ((AbstractFotaStage) current).stageId == 7196) {
                    manager.logger.d("AirohaFotaMgr1568Relay", "state = RACE_FOTA_QUERY_TRANSMIT_INTERVAL timeout; skip it!");
                    manager.cancelResponseTimer();
                    manager.cancelPendingTask();

                    // 直接推進到下一個階段
                    manager.currentStage = (FotaStage) manager.stagesQueue.poll();
                    if (manager.currentStage != null) {
                        manager.logStageStart("Started: " + manager.currentStage.getClass().getSimpleName());
                        ((AbstractFotaStage) manager.currentStage).start();
                    }
                } else {

                    if (manager.isDoingCommit) {
                        manager.logger.d("AirohaFotaMgr1568Relay", "state = mIsDoingCommit is true");
                        LorvevelLogger commitLogger = manager.logger;
                        LogBuilder.appendIntAndLog(new StringBuilder("variable = mCounterForRhoOrCommit: "),
                                manager.rhoOrCommitCounter, commitLogger, "AirohaFotaMgr1568Relay");
                        // The counter is only read here, not incremented. At 3 or below the stage
                        // is retried; at 4 or above the commit fails with cancel command 2.
                        if (manager.rhoOrCommitCounter > 3) {

                            manager.isDoingCommit = false;
                            DebugLogKeys failReason = DebugLogKeys.COMMIT_FAIL;
                            manager.reportError(failReason.toString());
                            manager.stopWithReason(failReason);
                            manager.sendCancelCommand((byte) 2);
                            return;
                        }
                    }

                    // Every case not handled above, including commits under the limit, re-sends
                    // the current stage.
                    RelayFotaManager.retryCurrentStage(manager);
                }
            }

        }
    }

}
