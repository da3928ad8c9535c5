/*
 * Coroutine body that publishes ClearAllEvent through the view model's
 * dispatchUIAgentManagerEventUseCase and finishes without suspending. invoke builds a fresh copy
 * with create and runs its body at once.
 */
package app.welnoza;

import norratro.ClearAllEvent;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class ClearStateJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final RentaNexViewModel viewModel;

    public ClearStateJob(RentaNexViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ClearStateJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // A new instance per call keeps each run's state separate; the scope argument is cast but
        // not stored.
        ClearStateJob clearStateJob = (ClearStateJob) create((CoroutineScope) value, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its return value is ignored and Unit is returned directly.
        clearStateJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the body is resumed with a failed Result.
        ResultKt.throwOnFailure($result);
        this.viewModel.dispatchUIAgentManagerEventUseCase.publish(ClearAllEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
