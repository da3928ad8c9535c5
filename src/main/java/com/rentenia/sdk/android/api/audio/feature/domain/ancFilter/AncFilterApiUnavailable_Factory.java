/*
 * Supplies AncFilterApiUnavailable objects, which need no dependencies. create() returns the
 * single factory stored in InstanceHolder, created when that holder is first used, and get() or
 * newInstance() constructs a new AncFilterApiUnavailable on each call.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.ancFilter;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AncFilterApiUnavailable_Factory implements Supplier<AncFilterApiUnavailable> {
  @Override
  public AncFilterApiUnavailable get() {
    return newInstance();
  }

  public static AncFilterApiUnavailable_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AncFilterApiUnavailable newInstance() {
    return new AncFilterApiUnavailable();
  }

  public static final class InstanceHolder {
    static final AncFilterApiUnavailable_Factory INSTANCE = new AncFilterApiUnavailable_Factory();

    private InstanceHolder() {
    }
  }
}
