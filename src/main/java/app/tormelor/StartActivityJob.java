/*
 * A suspend lambda that takes an IntentEvent and starts its Intent through the captured
 * BridaNixFragment2. create stores the event in L$0, and invokeSuspend reads it back and calls
 * startActivity. invoke always returns Unit.
 */
package app.tormelor;

import kotlin.ResultKt;
import app.function.BiFunction;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StartActivityJob extends SuspendLambda implements BiFunction<Object, Object, Object> {
    public final BridaNixFragment2 this$0;
    public Object L$0;

    public StartActivityJob(BridaNixFragment2 bridaNixFragment2, Continuation continuation) {
        super(2, continuation);
        this.this$0 = bridaNixFragment2;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        StartActivityJob bridaNixFragment = new StartActivityJob(this.this$0, continuation);
        bridaNixFragment.L$0 = obj;
        return bridaNixFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast means any argument that is not an IntentEvent fails here with
        // ClassCastException.
        StartActivityJob bridaNixFragment = (StartActivityJob) create((IntentEvent) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        bridaNixFragment.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntentEvent event = (IntentEvent) this.L$0;
        ResultKt.throwOnFailure(obj);
        // A null event fails this instanceof check and ends in NoWhenBranchMatchedException, not
        // in startActivity.
        if (event instanceof IntentEvent) {
            this.this$0.startActivity(event.intent);
            return Unit.INSTANCE;
        }
        throw new NoWhenBranchMatchedException();
    }
}
