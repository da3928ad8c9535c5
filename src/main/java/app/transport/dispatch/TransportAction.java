package app.transport.dispatch;

import com.rentenia.sdk.android.transport.Transport;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.Unit;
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
     * The argument must be a Disposable for initRequestor or a Boolean for kind 0, or the cast throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(final Object o) {
        Object result;
        switch (this.kind) {
            // Negative kinds also land here.
            default: {
                Transport.initRequestor(this.transport, (Disposable)o);
                result = Unit.INSTANCE;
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
