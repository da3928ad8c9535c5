package fota2;

import app.dispatch.LogBuilder;
import app.fota5.TwsAction;
import com.lorvevel.liblogger.LorvevelLogger;
import commonstage.ConfigTask;
import role.FotaRole;
import stage.AbstractFotaStage;
import stage.SkipType;
import fotastage.StageTask;
import relaystage.IntegrityCheckTask;
import relaystage.ResetTask;
import relaystage.WriteTask;

/**
 * A {@link Runnable} that runs relay steps of a {@link RelayFotaManager} instance.
 *
 * <p><b>TWO MODES • ONE CLASS:</b></p>
 * <ul>
 *   <li>
 *     <b>{@code mode = 0}:</b> Clears the pending stages and calls {@code startRelayFlow()}.
 *   </li>
 *   <li>
 *     <b>any other mode:</b> Starts the relay FOTA flow: builds the stage queue
 *     and schedules its transmission.
 *   </li>
 * </ul>
 */
public final class RelayTask implements Runnable {

    public final RelayFotaManager manager;
    public final int mode;

    /**
     * @param manager context
     * @param mode    0 = restart the relay flow, otherwise = full relay flow
     */
    public RelayTask(RelayFotaManager manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    @Override
    public void run() {
        if (mode == 0) {

            // Short pause before restarting the flow
            try {
                // An interrupted pause is only logged, and the restart goes ahead anyway.
                Thread.sleep(100L);
            } catch (Exception e) {
                manager.logger.e(e);
            }

            // 1) Flush stale stages
            if (manager.stageQueue != null) {
                // currentStage is reset only when a queue exists. With a null queue, the previous
                // stage reference is kept.
                manager.stageQueue.clear();
                manager.currentStage = null;
            }

            // 2) Kick off normal stage scheduling
            manager.startRelayFlow();

        } else {

            /* ============ mode != 0 ============ */
            LorvevelLogger lorvevelLogger = manager.logger;
            lorvevelLogger.d("AirohaFotaMgr1568Relay", LogBuilder.logAndStartBuilder(lorvevelLogger, "AirohaFotaMgr1568Relay",
                    "function = doRelayFOTA Ver:5.10.0.1",
                    "state = relayFilePath:").append(manager.partnerFilePath)
                    .toString());

            // 1. Prepare transmisson
            manager.prepareTransmit();
            // currentRole is static, so switching to PARTNER here applies to every manager
            // instance.
            manager.twsAction = TwsAction.StartFota;
            RelayFotaManager.currentRole = FotaRole.PARTNER;

            // 2. Build stage queue
            WriteTask writeStage1 = new WriteTask(manager, 784, 0);
            ConfigTask configTask = new ConfigTask(manager);
            configTask.mode = 0;
            int timeoutMs = AbstractFotaStage.defaultTimeout;
            configTask.stageId = 3329;
            // The config stage and the integrity stage both use command 93 (0x5D).
            byte opcode = 93;
            configTask.commandId = opcode;
            short payloadSize = 1026;
            configTask.payloadLength = payloadSize;
            byte payloadFlag = 91;
            configTask.payloadFlag = payloadFlag;
            boolean waitResp = true;
            configTask.waitResponse = waitResp;

            // resetTask and writeStage2 are built before the integrity stage but queued after
            // writeStage3. Execution follows offer order, not construction order.
            ResetTask resetTask = new ResetTask(manager, (byte) 0);
            WriteTask writeStage2 = new WriteTask(manager, 785, 0);
            IntegrityCheckTask integrityStage = new IntegrityCheckTask(manager);
            int statusOk = 1;
            integrityStage.mode = statusOk;

            boolean onFlag = false;
            integrityStage.isOptional = onFlag;

            int stageId = 7169;
            integrityStage.stageId = stageId;

            String stageName = "FotaStage_04_CheckIntegrityRelay";
            integrityStage.name = stageName;

            byte cmdId = 93; // 0x5D
            integrityStage.commandId = cmdId;
            WriteTask writeStage3 = new WriteTask(manager, 785, 1);
            StageTask clearFlags = new StageTask(manager, 9);
            // When the integrity stage completes with this skip type, HostPacketListener rebuilds
            // the queue through buildStageQueue.
            integrityStage.setSkipStage(SkipType.WritePartnerStateCheckIntegrity_stages, writeStage3);

            // Requires a non-null stagesQueue, unlike mode 0. Final order: write1, config,
            // integrity, write3, reset, write2, clearFlags.
            manager.stageQueue.offer(writeStage1);
            manager.stageQueue.offer(configTask);
            manager.stageQueue.offer(integrityStage);
            manager.stageQueue.offer(writeStage3);
            manager.stageQueue.offer(resetTask);
            manager.stageQueue.offer(writeStage2);
            manager.stageQueue.offer(clearFlags);

            // 3. Kick off the first stage
            manager.scheduleTransmit();

        }
    }

}
