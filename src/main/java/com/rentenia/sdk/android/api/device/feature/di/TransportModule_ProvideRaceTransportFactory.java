/*
 * Supplies the RACE-qualified ITransport<byte[]> through TransportModule.provideRaceTransport.
 * get() fetches a TransportComponent from its single supplier and calls the static
 * provideRaceTransport, which delegates to the module and null-checks the result. Instances are
 * made through create.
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
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RACE")
@DaggerGenerated
public final class TransportModule_ProvideRaceTransportFactory implements Supplier {
    /**
     * Apart from the component supplier, this is the only state the factory holds, so each get()
     * simply delegates to the module again.
     */
    private final TransportModule module;

    private final Supplier transportComponentProvider;

    private TransportModule_ProvideRaceTransportFactory(TransportModule module,
        Supplier transportComponentProvider) {
        this.module = module;
        this.transportComponentProvider = transportComponentProvider;
    }

    @Override
    public ITransport<byte[]> get() {
        // The component supplier is called once per get(). A value that is not a
        // TransportComponent fails at the cast.
        return provideRaceTransport(module, (TransportComponent) transportComponentProvider.get());
    }

    public static TransportModule_ProvideRaceTransportFactory create(TransportModule module,
        Supplier transportComponentProvider) {
        return new TransportModule_ProvideRaceTransportFactory(module, transportComponentProvider);
    }

    public static ITransport<byte[]> provideRaceTransport(TransportModule instance,
        TransportComponent transportComponent) {
        ITransport<byte[]> transport = instance.provideRaceTransport(transportComponent);
        // Rejects a null from the module with a NullPointerException.
        Preconditions.checkNotNull(transport);
        return transport;
    }
}
