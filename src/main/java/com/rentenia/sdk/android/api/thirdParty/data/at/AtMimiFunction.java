/*
 * Adapts five static AtMimiProvider helpers to a one-argument Kotlin function. The provider and
 * the byte payload are bound at construction, so the caller passes only the response list. The
 * action code then selects which helper processes that list.
 */
package com.rentenia.sdk.android.api.thirdParty.data.at;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class AtMimiFunction implements Function1 {
    public final int action;
    public final AtMimiProvider provider;
    public final byte[] payload;

    public AtMimiFunction(AtMimiProvider provider, byte[] payload, int action) {
        this.action = action;
        this.provider = provider;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj) {
        int action = this.action;
        // The argument is cast to a raw List before any branch is taken, so a non-List argument
        // throws a ClassCastException whatever the action code is.
        List responses = (List) obj;
        switch (action) {
            case 0:
                return AtMimiProvider.handleResponses(provider, payload, responses);
            case 1:
                return AtMimiProvider.parseResponses(provider, payload, responses);
            case 2:
                return AtMimiProvider.matchResponses(provider, payload, responses);
            case 3:
                return AtMimiProvider.validateResponses(provider, payload, responses);
            // Codes 0 to 3 map to explicit helpers, and any other value, such as 4 or -1, reaches
            // readResponses.
            default:
                return AtMimiProvider.readResponses(provider, payload, responses);
        }
    }
}
