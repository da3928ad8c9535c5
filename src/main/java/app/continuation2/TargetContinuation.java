/*
 * Suspended state of copyTextToClipboard on the MessageClipboardCopier in this$0. L$1 keeps a
 * LunaMessage across suspension. Resuming stores the result in L$0 and re-enters the method with
 * this object and a null message argument.
 */
package app.continuation2;

import app.assistant3.LunaMessage;

import app.dispatch3.MessageClipboardCopier;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TargetContinuation extends ContinuationImpl {
    public Object L$0;
    public LunaMessage L$1;
    public int label;
    public final MessageClipboardCopier this$0;

    public TargetContinuation(MessageClipboardCopier taggedDelegate, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = taggedDelegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // Marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.this$0.copyTextToClipboard(null, this);
    }
}
