/*
 * Supplies AtAutoEqRequestProvider, which takes no dependencies: create hands out one shared
 * factory, and get builds a fresh provider on every call.
 */
package com.rentenia.sdk.android.api.equalizer.data.protocol.at;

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
public final class AtAutoEqRequestProvider_Factory implements Supplier {
  @Override
  public AtAutoEqRequestProvider get() {
    return newInstance();
  }

  public static AtAutoEqRequestProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AtAutoEqRequestProvider newInstance() {
    return new AtAutoEqRequestProvider();
  }

  // INSTANCE is created lazily when InstanceHolder is first touched, and the JVM runs that
  // initialisation once even with concurrent callers.
  public static final class InstanceHolder {
    static final AtAutoEqRequestProvider_Factory INSTANCE = new AtAutoEqRequestProvider_Factory();

    private InstanceHolder() {
    }
  }
}
