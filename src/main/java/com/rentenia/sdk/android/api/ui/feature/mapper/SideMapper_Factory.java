/*
 * Supplies SideMapper objects to Dagger: create returns one shared factory, while get and
 * newInstance each construct a new SideMapper with no arguments.
 */
package com.rentenia.sdk.android.api.ui.feature.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SideMapper_Factory implements Supplier {
  @Override
  public SideMapper get() {
    return newInstance();
  }

  public static SideMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SideMapper newInstance() {
    return new SideMapper();
  }

  /**
   * Holds the single factory; the JVM builds it once, when create first reads INSTANCE.
   */
  public static final class InstanceHolder {
    static final SideMapper_Factory INSTANCE = new SideMapper_Factory();

    private InstanceHolder() {}
  }
}
