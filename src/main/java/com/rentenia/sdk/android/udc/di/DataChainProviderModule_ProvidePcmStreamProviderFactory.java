/*
 * Supplies the PCM stream provider, a source of byte arrays, by delegating to
 * DataChainProviderModule.providePcmStreamProvider. get reads an RTP StreamData provider, the
 * transport component and the schedulers from their suppliers, in that order, and passes them with
 * the stored module, and a null result throws. Because the RTP provider is an input, the RTP
 * supplier must be set up before this factory, as DaggerDataChainComponent does.
 */
package com.rentenia.sdk.android.udc.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.model.udc.StreamData;
import com.rentenia.sdk.android.transport.di.TransportComponent;
import com.rentenia.sdk.android.udc.contract.IStreamProviderApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

@DaggerGenerated
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({"com.rentenia.sdk.android.transport.annotation.PCM", "com.rentenia.sdk.android.transport.annotation.RTP"})
public final class DataChainProviderModule_ProvidePcmStreamProviderFactory implements Supplier {
  private final DataChainProviderModule module;

  private final Supplier rtpStreamProvider;

  private final Supplier transportComponentProvider;

  private final Supplier schedulersProvider;

  private DataChainProviderModule_ProvidePcmStreamProviderFactory(DataChainProviderModule module,
      Supplier rtpStreamProvider, Supplier transportComponentProvider,
      Supplier schedulersProvider) {
    this.module = module;
    this.rtpStreamProvider = rtpStreamProvider;
    this.transportComponentProvider = transportComponentProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  @SuppressWarnings("unchecked")
  public IStreamProviderApi<byte[]> get() {
    // Each get pulls the RTP provider again from its supplier and builds a new PCM provider, so
    // reuse depends on the wrapper around this factory. The RTP cast checks only the raw
    // interface.
    return providePcmStreamProvider(module, (IStreamProviderApi<StreamData>) rtpStreamProvider.get(),
        (TransportComponent) transportComponentProvider.get(),
        (SchedulerProvider) schedulersProvider.get());
  }

  public static DataChainProviderModule_ProvidePcmStreamProviderFactory create(DataChainProviderModule module,
      Supplier rtpStreamProvider, Supplier transportComponentProvider,
      Supplier schedulersProvider) {
    return new DataChainProviderModule_ProvidePcmStreamProviderFactory(module, rtpStreamProvider, transportComponentProvider, schedulersProvider);
  }

  public static IStreamProviderApi<byte[]> providePcmStreamProvider(DataChainProviderModule module,
      IStreamProviderApi<StreamData> rtpStream, TransportComponent component, SchedulerProvider schedulers) {
    IStreamProviderApi<byte[]> pcmStream = module.providePcmStreamProvider(rtpStream, component, schedulers);
    // A null from the module fails here with NullPointerException rather than reaching the
    // DataChainApi built on top of it.
    Preconditions.checkNotNullFromProvides(pcmStream);
    return pcmStream;
  }
}
