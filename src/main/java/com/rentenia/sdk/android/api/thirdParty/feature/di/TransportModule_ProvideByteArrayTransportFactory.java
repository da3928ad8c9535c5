/*
 * Supplies a byte-array transport by passing a TransportComponent and a DeviceConfig to
 * TransportModule.provideByteArrayTransport. Instances come only from create, which stores the
 * module and two suppliers. get then draws one value from each supplier and sends them through the
 * static provide method, which rejects a null result. A caller that already holds a component and
 * a config can call the static method directly.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.transport.ITransport;
import com.rentenia.sdk.android.transport.di.TransportComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Carries no qualifier and records the ApiScope scope name, so this binding is the plain
 * byte-array transport.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata(value="com.rentenia.sdk.di.scope.ApiScope")
public final class TransportModule_ProvideByteArrayTransportFactory
implements Supplier<ITransport<byte[]>> {
    private final TransportModule module;
    private final Supplier<TransportComponent> transportComponentProvider;
    private final Supplier<DeviceConfig> deviceConfigProvider;

    private TransportModule_ProvideByteArrayTransportFactory(TransportModule transportModule, Supplier<TransportComponent> supplier, Supplier<DeviceConfig> supplier2) {
        this.module = transportModule;
        this.transportComponentProvider = supplier;
        this.deviceConfigProvider = supplier2;
    }

    public static TransportModule_ProvideByteArrayTransportFactory create(TransportModule transportModule, Supplier<TransportComponent> supplier, Supplier<DeviceConfig> supplier2) {
        return new TransportModule_ProvideByteArrayTransportFactory(transportModule, supplier, supplier2);
    }

    /**
     * If the module returns null, Preconditions.checkNotNull throws a NullPointerException, so a
     * null transport never reaches a caller.
     */
    public static ITransport<byte[]> provideByteArrayTransport(TransportModule transportModule, TransportComponent transportComponent, DeviceConfig deviceConfig) {
        ITransport<byte[]> transport = transportModule.provideByteArrayTransport(transportComponent, deviceConfig);
        Preconditions.checkNotNull(transport);
        return transport;
    }

    @Override
    public ITransport<byte[]> get() {
        // The component supplier is asked before the config supplier, and both are asked on every
        // call. Whether the same instances come back each time depends on those suppliers.
        return TransportModule_ProvideByteArrayTransportFactory.provideByteArrayTransport(this.module, this.transportComponentProvider.get(), this.deviceConfigProvider.get());
    }
}
