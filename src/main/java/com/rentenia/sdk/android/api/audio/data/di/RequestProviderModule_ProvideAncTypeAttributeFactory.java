/*
 * Supplies a possibly null AncTypeAttribute, derived by RequestProviderModule from the
 * DeviceConfig that the config supplier returns on each get. Its result matches the nullable
 * attribute parameter of the RACE request provider factories in this package.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import di.core.Supplier;

import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.api.model.config.attribute.AncTypeAttribute;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
public final class RequestProviderModule_ProvideAncTypeAttributeFactory implements Supplier {
  private final RequestProviderModule module;

  /**
   * Read on every get; its value is cast to DeviceConfig, so a supplier of another type fails with
   * ClassCastException.
   */
  private final Supplier deviceConfigProvider;

  private RequestProviderModule_ProvideAncTypeAttributeFactory(RequestProviderModule module,
      Supplier deviceConfigProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
  }

  @Override
  @Nullable
  public AncTypeAttribute get() {
    return provideAncTypeAttribute(module, (DeviceConfig) deviceConfigProvider.get());
  }

  public static RequestProviderModule_ProvideAncTypeAttributeFactory create(
      RequestProviderModule module, Supplier deviceConfigProvider) {
    return new RequestProviderModule_ProvideAncTypeAttributeFactory(module, deviceConfigProvider);
  }

  @Nullable
  public static AncTypeAttribute provideAncTypeAttribute(RequestProviderModule instance,
      DeviceConfig config) {
    // No null check here, unlike the other factories in this package: a null from the module is
    // returned as is.
    return instance.provideAncTypeAttribute(config);
  }
}
