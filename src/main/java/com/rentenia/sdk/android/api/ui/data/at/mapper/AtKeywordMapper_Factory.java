/*
 * Dagger factory for AtKeywordMapper, which needs no dependencies. create always yields the same
 * factory, while get and newInstance make a new mapper on each call.
 */
package com.rentenia.sdk.android.api.ui.data.at.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AtKeywordMapper_Factory implements Supplier<AtKeywordMapper> {
  @Override
  public AtKeywordMapper get() {
    return newInstance();
  }

  public static AtKeywordMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AtKeywordMapper newInstance() {
    return new AtKeywordMapper();
  }

  /**
   * INSTANCE is built when the JVM first initializes this holder, on the first create call, and
   * the same factory is returned after that.
   */
  public static final class InstanceHolder {
    static final AtKeywordMapper_Factory INSTANCE = new AtKeywordMapper_Factory();

    private InstanceHolder() {}
  }
}
