/*
 * Supplies GaiaGestureMapper objects with no dependencies. A single factory is shared through
 * create(), and each get() builds a new mapper via newInstance().
 */
package com.rentenia.sdk.android.api.ui.data.gaia.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GaiaGestureMapper_Factory implements Supplier<GaiaGestureMapper> {
  @Override
  public GaiaGestureMapper get() {
    return newInstance();
  }

  public static GaiaGestureMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GaiaGestureMapper newInstance() {
    return new GaiaGestureMapper();
  }

  /**
   * The JVM fills INSTANCE once, when create() first loads this holder, so the factory is lazy and
   * needs no locking.
   */
  public static final class InstanceHolder {
    static final GaiaGestureMapper_Factory INSTANCE = new GaiaGestureMapper_Factory();

    private InstanceHolder() {}
  }
}
