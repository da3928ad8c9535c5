/*
 * Error callback for a flow of cloud functions: given the collector, the thrown error and a
 * continuation, it logs the error and returns Unit without emitting anything or rethrowing.
 */
package app.audio.flow;

import kotlin.Unit;

import kotlin.ResultKt;

import app.dispatch.LogBuilder;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function3;
import app.logging.Logger2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CloudFunctionErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * The error handed to invoke, read back by invokeSuspend.
     */
    public Throwable getErrorSize;

    public CloudFunctionErrorHandler(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowCollector flowCollector = (FlowCollector) obj;
        Throwable th = (Throwable) obj2;
        Continuation continuation = (Continuation) obj3;
        // A fresh three-argument instance per error; the collector argument is not kept.
        CloudFunctionErrorHandler suspendLambda = new CloudFunctionErrorHandler(3, continuation);
        suspendLambda.getErrorSize = th;
        Unit unit = Unit.INSTANCE;
        suspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Throwable th = this.getErrorSize;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only if resumed with a failed Result; invoke passes Unit, so logging goes
        // ahead.
        ResultKt.throwOnFailure(obj);
        Logger2 logger2 = Logger2.instance;
        // Both the message text and the throwable itself go to the log.
        LogBuilder.logError("LNA | ObserveAndExecuteReceivedCloudFunctionsUseCase | Error observing Cloud Functions: ", th.getMessage(), logger2, th);
        return Unit.INSTANCE;
    }
}
