/*
 * A two-argument suspend block, run once for each received MibeVoResult, that reacts by updating
 * the host's state. create makes a fresh copy for each value, and invoke runs the body straight
 * away without suspending.
 */
package mibevo;

import kotlin.ResultKt;

import app.profile.MibeVoResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Handles each MibeVoResult by calling updateState(true, false, false) on the host.
 */
public final class MibeVoCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final RemoveAccountDialog host;

    public MibeVoCollector(RemoveAccountDialog deviceInfoContinuation, Continuation continuation) {
        super(2, continuation);
        this.host = deviceInfoContinuation;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MibeVoCollector cont = new MibeVoCollector(this.host, continuation);
        // The emitted value is kept on the copy because invokeSuspend reads it from this field,
        // not from its argument.
        cont.result = obj;
        return cont;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException for any value that is not a MibeVoResult.
        MibeVoCollector c = (MibeVoCollector) create((MibeVoResult) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        c.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MibeVoResult event = (MibeVoResult) this.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state change happens.
        ResultKt.throwOnFailure(obj);
        // After the cast this is false only for null, and null leaves the host untouched.
        if (event instanceof MibeVoResult) {
            this.host.updateState(true, false, false);
        }
        return Unit.INSTANCE;
    }
}
