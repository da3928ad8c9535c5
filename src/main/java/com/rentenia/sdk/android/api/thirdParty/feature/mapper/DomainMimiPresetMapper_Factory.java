/*
 * Supplies DomainMimiPresetMapper objects: create() hands out one shared factory, and each get()
 * goes through newInstance() to build a new mapper, so callers needing the same mapper must hold
 * on to it.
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
public final class DomainMimiPresetMapper_Factory implements Supplier {
  @Override
  public DomainMimiPresetMapper get() {
    return newInstance();
  }

  public static DomainMimiPresetMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DomainMimiPresetMapper newInstance() {
    return new DomainMimiPresetMapper();
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first touched, which the JVM's class initialization makes both
     * lazy and one-time.
     */
    static final DomainMimiPresetMapper_Factory INSTANCE = new DomainMimiPresetMapper_Factory();

    private InstanceHolder() {}
  }
}
