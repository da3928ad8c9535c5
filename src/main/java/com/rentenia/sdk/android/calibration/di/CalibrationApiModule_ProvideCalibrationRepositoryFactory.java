/*
 * Supplies the public CalibrationApi by passing the internal calibration API and a scheduler
 * provider to the module's provideCalibrationRepository. Both inputs are read from their suppliers
 * on each get(), so the factory keeps no result of its own. DaggerCalibrationComponent wraps it in
 * DoubleCheck and feeds it the internal-API selector supplier and the scheduler instance.
 */
package com.rentenia.sdk.android.calibration.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.external.CalibrationApi;
import com.rentenia.sdk.android.calibration.api.InternalCalibrationApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.annotation.RESULT")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CalibrationApiModule_ProvideCalibrationRepositoryFactory implements Supplier {
  private final CalibrationApiModule module;

  private final Supplier calibrationApiProvider;

  private final Supplier schedulersProvider;

  @Override
  public CalibrationApi get() {
    // The suppliers are raw, so their results are cast here; a supplier holding another type fails
    // with ClassCastException at this point.
    return provideCalibrationRepository(module, (InternalCalibrationApi) calibrationApiProvider.get(), (SchedulerProvider) schedulersProvider.get());
  }

  private CalibrationApiModule_ProvideCalibrationRepositoryFactory(CalibrationApiModule module,
      Supplier calibrationApiProvider,
      Supplier schedulersProvider) {
    this.module = module;
    this.calibrationApiProvider = calibrationApiProvider;
    this.schedulersProvider = schedulersProvider;
  }

  public static CalibrationApiModule_ProvideCalibrationRepositoryFactory create(
      CalibrationApiModule module, Supplier calibrationApiProvider,
      Supplier schedulersProvider) {
    return new CalibrationApiModule_ProvideCalibrationRepositoryFactory(module, calibrationApiProvider, schedulersProvider);
  }

  public static CalibrationApi provideCalibrationRepository(CalibrationApiModule instance,
      InternalCalibrationApi calibrationApi, SchedulerProvider schedulers) {
    CalibrationApi repository = instance.provideCalibrationRepository(calibrationApi, schedulers);
    // Dagger's check throws NullPointerException if the module returns null, because this binding
    // is not marked nullable.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
