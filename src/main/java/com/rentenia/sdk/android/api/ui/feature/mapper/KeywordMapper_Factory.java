/*
 * Supplies KeywordMapper objects to Dagger without any dependencies: create always returns the
 * same factory, and every get call goes through newInstance to build a new KeywordMapper.
 */
package com.rentenia.sdk.android.api.ui.feature.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class KeywordMapper_Factory implements Supplier {
  @Override
  public KeywordMapper get() {
    return newInstance();
  }

  public static KeywordMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KeywordMapper newInstance() {
    return new KeywordMapper();
  }

  /**
   * Lazy holder: INSTANCE is created only when create first touches this class.
   */
  public static final class InstanceHolder {
    static final KeywordMapper_Factory INSTANCE = new KeywordMapper_Factory();

    private InstanceHolder() {}
  }
}
