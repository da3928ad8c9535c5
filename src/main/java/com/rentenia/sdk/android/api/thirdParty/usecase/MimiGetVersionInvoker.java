/*
 * Exposes a MimiGetVersionUseCase step as a Kotlin Function1: the captured selector decides
 * whether invoke() runs the fetch step or the parse step.
 */
package com.rentenia.sdk.android.api.thirdParty.usecase;

import kotlin.jvm.functions.Function1;

public final class MimiGetVersionInvoker implements Function1 {
    public final int selector;
    public final MimiGetVersionUseCase useCase;

    public MimiGetVersionInvoker(MimiGetVersionUseCase mimiGetVersionUseCase, int i) {
        this.selector = i;
        this.useCase = mimiGetVersionUseCase;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        // 0 calls fetchVersion with an Integer; any other value calls parseVersionResponse with a
        // byte[], and passing the other type throws ClassCastException.
        switch (this.selector) {
            case 0:
                return MimiGetVersionUseCase.fetchVersion(this.useCase, (Integer)p0);
            default:
                return MimiGetVersionUseCase.parseVersionResponse(this.useCase, (byte[])p0);
        }
    }
}
