/*
 * A two-argument suspend lambda that dismisses an AccountDetailsFragment, allowing state loss,
 * when it receives a DismissSignal. invoke makes a fresh instance through create, which stores the
 * signal in result, and then runs that instance's invokeSuspend at once. The body never suspends,
 * so invoke always returns Unit.
 */
package app.account;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import appkit.DismissSignal;

public final class DismissOnResultContinuation
        extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public final AccountDetailsFragment fragment;

    public Object result;

    public DismissOnResultContinuation(
            AccountDetailsFragment fragment,
            Continuation continuation
    ) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(
            Object value,
            Continuation continuation
    ) {
        // Each call gets its own instance bound to the same fragment, so separate signals never
        // share one result field.
        DismissOnResultContinuation node =
                new DismissOnResultContinuation(
                        this.fragment,
                        continuation
                );

        node.result = value;

        return node;
    }

    @Override
    public final Object invoke(
            Object a,
            Object b
    ) {
        DismissOnResultContinuation node =
                (DismissOnResultContinuation)
                        create(
                                (DismissSignal) a,
                                (Continuation) b
                        );

        Unit result = Unit.INSTANCE;

        // The body finishes without suspending, so its return value needs no check here.
        node.invokeSuspend(result);

        return result;
    }

    @Override
    public final Object invokeSuspend(
            Object ignored
    ) {
        DismissSignal event =
                (DismissSignal) this.result;

        kotlin.coroutines.intrinsics.CoroutineSingletons suspended =
                kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows the failure if resumed with a failed Kotlin Result; a plain value passes
        // through.
        ResultKt.throwOnFailure(ignored);

        // A null result fails this test, so no dismissal happens.
        if (event instanceof DismissSignal) {
            fragment.dismissAllowingStateLoss();
        }

        return Unit.INSTANCE;
    }
}
