/*
 * Produces the RESULT-qualified runtime FeatureInternal by handing
 * FeatureApiModule.provideFeatureRuntimeApi the DeviceConfig and four candidate implementations,
 * qualified UNAVAILABLE, AT, RPC and MOCK. The config is resolved at once, but each candidate
 * supplier is wrapped in a Lazy. A candidate is therefore built only if the module calls get() on
 * it, and the others never create their transports or data sources. The module's return value is
 * null-checked before use.
 */
package com.rentenia.sdk.android.api.feature.feature.di;

import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.feature.feature.FeatureInternal;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({
    "com.rentenia.sdk.annotation.RESULT",
    "com.rentenia.sdk.annotation.UNAVAILABLE",
    "com.rentenia.sdk.android.transport.annotation.AT",
    "com.rentenia.sdk.android.transport.annotation.RPC",
    "com.rentenia.sdk.annotation.MOCK"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FeatureApiModule_ProvideFeatureRuntimeApiFactory implements Supplier<FeatureInternal> {
  private final FeatureApiModule module;

  private final Supplier<DeviceConfig> deviceConfigProvider;

  private final Supplier<FeatureInternal> unavailableProvider;

  private final Supplier<FeatureInternal> atProvider;

  private final Supplier<FeatureInternal> rpcProvider;

  private final Supplier<FeatureInternal> mockProvider;

  @Override
  public FeatureInternal get() {
    // Every call makes a new set of Lazy wrappers. Within one call, a dagger.Lazy returns the same
    // instance on repeated get().
    return provideFeatureRuntimeApi(module, deviceConfigProvider.get(), DoubleCheck.lazy(unavailableProvider), DoubleCheck.lazy(atProvider), DoubleCheck.lazy(rpcProvider), DoubleCheck.lazy(mockProvider));
  }

  private FeatureApiModule_ProvideFeatureRuntimeApiFactory(FeatureApiModule module,
      Supplier<DeviceConfig> deviceConfigProvider, Supplier<FeatureInternal> unavailableProvider,
      Supplier<FeatureInternal> atProvider, Supplier<FeatureInternal> rpcProvider,
      Supplier<FeatureInternal> mockProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.unavailableProvider = unavailableProvider;
    this.atProvider = atProvider;
    this.rpcProvider = rpcProvider;
    this.mockProvider = mockProvider;
  }

  public static FeatureApiModule_ProvideFeatureRuntimeApiFactory create(FeatureApiModule module,
      Supplier<DeviceConfig> deviceConfigProvider, Supplier<FeatureInternal> unavailableProvider,
      Supplier<FeatureInternal> atProvider, Supplier<FeatureInternal> rpcProvider,
      Supplier<FeatureInternal> mockProvider) {
    return new FeatureApiModule_ProvideFeatureRuntimeApiFactory(module, deviceConfigProvider, unavailableProvider, atProvider, rpcProvider, mockProvider);
  }

  public static FeatureInternal provideFeatureRuntimeApi(FeatureApiModule instance,
      DeviceConfig deviceConfig, Lazy unavailableProvider, Lazy atProvider,
      Lazy rpcProvider, Lazy mockProvider) {
    FeatureInternal featureRuntimeApi = instance.provideFeatureRuntimeApi(deviceConfig, unavailableProvider, atProvider, rpcProvider, mockProvider);
    // A null selection throws a NullPointerException here, so the repository factory never
    // receives a null runtime API.
    Preconditions.checkNotNullFromProvides(featureRuntimeApi);
    return featureRuntimeApi;
  }
}
