/*
 * Builds the UiApi by passing eight resolved dependencies to UiApiModule.provideUiRepository.
 * These are the two API groups, the scheduler provider, the plugins observable, the coroutine
 * scope, the UI feature, the command-sorting use case and the default info cache. Unlike the group
 * factories, this one uses no Lazy handles: every supplier is called on each get(), in the same
 * order as the parameters of provideUiRepository. The module's result must not be null. Nothing is
 * cached here, so any reuse of the UiApi depends on how the caller holds this factory.
 */
package com.rentenia.sdk.android.api.ui.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.external.UiApi;
import com.rentenia.sdk.android.api.model.config.Feature;
import com.rentenia.sdk.android.api.ui.feature.DefaultInfoCache;
import com.rentenia.sdk.android.api.ui.feature.SortCommandsUseCase;
import com.rentenia.sdk.android.api.ui.feature.api.SingleSideModeApiGroup;
import com.rentenia.sdk.android.api.ui.feature.api.UiApiGroup;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import calrelix.CoroutineRxScope;

import app.scheduling2.SchedulerProvider;

import org.jetbrains.annotations.Nullable;

import io.reactivex.rxjava3.core.Observable;

@DaggerGenerated
@QualifierMetadata({
        "com.rentenia.sdk.annotation.RESULT",
        "javax.inject.Named"
})
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class UiApiModule_ProvideUiRepositoryFactory implements Supplier<UiApi> {
    private final UiApiModule module;

    // Resolved eagerly on every get(), even if the repository does not use it.
    private final Supplier<SingleSideModeApiGroup> singleSideModeApiProvider;

    private final Supplier<UiApiGroup> uiApiProvider;

    private final Supplier<SchedulerProvider> schedulerProvider;

    // Raw Observable, so no element type is checked between the supplier and the module.
    private final Supplier<Observable> pluginsObservableProvider;

    // May yield null; provideUiRepository marks this parameter @Nullable.
    private final Supplier<CoroutineRxScope> rxScopeProvider;

    // May yield null too, like the feature passed to the group factories.
    private final Supplier<Feature> uiFeatureProvider;

    private final Supplier<SortCommandsUseCase> sortCommandsUseCaseProvider;

    private final Supplier<DefaultInfoCache> defaultInfoCacheProvider;

    private UiApiModule_ProvideUiRepositoryFactory(
            UiApiModule module,
            Supplier<SingleSideModeApiGroup> singleSideModeApiProvider,
            Supplier<UiApiGroup> uiApiProvider,
            Supplier<SchedulerProvider> schedulerProvider,
            Supplier<Observable> pluginsObservableProvider,
            Supplier<CoroutineRxScope> rxScopeProvider,
            Supplier<Feature> uiFeatureProvider,
            Supplier<SortCommandsUseCase> sortCommandsUseCaseProvider,
            Supplier<DefaultInfoCache> defaultInfoCacheProvider) {
        this.module = module;
        this.singleSideModeApiProvider = singleSideModeApiProvider;
        this.uiApiProvider = uiApiProvider;
        this.schedulerProvider = schedulerProvider;
        this.pluginsObservableProvider = pluginsObservableProvider;
        this.rxScopeProvider = rxScopeProvider;
        this.uiFeatureProvider = uiFeatureProvider;
        this.sortCommandsUseCaseProvider = sortCommandsUseCaseProvider;
        this.defaultInfoCacheProvider = defaultInfoCacheProvider;
    }

    @Override
    public UiApi get() {
        // Every supplier is called in turn before the module runs. If one of them throws, no later
        // supplier is called and no UiApi is built.
        return provideUiRepository(
                module,
                singleSideModeApiProvider.get(),
                uiApiProvider.get(),
                schedulerProvider.get(),
                pluginsObservableProvider.get(),
                rxScopeProvider.get(),
                uiFeatureProvider.get(),
                sortCommandsUseCaseProvider.get(),
                defaultInfoCacheProvider.get());
    }

    public static UiApiModule_ProvideUiRepositoryFactory create(
            UiApiModule module,
            Supplier<SingleSideModeApiGroup> singleSideModeApiProvider,
            Supplier<UiApiGroup> uiApiProvider,
            Supplier<SchedulerProvider> schedulerProvider,
            Supplier<Observable> pluginsObservableProvider,
            Supplier<CoroutineRxScope> rxScopeProvider,
            Supplier<Feature> uiFeatureProvider,
            Supplier<SortCommandsUseCase> sortCommandsUseCaseProvider,
            Supplier<DefaultInfoCache> defaultInfoCacheProvider) {
        // The constructor is private, so this is the only way in; the suppliers are stored as
        // given, without validation.
        return new UiApiModule_ProvideUiRepositoryFactory(module, singleSideModeApiProvider, uiApiProvider, schedulerProvider, pluginsObservableProvider, rxScopeProvider, uiFeatureProvider, sortCommandsUseCaseProvider, defaultInfoCacheProvider);
    }

    // Static form that passes the arguments straight through to the module. Only rxScope and
    // uiFeature are marked as allowed to be null.
    public static UiApi provideUiRepository(UiApiModule instance, SingleSideModeApiGroup singleSideModeApiGroup, UiApiGroup uiApiGroup, SchedulerProvider schedulerProvider, Observable pluginsObservable, @Nullable CoroutineRxScope rxScope, @Nullable Feature uiFeature, SortCommandsUseCase sortCommandsUseCase, DefaultInfoCache defaultInfoCache) {
        UiApi api = instance.provideUiRepository(
                singleSideModeApiGroup, uiApiGroup, schedulerProvider, pluginsObservable, rxScope, uiFeature, sortCommandsUseCase, defaultInfoCache);
        // A null UiApi from the module raises an exception here instead of being returned.
        Preconditions.checkNotNull(api);
        return api;
    }
}
