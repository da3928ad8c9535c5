/*
 * Builds the IFotaProvider bound under a @Named qualifier. Each get() reads a VendorComponent, the
 * settings mapper, a SchedulerProvider and a Context from four suppliers, in that order, then lets
 * FotaDataModule.provideFotaProvider assemble the provider. The static provideFotaProvider is the
 * shared end point and rejects a null provider. No provider is kept here, so repeated get() calls
 * reach the module each time.
 */
package com.rentenia.sdk.android.api.fota.data.di;

import di.core.Supplier;

import android.content.Context;

import com.rentenia.sdk.android.api.fota.domain.entity.FotaSettings;
import com.rentenia.sdk.android.api.fota.domain.repository.IFotaProvider;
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
public final class FotaDataModule_ProvideFotaProviderFactory implements Supplier {
  private final FotaDataModule module;

  private final Supplier vendorComponentProvider;

  private final Supplier settingsMapperProvider;

  private final Supplier schedulerProvider;

  private final Supplier contextProvider;

  private FotaDataModule_ProvideFotaProviderFactory(FotaDataModule module,
      Supplier vendorComponentProvider,
      Supplier settingsMapperProvider,
      Supplier schedulerProvider, Supplier contextProvider) {
    this.module = module;
    this.vendorComponentProvider = vendorComponentProvider;
    this.settingsMapperProvider = settingsMapperProvider;
    this.schedulerProvider = schedulerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public IFotaProvider get() {
    // Raw casts: a supplier of the wrong type throws ClassCastException here, and the Mapper's
    // type arguments are not checked.
    return provideFotaProvider(module, (VendorComponent) vendorComponentProvider.get(),
        (Mapper) settingsMapperProvider.get(), (SchedulerProvider) schedulerProvider.get(),
        (Context) contextProvider.get());
  }

  public static FotaDataModule_ProvideFotaProviderFactory create(FotaDataModule module,
      Supplier vendorComponentProvider,
      Supplier settingsMapperProvider,
      Supplier schedulerProvider, Supplier contextProvider) {
    return new FotaDataModule_ProvideFotaProviderFactory(module, vendorComponentProvider, settingsMapperProvider, schedulerProvider, contextProvider);
  }

  /**
   * settingsMapper maps the domain FotaSettings to the ota package's FotaSettings type.
   */
  public static IFotaProvider provideFotaProvider(FotaDataModule module,
      VendorComponent vendorComponent,
      Mapper<FotaSettings, com.lorvevel.sdk.api.ota.FotaSettings> settingsMapper,
      SchedulerProvider scheduler, Context appContext) {
    IFotaProvider provider = module.provideFotaProvider(vendorComponent, settingsMapper, scheduler, appContext);
    // Throws NullPointerException if the module returns null.
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
