package app.continuation2;

import components.RegenerateMessageUseCase;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended state of regenerateMessage. L$1 keeps a String across suspension, and L$0
 * receives the resumed result.
 */
public final class NamedContinuation extends ContinuationImpl {
    public Object L$0;
    public String L$1;
    public int label;
    public final RegenerateMessageUseCase this$0;

    public NamedContinuation(RegenerateMessageUseCase componentHolder, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = componentHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // Marks the call as a resumption of the suspended method
        this.label |= Integer.MIN_VALUE;
        return this.this$0.regenerateMessage(null, this);
    }
}
