/*
 * Supplies CalibrationTransportRepository objects built from an InternalCalibrationApi and a
 * SchedulerProvider. The qualifier annotation carries a string naming a qualifier, separate from
 * the plain metadata on the other factories. create stores two suppliers, and each get call
 * fetches both values and builds a fresh repository through newInstance.
 */
package com.rentenia.sdk.android.calibration;

import di.core.Supplier;

import com.rentenia.sdk.android.calibration.api.InternalCalibrationApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

@ScopeMetadata
@QualifierMetadata("com.rentenia.sdk.annotation.RESULT")
@DaggerGenerated
public final class CalibrationTransportRepository_Factory implements Supplier<CalibrationTransportRepository> {
  private final Supplier<InternalCalibrationApi> calibrationApiProvider;

  /**
   * Despite its name, this field is a supplier. get calls it to obtain the SchedulerProvider
   * handed to the repository.
   */
  private final Supplier<SchedulerProvider> schedulerProvider;

  @Override
  public CalibrationTransportRepository get() {
    // The API is fetched before the scheduler provider, mirroring the constructor parameter order.
    return newInstance(calibrationApiProvider.get(), schedulerProvider.get());
  }

  private CalibrationTransportRepository_Factory(
      Supplier<InternalCalibrationApi> calibrationApiProvider,
      Supplier<SchedulerProvider> schedulerProvider) {
    this.calibrationApiProvider = calibrationApiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static CalibrationTransportRepository_Factory create(
      Supplier<InternalCalibrationApi> calibrationApiProvider,
      Supplier<SchedulerProvider> schedulerProvider) {
    return new CalibrationTransportRepository_Factory(calibrationApiProvider, schedulerProvider);
  }

  public static CalibrationTransportRepository newInstance(
      InternalCalibrationApi calibrationApi, SchedulerProvider schedulerProvider) {
    return new CalibrationTransportRepository(calibrationApi, schedulerProvider);
  }
}
