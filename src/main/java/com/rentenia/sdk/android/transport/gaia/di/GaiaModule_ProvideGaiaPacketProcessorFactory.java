/*
 * Supplies an IGaiaPacketProcessor from GaiaModule.provideGaiaPacketProcessor, which takes no
 * dependencies, and checks that the result is not null.
 */
package com.rentenia.sdk.android.transport.gaia.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.transport.gaia.contract.IGaiaPacketProcessor;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class GaiaModule_ProvideGaiaPacketProcessorFactory implements Supplier {
    private final GaiaModule module;

    /**
     * Asks the module again on every call; this factory keeps no result of its own.
     */
    @Override
    public IGaiaPacketProcessor get() {
        return provideGaiaPacketProcessor(this.module);
    }

    private GaiaModule_ProvideGaiaPacketProcessorFactory(GaiaModule gaiaModule) {
        this.module = gaiaModule;
    }

    public static GaiaModule_ProvideGaiaPacketProcessorFactory create(GaiaModule gaiaModule) {
        return new GaiaModule_ProvideGaiaPacketProcessorFactory(gaiaModule);
    }

    /**
     * A null from the module makes checkNotNullFromProvides throw NullPointerException, so callers
     * never receive null.
     */
    public static IGaiaPacketProcessor provideGaiaPacketProcessor(GaiaModule gaiaModule) {
        IGaiaPacketProcessor provideGaiaPacketProcessor = gaiaModule.provideGaiaPacketProcessor();
        Preconditions.checkNotNullFromProvides(provideGaiaPacketProcessor);
        return provideGaiaPacketProcessor;
    }
}
