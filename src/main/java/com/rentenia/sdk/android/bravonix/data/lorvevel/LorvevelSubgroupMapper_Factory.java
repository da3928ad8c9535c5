/*
 * Dagger supplier of LorvevelSubgroupMapper objects: get() builds a new mapper on each call, and
 * create() returns the single factory kept in InstanceHolder.
 */
package com.rentenia.sdk.android.bravonix.data.lorvevel;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LorvevelSubgroupMapper_Factory implements Supplier {
  @Override
  public LorvevelSubgroupMapper get() {
    return newInstance();
  }

  public static LorvevelSubgroupMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * No dependencies are passed, so the mapper's no-argument constructor is used.
   */
  public static LorvevelSubgroupMapper newInstance() {
    return new LorvevelSubgroupMapper();
  }

  public static final class InstanceHolder {
    /**
     * Initialized once, when the JVM first loads InstanceHolder.
     */
    static final LorvevelSubgroupMapper_Factory INSTANCE = new LorvevelSubgroupMapper_Factory();

    private InstanceHolder() {}
  }
}
