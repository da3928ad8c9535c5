package com.rentenia.sdk.android.transport.gaia.di;

import Ur.h_2;

import a.a_2;

import com.rentenia.sdk.android.transport.gaia.contract.IGaiaPacketProcessor;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class GaiaModule_ProvideGaiaPacketProcessorFactory implements h_2 {
    private final GaiaModule module;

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
     * Static form of get. The module's result passes through a_2.y before it is returned.
     */
    public static IGaiaPacketProcessor provideGaiaPacketProcessor(GaiaModule gaiaModule) {
        IGaiaPacketProcessor provideGaiaPacketProcessor = gaiaModule.provideGaiaPacketProcessor();
        a_2.y(provideGaiaPacketProcessor);
        return provideGaiaPacketProcessor;
    }
}
