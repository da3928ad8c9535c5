/*
 * Supplies KeyMapper objects to Dagger: create returns one shared factory, while get and
 * newInstance each construct a new KeyMapper with no arguments.
 */
package com.rentenia.sdk.android.api.ui.feature.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class KeyMapper_Factory implements Supplier {
  @Override
  public KeyMapper get() {
    return newInstance();
  }

  public static KeyMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KeyMapper newInstance() {
    return new KeyMapper();
  }

  /**
   * Holds the shared factory; the JVM initializes this class once, on the first create call.
   */
  public static final class InstanceHolder {
    static final KeyMapper_Factory INSTANCE = new KeyMapper_Factory();

    private InstanceHolder() {}
  }
}
