/*
 * Dagger factory that turns an already built BassApi into the repository-level BassApi the
 * component exposes. get() pulls all five dependencies eagerly from their suppliers. The static
 * provideBassTransportRepository then passes them to the module and null-checks the result. Input
 * and output share the BassApi type, and it is the returned value, not the input, that the
 * component's getBassApi hands out.
 */
package com.rentenia.sdk.android.api.bass.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.external.BassApi;
import com.rentenia.sdk.android.api.model.config.Feature;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import calrelix.CoroutineRxScope;

import app.scheduling2.SchedulerProvider;

import org.jetbrains.annotations.Nullable;

import io.reactivex.rxjava3.core.Observable;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({"com.rentenia.sdk.annotation.RESULT"})
@DaggerGenerated
public final class BassApiModule_ProvideBassTransportRepositoryFactory implements Supplier {
    private final Supplier bassApiProvider;
    private final Supplier schedulerProvider;
    private final Supplier bassFeatureProvider;
    private final Supplier rxScopeProvider;
    private final Supplier pluginsProvider;
    private final BassApiModule module;

    private BassApiModule_ProvideBassTransportRepositoryFactory(BassApiModule module, Supplier bassApiProvider, Supplier schedulerProvider, Supplier bassFeatureProvider, Supplier rxScopeProvider, Supplier pluginsProvider) {
        this.module = module;
        this.bassApiProvider = bassApiProvider;
        this.schedulerProvider = schedulerProvider;
        this.bassFeatureProvider = bassFeatureProvider;
        this.rxScopeProvider = rxScopeProvider;
        this.pluginsProvider = pluginsProvider;
    }

    public static BassApiModule_ProvideBassTransportRepositoryFactory create(BassApiModule module, Supplier bassApiProvider, Supplier schedulerProvider, Supplier bassFeatureProvider, Supplier rxScopeProvider, Supplier pluginsProvider) {
        return new BassApiModule_ProvideBassTransportRepositoryFactory(module, bassApiProvider, schedulerProvider, bassFeatureProvider, rxScopeProvider, pluginsProvider);
    }

    @Override
    public BassApi get() {
        // Feature and rxScope may come back null because their bindings are nullable; the
        // scheduler provider and plugins Observable are required by the builder, so they arrive
        // non-null.
        return provideBassTransportRepository(module, (BassApi) bassApiProvider.get(), (SchedulerProvider) schedulerProvider.get(), (Feature) bassFeatureProvider.get(), (CoroutineRxScope) rxScopeProvider.get(), (Observable) pluginsProvider.get());
    }

    // Static so generated code can call it without a factory instance; the data parameter is the
    // api chosen by BassApiModule_ProvideBassApiFactory in this component.
    public static BassApi provideBassTransportRepository(BassApiModule instance, BassApi data, SchedulerProvider schedulerProvider, @Nullable Feature bassFeature, @Nullable CoroutineRxScope rxScope, Observable plugins) {
        BassApi api = instance.provideBassTransportRepository(data, schedulerProvider, bassFeature, rxScope, plugins);
        // A null from the module surfaces here as NullPointerException rather than later at a call
        // site.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}
