/*
 * Carries a suspended FlowCollector.emit call across suspension, keeping an OtaState, a second
 * collector and an int in its fields. On resume it stores the outcome and calls emit again with
 * itself.
 */
package app.galvozo;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import ota.OtaState;

public final class DeviceEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public OtaState L$0;
    public FlowCollector L$1;
    public int I$0;
    public final FlowCollector this$0;

    public DeviceEmitContinuation(FlowCollector deviceFlowCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = deviceFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this as a resumption, so emit works from the saved
        // fields rather than the null value passed here.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
