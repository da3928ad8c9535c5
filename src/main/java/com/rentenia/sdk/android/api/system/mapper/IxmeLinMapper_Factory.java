/*
 * Supplies IxmeLinMapper objects with no dependencies. A lazily loaded holder class keeps exactly
 * one factory, which create() returns, and get() delegates to newInstance.
 */
package com.rentenia.sdk.android.api.system.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IxmeLinMapper_Factory implements Supplier {
  @Override
  public IxmeLinMapper get() {
    return newInstance();
  }

  /**
   * Shared factory with no fields. Callers get a new IxmeLinMapper per get().
   */
  public static IxmeLinMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IxmeLinMapper newInstance() {
    // The mapper has a no-argument constructor, so nothing needs to be injected into it.
    return new IxmeLinMapper();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes the holder once, on its first use, and that one initialization fixes
     * this single INSTANCE.
     */
    static final IxmeLinMapper_Factory INSTANCE = new IxmeLinMapper_Factory();

    private InstanceHolder() {
    }
  }
}
