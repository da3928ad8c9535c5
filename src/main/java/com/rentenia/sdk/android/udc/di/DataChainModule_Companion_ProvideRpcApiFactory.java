/*
 * Supplies the RPC-based DataChainApi from four parts: a stream controller, an RTP stream of
 * StreamData, a PCM stream of byte arrays and a scheduler provider. get reads each supplier once,
 * in that order, casts the values and passes them to DataChainModule.Companion.provideRpcApi, and
 * a null result throws. In DaggerDataChainComponent the PCM supplier is fed by the same RTP
 * supplier that is passed here as rtpDataStreamProvider.
 */
package com.rentenia.sdk.android.udc.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.external.DataChainApi;
import com.rentenia.sdk.android.api.model.udc.StreamData;
import com.rentenia.sdk.android.udc.contract.IStreamControllerApi;
import com.rentenia.sdk.android.udc.contract.IStreamProviderApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

@DaggerGenerated
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({"com.rentenia.sdk.android.transport.annotation.RPC", "com.rentenia.sdk.android.transport.annotation.RTP", "com.rentenia.sdk.android.transport.annotation.PCM"})
public final class DataChainModule_Companion_ProvideRpcApiFactory implements Supplier {
  private final Supplier rpcControlProvider;

  private final Supplier rtpDataStreamProvider;

  private final Supplier pcmDataStreamProvider;

  private final Supplier schedulersProvider;

  private DataChainModule_Companion_ProvideRpcApiFactory(Supplier rpcControlProvider,
      Supplier rtpDataStreamProvider, Supplier pcmDataStreamProvider,
      Supplier schedulersProvider) {
    this.rpcControlProvider = rpcControlProvider;
    this.rtpDataStreamProvider = rtpDataStreamProvider;
    this.pcmDataStreamProvider = pcmDataStreamProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  @SuppressWarnings("unchecked")
  public DataChainApi get() {
    // The two stream casts check only IStreamProviderApi at run time, so if the suppliers were
    // swapped, StreamData and byte[] would be confused without an error at this point.
    return provideRpcApi((IStreamControllerApi) rpcControlProvider.get(),
        (IStreamProviderApi<StreamData>) rtpDataStreamProvider.get(),
        (IStreamProviderApi<byte[]>) pcmDataStreamProvider.get(),
        (SchedulerProvider) schedulersProvider.get());
  }

  public static DataChainModule_Companion_ProvideRpcApiFactory create(Supplier rpcControlProvider,
      Supplier rtpDataStreamProvider, Supplier pcmDataStreamProvider,
      Supplier schedulersProvider) {
    return new DataChainModule_Companion_ProvideRpcApiFactory(rpcControlProvider, rtpDataStreamProvider, pcmDataStreamProvider, schedulersProvider);
  }

  public static DataChainApi provideRpcApi(IStreamControllerApi controller,
      IStreamProviderApi<StreamData> rtpStream, IStreamProviderApi<byte[]> pcmStream,
      SchedulerProvider schedulers) {
    DataChainApi api = DataChainModule.Companion.provideRpcApi(controller, rtpStream, pcmStream, schedulers);
    // A null API is rejected with NullPointerException, so callers of get never receive null.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
