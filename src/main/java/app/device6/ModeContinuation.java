/*
 * Suspended state of SpatialAudioPlugin.getMode, resumed by re-entering that method.
 */
package app.device6;

import app.galvozo.SpatialAudioPlugin;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ModeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SpatialAudioPlugin plugin;

    public ModeContinuation(SpatialAudioPlugin spatialAudioPlugin, Continuation continuation) {
        super(continuation);
        this.plugin = spatialAudioPlugin;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Saves the resumed value, marks label with its sign bit as a resumption, and calls
        // getMode with this object.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.plugin.getMode(this);
    }
}
