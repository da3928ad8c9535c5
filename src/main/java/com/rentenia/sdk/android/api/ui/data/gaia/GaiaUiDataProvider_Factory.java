package com.rentenia.sdk.android.api.ui.data.gaia;

import com.rentenia.sdk.android.api.ui.data.gaia.mapper.DomainGestureToGaiaGesture;
import com.rentenia.sdk.android.api.ui.data.gaia.mapper.GaiaActionsToCommandsMapper;
import com.rentenia.sdk.android.api.ui.data.gaia.mapper.GaiaGesturesMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for GaiaUiDataProvider. It holds one h_2 per constructor argument and resolves
 * them only when get() runs.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GaiaUiDataProvider_Factory implements Ur.h_2 {
  private final Ur.h_2 gaiaGestureDataSourceProvider;

  private final Ur.h_2 schedulerProvider;

  private final Ur.h_2 gestureMapperProvider;

  private final Ur.h_2 domainGestureMapperProvider;

  private final Ur.h_2 gaiaActionsToCommandsMapperProvider;

  private GaiaUiDataProvider_Factory(
      Ur.h_2 gaiaGestureDataSourceProvider,
      Ur.h_2 schedulerProvider,
      Ur.h_2 gestureMapperProvider,
      Ur.h_2 domainGestureMapperProvider,
      Ur.h_2 gaiaActionsToCommandsMapperProvider) {
    this.gaiaGestureDataSourceProvider = gaiaGestureDataSourceProvider;
    this.schedulerProvider = schedulerProvider;
    this.gestureMapperProvider = gestureMapperProvider;
    this.domainGestureMapperProvider = domainGestureMapperProvider;
    this.gaiaActionsToCommandsMapperProvider = gaiaActionsToCommandsMapperProvider;
  }

  @Override
  public GaiaUiDataProvider get() {
    // Every call fetches all five dependencies again and builds a new GaiaUiDataProvider, so
    // nothing is cached here. Each result is cast, so an h_2 bound to the wrong type fails here
    // with ClassCastException, not in create().
    return newInstance((GaiaRemoteDataSource) gaiaGestureDataSourceProvider.get(), (kj.a_2) schedulerProvider.get(), (GaiaGesturesMapper) gestureMapperProvider.get(), (DomainGestureToGaiaGesture) domainGestureMapperProvider.get(), (GaiaActionsToCommandsMapper) gaiaActionsToCommandsMapperProvider.get());
  }

  /**
   * All parameters share one type, so swapping two still compiles. Keep this order, which matches
   * the fields and the casts in get().
   */
  public static GaiaUiDataProvider_Factory create(
      Ur.h_2 gaiaGestureDataSourceProvider,
      Ur.h_2 schedulerProvider,
      Ur.h_2 gestureMapperProvider,
      Ur.h_2 domainGestureMapperProvider,
      Ur.h_2 gaiaActionsToCommandsMapperProvider) {
    return new GaiaUiDataProvider_Factory(gaiaGestureDataSourceProvider, schedulerProvider, gestureMapperProvider, domainGestureMapperProvider, gaiaActionsToCommandsMapperProvider);
  }

  public static GaiaUiDataProvider newInstance(GaiaRemoteDataSource gaiaGestureDataSource,
      kj.a_2 schedulerProvider, GaiaGesturesMapper gestureMapper,
      DomainGestureToGaiaGesture domainGestureMapper,
      GaiaActionsToCommandsMapper gaiaActionsToCommandsMapper) {
    return new GaiaUiDataProvider(gaiaGestureDataSource, schedulerProvider, gestureMapper, domainGestureMapper, gaiaActionsToCommandsMapper);
  }
}
