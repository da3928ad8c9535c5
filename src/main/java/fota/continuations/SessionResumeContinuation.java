/*
 * Saves a suspended FotaFlowController session call as a coroutine continuation. Between
 * suspensions it keeps the agent handle, the stage and progress trackers, the transfer state, a
 * pending value and the AudioModel callback. invokeSuspend stores the resumed value and sets the
 * sign bit of stateBits. It then calls the static resumeSession with the owner, null for the six
 * other parameters and this continuation, and returns that call's result.
 */
package fota.continuations;

import agent.AgentHandle;
import kotlin.coroutines.Continuation;
import image.AudioModel;
import image.TransferState;
import tracking.ProgressTracker;
import tracking.StageTracker;

// Couples to domain types: agent.AgentHandle, tracking.ProgressTracker, tracking.StageTracker, image.AudioModel, image.TransferState
public final class SessionResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final FotaFlowController owner;

    public int resumeLabel;

    public Object resultValue;

    public int stateBits;

    public FotaFlowController controller;

    public AgentHandle agent;

    public StageTracker stageTracker;

    public TransferState transferState;

    public Object pendingValue;

    public AudioModel callback;

    public ProgressTracker progressTracker;

    public SessionResumeContinuation(FotaFlowController owner, Continuation cont) {
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultValue = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return FotaFlowController.resumeSession(this.owner, null, null, null, null, null, null, this);
    }
}
