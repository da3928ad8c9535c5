/*
 * Hands out RpcGenderMapper objects: create yields one shared factory, and each get or newInstance
 * constructs a new mapper.
 */
package com.rentenia.sdk.android.api.diagnostics.data.rpc.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RpcGenderMapper_Factory implements Supplier<RpcGenderMapper> {
  @Override
  public RpcGenderMapper get() {
    return newInstance();
  }

  public static RpcGenderMapper_Factory create() {
    // The factory keeps no fields, so the single instance in InstanceHolder, created on first
    // access, is reused everywhere.
    return InstanceHolder.INSTANCE;
  }

  public static RpcGenderMapper newInstance() {
    return new RpcGenderMapper();
  }

  public static final class InstanceHolder {
    static final RpcGenderMapper_Factory INSTANCE = new RpcGenderMapper_Factory();

    private InstanceHolder() {
    }
  }
}
