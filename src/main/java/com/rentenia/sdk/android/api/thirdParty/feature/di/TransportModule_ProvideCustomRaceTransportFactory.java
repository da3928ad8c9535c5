/*
 * Supplies the byte-array transport bound under the RACE qualifier, built by
 * TransportModule.provideCustomRaceTransport from a TransportComponent alone. create stores the
 * module and the component supplier. get reads that supplier and passes the result through the
 * static provide method, which throws on a null transport.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.transport.ITransport;
import com.rentenia.sdk.android.transport.di.TransportComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Its element type is the same as the unqualified byte-array transport, so the RACE qualifier here
 * is what keeps the two bindings apart.
 */
@DaggerGenerated
@ScopeMetadata(value="com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata(value={"com.rentenia.sdk.android.transport.annotation.RACE"})
public final class TransportModule_ProvideCustomRaceTransportFactory
implements Supplier<ITransport<byte[]>> {
    private final TransportModule module;
    private final Supplier<TransportComponent> transportComponentProvider;

    private TransportModule_ProvideCustomRaceTransportFactory(TransportModule transportModule, Supplier<TransportComponent> supplier) {
        this.module = transportModule;
        this.transportComponentProvider = supplier;
    }

    public static TransportModule_ProvideCustomRaceTransportFactory create(TransportModule transportModule, Supplier<TransportComponent> supplier) {
        return new TransportModule_ProvideCustomRaceTransportFactory(transportModule, supplier);
    }

    // A null from the module ends in a NullPointerException from Preconditions.checkNotNull rather
    // than a null return.
    public static ITransport<byte[]> provideCustomRaceTransport(TransportModule transportModule, TransportComponent transportComponent) {
        ITransport<byte[]> transport = transportModule.provideCustomRaceTransport(transportComponent);
        Preconditions.checkNotNull(transport);
        return transport;
    }

    @Override
    public ITransport<byte[]> get() {
        // The component supplier is queried each time get runs, so any caching belongs to that
        // supplier.
        return TransportModule_ProvideCustomRaceTransportFactory.provideCustomRaceTransport(this.module, this.transportComponentProvider.get());
    }
}
