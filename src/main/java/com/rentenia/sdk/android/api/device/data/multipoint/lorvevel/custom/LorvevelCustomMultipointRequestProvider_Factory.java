/*
 * Supplies LorvevelCustomMultipointRequestProvider objects from a shared factory that has no
 * state. Each get() returns a newly constructed request provider with no dependencies.
 */
package com.rentenia.sdk.android.api.device.data.multipoint.lorvevel.custom;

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
public final class LorvevelCustomMultipointRequestProvider_Factory implements Supplier<LorvevelCustomMultipointRequestProvider> {
  @Override
  public LorvevelCustomMultipointRequestProvider get() {
    return newInstance();
  }

  public static LorvevelCustomMultipointRequestProvider_Factory create() {
    // Returns the holder's single instance, created when InstanceHolder is first initialized, so
    // repeated create() calls never allocate another factory.
    return InstanceHolder.INSTANCE;
  }

  public static LorvevelCustomMultipointRequestProvider newInstance() {
    return new LorvevelCustomMultipointRequestProvider();
  }

  public static final class InstanceHolder {
    static final LorvevelCustomMultipointRequestProvider_Factory INSTANCE = new LorvevelCustomMultipointRequestProvider_Factory();

    private InstanceHolder() {}
  }
}
