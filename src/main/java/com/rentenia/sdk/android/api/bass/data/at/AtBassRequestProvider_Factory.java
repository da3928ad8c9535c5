/*
 * Supplies AtBassRequestProvider objects from one lazily created shared factory, with a new
 * provider built by each get().
 */
package com.rentenia.sdk.android.api.bass.data.at;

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
public final class AtBassRequestProvider_Factory implements Supplier {
  @Override
  public AtBassRequestProvider get() {
    return newInstance();
  }

  // Returns the holder's single factory. Repeated calls return the same object, but the provider
  // it builds is new every time.
  public static AtBassRequestProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AtBassRequestProvider newInstance() {
    return new AtBassRequestProvider();
  }

  public static final class InstanceHolder {
    static final AtBassRequestProvider_Factory INSTANCE = new AtBassRequestProvider_Factory();

    private InstanceHolder() {}
  }
}
