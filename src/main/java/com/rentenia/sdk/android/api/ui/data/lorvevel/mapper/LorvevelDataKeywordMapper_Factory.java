/*
 * Supplies LorvevelDataKeywordMapper instances from a factory that needs no dependencies.
 */
package com.rentenia.sdk.android.api.ui.data.lorvevel.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LorvevelDataKeywordMapper_Factory implements Supplier<LorvevelDataKeywordMapper> {
  @Override
  public LorvevelDataKeywordMapper get() {
    return newInstance();
  }

  public static LorvevelDataKeywordMapper_Factory create() {
    // Always returns the single INSTANCE, which the JVM creates when InstanceHolder is first
    // loaded; each get() still creates a fresh mapper.
    return InstanceHolder.INSTANCE;
  }

  public static LorvevelDataKeywordMapper newInstance() {
    return new LorvevelDataKeywordMapper();
  }

  public static final class InstanceHolder {
    static final LorvevelDataKeywordMapper_Factory INSTANCE = new LorvevelDataKeywordMapper_Factory();

    private InstanceHolder() {}
  }
}
