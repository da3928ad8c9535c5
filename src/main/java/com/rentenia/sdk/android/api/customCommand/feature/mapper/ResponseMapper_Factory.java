/*
 * Produces ResponseMapper objects, which take no dependencies. get() builds a new mapper on each
 * call, while create() returns a single factory object shared through InstanceHolder.
 */
package com.rentenia.sdk.android.api.customCommand.feature.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ResponseMapper_Factory implements Supplier<ResponseMapper> {
  @Override
  public ResponseMapper get() {
    return newInstance();
  }

  /**
   * InstanceHolder is initialized on first access, so the shared factory is created lazily and
   * only once.
   */
  public static ResponseMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResponseMapper newInstance() {
    return new ResponseMapper();
  }

  public static final class InstanceHolder {
    static final ResponseMapper_Factory INSTANCE = new ResponseMapper_Factory();

    private InstanceHolder() {}
  }
}
