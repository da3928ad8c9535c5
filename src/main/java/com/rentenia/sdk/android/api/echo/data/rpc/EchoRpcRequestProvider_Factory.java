/*
 * Creates EchoRpcRequestProvider instances, which need no dependencies. create() always returns
 * the one shared factory held by InstanceHolder, while get() builds a new provider on every call.
 */
package com.rentenia.sdk.android.api.echo.data.rpc;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EchoRpcRequestProvider_Factory implements Supplier {
  @Override
  public EchoRpcRequestProvider get() {
    return newInstance();
  }

  public static EchoRpcRequestProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EchoRpcRequestProvider newInstance() {
    return new EchoRpcRequestProvider();
  }

  // The JVM initializes this holder class on first access to INSTANCE, so the shared factory is
  // created lazily and only once.
  public static final class InstanceHolder {
    static final EchoRpcRequestProvider_Factory INSTANCE = new EchoRpcRequestProvider_Factory();

    private InstanceHolder() {
    }
  }
}
