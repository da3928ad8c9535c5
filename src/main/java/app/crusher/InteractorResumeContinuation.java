/*
 * Saved suspension state for CapabilityLoader.loadCapabilities, keeping a DeviceInteractor, the
 * last resumed result and a label. Resuming stores the result, sets the label's sign bit and calls
 * loadCapabilities again, passing null as the argument and itself as the continuation.
 */
package app.crusher;

import com.rentenia.sdk.android.devices.interactor.DeviceInteractor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InteractorResumeContinuation extends ContinuationImpl {
    public DeviceInteractor interactor;
    public Object result;
    public int label;
    public final CapabilityLoader loader;

    public InteractorResumeContinuation(CapabilityLoader capabilityLoader, ContinuationImpl continuation) {
        super(continuation);
        this.loader = capabilityLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.loader.loadCapabilities(null, this);
    }
}
