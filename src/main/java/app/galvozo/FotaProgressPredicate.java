/*
 * A two-argument suspend function that tests a FotaProgress value, answering true unless it is
 * Completed or Error. create copies the value into a fresh instance bound to the given
 * continuation, and invoke runs that instance at once, so the answer comes back without
 * suspending.
 */
package app.galvozo;

import com.rentenia.sdk.android.api.model.fota.FotaProgress;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import app.function.BiFunction;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class FotaProgressPredicate extends SuspendLambda implements BiFunction<Object, Object, Object> {
    /**
     * The FotaProgress under test, set by create before invokeSuspend reads it.
     */
    public Object L$0;

    public FotaProgressPredicate(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        FotaProgressPredicate fotaProgressPredicate = new FotaProgressPredicate(2, continuation);
        fotaProgressPredicate.L$0 = value;
        return fotaProgressPredicate;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A null p1 passes the cast and yields true, since null is an instance of neither
        // Completed nor Error; any other non-FotaProgress type throws ClassCastException.
        return ((FotaProgressPredicate) create((FotaProgress) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        FotaProgress fotaProgress = (FotaProgress) this.L$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // True while the update is still running.
        return Boolean.valueOf(!(fotaProgress instanceof FotaProgress.Completed) && !(fotaProgress instanceof FotaProgress.Error));
    }
}
