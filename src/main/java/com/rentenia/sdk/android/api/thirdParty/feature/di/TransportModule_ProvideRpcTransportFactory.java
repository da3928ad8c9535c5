/*
 * Supplies the unqualified transport of protobuf lite messages by giving a TransportComponent and
 * a DeviceConfig to TransportModule.provideRpcTransport. create stores the module and both
 * suppliers. get pulls the component first and the config second, then goes through the static
 * provide method, which throws if the module yields null.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.transport.ITransport;
import com.rentenia.sdk.android.transport.di.TransportComponent;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * With no qualifier, this is the plain protobuf-message transport, distinct from the RPC and
 * RPCGAIA qualified bindings of the same type.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata(value="com.rentenia.sdk.di.scope.ApiScope")
public final class TransportModule_ProvideRpcTransportFactory
implements Supplier<ITransport<GeneratedMessageLite<?, ?>>> {
    private final TransportModule module;
    private final Supplier<TransportComponent> transportComponentProvider;
    private final Supplier<DeviceConfig> deviceConfigProvider;

    private TransportModule_ProvideRpcTransportFactory(TransportModule transportModule, Supplier<TransportComponent> supplier, Supplier<DeviceConfig> supplier2) {
        this.module = transportModule;
        this.transportComponentProvider = supplier;
        this.deviceConfigProvider = supplier2;
    }

    public static TransportModule_ProvideRpcTransportFactory create(TransportModule transportModule, Supplier<TransportComponent> supplier, Supplier<DeviceConfig> supplier2) {
        return new TransportModule_ProvideRpcTransportFactory(transportModule, supplier, supplier2);
    }

    public static ITransport<GeneratedMessageLite<?, ?>> provideRpcTransport(TransportModule transportModule, TransportComponent transportComponent, DeviceConfig deviceConfig) {
        // Raw ITransport, so returning it as an ITransport of GeneratedMessageLite is unchecked.
        ITransport transport = transportModule.provideRpcTransport(transportComponent, deviceConfig);
        // Raises NullPointerException if the module returned null.
        Preconditions.checkNotNull(transport);
        return transport;
    }

    @Override
    public ITransport<GeneratedMessageLite<?, ?>> get() {
        // Arguments are evaluated left to right: module, then component, then config. Both
        // suppliers are asked on every call.
        return TransportModule_ProvideRpcTransportFactory.provideRpcTransport(this.module, this.transportComponentProvider.get(), this.deviceConfigProvider.get());
    }
}
