/*
 * Supplies an IAncAtDataProvider built from a VendorComponent, a SchedulerProvider, two GAIA gain
 * converters and a FilterIdAttribute. get pulls all five dependencies from their suppliers and
 * hands them to the module's provideHearingGaiaDataProvider. The static method rejects a null
 * result. The FilterIdAttribute is the only input marked @Nullable, while the returned provider
 * may not be null. Its qualifier metadata names both GAIA and javax.inject.Named.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import di.core.Supplier;

import com.rentenia.sdk.android.api.audio.data.gaia.converters.GaiaGainConverter;
import com.rentenia.sdk.android.api.audio.data.gaia.converters.GaiaTransparencyGainConverter;
import com.rentenia.sdk.android.api.audio.domain.repository.IAncAtDataProvider;
import com.rentenia.sdk.android.api.model.config.attribute.FilterIdAttribute;
import com.rentenia.sdk.android.vendor.di.VendorComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

import dagger.internal.Preconditions;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({
    "com.rentenia.sdk.android.transport.annotation.GAIA",
    "javax.inject.Named"
})
@DaggerGenerated
public final class AudioDataProviderModule_ProvideHearingGaiaDataProviderFactory implements Supplier<IAncAtDataProvider> {
  private final AudioDataProviderModule module;

  // The VendorComponent is handed straight to the module; this class does not read anything from
  // it.
  private final Supplier<VendorComponent> vendorComponentProvider;

  // The field is the Supplier; its get yields the SchedulerProvider that is passed on.
  private final Supplier<SchedulerProvider> schedulerProvider;

  private final Supplier<GaiaGainConverter> gaiaGainConverterProvider;

  private final Supplier<GaiaTransparencyGainConverter> gaiaTransparencyGainConverterProvider;

  // The only input allowed to be null. The matching static parameter is @Nullable and reaches the
  // module unchecked.
  private final Supplier<FilterIdAttribute> atFilterIdAttributeProvider;

  private AudioDataProviderModule_ProvideHearingGaiaDataProviderFactory(
      AudioDataProviderModule module, Supplier<VendorComponent> vendorComponentProvider,
      Supplier<SchedulerProvider> schedulerProvider,
      Supplier<GaiaGainConverter> gaiaGainConverterProvider,
      Supplier<GaiaTransparencyGainConverter> gaiaTransparencyGainConverterProvider,
      Supplier<FilterIdAttribute> atFilterIdAttributeProvider) {
    this.module = module;
    this.vendorComponentProvider = vendorComponentProvider;
    this.schedulerProvider = schedulerProvider;
    this.gaiaGainConverterProvider = gaiaGainConverterProvider;
    this.gaiaTransparencyGainConverterProvider = gaiaTransparencyGainConverterProvider;
    this.atFilterIdAttributeProvider = atFilterIdAttributeProvider;
  }

  @Override
  public IAncAtDataProvider get() {
    // All five suppliers are resolved eagerly, left to right, before the module runs. None is
    // wrapped in Lazy, so each is asked even if the module would not use its value.
    return provideHearingGaiaDataProvider(module, vendorComponentProvider.get(), schedulerProvider.get(), gaiaGainConverterProvider.get(), gaiaTransparencyGainConverterProvider.get(), atFilterIdAttributeProvider.get());
  }

  public static AudioDataProviderModule_ProvideHearingGaiaDataProviderFactory create(
      AudioDataProviderModule module, Supplier<VendorComponent> vendorComponentProvider,
      Supplier<SchedulerProvider> schedulerProvider,
      Supplier<GaiaGainConverter> gaiaGainConverterProvider,
      Supplier<GaiaTransparencyGainConverter> gaiaTransparencyGainConverterProvider,
      Supplier<FilterIdAttribute> atFilterIdAttributeProvider) {
    return new AudioDataProviderModule_ProvideHearingGaiaDataProviderFactory(module, vendorComponentProvider, schedulerProvider, gaiaGainConverterProvider, gaiaTransparencyGainConverterProvider, atFilterIdAttributeProvider);
  }

  // Can be called without a factory instance. A null filterIdAttr is accepted, but a null result
  // is not.
  public static IAncAtDataProvider provideHearingGaiaDataProvider(AudioDataProviderModule instance,
      VendorComponent vendorComponent, SchedulerProvider schedulerProvider,
      GaiaGainConverter gaiaGainConverter,
      GaiaTransparencyGainConverter gaiaTransparencyGainConverter,
      @Nullable FilterIdAttribute filterIdAttr) {
    IAncAtDataProvider result = instance.provideHearingGaiaDataProvider(vendorComponent, schedulerProvider, gaiaGainConverter, gaiaTransparencyGainConverter, filterIdAttr);
    // Throws NullPointerException when the module returns null. An absent FilterIdAttribute is
    // allowed on input, but it never turns into a null provider from get.
    Preconditions.checkNotNull(result);
    return result;
  }
}
