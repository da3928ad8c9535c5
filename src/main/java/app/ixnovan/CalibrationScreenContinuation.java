/*
 * Continuation used when loadBitmapFromUrl suspends: it stores the result, marks the label with
 * its sign bit, and re-enters loadBitmapFromUrl with null and zero arguments and itself.
 */
package app.ixnovan;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CalibrationScreenContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return IxnoVanComposablesKt.loadBitmapFromUrl(null, null, 0.0F, this);
    }

    public CalibrationScreenContinuation(Continuation continuation) {
        super(continuation);
    }
}
