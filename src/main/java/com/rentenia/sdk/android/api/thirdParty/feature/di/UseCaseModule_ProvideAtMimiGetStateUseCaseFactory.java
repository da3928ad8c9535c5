/*
 * Supplies a MimiGetStateUseCase over byte arrays by passing a byte-array transport and an
 * IMimiProvider to UseCaseModule.provideAtMimiGetStateUseCase. create keeps the module and both
 * suppliers. get pulls the transport, then the provider, and routes them through the static
 * provide method, which throws if the module returns null.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiGetStateUseCase;
import com.rentenia.sdk.android.transport.ITransport;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata(value="com.rentenia.sdk.di.scope.ApiScope")
public final class UseCaseModule_ProvideAtMimiGetStateUseCaseFactory
implements Supplier<MimiGetStateUseCase<byte[]>> {
    private final UseCaseModule module;
    /**
     * Held as a supplier, so the transport is requested only when get runs.
     */
    private final Supplier<ITransport<byte[]>> transportProvider;
    /**
     * Yields the IMimiProvider paired with the transport for the get-state use case.
     */
    private final Supplier<IMimiProvider<byte[]>> dataProvider;

    private UseCaseModule_ProvideAtMimiGetStateUseCaseFactory(UseCaseModule useCaseModule, Supplier<ITransport<byte[]>> supplier, Supplier<IMimiProvider<byte[]>> supplier2) {
        this.module = useCaseModule;
        this.transportProvider = supplier;
        this.dataProvider = supplier2;
    }

    public static UseCaseModule_ProvideAtMimiGetStateUseCaseFactory create(UseCaseModule useCaseModule, Supplier<ITransport<byte[]>> supplier, Supplier<IMimiProvider<byte[]>> supplier2) {
        return new UseCaseModule_ProvideAtMimiGetStateUseCaseFactory(useCaseModule, supplier, supplier2);
    }

    /**
     * Static entry for callers that already hold the module, transport and provider. A null result
     * raises a NullPointerException.
     */
    public static MimiGetStateUseCase<byte[]> provideAtMimiGetStateUseCase(UseCaseModule useCaseModule, ITransport<byte[]> iTransport, IMimiProvider<byte[]> iMimiProvider) {
        MimiGetStateUseCase<byte[]> useCase = useCaseModule.provideAtMimiGetStateUseCase(iTransport, iMimiProvider);
        Preconditions.checkNotNull(useCase);
        return useCase;
    }

    @Override
    public MimiGetStateUseCase<byte[]> get() {
        // Asks the transport supplier, then the provider supplier, on every call.
        return UseCaseModule_ProvideAtMimiGetStateUseCaseFactory.provideAtMimiGetStateUseCase(this.module, this.transportProvider.get(), this.dataProvider.get());
    }
}
