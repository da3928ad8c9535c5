/*
 * Supplies RaceUiDataProvider instances. Each get() pulls a LorvevelManager, a SchedulerProvider,
 * a Mapper from Command to Integer and a KeyGestureToLorvevelActionMapper from their suppliers. It
 * passes them in that order to newInstance, which calls the constructor. The suppliers are fixed
 * when create builds the factory and are never replaced.
 */
package com.rentenia.sdk.android.api.ui.data.lorvevel;

import di.core.Supplier;

import app.scheduling2.SchedulerProvider;

import com.rentenia.sdk.android.api.ui.data.lorvevel.mapper.KeyGestureToLorvevelActionMapper;
import com.rentenia.sdk.android.api.ui.domain.entity.Command;
import com.rentenia.sdk.android.utils.mapper.Mapper;
import com.rentenia.sdk.android.vendor.lorvevel.LorvevelManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for RaceUiDataProvider, wiring the Lorvevel manager, the scheduler source and the
 * two mappers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RaceUiDataProvider_Factory implements Supplier<RaceUiDataProvider> {
  /**
   * Resolved only inside get(), once for every provider built, so the factory itself can be
   * created before a manager is available.
   */
  private final Supplier<LorvevelManager> lorvevelManagerProvider;

  private final Supplier<SchedulerProvider> schedulerProvider;

  /**
   * Per its type this maps Command values to Integer; the result goes to the constructor's third
   * parameter.
   */
  private final Supplier<Mapper<Command, Integer>> actionToCommandMapperProvider;

  private final Supplier<KeyGestureToLorvevelActionMapper> gestureToActionMapperProvider;

  private RaceUiDataProvider_Factory(Supplier<LorvevelManager> lorvevelManagerProvider,
      Supplier<SchedulerProvider> schedulerProvider,
      Supplier<Mapper<Command, Integer>> actionToCommandMapperProvider,
      Supplier<KeyGestureToLorvevelActionMapper> gestureToActionMapperProvider) {
    this.lorvevelManagerProvider = lorvevelManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.actionToCommandMapperProvider = actionToCommandMapperProvider;
    this.gestureToActionMapperProvider = gestureToActionMapperProvider;
  }

  @Override
  public RaceUiDataProvider get() {
    // Each call constructs a new RaceUiDataProvider, and the four dependencies are fetched in
    // field order just before construction.
    return newInstance(lorvevelManagerProvider.get(), schedulerProvider.get(), actionToCommandMapperProvider.get(), gestureToActionMapperProvider.get());
  }

  /**
   * The private constructor leaves create as the way to get a factory; the suppliers are not
   * checked for null, so a null one only fails inside get().
   */
  public static RaceUiDataProvider_Factory create(
      Supplier<LorvevelManager> lorvevelManagerProvider,
      Supplier<SchedulerProvider> schedulerProvider,
      Supplier<Mapper<Command, Integer>> actionToCommandMapperProvider,
      Supplier<KeyGestureToLorvevelActionMapper> gestureToActionMapperProvider) {
    return new RaceUiDataProvider_Factory(lorvevelManagerProvider, schedulerProvider, actionToCommandMapperProvider, gestureToActionMapperProvider);
  }

  /**
   * Takes ready instances so that callers holding them need no suppliers; get() delegates here.
   */
  public static RaceUiDataProvider newInstance(LorvevelManager lorvevelManager,
      SchedulerProvider schedulerProvider, Mapper<Command, Integer> actionToCommandMapper,
      KeyGestureToLorvevelActionMapper gestureToActionMapper) {
    return new RaceUiDataProvider(lorvevelManager, schedulerProvider, actionToCommandMapper, gestureToActionMapper);
  }
}
