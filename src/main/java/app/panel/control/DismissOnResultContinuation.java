/*
 * Coroutine block that receives a DataResult and dismisses its ShortcutsFragment owner when one
 * arrives. invoke builds a fresh instance through create, which stores the received value, and
 * runs invokeSuspend on it at once. The block has no suspension point, so it finishes within that
 * call and returns Unit.
 */
package app.panel.control;


import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.function.BiFunction;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import result.DataResult;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DismissOnResultContinuation extends SuspendLambda implements BiFunction<Object, Object, Object> {

    public final ShortcutsFragment owner;
    public Object result;

    public DismissOnResultContinuation(ShortcutsFragment shortcutsFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = shortcutsFragment;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        DismissOnResultContinuation created = new DismissOnResultContinuation(this.owner, continuation);
        created.result = obj;
        return created;
    }

    public final Object invoke(Object obj, Object obj2) {
        // The cast accepts null but throws ClassCastException for any other non-DataResult value.
        DismissOnResultContinuation continuation = (DismissOnResultContinuation) create((DataResult) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        DataResult dataResult = (DataResult) this.result;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // With the Unit that invoke passes, this does nothing; it throws only when given a failed
        // Result.
        kotlin.ResultKt.throwOnFailure(obj);
        // A null value fails this instanceof test, so null leaves the fragment open.
        if (dataResult instanceof DataResult) {
            this.owner.dismissAllowingStateLoss();
        }
        return Unit.INSTANCE;
    }
}
