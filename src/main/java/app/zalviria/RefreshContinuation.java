/*
 * Suspension state for QuariDexManager.refresh. On resume it records the result, sets the label's
 * sign bit, and re-enters refresh with null and itself.
 */
package app.zalviria;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {

    public final QuariDexManager owner;
    public int label;
    public Object result;

    public RefreshContinuation(QuariDexManager owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refresh(null, this);
    }
}
