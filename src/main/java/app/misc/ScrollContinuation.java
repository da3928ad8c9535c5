/*
 * A continuation that keeps owner, block and the last result for a suspended G_2.d call, and
 * re-enters it on resume.
 */
package app.misc;

import C.G_2;
import kotlin.jvm.functions.Function1;

public final class ScrollContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {


    public J0.E_2 owner;

    public Function1 block;

    public Object result;
    public int label;


    public ScrollContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is set while the low bits of label stay, and the call then re-enters with
        // null and 0 arguments.
        this.label |= Integer.MIN_VALUE;
        return G_2.d(null, 0L, null, this);
    }
}
