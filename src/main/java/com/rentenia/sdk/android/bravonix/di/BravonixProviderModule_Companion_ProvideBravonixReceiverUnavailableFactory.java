/*
 * Supplies the unavailable BravonixReceiverApi from BravonixProviderModule.Companion. The factory
 * takes no inputs, so a single instance serves all callers, and each get() only calls the module
 * and checks the result for null.
 */
package com.rentenia.sdk.android.bravonix.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.bravonix.BravonixReceiverApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.annotation.UNAVAILABLE")
@DaggerGenerated
public final class BravonixProviderModule_Companion_ProvideBravonixReceiverUnavailableFactory implements Supplier {
  @Override
  public BravonixReceiverApi get() {
    return provideBravonixReceiverUnavailable();
  }

  public static BravonixProviderModule_Companion_ProvideBravonixReceiverUnavailableFactory create(
      ) {
    // Returns the holder's single instance instead of building a new one, and the JVM initializes
    // InstanceHolder on this first access, so no locking is written here.
    return InstanceHolder.INSTANCE;
  }

  public static BravonixReceiverApi provideBravonixReceiverUnavailable() {
    BravonixReceiverApi api = BravonixProviderModule.Companion.provideBravonixReceiverUnavailable();
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }

  public static final class InstanceHolder {
    static final BravonixProviderModule_Companion_ProvideBravonixReceiverUnavailableFactory INSTANCE = new BravonixProviderModule_Companion_ProvideBravonixReceiverUnavailableFactory();

    private InstanceHolder() {
    }
  }
}
