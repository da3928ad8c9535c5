/*
 * Kotlin one-argument callback that captures a payload, a transport and a long value. When invoked
 * with a failure, it returns whatever AtTransport.G produces for them.
 */
package transport;

import com.rentenia.sdk.android.transport.at.AtTransport;

import kotlin.jvm.functions.Function1;

/** Passes a failure to AtTransport together with the captured payload and long value. */
public final class AtTransportErrorHandler implements Function1 {
    public final AtTransport transport;

    public final byte[] payload;

    public final long timeoutMs;

    @Override
    public final Object invoke(Object value) {
        // An argument that is not a Throwable fails this cast with ClassCastException.
        Throwable failure = (Throwable)value;
        return AtTransport.G(this.payload, this.transport, this.timeoutMs, failure);
    }

    public AtTransportErrorHandler(byte[] payload, AtTransport transport, long timeoutMs) {
        this.payload = payload;
        this.transport = transport;
        this.timeoutMs = timeoutMs;
    }
}
