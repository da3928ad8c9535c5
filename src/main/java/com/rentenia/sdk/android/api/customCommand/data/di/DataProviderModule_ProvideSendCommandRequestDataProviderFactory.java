/*
 * Supplies the ISendCommandDataProvider that DataProviderModule chooses from an optional
 * custom-command Feature and an RPC provider. Each get() reads the Feature from its supplier and
 * wraps rpcProvider as a Lazy through DoubleCheck instead of calling its get() here, then the
 * static provide method calls the module and rejects a null result.
 */
package com.rentenia.sdk.android.api.customCommand.data.di;

import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.customCommand.domain.repository.ISendCommandDataProvider;
import com.rentenia.sdk.android.api.model.config.Feature;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@DaggerGenerated
@QualifierMetadata({
    "com.rentenia.sdk.android.transport.annotation.RPC"
})
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataProviderModule_ProvideSendCommandRequestDataProviderFactory implements Supplier {
  private final DataProviderModule module;

  private final Supplier customCommandFeatureProvider;

  private final Supplier rpcProvider;

  private DataProviderModule_ProvideSendCommandRequestDataProviderFactory(
      DataProviderModule module, Supplier customCommandFeatureProvider,
      Supplier rpcProvider) {
    this.module = module;
    this.customCommandFeatureProvider = customCommandFeatureProvider;
    this.rpcProvider = rpcProvider;
  }

  @Override
  public ISendCommandDataProvider get() {
    // The Feature cast lets null through, which the @Nullable parameter permits to reach the
    // module.
    return provideSendCommandRequestDataProvider(module, (Feature) customCommandFeatureProvider.get(), DoubleCheck.lazy(rpcProvider));
  }

  public static DataProviderModule_ProvideSendCommandRequestDataProviderFactory create(
      DataProviderModule module, Supplier customCommandFeatureProvider,
      Supplier rpcProvider) {
    return new DataProviderModule_ProvideSendCommandRequestDataProviderFactory(module, customCommandFeatureProvider, rpcProvider);
  }

  public static ISendCommandDataProvider provideSendCommandRequestDataProvider(
      DataProviderModule instance, @Nullable Feature customCommandFeature,
      Lazy rpcProvider) {
    ISendCommandDataProvider provider = instance.provideSendCommandRequestDataProvider(customCommandFeature, rpcProvider);
    // Null from the module makes checkNotNull throw NullPointerException instead of returning
    // null.
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
