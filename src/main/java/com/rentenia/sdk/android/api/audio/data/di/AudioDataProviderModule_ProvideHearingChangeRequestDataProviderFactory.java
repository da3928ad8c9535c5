/*
 * Builds an IHearingChangeDataProvider that may draw on two transports, AT, RACE and RPC request
 * providers and a hearing-info source. get reads DeviceConfig eagerly and wraps the other six
 * suppliers in DoubleCheck.lazy handles, so a supplier whose handle the module never calls is
 * never asked. Everything then goes to the module's provideHearingChangeRequestDataProvider, and a
 * null result is rejected. The constructor, create and the static method all take their arguments
 * in one fixed order that has to stay aligned.
 */
package com.rentenia.sdk.android.api.audio.data.di;

import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.domain.repository.IHearingChangeDataProvider;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({
    "javax.inject.Named",
    "com.rentenia.sdk.android.transport.annotation.SIMPLEBYTES",
    "com.rentenia.sdk.android.transport.annotation.PROTOBUF",
    "com.rentenia.sdk.android.transport.annotation.AT",
    "com.rentenia.sdk.android.transport.annotation.RACE",
    "com.rentenia.sdk.android.transport.annotation.RPC"
})
@DaggerGenerated
public final class AudioDataProviderModule_ProvideHearingChangeRequestDataProviderFactory implements Supplier<IHearingChangeDataProvider> {
  private final AudioDataProviderModule module;

  // The six Supplier<?> fields carry no element type, so nothing here checks what they yield. That
  // is only settled where the module method uses the Lazy handles.
  private final Supplier<?> byteArrayTransportProvider;

  private final Supplier<?> protoTransportProvider;

  private final Supplier<?> ancAtRequestProvider;

  private final Supplier<?> ancRaceRequestProvider;

  private final Supplier<?> ancRpcRequestProvider;

  private final Supplier<?> hearingInfoDataProvider;

  // The only dependency resolved eagerly: its get runs on every factory get, before the module
  // method is called.
  private final Supplier<DeviceConfig> deviceConfigProvider;

  private AudioDataProviderModule_ProvideHearingChangeRequestDataProviderFactory(
      AudioDataProviderModule module, Supplier<?> byteArrayTransportProvider,
      Supplier<?> protoTransportProvider, Supplier<?> ancAtRequestProvider,
      Supplier<?> ancRaceRequestProvider, Supplier<?> ancRpcRequestProvider,
      Supplier<?> hearingInfoDataProvider, Supplier<DeviceConfig> deviceConfigProvider) {
    this.module = module;
    this.byteArrayTransportProvider = byteArrayTransportProvider;
    this.protoTransportProvider = protoTransportProvider;
    this.ancAtRequestProvider = ancAtRequestProvider;
    this.ancRaceRequestProvider = ancRaceRequestProvider;
    this.ancRpcRequestProvider = ancRpcRequestProvider;
    this.hearingInfoDataProvider = hearingInfoDataProvider;
    this.deviceConfigProvider = deviceConfigProvider;
  }

  @Override
  public IHearingChangeDataProvider get() {
    // The six DoubleCheck.lazy calls only wrap suppliers. Of all the arguments, only
    // deviceConfigProvider.get asks a supplier for a value at this point.
    return provideHearingChangeRequestDataProvider(module, DoubleCheck.lazy(byteArrayTransportProvider), DoubleCheck.lazy(protoTransportProvider), DoubleCheck.lazy(ancAtRequestProvider), DoubleCheck.lazy(ancRaceRequestProvider), DoubleCheck.lazy(ancRpcRequestProvider), DoubleCheck.lazy(hearingInfoDataProvider), deviceConfigProvider.get());
  }

  public static AudioDataProviderModule_ProvideHearingChangeRequestDataProviderFactory create(
      AudioDataProviderModule module, Supplier<?> byteArrayTransportProvider,
      Supplier<?> protoTransportProvider, Supplier<?> ancAtRequestProvider,
      Supplier<?> ancRaceRequestProvider, Supplier<?> ancRpcRequestProvider,
      Supplier<?> hearingInfoDataProvider, Supplier<DeviceConfig> deviceConfigProvider) {
    return new AudioDataProviderModule_ProvideHearingChangeRequestDataProviderFactory(module, byteArrayTransportProvider, protoTransportProvider, ancAtRequestProvider, ancRaceRequestProvider, ancRpcRequestProvider, hearingInfoDataProvider, deviceConfigProvider);
  }

  // Raw Lazy parameters let two handles be swapped without a compile error, so argument order must
  // match the module method exactly. The handle built from hearingInfoDataProvider in get arrives
  // here as lorvevelDataProviderLazy, so the two sides are linked by position, not by name.
  public static IHearingChangeDataProvider provideHearingChangeRequestDataProvider(
      AudioDataProviderModule instance, Lazy byteArrayTransportLazy,
      Lazy protoTransportLazy, Lazy ancAtRequestLazy,
      Lazy ancRaceRequestLazy, Lazy ancRpcRequestLazy,
      Lazy lorvevelDataProviderLazy, DeviceConfig deviceConfig) {
    IHearingChangeDataProvider result = instance.provideHearingChangeRequestDataProvider(byteArrayTransportLazy, protoTransportLazy, ancAtRequestLazy, ancRaceRequestLazy, ancRpcRequestLazy, lorvevelDataProviderLazy, deviceConfig);
    // A null module result throws NullPointerException, so get never returns null.
    Preconditions.checkNotNull(result);
    return result;
  }
}
