/*
 * Supplies a TwsApi through DeviceApiModule.provideTwsApi from a DeviceConfig and four Lazy
 * sources. get() resolves the config eagerly and wraps each remaining supplier with
 * DoubleCheck.lazy. It then passes everything to the static provideTwsApi, which forwards to the
 * module and refuses a null result. The constructor is private, so construction goes only through
 * create.
 */
package com.rentenia.sdk.android.api.device.feature.di;

import dagger.Lazy;

import dagger.internal.Preconditions;

import di.core.DoubleCheck;
import di.core.Supplier;

import com.rentenia.sdk.android.api.device.domain.api.TwsApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * This factory takes neither a mock nor an AT source. Besides the config, it takes only
 * unavailable, lorvevel, RPC and GAIA handles.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({"com.rentenia.sdk.annotation.RESULT", "com.rentenia.sdk.annotation.UNAVAILABLE", "com.rentenia.sdk.android.transport.annotation.RACE", "com.rentenia.sdk.android.transport.annotation.RPC", "com.rentenia.sdk.android.transport.annotation.GAIA"})
@DaggerGenerated
public final class DeviceApiModule_ProvideTwsApiFactory implements Supplier {
    private final DeviceApiModule module;

    // Read with get() on every TwsApi request. A value that is not a DeviceConfig fails at the
    // cast in get() with a ClassCastException.
    private final Supplier deviceConfigProvider;

    private final Supplier unavailableProvider;

    private final Supplier lorvevelProvider;

    private final Supplier rpcProvider;

    private final Supplier gaiaProvider;

    // The parameters are positional raw Suppliers. lorvevelProvider, rpcProvider and gaiaProvider
    // must keep this order here, in create and in provideTwsApi.
    private DeviceApiModule_ProvideTwsApiFactory(DeviceApiModule module,
        Supplier deviceConfigProvider, Supplier unavailableProvider,
        Supplier lorvevelProvider, Supplier rpcProvider,
        Supplier gaiaProvider) {
        this.module = module;
        this.deviceConfigProvider = deviceConfigProvider;
        this.unavailableProvider = unavailableProvider;
        this.lorvevelProvider = lorvevelProvider;
        this.rpcProvider = rpcProvider;
        this.gaiaProvider = gaiaProvider;
    }

    // The arguments are passed as config, unavailable, lorvevel, rpc, gaia, matching the
    // parameters of provideTwsApi. All four handles are plain Lazy values, so swapping two of them
    // would still compile and would quietly feed the module the wrong source.
    @Override
    public TwsApi get() {
        return provideTwsApi(
            module,
            (DeviceConfig) deviceConfigProvider.get(),
            DoubleCheck.lazy(unavailableProvider),
            DoubleCheck.lazy(lorvevelProvider),
            DoubleCheck.lazy(rpcProvider),
            DoubleCheck.lazy(gaiaProvider));
    }

    // Forwards its six arguments unchanged, and in the same order, to the private constructor.
    public static DeviceApiModule_ProvideTwsApiFactory create(DeviceApiModule module,
        Supplier deviceConfigProvider, Supplier unavailableProvider,
        Supplier lorvevelProvider, Supplier rpcProvider,
        Supplier gaiaProvider) {
        return new DeviceApiModule_ProvideTwsApiFactory(
            module,
            deviceConfigProvider,
            unavailableProvider,
            lorvevelProvider,
            rpcProvider,
            gaiaProvider);
    }

    public static TwsApi provideTwsApi(DeviceApiModule instance, DeviceConfig deviceConfig,
        Lazy unavailableProvider, Lazy lorvevelProvider, Lazy rpcProvider,
        Lazy gaiaProvider) {
        TwsApi api = instance.provideTwsApi(
            deviceConfig,
            unavailableProvider,
            lorvevelProvider,
            rpcProvider,
            gaiaProvider);
        // A null TwsApi from the module triggers a NullPointerException here, so callers of get()
        // can rely on a non-null value.
        Preconditions.checkNotNull(api);
        return api;
    }
}
