/*
 * Supplies a DiracGetStateUseCase over byte arrays by passing a byte-array transport and an
 * IDiracProvider to UseCaseModule.provideAtDiracGetStateUseCase. create holds the module and the
 * two suppliers. get draws the transport first and the provider second, then calls the static
 * provide method, which throws if the module returns null.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.thirdParty.repository.IDiracProvider;
import com.rentenia.sdk.android.api.thirdParty.usecase.DiracGetStateUseCase;
import com.rentenia.sdk.android.transport.ITransport;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata(value="com.rentenia.sdk.di.scope.ApiScope")
public final class UseCaseModule_ProvideAtDiracGetStateUseCaseFactory
implements Supplier<DiracGetStateUseCase<byte[]>> {
    private final UseCaseModule module;
    /**
     * Holds a supplier rather than a transport, so no transport is obtained until get runs.
     */
    private final Supplier<ITransport<byte[]>> transportProvider;
    /**
     * Source of the IDiracProvider handed to the use case alongside the transport.
     */
    private final Supplier<IDiracProvider<byte[]>> dataProvider;

    private UseCaseModule_ProvideAtDiracGetStateUseCaseFactory(UseCaseModule useCaseModule, Supplier<ITransport<byte[]>> supplier, Supplier<IDiracProvider<byte[]>> supplier2) {
        this.module = useCaseModule;
        this.transportProvider = supplier;
        this.dataProvider = supplier2;
    }

    public static UseCaseModule_ProvideAtDiracGetStateUseCaseFactory create(UseCaseModule useCaseModule, Supplier<ITransport<byte[]>> supplier, Supplier<IDiracProvider<byte[]>> supplier2) {
        return new UseCaseModule_ProvideAtDiracGetStateUseCaseFactory(useCaseModule, supplier, supplier2);
    }

    /**
     * Static, so a caller holding a module, a transport and a provider can build the use case
     * without a factory instance. A null result raises a NullPointerException.
     */
    public static DiracGetStateUseCase<byte[]> provideAtDiracGetStateUseCase(UseCaseModule useCaseModule, ITransport<byte[]> iTransport, IDiracProvider<byte[]> iDiracProvider) {
        DiracGetStateUseCase<byte[]> useCase = useCaseModule.provideAtDiracGetStateUseCase(iTransport, iDiracProvider);
        Preconditions.checkNotNull(useCase);
        return useCase;
    }

    @Override
    public DiracGetStateUseCase<byte[]> get() {
        // Each call asks both suppliers again and builds a use case through the module.
        return UseCaseModule_ProvideAtDiracGetStateUseCaseFactory.provideAtDiracGetStateUseCase(this.module, this.transportProvider.get(), this.dataProvider.get());
    }
}
