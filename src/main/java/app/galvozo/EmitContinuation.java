/*
 * Resume point for BatteryStatusCollector.emit: it stores the outcome and calls emit again on the
 * same collector with itself as continuation.
 */
package app.galvozo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BatteryStatusCollector this$0;

    public EmitContinuation(BatteryStatusCollector batteryStatusCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = batteryStatusCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label flags a resumption, so emit continues from its saved step rather
        // than from the null value.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
