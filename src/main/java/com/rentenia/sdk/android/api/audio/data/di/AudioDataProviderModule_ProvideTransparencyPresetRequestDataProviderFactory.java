/*
 * Supplies the ITransparencyPresetDataProvider that the module builds from a byte-array transport,
 * an AT request supplier and the device config. get() defers the transport and the request
 * supplier through DoubleCheck.lazy and resolves and casts the DeviceConfig at once. The static
 * method passes all three to the module and rejects a null return.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.domain.repository.ITransparencyPresetDataProvider;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({
    "javax.inject.Named",
    "com.rentenia.sdk.android.transport.annotation.SIMPLEBYTES",
    "com.rentenia.sdk.android.transport.annotation.AT"
})
@DaggerGenerated
public final class AudioDataProviderModule_ProvideTransparencyPresetRequestDataProviderFactory implements Supplier {
  private final AudioDataProviderModule module;

  // Only the DeviceConfig supplier is called during get(); this one and the AT request supplier
  // reach the module as Lazy handles.
  private final Supplier byteArrayTransportProvider;

  private final Supplier transparencyAtRequestProvider;

  private final Supplier deviceConfigProvider;

  // Both supplier parameters after module have the same raw type, so swapping them in create would
  // compile yet hand the module the wrong dependency.
  private AudioDataProviderModule_ProvideTransparencyPresetRequestDataProviderFactory(
      AudioDataProviderModule module, Supplier byteArrayTransportProvider,
      Supplier transparencyAtRequestProvider,
      Supplier deviceConfigProvider) {
    this.module = module;
    this.byteArrayTransportProvider = byteArrayTransportProvider;
    this.transparencyAtRequestProvider = transparencyAtRequestProvider;
    this.deviceConfigProvider = deviceConfigProvider;
  }

  @Override
  public ITransparencyPresetDataProvider get() {
    // New Lazy wrappers are made on each call, and the module is asked again every time.
    return provideTransparencyPresetRequestDataProvider(module, DoubleCheck.lazy(byteArrayTransportProvider), DoubleCheck.lazy(transparencyAtRequestProvider), (DeviceConfig) deviceConfigProvider.get());
  }

  public static AudioDataProviderModule_ProvideTransparencyPresetRequestDataProviderFactory create(
      AudioDataProviderModule module, Supplier byteArrayTransportProvider,
      Supplier transparencyAtRequestProvider,
      Supplier deviceConfigProvider) {
    return new AudioDataProviderModule_ProvideTransparencyPresetRequestDataProviderFactory(module, byteArrayTransportProvider, transparencyAtRequestProvider, deviceConfigProvider);
  }

  public static ITransparencyPresetDataProvider provideTransparencyPresetRequestDataProvider(
      AudioDataProviderModule instance, Lazy byteArrayTransportProvider,
      Lazy transparencyAtRequestProvider, DeviceConfig deviceConfig) {
    ITransparencyPresetDataProvider provider = instance.provideTransparencyPresetRequestDataProvider(byteArrayTransportProvider, transparencyAtRequestProvider, deviceConfig);
    // A null provider from the module fails fast with NullPointerException.
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
