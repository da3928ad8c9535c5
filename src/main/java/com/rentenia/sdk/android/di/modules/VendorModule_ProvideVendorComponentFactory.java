/*
 * Builds a VendorComponent from the Context its supplier returns, through
 * VendorModule.provideVendorComponent. get always goes through the static provideVendorComponent.
 * That static method also serves callers that hold a VendorModule and a Context directly.
 */
package com.rentenia.sdk.android.di.modules;

import di.core.Supplier;

import dagger.internal.Preconditions;

import android.content.Context;

import com.rentenia.sdk.android.vendor.di.VendorComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Built from a Context alone, and its VendorComponent is the input for both the Lorvevel and Qcomm
 * factories.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class VendorModule_ProvideVendorComponentFactory implements Supplier<VendorComponent> {
    private final VendorModule module;

    private final Supplier<Context> contextProvider;

    private VendorModule_ProvideVendorComponentFactory(
            VendorModule module,
            Supplier<Context> contextProvider
    ) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public VendorComponent get() {
        // The context supplier is read on every call and the module is called again each time; no
        // component is kept here.
        return provideVendorComponent(module, contextProvider.get());
    }

    public static VendorModule_ProvideVendorComponentFactory create(
            VendorModule module,
            Supplier<Context> contextProvider
    ) {
        return new VendorModule_ProvideVendorComponentFactory(module, contextProvider);
    }

    public static VendorComponent provideVendorComponent(
            VendorModule instance, Context context) {
        VendorComponent vendorComponent = instance.provideVendorComponent(context);
        // Stops a null component with a NullPointerException before it is returned to any caller.
        Preconditions.checkNotNullFromProvides(vendorComponent);
        return vendorComponent;
    }
}
