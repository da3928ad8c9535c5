/*
 * Supplies RaceMimiProvider objects. A holder class keeps one shared factory, which create()
 * returns, and each get() builds a new provider from its no-argument constructor.
 */
package com.rentenia.sdk.android.api.thirdParty.data.lorvevel;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RaceMimiProvider_Factory implements Supplier {
  @Override
  public RaceMimiProvider get() {
    return newInstance();
  }

  public static RaceMimiProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RaceMimiProvider newInstance() {
    return new RaceMimiProvider();
  }

  public static final class InstanceHolder {
    /**
     * Initialized once, on first access to InstanceHolder, and never reassigned.
     */
    static final RaceMimiProvider_Factory INSTANCE = new RaceMimiProvider_Factory();

    private InstanceHolder() {
    }
  }
}
