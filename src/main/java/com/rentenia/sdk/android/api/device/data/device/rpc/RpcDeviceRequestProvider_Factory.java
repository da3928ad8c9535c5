/*
 * Builds a new RpcDeviceRequestProvider from a single supplier of a gender mapper, read again on
 * each get call. newInstance expects a Mapper over BosGenderRpcTypes.Gender and the domain Gender
 * and hands it to the constructor. create is the only way to obtain the factory.
 */
package com.rentenia.sdk.android.api.device.data.device.rpc;

import di.core.Supplier;

import com.rentenia.sdk.android.api.device.domain.entity.Gender;
import com.rentenia.sdk.android.protobuf.BosGenderRpcTypes;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RpcDeviceRequestProvider_Factory implements Supplier {
  private final Supplier domainRpcGenderMapperProvider;

  private RpcDeviceRequestProvider_Factory(
      Supplier domainRpcGenderMapperProvider) {
    this.domainRpcGenderMapperProvider = domainRpcGenderMapperProvider;
  }

  @Override
  public RpcDeviceRequestProvider get() {
    // Type arguments are erased, so this cast confirms only that the value is a Mapper. Which
    // Gender types it maps is not checked here.
    return newInstance((Mapper) domainRpcGenderMapperProvider.get());
  }

  public static RpcDeviceRequestProvider_Factory create(
      Supplier domainRpcGenderMapperProvider) {
    return new RpcDeviceRequestProvider_Factory(domainRpcGenderMapperProvider);
  }

  public static RpcDeviceRequestProvider newInstance(
      Mapper<BosGenderRpcTypes.Gender, Gender> domainRpcGenderMapper) {
    return new RpcDeviceRequestProvider(domainRpcGenderMapper);
  }
}
