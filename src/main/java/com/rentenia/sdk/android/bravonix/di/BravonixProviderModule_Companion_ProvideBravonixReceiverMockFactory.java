/*
 * Supplies the mock BravonixReceiverApi from BravonixProviderModule.Companion. The factory has no
 * inputs, so one shared instance serves every caller, and each get() simply calls the module and
 * rejects a null result.
 */
package com.rentenia.sdk.android.bravonix.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.bravonix.BravonixReceiverApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.annotation.MOCK")
@DaggerGenerated
public final class BravonixProviderModule_Companion_ProvideBravonixReceiverMockFactory implements Supplier {
  @Override
  public BravonixReceiverApi get() {
    return provideBravonixReceiverMock();
  }

  public static BravonixProviderModule_Companion_ProvideBravonixReceiverMockFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BravonixReceiverApi provideBravonixReceiverMock() {
    BravonixReceiverApi api = BravonixProviderModule.Companion.provideBravonixReceiverMock();
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }

  public static final class InstanceHolder {
    /**
     * The holder class creates INSTANCE the first time create() touches it, and every later
     * create() returns that same object.
     */
    static final BravonixProviderModule_Companion_ProvideBravonixReceiverMockFactory INSTANCE = new BravonixProviderModule_Companion_ProvideBravonixReceiverMockFactory();

    private InstanceHolder() {
    }
  }
}
