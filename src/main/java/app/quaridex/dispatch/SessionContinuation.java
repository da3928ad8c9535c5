/*
 * Keeps the resume state of a suspended WebViewEventHandler.handleGeneralEvent call: label marks
 * the suspension point, result holds the resumed value, and invokeSuspend re-enters that method
 * with this object and 0 for its int argument.
 */
package app.quaridex.dispatch;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final WebViewEventHandler handler;

    public SessionContinuation(WebViewEventHandler webViewEventHandler, ContinuationImpl continuation) {
        super(continuation);
        this.handler = webViewEventHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption of the suspended method.
        this.label |= Integer.MIN_VALUE;
        return this.handler.handleGeneralEvent(0, this);
    }
}
