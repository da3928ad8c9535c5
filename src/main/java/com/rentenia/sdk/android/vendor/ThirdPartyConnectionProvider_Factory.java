package com.rentenia.sdk.android.vendor;

import Ur.h_2;

import com.rentenia.sdk.android.api.model.common.Device;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.vendor.di.LorvevelConnectableServiceFactory;
import com.rentenia.sdk.android.vendor.di.QcommConnectableServiceFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * This class does not implement h_2, because get needs a per-connection Device and DeviceConfig
 * that injection cannot supply.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThirdPartyConnectionProvider_Factory {
  private final h_2 lorvevelConnectableServiceProvider;

  private final h_2 qcommConnectableServiceProvider;

  private ThirdPartyConnectionProvider_Factory(
      h_2 lorvevelConnectableServiceProvider,
      h_2 qcommConnectableServiceProvider) {
    this.lorvevelConnectableServiceProvider = lorvevelConnectableServiceProvider;
    this.qcommConnectableServiceProvider = qcommConnectableServiceProvider;
  }

  /**
   * Both service factories are fetched anew on every call. The casts fail unless the two providers
   * yield the matching factory types, in this order.
   */
  public ThirdPartyConnectionProvider get(Device device, DeviceConfig deviceConfig) {
    return newInstance((LorvevelConnectableServiceFactory) lorvevelConnectableServiceProvider.get(),
        (QcommConnectableServiceFactory) qcommConnectableServiceProvider.get(), device, deviceConfig);
  }

  public static ThirdPartyConnectionProvider_Factory create(
      h_2 lorvevelConnectableServiceProvider,
      h_2 qcommConnectableServiceProvider) {
    return new ThirdPartyConnectionProvider_Factory(lorvevelConnectableServiceProvider, qcommConnectableServiceProvider);
  }

  /**
   * Argument order must match the ThirdPartyConnectionProvider constructor: the two service
   * factories first, then device, then config.
   */
  public static ThirdPartyConnectionProvider newInstance(
      LorvevelConnectableServiceFactory lorvevelConnectableServiceFactory,
      QcommConnectableServiceFactory qcommConnectableServiceFactory, Device device,
      DeviceConfig deviceConfig) {
    return new ThirdPartyConnectionProvider(lorvevelConnectableServiceFactory, qcommConnectableServiceFactory, device, deviceConfig);
  }
}
