/*
 * Supplies BassApiUnavailable objects with no dependencies: create() hands out one shared factory,
 * and each get() returns a new BassApiUnavailable from newInstance() rather than a cached one.
 */
package com.rentenia.sdk.android.api.bass.feature.domain;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BassApiUnavailable_Factory implements Supplier {
  @Override
  public BassApiUnavailable get() {
    return newInstance();
  }

  public static BassApiUnavailable_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BassApiUnavailable newInstance() {
    return new BassApiUnavailable();
  }

  // Class initialization creates INSTANCE once, on first access from create(), so repeated
  // create() calls return the same object.
  public static final class InstanceHolder {
    static final BassApiUnavailable_Factory INSTANCE = new BassApiUnavailable_Factory();

    private InstanceHolder() {}
  }
}
