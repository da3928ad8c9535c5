/*
 * Wraps one ApiTransportImpl as a Kotlin Function1 of Boolean. invoke hands its argument and the
 * target to one of four static ApiTransportImpl methods, picked by the selector fixed at
 * construction.
 */
package com.rentenia.sdk.android.api.internal;

import kotlin.jvm.functions.Function1;

// Forwards a Boolean to one of the ApiTransportImpl callbacks, chosen by selector.
public final class ApiTransportInvoker implements Function1 {
    public final ApiTransportImpl target;
    public final int selector;

    public ApiTransportInvoker(ApiTransportImpl apiTransportImpl, int i) {
        selector = i;
        target = apiTransportImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = selector;
        ApiTransportImpl apiTransportImpl = target;
        // A non-Boolean argument throws ClassCastException here, while null passes through.
        Boolean z = (Boolean) obj;
        switch (i) {
            case 0:
                return ApiTransportImpl.rpcTransportLambda(apiTransportImpl, z);
            case 1:
                return ApiTransportImpl.atTransportLambda(apiTransportImpl, z);
            case 2:
                return ApiTransportImpl.raceTransportLambda(apiTransportImpl, z);
            // Every selector other than 0, 1 or 2 lands here, negatives included.
            default:
                return ApiTransportImpl.initializedLambda(apiTransportImpl, z);
        }
    }
}
