/*
 * Starts one PurchaseSubmitter child coroutine for each Purchase2 in the captured list. Each child
 * gets the repository, the query string and the PackageInfo2, and runs in the receiver scope.
 * Before each launch the loop checks this coroutine's own Job and returns early once that Job is
 * cancelled. It never waits for the children. invoke ignores the body's value and always returns
 * Unit.
 */
package app.catalog;

import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function2;
import app.model.Purchase2;
import device.model.PackageInfo2;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ItemsSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PackageInfo2 $device;
    public final String $query;
    public final List $items;
    public final PaywallRepositories $repository;
    /**
     * Holds the receiver CoroutineScope placed here by create; invokeSuspend reads it back.
     */
    public Object L$0;

    public ItemsSyncJob(List list, PaywallRepositories paywallRepositories, String str, PackageInfo2 packageInfo, Continuation continuation) {
        super(2, continuation);
        this.$items = list;
        this.$repository = paywallRepositories;
        this.$query = str;
        this.$device = packageInfo;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        String str = this.$query;
        PackageInfo2 packageInfo = this.$device;
        ItemsSyncJob catalog = new ItemsSyncJob(this.$items, this.$repository, str, packageInfo, continuation);
        catalog.L$0 = obj;
        return catalog;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ItemsSyncJob catalog = (ItemsSyncJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        catalog.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        ResultKt.throwOnFailure(obj);
        // With an empty list the first hasNext is false, so the method returns Unit without
        // launching anything.
        Iterator it = this.$items.iterator();
        while (true) {
            if (!it.hasNext()) {
                return Unit.INSTANCE;
            }
            Purchase2 purchase = (Purchase2) it.next();
            // stop launching once this coroutine's own job is no longer active
            Job job = (Job) getContext().get(Job.Key);
            // A context with no Job gives null here, which skips the check and keeps launching.
            if (job != null && !job.isActive()) {
                return Unit.INSTANCE;
            }
            // launch does not wait for the child, so the submissions for all items can run at the
            // same time, all as children of the given scope.
            BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PurchaseSubmitter(this.$repository, purchase, this.$query, this.$device));
        }
    }
}
