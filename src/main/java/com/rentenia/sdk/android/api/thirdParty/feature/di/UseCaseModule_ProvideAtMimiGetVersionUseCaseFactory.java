/*
 * Supplies a MimiGetVersionUseCase over byte arrays by passing a byte-array transport and an
 * IMimiProvider to UseCaseModule.provideAtMimiGetVersionUseCase. create keeps the module and both
 * suppliers. get reads the transport supplier, then the provider supplier, and sends both through
 * the static provide method, which throws if the module yields null.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiGetVersionUseCase;
import com.rentenia.sdk.android.transport.ITransport;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata(value="com.rentenia.sdk.di.scope.ApiScope")
public final class UseCaseModule_ProvideAtMimiGetVersionUseCaseFactory
implements Supplier<MimiGetVersionUseCase<byte[]>> {
    private final UseCaseModule module;
    /**
     * Stored as a supplier, so the transport is fetched only inside get.
     */
    private final Supplier<ITransport<byte[]>> transportProvider;
    /**
     * Source of the IMimiProvider given to the version use case.
     */
    private final Supplier<IMimiProvider<byte[]>> dataProvider;

    private UseCaseModule_ProvideAtMimiGetVersionUseCaseFactory(UseCaseModule useCaseModule, Supplier<ITransport<byte[]>> supplier, Supplier<IMimiProvider<byte[]>> supplier2) {
        this.module = useCaseModule;
        this.transportProvider = supplier;
        this.dataProvider = supplier2;
    }

    public static UseCaseModule_ProvideAtMimiGetVersionUseCaseFactory create(UseCaseModule useCaseModule, Supplier<ITransport<byte[]>> supplier, Supplier<IMimiProvider<byte[]>> supplier2) {
        return new UseCaseModule_ProvideAtMimiGetVersionUseCaseFactory(useCaseModule, supplier, supplier2);
    }

    /**
     * Callable directly with ready-made arguments. A null use case from the module becomes a
     * NullPointerException instead of a null return.
     */
    public static MimiGetVersionUseCase<byte[]> provideAtMimiGetVersionUseCase(UseCaseModule useCaseModule, ITransport<byte[]> iTransport, IMimiProvider<byte[]> iMimiProvider) {
        MimiGetVersionUseCase<byte[]> useCase = useCaseModule.provideAtMimiGetVersionUseCase(iTransport, iMimiProvider);
        Preconditions.checkNotNull(useCase);
        return useCase;
    }

    @Override
    public MimiGetVersionUseCase<byte[]> get() {
        // Both suppliers are asked on every call, transport first, so any caching lies with them.
        return UseCaseModule_ProvideAtMimiGetVersionUseCaseFactory.provideAtMimiGetVersionUseCase(this.module, this.transportProvider.get(), this.dataProvider.get());
    }
}
