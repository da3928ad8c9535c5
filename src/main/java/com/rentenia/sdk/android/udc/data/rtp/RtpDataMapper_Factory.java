/*
 * Supplies RtpDataMapper objects through one shared factory. create always returns the single
 * instance held in InstanceHolder, while get and newInstance build a new mapper on every call, so
 * the factory is shared but the mapper is not.
 */
package com.rentenia.sdk.android.udc.data.rtp;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RtpDataMapper_Factory implements Supplier {
  @Override
  public RtpDataMapper get() {
    return newInstance();
  }

  public static RtpDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RtpDataMapper newInstance() {
    return new RtpDataMapper();
  }

  public static final class InstanceHolder {
    static final RtpDataMapper_Factory INSTANCE = new RtpDataMapper_Factory();

    private InstanceHolder() {
    }
  }
}
