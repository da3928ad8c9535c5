/*
 * Supplies TransportMapper objects: callers get the shared factory from create() and call get(),
 * which builds a new mapper on each call through newInstance().
 */
package com.rentenia.sdk.android.api.voice.data.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TransportMapper_Factory implements Supplier<TransportMapper> {
  @Override
  public TransportMapper get() {
    return newInstance();
  }

  public static TransportMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TransportMapper newInstance() {
    return new TransportMapper();
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first initialized, so every create() call returns this one
     * factory.
     */
    static final TransportMapper_Factory INSTANCE = new TransportMapper_Factory();

    private InstanceHolder() {}
  }
}
