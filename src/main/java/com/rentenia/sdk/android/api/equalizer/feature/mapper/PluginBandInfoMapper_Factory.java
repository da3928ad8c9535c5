/*
 * Supplies PluginBandInfoMapper objects through the Supplier interface, with one shared factory
 * returned by create() and a new mapper for each get() call.
 */
package com.rentenia.sdk.android.api.equalizer.feature.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PluginBandInfoMapper_Factory implements Supplier<PluginBandInfoMapper> {
  @Override
  public PluginBandInfoMapper get() {
    return newInstance();
  }

  public static PluginBandInfoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PluginBandInfoMapper newInstance() {
    return new PluginBandInfoMapper();
  }

  public static final class InstanceHolder {
    /**
     * The JVM sets this field during InstanceHolder's one-time initialization, which the first
     * create() triggers.
     */
    static final PluginBandInfoMapper_Factory INSTANCE = new PluginBandInfoMapper_Factory();

    private InstanceHolder() {}
  }
}
