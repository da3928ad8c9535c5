/*
 * Suspension state for QuariDexFeature.initialize. On resume it records the result, sets the
 * label's sign bit, and re-enters initialize with null and itself.
 */
package app.zalviria;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandleContinuation extends ContinuationImpl {

    public final QuariDexFeature owner;
    public int label;
    public Object result;

    public HandleContinuation(QuariDexFeature owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.initialize(null, this);
    }
}
