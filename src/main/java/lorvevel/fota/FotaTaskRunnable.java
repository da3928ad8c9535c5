/*
 * Runs one of two FOTA jobs for a FotaManager on whatever thread executes it. Variant 0 opens the
 * configured binary and resets the manager. It then builds a fixed queue: start, two queries,
 * erase-status check, partition compare, erase, write, post-write and numbered command stages. It
 * also links the check stages to the stages they list per StageType, and only then starts the
 * queue. Any other variant switches the manager to the agent role and, unless the manager is
 * cancelled, unlocks the linker scheduler and continues the stages.
 */
package lorvevel.fota;

import com.lorvevel.liblinker.constant.TxSchedulePriority;
import com.lorvevel.liblogger.LorvevelLogger;
import flashstages.ComparePartitionStage;
import flashstages.ErasePartitionStage;
import flashstages.GetEraseStatusStage;
import flashstages.QueryStage;
import flashstages.WriteFlashStage;
import fotastages.CommandStage;
import fotastages.PostWriteStage;
import fotastages.StartStage;
import fotastatus.FotaErrorCode;
import fotastatus.FotaStage;
import link.RaceLinkConfig;
import racestage.FotaCommandHandler;
import racestage.StageType;
import role.FotaRole;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * Tasks that a {@link FotaManager} runs; the variant selects the task.
 * Variant 0 starts a single FOTA from the configured file, any other
 * variant resumes the agent side.
 */
public final class FotaTaskRunnable implements Runnable {

    /**
     * 0 picks the single-FOTA start; every other value picks the agent resume.
     */
    public final int variant;
    public final FotaManager owner;

    public FotaTaskRunnable(FotaManager owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (variant) {
            case 0:
                {
                    FotaManager manager = owner;
                    String filePath = manager.filePath;
                    // With no file path, the task returns without touching the manager.
                    if (filePath != null) {
                        // config is captured before resetState and assigned back after it, so the
                        // manager keeps this configuration whatever resetState does to that field.
                        RaceLinkConfig config = manager.config;
                        manager.stopped = false;
                        LorvevelLogger logger = manager.logger;
                        logger.d("LorvevelRaceFotaMgr", "startSingleFota Ver:5.10.0.1");
                        logger.d("LorvevelRaceFotaMgr", "filePath:".concat(filePath));
                        manager.resetState();
                        manager.completed = false;
                        manager.config = config;
                        manager.fotaOption = config.fotaOption;
                        // These options go into static FotaCommandHandler fields, which every
                        // manager in the process shares.
                        FotaCommandHandler.extraOption = config.extraOption;
                        FotaCommandHandler.commonOption = config.commonOption;
                        try {
                            // The file is opened before resetQueue and before any stage is queued.
                            // A missing file reports FOTA_BIN_FILE_NOT_FOUND with stage None and
                            // returns with nothing queued by this run.
                            manager.binInputStream = new FileInputStream(new File(filePath));
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            FotaStage stage = FotaStage.None;
                            FotaErrorCode error = FotaErrorCode.FOTA_BIN_FILE_NOT_FOUND;
                            manager.eventBroadcaster.notifyError2(stage, error);
                            return;
                        }
                        manager.stopped = false;
                        manager.logger.d("LorvevelRaceFotaMgr", "startResumableEraseProgramFotaV2Storage Ver:5.10.0.1");
                        manager.resetQueue();
                        manager.stageQueue.offer(new StartStage(manager, false));
                        QueryStage queryStage = new QueryStage(manager, 1);
                        manager.stageQueue.offer(queryStage);
                        manager.stageQueue.offer(new QueryStage(manager, 2));
                        GetEraseStatusStage getEraseStatus = new GetEraseStatusStage(manager);
                        // Each check stage's counters start at zero, and its name, command id,
                        // command type and FotaStage are assigned here after construction.
                        getEraseStatus.requestCount = 0;
                        getEraseStatus.responseCount = 0;
                        getEraseStatus.statusCount = 0;
                        getEraseStatus.stageName = "12_GetEraseStatus";
                        getEraseStatus.commandId = 1075;
                        getEraseStatus.commandType = 93;
                        getEraseStatus.stage = FotaStage.GetEraseStatus;
                        ComparePartitionStage comparePartition = new ComparePartitionStage(manager, 0);
                        comparePartition.responseCount = 0;
                        comparePartition.statusCount = 0;
                        comparePartition.stageName = "13_ComparePartition";
                        comparePartition.commandId = 1073;
                        comparePartition.commandType = 93;
                        comparePartition.stage = FotaStage.ComparePartition;
                        CommandStage stage512 = new CommandStage(manager, 512);
                        ErasePartitionStage erasePartition = new ErasePartitionStage(manager);
                        erasePartition.requestCount = 0;
                        erasePartition.responseCount = 0;
                        erasePartition.stageName = "14_ErasePartition";
                        erasePartition.commandId = 1028;
                        erasePartition.commandType = 93;
                        erasePartition.stage = FotaStage.ErasePartition;
                        // The Low priority is kept in priority and reused for WriteFlash, so erase
                        // and write are scheduled at the same priority.
                        TxSchedulePriority priority = erasePartition.priority = TxSchedulePriority.Low;
                        // The static shared counter is reset after ErasePartition is built and
                        // before the remaining command stages are created.
                        FotaCommandHandler.sharedCounter = 0;
                        CommandStage stage513 = new CommandStage(manager, 513);
                        CommandStage stage528 = new CommandStage(manager, 528);
                        WriteFlashStage writeFlash = new WriteFlashStage(manager);
                        writeFlash.requestCount = 0;
                        writeFlash.responseCount = 0;
                        writeFlash.stageName = "15_WriteFlash";
                        writeFlash.commandId = 1026;
                        writeFlash.commandType = 91;
                        writeFlash.stage = FotaStage.WriteFlash;
                        writeFlash.priority = priority;
                        PostWriteStage postWrite = new PostWriteStage(manager);
                        CommandStage stage529 = new CommandStage(manager, 529);
                        // Stages that follow each check, per stage type
                        getEraseStatus.addStage(StageType.Compare_stages, comparePartition);
                        StageType compareErase = StageType.CompareErase_stages;
                        getEraseStatus.addStage(compareErase, comparePartition);
                        getEraseStatus.addStage(compareErase, stage512);
                        getEraseStatus.addStage(compareErase, erasePartition);
                        StageType erase = StageType.Erase_stages;
                        comparePartition.addStage(erase, stage512);
                        comparePartition.addStage(erase, erasePartition);
                        StageType all = StageType.All_stages;
                        comparePartition.addStage(all, stage512);
                        comparePartition.addStage(all, erasePartition);
                        comparePartition.addStage(all, stage513);
                        comparePartition.addStage(all, stage528);
                        comparePartition.addStage(all, writeFlash);
                        // After resetQueue the queue holds 13 entries in this order: start, query
                        // 1, query 2, GetEraseStatus, ComparePartition, 512, ErasePartition, 513,
                        // 528, WriteFlash, PostWrite, 529, and the query-1 instance again, so that
                        // object is queued twice.
                        manager.stageQueue.offer(getEraseStatus);
                        manager.stageQueue.offer(comparePartition);
                        manager.stageQueue.offer(stage512);
                        manager.stageQueue.offer(erasePartition);
                        manager.stageQueue.offer(stage513);
                        manager.stageQueue.offer(stage528);
                        manager.stageQueue.offer(writeFlash);
                        manager.stageQueue.offer(postWrite);
                        manager.stageQueue.offer(stage529);
                        manager.stageQueue.offer(queryStage);
                        // startStages is called only after the whole queue and all addStage links
                        // are in place.
                        manager.startStages();
                    }
                    return;
                }
            default:
                {
                    FotaManager manager = owner;
                    try {
                        // The role is set to AGENT before the cancelled check, so it changes even
                        // when nothing resumes.
                        manager.role = FotaRole.AGENT;
                        if (!manager.cancelled) {
                            // The scheduler is unlocked under the "LorvevelFOTA" name before
                            // continueStages is called.
                            manager.linker.unlockScheduler("LorvevelFOTA");
                            manager.continueStages();
                        }
                    } catch (Exception e) {
                        manager.logger.e(e);
                    }
                    return;
                }
        }
    }
}
