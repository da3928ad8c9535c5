/*
 * Supplies RaceActionToCommandMapper instances from a dependency-free factory.
 */
package com.rentenia.sdk.android.api.ui.data.lorvevel.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RaceActionToCommandMapper_Factory implements Supplier<RaceActionToCommandMapper> {
  @Override
  public RaceActionToCommandMapper get() {
    return newInstance();
  }

  public static RaceActionToCommandMapper_Factory create() {
    // The same factory object is returned on every call, created once when InstanceHolder is first
    // initialized; get() makes a new mapper every time.
    return InstanceHolder.INSTANCE;
  }

  public static RaceActionToCommandMapper newInstance() {
    return new RaceActionToCommandMapper();
  }

  public static final class InstanceHolder {
    static final RaceActionToCommandMapper_Factory INSTANCE = new RaceActionToCommandMapper_Factory();

    private InstanceHolder() {}
  }
}
