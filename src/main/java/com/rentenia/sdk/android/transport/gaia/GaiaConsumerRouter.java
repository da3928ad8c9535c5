package com.rentenia.sdk.android.transport.gaia;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * A Consumer that hands the accepted value to the wrapped function (a Kotlin lambda passed to
 * RxJava); id tells which lambda class it wraps.
 */
public final class GaiaConsumerRouter implements Consumer {
    // Selects which GaiaRpcTransport callback this instance forwards to
    public final int id;
    public final Function1 function;

    public GaiaConsumerRouter(int i, Function1 function1) {
        this.id = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        // Ids 0, 3 and any id outside 0–3 cast function to GaiaRpcTransportRouter. Ids 1 and 2 take
        // any Function1 (id 1 wraps a TaskDispatchFunction, a class the tree does not have).
        switch (this.id) {
            case 0:
                ((GaiaRpcTransportRouter) this.function).invoke(obj);
                return;
            case 1:
                this.function.invoke(obj);
                return;
            case 2:
                this.function.invoke(obj);
                return;
            case 3:
                ((GaiaRpcTransportRouter) this.function).invoke(obj);
                return;
            default:
                ((GaiaRpcTransportRouter) this.function).invoke(obj);
                return;
        }
    }
}
