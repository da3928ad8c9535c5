/*
 * A suspend lambda that answers whether a ConnectionState is CONNECTED, returning a Boolean.
 * create makes a fresh arity-2 instance holding the state. invoke builds that instance and
 * evaluates it at once.
 */
package connection;

import kotlin.ResultKt;

import com.rentenia.sdk.android.devices.interactor.ConnectionState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class IsConnectedPredicate extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;

    /**
     * i is the arity given to SuspendLambda; create always passes 2.
     */
    public IsConnectedPredicate(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        IsConnectedPredicate isConnectedPredicate = new IsConnectedPredicate(2, continuation);
        isConnectedPredicate.state = obj;
        return isConnectedPredicate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike a Unit-returning lambda, this passes the Boolean from invokeSuspend back to the
        // caller.
        return ((IsConnectedPredicate) create((ConnectionState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ConnectionState connectionState = (ConnectionState) this.state;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Reference comparison of enum constants; a null state gives false.
        return Boolean.valueOf(connectionState == ConnectionState.CONNECTED);
    }
}
