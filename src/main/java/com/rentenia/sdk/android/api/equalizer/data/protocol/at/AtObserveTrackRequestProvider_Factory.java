/*
 * Supplies AtObserveTrackRequestProvider, which has no dependencies: create always returns the
 * same factory object, while get and newInstance build a separate provider per call.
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
public final class AtObserveTrackRequestProvider_Factory implements Supplier {
  @Override
  public AtObserveTrackRequestProvider get() {
    return newInstance();
  }

  public static AtObserveTrackRequestProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AtObserveTrackRequestProvider newInstance() {
    return new AtObserveTrackRequestProvider();
  }

  // INSTANCE is built on the first create call that touches this holder, and the JVM initialises
  // the class only once even under concurrent access.
  public static final class InstanceHolder {
    static final AtObserveTrackRequestProvider_Factory INSTANCE = new AtObserveTrackRequestProvider_Factory();

    private InstanceHolder() {
    }
  }
}
