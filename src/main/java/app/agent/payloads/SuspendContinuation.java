package app.agent.payloads;

import rentanex.model.RawEventFromWebView;

/**
 * Continuation used while {@link WebViewEventHandler#handleEvent} is suspended.
 */
public final class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public RawEventFromWebView state;
    public Object result;
    public int label;
    public final WebViewEventHandler owner;

    public SuspendContinuation(WebViewEventHandler owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * The event argument is null on resume, so anything handleEvent needs after suspending has to
     * be kept in this continuation's fields.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the call as resumed before re-entering the suspending method.
        label |= Integer.MIN_VALUE;
        return owner.handleEvent(null, this);
    }
}
