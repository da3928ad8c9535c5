/*
 * Supplies an IVoiceDataProvider under the RPC qualifier by delegating to
 * DataProviderModule.provideRpcDataProvider. create only stores the module and two suppliers. Each
 * get() pulls a TransportComponent and an IVoiceRequestProvider from them, hands both to the
 * module, and rejects a null result. Nothing is cached in this class, so every get() call runs the
 * module method again.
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
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RPC")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataProviderModule_ProvideRpcDataProviderFactory implements Supplier {
  // Builds the provider. It is not null-checked at create, so a null module surfaces as
  // NullPointerException only when get() runs.
  private final DataProviderModule module;

  private final Supplier transportComponentProvider;

  private final Supplier voiceRequestProvider;

  private DataProviderModule_ProvideRpcDataProviderFactory(DataProviderModule module,
      Supplier transportComponentProvider,
      Supplier voiceRequestProvider) {
    this.module = module;
    this.transportComponentProvider = transportComponentProvider;
    this.voiceRequestProvider = voiceRequestProvider;
  }

  @Override
  public IVoiceDataProvider get() {
    // Arguments are evaluated left to right, transport first. The casts are unchecked, so a
    // supplier holding the wrong type fails here with ClassCastException rather than at create.
    return provideRpcDataProvider(module, (TransportComponent) transportComponentProvider.get(),
        (IVoiceRequestProvider) voiceRequestProvider.get());
  }

  public static DataProviderModule_ProvideRpcDataProviderFactory create(DataProviderModule module,
      Supplier transportComponentProvider,
      Supplier voiceRequestProvider) {
    return new DataProviderModule_ProvideRpcDataProviderFactory(module, transportComponentProvider, voiceRequestProvider);
  }

  public static IVoiceDataProvider provideRpcDataProvider(DataProviderModule instance,
      TransportComponent transportComponent,
      IVoiceRequestProvider<GeneratedMessageLite<?, ?>> voiceRequestProvider) {
    IVoiceDataProvider dataProvider = instance.provideRpcDataProvider(transportComponent, voiceRequestProvider);
    Preconditions.checkNotNull(dataProvider);
    return dataProvider;
  }
}
