/*
 * Supplies RaceKeywordMapper instances; the mapper takes no arguments, so the factory stores
 * nothing.
 */
package com.rentenia.sdk.android.api.ui.data.lorvevel.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RaceKeywordMapper_Factory implements Supplier<RaceKeywordMapper> {
  @Override
  public RaceKeywordMapper get() {
    return newInstance();
  }

  public static RaceKeywordMapper_Factory create() {
    // The single factory in InstanceHolder is returned here, created once on first access; get()
    // still builds a new mapper every call.
    return InstanceHolder.INSTANCE;
  }

  public static RaceKeywordMapper newInstance() {
    return new RaceKeywordMapper();
  }

  public static final class InstanceHolder {
    static final RaceKeywordMapper_Factory INSTANCE = new RaceKeywordMapper_Factory();

    private InstanceHolder() {}
  }
}
