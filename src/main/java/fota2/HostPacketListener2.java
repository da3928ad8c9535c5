/*
 * Drives the FOTA stage sequence from response packets received on the host link, under the
 * manager's stateLock. Each packet is filtered, matched to the current stage and handed to it. The
 * stage's stopped, error, progress and completion state then decides whether to abort, keep the
 * stage running, rebuild the queue by skip type or start the next queued stage. A schedule timeout
 * either resets the manager or retries the stage.
 */
package fota2;

import com.lorvevel.liblinker.host.HostDataListener;
import com.lorvevel.liblinker.host.TxScheduler;

import globals.FotaGlobals;
import util.hex.HexUtils2;
import role.FotaRole;
import stage.AbstractFotaStage;
import stage.FotaStage;
import stage.SkipType;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

/**
 * 主机数据监听器
 */
public final class HostPacketListener2 implements HostDataListener {

    public final FotaManager manager;

    public HostPacketListener2(FotaManager manager) {
        this.manager = manager;
    }

    /**
     * 接收数据包回调
     */
    @Override
    public final boolean onHostPacketReceived(byte[] packet) {
        FotaManager manager = this.manager;

        try {
            // Step 1: 获取锁
            if (!manager.stateLock.tryLock()) {
                // After a failed immediate tryLock it waits up to 5000 ms; if still blocked it
                // returns true with the packet unprocessed, and finally unlocks only a lock this
                // thread holds.
                if (!manager.stateLock.tryLock(5000L, TimeUnit.MILLISECONDS)) {
                    return true;
                }
            }

            // Step 2: 检查是否已完成
            if (manager.rhoReceived) {
                // Once a commit packet has been seen, every later packet is refused with false.
                manager.isCommitting = false;
                return false;
            }

            // Step 3: 提取状态码和序列号
            int statusCode = HexUtils2.bytesToUnsignedShort(packet[5], packet[4]);
            // The status code comes from bytes 4 and 5 and the sequence from byte 1, so a packet
            // under 6 bytes throws, is logged by the catch and returns true.
            byte sequence = packet[1];

            // Step 4: LEA 流程通道检查
            if (FotaGlobals.leaFlowEnabled) {
                // With LEA flow on, byte 0 needs bit 0x10: 0x15 passes, 0x05 is refused.
                if ((packet[0] & 0x10) != 0x10) {
                    return false;
                }
            }

            // Step 5: 特殊状态处理
            if (FotaManager.isCommitPacket(manager, statusCode, packet, sequence)) {
                // 特殊状态已处理 → 正常完成
                manager.rhoReceived = true;
                // rhoReceived, set above, makes every later packet stop at the commit check;
                // timers and pending commands are dropped before the scheduler is released.
                manager.isCommitting = false;
                manager.clearTimeout();
                manager.cancelPendingCommands();
                manager.host.unlockScheduler("LorvevelFOTA");
                return true;
            }

            // Step 6: 当前阶段检查
            if (manager.currentStage == null) {
                manager.logger.d("LorvevelLeaFotaMgr", "state = mCurrentStage is null");
                return false;
            }

            // Step 7: 匹配阶段
            if (!((AbstractFotaStage) manager.currentStage).matchesResponse(statusCode, sequence)) {
                return false;
            }

            // Step 8: 处理匹配的响应
            if (!((AbstractFotaStage) manager.currentStage).handleResponse(statusCode, sequence, packet)) {
                // A false from handleResponse counts as a repeat: the packet is accepted but its
                // timeout keeps running.
                manager.logger.d("LorvevelLeaFotaMgr", "state = may receive duplicate response; just skip it");
                return true;
            }

            // Step 9: 检查阶段是否停止
            if (((AbstractFotaStage) manager.currentStage).isStopped) {
                manager.logger.d("LorvevelLeaFotaMgr", "state = " + manager.currentStage.getClass().getSimpleName() + " isStopped");
                manager.clearTimeout();
                manager.cancelPendingCommands();
                manager.abortFota("Stopped unfinished FOTA stages");
                manager.host.unlockScheduler("LorvevelFOTA");
                return true;
            }

            // Only a matched, handled, non-stopped response clears the timeout.
            manager.clearTimeout();

            // Step 10: 检查错误状态
            if (manager.currentStage.isErrorOccurred()) {
                manager.logger.d("LorvevelLeaFotaMgr", "state = mCurrentStage isErrorOccurred");
                // The stage's errorStatus serves as both the abort message and the reported
                // status, and the queue is emptied so no later stage starts.
                manager.cancelPendingCommands();
                ((AbstractFotaStage) manager.currentStage).reset();
                manager.abortFota(((AbstractFotaStage) manager.currentStage).errorStatus.toString());
                manager.reportStatus(((AbstractFotaStage) manager.currentStage).errorStatus);
                manager.host.unlockScheduler("LorvevelFOTA");
                manager.sendStatusRequest((byte) 1);
                manager.stageQueue.clear();
                return true;
            }

            // Step 11: 通知进度
            int progressNum = ((AbstractFotaStage) manager.currentStage).progressDone;
            int progressDen = ((AbstractFotaStage) manager.currentStage).progressTotal;
            FotaRole currentRole = FotaManager.currentRole;
            // Progress goes out before the completion check, so a stage's final response also
            // reports its last counts.
            manager.notifyStageProgress(currentRole, manager.currentStage, progressNum, progressDen);

            // Step 12: 检查阶段完成
            if (!manager.currentStage.isCompleted()) {
                // 阶段未完成，继续
                FotaManager.continueStage(manager, sequence);
                return true;
            }

            // Step 13: 阶段完成处理
            manager.logger.d("LorvevelLeaFotaMgr", "state = Completed: " + manager.currentStage.getClass().getSimpleName());
            manager.cancelPendingCommands();
            // The name is kept because currentStage is replaced below.
            String completedName = manager.currentStage.getClass().getSimpleName();

            // Step 14: 跳过逻辑 (skipType switch)
            SkipType skipType = ((AbstractFotaStage) manager.currentStage).getSkipType();
            manager.logger.d("LorvevelLeaFotaMgr", "variable = skipType: " + skipType.toString());

            LinkedList skippedStages = null;
            // The skipped list is fetched only for types other than None and is only tested for
            // null.
            if (skipType != SkipType.None) {
                skippedStages = ((AbstractFotaStage) manager.currentStage).getSkippedStages(skipType);
            }

            switch (skipType) {
                case None:
                    break;

                case Sinlge_StateUpdate_stages:
                    // 单阶段更新
                    if (skippedStages != null) {
                        manager.stageQueue = manager.buildStageQueue(skipType);
                    }
                    break;

                case All_stages:
                    // All_stages with no skipped list finishes the FOTA, yet the existing queue is
                    // still polled below.
                    if (skippedStages != null) {
                        // 使用跳过构建
                        manager.stageQueue = manager.buildStageQueue(skipType);
                    } else {
                        // 完成所有阶段
                        manager.finishFota();
                    }
                    break;

                // These types rebuild the queue whether or not a skipped list exists.
                case Compare_stages:
                case Erase_stages:
                case Program_stages:
                case CompareErase_stages:
                case Client_Erase_stages:
                case WritePartnerStateCheckIntegrity_stages: {
                    // 构建跳过后的阶段队列
                    manager.stageQueue = manager.buildStageQueue(skipType);
                    break;
                }
            }

            // Step 15: 获取下一阶段并执行
            manager.currentStage = manager.stageQueue.poll();
            // An empty queue ends the run and isActive drops to false; either way the scheduler is
            // then released.
            if (manager.currentStage != null) {
                manager.logStage("Started: " + manager.currentStage.getClass().getSimpleName());
                ((AbstractFotaStage) manager.currentStage).start();
            } else {
                // 没有更多阶段
                FotaManager.finishStage(manager, "Completed:" + completedName);
                manager.isActive = false;
            }
            manager.host.unlockScheduler("LorvevelFOTA");

        } catch (Exception e) {
            // Any exception is only logged; the method still returns true.
            manager.logger.e(e);
        } finally {
            if (manager.stateLock.isHeldByCurrentThread()) {
                manager.stateLock.unlock();
            }
        }

        return true;
    }

    /**
     * 调度超时回调
     */
    @Override
    public final void onHostScheduleTimeout(TxScheduler.ITxScheduledData txData) {
        if (manager.currentStage != null) {
            // With no stage running a timeout is ignored; otherwise resetOnTimeout picks a full
            // reset over a stage retry.
            if (manager.resetOnTimeout) {
                manager.resetState();
            } else {
                manager.retryStage();
            }
        }
    }
}
