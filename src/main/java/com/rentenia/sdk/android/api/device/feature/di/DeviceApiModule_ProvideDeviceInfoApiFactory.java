/*
 * Supplies a DeviceInfoApi by delegating to DeviceApiModule.provideDeviceInfoApi with a
 * DeviceConfig and seven further sources: unavailable, mock, AT, custom race, race, RPC and GAIA.
 * The instance holds the module and one raw Supplier per dependency. get() resolves the config at
 * once and wraps each other supplier with DoubleCheck.lazy. It then calls the static
 * provideDeviceInfoApi, which forwards everything to the module and rejects a null result. The
 * constructor is private, so instances come only from create.
 */
package com.rentenia.sdk.android.api.device.feature.di;

import dagger.Lazy;

import dagger.internal.Preconditions;

import di.core.DoubleCheck;
import di.core.Supplier;

import com.rentenia.sdk.android.api.device.domain.api.DeviceInfoApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({"com.rentenia.sdk.annotation.RESULT", "com.rentenia.sdk.annotation.UNAVAILABLE", "com.rentenia.sdk.annotation.MOCK", "com.rentenia.sdk.android.transport.annotation.AT", "com.rentenia.sdk.android.transport.annotation.CUSTOMRACE", "com.rentenia.sdk.android.transport.annotation.RACE", "com.rentenia.sdk.android.transport.annotation.RPC", "com.rentenia.sdk.android.transport.annotation.GAIA"})
@DaggerGenerated
public final class DeviceApiModule_ProvideDeviceInfoApiFactory implements Supplier {
    private final DeviceApiModule module;

    // This supplier is called on every get(). A value that is not a DeviceConfig fails with a
    // ClassCastException at the cast in get().
    private final Supplier deviceConfigProvider;

    private final Supplier unavailableProvider;

    private final Supplier mockProvider;

    private final Supplier atProvider;

    private final Supplier customRaceProvider;

    private final Supplier raceProvider;

    private final Supplier rpcProvider;

    private final Supplier gaiaProvider;

    // All nine parameters after the module are raw Suppliers, so the compiler cannot catch two
    // swapped arguments. The order here, from unavailable first to gaia last, must match create,
    // get() and the module call.
    private DeviceApiModule_ProvideDeviceInfoApiFactory(DeviceApiModule module,
        Supplier deviceConfigProvider, Supplier unavailableProvider,
        Supplier mockProvider, Supplier atProvider,
        Supplier customRaceProvider, Supplier raceProvider,
        Supplier rpcProvider, Supplier gaiaProvider) {
        this.module = module;
        this.deviceConfigProvider = deviceConfigProvider;
        this.unavailableProvider = unavailableProvider;
        this.mockProvider = mockProvider;
        this.atProvider = atProvider;
        this.customRaceProvider = customRaceProvider;
        this.raceProvider = raceProvider;
        this.rpcProvider = rpcProvider;
        this.gaiaProvider = gaiaProvider;
    }

    // Only deviceConfigProvider is called directly here. The other seven reach the module as Lazy
    // handles, and a fresh DoubleCheck.lazy call is made for each of them on every get().
    @Override
    public DeviceInfoApi get() {
        return provideDeviceInfoApi(
            module,
            (DeviceConfig) deviceConfigProvider.get(),
            DoubleCheck.lazy(unavailableProvider),
            DoubleCheck.lazy(mockProvider),
            DoubleCheck.lazy(atProvider),
            DoubleCheck.lazy(customRaceProvider),
            DoubleCheck.lazy(raceProvider),
            DoubleCheck.lazy(rpcProvider),
            DoubleCheck.lazy(gaiaProvider));
    }

    public static DeviceApiModule_ProvideDeviceInfoApiFactory create(DeviceApiModule module,
        Supplier deviceConfigProvider, Supplier unavailableProvider,
        Supplier mockProvider, Supplier atProvider,
        Supplier customRaceProvider, Supplier raceProvider,
        Supplier rpcProvider, Supplier gaiaProvider) {
        return new DeviceApiModule_ProvideDeviceInfoApiFactory(
            module,
            deviceConfigProvider,
            unavailableProvider,
            mockProvider,
            atProvider,
            customRaceProvider,
            raceProvider,
            rpcProvider,
            gaiaProvider);
    }

    // This method can be called without a factory instance. Because get() also routes through it,
    // the null check below applies on both paths.
    public static DeviceInfoApi provideDeviceInfoApi(DeviceApiModule instance,
        DeviceConfig deviceConfig, Lazy unavailableProvider, Lazy mockProvider,
        Lazy atProvider, Lazy customRaceProvider, Lazy raceProvider,
        Lazy rpcProvider, Lazy gaiaProvider) {
        DeviceInfoApi api = instance.provideDeviceInfoApi(
            deviceConfig,
            unavailableProvider,
            mockProvider,
            atProvider,
            customRaceProvider,
            raceProvider,
            rpcProvider,
            gaiaProvider);
        // If the module returns a null DeviceInfoApi, this line throws a NullPointerException
        // instead of handing the null to whoever asked for the API.
        Preconditions.checkNotNull(api);
        return api;
    }
}
