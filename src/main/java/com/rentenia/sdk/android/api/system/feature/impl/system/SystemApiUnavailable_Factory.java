/*
 * Supplies SystemApiUnavailable objects through a single shared factory. create() always returns
 * the same factory, and get() builds a new, argument-free SystemApiUnavailable on every call.
 */
package com.rentenia.sdk.android.api.system.feature.impl.system;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SystemApiUnavailable_Factory implements Supplier {
  @Override
  public SystemApiUnavailable get() {
    return newInstance();
  }

  public static SystemApiUnavailable_Factory create() {
    // INSTANCE is created when InstanceHolder is first touched, and the JVM runs that class
    // initialization only once.
    return InstanceHolder.INSTANCE;
  }

  public static SystemApiUnavailable newInstance() {
    return new SystemApiUnavailable();
  }

  public static final class InstanceHolder {
    static final SystemApiUnavailable_Factory INSTANCE = new SystemApiUnavailable_Factory();

    private InstanceHolder() {
    }
  }
}
