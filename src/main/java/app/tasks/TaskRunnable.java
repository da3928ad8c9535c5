/*
 * Runs one deferred action, chosen by kind, against an untyped payload and an int value: passing a
 * code on, notifying a listener, adding stream or subscription demand, telling init callbacks the
 * result, or driving FOTA managers. Kinds 7 and 8 hold the same logic for the classic and relay
 * managers: value 529 completes a transfer, a commit in progress ends as success on 257 or failure
 * otherwise, and otherwise a stage queue is built from the manager's file path and started. Kind 9
 * moves a FotaManager between TWS connection stages instead. Any kind outside 0 to 9 hands the
 * value to a MessageDispatcher.
 */
package app.tasks;

import app.lorvevel.control.FotaEventDispatcher;
import app.callback.Callback;
import app.dispatch7.ClosableBuffer;
import app.dispatch7.FlowSubscription;
import fota2.ClassicFotaMgr;
import fota2.FotaManager;
import fota2.FotaStatus2;
import fota2.RelayFotaManager;
import app.fota5.FotaRecoveryStage;
import app.fota5.TwsConnectionStage;
import app.listener.Listener;
import app.listenerholder.ListenerHolder;
import app.logging.LogHelper;
import app.messaging.MessageDispatcher;
import app.util.Preconditions;
import buffer.StreamWriter;
import fota.params.FotaParams;
import fota.stages.AbstractFotaStage;
import fota.stages.PrepareTask;
import fota.stages.SkipType;
import fota.stages.StageTask;
import fota.tasks.EraseTask;
import fota.tasks.FinishTask;
import fota.tasks.ProgramTask;
import fota.tasks.ResetTask;
import fota.tasks.VerifyTask;
import fota.tasks.WriteTask;
import trace.TraceSection;

import androidx.work.impl.foreground.SystemForegroundService;

import com.lorvevel.liblogger.LorvevelLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public final class TaskRunnable implements Runnable {

    /**
     * Target of the action; its real type depends on kind and is cast with no check in run, so a
     * mismatch throws ClassCastException when the runnable executes.
     */
    public final Object payload;
    /**
     * Integer argument for the target; for kinds 7 to 9 it is a status code where 529 selects
     * transfer completion and 257 marks a successful commit.
     */
    public final int value;
    /**
     * Selects the switch branch in run; the three-argument constructor accepts any kind, and
     * values outside 0 to 9 go to the default branch.
     */
    public final int kind;

    public TaskRunnable( Object payload, int value, int kind ) {
        this.kind = kind;
        this.payload = payload;
        this.value = value;
    }

    /**
     * Builds a kind 6 runnable that reports initResult to every callback in the list; a result of
     * 1 means success.
     */
    public TaskRunnable( List initCallbacks, int initResult, Throwable finalFailure ) {
        this.kind = 6;
        // A null list is rejected here with the given message, before any copy is made.
        dagger.internal.Preconditions.checkNotNull(initCallbacks, "initCallbacks cannot be null");
        // Copies the callbacks so that later changes to the caller's list do not change which
        // callbacks run.
        this.payload = new ArrayList(initCallbacks);
        this.value = initResult;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                ((CodeReceiver)this.payload).receiveCode(this.value);
                break;
            }
            case 1: {
                ((SystemForegroundService)this.payload).e.cancel(this.value);
                break;
            }
            case 2: {
                // A holder with no listener set is skipped without error.
                Listener listener = ((ListenerHolder)this.payload).listener;
                if(listener != null) {
                    listener.onEvent(this.value);
                }
                return;
            }
            case 3: {
                StreamWriter streamWriter = (StreamWriter)this.payload;
                // The trace section opened here is closed on every exit path below, including when
                // onError itself throws.
                TraceSection.begin();
                TraceSection.instance.getClass();
                // Any throwable from this block, including a failed count check, goes to
                // streamWriter.onError instead of propagating to the caller.
                try {
                    ClosableBuffer buffer = streamWriter.buffer;
                    int numMessages = this.value;
                    Preconditions.checkArgument("numMessages must be > 0", numMessages > 0);
                    // A closed buffer ignores the request; otherwise the count adds to pending
                    // demand, for example 3 pending plus 2 gives 5, and delivery is tried at once.
                    if(!buffer.isClosed()) {
                        buffer.pendingMessages += numMessages;
                        buffer.deliver();
                    }
                }
                catch(Throwable throwable) {
                    try {
                        streamWriter.onError(throwable);
                    }
                    catch(Throwable errorThrowable) {
                        // Ends the trace before rethrowing so begin and end stay paired even when
                        // error handling fails.
                        TraceSection.end();
                        throw errorThrowable;
                    }
                }
                TraceSection.end();
                return;
            }
            case 4: {
                ((FlowSubscription)this.payload).subscription.request(this.value);
                break;
            }
            case 5: {
                ((com.google.android.material.datepicker.j_2)this.payload).h.f0(this.value);
                break;
            }
            case 6: {
                ArrayList callbacks = (ArrayList)this.payload;
                int size = callbacks.size();
                // Any result other than 1 counts as failure and every callback gets onFailed; with
                // 1 every callback gets onInitialized, in list order. An empty list does nothing.
                if(this.value != 1) {
                    for(int i = 0; i < size; ++i) {
                        ((Callback)callbacks.get(i)).onFailed();
                    }
                    return;
                }
                for(int i = 0; i < size; ++i) {
                    ((Callback)callbacks.get(i)).onInitialized();
                }
                return;
            }
            case 7: {
                // Value 529 skips straight to onActionComplete below; any other value runs the
                // commit or start logic for the classic manager.
                if(this.value != 529) {
                    ClassicFotaMgr manager = (ClassicFotaMgr)this.payload;
                    manager.logger.d("AirohaFotaMgr1568", "state = mActingSingleAction: " + manager.actingSingleAction);
                    LogHelper.appendAndLog(new StringBuilder("state = mIsDoingCommit: "), manager.isDoingCommit, manager.logger, "AirohaFotaMgr1568");
                    // While a start is already under way this event is ignored, so the stage queue
                    // is not rebuilt a second time.
                    if(FotaRecoveryStage.StartFota == manager.actingSingleAction) {
                        return;
                    }
                    // An in-progress commit is resolved here: commit flags, file path and
                    // isUpdating are cleared, the action resets to UNKNOWN, and 257 tells each
                    // non-null listener onCommitted while any other value reports COMMIT_FAIL.
                    if(manager.isDoingCommit) {
                        manager.isWaitingCommit = false;
                        manager.isDoingCommit = false;
                        manager.filePath = null;
                        manager.actingSingleAction = FotaRecoveryStage.UNKNOWN;
                        manager.logger.d("AirohaFotaMgr1568", "state = mActingSingleAction: " + manager.actingSingleAction);
                        manager.isUpdating = false;
                        if(this.value == 257) {
                            for(FotaEventDispatcher listener: (List<FotaEventDispatcher>)manager.listeners) {
                                if(listener != null) {
                                    listener.onCommitted();
                                }
                            }
                        }
                        else {
                            manager.onCommitStatus(FotaStatus2.COMMIT_FAIL);
                        }
                        return;
                    }
                    // StartFota is set before the flash and file checks, so later events return
                    // early at the guard above even if this attempt stops at one of those checks.
                    manager.actingSingleAction = FotaRecoveryStage.StartFota;
                    if(!manager.isFlashOperationAllowed) {
                        LogHelper.appendAndLog(new StringBuilder("state = mIsFlashOperationAllowed: "), manager.isFlashOperationAllowed, manager.logger, "AirohaFotaMgr1568");
                        return;
                    }
                    String filePath = manager.filePath;
                    if(filePath != null) {
                        FotaParams fotaParams = manager.fotaParams;
                        // The manager's timeout, packet size and flash mode, plus the class retry
                        // limit, are copied into static fields of AbstractFotaStage, so they apply
                        // to every stage instance created afterwards.
                        int retryLimit = ClassicFotaMgr.retryLimit;
                        manager.isAborted = false;
                        LorvevelLogger logger = manager.logger;
                        logger.d("AirohaFotaMgr1568", "state = startSingleFotaExt Ver: 5.10.0.1");
                        manager.fotaParams = fotaParams;
                        AbstractFotaStage.timeoutMs = fotaParams.timeoutMs;
                        AbstractFotaStage.packetSize = fotaParams.packetSize;
                        AbstractFotaStage.retryLimit = retryLimit;
                        AbstractFotaStage.flashMode = fotaParams.flashMode;
                        // A missing file is logged and reported as an error message plus EXCEPTION
                        // status, and no stages are queued.
                        try {
                            manager.fileInputStream = new FileInputStream(new File(filePath));
                        }
                        catch(FileNotFoundException fileNotFoundException) {
                            logger.e(fileNotFoundException);
                            manager.notifyError(fileNotFoundException.getMessage());
                            manager.notifyStatus(FotaStatus2.EXCEPTION);
                            return;
                        }
                        manager.logger.d("AirohaFotaMgr1568", "function = startResumableEraseProgramFotaV2StorageExt()");
                        // Earlier stages are cleared before the new sequence is offered: two
                        // StageTasks around a PrepareTask, erase, program, then the 512 write,
                        // verify, 513 and 528 writes, finish, reset, the 529 write and a closing
                        // StageTask.
                        manager.resetStages();
                        manager.stageQueue.offer(new StageTask(manager, 1));
                        manager.stageQueue.offer(new PrepareTask(manager, false));
                        manager.stageQueue.offer(new StageTask(manager, 0));
                        AbstractFotaStage eraseTask = new EraseTask(manager);
                        AbstractFotaStage programTask = new ProgramTask(manager);
                        WriteTask writeTask512 = new WriteTask(manager, 512, 0);
                        VerifyTask verifyTask = new VerifyTask(manager);
                        WriteTask writeTask513 = new WriteTask(manager, 513, 0);
                        WriteTask writeTask528 = new WriteTask(manager, 528, 0);
                        FinishTask finishTask = new FinishTask(manager);
                        ResetTask resetTask = new ResetTask(manager, (byte) 0);
                        WriteTask writeTask529 = new WriteTask(manager, 529, 0);
                        StageTask finalStage = new StageTask(manager, 2);
                        // Skip links tie a skip type on the erase or program stage to later queued
                        // stages; for example, All_stages on the program stage names the 512
                        // write, verify, 513 write, 528 write and finish stages.
                        eraseTask.addSkipStage(SkipType.Compare_stages, programTask);
                        eraseTask.addSkipStage(SkipType.CompareErase_stages, programTask);
                        eraseTask.addSkipStage(SkipType.CompareErase_stages, writeTask512);
                        eraseTask.addSkipStage(SkipType.CompareErase_stages, verifyTask);
                        programTask.addSkipStage(SkipType.Erase_stages, writeTask512);
                        programTask.addSkipStage(SkipType.Erase_stages, verifyTask);
                        SkipType allStages = SkipType.All_stages;
                        programTask.addSkipStage(allStages, writeTask512);
                        programTask.addSkipStage(allStages, verifyTask);
                        programTask.addSkipStage(allStages, writeTask513);
                        programTask.addSkipStage(allStages, writeTask528);
                        programTask.addSkipStage(allStages, finishTask);
                        manager.stageQueue.offer(eraseTask);
                        manager.stageQueue.offer(programTask);
                        manager.stageQueue.offer(new StageTask(manager, 3));
                        manager.stageQueue.offer(writeTask512);
                        manager.stageQueue.offer(verifyTask);
                        manager.stageQueue.offer(writeTask513);
                        manager.stageQueue.offer(writeTask528);
                        manager.stageQueue.offer(finishTask);
                        manager.stageQueue.offer(resetTask);
                        manager.stageQueue.offer(writeTask529);
                        manager.stageQueue.offer(finalStage);
                        // Stages start only once the whole queue and its skip links are in place.
                        manager.startStages();
                        return;
                    }
                    // Reached when the manager has no file path, so nothing is queued although the
                    // action stays StartFota.
                    manager.logger.d("AirohaFotaMgr1568", "state = Both mFilePath and mBinayFile are null");
                    return;
                }
                ((ClassicFotaMgr)this.payload).onActionComplete();
                for(FotaEventDispatcher listener: (List<FotaEventDispatcher>)((ClassicFotaMgr)this.payload).listeners) {
                    if(listener != null) {
                        listener.onTransferComplete();
                    }
                }
                break;
            }
            case 8: {
                // Same flow as kind 7 for the relay manager, with its own log tag and retry limit;
                // unlike kind 7, ending a commit here leaves isUpdating unchanged.
                if(this.value != 529) {
                    RelayFotaManager manager = (RelayFotaManager)this.payload;
                    manager.logger.d("AirohaFotaMgr1568Relay", "state = mActingSingleAction: " + manager.actingSingleAction);
                    LogHelper.appendAndLog(new StringBuilder("state = mIsDoingCommit: "), manager.isDoingCommit, manager.logger, "AirohaFotaMgr1568Relay");
                    // While a start is already under way this event is ignored, so the stage queue
                    // is not rebuilt.
                    if(FotaRecoveryStage.StartFota == manager.actingSingleAction) {
                        return;
                    }
                    if(manager.isDoingCommit) {
                        manager.isWaitingCommit = false;
                        manager.isDoingCommit = false;
                        manager.filePath = null;
                        manager.actingSingleAction = FotaRecoveryStage.UNKNOWN;
                        manager.logger.d("AirohaFotaMgr1568Relay", "state = mActingSingleAction: " + manager.actingSingleAction);
                        // 257 tells each non-null listener onCommitted; any other status reports
                        // COMMIT_FAIL through the manager.
                        if(this.value == 257) {
                            for(FotaEventDispatcher listener: (List<FotaEventDispatcher>)manager.listeners) {
                                if(listener != null) {
                                    listener.onCommitted();
                                }
                            }
                        }
                        else {
                            manager.onCommitStatus(FotaStatus2.COMMIT_FAIL);
                        }
                        return;
                    }
                    // Set before the flash and file checks, so later events return at the guard
                    // above even if this attempt stops early.
                    manager.actingSingleAction = FotaRecoveryStage.StartFota;
                    if(!manager.isFlashOperationAllowed) {
                        LogHelper.appendAndLog(new StringBuilder("state = mIsFlashOperationAllowed: "), manager.isFlashOperationAllowed, manager.logger, "AirohaFotaMgr1568Relay");
                        return;
                    }
                    String filePath = manager.filePath;
                    if(filePath != null) {
                        FotaParams fotaParams = manager.fotaParams;
                        // Retry limit comes from RelayFotaManager's own static field, not
                        // ClassicFotaMgr's.
                        int retryLimit = RelayFotaManager.retryLimit;
                        manager.isAborted = false;
                        LorvevelLogger logger = manager.logger;
                        logger.d("AirohaFotaMgr1568Relay", "state = startSingleFotaExt Ver: 5.10.0.1");
                        manager.fotaParams = fotaParams;
                        AbstractFotaStage.timeoutMs = fotaParams.timeoutMs;
                        AbstractFotaStage.packetSize = fotaParams.packetSize;
                        AbstractFotaStage.retryLimit = retryLimit;
                        AbstractFotaStage.flashMode = fotaParams.flashMode;
                        // A missing file is reported as an error and EXCEPTION status, and no
                        // stages are queued.
                        try {
                            manager.fileInputStream = new FileInputStream(new File(filePath));
                        }
                        catch(FileNotFoundException fileNotFoundException) {
                            logger.e(fileNotFoundException);
                            manager.notifyError(fileNotFoundException.getMessage());
                            manager.notifyStatus(FotaStatus2.EXCEPTION);
                            return;
                        }
                        manager.logger.d("AirohaFotaMgr1568Relay", "function = startResumableEraseProgramFotaV2StorageExt()");
                        // Queues the same stage sequence and skip links as kind 7, all bound to
                        // the relay manager.
                        manager.resetStages();
                        manager.stageQueue.offer(new StageTask(manager, 1));
                        manager.stageQueue.offer(new PrepareTask(manager, false));
                        manager.stageQueue.offer(new StageTask(manager, 0));
                        AbstractFotaStage eraseTask = new EraseTask(manager);
                        AbstractFotaStage programTask = new ProgramTask(manager);
                        WriteTask writeTask512 = new WriteTask(manager, 512, 0);
                        VerifyTask verifyTask = new VerifyTask(manager);
                        WriteTask writeTask513 = new WriteTask(manager, 513, 0);
                        WriteTask writeTask528 = new WriteTask(manager, 528, 0);
                        FinishTask finishTask = new FinishTask(manager);
                        ResetTask resetTask = new ResetTask(manager, (byte) 0);
                        WriteTask writeTask529 = new WriteTask(manager, 529, 0);
                        StageTask finalStage = new StageTask(manager, 2);
                        eraseTask.addSkipStage(SkipType.Compare_stages, programTask);
                        eraseTask.addSkipStage(SkipType.CompareErase_stages, programTask);
                        eraseTask.addSkipStage(SkipType.CompareErase_stages, writeTask512);
                        eraseTask.addSkipStage(SkipType.CompareErase_stages, verifyTask);
                        programTask.addSkipStage(SkipType.Erase_stages, writeTask512);
                        programTask.addSkipStage(SkipType.Erase_stages, verifyTask);
                        SkipType allStages = SkipType.All_stages;
                        programTask.addSkipStage(allStages, writeTask512);
                        programTask.addSkipStage(allStages, verifyTask);
                        programTask.addSkipStage(allStages, writeTask513);
                        programTask.addSkipStage(allStages, writeTask528);
                        programTask.addSkipStage(allStages, finishTask);
                        manager.stageQueue.offer(eraseTask);
                        manager.stageQueue.offer(programTask);
                        manager.stageQueue.offer(new StageTask(manager, 3));
                        manager.stageQueue.offer(writeTask512);
                        manager.stageQueue.offer(verifyTask);
                        manager.stageQueue.offer(writeTask513);
                        manager.stageQueue.offer(writeTask528);
                        manager.stageQueue.offer(finishTask);
                        manager.stageQueue.offer(resetTask);
                        manager.stageQueue.offer(writeTask529);
                        manager.stageQueue.offer(finalStage);
                        manager.startStages();
                        return;
                    }
                    manager.logger.d("AirohaFotaMgr1568Relay", "state = Both mFilePath and mBinayFile are null");
                    return;
                }
                ((RelayFotaManager)this.payload).onActionComplete();
                for(FotaEventDispatcher listener: (List<FotaEventDispatcher>)((RelayFotaManager)this.payload).listeners) {
                    if(listener != null) {
                        listener.onTransferComplete();
                    }
                }
                break;
            }
            case 9: {
                FotaManager manager = (FotaManager)this.payload;
                // Kind 9 has no StartFota guard; a pending commit ends as in kind 7 but then moves
                // the manager to the Finish stage.
                if(this.value != 529) {
                    if(manager.isDoingCommit) {
                        manager.isWaitingCommit = false;
                        manager.isDoingCommit = false;
                        manager.filePath = null;
                        manager.actingSingleAction = FotaRecoveryStage.UNKNOWN;
                        manager.logger.d("LorvevelLeaFotaMgr", "state = mActingSingleAction: " + manager.actingSingleAction);
                        if(this.value == 257) {
                            for(FotaEventDispatcher listener: (List<FotaEventDispatcher>)manager.listeners) {
                                if(listener != null) {
                                    listener.onCommitted();
                                }
                            }
                        }
                        else {
                            manager.onCommitStatus(FotaStatus2.COMMIT_FAIL);
                        }
                        manager.moveToStage(TwsConnectionStage.Finish);
                    }
                    else if(!manager.isFlashOperationAllowed) {
                        LogHelper.appendAndLog(new StringBuilder("state = mIsFlashOperationAllowed: "), manager.isFlashOperationAllowed, manager.logger, "LorvevelLeaFotaMgr");
                    }
                    else if(manager.device.getLinkParam().getLinkAddress().equalsIgnoreCase(manager.agentAddress)) {
                        manager.moveToStage(TwsConnectionStage.AgentQuery);
                    }
                    else if(manager.device.getLinkParam().getLinkAddress().equalsIgnoreCase(manager.partnerAddress)) {
                        manager.moveToStage(TwsConnectionStage.PartnerQuery);
                    }
                    return;
                }
                // On 529 the partner or agent FOTA stage is entered according to isPartnerFota,
                // and only after that do listeners hear the transfer completed.
                if(manager.isPartnerFota) {
                    manager.moveToStage(TwsConnectionStage.PartnerFota);
                }
                else {
                    manager.moveToStage(TwsConnectionStage.AgentFota);
                }
                for(FotaEventDispatcher listener: (List<FotaEventDispatcher>)manager.listeners) {
                    if(listener != null) {
                        listener.onTransferComplete();
                    }
                }
                break;
            }
            // Kinds outside 0 to 9 hand the value to a MessageDispatcher.
            default: {
                ((MessageDispatcher)this.payload).dispatch(this.value);
            }
        }
    }
}
