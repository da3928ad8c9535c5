/*
 * Builds RpcSideToneDataSource objects from five suppliers: a side tone data provider, a side tone
 * info provider, the two State mappers between the common model State and the side tone domain
 * State, and an RpcSideToneGainConverter. create wraps the suppliers in a new factory through the
 * private constructor, which only stores them. get resolves each supplier on every call and passes
 * the values to newInstance, so every call yields a new data source. newInstance can also be
 * called directly with ready objects, which bypasses the suppliers.
 */
package com.rentenia.sdk.android.api.sidetone.feature.domain;

import di.core.Supplier;

import com.rentenia.sdk.android.api.model.common.State;
import com.rentenia.sdk.android.api.sidetone.domain.repository.SideToneDataProvider;
import com.rentenia.sdk.android.api.sidetone.domain.repository.SideToneInfoDataProvider;
import com.rentenia.sdk.android.api.sidetone.feature.domain.converter.RpcSideToneGainConverter;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RPC")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class RpcSideToneDataSource_Factory implements Supplier {
  private final Supplier sideToneDataProvider;

  private final Supplier sideToneInfoDataProvider;

  private final Supplier domainStateMapperProvider;

  private final Supplier stateMapperProvider;

  private final Supplier rpcSideToneGainConverterProvider;

  private RpcSideToneDataSource_Factory(Supplier sideToneDataProvider,
      Supplier sideToneInfoDataProvider,
      Supplier domainStateMapperProvider,
      Supplier stateMapperProvider,
      Supplier rpcSideToneGainConverterProvider) {
    this.sideToneDataProvider = sideToneDataProvider;
    this.sideToneInfoDataProvider = sideToneInfoDataProvider;
    this.domainStateMapperProvider = domainStateMapperProvider;
    this.stateMapperProvider = stateMapperProvider;
    this.rpcSideToneGainConverterProvider = rpcSideToneGainConverterProvider;
  }

  @Override
  public RpcSideToneDataSource get() {
    // Values are resolved in constructor parameter order and cast from raw types; a supplier of
    // the wrong type fails here with ClassCastException.
    return newInstance((SideToneDataProvider) sideToneDataProvider.get(), (SideToneInfoDataProvider) sideToneInfoDataProvider.get(), (Mapper) domainStateMapperProvider.get(), (Mapper) stateMapperProvider.get(), (RpcSideToneGainConverter) rpcSideToneGainConverterProvider.get());
  }

  public static RpcSideToneDataSource_Factory create(
      Supplier sideToneDataProvider,
      Supplier sideToneInfoDataProvider,
      Supplier domainStateMapperProvider,
      Supplier stateMapperProvider,
      Supplier rpcSideToneGainConverterProvider) {
    return new RpcSideToneDataSource_Factory(sideToneDataProvider, sideToneInfoDataProvider, domainStateMapperProvider, stateMapperProvider, rpcSideToneGainConverterProvider);
  }

  // Argument order matters: domainStateMapper maps common State to domain State and stateMapper
  // maps it back, matching the generic types declared here.
  public static RpcSideToneDataSource newInstance(SideToneDataProvider sideToneDataProvider,
      SideToneInfoDataProvider sideToneInfoDataProvider,
      Mapper<State, com.rentenia.sdk.android.api.sidetone.domain.entity.State> domainStateMapper,
      Mapper<com.rentenia.sdk.android.api.sidetone.domain.entity.State, State> stateMapper,
      RpcSideToneGainConverter rpcSideToneGainConverter) {
    return new RpcSideToneDataSource(sideToneDataProvider, sideToneInfoDataProvider, domainStateMapper, stateMapper, rpcSideToneGainConverter);
  }
}
