/*
 * Builds GestureDataSource objects for dependency injection from one GestureDataProvider and seven
 * mappers, each held behind its own Supplier. The static create method wraps the suppliers without
 * resolving any of them. Only get() calls each supplier and hands the eight values to newInstance,
 * which calls the GestureDataSource constructor. Nothing is cached here, so every get() call
 * yields a new GestureDataSource; whether the provider and mappers inside it are shared depends on
 * what the suppliers return. newInstance can also be called directly with ready values, skipping
 * the suppliers.
 */
package com.rentenia.sdk.android.api.ui.feature.datasource.common;

import di.core.Supplier;

import com.rentenia.sdk.android.api.model.calibration.Calibration;
import com.rentenia.sdk.android.api.model.calibration.CalibrationSettings;
import com.rentenia.sdk.android.api.model.common.State;
import com.rentenia.sdk.android.api.model.gesture.GEvents;
import com.rentenia.sdk.android.api.model.gesture.HEvents;
import com.rentenia.sdk.android.api.ui.domain.entity.CalibrationEvent;
import com.rentenia.sdk.android.api.ui.domain.entity.GestureCalibration;
import com.rentenia.sdk.android.api.ui.domain.entity.GesturesState;
import com.rentenia.sdk.android.api.ui.domain.repository.GestureDataProvider;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope and qualifier annotations carry no value, so this binding names no scope and no
 * qualifier, unlike the DataSourceModule factories that name ApiScope and a transport qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GestureDataSource_Factory implements Supplier<GestureDataSource> {
  /**
   * Source of the GestureDataProvider that goes first to the GestureDataSource constructor; it is
   * read once per get() call.
   */
  private final Supplier<GestureDataProvider> dataProvider;

  /**
   * Mapper whose first type argument is the model CalibrationSettings and whose second is the
   * domain-entity CalibrationSettings; both share a simple name, so the second is written fully
   * qualified.
   */
  private final Supplier<Mapper<CalibrationSettings, com.rentenia.sdk.android.api.ui.domain.entity.CalibrationSettings>> domainCalibrationSettingsMapperProvider;

  /**
   * Same pairing for State: the model State first, the domain-entity State second.
   */
  private final Supplier<Mapper<State, com.rentenia.sdk.android.api.ui.domain.entity.State>> domainStateMapperProvider;

  /**
   * Pairs the domain GestureCalibration first with the model Calibration second, the opposite
   * order to the two mappers above.
   */
  private final Supplier<Mapper<GestureCalibration, Calibration>> gestureCalibrationMapperProvider;

  /**
   * Domain CalibrationEvent first and model CalibrationEvent second, matching the order of the
   * mapper above.
   */
  private final Supplier<Mapper<CalibrationEvent, com.rentenia.sdk.android.api.model.calibration.CalibrationEvent>> gestureCalibrationStateMapperProvider;

  /**
   * Model GEvents first, domain-entity GEvents second.
   */
  private final Supplier<Mapper<GEvents, com.rentenia.sdk.android.api.ui.domain.entity.GEvents>> domainGEventsMapperProvider;

  /**
   * Model HEvents first, domain-entity HEvents second.
   */
  private final Supplier<Mapper<HEvents, com.rentenia.sdk.android.api.ui.domain.entity.HEvents>> domainHEventsMapperProvider;

  /**
   * Domain GesturesState first, model GesturesState second, like the calibration mappers.
   */
  private final Supplier<Mapper<GesturesState, com.rentenia.sdk.android.api.model.gesture.GesturesState>> gesturesStateMapperProvider;

  /**
   * Private, so instances come only from create; it only stores the eight suppliers and calls none
   * of them, so building the factory resolves no dependency.
   */
  private GestureDataSource_Factory(Supplier<GestureDataProvider> dataProvider,
      Supplier<Mapper<CalibrationSettings, com.rentenia.sdk.android.api.ui.domain.entity.CalibrationSettings>> domainCalibrationSettingsMapperProvider,
      Supplier<Mapper<State, com.rentenia.sdk.android.api.ui.domain.entity.State>> domainStateMapperProvider,
      Supplier<Mapper<GestureCalibration, Calibration>> gestureCalibrationMapperProvider,
      Supplier<Mapper<CalibrationEvent, com.rentenia.sdk.android.api.model.calibration.CalibrationEvent>> gestureCalibrationStateMapperProvider,
      Supplier<Mapper<GEvents, com.rentenia.sdk.android.api.ui.domain.entity.GEvents>> domainGEventsMapperProvider,
      Supplier<Mapper<HEvents, com.rentenia.sdk.android.api.ui.domain.entity.HEvents>> domainHEventsMapperProvider,
      Supplier<Mapper<GesturesState, com.rentenia.sdk.android.api.model.gesture.GesturesState>> gesturesStateMapperProvider) {
    this.dataProvider = dataProvider;
    this.domainCalibrationSettingsMapperProvider = domainCalibrationSettingsMapperProvider;
    this.domainStateMapperProvider = domainStateMapperProvider;
    this.gestureCalibrationMapperProvider = gestureCalibrationMapperProvider;
    this.gestureCalibrationStateMapperProvider = gestureCalibrationStateMapperProvider;
    this.domainGEventsMapperProvider = domainGEventsMapperProvider;
    this.domainHEventsMapperProvider = domainHEventsMapperProvider;
    this.gesturesStateMapperProvider = gesturesStateMapperProvider;
  }

  @Override
  public GestureDataSource get() {
    // Java evaluates arguments left to right, so the suppliers are asked in field order,
    // dataProvider first; if one throws, the later ones are not called and no GestureDataSource is
    // built.
    return newInstance(dataProvider.get(), domainCalibrationSettingsMapperProvider.get(), domainStateMapperProvider.get(), gestureCalibrationMapperProvider.get(), gestureCalibrationStateMapperProvider.get(), domainGEventsMapperProvider.get(), domainHEventsMapperProvider.get(), gesturesStateMapperProvider.get());
  }

  /**
   * Entry point for wiring code; the argument order here, the constructor order and the get()
   * order all match, so a new dependency must be added at the same position in each.
   */
  public static GestureDataSource_Factory create(
      Supplier<GestureDataProvider> dataProvider,
      Supplier<Mapper<CalibrationSettings, com.rentenia.sdk.android.api.ui.domain.entity.CalibrationSettings>> domainCalibrationSettingsMapperProvider,
      Supplier<Mapper<State, com.rentenia.sdk.android.api.ui.domain.entity.State>> domainStateMapperProvider,
      Supplier<Mapper<GestureCalibration, Calibration>> gestureCalibrationMapperProvider,
      Supplier<Mapper<CalibrationEvent, com.rentenia.sdk.android.api.model.calibration.CalibrationEvent>> gestureCalibrationStateMapperProvider,
      Supplier<Mapper<GEvents, com.rentenia.sdk.android.api.ui.domain.entity.GEvents>> domainGEventsMapperProvider,
      Supplier<Mapper<HEvents, com.rentenia.sdk.android.api.ui.domain.entity.HEvents>> domainHEventsMapperProvider,
      Supplier<Mapper<GesturesState, com.rentenia.sdk.android.api.model.gesture.GesturesState>> gesturesStateMapperProvider) {
    return new GestureDataSource_Factory(dataProvider, domainCalibrationSettingsMapperProvider, domainStateMapperProvider, gestureCalibrationMapperProvider, gestureCalibrationStateMapperProvider, domainGEventsMapperProvider, domainHEventsMapperProvider, gesturesStateMapperProvider);
  }

  /**
   * Builds the data source without any suppliers, for callers that already hold the provider and
   * mappers; each argument goes to the GestureDataSource constructor in the position it has here.
   */
  public static GestureDataSource newInstance(GestureDataProvider dataProvider,
      Mapper<CalibrationSettings, com.rentenia.sdk.android.api.ui.domain.entity.CalibrationSettings> domainCalibrationSettingsMapper,
      Mapper<State, com.rentenia.sdk.android.api.ui.domain.entity.State> domainStateMapper,
      Mapper<GestureCalibration, Calibration> gestureCalibrationMapper,
      Mapper<CalibrationEvent, com.rentenia.sdk.android.api.model.calibration.CalibrationEvent> gestureCalibrationStateMapper,
      Mapper<GEvents, com.rentenia.sdk.android.api.ui.domain.entity.GEvents> domainGEventsMapper,
      Mapper<HEvents, com.rentenia.sdk.android.api.ui.domain.entity.HEvents> domainHEventsMapper,
      Mapper<GesturesState, com.rentenia.sdk.android.api.model.gesture.GesturesState> gesturesStateMapper) {
    return new GestureDataSource(dataProvider, domainCalibrationSettingsMapper, domainStateMapper, gestureCalibrationMapper, gestureCalibrationStateMapper, domainGEventsMapper, domainHEventsMapper, gesturesStateMapper);
  }
}
