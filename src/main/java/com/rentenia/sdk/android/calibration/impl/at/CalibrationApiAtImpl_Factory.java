/*
 * Assembles CalibrationApiAtImpl objects from eight suppliers: four mappers between the public
 * api-model calibration types and the entity types, and four use cases (set, get, observe state,
 * reset) that take byte[] as their type argument. create only stores the suppliers, and nothing is
 * resolved until get is called. Each get call asks every supplier for a value, in
 * constructor-parameter order, and passes the results to newInstance, which always constructs a
 * new CalibrationApiAtImpl. Code that already holds the resolved mappers and use cases can call
 * newInstance directly.
 */
package com.rentenia.sdk.android.calibration.impl.at;

import di.core.Supplier;

import com.rentenia.sdk.android.api.model.calibration.CalibrationSettings;
import com.rentenia.sdk.android.api.model.common.State;
import com.rentenia.sdk.android.calibration.impl.entity.Calibration;
import com.rentenia.sdk.android.calibration.impl.entity.CalibrationEvent;
import com.rentenia.sdk.android.calibration.impl.usecase.GetCalibrationUseCase;
import com.rentenia.sdk.android.calibration.impl.usecase.ObserveCalibrationStateUseCase;
import com.rentenia.sdk.android.calibration.impl.usecase.ResetCalibrationUseCase;
import com.rentenia.sdk.android.calibration.impl.usecase.SetCalibrationUseCase;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Implements Supplier, so a factory instance can be passed anywhere a
 * Supplier<CalibrationApiAtImpl> is expected.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CalibrationApiAtImpl_Factory implements Supplier<CalibrationApiAtImpl> {
  // Supplier of the settings mapper, with the api-model CalibrationSettings as first type argument
  // and the entity CalibrationSettings as second; both types share a simple name, so the second is
  // written fully qualified.
  private final Supplier<Mapper<CalibrationSettings, com.rentenia.sdk.android.calibration.impl.entity.CalibrationSettings>> domainCalibrationSettingsMapperProvider;

  // Same pairing for State: the api-model common State first, the entity State second.
  private final Supplier<Mapper<State, com.rentenia.sdk.android.calibration.impl.entity.State>> domainStateMapperProvider;

  // The calibration and event mappers reverse the order of their type arguments: entity type
  // first, api-model type second.
  private final Supplier<Mapper<Calibration, com.rentenia.sdk.android.api.model.calibration.Calibration>> calibrationMapperProvider;

  private final Supplier<Mapper<CalibrationEvent, com.rentenia.sdk.android.api.model.calibration.CalibrationEvent>> calibrationEventMapperProvider;

  // Each use-case supplier fixes byte[] as the type argument, and the same type appears in the
  // constructor, create and newInstance signatures, so changing it means changing all four places
  // together.
  private final Supplier<SetCalibrationUseCase<byte[]>> setCalibrationUseCaseProvider;

  private final Supplier<GetCalibrationUseCase<byte[]>> getCalibrationUseCaseProvider;

  private final Supplier<ObserveCalibrationStateUseCase<byte[]>> observeCalibrationStateUseCaseProvider;

  private final Supplier<ResetCalibrationUseCase<byte[]>> resetCalibrationUseCaseProvider;

  // Private, so instances come only from create; it stores the suppliers and calls none of them.
  private CalibrationApiAtImpl_Factory(
      Supplier<Mapper<CalibrationSettings, com.rentenia.sdk.android.calibration.impl.entity.CalibrationSettings>> domainCalibrationSettingsMapperProvider,
      Supplier<Mapper<State, com.rentenia.sdk.android.calibration.impl.entity.State>> domainStateMapperProvider,
      Supplier<Mapper<Calibration, com.rentenia.sdk.android.api.model.calibration.Calibration>> calibrationMapperProvider,
      Supplier<Mapper<CalibrationEvent, com.rentenia.sdk.android.api.model.calibration.CalibrationEvent>> calibrationEventMapperProvider,
      Supplier<SetCalibrationUseCase<byte[]>> setCalibrationUseCaseProvider,
      Supplier<GetCalibrationUseCase<byte[]>> getCalibrationUseCaseProvider,
      Supplier<ObserveCalibrationStateUseCase<byte[]>> observeCalibrationStateUseCaseProvider,
      Supplier<ResetCalibrationUseCase<byte[]>> resetCalibrationUseCaseProvider) {
    this.domainCalibrationSettingsMapperProvider = domainCalibrationSettingsMapperProvider;
    this.domainStateMapperProvider = domainStateMapperProvider;
    this.calibrationMapperProvider = calibrationMapperProvider;
    this.calibrationEventMapperProvider = calibrationEventMapperProvider;
    this.setCalibrationUseCaseProvider = setCalibrationUseCaseProvider;
    this.getCalibrationUseCaseProvider = getCalibrationUseCaseProvider;
    this.observeCalibrationStateUseCaseProvider = observeCalibrationStateUseCaseProvider;
    this.resetCalibrationUseCaseProvider = resetCalibrationUseCaseProvider;
  }

  @Override
  public CalibrationApiAtImpl get() {
    // Each call pulls a value from all eight suppliers, left to right in parameter order. If one
    // supplier throws, the call ends before newInstance runs, after the suppliers to its left have
    // already been asked.
    return newInstance(domainCalibrationSettingsMapperProvider.get(), domainStateMapperProvider.get(), calibrationMapperProvider.get(), calibrationEventMapperProvider.get(), setCalibrationUseCaseProvider.get(), getCalibrationUseCaseProvider.get(), observeCalibrationStateUseCaseProvider.get(), resetCalibrationUseCaseProvider.get());
  }

  // Returns a new factory on every call, each holding its own eight suppliers, because the factory
  // carries per-instance state.
  public static CalibrationApiAtImpl_Factory create(
      Supplier<Mapper<CalibrationSettings, com.rentenia.sdk.android.calibration.impl.entity.CalibrationSettings>> domainCalibrationSettingsMapperProvider,
      Supplier<Mapper<State, com.rentenia.sdk.android.calibration.impl.entity.State>> domainStateMapperProvider,
      Supplier<Mapper<Calibration, com.rentenia.sdk.android.api.model.calibration.Calibration>> calibrationMapperProvider,
      Supplier<Mapper<CalibrationEvent, com.rentenia.sdk.android.api.model.calibration.CalibrationEvent>> calibrationEventMapperProvider,
      Supplier<SetCalibrationUseCase<byte[]>> setCalibrationUseCaseProvider,
      Supplier<GetCalibrationUseCase<byte[]>> getCalibrationUseCaseProvider,
      Supplier<ObserveCalibrationStateUseCase<byte[]>> observeCalibrationStateUseCaseProvider,
      Supplier<ResetCalibrationUseCase<byte[]>> resetCalibrationUseCaseProvider) {
    return new CalibrationApiAtImpl_Factory(domainCalibrationSettingsMapperProvider, domainStateMapperProvider, calibrationMapperProvider, calibrationEventMapperProvider, setCalibrationUseCaseProvider, getCalibrationUseCaseProvider, observeCalibrationStateUseCaseProvider, resetCalibrationUseCaseProvider);
  }

  // Builds the implementation straight from resolved dependencies with no supplier involved,
  // passing them in the same order get resolves them.
  public static CalibrationApiAtImpl newInstance(
      Mapper<CalibrationSettings, com.rentenia.sdk.android.calibration.impl.entity.CalibrationSettings> domainCalibrationSettingsMapper,
      Mapper<State, com.rentenia.sdk.android.calibration.impl.entity.State> domainStateMapper,
      Mapper<Calibration, com.rentenia.sdk.android.api.model.calibration.Calibration> calibrationMapper,
      Mapper<CalibrationEvent, com.rentenia.sdk.android.api.model.calibration.CalibrationEvent> calibrationEventMapper,
      SetCalibrationUseCase<byte[]> setCalibrationUseCase,
      GetCalibrationUseCase<byte[]> getCalibrationUseCase,
      ObserveCalibrationStateUseCase<byte[]> observeCalibrationStateUseCase,
      ResetCalibrationUseCase<byte[]> resetCalibrationUseCase) {
    return new CalibrationApiAtImpl(domainCalibrationSettingsMapper, domainStateMapper, calibrationMapper, calibrationEventMapper, setCalibrationUseCase, getCalibrationUseCase, observeCalibrationStateUseCase, resetCalibrationUseCase);
  }
}
