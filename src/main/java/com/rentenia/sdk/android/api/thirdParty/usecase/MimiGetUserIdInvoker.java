/*
 * Adapts MimiGetUserIdUseCase to a Kotlin Function1, capturing the use case and a selector so
 * invoke() can run either of two static steps.
 */
package com.rentenia.sdk.android.api.thirdParty.usecase;

import kotlin.jvm.functions.Function1;

public final class MimiGetUserIdInvoker implements Function1 {
    public final int selector;
    public final MimiGetUserIdUseCase useCase;

    public MimiGetUserIdInvoker(MimiGetUserIdUseCase mimiGetUserIdUseCase, int i) {
        this.selector = i;
        this.useCase = mimiGetUserIdUseCase;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        // 0 fetches the user id with an Integer; every other selector parses a byte[] response,
        // and a mismatched argument throws ClassCastException.
        switch (this.selector) {
            case 0:
                return MimiGetUserIdUseCase.fetchUserId(this.useCase, (Integer)p0);
            default:
                return MimiGetUserIdUseCase.parseUserIdResponse(this.useCase, (byte[])p0);
        }
    }
}
