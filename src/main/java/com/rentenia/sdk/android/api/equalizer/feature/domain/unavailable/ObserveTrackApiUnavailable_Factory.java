/*
 * Supplies ObserveTrackApiUnavailable objects. The shared factory from create() holds no state,
 * and every get() builds a new object through newInstance().
 */
package com.rentenia.sdk.android.api.equalizer.feature.domain.unavailable;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ObserveTrackApiUnavailable_Factory implements Supplier<ObserveTrackApiUnavailable> {
  @Override
  public ObserveTrackApiUnavailable get() {
    return newInstance();
  }

  public static ObserveTrackApiUnavailable_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ObserveTrackApiUnavailable newInstance() {
    return new ObserveTrackApiUnavailable();
  }

  public static final class InstanceHolder {
    /**
     * The holder class defers creating this factory until create() first reads the field, and JVM
     * class initialization runs only once.
     */
    static final ObserveTrackApiUnavailable_Factory INSTANCE = new ObserveTrackApiUnavailable_Factory();

    private InstanceHolder() {}
  }
}
