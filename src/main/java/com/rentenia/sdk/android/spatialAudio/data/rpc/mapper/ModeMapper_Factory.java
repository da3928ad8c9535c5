/*
 * Supplies ModeMapper objects. The factory itself is one shared object held in InstanceHolder, and
 * Java creates it on the first access to INSTANCE, that is, on the first create call.
 */
package com.rentenia.sdk.android.spatialAudio.data.rpc.mapper;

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
public final class ModeMapper_Factory implements Supplier<ModeMapper> {
  @Override
  public ModeMapper get() {
    // Builds a new ModeMapper on every get; nothing is cached here.
    return newInstance();
  }

  public static ModeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ModeMapper newInstance() {
    return new ModeMapper();
  }

  public static final class InstanceHolder {
    static final ModeMapper_Factory INSTANCE = new ModeMapper_Factory();

    private InstanceHolder() {
    }
  }
}
