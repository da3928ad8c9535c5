/*
 * Keeps the state of a suspended ServiceFactory.createService call. On resume it saves the value
 * in result, sets the top bit of complete and calls createService with itself.
 */
package app.injection;

public final class SyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    /**
     * The state label; invokeSuspend ORs in Integer.MIN_VALUE.
     */
    public int complete;
    public final ServiceFactory owner;
    public String url;
    public UasNetworkModule session;
    public Object result;

    public SyncContinuation(final ServiceFactory serviceFactory, final kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = serviceFactory;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        // Flag the continuation as resumed before re-entering the suspend function.
        this.complete |= Integer.MIN_VALUE;
        return this.owner.createService(this);
    }
}
