/*
 * Supplies EarbudsStatusMapper objects for injection. Each get() delegates to newInstance(), so
 * every call returns a fresh mapper from the shared factory that create() gives out.
 */
package com.rentenia.sdk.android.api.device.feature.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EarbudsStatusMapper_Factory implements Supplier<EarbudsStatusMapper> {
  @Override
  public EarbudsStatusMapper get() {
    return newInstance();
  }

  public static EarbudsStatusMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EarbudsStatusMapper newInstance() {
    return new EarbudsStatusMapper();
  }

  public static final class InstanceHolder {
    /**
     * Built during holder class initialisation, so the shared factory exists only once this class
     * is first touched.
     */
    static final EarbudsStatusMapper_Factory INSTANCE = new EarbudsStatusMapper_Factory();

    private InstanceHolder() {
    }
  }
}
