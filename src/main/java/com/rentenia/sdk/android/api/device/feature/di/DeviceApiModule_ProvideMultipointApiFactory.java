/*
 * Supplies a MultipointApi from DeviceApiModule.provideMultipointApi, given a DeviceConfig and six
 * further sources: unavailable, mock, lorvevel, race, gaia and rpc. get() calls only the config
 * supplier directly and hands the other six over as Lazy handles made by DoubleCheck.lazy. The
 * static provideMultipointApi then forwards them in the same order and rejects a null result. The
 * constructor is private, so instances are built only through create.
 */
package com.rentenia.sdk.android.api.device.feature.di;

import dagger.Lazy;

import dagger.internal.Preconditions;

import di.core.DoubleCheck;
import di.core.Supplier;

import com.rentenia.sdk.android.api.device.domain.api.MultipointApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({"com.rentenia.sdk.annotation.RESULT", "com.rentenia.sdk.annotation.UNAVAILABLE", "com.rentenia.sdk.annotation.MOCK", "com.rentenia.sdk.android.transport.annotation.RACE", "com.rentenia.sdk.android.transport.annotation.CUSTOMRACE", "com.rentenia.sdk.android.transport.annotation.GAIA", "com.rentenia.sdk.android.transport.annotation.RPC"})
@DaggerGenerated
public final class DeviceApiModule_ProvideMultipointApiFactory implements Supplier {
    private final DeviceApiModule module;

    private final Supplier deviceConfigProvider;

    private final Supplier unavailableProvider;

    private final Supplier mockProvider;

    // Suppose create alone listed raceProvider before lorvevelProvider. The race supplier would
    // then land in this field, and the module would receive race where it expects lorvevel, with
    // no compile error.
    private final Supplier lorvevelProvider;

    private final Supplier raceProvider;

    private final Supplier gaiaProvider;

    private final Supplier rpcProvider;

    // Raw Supplier parameters are bound by position. lorvevelProvider sits between mockProvider and
    // raceProvider and must stay there in this constructor, in create and in the module call.
    private DeviceApiModule_ProvideMultipointApiFactory(DeviceApiModule module,
        Supplier deviceConfigProvider, Supplier unavailableProvider,
        Supplier mockProvider, Supplier lorvevelProvider,
        Supplier raceProvider, Supplier gaiaProvider,
        Supplier rpcProvider) {
        this.module = module;
        this.deviceConfigProvider = deviceConfigProvider;
        this.unavailableProvider = unavailableProvider;
        this.mockProvider = mockProvider;
        this.lorvevelProvider = lorvevelProvider;
        this.raceProvider = raceProvider;
        this.gaiaProvider = gaiaProvider;
        this.rpcProvider = rpcProvider;
    }

    // The config cast fails with a ClassCastException if the bound supplier yields another type.
    // The Lazy wrappers are made anew on every call, so each result gets its own handles.
    @Override
    public MultipointApi get() {
        return provideMultipointApi(
            module,
            (DeviceConfig) deviceConfigProvider.get(),
            DoubleCheck.lazy(unavailableProvider),
            DoubleCheck.lazy(mockProvider),
            DoubleCheck.lazy(lorvevelProvider),
            DoubleCheck.lazy(raceProvider),
            DoubleCheck.lazy(gaiaProvider),
            DoubleCheck.lazy(rpcProvider));
    }

    // Takes the same eight arguments in the same order as the private constructor and passes them
    // straight through. It is the only way to obtain this factory from outside the class.
    public static DeviceApiModule_ProvideMultipointApiFactory create(DeviceApiModule module,
        Supplier deviceConfigProvider, Supplier unavailableProvider,
        Supplier mockProvider, Supplier lorvevelProvider,
        Supplier raceProvider, Supplier gaiaProvider,
        Supplier rpcProvider) {
        return new DeviceApiModule_ProvideMultipointApiFactory(
            module,
            deviceConfigProvider,
            unavailableProvider,
            mockProvider,
            lorvevelProvider,
            raceProvider,
            gaiaProvider,
            rpcProvider);
    }

    public static MultipointApi provideMultipointApi(DeviceApiModule instance,
        DeviceConfig deviceConfig, Lazy unavailableProvider, Lazy mockProvider,
        Lazy lorvevelProvider, Lazy raceProvider, Lazy gaiaProvider,
        Lazy rpcProvider) {
        MultipointApi api = instance.provideMultipointApi(
            deviceConfig,
            unavailableProvider,
            mockProvider,
            lorvevelProvider,
            raceProvider,
            gaiaProvider,
            rpcProvider);
        // Turns a null MultipointApi from the module into an immediate NullPointerException, so
        // get() never returns null.
        Preconditions.checkNotNull(api);
        return api;
    }
}
