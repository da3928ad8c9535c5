/*
 * Builds a new GaiaDeviceIdProvider from a QualcommManager supplier and a SchedulerProvider
 * supplier. The constructor is private, so create is the only way to obtain the factory. Each get
 * call reads both suppliers and passes the results through newInstance, which callers can also use
 * directly when they already hold both dependencies.
 */
package com.rentenia.sdk.android.api.device.data.device.gaia;

import di.core.Supplier;

import com.rentenia.sdk.android.vendor.qcomm.QualcommManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GaiaDeviceIdProvider_Factory implements Supplier {
  private final Supplier qcommManagerProvider;

  private final Supplier schedulerProvider;

  private GaiaDeviceIdProvider_Factory(Supplier qcommManagerProvider,
      Supplier schedulerProvider) {
    this.qcommManagerProvider = qcommManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GaiaDeviceIdProvider get() {
    // The suppliers are raw, so a supplier that yields the wrong type compiles and fails here with
    // ClassCastException, not at create.
    return newInstance((QualcommManager) qcommManagerProvider.get(),
        (SchedulerProvider) schedulerProvider.get());
  }

  public static GaiaDeviceIdProvider_Factory create(
      Supplier qcommManagerProvider,
      Supplier schedulerProvider) {
    return new GaiaDeviceIdProvider_Factory(qcommManagerProvider, schedulerProvider);
  }

  public static GaiaDeviceIdProvider newInstance(QualcommManager qcommManager,
      SchedulerProvider schedulerProvider) {
    return new GaiaDeviceIdProvider(qcommManager, schedulerProvider);
  }
}
