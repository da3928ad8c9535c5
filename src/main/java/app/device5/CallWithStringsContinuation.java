/*
 * Keeps the progress of BravonixManager.startBroadcast across a suspension: the state, the
 * delivered result and three strings. invokeSuspend re-enters startBroadcast with null strings, so
 * only the saved fields still hold them.
 */
package app.device5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of BravonixManager.startBroadcast. */
public final class CallWithStringsContinuation extends ContinuationImpl {
    public final BravonixManager service;
    public int state;
    public Object result;
    public String secondText;
    public String firstText;
    public String thirdText;

    public CallWithStringsContinuation(BravonixManager service, ContinuationImpl completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit, so a state of 2 becomes 0x80000002 and its low bits are kept.
        state |= Integer.MIN_VALUE;
        return service.startBroadcast(null, null, null, this);
    }
}
