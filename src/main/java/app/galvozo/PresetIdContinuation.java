package app.galvozo;

import kotlin.coroutines.Continuation;

/**
 * Re-enters getCurrentPresetId through owner2 when resumed. The field named owner is not assigned
 * here.
 */
public final class PresetIdContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public EqualizerPlugin owner;
    public Object result;
    public int label;
    public final EqualizerPlugin owner2;

    public PresetIdContinuation(EqualizerPlugin owner2, Continuation line) {
        super(line);
        this.owner2 = owner2;
    }

    @Override
    public final Object invokeSuspend(Object p) {
        this.result = p;
        // Sets the top bit on each resume and keeps the lower bits.
        this.label = label | 0x80000000;
        return owner2.getCurrentPresetId(this);
    }
}
