/*
 * Supplies a fresh AutoMuteApiUnavailable on each get() with no dependencies, and create() returns
 * a single shared factory.
 */
package com.rentenia.sdk.android.api.automute.feature.dataSource;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutoMuteApiUnavailable_Factory implements Supplier {
  @Override
  public AutoMuteApiUnavailable get() {
    return newInstance();
  }

  public static AutoMuteApiUnavailable_Factory create() {
    // INSTANCE is built when InstanceHolder is first initialized, which happens once, so all
    // callers share it.
    return InstanceHolder.INSTANCE;
  }

  public static AutoMuteApiUnavailable newInstance() {
    return new AutoMuteApiUnavailable();
  }

  public static final class InstanceHolder {
    static final AutoMuteApiUnavailable_Factory INSTANCE = new AutoMuteApiUnavailable_Factory();

    private InstanceHolder() {
    }
  }
}
