/*
 * Supplies the QcommRequestProvider that VendorModule.provideQcommRequestProvider builds from a
 * VendorComponent. get reads the component supplier and passes the value, with the held module, to
 * the static method. The static method null-checks the module's result and returns it, and nothing
 * is cached between calls.
 */
package com.rentenia.sdk.android.di.modules;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.vendor.di.VendorComponent;
import com.rentenia.sdk.android.vendor.qcomm.QcommRequestProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Shares its VendorComponent input with the Lorvevel factory; both take it from a supplier rather
 * than holding one instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class VendorModule_ProvideQcommRequestProviderFactory implements Supplier<QcommRequestProvider> {
    /**
     * The module method does the actual construction; this class adds only the supplier lookup and
     * the null check.
     */
    private final VendorModule module;

    private final Supplier<VendorComponent> vendorComponentProvider;

    private VendorModule_ProvideQcommRequestProviderFactory(
            VendorModule module,
            Supplier<VendorComponent> vendorComponentProvider
    ) {
        this.module = module;
        this.vendorComponentProvider = vendorComponentProvider;
    }

    @Override
    public QcommRequestProvider get() {
        // Whether the component is the same object on each call depends on the supplier, not on
        // this class.
        return provideQcommRequestProvider(module, vendorComponentProvider.get());
    }

    /**
     * The constructor is private, so this is the only way to build the factory.
     */
    public static VendorModule_ProvideQcommRequestProviderFactory create(
            VendorModule module,
            Supplier<VendorComponent> vendorComponentProvider
    ) {
        return new VendorModule_ProvideQcommRequestProviderFactory(module, vendorComponentProvider);
    }

    public static QcommRequestProvider provideQcommRequestProvider(
            VendorModule instance, VendorComponent vendorComponent) {
        QcommRequestProvider qcommRequestProvider = instance.provideQcommRequestProvider(vendorComponent);
        // Throws NullPointerException if the module returned null.
        Preconditions.checkNotNullFromProvides(qcommRequestProvider);
        return qcommRequestProvider;
    }
}
