/*
 * Supplies AtDiracProvider objects through one shared factory returned by create(). Each get()
 * constructs a new provider, and DaggerThirdPartyDataComponent wraps the factory in DoubleCheck so
 * that a component keeps a single provider.
 */
package com.rentenia.sdk.android.api.thirdParty.data.at;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AtDiracProvider_Factory implements Supplier {
  @Override
  public AtDiracProvider get() {
    return newInstance();
  }

  public static AtDiracProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AtDiracProvider newInstance() {
    return new AtDiracProvider();
  }

  public static final class InstanceHolder {
    static final AtDiracProvider_Factory INSTANCE = new AtDiracProvider_Factory();

    private InstanceHolder() {
    }
  }
}
