/*
 * Suspension state for QuariDexFeature.getFeatureUi. On resume it records the result, sets the
 * label's sign bit, and calls getFeatureUi again with itself.
 */
package app.zalviria;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ObserveContinuation extends ContinuationImpl {

    public final QuariDexFeature owner;
    public int label;
    public Object result;

    public ObserveContinuation(QuariDexFeature owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getFeatureUi(this);
    }
}
