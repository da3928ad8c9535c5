/*
 * Builds GaiaUiDataProvider objects for Dagger from five suppliers: the remote gesture data
 * source, the scheduler provider and three mappers. create stores the suppliers, get() pulls one
 * value from each and passes them to newInstance, which calls the constructor directly. get()
 * constructs a new provider on every call, so any sharing must come from how the factory itself is
 * used.
 */
package com.rentenia.sdk.android.api.ui.data.gaia;

import di.core.Supplier;
import app.scheduling2.SchedulerProvider;

import com.rentenia.sdk.android.api.ui.data.gaia.mapper.DomainGestureToGaiaGesture;
import com.rentenia.sdk.android.api.ui.data.gaia.mapper.GaiaActionsToCommandsMapper;
import com.rentenia.sdk.android.api.ui.data.gaia.mapper.GaiaGesturesMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GaiaUiDataProvider_Factory implements Supplier {
  /**
   * Supplies the GaiaRemoteDataSource; like the other four suppliers it is read only inside get().
   */
  private final Supplier gaiaGestureDataSourceProvider;

  private final Supplier schedulerProvider;

  private final Supplier gestureMapperProvider;

  private final Supplier domainGestureMapperProvider;

  private final Supplier gaiaActionsToCommandsMapperProvider;

  private GaiaUiDataProvider_Factory(
      Supplier gaiaGestureDataSourceProvider,
      Supplier schedulerProvider,
      Supplier gestureMapperProvider,
      Supplier domainGestureMapperProvider,
      Supplier gaiaActionsToCommandsMapperProvider) {
    this.gaiaGestureDataSourceProvider = gaiaGestureDataSourceProvider;
    this.schedulerProvider = schedulerProvider;
    this.gestureMapperProvider = gestureMapperProvider;
    this.domainGestureMapperProvider = domainGestureMapperProvider;
    this.gaiaActionsToCommandsMapperProvider = gaiaActionsToCommandsMapperProvider;
  }

  @Override
  public GaiaUiDataProvider get() {
    // Every call queries each supplier again and casts its untyped result, so a supplier yielding
    // the wrong type throws ClassCastException here. Argument order must match the constructor:
    // data source, scheduler, gesture mapper, domain gesture mapper, actions-to-commands mapper.
    return newInstance((GaiaRemoteDataSource) gaiaGestureDataSourceProvider.get(), (SchedulerProvider) schedulerProvider.get(), (GaiaGesturesMapper) gestureMapperProvider.get(), (DomainGestureToGaiaGesture) domainGestureMapperProvider.get(), (GaiaActionsToCommandsMapper) gaiaActionsToCommandsMapperProvider.get());
  }

  /**
   * The only way to obtain the factory, since the constructor is private; no supplier is read
   * until get() runs.
   */
  public static GaiaUiDataProvider_Factory create(
      Supplier gaiaGestureDataSourceProvider,
      Supplier schedulerProvider,
      Supplier gestureMapperProvider,
      Supplier domainGestureMapperProvider,
      Supplier gaiaActionsToCommandsMapperProvider) {
    return new GaiaUiDataProvider_Factory(gaiaGestureDataSourceProvider, schedulerProvider, gestureMapperProvider, domainGestureMapperProvider, gaiaActionsToCommandsMapperProvider);
  }

  /**
   * Lets callers that already hold all five dependencies skip the suppliers.
   */
  public static GaiaUiDataProvider newInstance(GaiaRemoteDataSource gaiaGestureDataSource,
      SchedulerProvider schedulerProvider, GaiaGesturesMapper gestureMapper,
      DomainGestureToGaiaGesture domainGestureMapper,
      GaiaActionsToCommandsMapper gaiaActionsToCommandsMapper) {
    return new GaiaUiDataProvider(gaiaGestureDataSource, schedulerProvider, gestureMapper, domainGestureMapper, gaiaActionsToCommandsMapper);
  }
}
