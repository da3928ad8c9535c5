package app.audio.flow;

import app.base.Unit;

import androidx.room.b0_2;

import app.dispatch.LogBuilder;
import app.flow2.FlowCollector;
import app.function.TriFunction;
import app.logging.Logger2;

import app.coroutines.Continuation;
import app.coroutines.impl.SuspendLambda;
import app.coroutines.intrinsics.CoroutineSingletons;

public final class CloudFunctionErrorHandler extends SuspendLambda implements TriFunction {
    public Throwable getErrorSize;

    public CloudFunctionErrorHandler(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override // app.function.TriFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowCollector flowCollector = (FlowCollector) obj;
        Throwable th = (Throwable) obj2;
        Continuation continuation = (Continuation) obj3;
        // A fresh instance per call, so the stored throwable belongs to this error only.
        CloudFunctionErrorHandler suspendLambda = new CloudFunctionErrorHandler(3, continuation);
        suspendLambda.getErrorSize = th;
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so Unit is returned at once and the error is not rethrown
        // downstream.
        suspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Throwable th = this.getErrorSize;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        b0_2.H(obj);
        Logger2 logger2 = Logger2.instance;
        // getMessage may return null for a throwable without a message; the throwable itself is
        // passed as well.
        LogBuilder.logError("LNA | ObserveAndExecuteReceivedCloudFunctionsUseCase | Error observing Cloud Functions: ", th.getMessage(), logger2, th);
        return Unit.INSTANCE;
    }
}
