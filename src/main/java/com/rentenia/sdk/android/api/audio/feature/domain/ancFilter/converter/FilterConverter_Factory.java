/*
 * Supplies FilterConverter objects to the injector: get() delegates to newInstance(), so every
 * call builds a fresh converter with no dependencies, while create() returns one shared factory.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.ancFilter.converter;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FilterConverter_Factory implements Supplier {
  @Override
  public FilterConverter get() {
    return newInstance();
  }

  public static FilterConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilterConverter newInstance() {
    return new FilterConverter();
  }

  /**
   * Holder class idiom: the JVM builds INSTANCE once, on first use, with no locking needed.
   */
  public static final class InstanceHolder {
    static final FilterConverter_Factory INSTANCE = new FilterConverter_Factory();

    private InstanceHolder() {}
  }
}
