/*
 * Builds CalibrationMapper objects from three injected suppliers, one for each component mapper.
 * create() stores the suppliers in a new factory. Each get() then pulls one value from every
 * supplier, in state, calibrated-state and mode order, casts them to Mapper and passes them to
 * newInstance(). As a result, every call produces a new CalibrationMapper.
 */
package com.rentenia.sdk.android.calibration.mapper;

import di.core.Supplier;

import com.rentenia.sdk.android.calibration.impl.entity.CalibrationState;
import com.rentenia.sdk.android.calibration.impl.entity.Mode;
import com.rentenia.sdk.android.calibration.impl.entity.State;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CalibrationMapper_Factory implements Supplier {
  /**
   * The value this supplier returns must be a Mapper, or the cast in get() throws
   * ClassCastException; the same holds for the two suppliers below.
   */
  private final Supplier stateMapperProvider;

  private final Supplier calibratedStateMapperProvider;

  private final Supplier calibrationModeMapperProvider;

  @Override
  public CalibrationMapper get() {
    return newInstance((Mapper) stateMapperProvider.get(), (Mapper) calibratedStateMapperProvider.get(),
        (Mapper) calibrationModeMapperProvider.get());
  }

  private CalibrationMapper_Factory(
      Supplier stateMapperProvider,
      Supplier calibratedStateMapperProvider,
      Supplier calibrationModeMapperProvider) {
    this.stateMapperProvider = stateMapperProvider;
    this.calibratedStateMapperProvider = calibratedStateMapperProvider;
    this.calibrationModeMapperProvider = calibrationModeMapperProvider;
  }

  /**
   * Each call returns a new factory bound to the given suppliers. The argument order must match
   * the state, calibrated-state and mode order used by the constructor.
   */
  public static CalibrationMapper_Factory create(
      Supplier stateMapperProvider,
      Supplier calibratedStateMapperProvider,
      Supplier calibrationModeMapperProvider) {
    return new CalibrationMapper_Factory(stateMapperProvider, calibratedStateMapperProvider, calibrationModeMapperProvider);
  }

  /**
   * Takes three mappers, each typed between an impl.entity type (State, CalibrationState or Mode)
   * and its api.model counterpart. It can also be called directly, without any suppliers.
   */
  public static CalibrationMapper newInstance(
      Mapper<State, com.rentenia.sdk.android.api.model.common.State> stateMapper,
      Mapper<CalibrationState, com.rentenia.sdk.android.api.model.calibration.CalibrationState> calibratedStateMapper,
      Mapper<Mode, com.rentenia.sdk.android.api.model.calibration.Mode> calibrationModeMapper) {
    return new CalibrationMapper(stateMapper, calibratedStateMapper, calibrationModeMapper);
  }
}
