/*
 * Dagger factory for the RPC transport, an ITransport of protobuf-lite messages, drawn from the
 * same TransportComponent as the AT transport. get() fetches the component and calls the static
 * provideRpcTransport, which asks TransportModule and null-checks the result.
 */
package com.rentenia.sdk.android.api.bass.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.transport.ITransport;
import com.rentenia.sdk.android.transport.di.TransportComponent;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The RPC qualifier marks this binding; the component reaches it through
 * provideRpcTransportProvider.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({"com.rentenia.sdk.android.transport.annotation.RPC"})
@DaggerGenerated
public final class TransportModule_ProvideRpcTransportFactory implements Supplier {
    private final Supplier transportComponentProvider;
    private final TransportModule module;

    private TransportModule_ProvideRpcTransportFactory(TransportModule module, Supplier transportComponentProvider) {
        this.module = module;
        this.transportComponentProvider = transportComponentProvider;
    }

    public static TransportModule_ProvideRpcTransportFactory create(TransportModule module, Supplier transportComponentProvider) {
        return new TransportModule_ProvideRpcTransportFactory(module, transportComponentProvider);
    }

    @Override
    public ITransport<GeneratedMessageLite<?, ?>> get() {
        return provideRpcTransport(module, (TransportComponent) transportComponentProvider.get());
    }

    public static ITransport<GeneratedMessageLite<?, ?>> provideRpcTransport(TransportModule instance, TransportComponent transportComponent) {
        // Held as a raw ITransport, so returning it as ITransport<GeneratedMessageLite<?, ?>> is
        // an unchecked conversion the compiler does not verify.
        ITransport transport = instance.provideRpcTransport(transportComponent);
        // Throws NullPointerException if the module returned null.
        Preconditions.checkNotNullFromProvides(transport);
        return transport;
    }
}
