/*
 * Supplies the AT-qualified ITransport<byte[]> by asking TransportModule.provideAtTransport for
 * one built from a TransportComponent. get() resolves the component supplier on each call and
 * passes it through the static provideAtTransport. The result is returned only after a null check,
 * and create is the only way to make an instance.
 */
package com.rentenia.sdk.android.api.device.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.transport.ITransport;
import com.rentenia.sdk.android.transport.di.TransportComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.AT")
@DaggerGenerated
public final class TransportModule_ProvideAtTransportFactory implements Supplier {
    private final TransportModule module;

    private final Supplier transportComponentProvider;

    private TransportModule_ProvideAtTransportFactory(TransportModule module,
        Supplier transportComponentProvider) {
        this.module = module;
        this.transportComponentProvider = transportComponentProvider;
    }

    /**
     * A supplier yielding anything other than a TransportComponent fails at this cast with a
     * ClassCastException.
     */
    @Override
    public ITransport<byte[]> get() {
        return provideAtTransport(module, (TransportComponent) transportComponentProvider.get());
    }

    public static TransportModule_ProvideAtTransportFactory create(TransportModule module,
        Supplier transportComponentProvider) {
        return new TransportModule_ProvideAtTransportFactory(module, transportComponentProvider);
    }

    public static ITransport<byte[]> provideAtTransport(TransportModule instance,
        TransportComponent transportComponent) {
        ITransport<byte[]> transport = instance.provideAtTransport(transportComponent);
        // Throws a NullPointerException if the module returns null, so no null transport is handed
        // out.
        Preconditions.checkNotNull(transport);
        return transport;
    }
}
