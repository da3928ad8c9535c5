/*
 * Builds a new GaiaDeviceProvider each time get is called, using the values currently returned by
 * a QualcommManager supplier and a SchedulerProvider supplier. Instances come only from create,
 * because the constructor is private, and nothing is cached between calls. newInstance builds the
 * provider directly from values already resolved.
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
public final class GaiaDeviceProvider_Factory implements Supplier {
  private final Supplier qcommManagerProvider;

  private final Supplier schedulerProvider;

  private GaiaDeviceProvider_Factory(Supplier qcommManagerProvider,
      Supplier schedulerProvider) {
    this.qcommManagerProvider = qcommManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GaiaDeviceProvider get() {
    // Arguments are evaluated left to right, so the QualcommManager supplier is read before the
    // scheduler supplier on every call.
    return newInstance((QualcommManager) qcommManagerProvider.get(),
        (SchedulerProvider) schedulerProvider.get());
  }

  public static GaiaDeviceProvider_Factory create(Supplier qcommManagerProvider,
      Supplier schedulerProvider) {
    return new GaiaDeviceProvider_Factory(qcommManagerProvider, schedulerProvider);
  }

  public static GaiaDeviceProvider newInstance(QualcommManager qcommManager,
      SchedulerProvider schedulerProvider) {
    return new GaiaDeviceProvider(qcommManager, schedulerProvider);
  }
}
