/*
 * Runs one of four timer-driven jobs on a shared FotaManager, chosen by the taskType fixed at
 * construction: an agent reconnect check, a ping, a cancel, or a stage retry timeout. Each branch
 * reads and writes the manager's fields and its static current role directly. Stages are queued
 * between beginSend and endSend, so each offer stays inside that pair.
 */
package fota2;

import com.lorvevel.liblogger.LorvevelLogger;

import app.fota5.TwsConnectionStage;
import ping.PingStage;
import role.FotaRole;
import stage.AbstractFotaStage;
import stages.CancelStage;
import stage.FotaStage;

import java.util.TimerTask;

/**
 * FOTA 定时器任务
 * 根据 taskType 执行取消、重连检查、Ping 或重试
 */
public final class FotaTimerTask3 extends TimerTask {

    public final FotaManager manager;
    /**
     * 0 cancels, 1 checks agent reconnect, 2 pings, and any other value takes the retry-timeout
     * path.
     */
    public final int taskType;

    public FotaTimerTask3(FotaManager manager, int taskType) {
        this.taskType = taskType;
        this.manager = manager;
    }

    @Override
    public final void run() {
        FotaManager mgr = this.manager;
        switch (taskType) {
            case 1:
                // 检查 Agent 重连
                LorvevelLogger logger = mgr.logger;
                FotaRole currentRole = FotaManager.currentRole;
                logger.d("LorvevelLeaFotaMgr", "function = CheckAgentReconnect()");
                // Reconnect is attempted only while the main host link is open.
                if (mgr.host.isOpened()) {
                    mgr.setConnectionStage(TwsConnectionStage.AgentReconnect);
                    mgr.startAgentReconnect();
                }
                break;
            case 2:
                // 发送 Ping
                if (mgr.leaFlow) {
                    logger = mgr.logger;
                    logger.d("LorvevelLeaFotaMgr", "function = sendPingReqForLEAFlow()");
                    if (!mgr.leaHost.isOpened()) {
                        logger.d("LorvevelLeaFotaMgr", "error = Device is disconnected, so stop the ping task");
                        mgr.stopPing();
                    } else {
                        byte[] pktLea = new byte[]{21, 90, 4, 0, 27, 28, 1, 0};
                        mgr.leaHost.send(pktLea);
                    }
                } else {
                    logger = mgr.logger;
                    logger.d("LorvevelLeaFotaMgr", "function = sendPingReq()");
                    if (!mgr.host.isOpened()) {
                        logger.d("LorvevelLeaFotaMgr", "error = Device is disconnected, so stop the ping task");
                        mgr.stopPing();
                    } else {
                        // Each non-LEA tick counts one unanswered ping before it sends. Trace from
                        // 0: ticks bring the counter to 1, 2 and 3 and send; the fourth brings it
                        // to 4, which is above 3, so pinging stops, PING_FAIL is reported and the
                        // log shows 3.
                        int count = PingStage.noResponseCount.addAndGet(1);
                        if (count > 3L) {
                            logger.d("LorvevelLeaFotaMgr", "error = the No Resp Count of Ping: " + (count - 1) + " is out of limit");
                            mgr.stopPing();
                            mgr.reportState(FotaStatus2.PING_FAIL);
                        } else {
                            // Any running stage is reset before the ping is queued behind it.
                            if (mgr.currentStage != null) {
                                ((AbstractFotaStage) mgr.currentStage).reset();
                            }
                            mgr.beginSend();
                            if (mgr.useTws) {
                                mgr.stageQueue.offer(new PingStage(mgr, (byte) 1));
                            } else {
                                mgr.stageQueue.offer(new PingStage(mgr, (byte) 0));
                            }
                            mgr.endSend();
                        }
                    }
                }
                break;
            case 0:
                // 取消任务
                logger = mgr.logger;
                currentRole = FotaManager.currentRole;
                logger.d("LorvevelLeaFotaMgr", "function = CancelTask:run()");
                // The cancel always runs as the agent, whatever role was active before.
                FotaManager.currentRole = FotaRole.AGENT;
                mgr.host.unlockScheduler("LorvevelFOTA");
                mgr.logger.d("LorvevelLeaFotaMgr", "function = startSendCancelCmd()");
                mgr.finished = false;
                mgr.beginSend();
                mgr.stageQueue.offer(new CancelStage(mgr, mgr.useTws));
                mgr.endSend();
                // cancelTask is cleared once the cancel is queued, so the manager stops holding
                // this task.
                mgr.cancelTask = null;
                break;
            default:
                // 重试超时 — 默认分支
                FotaStage stage = mgr.currentStage;
                LorvevelLogger logger2 = mgr.logger;
                FotaRole currentRole2 = FotaManager.currentRole;
                logger2.d("LorvevelLeaFotaMgr", "function = RetryTask: run()");
                // A stage that completed while the timer was pending needs no retry.
                if (stage != null && stage.isCompleted()) {
                    break;
                }
                FotaStage stage2 = mgr.currentStage;
                // Stage id 7196, which the log names as the transmit-interval query, is skipped
                // rather than retried: its timer is cancelled, it is cleared, and the next queued
                // stage, if any, is started.
                if (stage2 != null && ((AbstractFotaStage) stage2).stageId == 7196) {
                    mgr.logger.d("LorvevelLeaFotaMgr", "state = RACE_FOTA_QUERY_TRANSMIT_INTERVAL timeout; skip it!");
                    mgr.cancelRetryTimer();
                    mgr.clearStage();
                    mgr.currentStage = (FotaStage) mgr.stageQueue.poll();
                    FotaStage nextStage = mgr.currentStage;
                    if (nextStage != null) {
                        mgr.startStage("Started: " + nextStage.getClass().getSimpleName());
                        ((AbstractFotaStage) mgr.currentStage).start();
                    }
                    break;
                }
                if (mgr.doingCommit) {
                    logger2 = mgr.logger;
                    logger2.d("LorvevelLeaFotaMgr", "state = mIsDoingCommit is true");
                    logger2.d("LorvevelLeaFotaMgr", "variable = mCounterForRhoOrCommit: " + mgr.rhoOrCommitCounter);
                    // The counter is only read here; above 3 the commit is abandoned, reported
                    // both as a failure message and as COMMIT_FAIL state, and finished with code
                    // 2.
                    if (mgr.rhoOrCommitCounter > 3) {
                        mgr.doingCommit = false;
                        FotaStatus2 failStatus = FotaStatus2.COMMIT_FAIL;
                        mgr.reportFailure(failStatus.toString());
                        mgr.reportState(failStatus);
                        mgr.finishWithCode((byte) 2);
                        break;
                    }
                }
                // Everything else, including a commit with the counter at 3 or below, retries the
                // current stage.
                FotaManager.retryCurrentStage(mgr);
                break;
        }
    }
}
