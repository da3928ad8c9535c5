/*
 * Supplies RaceSideMapper instances from a factory that takes no dependencies.
 */
package com.rentenia.sdk.android.api.ui.data.lorvevel.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RaceSideMapper_Factory implements Supplier<RaceSideMapper> {
  @Override
  public RaceSideMapper get() {
    return newInstance();
  }

  public static RaceSideMapper_Factory create() {
    // Returns the single factory held by InstanceHolder, created on first use; get() still builds
    // a new RaceSideMapper per call.
    return InstanceHolder.INSTANCE;
  }

  public static RaceSideMapper newInstance() {
    return new RaceSideMapper();
  }

  public static final class InstanceHolder {
    static final RaceSideMapper_Factory INSTANCE = new RaceSideMapper_Factory();

    private InstanceHolder() {}
  }
}
