/*
 * Supplies KeyGestureToLorvevelActionMapper instances; the mapper has no dependencies, so one
 * factory instance serves every caller.
 */
package com.rentenia.sdk.android.api.ui.data.lorvevel.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class KeyGestureToLorvevelActionMapper_Factory implements Supplier<KeyGestureToLorvevelActionMapper> {
  @Override
  public KeyGestureToLorvevelActionMapper get() {
    return newInstance();
  }

  public static KeyGestureToLorvevelActionMapper_Factory create() {
    // The holder's static field is created once, on first use of InstanceHolder, and is returned
    // on every call.
    return InstanceHolder.INSTANCE;
  }

  public static KeyGestureToLorvevelActionMapper newInstance() {
    return new KeyGestureToLorvevelActionMapper();
  }

  /**
   * The private constructor keeps the holder from being instantiated.
   */
  public static final class InstanceHolder {
    static final KeyGestureToLorvevelActionMapper_Factory INSTANCE = new KeyGestureToLorvevelActionMapper_Factory();

    private InstanceHolder() {}
  }
}
