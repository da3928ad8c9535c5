/*
 * Suspension state for QuariDexManager.setUpFeature, with a slot for a QuariDexFeature. On resume
 * it records the result, sets the label's sign bit, and calls setUpFeature again with four nulls
 * and itself.
 */
package app.zalviria;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.synozo.QuariDexManager;

public final class LoadStateContinuation extends ContinuationImpl {

    public final QuariDexManager host;
    public QuariDexFeature flow;
    public int label;
    public Object result;

    public LoadStateContinuation(QuariDexManager host, ContinuationImpl continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.host.setUpFeature(null, null, null, null, this);
    }
}
