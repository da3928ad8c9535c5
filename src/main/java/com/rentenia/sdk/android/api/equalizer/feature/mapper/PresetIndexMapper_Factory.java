/*
 * Supplies PresetIndexMapper objects. It needs no dependencies, so it shares one factory through
 * create() and builds a new mapper on each get().
 */
package com.rentenia.sdk.android.api.equalizer.feature.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PresetIndexMapper_Factory implements Supplier<PresetIndexMapper> {
  @Override
  public PresetIndexMapper get() {
    return newInstance();
  }

  public static PresetIndexMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PresetIndexMapper newInstance() {
    return new PresetIndexMapper();
  }

  public static final class InstanceHolder {
    /**
     * Created by InstanceHolder's one-time class initialization on the first create() call.
     */
    static final PresetIndexMapper_Factory INSTANCE = new PresetIndexMapper_Factory();

    private InstanceHolder() {}
  }
}
