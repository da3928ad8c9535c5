/*
 * Supplies the CUSTOMRACE-qualified ITransport<byte[]> from
 * TransportModule.provideCustomRaceTransport. Each get() call resolves the TransportComponent
 * supplier, casts its value and hands it to the static provideCustomRaceTransport. That method
 * calls the module and rejects null. The constructor is private, so create is the entry point.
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
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.CUSTOMRACE")
@DaggerGenerated
public final class TransportModule_ProvideCustomRaceTransportFactory implements Supplier {
    private final TransportModule module;

    private final Supplier transportComponentProvider;

    private TransportModule_ProvideCustomRaceTransportFactory(TransportModule module,
        Supplier transportComponentProvider) {
        this.module = module;
        this.transportComponentProvider = transportComponentProvider;
    }

    /**
     * Nothing is cached in this class. Whether repeated calls return the same transport depends
     * entirely on the module and the component supplier.
     */
    @Override
    public ITransport<byte[]> get() {
        return provideCustomRaceTransport(module, (TransportComponent) transportComponentProvider.get());
    }

    public static TransportModule_ProvideCustomRaceTransportFactory create(TransportModule module,
        Supplier transportComponentProvider) {
        return new TransportModule_ProvideCustomRaceTransportFactory(
            module,
            transportComponentProvider);
    }

    public static ITransport<byte[]> provideCustomRaceTransport(TransportModule instance,
        TransportComponent transportComponent) {
        ITransport<byte[]> transport = instance.provideCustomRaceTransport(transportComponent);
        // A null transport from the module becomes a NullPointerException here.
        Preconditions.checkNotNull(transport);
        return transport;
    }
}
