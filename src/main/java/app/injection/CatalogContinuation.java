/*
 * Holds the state of a suspended ServiceFactory.createService call. invokeSuspend saves the
 * resumed value in result, flags complete and calls createService again with this object.
 */
package app.injection;

public final class CatalogContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Serves as the state label; invokeSuspend sets its sign bit.
     */
    public int complete;
    public UasNetworkModule session;
    public final ServiceFactory owner;
    public String url;
    public Object result;

    public CatalogContinuation(final ServiceFactory serviceFactory, final kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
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
