/*
 * Resume frame for ConnectionManager.connect, with slots for an SppConnection, the last result and
 * a label. On resume it stores the result, sets the label's top bit and re-enters connect with
 * null for both leading arguments and itself.
 */
package connection;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectionStateContinuation extends ContinuationImpl {
    public SppConnection owner;
    public Object result;
    public int label;
    public final ConnectionManager manager;

    public ConnectionStateContinuation(ConnectionManager connectionManager, Continuation continuation) {
        super(continuation);
        this.manager = connectionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        ConnectionManager connectionManager = this.manager;
        return connectionManager.connect(null, null, this);
    }
}
