/*
 * Supplies the gesture API group bound under the AT qualifier by handing a gesture data provider
 * and seven mappers to DataSourceModule.provideGestureAtDataSource. The factory holds the module
 * and eight suppliers. Each get() call asks every supplier for a value, casts it, and routes
 * everything through the static provideGestureAtDataSource, which delegates to the module and
 * rejects a null result. Nothing is cached in this class, so whether repeated get() calls share
 * one group depends on the module and on whatever wraps this supplier.
 */
package com.rentenia.sdk.android.api.ui.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.model.calibration.Calibration;
import com.rentenia.sdk.android.api.model.calibration.CalibrationSettings;
import com.rentenia.sdk.android.api.model.common.State;
import com.rentenia.sdk.android.api.model.gesture.GEvents;
import com.rentenia.sdk.android.api.model.gesture.HEvents;
import com.rentenia.sdk.android.api.ui.domain.entity.CalibrationEvent;
import com.rentenia.sdk.android.api.ui.domain.entity.GestureCalibration;
import com.rentenia.sdk.android.api.ui.domain.entity.GesturesState;
import com.rentenia.sdk.android.api.ui.domain.repository.GestureDataProvider;
import com.rentenia.sdk.android.api.ui.feature.api.GestureApiGroup;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The AT qualifier keeps this GestureApiGroup binding apart from other bindings of the same type;
 * the scope metadata names ApiScope.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.AT")
@DaggerGenerated
public final class DataSourceModule_ProvideGestureAtDataSourceFactory implements Supplier {
  /**
   * Holds the module whose provideGestureAtDataSource method builds the group; the same instance
   * is passed on every call.
   */
  private final DataSourceModule module;

  /**
   * The suppliers are raw, and get() casts their results, so a supplier yielding the wrong type
   * fails with ClassCastException only when get() runs, not at construction.
   */
  private final Supplier gestureDataProvider;

  /**
   * The mappers pair model types with domain entities in both orders. The calibration settings,
   * state, GEvents and HEvents mappers take a model type first. The gesture calibration,
   * calibration event and gestures state mappers take a domain entity first.
   */
  private final Supplier domainCalibrationSettingsMapperProvider;

  private final Supplier domainStateMapperProvider;

  private final Supplier gestureCalibrationMapperProvider;

  private final Supplier gestureCalibrationStateMapperProvider;

  private final Supplier domainGEventsMapperProvider;

  private final Supplier domainHEventsMapperProvider;

  private final Supplier gesturesStateMapperProvider;

  /**
   * The constructor is private, so instances come only from create; arguments are stored as given,
   * with no null checks.
   */
  private DataSourceModule_ProvideGestureAtDataSourceFactory(
      DataSourceModule module,
      Supplier gestureDataProvider,
      Supplier domainCalibrationSettingsMapperProvider,
      Supplier domainStateMapperProvider,
      Supplier gestureCalibrationMapperProvider,
      Supplier gestureCalibrationStateMapperProvider,
      Supplier domainGEventsMapperProvider,
      Supplier domainHEventsMapperProvider,
      Supplier gesturesStateMapperProvider) {
    this.module = module;
    this.gestureDataProvider = gestureDataProvider;
    this.domainCalibrationSettingsMapperProvider = domainCalibrationSettingsMapperProvider;
    this.domainStateMapperProvider = domainStateMapperProvider;
    this.gestureCalibrationMapperProvider = gestureCalibrationMapperProvider;
    this.gestureCalibrationStateMapperProvider = gestureCalibrationStateMapperProvider;
    this.domainGEventsMapperProvider = domainGEventsMapperProvider;
    this.domainHEventsMapperProvider = domainHEventsMapperProvider;
    this.gesturesStateMapperProvider = gesturesStateMapperProvider;
  }

  /**
   * Java evaluates arguments left to right, so the suppliers are queried once each, in argument
   * order, on every call. The raw Mapper casts drop the generic types, which the static method's
   * parameters reapply through an unchecked conversion.
   */
  @Override
  public GestureApiGroup get() {
    return provideGestureAtDataSource(
        module,
        (GestureDataProvider) gestureDataProvider.get(),
        (Mapper) domainCalibrationSettingsMapperProvider.get(),
        (Mapper) domainStateMapperProvider.get(),
        (Mapper) gestureCalibrationMapperProvider.get(),
        (Mapper) gestureCalibrationStateMapperProvider.get(),
        (Mapper) domainGEventsMapperProvider.get(),
        (Mapper) domainHEventsMapperProvider.get(),
        (Mapper) gesturesStateMapperProvider.get());
  }

  /**
   * Pairs the module with its suppliers without calling any of them, so no dependency is resolved
   * until get().
   */
  public static DataSourceModule_ProvideGestureAtDataSourceFactory create(
      DataSourceModule module,
      Supplier gestureDataProvider,
      Supplier domainCalibrationSettingsMapperProvider,
      Supplier domainStateMapperProvider,
      Supplier gestureCalibrationMapperProvider,
      Supplier gestureCalibrationStateMapperProvider,
      Supplier domainGEventsMapperProvider,
      Supplier domainHEventsMapperProvider,
      Supplier gesturesStateMapperProvider) {
    return new DataSourceModule_ProvideGestureAtDataSourceFactory(
        module,
        gestureDataProvider,
        domainCalibrationSettingsMapperProvider,
        domainStateMapperProvider,
        gestureCalibrationMapperProvider,
        gestureCalibrationStateMapperProvider,
        domainGEventsMapperProvider,
        domainHEventsMapperProvider,
        gesturesStateMapperProvider);
  }

  /**
   * Being static, this can build the group from concrete dependencies without a factory instance;
   * its arguments map one for one onto the module method.
   */
  public static GestureApiGroup provideGestureAtDataSource(
      DataSourceModule module,
      GestureDataProvider gestureDataProvider,
      Mapper<CalibrationSettings, com.rentenia.sdk.android.api.ui.domain.entity.CalibrationSettings>
          domainCalibrationSettingsMapper,
      Mapper<State, com.rentenia.sdk.android.api.ui.domain.entity.State> domainStateMapper,
      Mapper<GestureCalibration, Calibration> gestureCalibrationMapper,
      Mapper<CalibrationEvent, com.rentenia.sdk.android.api.model.calibration.CalibrationEvent>
          gestureCalibrationStateMapper,
      Mapper<GEvents, com.rentenia.sdk.android.api.ui.domain.entity.GEvents> domainGEventsMapper,
      Mapper<HEvents, com.rentenia.sdk.android.api.ui.domain.entity.HEvents> domainHEventsMapper,
      Mapper<GesturesState, com.rentenia.sdk.android.api.model.gesture.GesturesState>
          gesturesStateMapper) {
    GestureApiGroup group = module.provideGestureAtDataSource(
        gestureDataProvider,
        domainCalibrationSettingsMapper,
        domainStateMapper,
        gestureCalibrationMapper,
        gestureCalibrationStateMapper,
        domainGEventsMapper,
        domainHEventsMapper,
        gesturesStateMapper);
    // Throws NullPointerException if the module returned null; otherwise the group is returned
    // unchanged.
    Preconditions.checkNotNullFromProvides(group);
    return group;
  }
}
