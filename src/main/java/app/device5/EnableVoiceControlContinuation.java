/*
 * Resume frame for EnabledDeviceCustomTransferCapabilityProvider.enableVoiceControl: it keeps the
 * state and the delivered result and re-enters that method with itself.
 */
package app.device5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of EnabledDeviceCustomTransferCapabilityProvider.enableVoiceControl. */
public final class EnableVoiceControlContinuation extends ContinuationImpl {
    public final EnabledDeviceCustomTransferCapabilityProvider service;
    public int state;
    public Object result;

    public EnableVoiceControlContinuation(EnabledDeviceCustomTransferCapabilityProvider service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit to mark a resume; the low bits are left as they were, so 1
        // becomes 0x80000001.
        state |= 0x80000000;
        return service.enableVoiceControl(this);
    }
}
