package app.quaridex.dispatch;

import com.rentenia.feature.quaridex.webmodels.QuaridexAction;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Keeps the loop position (iterator, index, count) and the current payloads of a suspended
 * handleQuaridexEvent call, so the loop picks up where it stopped.
 */
public final class PlaylistContinuation extends ContinuationImpl {
    public int count;
    public int index;
    public Iterator iterator;
    public QuaridexAction.PlaylistSelectedPayload playlist;
    public QuaridexAction.SaveShortcutPayload shortcut;
    public int label;
    public Object result;
    public final WebViewEventHandler handler;

    public PlaylistContinuation(WebViewEventHandler webViewEventHandler, ContinuationImpl continuation) {
        super(continuation);
        this.handler = webViewEventHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption of the suspended method.
        this.label |= Integer.MIN_VALUE;
        // Re-enters with a null action. This object carries the call's state.
        return this.handler.handleQuaridexEvent(0, null, this);
    }
}
