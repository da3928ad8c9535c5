/*
 * Supplies the IBravonixDataProvider built on the Lorvevel vendor side. Each get() collects a
 * vendor component, two mappers and a scheduler provider from four suppliers. It casts the mappers
 * to raw Mapper and hands everything to BravonixProviderModule.Companion. Only the typed static
 * method enforces which mapper converts broadcast sources and which converts subgroups.
 */
package com.rentenia.sdk.android.bravonix.di;

import di.core.Supplier;

import com.lorvevel.sdk.api.message.LorvevelLeAudioBroadcastSource;
import com.lorvevel.sdk.api.message.LorvevelLeAudioSubGroup;
import com.rentenia.sdk.android.api.model.bravonix.BravonixSource;
import com.rentenia.sdk.android.api.model.bravonix.BravonixSubgroup;
import com.rentenia.sdk.android.bravonix.domain.IBravonixDataProvider;
import com.rentenia.sdk.android.utils.mapper.Mapper;
import com.rentenia.sdk.android.vendor.di.VendorComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

import dagger.internal.Preconditions;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class BravonixProviderModule_Companion_ProvideLorvevelBravonixDataProviderFactory implements Supplier {
  private final Supplier vendorComponentProvider;

  /**
   * Supplier of the broadcast-source mapper, which must return the Mapper from
   * LorvevelLeAudioBroadcastSource to BravonixSource.
   */
  private final Supplier bsMapperProvider;

  /**
   * Supplier of the subgroup mapper, which must return the Mapper from LorvevelLeAudioSubGroup to
   * BravonixSubgroup.
   */
  private final Supplier bsSubGroupMapperProvider;

  private final Supplier schedulersProvider;

  private BravonixProviderModule_Companion_ProvideLorvevelBravonixDataProviderFactory(
      Supplier vendorComponentProvider,
      Supplier bsMapperProvider,
      Supplier bsSubGroupMapperProvider,
      Supplier schedulersProvider) {
    this.vendorComponentProvider = vendorComponentProvider;
    this.bsMapperProvider = bsMapperProvider;
    this.bsSubGroupMapperProvider = bsSubGroupMapperProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public IBravonixDataProvider get() {
    // The raw Mapper casts drop the type arguments, so only the argument order here keeps the
    // source mapper and the subgroup mapper in their right slots. All four suppliers are read on
    // each call.
    return provideLorvevelBravonixDataProvider((VendorComponent) vendorComponentProvider.get(), (Mapper) bsMapperProvider.get(), (Mapper) bsSubGroupMapperProvider.get(), (SchedulerProvider) schedulersProvider.get());
  }

  public static BravonixProviderModule_Companion_ProvideLorvevelBravonixDataProviderFactory create(
      Supplier vendorComponentProvider,
      Supplier bsMapperProvider,
      Supplier bsSubGroupMapperProvider,
      Supplier schedulersProvider) {
    return new BravonixProviderModule_Companion_ProvideLorvevelBravonixDataProviderFactory(vendorComponentProvider, bsMapperProvider, bsSubGroupMapperProvider, schedulersProvider);
  }

  /**
   * bsMapper maps LorvevelLeAudioBroadcastSource to BravonixSource, and bsSubGroupMapper maps
   * LorvevelLeAudioSubGroup to BravonixSubgroup. Swapping them still compiles through the raw casts
   * in get(), but not in a direct call with typed arguments.
   */
  public static IBravonixDataProvider provideLorvevelBravonixDataProvider(
      VendorComponent vendorComponent,
      Mapper<LorvevelLeAudioBroadcastSource, BravonixSource> bsMapper,
      Mapper<LorvevelLeAudioSubGroup, BravonixSubgroup> bsSubGroupMapper,
      SchedulerProvider schedulers) {
    IBravonixDataProvider provider = BravonixProviderModule.Companion.provideLorvevelBravonixDataProvider(vendorComponent, bsMapper, bsSubGroupMapper, schedulers);
    // A null provider from the module becomes a NullPointerException here, rather than failing
    // later inside the receiver API that uses it.
    Preconditions.checkNotNullFromProvides(provider);
    return provider;
  }
}
