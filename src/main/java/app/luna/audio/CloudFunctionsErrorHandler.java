/*
 * Logs an error thrown by an upstream flow and returns normally, in the shape of a three-argument
 * suspend lambda taking a flow collector, the throwable and a continuation. invoke builds a fresh
 * instance holding the throwable and runs it at once. The collector argument is cast but never
 * used, so nothing is emitted downstream.
 */
package app.luna.audio;

import app.logging.Logger2;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.FlowCollector;

public final class CloudFunctionsErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    /**
     * Set by invoke on the new instance before invokeSuspend reads it.
     */
    public Throwable error;

    public CloudFunctionsErrorHandler(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object params1, Object params2, Object params3) {
        FlowCollector cloudFunctionWithActionMapList3 = (FlowCollector)params1;
        Throwable error = (Throwable)params2;
        Continuation continuation = (Continuation)params3;
        CloudFunctionsErrorHandler l = new CloudFunctionsErrorHandler(3, continuation);
        l.error = error;
        return l.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Throwable error = this.error;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The error is only logged and not rethrown from here.
        Logger2.instance.errorWithCause("LNA | AudioModel | Error in observeAndExecuteReceivedCloudFunctionsUseCase", error);
        return Unit.INSTANCE;
    }
}
