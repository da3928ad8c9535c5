/*
 * Builds GaiaGesturesMapper objects around a GaiaGestureMapper. The factory holds only a supplier,
 * and each get() pulls a GaiaGestureMapper from it and hands that to a new GaiaGesturesMapper.
 */
package com.rentenia.sdk.android.api.ui.data.gaia.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GaiaGesturesMapper_Factory implements Supplier<GaiaGesturesMapper> {
  /**
   * Queried on every get(); if it returns a fresh object each time, no two GaiaGesturesMapper
   * objects share a gesture mapper.
   */
  private final Supplier<GaiaGestureMapper> gestureMapperProvider;

  @Override
  public GaiaGesturesMapper get() {
    return newInstance(gestureMapperProvider.get());
  }

  private GaiaGesturesMapper_Factory(Supplier<GaiaGestureMapper> gestureMapperProvider) {
    this.gestureMapperProvider = gestureMapperProvider;
  }

  /**
   * Each call creates a separate factory, because the result depends on the supplier passed in.
   */
  public static GaiaGesturesMapper_Factory create(Supplier<GaiaGestureMapper> gestureMapperProvider) {
    return new GaiaGesturesMapper_Factory(gestureMapperProvider);
  }

  public static GaiaGesturesMapper newInstance(GaiaGestureMapper gestureMapper) {
    return new GaiaGesturesMapper(gestureMapper);
  }
}
