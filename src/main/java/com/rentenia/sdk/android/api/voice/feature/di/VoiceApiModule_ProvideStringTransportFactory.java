/*
 * Supplies a nullable String by reading a DeviceConfig from its supplier and asking the held
 * VoiceApiModule for provideStringTransport with it. Unlike the other factories in this package,
 * the result is not null-checked.
 */
package com.rentenia.sdk.android.api.voice.feature.di;

import di.core.Supplier;

import com.rentenia.sdk.android.api.model.config.DeviceConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
public final class VoiceApiModule_ProvideStringTransportFactory implements Supplier {
  private final VoiceApiModule module;

  private final Supplier deviceConfigProvider;

  private VoiceApiModule_ProvideStringTransportFactory(VoiceApiModule module,
      Supplier deviceConfigProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
  }

  @Override
  @Nullable
  public String get() {
    // Each call reads the device config anew and delegates, so no value is kept between calls.
    return provideStringTransport(module, (DeviceConfig) deviceConfigProvider.get());
  }

  public static VoiceApiModule_ProvideStringTransportFactory create(VoiceApiModule module,
      Supplier deviceConfigProvider) {
    return new VoiceApiModule_ProvideStringTransportFactory(module, deviceConfigProvider);
  }

  @Nullable
  public static String provideStringTransport(VoiceApiModule instance,
      DeviceConfig deviceConfig) {
    // A null from the module is returned as is, which matches the @Nullable marks on this method
    // and on get.
    return instance.provideStringTransport(deviceConfig);
  }
}
