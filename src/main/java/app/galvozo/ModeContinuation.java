/*
 * Resume frame for SpatialAudioPlugin.getMode: on resume it keeps the result, sets the sign bit of
 * label, and re-enters getMode with this frame as its continuation.
 */
package app.galvozo;

import kotlin.coroutines.Continuation;

public final class ModeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;
    public final SpatialAudioPlugin owner;

    public ModeContinuation(SpatialAudioPlugin owner, Continuation line) {
        super(line);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object p) {
        this.result = p;
        this.label = label | 0x80000000;
        return owner.getMode(this);
    }
}
