/*
 * Supplies a MimiDeleteAgentProfileUseCase over byte arrays by passing a byte-array transport and
 * an IMimiProvider to UseCaseModule.provideAtMimiDeleteProfileUseCase. create stores the module
 * and both suppliers. get fetches the transport, then the provider, and sends them through the
 * static provide method, which throws if the module returns null.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.thirdParty.repository.IMimiProvider;
import com.rentenia.sdk.android.api.thirdParty.usecase.MimiDeleteAgentProfileUseCase;
import com.rentenia.sdk.android.transport.ITransport;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata(value="com.rentenia.sdk.di.scope.ApiScope")
public final class UseCaseModule_ProvideAtMimiDeleteProfileUseCaseFactory
implements Supplier<MimiDeleteAgentProfileUseCase<byte[]>> {
    private final UseCaseModule module;
    /**
     * Holds the transport supplier, so the transport is only requested inside get.
     */
    private final Supplier<ITransport<byte[]>> transportProvider;
    /**
     * Supplies the IMimiProvider handed to the delete-profile use case.
     */
    private final Supplier<IMimiProvider<byte[]>> dataProvider;

    private UseCaseModule_ProvideAtMimiDeleteProfileUseCaseFactory(UseCaseModule useCaseModule, Supplier<ITransport<byte[]>> supplier, Supplier<IMimiProvider<byte[]>> supplier2) {
        this.module = useCaseModule;
        this.transportProvider = supplier;
        this.dataProvider = supplier2;
    }

    public static UseCaseModule_ProvideAtMimiDeleteProfileUseCaseFactory create(UseCaseModule useCaseModule, Supplier<ITransport<byte[]>> supplier, Supplier<IMimiProvider<byte[]>> supplier2) {
        return new UseCaseModule_ProvideAtMimiDeleteProfileUseCaseFactory(useCaseModule, supplier, supplier2);
    }

    /**
     * The module method builds a MimiDeleteAgentProfileUseCase, even though this method and its
     * factory say DeleteProfile. A null result ends in a NullPointerException instead of a null
     * return.
     */
    public static MimiDeleteAgentProfileUseCase<byte[]> provideAtMimiDeleteProfileUseCase(UseCaseModule useCaseModule, ITransport<byte[]> iTransport, IMimiProvider<byte[]> iMimiProvider) {
        MimiDeleteAgentProfileUseCase<byte[]> useCase = useCaseModule.provideAtMimiDeleteProfileUseCase(iTransport, iMimiProvider);
        Preconditions.checkNotNull(useCase);
        return useCase;
    }

    @Override
    public MimiDeleteAgentProfileUseCase<byte[]> get() {
        // Evaluated as module, transport, provider, with both suppliers asked anew on every call.
        return UseCaseModule_ProvideAtMimiDeleteProfileUseCaseFactory.provideAtMimiDeleteProfileUseCase(this.module, this.transportProvider.get(), this.dataProvider.get());
    }
}
