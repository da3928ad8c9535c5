/*
 * Lets a MimiGetIntensityUseCase step be passed as a Kotlin Function1: each instance captures the
 * use case plus a selector naming which static step invoke() calls.
 */
package com.rentenia.sdk.android.api.thirdParty.usecase;

import kotlin.jvm.functions.Function1;

public final class MimiGetIntensityInvoker implements Function1 {
    public final int selector;
    public final MimiGetIntensityUseCase useCase;

    public MimiGetIntensityInvoker(MimiGetIntensityUseCase mimiGetIntensityUseCase, int i) {
        this.selector = i;
        this.useCase = mimiGetIntensityUseCase;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        // Selector 0 fetches with an Integer; any other value, not just 1, parses a byte[], and a
        // mismatched argument throws ClassCastException.
        switch (this.selector) {
            case 0:
                return MimiGetIntensityUseCase.fetchIntensity(this.useCase, (Integer)p0);
            default:
                return MimiGetIntensityUseCase.parseIntensityResponse(this.useCase, (byte[])p0);
        }
    }
}
