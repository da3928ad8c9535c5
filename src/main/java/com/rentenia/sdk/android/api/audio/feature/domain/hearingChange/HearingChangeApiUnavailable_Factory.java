/*
 * Builds HearingChangeApiUnavailable objects on demand: every get() forwards to newInstance(),
 * which calls the no-argument constructor, so no two calls return the same object even though
 * create() returns the same factory each time.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.hearingChange;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HearingChangeApiUnavailable_Factory implements Supplier {
  @Override
  public HearingChangeApiUnavailable get() {
    return newInstance();
  }

  public static HearingChangeApiUnavailable_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HearingChangeApiUnavailable newInstance() {
    return new HearingChangeApiUnavailable();
  }

  public static final class InstanceHolder {
    static final HearingChangeApiUnavailable_Factory INSTANCE = new HearingChangeApiUnavailable_Factory();

    private InstanceHolder() {}
  }
}
