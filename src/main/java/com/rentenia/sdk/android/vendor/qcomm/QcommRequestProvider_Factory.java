/*
 * Supplier that makes a new QcommRequestProvider on every get(), while create() hands out one
 * shared factory kept in a lazily initialised holder class.
 */
package com.rentenia.sdk.android.vendor.qcomm;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded as metadata; nothing in this factory caches the provider it
 * builds.
 */
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
public final class QcommRequestProvider_Factory implements Supplier {
  @Override
  public QcommRequestProvider get() {
    return newInstance();
  }

  public static QcommRequestProvider_Factory create() {
    return QcommRequestProvider_Factory.InstanceHolder.INSTANCE;
  }

  public static QcommRequestProvider newInstance() {
    return new QcommRequestProvider();
  }

  public static final class InstanceHolder {
    static final QcommRequestProvider_Factory INSTANCE = new QcommRequestProvider_Factory();

    private InstanceHolder() {
    }
  }
}
