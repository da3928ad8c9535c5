/*
 * Returns the LorvevelSdkManager that VendorModule.provideLorvevelSdk builds from a
 * VendorComponent read from a supplier. The VendorComponent type matches the output of
 * VendorModule_ProvideVendorComponentFactory, which builds it from a Context. That makes a chain
 * from Context to VendorComponent to this manager.
 */
package com.rentenia.sdk.android.di.modules;

import app.lorvevel.control.LorvevelSdkManager;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.vendor.di.VendorComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class VendorModule_ProvideLorvevelSdkFactory implements Supplier<LorvevelSdkManager> {
    private final VendorModule module;

    private final Supplier<VendorComponent> vendorComponentProvider;

    private VendorModule_ProvideLorvevelSdkFactory(VendorModule module, Supplier<VendorComponent> vendorComponentProvider) {
        this.module = module;
        this.vendorComponentProvider = vendorComponentProvider;
    }

    @Override
    public LorvevelSdkManager get() {
        // The supplier is read on every get, and the factory keeps neither the component nor the
        // manager.
        return provideLorvevelSdk(module, vendorComponentProvider.get());
    }

    public static VendorModule_ProvideLorvevelSdkFactory create(VendorModule module, Supplier<VendorComponent> vendorComponentProvider) {
        return new VendorModule_ProvideLorvevelSdkFactory(module, vendorComponentProvider);
    }

    public static LorvevelSdkManager provideLorvevelSdk(VendorModule instance, VendorComponent vendorComponent) {
        LorvevelSdkManager lorvevelSdkManager = instance.provideLorvevelSdk(vendorComponent);
        // A null manager from the module raises NullPointerException here, so get never returns
        // null.
        Preconditions.checkNotNullFromProvides(lorvevelSdkManager);
        return lorvevelSdkManager;
    }
}
