package app.appstate;

import kotlinx.coroutines.CoroutineScope;

import java.util.Iterator;

/**
 * Resume point of {@link IxmeLinInitializer2#initVoicePacks}: holds the saved locals and
 * the label so the suspended call can continue.
 */
public final class ResumeState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public CoroutineScope scope;
    public Iterator iterator;
    public int index;
    public Object result;
    public int label;

    public final IxmeLinInitializer2 owner;

    public ResumeState(IxmeLinInitializer2 ixmeLinInitializer2, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = ixmeLinInitializer2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells initVoicePacks this object is being resumed. It then reuses
        // the saved locals instead of wrapping it again.
        this.label |= Integer.MIN_VALUE;
        return this.owner.initializeAll(null, this);
    }
}
