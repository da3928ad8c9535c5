/*
 * Dagger factory that builds the component's BassApi by handing the module the optional feature
 * config plus four backend suppliers: unavailable, mock, AT and RPC. get() resolves the feature at
 * once but wraps each backend in a Lazy. The module's provideBassApi can therefore pick one
 * backend, and only that one need be created, when its get() is called. The static provideBassApi
 * makes the actual module call and rejects a null result.
 */
package com.rentenia.sdk.android.api.bass.feature.di;

import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.external.BassApi;
import com.rentenia.sdk.android.api.model.config.Feature;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({"com.rentenia.sdk.annotation.RESULT", "com.rentenia.sdk.annotation.UNAVAILABLE", "com.rentenia.sdk.annotation.MOCK", "com.rentenia.sdk.android.transport.annotation.AT", "com.rentenia.sdk.android.transport.annotation.RPC"})
@DaggerGenerated
public final class BassApiModule_ProvideBassApiFactory implements Supplier {
    private final Supplier bassFeatureProvider;
    private final Supplier unavailableProvider;
    private final Supplier mockProvider;
    private final Supplier atProvider;
    private final Supplier rpcProvider;
    private final BassApiModule module;

    private BassApiModule_ProvideBassApiFactory(BassApiModule module, Supplier bassFeatureProvider, Supplier unavailableProvider, Supplier mockProvider, Supplier atProvider, Supplier rpcProvider) {
        this.module = module;
        this.bassFeatureProvider = bassFeatureProvider;
        this.unavailableProvider = unavailableProvider;
        this.mockProvider = mockProvider;
        this.atProvider = atProvider;
        this.rpcProvider = rpcProvider;
    }

    public static BassApiModule_ProvideBassApiFactory create(BassApiModule module, Supplier bassFeatureProvider, Supplier unavailableProvider, Supplier mockProvider, Supplier atProvider, Supplier rpcProvider) {
        return new BassApiModule_ProvideBassApiFactory(module, bassFeatureProvider, unavailableProvider, mockProvider, atProvider, rpcProvider);
    }

    @Override
    public BassApi get() {
        // The feature cast accepts null because the binding is nullable; new Lazy wrappers are
        // built on every get() call.
        return provideBassApi(module, (Feature) bassFeatureProvider.get(), DoubleCheck.lazy(unavailableProvider), DoubleCheck.lazy(mockProvider), DoubleCheck.lazy(atProvider), DoubleCheck.lazy(rpcProvider));
    }

    public static BassApi provideBassApi(BassApiModule instance, @Nullable Feature bassFeature, Lazy unavailable, Lazy mock, Lazy at, Lazy rpc) {
        BassApi api = instance.provideBassApi(bassFeature, unavailable, mock, at, rpc);
        // Throws NullPointerException if the module returned null, as a provides method not marked
        // nullable must not.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}
