/*
 * Continuation object for MiniPlayerSetupUseCase.setup: when resumed, it stores the result and
 * re-enters setup with this object.
 */
package app.coroutine.resume;

public final class FlagResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;

    public boolean Z$0;

    public Object result;

    public FlagResumeContinuation(MiniPlayerSetupUseCase useCase, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        owner = useCase;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // ORs in the sign bit while leaving the lower bits of label unchanged; setup is re-entered
        // with false as its flag argument.
        label |= 0x80000000;
        return owner.setup(false, this);
    }

    public final MiniPlayerSetupUseCase owner;
}
