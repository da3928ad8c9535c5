/*
 * Dagger factory that obtains the AT transport, an ITransport carrying byte arrays, from a
 * TransportComponent through TransportModule. get() pulls the component from its supplier on each
 * call and defers to the static provideAtTransport, which asks the module and rejects a null
 * result.
 */
package com.rentenia.sdk.android.api.bass.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.transport.ITransport;
import com.rentenia.sdk.android.transport.di.TransportComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No qualifier, unlike the RPC transport, so this binding is told apart by its byte[] type alone.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
public final class TransportModule_ProvideAtTransportFactory implements Supplier {
    private final Supplier transportComponentProvider;
    private final TransportModule module;

    private TransportModule_ProvideAtTransportFactory(TransportModule module, Supplier transportComponentProvider) {
        this.module = module;
        this.transportComponentProvider = transportComponentProvider;
    }

    public static TransportModule_ProvideAtTransportFactory create(TransportModule module, Supplier transportComponentProvider) {
        return new TransportModule_ProvideAtTransportFactory(module, transportComponentProvider);
    }

    @Override
    public ITransport<byte[]> get() {
        return provideAtTransport(module, (TransportComponent) transportComponentProvider.get());
    }

    public static ITransport<byte[]> provideAtTransport(TransportModule instance, TransportComponent transportComponent) {
        ITransport<byte[]> transport = instance.provideAtTransport(transportComponent);
        // A null transport from the module throws NullPointerException here.
        Preconditions.checkNotNullFromProvides(transport);
        return transport;
    }
}
