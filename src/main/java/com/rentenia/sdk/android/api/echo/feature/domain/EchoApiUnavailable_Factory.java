/*
 * Supplies EchoApiUnavailable, which needs no dependencies: create returns the one factory kept in
 * InstanceHolder, and get builds a new instance each call.
 */
package com.rentenia.sdk.android.api.echo.feature.domain;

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
public final class EchoApiUnavailable_Factory implements Supplier {
  @Override
  public EchoApiUnavailable get() {
    return newInstance();
  }

  public static EchoApiUnavailable_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EchoApiUnavailable newInstance() {
    return new EchoApiUnavailable();
  }

  // The holder class is public but cannot be constructed; INSTANCE is built once, when the holder
  // is first initialised.
  public static final class InstanceHolder {
    static final EchoApiUnavailable_Factory INSTANCE = new EchoApiUnavailable_Factory();

    private InstanceHolder() {
    }
  }
}
