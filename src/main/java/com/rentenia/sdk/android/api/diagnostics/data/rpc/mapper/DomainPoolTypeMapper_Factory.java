/*
 * Supplies DomainPoolTypeMapper objects: create hands back one shared factory, while get and
 * newInstance each build a new mapper.
 */
package com.rentenia.sdk.android.api.diagnostics.data.rpc.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DomainPoolTypeMapper_Factory implements Supplier<DomainPoolTypeMapper> {
  @Override
  public DomainPoolTypeMapper get() {
    return newInstance();
  }

  public static DomainPoolTypeMapper_Factory create() {
    // The same holder instance is returned on every call; its class initializes once, the first
    // time INSTANCE is read.
    return InstanceHolder.INSTANCE;
  }

  public static DomainPoolTypeMapper newInstance() {
    return new DomainPoolTypeMapper();
  }

  public static final class InstanceHolder {
    static final DomainPoolTypeMapper_Factory INSTANCE = new DomainPoolTypeMapper_Factory();

    private InstanceHolder() {
    }
  }
}
