/*
 * Routes one input to one of four static calls, chosen by the id fixed at construction; no other
 * state is held.
 */
package com.rentenia.sdk.android.transport.gaia;

import kotlin.Pair;

import kotlin.jvm.functions.Function1;

public final class GaiaResultMapper implements Function1 {
    // Selects which callback this instance forwards to
    public final int id;

    public GaiaResultMapper(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The input is cast according to id: byte[] for 0 and 2, Pair for 1, and Throwable for any
        // other id. A mismatched input throws ClassCastException.
        switch (this.id) {
            case 0:
                return RequireBodySuccess.mapResponseBytes((byte[]) obj);
            case 1:
                return GaiaRpcTransport.isProcessedResponse((Pair) obj);
            case 2:
                return GaiaRpcTransport.createSingleFromBytes((byte[]) obj);
            default:
                return GaiaRpcTransport.mapCompleteNowError((Throwable) obj);
        }
    }
}
