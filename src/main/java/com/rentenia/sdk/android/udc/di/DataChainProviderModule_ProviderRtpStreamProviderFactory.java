/*
 * Supplies the RTP-qualified IStreamProviderApi<StreamData> by delegating to
 * DataChainProviderModule. create stores the module and two suppliers. Each get pulls a
 * SchedulerProvider and a TransportComponent from those suppliers, casts them, and passes them to
 * the static providerRtpStreamProvider. That method calls the module and rejects a null result. It
 * can also be called directly with ready-made arguments, bypassing the suppliers.
 */
package com.rentenia.sdk.android.udc.di;

import di.core.Supplier;

import com.rentenia.sdk.android.api.model.udc.StreamData;
import com.rentenia.sdk.android.transport.di.TransportComponent;
import com.rentenia.sdk.android.udc.contract.IStreamProviderApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

import dagger.internal.Preconditions;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RTP")
@DaggerGenerated
public final class DataChainProviderModule_ProviderRtpStreamProviderFactory implements Supplier {
  private final DataChainProviderModule module;

  private final Supplier schedulersProvider;

  private final Supplier transportComponentProvider;

  private DataChainProviderModule_ProviderRtpStreamProviderFactory(DataChainProviderModule module,
      Supplier schedulersProvider,
      Supplier transportComponentProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.transportComponentProvider = transportComponentProvider;
  }

  @Override
  public IStreamProviderApi<StreamData> get() {
    // The suppliers are untyped, so an object of the wrong type surfaces here as a
    // ClassCastException, and both suppliers are queried on every get.
    return providerRtpStreamProvider(module, (SchedulerProvider) schedulersProvider.get(),
        (TransportComponent) transportComponentProvider.get());
  }

  public static DataChainProviderModule_ProviderRtpStreamProviderFactory create(
      DataChainProviderModule module, Supplier schedulersProvider,
      Supplier transportComponentProvider) {
    return new DataChainProviderModule_ProviderRtpStreamProviderFactory(module, schedulersProvider, transportComponentProvider);
  }

  public static IStreamProviderApi<StreamData> providerRtpStreamProvider(
      DataChainProviderModule instance, SchedulerProvider schedulers,
      TransportComponent transportComponent) {
    IStreamProviderApi<StreamData> api = instance.providerRtpStreamProvider(schedulers, transportComponent);
    // A null result from the module throws NullPointerException here, so a null provider is never
    // returned.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
