/*
 * Logs that listening for touch control invocations has started, as a suspend lambda taking a flow
 * collector and a continuation. It emits nothing and never suspends. create ignores its value
 * argument and always builds a new instance with arity 2.
 */
package app.luna.audio;

import app.logging.Logger2;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

public final class TouchControlListener extends SuspendLambda implements Function2<Object, Object, Object> {

    public TouchControlListener(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TouchControlListener(2, continuation);
    }

    @Override
    public final Object invoke(Object channel, Object continuation) {
        // The collector cast throws ClassCastException if the argument is not a FlowCollector.
        return ((TouchControlListener)this.create((FlowCollector)channel, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The only effect of a run.
        Logger2.instance.debug("LNA | AudioModel | Started listening for Touch Control invocation");
        return Unit.INSTANCE;
    }
}
