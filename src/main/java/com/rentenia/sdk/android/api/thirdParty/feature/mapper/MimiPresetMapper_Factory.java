/*
 * Supplies MimiPresetMapper objects: create() returns the one shared factory, and every get()
 * builds a fresh mapper through newInstance(), so no instance is reused.
 */
package com.rentenia.sdk.android.api.thirdParty.feature.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MimiPresetMapper_Factory implements Supplier {
  @Override
  public MimiPresetMapper get() {
    return newInstance();
  }

  public static MimiPresetMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MimiPresetMapper newInstance() {
    // Takes no arguments, so the factory itself carries no state and sharing it costs nothing.
    return new MimiPresetMapper();
  }

  public static final class InstanceHolder {
    static final MimiPresetMapper_Factory INSTANCE = new MimiPresetMapper_Factory();

    private InstanceHolder() {}
  }
}
