package app.audio.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SourceCollectContinuation extends ContinuationImpl {
    public final SendUserMessageUseCase source;
    public String key;
    public Object result;
    public int state;

    public SourceCollectContinuation(SendUserMessageUseCase sendUserMessageUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.source = sendUserMessageUseCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits (1 becomes -2147483647). invoke receives
        // this same object, with key left as stored.
        this.state |= Integer.MIN_VALUE;
        return this.source.invoke(null, this);
    }
}
