/*
 * Suspended state of EqualizerPlugin.applyPreset, used to resume that call.
 */
package app.device6;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IndexedListContinuation extends ContinuationImpl {
    public int index;
    public List<?> list;
    public Object result;
    public int label;
    public final EqualizerPlugin plugin;

    public IndexedListContinuation(EqualizerPlugin equalizerPlugin, Continuation continuation) {
        super(continuation);
        this.plugin = equalizerPlugin;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value, sets the sign bit of label to flag a resumption, and re-enters
        // applyPreset with this object as continuation.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.plugin.applyPreset(0, null, this);
    }
}
