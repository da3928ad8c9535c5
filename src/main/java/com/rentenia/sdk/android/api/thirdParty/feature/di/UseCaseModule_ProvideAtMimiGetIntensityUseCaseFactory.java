/*
 * Supplies a MimiGetIntensityUseCase over byte arrays by handing a byte-array transport and an
 * IMimiProvider to UseCaseModule.provideAtMimiGetIntensityUseCase. create records the module and
 * both suppliers. get reads the transport supplier first and the provider supplier second, then
 * calls the static provide method, which throws when the module yields null.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiGetIntensityUseCase;
import com.rentenia.sdk.android.transport.ITransport;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata(value="com.rentenia.sdk.di.scope.ApiScope")
public final class UseCaseModule_ProvideAtMimiGetIntensityUseCaseFactory
implements Supplier<MimiGetIntensityUseCase<byte[]>> {
    private final UseCaseModule module;
    /**
     * A supplier is stored instead of a transport, so construction fetches nothing.
     */
    private final Supplier<ITransport<byte[]>> transportProvider;
    /**
     * Source of the IMimiProvider given to the intensity use case.
     */
    private final Supplier<IMimiProvider<byte[]>> dataProvider;

    private UseCaseModule_ProvideAtMimiGetIntensityUseCaseFactory(UseCaseModule useCaseModule, Supplier<ITransport<byte[]>> supplier, Supplier<IMimiProvider<byte[]>> supplier2) {
        this.module = useCaseModule;
        this.transportProvider = supplier;
        this.dataProvider = supplier2;
    }

    public static UseCaseModule_ProvideAtMimiGetIntensityUseCaseFactory create(UseCaseModule useCaseModule, Supplier<ITransport<byte[]>> supplier, Supplier<IMimiProvider<byte[]>> supplier2) {
        return new UseCaseModule_ProvideAtMimiGetIntensityUseCaseFactory(useCaseModule, supplier, supplier2);
    }

    /**
     * Can be called directly with ready-made arguments. Preconditions.checkNotNull turns a null
     * use case into a NullPointerException.
     */
    public static MimiGetIntensityUseCase<byte[]> provideAtMimiGetIntensityUseCase(UseCaseModule useCaseModule, ITransport<byte[]> iTransport, IMimiProvider<byte[]> iMimiProvider) {
        MimiGetIntensityUseCase<byte[]> useCase = useCaseModule.provideAtMimiGetIntensityUseCase(iTransport, iMimiProvider);
        Preconditions.checkNotNull(useCase);
        return useCase;
    }

    @Override
    public MimiGetIntensityUseCase<byte[]> get() {
        // Both suppliers are queried on each call, so any reuse of instances is up to them.
        return UseCaseModule_ProvideAtMimiGetIntensityUseCaseFactory.provideAtMimiGetIntensityUseCase(this.module, this.transportProvider.get(), this.dataProvider.get());
    }
}
