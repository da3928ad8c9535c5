/*
 * Builds a DeviceApiInternal by passing twelve resolved dependencies to
 * DeviceApiModule.provideVoiceRepository. They are the device-info, device, device-id, TWS,
 * multipoint and call-state APIs, a scheduler provider, chipset and device types, a coroutine Rx
 * scope, a plugins Observable and the device config. get() calls every supplier eagerly and wraps
 * none in a Lazy, so each request triggers all twelve suppliers. The static provideVoiceRepository
 * forwards them to the module and rejects a null result. Instances come only from create.
 */
package com.rentenia.sdk.android.api.device.feature.di;

import di.core.Supplier;

import com.rentenia.sdk.android.api.device.DeviceApiInternal;
import com.rentenia.sdk.android.api.device.domain.api.CallStateApi;
import com.rentenia.sdk.android.api.device.domain.api.DeviceApi;
import com.rentenia.sdk.android.api.device.domain.api.DeviceIdApi;
import com.rentenia.sdk.android.api.device.domain.api.DeviceInfoApi;
import com.rentenia.sdk.android.api.device.domain.api.MultipointApi;
import com.rentenia.sdk.android.api.device.domain.api.TwsApi;
import com.rentenia.sdk.android.api.model.config.ChipsetType;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.api.model.config.DeviceType;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import calrelix.CoroutineRxScope;

import app.scheduling2.SchedulerProvider;

import dagger.internal.Preconditions;

import org.jetbrains.annotations.Nullable;

import io.reactivex.rxjava3.core.Observable;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.annotation.RESULT")
@DaggerGenerated
public final class DeviceApiModule_ProvideVoiceRepositoryFactory implements Supplier {
    private final DeviceApiModule module;

    private final Supplier deviceInfoApiProvider;

    private final Supplier deviceApiProvider;

    private final Supplier deviceIdApiProvider;

    private final Supplier twsApiProvider;

    private final Supplier multipointApiProvider;

    private final Supplier callStateApiProvider;

    private final Supplier schedulerProvider;

    private final Supplier chipsetTypeProvider;

    private final Supplier deviceTypeProvider;

    private final Supplier rxScopeProvider;

    /**
     * Its value is cast to a raw Observable, so the element type of the plugin stream is not
     * checked here.
     */
    private final Supplier pluginsProvider;

    private final Supplier deviceConfigProvider;

    /**
     * The twelve Supplier parameters are raw and bound by position. Reordering any two here, in
     * create or in get() still compiles. The mistake surfaces only as a ClassCastException at a
     * cast in get(), or not at all if the two values happen to share a type.
     */
    private DeviceApiModule_ProvideVoiceRepositoryFactory(DeviceApiModule module,
        Supplier deviceInfoApiProvider, Supplier deviceApiProvider,
        Supplier deviceIdApiProvider, Supplier twsApiProvider,
        Supplier multipointApiProvider, Supplier callStateApiProvider,
        Supplier schedulerProvider, Supplier chipsetTypeProvider,
        Supplier deviceTypeProvider, Supplier rxScopeProvider,
        Supplier pluginsProvider, Supplier deviceConfigProvider) {
        this.module = module;
        this.deviceInfoApiProvider = deviceInfoApiProvider;
        this.deviceApiProvider = deviceApiProvider;
        this.deviceIdApiProvider = deviceIdApiProvider;
        this.twsApiProvider = twsApiProvider;
        this.multipointApiProvider = multipointApiProvider;
        this.callStateApiProvider = callStateApiProvider;
        this.schedulerProvider = schedulerProvider;
        this.chipsetTypeProvider = chipsetTypeProvider;
        this.deviceTypeProvider = deviceTypeProvider;
        this.rxScopeProvider = rxScopeProvider;
        this.pluginsProvider = pluginsProvider;
        this.deviceConfigProvider = deviceConfigProvider;
    }

    /**
     * Java evaluates the arguments left to right, so deviceInfoApiProvider is called first and
     * deviceConfigProvider last. If the TWS supplier throws, for example, the multipoint,
     * call-state and all later suppliers are never called for that request.
     */
    @Override
    public DeviceApiInternal get() {
        return provideVoiceRepository(
            module,
            (DeviceInfoApi) deviceInfoApiProvider.get(),
            (DeviceApi) deviceApiProvider.get(),
            (DeviceIdApi) deviceIdApiProvider.get(),
            (TwsApi) twsApiProvider.get(),
            (MultipointApi) multipointApiProvider.get(),
            (CallStateApi) callStateApiProvider.get(),
            (SchedulerProvider) schedulerProvider.get(),
            (ChipsetType) chipsetTypeProvider.get(),
            (DeviceType) deviceTypeProvider.get(),
            (CoroutineRxScope) rxScopeProvider.get(),
            (Observable) pluginsProvider.get(),
            (DeviceConfig) deviceConfigProvider.get());
    }

    public static DeviceApiModule_ProvideVoiceRepositoryFactory create(DeviceApiModule module,
        Supplier deviceInfoApiProvider, Supplier deviceApiProvider,
        Supplier deviceIdApiProvider, Supplier twsApiProvider,
        Supplier multipointApiProvider, Supplier callStateApiProvider,
        Supplier schedulerProvider, Supplier chipsetTypeProvider,
        Supplier deviceTypeProvider, Supplier rxScopeProvider,
        Supplier pluginsProvider, Supplier deviceConfigProvider) {
        return new DeviceApiModule_ProvideVoiceRepositoryFactory(
            module,
            deviceInfoApiProvider,
            deviceApiProvider,
            deviceIdApiProvider,
            twsApiProvider,
            multipointApiProvider,
            callStateApiProvider,
            schedulerProvider,
            chipsetTypeProvider,
            deviceTypeProvider,
            rxScopeProvider,
            pluginsProvider,
            deviceConfigProvider);
    }

    public static DeviceApiInternal provideVoiceRepository(DeviceApiModule instance,
        DeviceInfoApi deviceInfoApi, DeviceApi deviceApi, DeviceIdApi deviceIdApi, TwsApi twsApi,
        MultipointApi multipointApi, CallStateApi callStateApi, SchedulerProvider scheduler,
        ChipsetType chipsetType, DeviceType deviceType, @Nullable CoroutineRxScope rxScope,
        Observable plugins, DeviceConfig deviceConfig) {
        DeviceApiInternal internal = instance.provideVoiceRepository(
            deviceInfoApi,
            deviceApi,
            deviceIdApi,
            twsApi,
            multipointApi,
            callStateApi,
            scheduler,
            chipsetType,
            deviceType,
            rxScope,
            plugins,
            deviceConfig);
        // A null DeviceApiInternal from the module fails here with a NullPointerException, so
        // get() never hands out null.
        Preconditions.checkNotNull(internal);
        return internal;
    }
}
