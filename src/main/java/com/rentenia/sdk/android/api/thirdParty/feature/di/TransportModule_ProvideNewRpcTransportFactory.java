/*
 * Supplies a transport of protobuf lite messages under the RPC qualifier, produced by
 * TransportModule.provideNewRpcTransport from a TransportComponent. create keeps the module and
 * the component supplier. get reads the component and routes it through the static provide method,
 * which throws instead of returning a null transport.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.transport.ITransport;
import com.rentenia.sdk.android.transport.di.TransportComponent;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The RPC qualifier separates this binding from the unqualified and RPCGAIA transports that share
 * its element type.
 */
@DaggerGenerated
@ScopeMetadata(value="com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata(value={"com.rentenia.sdk.android.transport.annotation.RPC"})
public final class TransportModule_ProvideNewRpcTransportFactory
implements Supplier<ITransport<GeneratedMessageLite<?, ?>>> {
    private final TransportModule module;
    private final Supplier<TransportComponent> transportComponentProvider;

    private TransportModule_ProvideNewRpcTransportFactory(TransportModule transportModule, Supplier<TransportComponent> supplier) {
        this.module = transportModule;
        this.transportComponentProvider = supplier;
    }

    public static TransportModule_ProvideNewRpcTransportFactory create(TransportModule transportModule, Supplier<TransportComponent> supplier) {
        return new TransportModule_ProvideNewRpcTransportFactory(transportModule, supplier);
    }

    public static ITransport<GeneratedMessageLite<?, ?>> provideNewRpcTransport(TransportModule transportModule, TransportComponent transportComponent) {
        // Raw ITransport, so the return below is an unchecked conversion and the element type is
        // not checked at this point.
        ITransport transport = transportModule.provideNewRpcTransport(transportComponent);
        // A null result from the module raises a NullPointerException here.
        Preconditions.checkNotNull(transport);
        return transport;
    }

    @Override
    public ITransport<GeneratedMessageLite<?, ?>> get() {
        // The component supplier is asked anew on each call.
        return TransportModule_ProvideNewRpcTransportFactory.provideNewRpcTransport(this.module, this.transportComponentProvider.get());
    }
}
