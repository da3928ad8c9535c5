package com.rentenia.sdk.android.transport.gaia;

import Au.g_2;

import com.rentenia.sdk.android.devices.interactor.TaskDispatchFunction;

import kotlin.jvm.functions.Function1;

/**
 * A g_2 that hands the wrapped function and the accepted value to a GaiaRpcTransport consumer
 * picked by id.
 */
public final class GaiaConsumerRouter implements g_2 {
    // Selects which GaiaRpcTransport callback this instance forwards to
    public final int id;
    public final Function1 function;

    public GaiaConsumerRouter(int i, Function1 function1) {
        this.id = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        // Ids 0, 3 and any id outside 0–3 cast function to GaiaRpcTransportRouter, and id 1 casts
        // it to TaskDispatchFunction. Only id 2 takes any Function1.
        switch (this.id) {
            case 0:
                GaiaRpcTransport.invokeAbortConsumer((GaiaRpcTransportRouter) this.function, obj);
                return;
            case 1:
                GaiaRpcTransport.invokeVoidConsumer((TaskDispatchFunction) this.function, obj);
                return;
            case 2:
                GaiaRpcTransport.invokeSubscriptionConsumer(this.function, obj);
                return;
            case 3:
                GaiaRpcTransport.invokeObserveConsumer((GaiaRpcTransportRouter) this.function, obj);
                return;
            default:
                GaiaRpcTransport.invokeSetupConsumer((GaiaRpcTransportRouter) this.function, obj);
                return;
        }
    }
}
