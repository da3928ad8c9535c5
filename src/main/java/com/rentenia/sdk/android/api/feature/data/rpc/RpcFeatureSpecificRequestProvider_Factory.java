/*
 * Builds an RpcFeatureSpecificRequestProvider from one supplier of a Mapper. That Mapper turns
 * protobuf BosFeatureRpc.FeatureType values into domain DeviceFeatureType values. This
 * Dagger-generated class keeps the supplier and reads it again on each get, so mapper sharing
 * depends on that supplier.
 */
package com.rentenia.sdk.android.api.feature.data.rpc;

import di.core.Supplier;

import com.rentenia.sdk.android.api.feature.domain.entity.DeviceFeatureType;
import com.rentenia.sdk.android.protobuf.BosFeatureRpc;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class RpcFeatureSpecificRequestProvider_Factory implements Supplier {
  private final Supplier rpcDeviceFeatureTypeMapperProvider;

  private RpcFeatureSpecificRequestProvider_Factory(
      Supplier rpcDeviceFeatureTypeMapperProvider) {
    this.rpcDeviceFeatureTypeMapperProvider = rpcDeviceFeatureTypeMapperProvider;
  }

  @Override
  public RpcFeatureSpecificRequestProvider get() {
    // The cast to raw Mapper is unchecked. A mapper with other type arguments passes here and
    // fails only when the provider uses it.
    return newInstance((Mapper) rpcDeviceFeatureTypeMapperProvider.get());
  }

  public static RpcFeatureSpecificRequestProvider_Factory create(
      Supplier rpcDeviceFeatureTypeMapperProvider) {
    return new RpcFeatureSpecificRequestProvider_Factory(rpcDeviceFeatureTypeMapperProvider);
  }

  /**
   * The parameter type fixes the mapping direction from RPC feature type to domain feature type.
   */
  public static RpcFeatureSpecificRequestProvider newInstance(
      Mapper<BosFeatureRpc.FeatureType, DeviceFeatureType> rpcDeviceFeatureTypeMapper) {
    return new RpcFeatureSpecificRequestProvider(rpcDeviceFeatureTypeMapper);
  }
}
