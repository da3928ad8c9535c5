/*
 * Produces LorvevelCustomCallStateRequestProvider objects, which need no dependencies. get()
 * returns a new provider on each call, while create() hands out a single factory kept in
 * InstanceHolder.
 */
package com.rentenia.sdk.android.api.device.data.callstate.lorvevel.custom;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LorvevelCustomCallStateRequestProvider_Factory implements Supplier<LorvevelCustomCallStateRequestProvider> {
  @Override
  public LorvevelCustomCallStateRequestProvider get() {
    return newInstance();
  }

  /**
   * InstanceHolder is initialized on its first access, so the shared factory is created lazily and
   * only once, with no explicit locking in this class.
   */
  public static LorvevelCustomCallStateRequestProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LorvevelCustomCallStateRequestProvider newInstance() {
    return new LorvevelCustomCallStateRequestProvider();
  }

  public static final class InstanceHolder {
    static final LorvevelCustomCallStateRequestProvider_Factory INSTANCE = new LorvevelCustomCallStateRequestProvider_Factory();

    private InstanceHolder() {}
  }
}
