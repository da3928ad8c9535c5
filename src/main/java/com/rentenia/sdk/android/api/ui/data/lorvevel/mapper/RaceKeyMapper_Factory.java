/*
 * Supplies RaceKeyMapper instances from a factory without dependencies.
 */
package com.rentenia.sdk.android.api.ui.data.lorvevel.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RaceKeyMapper_Factory implements Supplier<RaceKeyMapper> {
  @Override
  public RaceKeyMapper get() {
    return newInstance();
  }

  public static RaceKeyMapper_Factory create() {
    // Hands back the one factory kept in InstanceHolder, built when that class is first
    // initialized; each get() makes a separate mapper.
    return InstanceHolder.INSTANCE;
  }

  public static RaceKeyMapper newInstance() {
    return new RaceKeyMapper();
  }

  public static final class InstanceHolder {
    static final RaceKeyMapper_Factory INSTANCE = new RaceKeyMapper_Factory();

    private InstanceHolder() {}
  }
}
