/*
 * Wraps one of five static response handlers on AtUiRequestProvider as a Kotlin Function1,
 * capturing the provider and request bytes at construction. When invoked, the argument is cast to
 * a List and passed with them to the handler chosen by the index, and that handler's result is
 * returned.
 */
package com.rentenia.sdk.android.api.ui.data.at;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class AtUiRequestFunction implements Function1 {
    public final int index;
    public final AtUiRequestProvider provider;
    public final byte[] bytes;
    public AtUiRequestFunction(AtUiRequestProvider provider, byte[] bytes, int index) {
        this.index = index;
        this.provider = provider;
        this.bytes = bytes;
    }

    /**
     * Shorthand constructor, with the arguments in reverse order, that fixes the index at 1, so
     * invoke always routes to parseInfoResponse.
     */
    public AtUiRequestFunction(byte[] bytes, AtUiRequestProvider provider) {
        this.index = 1;
        this.bytes = bytes;
        this.provider = provider;
    }

    // The index selects which of the provider's response handlers is applied.
    @Override
    public final Object invoke(Object o) {
        List list = (List) o;
        switch (index) {
            case 0:
                return AtUiRequestProvider.parseUiResponse(provider, bytes, list);
            case 1:
                return AtUiRequestProvider.parseInfoResponse(provider, bytes, list);
            case 2:
                return AtUiRequestProvider.checkUiResponse(provider, bytes, list);
            case 3:
                return AtUiRequestProvider.mapUiResponse(provider, bytes, list);
            // Only 0 to 3 select named handlers, and any other index, such as 4 or -1, goes to
            // readUiResponse.
            default:
                return AtUiRequestProvider.readUiResponse(provider, bytes, list);
        }
    }
}
