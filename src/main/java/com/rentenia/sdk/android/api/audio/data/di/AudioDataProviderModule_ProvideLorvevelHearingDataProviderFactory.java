/*
 * Assembles the Lorvevel IAncAtDataProvider from a vendor component, scheduler provider, gain
 * range, device config and an optional filter id attribute. get reads all five suppliers on each
 * call, casts their values and passes them in that order to provideLorvevelHearingDataProvider,
 * which calls the module and rejects a null result.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.domain.repository.IAncAtDataProvider;
import com.rentenia.sdk.android.api.model.common.GainRange;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.api.model.config.attribute.FilterIdAttribute;
import com.rentenia.sdk.android.vendor.di.VendorComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({"com.rentenia.sdk.android.transport.annotation.RACE", "javax.inject.Named"})
@DaggerGenerated
public final class AudioDataProviderModule_ProvideLorvevelHearingDataProviderFactory implements Supplier {
   private final AudioDataProviderModule module;
   private final Supplier vendorComponentProvider;
   private final Supplier schedulerProvider;
   private final Supplier gainRangeProvider;
   private final Supplier deviceConfigProvider;
   // This is the only input allowed to be null. provideLorvevelHearingDataProvider marks it
   // @Nullable and passes it on without a check.
   private final Supplier atFilterIdAttributeProvider;

   private AudioDataProviderModule_ProvideLorvevelHearingDataProviderFactory(AudioDataProviderModule module, Supplier vendorComponentProvider, Supplier schedulerProvider, Supplier gainRangeProvider, Supplier deviceConfigProvider, Supplier atFilterIdAttributeProvider) {
      this.module = module;
      this.vendorComponentProvider = vendorComponentProvider;
      this.schedulerProvider = schedulerProvider;
      this.gainRangeProvider = gainRangeProvider;
      this.deviceConfigProvider = deviceConfigProvider;
      this.atFilterIdAttributeProvider = atFilterIdAttributeProvider;
   }

   @Override
   public IAncAtDataProvider get() {
      // Every supplier is called on each get, in argument order; a value of the wrong type throws
      // ClassCastException at its cast, and the attribute cast lets a null through.
      return provideLorvevelHearingDataProvider(this.module, (VendorComponent)this.vendorComponentProvider.get(), (SchedulerProvider)this.schedulerProvider.get(), (GainRange)this.gainRangeProvider.get(), (DeviceConfig)this.deviceConfigProvider.get(), (FilterIdAttribute)this.atFilterIdAttributeProvider.get());
   }

   // create wraps the private constructor and only stores the suppliers without reading them, so
   // nothing is built until get runs.
   public static AudioDataProviderModule_ProvideLorvevelHearingDataProviderFactory create(AudioDataProviderModule module, Supplier vendorComponentProvider, Supplier schedulerProvider, Supplier gainRangeProvider, Supplier deviceConfigProvider, Supplier atFilterIdAttributeProvider) {
      return new AudioDataProviderModule_ProvideLorvevelHearingDataProviderFactory(module, vendorComponentProvider, schedulerProvider, gainRangeProvider, deviceConfigProvider, atFilterIdAttributeProvider);
   }

   // scheduler, range and config are handed to the module as received; the module alone decides
   // how the nullable attribute is used.
   public static IAncAtDataProvider provideLorvevelHearingDataProvider(AudioDataProviderModule module, VendorComponent component, SchedulerProvider scheduler, GainRange range, DeviceConfig config, @Nullable FilterIdAttribute attribute) {
      IAncAtDataProvider provider = module.provideLorvevelHearingDataProvider(component, scheduler, range, config, attribute);
      // checkNotNull throws NullPointerException on a null module result, so callers of get never
      // see null.
      Preconditions.checkNotNull(provider);
      return provider;
   }
}
