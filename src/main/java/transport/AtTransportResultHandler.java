/*
 * Kotlin one-argument callback that captures a payload and a transport. On invoke it forwards the
 * value to one of two AtTransport handlers, chosen by the captured kind, and returns that
 * handler's result.
 */
package transport;

import com.rentenia.sdk.android.transport.at.AtTransport;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Hands either a list result (kind 0) or a failure to AtTransport. */
public final class AtTransportResultHandler implements Function1 {
    public final int kind;

    public final AtTransport transport;

    public final byte[] payload;

    @Override
    public final Object invoke(Object value) {
        AtTransport transport = this.transport;
        byte[] payload = this.payload;
        // Only kind 0 treats the value as a List and calls F. Every other kind, for example 1 or
        // 5, casts the value to Throwable and calls H.
        switch(this.kind) {
            case 0:
                List chunks = (List)value;
                return AtTransport.F(payload, transport, chunks);
            default:
                Throwable failure = (Throwable)value;
                return AtTransport.H(payload, transport, failure);
        }
    }

    public AtTransportResultHandler(byte[] payload, AtTransport transport, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.transport = transport;
    }
}
