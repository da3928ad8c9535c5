/*
 * Supplies a SingleSideModeApiGroup by giving a UiApiModule one Feature value and three candidate
 * groups, then rejecting a null answer. Each get() reads the feature supplier right away, but
 * hands over the unavailable, mock and at suppliers only as Lazy handles. It then calls the static
 * provideSingleSideModeApi, which leaves the choice of group to the module. Instances come only
 * from create, so the five suppliers are wired once and get() can run many times; this class keeps
 * no result between calls.
 */
package com.rentenia.sdk.android.api.ui.feature.di;

import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.model.config.Feature;
import com.rentenia.sdk.android.api.ui.feature.api.SingleSideModeApiGroup;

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
        "com.rentenia.sdk.android.transport.annotation.AT"
})
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
public final class UiApiModule_ProvideSingleSideModeApiFactory implements Supplier<SingleSideModeApiGroup> {
    private final UiApiModule module;

    // Read once per get(); the value it yields may be null, as the @Nullable parameter of
    // provideSingleSideModeApi permits.
    private final Supplier<Feature> singleSideFeatureProvider;

    private final Supplier<SingleSideModeApiGroup> unavailableProvider;

    private final Supplier<SingleSideModeApiGroup> mockProvider;

    private final Supplier<SingleSideModeApiGroup> atProvider;

    private UiApiModule_ProvideSingleSideModeApiFactory(
            UiApiModule module,
            Supplier<Feature> singleSideFeatureProvider,
            Supplier<SingleSideModeApiGroup> unavailableProvider,
            Supplier<SingleSideModeApiGroup> mockProvider,
            Supplier<SingleSideModeApiGroup> atProvider) {
        this.module = module;
        this.singleSideFeatureProvider = singleSideFeatureProvider;
        this.unavailableProvider = unavailableProvider;
        this.mockProvider = mockProvider;
        this.atProvider = atProvider;
    }

    @Override
    public SingleSideModeApiGroup get() {
        // The candidates go in as Lazy handles, not as built groups, so resolving them is left to
        // the module; new handles are made on every call.
        return provideSingleSideModeApi(
                module,
                singleSideFeatureProvider.get(),
                DoubleCheck.lazy(unavailableProvider),
                DoubleCheck.lazy(mockProvider),
                DoubleCheck.lazy(atProvider));
    }

    public static UiApiModule_ProvideSingleSideModeApiFactory create(
            UiApiModule module,
            Supplier<Feature> singleSideFeatureProvider,
            Supplier<SingleSideModeApiGroup> unavailableProvider,
            Supplier<SingleSideModeApiGroup> mockProvider,
            Supplier<SingleSideModeApiGroup> atProvider) {
        return new UiApiModule_ProvideSingleSideModeApiFactory(module, singleSideFeatureProvider, unavailableProvider, mockProvider, atProvider);
    }

    // Static form of the same work, callable without a factory instance; the Lazy parameters are
    // raw types, so the module receives untyped handles.
    public static SingleSideModeApiGroup provideSingleSideModeApi(UiApiModule instance, @Nullable Feature singleSideFeature, Lazy unavailableProvider, Lazy mockProvider, Lazy atProvider) {
        SingleSideModeApiGroup group = instance.provideSingleSideModeApi(
                singleSideFeature, unavailableProvider, mockProvider, atProvider);
        // A null group from the module throws here instead of reaching the caller.
        Preconditions.checkNotNull(group);
        return group;
    }
}
