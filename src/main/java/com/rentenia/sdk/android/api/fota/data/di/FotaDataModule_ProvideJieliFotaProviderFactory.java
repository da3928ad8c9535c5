/*
 * Assembles the JieLi-based IFotaProvider bound under a @Named qualifier. Each get() reads five
 * suppliers in order (transport, connection-state Observable, Bluetooth device, SchedulerProvider,
 * JieLiOtaManager) and passes them with the module to provideJieliFotaProvider. That method
 * delegates to FotaDataModule and rejects a null provider. Nothing is cached here, so every get()
 * asks all five suppliers again.
 */
package com.rentenia.sdk.android.api.fota.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import android.bluetooth.BluetoothDevice;

import com.rentenia.sdk.android.api.fota.data.jieli.JieLiOtaManager;
import com.rentenia.sdk.android.api.fota.domain.repository.IFotaProvider;
import com.rentenia.sdk.android.transport.ITransport;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

import org.jetbrains.annotations.Nullable;

import io.reactivex.rxjava3.core.Observable;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class FotaDataModule_ProvideJieliFotaProviderFactory implements Supplier {
  private final FotaDataModule module;

  private final Supplier transportProvider;

  private final Supplier connectionStateObservableProvider;

  private final Supplier deviceProvider;

  private final Supplier schedulerProvider;

  private final Supplier otaManagerProvider;

  private FotaDataModule_ProvideJieliFotaProviderFactory(FotaDataModule module,
      Supplier transportProvider,
      Supplier connectionStateObservableProvider,
      Supplier deviceProvider, Supplier schedulerProvider,
      Supplier otaManagerProvider) {
    this.module = module;
    this.transportProvider = transportProvider;
    this.connectionStateObservableProvider = connectionStateObservableProvider;
    this.deviceProvider = deviceProvider;
    this.schedulerProvider = schedulerProvider;
    this.otaManagerProvider = otaManagerProvider;
  }

  @Override
  public IFotaProvider get() {
    // Raw casts: the transport and the Observable lose their type arguments, so only their outer
    // types are checked, and a wrong wiring shows up as ClassCastException only for those outer
    // types.
    return provideJieliFotaProvider(module, (ITransport) transportProvider.get(),
        (Observable) connectionStateObservableProvider.get(), (BluetoothDevice) deviceProvider.get(),
        (SchedulerProvider) schedulerProvider.get(), (JieLiOtaManager) otaManagerProvider.get());
  }

  public static FotaDataModule_ProvideJieliFotaProviderFactory create(FotaDataModule module,
      Supplier transportProvider,
      Supplier connectionStateObservableProvider,
      Supplier deviceProvider, Supplier schedulerProvider,
      Supplier otaManagerProvider) {
    return new FotaDataModule_ProvideJieliFotaProviderFactory(module, transportProvider, connectionStateObservableProvider, deviceProvider, schedulerProvider, otaManagerProvider);
  }

  public static IFotaProvider provideJieliFotaProvider(FotaDataModule module,
      @Nullable ITransport<byte[]> transport,
      Observable connectionStateObservable, BluetoothDevice device,
      SchedulerProvider scheduler, JieLiOtaManager otaManager) {
    IFotaProvider provider = module.provideJieliFotaProvider(transport, connectionStateObservable, device, scheduler, otaManager);
    // Throws NullPointerException if the module returns null.
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
