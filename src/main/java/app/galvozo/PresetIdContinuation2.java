/*
 * Resume point for EqualizerPlugin.setCurrentPresetId that keeps an Integer across suspension. It
 * stores each resume outcome in L$1 rather than in a result field.
 */
package app.galvozo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PresetIdContinuation2 extends ContinuationImpl {
    public Integer L$0;
    public Object L$1;
    public int label;
    public final EqualizerPlugin this$0;

    public PresetIdContinuation2(EqualizerPlugin equalizerPlugin, Continuation continuation) {
        super(continuation);
        this.this$0 = equalizerPlugin;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.L$1 = result;
        // The sign bit of label flags a resumption, so setCurrentPresetId uses the saved Integer
        // instead of the null argument.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.setCurrentPresetId(null, this);
    }
}
