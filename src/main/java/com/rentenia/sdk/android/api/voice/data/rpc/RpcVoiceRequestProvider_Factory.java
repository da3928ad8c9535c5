/*
 * Supplies RpcVoiceRequestProvider objects, which need no dependencies: create() hands out one
 * shared factory held by InstanceHolder, and each get() builds a fresh provider through
 * newInstance().
 */
package com.rentenia.sdk.android.api.voice.data.rpc;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RpcVoiceRequestProvider_Factory implements Supplier<RpcVoiceRequestProvider> {
  @Override
  public RpcVoiceRequestProvider get() {
    return newInstance();
  }

  public static RpcVoiceRequestProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RpcVoiceRequestProvider newInstance() {
    return new RpcVoiceRequestProvider();
  }

  public static final class InstanceHolder {
    /**
     * Set up with its holder class on first access, so repeated create() calls share this one
     * instance.
     */
    static final RpcVoiceRequestProvider_Factory INSTANCE = new RpcVoiceRequestProvider_Factory();

    private InstanceHolder() {}
  }
}
