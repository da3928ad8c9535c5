/*
 * Supplies a MimiGetUserIdUseCase over byte arrays by giving a byte-array transport and an
 * IMimiProvider to UseCaseModule.provideAtMimiGetUserIdUseCase. create stores the module and both
 * suppliers. get fetches the transport first and the provider second, then calls the static
 * provide method, which rejects a null use case.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiGetUserIdUseCase;
import com.rentenia.sdk.android.transport.ITransport;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata(value="com.rentenia.sdk.di.scope.ApiScope")
public final class UseCaseModule_ProvideAtMimiGetUserIdUseCaseFactory
implements Supplier<MimiGetUserIdUseCase<byte[]>> {
    private final UseCaseModule module;
    /**
     * A transport supplier rather than a transport, so nothing is obtained at construction.
     */
    private final Supplier<ITransport<byte[]>> transportProvider;
    /**
     * Supplies the IMimiProvider handed to the user-id use case.
     */
    private final Supplier<IMimiProvider<byte[]>> dataProvider;

    private UseCaseModule_ProvideAtMimiGetUserIdUseCaseFactory(UseCaseModule useCaseModule, Supplier<ITransport<byte[]>> supplier, Supplier<IMimiProvider<byte[]>> supplier2) {
        this.module = useCaseModule;
        this.transportProvider = supplier;
        this.dataProvider = supplier2;
    }

    public static UseCaseModule_ProvideAtMimiGetUserIdUseCaseFactory create(UseCaseModule useCaseModule, Supplier<ITransport<byte[]>> supplier, Supplier<IMimiProvider<byte[]>> supplier2) {
        return new UseCaseModule_ProvideAtMimiGetUserIdUseCaseFactory(useCaseModule, supplier, supplier2);
    }

    /**
     * Usable without a factory instance. If the module returns null, Preconditions.checkNotNull
     * throws a NullPointerException.
     */
    public static MimiGetUserIdUseCase<byte[]> provideAtMimiGetUserIdUseCase(UseCaseModule useCaseModule, ITransport<byte[]> iTransport, IMimiProvider<byte[]> iMimiProvider) {
        MimiGetUserIdUseCase<byte[]> useCase = useCaseModule.provideAtMimiGetUserIdUseCase(iTransport, iMimiProvider);
        Preconditions.checkNotNull(useCase);
        return useCase;
    }

    @Override
    public MimiGetUserIdUseCase<byte[]> get() {
        // Each call asks both suppliers again, in argument order.
        return UseCaseModule_ProvideAtMimiGetUserIdUseCaseFactory.provideAtMimiGetUserIdUseCase(this.module, this.transportProvider.get(), this.dataProvider.get());
    }
}
