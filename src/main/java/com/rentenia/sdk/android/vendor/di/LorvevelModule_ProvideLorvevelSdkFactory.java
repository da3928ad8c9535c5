/*
 * Supplies the LorvevelSdkManager by calling LorvevelModule.provideLorvevelSdk, with no other
 * inputs. DaggerVendorComponent wraps this factory with DoubleCheck.provider and feeds that
 * wrapper to the Lorvevel manager factory.
 */
package com.rentenia.sdk.android.vendor.di;

import app.lorvevel.control.LorvevelSdkManager;

import di.core.Supplier;

import dagger.internal.Preconditions;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LorvevelModule_ProvideLorvevelSdkFactory implements Supplier<LorvevelSdkManager> {
  private final LorvevelModule module;

  private LorvevelModule_ProvideLorvevelSdkFactory(LorvevelModule module) {
    this.module = module;
  }

  @Override
  public LorvevelSdkManager get() {
    return provideLorvevelSdk(module);
  }

  public static LorvevelModule_ProvideLorvevelSdkFactory create(LorvevelModule module) {
    return new LorvevelModule_ProvideLorvevelSdkFactory(module);
  }

  public static LorvevelSdkManager provideLorvevelSdk(LorvevelModule instance) {
    LorvevelSdkManager sdk = instance.provideLorvevelSdk();
    // Rejects a null from the module with a NullPointerException instead of returning it.
    Preconditions.checkNotNullFromProvides(sdk);
    return sdk;
  }
}
