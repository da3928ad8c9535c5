/*
 * Supplies SoundIconModeMapper objects. create() returns one shared, stateless factory kept in a
 * holder class, and each get() builds a new mapper with no arguments.
 */
package com.rentenia.sdk.android.api.system.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SoundIconModeMapper_Factory implements Supplier {
  @Override
  public SoundIconModeMapper get() {
    return newInstance();
  }

  public static SoundIconModeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SoundIconModeMapper newInstance() {
    return new SoundIconModeMapper();
  }

  public static final class InstanceHolder {
    /**
     * Created on first access to InstanceHolder, so just loading the outer class does not build
     * it.
     */
    static final SoundIconModeMapper_Factory INSTANCE = new SoundIconModeMapper_Factory();

    private InstanceHolder() {
    }
  }
}
