/*
 * Supplies a UiApiGroup by giving a UiApiModule one Feature value plus nine candidate groups, then
 * rejecting a null result. On each get() the feature supplier is read at once. The unavailable,
 * mock, at, rpc, rpcGaia, lorvevel, lorvevelCustom and gaia suppliers are instead wrapped as Lazy
 * handles, so UiApiModule.provideUiApi decides which, if any, to resolve. The work follows the
 * same pattern as the single-side factory, but with more candidates. The module, the feature
 * supplier and the nine group suppliers are fixed at create time, and nothing is cached here
 * between calls.
 */
package com.rentenia.sdk.android.api.ui.feature.di;

import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.model.config.Feature;
import com.rentenia.sdk.android.api.ui.feature.api.UiApiGroup;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@DaggerGenerated
@QualifierMetadata({
        "com.rentenia.sdk.annotation.RESULT",
        "javax.inject.Named",
        "com.rentenia.sdk.annotation.UNAVAILABLE",
        "com.rentenia.sdk.annotation.MOCK",
        "com.rentenia.sdk.android.transport.annotation.AT",
        "com.rentenia.sdk.android.transport.annotation.RPC",
        "com.rentenia.sdk.android.transport.annotation.RPCGAIA",
        "com.rentenia.sdk.android.transport.annotation.RACE",
        "com.rentenia.sdk.android.transport.annotation.CUSTOMRACE",
        "com.rentenia.sdk.android.transport.annotation.GAIA"
})
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class UiApiModule_ProvideUiApiFactory implements Supplier<UiApiGroup> {
    private final UiApiModule module;

    // Its value is read eagerly on every get(), and may be null, matching the @Nullable uiFeature
    // parameter below.
    private final Supplier<Feature> uiFeatureProvider;

    // The candidate group suppliers from here to gaiaProvider are never called by this class
    // itself; each one is only wrapped and passed on.
    private final Supplier<UiApiGroup> unavailableProvider;

    private final Supplier<UiApiGroup> mockProvider;

    private final Supplier<UiApiGroup> atProvider;

    private final Supplier<UiApiGroup> rpcProvider;

    private final Supplier<UiApiGroup> rpcGaiaProvider;

    private final Supplier<UiApiGroup> lorvevelProvider;

    private final Supplier<UiApiGroup> lorvevelCustomProvider;

    private final Supplier<UiApiGroup> gaiaProvider;

    private UiApiModule_ProvideUiApiFactory(
            UiApiModule module,
            Supplier<Feature> uiFeatureProvider,
            Supplier<UiApiGroup> unavailableProvider,
            Supplier<UiApiGroup> mockProvider,
            Supplier<UiApiGroup> atProvider,
            Supplier<UiApiGroup> rpcProvider,
            Supplier<UiApiGroup> rpcGaiaProvider,
            Supplier<UiApiGroup> lorvevelProvider,
            Supplier<UiApiGroup> lorvevelCustomProvider,
            Supplier<UiApiGroup> gaiaProvider) {
        this.module = module;
        this.uiFeatureProvider = uiFeatureProvider;
        this.unavailableProvider = unavailableProvider;
        this.mockProvider = mockProvider;
        this.atProvider = atProvider;
        this.rpcProvider = rpcProvider;
        this.rpcGaiaProvider = rpcGaiaProvider;
        this.lorvevelProvider = lorvevelProvider;
        this.lorvevelCustomProvider = lorvevelCustomProvider;
        this.gaiaProvider = gaiaProvider;
    }

    @Override
    public UiApiGroup get() {
        // The argument order must match provideUiApi: the feature comes first, then the candidates
        // in the same order as the fields. Swapping two Lazy arguments would compile, because they
        // are raw types, but would hand the module the wrong group.
        return provideUiApi(
                module,
                uiFeatureProvider.get(),
                DoubleCheck.lazy(unavailableProvider),
                DoubleCheck.lazy(mockProvider),
                DoubleCheck.lazy(atProvider),
                DoubleCheck.lazy(rpcProvider),
                DoubleCheck.lazy(rpcGaiaProvider),
                DoubleCheck.lazy(lorvevelProvider),
                DoubleCheck.lazy(lorvevelCustomProvider),
                DoubleCheck.lazy(gaiaProvider));
    }

    // This is the only way to build the factory, since the constructor is private; the arguments
    // are stored as given, without checks.
    public static UiApiModule_ProvideUiApiFactory create(
            UiApiModule module,
            Supplier<Feature> uiFeatureProvider,
            Supplier<UiApiGroup> unavailableProvider,
            Supplier<UiApiGroup> mockProvider,
            Supplier<UiApiGroup> atProvider,
            Supplier<UiApiGroup> rpcProvider,
            Supplier<UiApiGroup> rpcGaiaProvider,
            Supplier<UiApiGroup> lorvevelProvider,
            Supplier<UiApiGroup> lorvevelCustomProvider,
            Supplier<UiApiGroup> gaiaProvider) {
        return new UiApiModule_ProvideUiApiFactory(module, uiFeatureProvider, unavailableProvider, mockProvider, atProvider, rpcProvider, rpcGaiaProvider, lorvevelProvider, lorvevelCustomProvider, gaiaProvider);
    }

    // Static delegation point. It takes the nine candidates as raw Lazy handles and passes them
    // unchanged, in order, to the module's method of the same name.
    public static UiApiGroup provideUiApi(UiApiModule instance, @Nullable Feature uiFeature, Lazy unavailableProvider, Lazy mockProvider, Lazy atProvider, Lazy rpcProvider, Lazy rpcGaiaProvider, Lazy lorvevelProvider, Lazy lorvevelCustomProvider, Lazy gaiaProvider) {
        UiApiGroup group = instance.provideUiApi(
                uiFeature, unavailableProvider, mockProvider, atProvider, rpcProvider, rpcGaiaProvider, lorvevelProvider, lorvevelCustomProvider, gaiaProvider);
        // If the module returns null for any feature value, an exception is thrown rather than
        // returning null.
        Preconditions.checkNotNull(group);
        return group;
    }
}
