/*
 * Continuation object for DispatchInitEventsUseCase.dispatch: when resumed, it stores the incoming
 * result and passes itself back into dispatch. The list and flag fields are public so the owner
 * can read and write them.
 */
package app.coroutine.resume;

import java.util.List;

public final class ListResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public List L$0;

    public int label;

    public boolean Z$0;

    public Object result;

    public ListResumeContinuation(DispatchInitEventsUseCase useCase, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        owner = useCase;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // ORs in the sign bit and keeps the lower bits, so any step number already in label
        // survives the re-entry.
        label |= 0x80000000;
        return owner.dispatch(this);
    }

    public final DispatchInitEventsUseCase owner;
}
