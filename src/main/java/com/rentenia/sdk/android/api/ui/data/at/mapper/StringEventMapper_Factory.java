/*
 * Dagger factory for StringEventMapper, which takes no dependencies. create always returns one
 * shared factory, while get and newInstance make a new mapper each time.
 */
package com.rentenia.sdk.android.api.ui.data.at.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StringEventMapper_Factory implements Supplier<StringEventMapper> {
  @Override
  public StringEventMapper get() {
    return newInstance();
  }

  public static StringEventMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StringEventMapper newInstance() {
    return new StringEventMapper();
  }

  /**
   * The JVM initializes this holder once, on the first read from create, so the single shared
   * factory is created then.
   */
  public static final class InstanceHolder {
    static final StringEventMapper_Factory INSTANCE = new StringEventMapper_Factory();

    private InstanceHolder() {}
  }
}
