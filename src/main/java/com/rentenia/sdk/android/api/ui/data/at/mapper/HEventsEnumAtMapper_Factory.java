/*
 * Dagger factory for HEventsEnumAtMapper, the mapper that AtGestureRequestProvider_Factory needs.
 * create returns one shared factory, and every get or newInstance call builds a new mapper.
 */
package com.rentenia.sdk.android.api.ui.data.at.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HEventsEnumAtMapper_Factory implements Supplier<HEventsEnumAtMapper> {
  @Override
  public HEventsEnumAtMapper get() {
    return newInstance();
  }

  public static HEventsEnumAtMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HEventsEnumAtMapper newInstance() {
    return new HEventsEnumAtMapper();
  }

  /**
   * INSTANCE is built when the JVM first initializes this holder, on create's first read, and is
   * reused by every later create call.
   */
  public static final class InstanceHolder {
    static final HEventsEnumAtMapper_Factory INSTANCE = new HEventsEnumAtMapper_Factory();

    private InstanceHolder() {}
  }
}
