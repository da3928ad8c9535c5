/*
 * Resume state for WearDetectionCapabilityImpl.setWearDetectionState, keeping a State, the result
 * and the label between suspensions.
 */
package rentenia;

import com.rentenia.sdk.android.api.model.common.State;

public final class SetWearDetectionStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public State state;
    public Object result;

    public final WearDetectionCapabilityImpl owner;
    public int label;

    public SetWearDetectionStateContinuation(WearDetectionCapabilityImpl owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // On resume the first argument is always false, and label keeps its low bits with the sign
        // bit added.
        return this.owner.setWearDetectionState(false, this);
    }
}
