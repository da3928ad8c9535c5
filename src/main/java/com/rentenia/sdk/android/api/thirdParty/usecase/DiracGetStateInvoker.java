/*
 * Binds a DiracGetStateUseCase to a Kotlin Function1 so either of its two static steps can be
 * passed as a function value, with selector choosing the step.
 */
package com.rentenia.sdk.android.api.thirdParty.usecase;

import kotlin.jvm.functions.Function1;

public final class DiracGetStateInvoker implements Function1 {
    public final int selector;
    public final DiracGetStateUseCase useCase;

    public DiracGetStateInvoker(DiracGetStateUseCase diracGetStateUseCase, int i) {
        this.selector = i;
        this.useCase = diracGetStateUseCase;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        // 0 fetches with an Integer argument; every other value parses a byte[], and an argument
        // of the wrong type throws ClassCastException at the cast.
        switch (this.selector) {
            case 0:
                return DiracGetStateUseCase.fetchState(this.useCase, (Integer)p0);
            default:
                return DiracGetStateUseCase.parseStateResponse(this.useCase, (byte[])p0);
        }
    }
}
