/*
 * Provides AtDeviceRequestProvider objects. The provider needs no dependencies, so a single
 * stateless factory instance is shared, while each get or newInstance call still creates a new
 * provider.
 */
package com.rentenia.sdk.android.api.device.data.device.at;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AtDeviceRequestProvider_Factory implements Supplier {
  @Override
  public AtDeviceRequestProvider get() {
    return newInstance();
  }

  public static AtDeviceRequestProvider_Factory create() {
    // Every call returns the same factory object from InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static AtDeviceRequestProvider newInstance() {
    return new AtDeviceRequestProvider();
  }

  // The holder class is initialized on the first create call. JVM class initialization then builds
  // INSTANCE exactly once, even across threads.
  private static final class InstanceHolder {
    static final AtDeviceRequestProvider_Factory INSTANCE = new AtDeviceRequestProvider_Factory();

    private InstanceHolder() {
    }
  }
}
