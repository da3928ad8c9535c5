/*
 * Wraps one of four static response handlers on AtGestureRequestProvider as a Kotlin Function1,
 * capturing the provider and request bytes at construction. When invoked, the argument is cast to
 * a List and passed with them to the handler chosen by the index, and that handler's result is
 * returned.
 */
package com.rentenia.sdk.android.api.ui.data.at;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class AtGestureRequestFunction implements Function1 {
    public final int index;
    public final AtGestureRequestProvider provider;
    public final byte[] bytes;
    public AtGestureRequestFunction(AtGestureRequestProvider provider, byte[] bytes, int index) {
        this.index = index;
        this.provider = provider;
        this.bytes = bytes;
    }

    // The index selects which of the provider's response handlers is applied.
    @Override
    public final Object invoke(Object o) {
        // A non-List argument throws ClassCastException here, while null passes the cast and
        // reaches the handler as null.
        List list = (List) o;
        switch (index) {
            case 0:
                return AtGestureRequestProvider.checkSetGesturesStatus(provider, bytes, list);
            case 1:
                return AtGestureRequestProvider.parseGestureResponse(provider, bytes, list);
            case 2:
                return AtGestureRequestProvider.checkGestureResponse(provider, bytes, list);
            // Only 0 to 2 select named handlers, and any other index, such as 3 or -1, goes to
            // mapGestureResponse.
            default:
                return AtGestureRequestProvider.mapGestureResponse(provider, bytes, list);
        }
    }
}
