/*
 * Supplies SortCommandsUseCase objects, which take no arguments. create() returns one lazily built
 * factory, and each get() makes a new use case through newInstance().
 */
package com.rentenia.sdk.android.api.ui.feature;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SortCommandsUseCase_Factory implements Supplier<SortCommandsUseCase> {
  @Override
  public SortCommandsUseCase get() {
    return newInstance();
  }

  public static SortCommandsUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SortCommandsUseCase newInstance() {
    return new SortCommandsUseCase();
  }

  /**
   * Class initialization runs once, on the first create() call, and sets this INSTANCE.
   */
  public static final class InstanceHolder {
    static final SortCommandsUseCase_Factory INSTANCE = new SortCommandsUseCase_Factory();

    private InstanceHolder() {}
  }
}
