/*
 * Supplies an IVoiceDataProvider by calling DataProviderModule.provideRpcGaiaDataProvider with a
 * TransportComponent and an IVoiceRequestProvider read from two stored suppliers. Its qualifier
 * metadata names both RPCGAIA and RPC. Each get() reaches the module anew, since this class keeps
 * no built instance, and a null from the module is turned into an exception.
 */
package com.rentenia.sdk.android.api.voice.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.voice.data.IVoiceRequestProvider;
import com.rentenia.sdk.android.api.voice.domain.repository.IVoiceDataProvider;
import com.rentenia.sdk.android.transport.di.TransportComponent;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({
    "com.rentenia.sdk.android.transport.annotation.RPCGAIA",
    "com.rentenia.sdk.android.transport.annotation.RPC"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataProviderModule_ProvideRpcGaiaDataProviderFactory implements Supplier {
  private final DataProviderModule module;

  private final Supplier transportComponentProvider;

  private final Supplier voiceRequestProvider;

  private DataProviderModule_ProvideRpcGaiaDataProviderFactory(DataProviderModule module,
      Supplier transportComponentProvider,
      Supplier voiceRequestProvider) {
    this.module = module;
    this.transportComponentProvider = transportComponentProvider;
    this.voiceRequestProvider = voiceRequestProvider;
  }

  @Override
  public IVoiceDataProvider get() {
    // Both suppliers are queried on every call, transport first. Because the casts are unchecked,
    // a supplier of the wrong type throws ClassCastException here, not in create.
    return provideRpcGaiaDataProvider(module, (TransportComponent) transportComponentProvider.get(),
        (IVoiceRequestProvider) voiceRequestProvider.get());
  }

  public static DataProviderModule_ProvideRpcGaiaDataProviderFactory create(
      DataProviderModule module, Supplier transportComponentProvider,
      Supplier voiceRequestProvider) {
    return new DataProviderModule_ProvideRpcGaiaDataProviderFactory(module, transportComponentProvider, voiceRequestProvider);
  }

  // Public and static so the module method can be run with already resolved arguments, skipping
  // the suppliers. A null module instance fails with NullPointerException.
  public static IVoiceDataProvider provideRpcGaiaDataProvider(DataProviderModule instance,
      TransportComponent transportComponent,
      IVoiceRequestProvider<GeneratedMessageLite<?, ?>> voiceRequestProvider) {
    IVoiceDataProvider dataProvider = instance.provideRpcGaiaDataProvider(transportComponent, voiceRequestProvider);
    // Throws NullPointerException when the module returns null.
    Preconditions.checkNotNull(dataProvider);
    return dataProvider;
  }
}
