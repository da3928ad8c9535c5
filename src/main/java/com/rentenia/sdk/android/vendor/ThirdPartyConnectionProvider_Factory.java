/*
 * Builds ThirdPartyConnectionProvider objects by combining two injected connectable-service
 * factories with a device and configuration given per call. create stores suppliers for the
 * Lorvevel and Qcomm service factories. get pulls both from their suppliers, casts them, and
 * passes them with the caller's Device and DeviceConfig to newInstance.
 * ThirdPartyConnectionFactory_Impl is the caller that provides those per-call values.
 */
package com.rentenia.sdk.android.vendor;

import di.core.Supplier;

import com.rentenia.sdk.android.api.model.common.Device;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.vendor.di.LorvevelConnectableServiceFactory;
import com.rentenia.sdk.android.vendor.di.QcommConnectableServiceFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * This class does not implement Supplier, because get needs a per-connection Device and DeviceConfig
 * that injection cannot supply.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThirdPartyConnectionProvider_Factory {
  private final Supplier lorvevelConnectableServiceProvider;

  private final Supplier qcommConnectableServiceProvider;

  private ThirdPartyConnectionProvider_Factory(
      Supplier lorvevelConnectableServiceProvider,
      Supplier qcommConnectableServiceProvider) {
    this.lorvevelConnectableServiceProvider = lorvevelConnectableServiceProvider;
    this.qcommConnectableServiceProvider = qcommConnectableServiceProvider;
  }

  /**
   * Both suppliers are queried on every call, and a supplier returning the wrong type fails with
   * ClassCastException before any provider is built.
   */
  public ThirdPartyConnectionProvider get(Device device, DeviceConfig deviceConfig) {
    return newInstance((LorvevelConnectableServiceFactory) lorvevelConnectableServiceProvider.get(),
        (QcommConnectableServiceFactory) qcommConnectableServiceProvider.get(), device, deviceConfig);
  }

  public static ThirdPartyConnectionProvider_Factory create(
      Supplier lorvevelConnectableServiceProvider,
      Supplier qcommConnectableServiceProvider) {
    return new ThirdPartyConnectionProvider_Factory(lorvevelConnectableServiceProvider, qcommConnectableServiceProvider);
  }

  /**
   * This static form skips the suppliers, for callers that already hold both service factories;
   * arguments go to the constructor in the same order.
   */
  public static ThirdPartyConnectionProvider newInstance(
      LorvevelConnectableServiceFactory lorvevelConnectableServiceFactory,
      QcommConnectableServiceFactory qcommConnectableServiceFactory, Device device,
      DeviceConfig deviceConfig) {
    return new ThirdPartyConnectionProvider(lorvevelConnectableServiceFactory, qcommConnectableServiceFactory, device, deviceConfig);
  }
}
