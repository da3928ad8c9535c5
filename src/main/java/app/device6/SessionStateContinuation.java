/*
 * Suspended state of JieLiBassPlugin.getState, resumed by re-entering that method.
 */
package app.device6;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final JieLiBassPlugin plugin;

    public SessionStateContinuation(JieLiBassPlugin jieLiBassPlugin, Continuation continuation) {
        super(continuation);
        this.plugin = jieLiBassPlugin;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Saves the resumed value, sets the sign bit of label as a resumption marker, and calls
        // getState with this object.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.plugin.getState(this);
    }
}
