/*
 * Supplies RaceGestureMapper instances; no dependencies are needed, so the factory holds no
 * fields.
 */
package com.rentenia.sdk.android.api.ui.data.lorvevel.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RaceGestureMapper_Factory implements Supplier<RaceGestureMapper> {
  @Override
  public RaceGestureMapper get() {
    return newInstance();
  }

  public static RaceGestureMapper_Factory create() {
    // Returns the one factory kept in InstanceHolder, created once on first access; get() builds a
    // new mapper per call.
    return InstanceHolder.INSTANCE;
  }

  public static RaceGestureMapper newInstance() {
    return new RaceGestureMapper();
  }

  public static final class InstanceHolder {
    static final RaceGestureMapper_Factory INSTANCE = new RaceGestureMapper_Factory();

    private InstanceHolder() {}
  }
}
