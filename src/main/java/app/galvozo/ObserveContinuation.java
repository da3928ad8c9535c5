/*
 * Resume frame for EqualizerPlugin.disableEq: on resume it keeps the result, sets the sign bit of
 * label, and re-enters disableEq with this frame as its continuation.
 */
package app.galvozo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ObserveContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final EqualizerPlugin owner;

    public ObserveContinuation(EqualizerPlugin owner, ContinuationImpl line) {
        super(line);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object p) {
        this.result = p;
        this.label = label | 0x80000000;
        return owner.disableEq(this);
    }
}
