/*
 * Supplies LorvevelPresetIndexMapper, which needs no dependencies: create returns the single
 * factory object from InstanceHolder, and get builds a new mapper each call.
 */
package com.rentenia.sdk.android.api.equalizer.data.protocol.lorvevel;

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
public final class LorvevelPresetIndexMapper_Factory implements Supplier {
  @Override
  public LorvevelPresetIndexMapper get() {
    return newInstance();
  }

  public static LorvevelPresetIndexMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LorvevelPresetIndexMapper newInstance() {
    return new LorvevelPresetIndexMapper();
  }

  // The holder's private constructor keeps it from being instantiated; INSTANCE is built once, on
  // the holder's first initialisation, even with concurrent callers.
  public static final class InstanceHolder {
    static final LorvevelPresetIndexMapper_Factory INSTANCE = new LorvevelPresetIndexMapper_Factory();

    private InstanceHolder() {
    }
  }
}
