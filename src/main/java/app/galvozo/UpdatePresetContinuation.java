/*
 * Holds an int, a boolean and a CoreEqualizerPreset between steps of EqualizerPlugin.updatePreset,
 * keeping the resume outcome in L$2. On resume it re-enters updatePreset with itself.
 */
package app.galvozo;

import com.rentenia.sdk.android.api.model.eq.CoreEqualizerPreset;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class UpdatePresetContinuation extends ContinuationImpl {
    public int I$0;
    public boolean L$0;
    public CoreEqualizerPreset L$1;
    public Object L$2;
    public int label;
    public final EqualizerPlugin this$0;

    public UpdatePresetContinuation(EqualizerPlugin equalizerPlugin, Continuation continuation) {
        super(continuation);
        this.this$0 = equalizerPlugin;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.L$2 = result;
        // The sign bit of label marks a resumption, so the zero, null and false arguments give way
        // to the saved fields.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updatePreset(0, null, false, this);
    }
}
