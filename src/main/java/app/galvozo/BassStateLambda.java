/*
 * A three-argument suspend function that turns a boolean and a number into a BassState. The
 * boolean picks State.ON or State.OFF, and the number fills both integer slots. invoke copies the
 * inputs into a new instance bound to the given continuation and runs it straight away, so the
 * BassState comes back without suspending.
 */
package app.galvozo;

import com.rentenia.sdk.android.api.model.bass.BassState;
import com.rentenia.sdk.android.api.model.common.State;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import app.function.TriFunction;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class BassStateLambda extends SuspendLambda implements TriFunction<Object, Object, Object, Object> {
    public boolean Z$0;
    public int I$0;

    public BassStateLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The casts throw ClassCastException unless p1 is a Boolean and p2 a Number; a Long or
        // Double is narrowed by intValue.
        boolean booleanValue = ((Boolean) p1).booleanValue();
        int intValue = ((Number) p2).intValue();
        BassStateLambda bassStateLambda = new BassStateLambda(3, (Continuation) p3);
        bassStateLambda.Z$0 = booleanValue;
        bassStateLambda.I$0 = intValue;
        return bassStateLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean z = this.Z$0;
        int i = this.I$0;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Example: true and 7 yield BassState(ON, 7, 7); false and 0 yield BassState(OFF, 0, 0).
        return new BassState(z ? State.ON : State.OFF, new Integer(i), new Integer(i));
    }
}
