/*
 * Supplies the RPC-qualified transport, typed ITransport<GeneratedMessageLite<?, ?>>, from
 * TransportModule.provideRpcTransport. It needs a DeviceConfig as well as a TransportComponent,
 * and get() resolves both suppliers on each call. The static provideRpcTransport delegates to the
 * module and null-checks the result. Instances come from create.
 */
package com.rentenia.sdk.android.api.device.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.transport.ITransport;
import com.rentenia.sdk.android.transport.di.TransportComponent;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RPC")
@DaggerGenerated
public final class TransportModule_ProvideRpcTransportFactory implements Supplier {
    private final TransportModule module;

    private final Supplier deviceConfigProvider;

    private final Supplier transportComponentProvider;

    /**
     * Both suppliers are raw, so deviceConfigProvider must stay before transportComponentProvider
     * here and in create. If they were swapped, each cast in get() would receive the other's
     * value.
     */
    private TransportModule_ProvideRpcTransportFactory(TransportModule module,
        Supplier deviceConfigProvider,
        Supplier transportComponentProvider) {
        this.module = module;
        this.deviceConfigProvider = deviceConfigProvider;
        this.transportComponentProvider = transportComponentProvider;
    }

    /**
     * The config supplier runs before the component supplier. If it throws, the component is never
     * requested.
     */
    @Override
    public ITransport<GeneratedMessageLite<?, ?>> get() {
        return provideRpcTransport(
            module,
            (DeviceConfig) deviceConfigProvider.get(),
            (TransportComponent) transportComponentProvider.get());
    }

    public static TransportModule_ProvideRpcTransportFactory create(TransportModule module,
        Supplier deviceConfigProvider,
        Supplier transportComponentProvider) {
        return new TransportModule_ProvideRpcTransportFactory(
            module,
            deviceConfigProvider,
            transportComponentProvider);
    }

    public static ITransport<GeneratedMessageLite<?, ?>> provideRpcTransport(TransportModule instance,
        DeviceConfig deviceConfig, TransportComponent transportComponent) {
        // The module result is held as a raw ITransport and returned under the parameterized type
        // by an unchecked conversion, so its message type is not checked here. A null still fails
        // at the next line.
        ITransport transport = instance.provideRpcTransport(deviceConfig, transportComponent);
        Preconditions.checkNotNull(transport);
        return transport;
    }
}
