/*
 * Routes one input to one of six static GaiaRpcTransport calls, chosen by id, with target as their
 * first argument. Ids 0 to 2 return the callee's result, and the rest run for their effect and
 * return Unit. GaiaConsumerRouter and GaiaMultiRouter cast their wrapped function to this type for
 * several ids.
 */
package com.rentenia.sdk.android.transport.gaia;

import kotlin.Pair;
import kotlin.Unit;

import com.rentenia.sdk.android.transport.rpc.RpcRequest;

import kotlin.jvm.functions.Function1;

public final class GaiaRpcTransportRouter implements Function1 {
    // Selects which GaiaRpcTransport callback this instance forwards to
    public final int id;
    /**
     * This is a GaiaRpcTransport for ids 0 to 4 and an RpcRequest for any other id, so target and
     * id must be chosen together.
     */
    public final Object target;

    public GaiaRpcTransportRouter(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return GaiaRpcTransport.toProcessedResponse((GaiaRpcTransport) this.target, (byte[]) obj);
            case 1:
                return GaiaRpcTransport.flushResponse((GaiaRpcTransport) this.target, (Pair) obj);
            case 2:
                return GaiaRpcTransport.stripHeaderBytes((GaiaRpcTransport) this.target, (byte[]) obj);
            case 3:
                // Unit.INSTANCE is returned because Function1 must yield a value even when the
                // call has none.
                GaiaRpcTransport.onResponseReceived((GaiaRpcTransport) this.target, (byte[]) obj);
                return Unit.INSTANCE;
            case 4:
                GaiaRpcTransport.handleResponseError((GaiaRpcTransport) this.target, (Throwable) obj);
                return Unit.INSTANCE;
            default:
                GaiaRpcTransport.logAbortedSubscription((RpcRequest) this.target, (byte[]) obj);
                return Unit.INSTANCE;
        }
    }
}
