/*
 * Builds DataChainApiImpl from four suppliers: a stream controller, an RTP stream provider, a PCM
 * stream provider and a scheduler provider. create only captures the suppliers without calling
 * them. Each get queries all four in that order and passes the results to newInstance, which calls
 * the constructor. The two stream providers carry different element types, StreamData and byte[],
 * and correspond to the RTP and PCM qualifiers listed in the metadata.
 */
package com.rentenia.sdk.android.udc.impl;

import di.core.Supplier;

import com.rentenia.sdk.android.api.model.udc.StreamData;
import com.rentenia.sdk.android.udc.contract.IStreamControllerApi;
import com.rentenia.sdk.android.udc.contract.IStreamProviderApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

@ScopeMetadata
@QualifierMetadata({
    "com.rentenia.sdk.android.transport.annotation.RTP",
    "com.rentenia.sdk.android.transport.annotation.PCM"
})
@DaggerGenerated
public final class DataChainApiImpl_Factory implements Supplier {
  private final Supplier controllerProvider;

  private final Supplier rtpStreamProvider;

  private final Supplier pcmStreamProvider;

  private final Supplier schedulersProvider;

  private DataChainApiImpl_Factory(Supplier controllerProvider,
      Supplier rtpStreamProvider,
      Supplier pcmStreamProvider,
      Supplier schedulersProvider) {
    this.controllerProvider = controllerProvider;
    this.rtpStreamProvider = rtpStreamProvider;
    this.pcmStreamProvider = pcmStreamProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public DataChainApiImpl get() {
    // The stream providers are cast to the raw IStreamProviderApi, so an element-type mismatch is
    // not caught here; the rtp and pcm suppliers passed to create must therefore keep their order.
    return newInstance((IStreamControllerApi) controllerProvider.get(),
        (IStreamProviderApi) rtpStreamProvider.get(), (IStreamProviderApi) pcmStreamProvider.get(),
        (SchedulerProvider) schedulersProvider.get());
  }

  public static DataChainApiImpl_Factory create(Supplier controllerProvider,
      Supplier rtpStreamProvider,
      Supplier pcmStreamProvider,
      Supplier schedulersProvider) {
    return new DataChainApiImpl_Factory(controllerProvider, rtpStreamProvider, pcmStreamProvider, schedulersProvider);
  }

  public static DataChainApiImpl newInstance(IStreamControllerApi controller,
      IStreamProviderApi<StreamData> rtpStreamProvider,
      IStreamProviderApi<byte[]> pcmStreamProvider, SchedulerProvider schedulers) {
    return new DataChainApiImpl(controller, rtpStreamProvider, pcmStreamProvider, schedulers);
  }
}
