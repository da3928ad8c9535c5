/*
 * Binds a byte array to AtBassRequestProvider's two success checks, so either check can later run
 * as a Function1 against a List argument.
 */
package com.rentenia.sdk.android.api.bass.data.at;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Function1 that forwards the bytes and its list argument to the AtBassRequestProvider method chosen by selector.
public final class AtBassRequestProviderInvoker implements Function1 {

    public final int selector;
    public final AtBassRequestProvider provider;
    /**
     * The constructor stores the caller's array reference without copying it, so later changes to
     * that array show up in later invoke calls.
     */
    public final byte[] bytes;

    public AtBassRequestProviderInvoker(AtBassRequestProvider provider, byte[] bytes, int selector) {
        this.selector = selector;
        this.provider = provider;
        this.bytes = bytes;
    }

    @Override
    public final Object invoke(Object p) {
        // The cast runs before the switch, so a non-List argument fails under either selector.
        // Selector 0 checks the level, and any other value checks the state.
        List list = (List) p;
        switch (selector) {
            case 0:
                return AtBassRequestProvider.isBassLevelSuccess(provider, bytes, list);
            default:
                return AtBassRequestProvider.isBassStateSuccess(provider, bytes, list);
        }
    }

}
