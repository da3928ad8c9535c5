/*
 * Wraps a MimiGetStateUseCase as a Kotlin Function1, so its fetch or parse step can be passed as a
 * function value, with selector picking which one.
 */
package com.rentenia.sdk.android.api.thirdParty.usecase;

import kotlin.jvm.functions.Function1;

public final class MimiGetStateInvoker implements Function1 {
    public final int selector;
    public final MimiGetStateUseCase useCase;

    public MimiGetStateInvoker(MimiGetStateUseCase mimiGetStateUseCase, int i) {
        this.selector = i;
        this.useCase = mimiGetStateUseCase;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        // Here 0 parses a byte[] and every other value fetches with an Integer, the reverse of the
        // other invokers; a wrong argument type throws ClassCastException.
        switch (this.selector) {
            case 0:
                return MimiGetStateUseCase.parseStateResponse(this.useCase, (byte[])p0);
            default:
                return MimiGetStateUseCase.fetchState(this.useCase, (Integer)p0);
        }
    }
}
