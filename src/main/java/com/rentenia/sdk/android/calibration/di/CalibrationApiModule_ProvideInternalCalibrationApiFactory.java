/*
 * Supplies InternalCalibrationApi by giving the module the optional Feature plus four candidate
 * implementations: AT, RPC, mock and unavailable. The candidates reach the module as Lazy handles
 * built over their suppliers, not as built values, so get() itself resolves none of them.
 * DaggerCalibrationComponent creates this factory in initialize2, after all four candidate
 * suppliers have been assigned in initialize.
 */
package com.rentenia.sdk.android.calibration.di;

import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.model.config.Feature;
import com.rentenia.sdk.android.calibration.api.InternalCalibrationApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({
    "com.rentenia.sdk.annotation.RESULT",
    "com.rentenia.sdk.android.transport.annotation.AT",
    "com.rentenia.sdk.android.transport.annotation.RPC",
    "com.rentenia.sdk.annotation.MOCK",
    "com.rentenia.sdk.annotation.UNAVAILABLE"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CalibrationApiModule_ProvideInternalCalibrationApiFactory implements Supplier {
  private final CalibrationApiModule module;

  private final Supplier featureProvider;

  private final Supplier atApiProvider;

  private final Supplier rpcApiProvider;

  private final Supplier mockApiProvider;

  private final Supplier apiUnavailableProvider;

  @Override
  public InternalCalibrationApi get() {
    // A new Lazy wrapper is made for each candidate on every get(). The feature is read eagerly
    // and may be null, because the component stores it with InstanceFactory.ofNullable.
    return provideInternalCalibrationApi(module, (Feature) featureProvider.get(), DoubleCheck.lazy(atApiProvider), DoubleCheck.lazy(rpcApiProvider), DoubleCheck.lazy(mockApiProvider), DoubleCheck.lazy(apiUnavailableProvider));
  }

  private CalibrationApiModule_ProvideInternalCalibrationApiFactory(CalibrationApiModule module,
      Supplier featureProvider,
      Supplier atApiProvider,
      Supplier rpcApiProvider,
      Supplier mockApiProvider,
      Supplier apiUnavailableProvider) {
    this.module = module;
    this.featureProvider = featureProvider;
    this.atApiProvider = atApiProvider;
    this.rpcApiProvider = rpcApiProvider;
    this.mockApiProvider = mockApiProvider;
    this.apiUnavailableProvider = apiUnavailableProvider;
  }

  public static CalibrationApiModule_ProvideInternalCalibrationApiFactory create(
      CalibrationApiModule module, Supplier featureProvider,
      Supplier atApiProvider,
      Supplier rpcApiProvider,
      Supplier mockApiProvider,
      Supplier apiUnavailableProvider) {
    return new CalibrationApiModule_ProvideInternalCalibrationApiFactory(module, featureProvider, atApiProvider, rpcApiProvider, mockApiProvider, apiUnavailableProvider);
  }

  public static InternalCalibrationApi provideInternalCalibrationApi(CalibrationApiModule instance,
      @Nullable Feature feature, Lazy atApiProvider,
      Lazy rpcApiProvider,
      Lazy mockApiProvider,
      Lazy apiUnavailableProvider) {
    // The choice among the four Lazy handles is made by the module, which also receives the
    // possibly null feature. Whatever the module returns must be non-null, or the next check
    // throws NullPointerException.
    InternalCalibrationApi api = instance.provideInternalCalibrationApi(feature, atApiProvider, rpcApiProvider, mockApiProvider, apiUnavailableProvider);
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
