/*
 * Supplies the Qcomm IFotaProvider to dependency injection. get() pulls a request provider, a
 * state mapper, a vendor component and a battery-status function from their suppliers and passes
 * them to FotaDataModule.provideQcommFotaProvider. The static provideQcommFotaProvider runs the
 * same step on ready values, and both paths reject a null result. The constructor is private, so
 * code outside the class gets an instance through create().
 */
package com.rentenia.sdk.android.api.fota.data.di;

import di.core.Supplier;

import com.rentenia.sdk.android.api.fota.data.qcomm.mapper.FotaStateMapper;
import com.rentenia.sdk.android.api.fota.data.qcomm.request.FotaQcommRequestProvider;
import com.rentenia.sdk.android.api.fota.domain.repository.IFotaProvider;
import com.rentenia.sdk.android.vendor.di.VendorComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Preconditions;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class FotaDataModule_ProvideQcommFotaProviderFactory implements Supplier<IFotaProvider> {
  private final FotaDataModule module;

  private final Supplier<FotaQcommRequestProvider> requestProvider;

  private final Supplier<FotaStateMapper> settingsMapperProvider;

  private final Supplier<VendorComponent> vendorComponentProvider;

  /**
   * This is a raw Function0, so its return type is not fixed here; the module method decides what
   * it expects the function to return.
   */
  private final Supplier<kotlin.jvm.functions.Function0> batteryStatusRefProvider;

  /**
   * The constructor only stores the module and the suppliers. No supplier is asked for a value
   * until get() runs.
   */
  private FotaDataModule_ProvideQcommFotaProviderFactory(FotaDataModule module,
      Supplier<FotaQcommRequestProvider> requestProvider,
      Supplier<FotaStateMapper> settingsMapperProvider,
      Supplier<VendorComponent> vendorComponentProvider,
      Supplier<kotlin.jvm.functions.Function0> batteryStatusRefProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
    this.settingsMapperProvider = settingsMapperProvider;
    this.vendorComponentProvider = vendorComponentProvider;
    this.batteryStatusRefProvider = batteryStatusRefProvider;
  }

  @Override
  public IFotaProvider get() {
    // Each call asks every supplier for a value, in declaration order, and runs the module method
    // again. Whether callers share one provider depends on the suppliers and whoever holds this
    // factory, not on this method.
    return provideQcommFotaProvider(module, requestProvider.get(), settingsMapperProvider.get(), vendorComponentProvider.get(), batteryStatusRefProvider.get());
  }

  public static FotaDataModule_ProvideQcommFotaProviderFactory create(FotaDataModule module,
      Supplier<FotaQcommRequestProvider> requestProvider,
      Supplier<FotaStateMapper> settingsMapperProvider,
      Supplier<VendorComponent> vendorComponentProvider,
      Supplier<kotlin.jvm.functions.Function0> batteryStatusRefProvider) {
    return new FotaDataModule_ProvideQcommFotaProviderFactory(module, requestProvider, settingsMapperProvider, vendorComponentProvider, batteryStatusRefProvider);
  }

  /**
   * Both get() and direct callers use this method, so the null check lives here once.
   */
  public static IFotaProvider provideQcommFotaProvider(FotaDataModule instance,
      FotaQcommRequestProvider requestProvider, FotaStateMapper settingsMapper, VendorComponent vendorComponent,
      kotlin.jvm.functions.Function0 batteryStatusRef) {
    IFotaProvider provider = instance.provideQcommFotaProvider(requestProvider, settingsMapper, vendorComponent, batteryStatusRef);
    // A module method must not return null. Dagger's Preconditions.checkNotNull throws
    // NullPointerException here instead of passing a null provider on to its users.
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
