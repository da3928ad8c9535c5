/*
 * Suspended state of JieLiVoiceStreamPlugin.getVoiceDetectionState, resumed by re-entering it.
 */
package app.device6;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class VoiceDetectionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final JieLiVoiceStreamPlugin plugin;

    public VoiceDetectionContinuation(JieLiVoiceStreamPlugin jieLiVoiceStreamPlugin, Continuation continuation) {
        super(continuation);
        this.plugin = jieLiVoiceStreamPlugin;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Saves the resumed value, marks label with its sign bit as a resumption, and calls
        // getVoiceDetectionState with this object.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.plugin.getVoiceDetectionState(this);
    }
}
