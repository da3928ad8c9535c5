/*
 * Supplies an IDeviceInfoRequestProvider over protobuf lite messages. get() resolves the
 * IDeviceRequestProvider for the same message type and hands it to
 * DataProviderModule.Companion.provideDeviceInfoRequestProvider. It follows the same steps as the
 * byte[] battery factory, but is recorded under the RPC qualifier. Nothing is cached here, so each
 * get() repeats both steps.
 */
package com.rentenia.sdk.android.api.device.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.device.domain.dataProvider.device.IDeviceInfoRequestProvider;
import com.rentenia.sdk.android.api.device.domain.dataProvider.device.IDeviceRequestProvider;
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
public final class DataProviderModule_Companion_ProvideDeviceInfoRequestProviderFactory implements Supplier<IDeviceInfoRequestProvider<GeneratedMessageLite<?, ?>>> {
  // The wildcard GeneratedMessageLite type must match the returned provider's type parameter, so a
  // supplier typed for byte[] would not compile here.
  private final Supplier<IDeviceRequestProvider<GeneratedMessageLite<?, ?>>> providerProvider;

  private DataProviderModule_Companion_ProvideDeviceInfoRequestProviderFactory(
      Supplier<IDeviceRequestProvider<GeneratedMessageLite<?, ?>>> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public IDeviceInfoRequestProvider<GeneratedMessageLite<?, ?>> get() {
    return provideDeviceInfoRequestProvider(providerProvider.get());
  }

  public static DataProviderModule_Companion_ProvideDeviceInfoRequestProviderFactory create(
      Supplier<IDeviceRequestProvider<GeneratedMessageLite<?, ?>>> providerProvider) {
    return new DataProviderModule_Companion_ProvideDeviceInfoRequestProviderFactory(providerProvider);
  }

  // This method is static so that a caller already holding an IDeviceRequestProvider can build the
  // result without a Supplier; get() also goes through it.
  public static IDeviceInfoRequestProvider<GeneratedMessageLite<?, ?>> provideDeviceInfoRequestProvider(
      IDeviceRequestProvider<GeneratedMessageLite<?, ?>> provider) {
    IDeviceInfoRequestProvider<GeneratedMessageLite<?, ?>> deviceInfoRequestProvider = DataProviderModule.Companion.provideDeviceInfoRequestProvider(provider);
    // A null module result is rejected with a NullPointerException before it is returned.
    Preconditions.checkNotNull(deviceInfoRequestProvider);
    return deviceInfoRequestProvider;
  }
}
