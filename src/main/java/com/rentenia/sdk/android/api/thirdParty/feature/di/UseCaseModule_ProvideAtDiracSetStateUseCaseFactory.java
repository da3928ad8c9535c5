/*
 * Supplies a DiracSetStateUseCase over byte arrays by giving a byte-array transport and an
 * IDiracProvider to UseCaseModule.provideAtDiracSetStateUseCase. create keeps the module and both
 * suppliers. get reads the transport supplier, then the provider supplier, and passes both through
 * the static provide method, which rejects a null use case.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.thirdParty.repository.IDiracProvider;
import com.rentenia.sdk.android.api.thirdParty.usecase.DiracSetStateUseCase;
import com.rentenia.sdk.android.transport.ITransport;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata(value="com.rentenia.sdk.di.scope.ApiScope")
public final class UseCaseModule_ProvideAtDiracSetStateUseCaseFactory
implements Supplier<DiracSetStateUseCase<byte[]>> {
    private final UseCaseModule module;
    /**
     * A supplier, not a transport, so nothing is fetched at construction time.
     */
    private final Supplier<ITransport<byte[]>> transportProvider;
    /**
     * Yields the IDiracProvider paired with the transport for the set-state use case.
     */
    private final Supplier<IDiracProvider<byte[]>> dataProvider;

    private UseCaseModule_ProvideAtDiracSetStateUseCaseFactory(UseCaseModule useCaseModule, Supplier<ITransport<byte[]>> supplier, Supplier<IDiracProvider<byte[]>> supplier2) {
        this.module = useCaseModule;
        this.transportProvider = supplier;
        this.dataProvider = supplier2;
    }

    public static UseCaseModule_ProvideAtDiracSetStateUseCaseFactory create(UseCaseModule useCaseModule, Supplier<ITransport<byte[]>> supplier, Supplier<IDiracProvider<byte[]>> supplier2) {
        return new UseCaseModule_ProvideAtDiracSetStateUseCaseFactory(useCaseModule, supplier, supplier2);
    }

    /**
     * Usable without a factory instance when the transport and provider are already at hand.
     * Preconditions.checkNotNull throws if the module gives back null.
     */
    public static DiracSetStateUseCase<byte[]> provideAtDiracSetStateUseCase(UseCaseModule useCaseModule, ITransport<byte[]> iTransport, IDiracProvider<byte[]> iDiracProvider) {
        DiracSetStateUseCase<byte[]> useCase = useCaseModule.provideAtDiracSetStateUseCase(iTransport, iDiracProvider);
        Preconditions.checkNotNull(useCase);
        return useCase;
    }

    @Override
    public DiracSetStateUseCase<byte[]> get() {
        // Both suppliers are asked on every call, in the order transport then provider.
        return UseCaseModule_ProvideAtDiracSetStateUseCaseFactory.provideAtDiracSetStateUseCase(this.module, this.transportProvider.get(), this.dataProvider.get());
    }
}
