package app.transport.dispatch;

import com.rentenia.sdk.android.transport.Transport;

import kotlin.jvm.functions.Function1;

public final class TransportAction implements Function1 {
    // 0 runs makeAliveIfDisconnected, any other value runs initRequestor
    public final int kind;
    public final Transport transport;

    public TransportAction(final Transport transport, final int kind) {
        this.kind = kind;
        this.transport = transport;
    }

    /**
     * The argument must be a yu.b_2 for initRequestor or a Boolean for kind 0, or the cast throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(final Object o) {
        Object result;
        switch (this.kind) {
            // Negative kinds also land here.
            default: {
                result = Transport.initRequestor(this.transport, (yu.b_2)o);
                break;
            }
            case 0: {
                result = Transport.makeAliveIfDisconnected(this.transport, (Boolean)o);
                break;
            }
        }
        return result;
    }
}
