/*
 * Resume frame for BatteryStatusCollector.emit: on resume it stores the result, sets the sign bit
 * of label, and re-enters emit with a null value and this frame.
 */
package app.galvozo;

import kotlin.coroutines.Continuation;

public final class EmitNullContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;
    public final BatteryStatusCollector owner;

    public EmitNullContinuation(BatteryStatusCollector owner, Continuation line) {
        super(line);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object p) {
        this.result = p;
        this.label = label | 0x80000000;
        return owner.emit(null, this);
    }
}
