/*
 * Resume frame that stores the delivered result, marks state with the sign bit and re-enters
 * SpatialAudioCapabilityImpl.getState with itself.
 */
package app.device5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of SpatialAudioCapabilityImpl.getState. */
public final class StateQueryContinuation extends ContinuationImpl {
    public final SpatialAudioCapabilityImpl provider;
    public Object result;
    public int state;

    public StateQueryContinuation(SpatialAudioCapabilityImpl provider, Continuation completion) {
        super(completion);
        this.provider = provider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Integer.MIN_VALUE is 0x80000000, so only the top bit is set and the state's low bits are
        // kept.
        state |= Integer.MIN_VALUE;
        return provider.getState(this);
    }
}
