/*
 * Supplies AtMimiProvider objects. create() hands out one shared factory, and get() creates a new
 * provider with no dependencies on each call.
 */
package com.rentenia.sdk.android.api.thirdParty.data.at;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AtMimiProvider_Factory implements Supplier {
  @Override
  public AtMimiProvider get() {
    return newInstance();
  }

  public static AtMimiProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AtMimiProvider newInstance() {
    return new AtMimiProvider();
  }

  public static final class InstanceHolder {
    static final AtMimiProvider_Factory INSTANCE = new AtMimiProvider_Factory();

    private InstanceHolder() {
    }
  }
}
