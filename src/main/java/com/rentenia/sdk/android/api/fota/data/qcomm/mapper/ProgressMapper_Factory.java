/*
 * Supplies ProgressMapper with no dependencies. create() always returns one shared factory, while
 * get() and newInstance() build a new ProgressMapper on each call.
 */
package com.rentenia.sdk.android.api.fota.data.qcomm.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProgressMapper_Factory implements Supplier<ProgressMapper> {
  @Override
  public ProgressMapper get() {
    return newInstance();
  }

  public static ProgressMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ProgressMapper newInstance() {
    return new ProgressMapper();
  }

  /**
   * The holder class is initialized on first use, which by JVM class-loading rules creates the
   * shared factory lazily and only once.
   */
  public static final class InstanceHolder {
    static final ProgressMapper_Factory INSTANCE = new ProgressMapper_Factory();

    private InstanceHolder() {
    }
  }
}
