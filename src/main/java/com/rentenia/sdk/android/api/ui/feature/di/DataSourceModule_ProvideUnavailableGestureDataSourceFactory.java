/*
 * Supplies the GestureApiGroup bound under the UNAVAILABLE qualifier. It resolves a
 * GestureDataProvider and seven mappers and hands them to
 * DataSourceModule.provideUnavailableGestureDataSource. create stores the module and suppliers
 * without touching them. Each get() resolves every supplier in parameter order and forwards the
 * results to the static provideUnavailableGestureDataSource, which throws if the module returns
 * null. That static method can also be called directly with dependencies that are already built.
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
 * The scope and qualifier names are kept as strings for Dagger. The UNAVAILABLE qualifier lets
 * this GestureApiGroup binding sit beside other bindings of the same type that carry different
 * qualifiers.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.annotation.UNAVAILABLE")
@DaggerGenerated
public final class DataSourceModule_ProvideUnavailableGestureDataSourceFactory implements Supplier<GestureApiGroup> {
  /**
   * This module instance builds the group and is passed as is on every get() call.
   */
  private final DataSourceModule module;

  private final Supplier<GestureDataProvider> gestureDataProvider;

  /**
   * The type arguments show which way each mapper converts. The calibration settings, state,
   * GEvents and HEvents mappers go from api.model types to domain entities. The gesture
   * calibration, calibration event and gestures state mappers go from domain entities to api.model
   * types.
   */
  private final Supplier<Mapper<CalibrationSettings, com.rentenia.sdk.android.api.ui.domain.entity.CalibrationSettings>> domainCalibrationSettingsMapperProvider;

  private final Supplier<Mapper<State, com.rentenia.sdk.android.api.ui.domain.entity.State>> domainStateMapperProvider;

  private final Supplier<Mapper<GestureCalibration, Calibration>> gestureCalibrationMapperProvider;

  /**
   * Despite its name, the type arguments show that this mapper converts the domain
   * CalibrationEvent into the api.model.calibration CalibrationEvent.
   */
  private final Supplier<Mapper<CalibrationEvent, com.rentenia.sdk.android.api.model.calibration.CalibrationEvent>> gestureCalibrationStateMapperProvider;

  private final Supplier<Mapper<GEvents, com.rentenia.sdk.android.api.ui.domain.entity.GEvents>> domainGEventsMapperProvider;

  private final Supplier<Mapper<HEvents, com.rentenia.sdk.android.api.ui.domain.entity.HEvents>> domainHEventsMapperProvider;

  private final Supplier<Mapper<GesturesState, com.rentenia.sdk.android.api.model.gesture.GesturesState>> gesturesStateMapperProvider;

  /**
   * The constructor is private and only stores its arguments, so no supplier runs before get().
   */
  private DataSourceModule_ProvideUnavailableGestureDataSourceFactory(DataSourceModule module,
      Supplier<GestureDataProvider> gestureDataProvider,
      Supplier<Mapper<CalibrationSettings, com.rentenia.sdk.android.api.ui.domain.entity.CalibrationSettings>> domainCalibrationSettingsMapperProvider,
      Supplier<Mapper<State, com.rentenia.sdk.android.api.ui.domain.entity.State>> domainStateMapperProvider,
      Supplier<Mapper<GestureCalibration, Calibration>> gestureCalibrationMapperProvider,
      Supplier<Mapper<CalibrationEvent, com.rentenia.sdk.android.api.model.calibration.CalibrationEvent>> gestureCalibrationStateMapperProvider,
      Supplier<Mapper<GEvents, com.rentenia.sdk.android.api.ui.domain.entity.GEvents>> domainGEventsMapperProvider,
      Supplier<Mapper<HEvents, com.rentenia.sdk.android.api.ui.domain.entity.HEvents>> domainHEventsMapperProvider,
      Supplier<Mapper<GesturesState, com.rentenia.sdk.android.api.model.gesture.GesturesState>> gesturesStateMapperProvider) {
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

  @Override
  public GestureApiGroup get() {
    // All eight suppliers are called on each get(), in the order of the module method's
    // parameters. The result is not cached here, so any reuse across calls depends on the module
    // and on the suppliers given to create.
    return provideUnavailableGestureDataSource(module, gestureDataProvider.get(), domainCalibrationSettingsMapperProvider.get(), domainStateMapperProvider.get(), gestureCalibrationMapperProvider.get(), gestureCalibrationStateMapperProvider.get(), domainGEventsMapperProvider.get(), domainHEventsMapperProvider.get(), gesturesStateMapperProvider.get());
  }

  /**
   * This is the public way to build the factory. The arguments are stored unchanged and in the
   * same order.
   */
  public static DataSourceModule_ProvideUnavailableGestureDataSourceFactory create(
      DataSourceModule module, Supplier<GestureDataProvider> gestureDataProvider,
      Supplier<Mapper<CalibrationSettings, com.rentenia.sdk.android.api.ui.domain.entity.CalibrationSettings>> domainCalibrationSettingsMapperProvider,
      Supplier<Mapper<State, com.rentenia.sdk.android.api.ui.domain.entity.State>> domainStateMapperProvider,
      Supplier<Mapper<GestureCalibration, Calibration>> gestureCalibrationMapperProvider,
      Supplier<Mapper<CalibrationEvent, com.rentenia.sdk.android.api.model.calibration.CalibrationEvent>> gestureCalibrationStateMapperProvider,
      Supplier<Mapper<GEvents, com.rentenia.sdk.android.api.ui.domain.entity.GEvents>> domainGEventsMapperProvider,
      Supplier<Mapper<HEvents, com.rentenia.sdk.android.api.ui.domain.entity.HEvents>> domainHEventsMapperProvider,
      Supplier<Mapper<GesturesState, com.rentenia.sdk.android.api.model.gesture.GesturesState>> gesturesStateMapperProvider) {
    return new DataSourceModule_ProvideUnavailableGestureDataSourceFactory(module, gestureDataProvider, domainCalibrationSettingsMapperProvider, domainStateMapperProvider, gestureCalibrationMapperProvider, gestureCalibrationStateMapperProvider, domainGEventsMapperProvider, domainHEventsMapperProvider, gesturesStateMapperProvider);
  }

  /**
   * This static form works without a factory instance and takes dependencies that are already
   * resolved. get() funnels through it as well.
   */
  public static GestureApiGroup provideUnavailableGestureDataSource(DataSourceModule instance,
      GestureDataProvider gestureDataProvider,
      Mapper<CalibrationSettings, com.rentenia.sdk.android.api.ui.domain.entity.CalibrationSettings> domainCalibrationSettingsMapper,
      Mapper<State, com.rentenia.sdk.android.api.ui.domain.entity.State> domainStateMapper,
      Mapper<GestureCalibration, Calibration> gestureCalibrationMapper,
      Mapper<CalibrationEvent, com.rentenia.sdk.android.api.model.calibration.CalibrationEvent> gestureCalibrationStateMapper,
      Mapper<GEvents, com.rentenia.sdk.android.api.ui.domain.entity.GEvents> domainGEventsMapper,
      Mapper<HEvents, com.rentenia.sdk.android.api.ui.domain.entity.HEvents> domainHEventsMapper,
      Mapper<GesturesState, com.rentenia.sdk.android.api.model.gesture.GesturesState> gesturesStateMapper) {
    GestureApiGroup gestureApiGroup = instance.provideUnavailableGestureDataSource(gestureDataProvider, domainCalibrationSettingsMapper, domainStateMapper, gestureCalibrationMapper, gestureCalibrationStateMapper, domainGEventsMapper, domainHEventsMapper, gesturesStateMapper);
    // If the module returns null, checkNotNull throws NullPointerException here, so callers never
    // receive a null group.
    Preconditions.checkNotNull(gestureApiGroup);
    return gestureApiGroup;
  }
}
