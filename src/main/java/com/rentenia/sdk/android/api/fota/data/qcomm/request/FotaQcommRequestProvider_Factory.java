/*
 * Supplies FotaQcommRequestProvider objects: create() returns one shared factory, and each get()
 * on it builds a new provider through newInstance().
 */
package com.rentenia.sdk.android.api.fota.data.qcomm.request;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FotaQcommRequestProvider_Factory implements Supplier {
  @Override
  public FotaQcommRequestProvider get() {
    return newInstance();
  }

  public static FotaQcommRequestProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FotaQcommRequestProvider newInstance() {
    return new FotaQcommRequestProvider();
  }

  // The JVM initializes this holder class the first time INSTANCE is read, so the single factory
  // is built lazily and only once.
  public static final class InstanceHolder {
    static final FotaQcommRequestProvider_Factory INSTANCE = new FotaQcommRequestProvider_Factory();

    private InstanceHolder() {
    }
  }
}
