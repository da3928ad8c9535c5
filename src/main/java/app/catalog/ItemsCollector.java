/*
 * A suspend lambda that runs on a CoroutineScope receiver and starts an async ProductDetailsLoader
 * over the captured items and repository. It returns the Deferred right away and does not await
 * it. create builds a fresh copy that holds the scope, and invoke runs that copy's body with Unit.
 */
package app.catalog;

import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ItemsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final List $items;
    public final PaywallRepositories $repository;

    public ItemsCollector(List list, PaywallRepositories paywallRepositories, Continuation continuation) {
        super(2, continuation);
        this.$items = list;
        this.$repository = paywallRepositories;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        ItemsCollector catalog = new ItemsCollector(this.$items, this.$repository, continuation);
        // The receiver scope is stored in L$0 so that invokeSuspend can start the async child in
        // it.
        catalog.L$0 = obj;
        return catalog;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ItemsCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // If the resume value holds a failure, it is rethrown before any work starts.
        ResultKt.throwOnFailure(obj);
        // EmptyCoroutineContext adds nothing, so the child takes the scope's context, and DEFAULT
        // schedules it at once. The Deferred is the lambda's result, so callers must await it to
        // get the loader's output.
        return BuildersKt.async(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ProductDetailsLoader(this.$items, this.$repository));
    }
}
