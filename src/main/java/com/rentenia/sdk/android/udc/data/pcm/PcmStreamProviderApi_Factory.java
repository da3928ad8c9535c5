/*
 * Builds PcmStreamProviderApi objects from four suppliers: an upstream stream of StreamData, a
 * Bluetooth device, a decoder and a scheduler provider. create stores the suppliers, and get pulls
 * one value from each in that order and hands them to newInstance, which calls the constructor.
 * The suppliers are raw types, so each value is cast on the way out.
 */
package com.rentenia.sdk.android.udc.data.pcm;

import di.core.Supplier;

import android.bluetooth.BluetoothDevice;

import com.rentenia.sdk.android.api.model.udc.StreamData;
import com.rentenia.sdk.android.udc.contract.IStreamProviderApi;
import com.rentenia.sdk.android.utils.decoder.IDecoder;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

@DaggerGenerated
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RTP")
@ScopeMetadata
public final class PcmStreamProviderApi_Factory implements Supplier {
  private final Supplier dataStreamProvider;

  private final Supplier deviceProvider;

  private final Supplier decoderProvider;

  private final Supplier schedulersProvider;

  private PcmStreamProviderApi_Factory(Supplier dataStreamProvider, Supplier deviceProvider,
      Supplier decoderProvider, Supplier schedulersProvider) {
    this.dataStreamProvider = dataStreamProvider;
    this.deviceProvider = deviceProvider;
    this.decoderProvider = decoderProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  @SuppressWarnings("unchecked")
  public PcmStreamProviderApi get() {
    // Every call fetches fresh values and builds a new object, because nothing is cached here. A
    // supplier holding the wrong type fails with ClassCastException, but the generic argument of
    // the first cast is not checked at run time.
    return newInstance((IStreamProviderApi<StreamData>) dataStreamProvider.get(),
        (BluetoothDevice) deviceProvider.get(),
        (IDecoder) decoderProvider.get(),
        (SchedulerProvider) schedulersProvider.get());
  }

  public static PcmStreamProviderApi_Factory create(Supplier dataStreamProvider,
      Supplier deviceProvider, Supplier decoderProvider, Supplier schedulersProvider) {
    return new PcmStreamProviderApi_Factory(dataStreamProvider, deviceProvider, decoderProvider, schedulersProvider);
  }

  public static PcmStreamProviderApi newInstance(IStreamProviderApi<StreamData> dataStream,
      BluetoothDevice device, IDecoder decoder, SchedulerProvider schedulers) {
    return new PcmStreamProviderApi(dataStream, device, decoder, schedulers);
  }
}
