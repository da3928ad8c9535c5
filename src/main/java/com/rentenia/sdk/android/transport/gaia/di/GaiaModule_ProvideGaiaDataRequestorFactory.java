/*
 * Supplies an IDataRequestor by passing the vendor component from its Supplier to
 * GaiaModule.provideGaiaDataRequestor, then null-checks the result. Since the constructor is
 * private, create is the only way to build an instance.
 */
package com.rentenia.sdk.android.transport.gaia.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.transport.requestor.IDataRequestor;
import com.rentenia.sdk.android.vendor.di.VendorComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class GaiaModule_ProvideGaiaDataRequestorFactory implements Supplier {
    private final GaiaModule module;
    private final Supplier vendorComponentProvider;

    @Override
    public IDataRequestor get() {
        // The vendor component is fetched from its Supplier on every get call, then handed to the
        // module.
        return provideGaiaDataRequestor(this.module, (VendorComponent) this.vendorComponentProvider.get());
    }

    private GaiaModule_ProvideGaiaDataRequestorFactory(GaiaModule gaiaModule, Supplier vendorComponentProvider) {
        this.module = gaiaModule;
        this.vendorComponentProvider = vendorComponentProvider;
    }

    /**
     * Only stores the two arguments; neither the module nor the supplier is used until get is
     * called.
     */
    public static GaiaModule_ProvideGaiaDataRequestorFactory create(GaiaModule gaiaModule, Supplier vendorComponentProvider) {
        return new GaiaModule_ProvideGaiaDataRequestorFactory(gaiaModule, vendorComponentProvider);
    }

    /**
     * Also callable without a factory instance. A null returned by the module makes
     * checkNotNullFromProvides throw NullPointerException instead of being handed on.
     */
    public static IDataRequestor provideGaiaDataRequestor(GaiaModule gaiaModule, VendorComponent vendorComponent) {
        IDataRequestor provideGaiaDataRequestor = gaiaModule.provideGaiaDataRequestor(vendorComponent);
        Preconditions.checkNotNullFromProvides(provideGaiaDataRequestor);
        return provideGaiaDataRequestor;
    }
}
