/*
 * Supplies AncApiUnavailable objects, which need no dependencies. create() returns one shared
 * factory from InstanceHolder, made when the holder is first used, while get() and newInstance()
 * build a new AncApiUnavailable on every call.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.anc;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AncApiUnavailable_Factory implements Supplier<AncApiUnavailable> {
  @Override
  public AncApiUnavailable get() {
    return newInstance();
  }

  public static AncApiUnavailable_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AncApiUnavailable newInstance() {
    return new AncApiUnavailable();
  }

  public static final class InstanceHolder {
    static final AncApiUnavailable_Factory INSTANCE = new AncApiUnavailable_Factory();

    private InstanceHolder() {
    }
  }
}
