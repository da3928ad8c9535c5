/*
 * A two-argument suspend lambda that takes a ConnectionState, logs it and copies it into the
 * ConnectionManager's connectionState flow. create returns a new instance bound to the same
 * manager, with the incoming state stored. invoke builds such an instance and runs it to
 * completion straight away. The mapping goes by ordinal: 0 sets CONNECTED, 1 sets DISCONNECTED,
 * and any other ordinal leaves the flow unchanged.
 */
package connection;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;

import com.rentenia.sdk.android.devices.interactor.ConnectionState;
import com.rentenia.sdk.android.logger.SdkLog;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ConnectionStateListener extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    public final ConnectionManager manager;

    public ConnectionStateListener(ConnectionManager connectionManager, Continuation continuation) {
        super(2, continuation);
        this.manager = connectionManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ConnectionStateListener connectionStateListener = new ConnectionStateListener(this.manager, continuation);
        connectionStateListener.state = obj;
        return connectionStateListener;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ConnectionStateListener connectionStateListener = (ConnectionStateListener) create((ConnectionState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its value is ignored and Unit is returned directly.
        connectionStateListener.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ConnectionState connectionState = (ConnectionState) this.state;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the lambda is resumed with a failed Result, it throws here before logging.
        ResultKt.throwOnFailure(obj);
        SdkLog.INSTANCE.d("BLTR: connection state changed to " + connectionState);
        ConnectionManager connectionManager = this.manager;
        // Throws NullPointerException when the manager is null.
        connectionManager.getClass();
        int ordinal = connectionState.ordinal();
        MutableStateFlow mutableStateFlow = connectionManager.connectionState;
        // The choice depends on enum declaration order, so reordering ConnectionState changes
        // which value is set.
        if (ordinal == 0) {
            // A StateFlow ignores a value equal to the current one, so repeating the same state
            // does not notify collectors.
            mutableStateFlow.setValue(ConnectionState.CONNECTED);
        } else if (ordinal == 1) {
            mutableStateFlow.setValue(ConnectionState.DISCONNECTED);
        }
        return Unit.INSTANCE;
    }
}
