package com.rentenia.sdk.android.transport.gaia.di;

import Ur.h_2;

import a.a_2;

import com.rentenia.sdk.android.transport.requestor.IDataRequestor;
import com.rentenia.sdk.android.vendor.di.VendorComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class GaiaModule_ProvideGaiaDataRequestorFactory implements h_2 {
    private final GaiaModule module;
    private final h_2 vendorComponentProvider;

    @Override
    public IDataRequestor get() {
        // The vendor component is fetched from its h_2 on every get call, then handed to the
        // module.
        return provideGaiaDataRequestor(this.module, (VendorComponent) this.vendorComponentProvider.get());
    }

    private GaiaModule_ProvideGaiaDataRequestorFactory(GaiaModule gaiaModule, h_2 vendorComponentProvider) {
        this.module = gaiaModule;
        this.vendorComponentProvider = vendorComponentProvider;
    }

    public static GaiaModule_ProvideGaiaDataRequestorFactory create(GaiaModule gaiaModule, h_2 vendorComponentProvider) {
        return new GaiaModule_ProvideGaiaDataRequestorFactory(gaiaModule, vendorComponentProvider);
    }

    /**
     * Static form of get that needs no factory instance. The module's result passes through a_2.y
     * before it is returned.
     */
    public static IDataRequestor provideGaiaDataRequestor(GaiaModule gaiaModule, VendorComponent vendorComponent) {
        IDataRequestor provideGaiaDataRequestor = gaiaModule.provideGaiaDataRequestor(vendorComponent);
        a_2.y(provideGaiaDataRequestor);
        return provideGaiaDataRequestor;
    }
}
