/*
 * Saves a suspended FotaFlowController step call as a coroutine continuation. Between suspensions
 * it keeps the stage and progress trackers, the transfer state, a pending value and the AudioModel
 * callback. invokeSuspend stores the resumed value, sets the sign bit of stateBits and calls
 * owner.resumeStep with null for its five other parameters and this object, returning that call's
 * result.
 */
package fota.continuations;

import kotlin.coroutines.Continuation;
import image.AudioModel;
import image.TransferState;
import tracking.ProgressTracker;
import tracking.StageTracker;

// Couples to domain types: tracking.ProgressTracker, tracking.StageTracker, image.AudioModel, image.TransferState
public final class StepResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final FotaFlowController owner;

    public int resumeLabel;

    public Object resultValue;

    public int stateBits;

    public FotaFlowController controller;

    public StageTracker stageTracker;

    public TransferState transferState;

    public Object pendingValue;

    public AudioModel callback;

    public ProgressTracker progressTracker;

    public StepResumeContinuation(FotaFlowController owner, Continuation cont) {
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return owner.resumeStep(null, null, null, null, null, this);
    }
}
