/*
 * Coroutine body that dismisses a BottomSheetFragment when it receives a CrusherDismissResult.
 * invoke builds a new instance through create with the received value and runs it at once.
 */
package app.crusher4;

import app.crusher3.CrusherDismissResult;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

public final class CrusherDismissLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Value handed to create, cast back to CrusherDismissResult in invokeSuspend.
     */
    public Object result;
    public final BottomSheetFragment fragment;

    public CrusherDismissLambda(BottomSheetFragment bottomSheetFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = bottomSheetFragment;
    }

    @Override // app.function.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        CrusherDismissLambda crusherDismissLambda = (CrusherDismissLambda) create((CrusherDismissResult) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        crusherDismissLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CrusherDismissLambda crusherDismissLambda = new CrusherDismissLambda(this.fragment, continuation);
        crusherDismissLambda.result = obj;
        return crusherDismissLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CrusherDismissResult dismissResult = (CrusherDismissResult) this.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // instanceof is false for null, so a null result leaves the fragment open.
        if (dismissResult instanceof CrusherDismissResult) {
            // Dismisses even if the fragment's state is already saved, where a plain dismiss would
            // throw.
            this.fragment.dismissAllowingStateLoss();
        }
        return Unit.INSTANCE;
    }
}
