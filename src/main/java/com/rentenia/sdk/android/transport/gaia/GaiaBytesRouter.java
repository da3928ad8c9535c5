package com.rentenia.sdk.android.transport.gaia;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Binds a transport and a payload array to one callback chosen by id. The stored array reference
 * is passed on every invoke.
 */
public final class GaiaBytesRouter implements Function1 {
    // Selects which GaiaRpcTransport callback this instance forwards to
    public final int id;
    public final GaiaRpcTransport transport;
    public final byte[] payload;

    public GaiaBytesRouter(GaiaRpcTransport gaiaRpcTransport, byte[] bArr, int i) {
        this.id = i;
        this.transport = gaiaRpcTransport;
        this.payload = bArr;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return GaiaRpcTransport.startResponseObservation(this.transport, this.payload, (Unit) obj);
            case 1:
                return GaiaRpcTransport.buildRawResponseStream(this.transport, this.payload, (Unit) obj);
            case 2:
                return GaiaRpcTransport.isExpectedPacketPredicate(this.transport, this.payload, (byte[]) obj);
            // Any id other than 0–2 ends here. Ids 0 and 1 take a Unit argument and the rest take
            // a byte[].
            default:
                return GaiaRpcTransport.isExpectedResponse(this.transport, this.payload, (byte[]) obj);
        }
    }
}
