/*
 * Builds the SessionAuthApi facade for the unavailable-API path: get pulls five inputs from the
 * stored Suppliers and passes them, with the module, to UnavailableApiModule.provideApiFacade
 * through the static provideApiFacade. The feature and coroutine scope may be null and pass
 * through unchecked, but the facade returned by the module must not be null.
 * DaggerSessionAuthParentComponent creates one such factory per unavailable child component and
 * wraps it in DoubleCheck.provider.
 */
package com.rentenia.sdk.android.api.auth.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.auth.feature.dataSource.AuthApiUnavailableDataSource;
import com.rentenia.sdk.android.api.external.SessionAuthApi;
import com.rentenia.sdk.android.api.model.config.Feature;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import calrelix.CoroutineRxScope;

import app.scheduling2.SchedulerProvider;

import org.jetbrains.annotations.Nullable;

import io.reactivex.rxjava3.core.Observable;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
public final class UnavailableApiModule_ProvideApiFacadeFactory implements Supplier {
    private final UnavailableApiModule module;

    /**
     * This supplier must yield an AuthApiUnavailableDataSource, because get casts its result to
     * that type; the component wires it to AuthApiUnavailableDataSource_Factory.
     */
    private final Supplier sessionAuthApiProvider;

    private final Supplier schedulerProvider;

    private final Supplier featureProvider;

    private final Supplier rxScopeProvider;

    private final Supplier pluginsObservableProvider;

    /**
     * The provider order must match create and get; swapping two Supplier arguments still compiles and
     * only fails at the casts in get.
     */
    private UnavailableApiModule_ProvideApiFacadeFactory(
            UnavailableApiModule module,
            Supplier sessionAuthApiProvider,
            Supplier schedulerProvider,
            Supplier featureProvider,
            Supplier rxScopeProvider,
            Supplier pluginsObservableProvider) {
        this.module = module;
        this.sessionAuthApiProvider = sessionAuthApiProvider;
        this.schedulerProvider = schedulerProvider;
        this.featureProvider = featureProvider;
        this.rxScopeProvider = rxScopeProvider;
        this.pluginsObservableProvider = pluginsObservableProvider;
    }

    @Override
    public SessionAuthApi get() {
        // Every get calls each Supplier again, and AuthApiUnavailableDataSource_Factory makes a
        // new data source on each call, so repeated get calls build repeated facades unless the
        // caller caches the result.
        return provideApiFacade(
                module,
                (AuthApiUnavailableDataSource) sessionAuthApiProvider.get(),
                (SchedulerProvider) schedulerProvider.get(),
                (Feature) featureProvider.get(),
                (CoroutineRxScope) rxScopeProvider.get(),
                (Observable) pluginsObservableProvider.get());
    }

    /**
     * Only stores the arguments; no supplier is queried until get runs.
     */
    public static UnavailableApiModule_ProvideApiFacadeFactory create(
            UnavailableApiModule module,
            Supplier sessionAuthApiProvider,
            Supplier schedulerProvider,
            Supplier featureProvider,
            Supplier rxScopeProvider,
            Supplier pluginsObservableProvider) {
        return new UnavailableApiModule_ProvideApiFacadeFactory(
                module,
                sessionAuthApiProvider,
                schedulerProvider,
                featureProvider,
                rxScopeProvider,
                pluginsObservableProvider);
    }

    public static SessionAuthApi provideApiFacade(
            UnavailableApiModule instance,
            AuthApiUnavailableDataSource sessionAuthApi,
            SchedulerProvider schedulerProvider,
            @Nullable Feature authFeature,
            @Nullable CoroutineRxScope rxScope,
            Observable pluginsObservable) {
        SessionAuthApi api = instance.provideApiFacade(
                sessionAuthApi,
                schedulerProvider,
                authFeature,
                rxScope,
                pluginsObservable);
        // A null from the module becomes a NullPointerException here, so this method never returns
        // null even though two of its inputs may be null.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }
}
