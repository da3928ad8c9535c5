package com.rentenia.sdk.android.vendor.lorvevel;

import app.lorvevel.control.LorvevelSdkManager;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LorvevelManagerImpl_Factory implements Supplier<LorvevelManagerImpl> {
  private final Supplier<LorvevelSdkManager> sdkProvider;

  private LorvevelManagerImpl_Factory(Supplier<LorvevelSdkManager> sdkProvider) {
    this.sdkProvider = sdkProvider;
  }

  @Override
  public LorvevelManagerImpl get() {
    // Builds a new LorvevelManagerImpl on every call with the SDK read from the supplier at that
    // moment. This factory caches nothing itself.
    return newInstance(sdkProvider.get());
  }

  public static LorvevelManagerImpl_Factory create(Supplier<LorvevelSdkManager> sdkProvider) {
    return new LorvevelManagerImpl_Factory(sdkProvider);
  }

  public static LorvevelManagerImpl newInstance(LorvevelSdkManager sdk) {
    return new LorvevelManagerImpl(sdk);
  }
}
