/*
 * Continuation for SessionTokenStore.readSessionToken. On resume it stores the result, sets the
 * sign bit of label, and calls readSessionToken again with itself, returning that call's value
 * unchanged.
 */
package quaridex.data;

public final class StoreContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SessionTokenStore this$0;

    public StoreContinuation(SessionTokenStore store, kotlin.coroutines.Continuation completion) {
        super(completion);
        this$0 = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the continuation as resumed.
        label |= 0x80000000;
        return this$0.readSessionToken(this);
    }
}
