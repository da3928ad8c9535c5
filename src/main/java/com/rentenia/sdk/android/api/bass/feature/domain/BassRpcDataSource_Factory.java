/*
 * Builds BassRpcDataSource objects the same way as the byte[] data source factory, but its data
 * provider carries protobuf GeneratedMessageLite messages, and the RPC qualifier metadata marks
 * the binding. Each get() pulls the provider and three mappers from their suppliers, casts them
 * and forwards them to newInstance(), so every call creates a new data source after fresh lookups.
 */
package com.rentenia.sdk.android.api.bass.feature.domain;

import di.core.Supplier;

import com.rentenia.sdk.android.api.bass.domain.entity.BassState;
import com.rentenia.sdk.android.api.bass.domain.repository.BassDataProvider;
import com.rentenia.sdk.android.api.model.common.State;
import com.rentenia.sdk.android.utils.mapper.Mapper;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata(
    "com.rentenia.sdk.android.transport.annotation.RPC"
)
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BassRpcDataSource_Factory implements Supplier {
  // Expected to yield a BassDataProvider of GeneratedMessageLite messages; only the raw type is
  // checked by the cast in get().
  private final Supplier dataProvider;

  private final Supplier domainStateMapperProvider;

  private final Supplier stateMapperProvider;

  private final Supplier bassStateMapperProvider;

  private BassRpcDataSource_Factory(
      Supplier dataProvider,
      Supplier domainStateMapperProvider,
      Supplier stateMapperProvider,
      Supplier bassStateMapperProvider) {
    this.dataProvider = dataProvider;
    this.domainStateMapperProvider = domainStateMapperProvider;
    this.stateMapperProvider = stateMapperProvider;
    this.bassStateMapperProvider = bassStateMapperProvider;
  }

  @Override
  public BassRpcDataSource get() {
    // The four suppliers are read left to right; a supplier returning the wrong class surfaces as
    // ClassCastException at this call.
    return newInstance((BassDataProvider) dataProvider.get(), (Mapper) domainStateMapperProvider.get(), (Mapper) stateMapperProvider.get(), (Mapper) bassStateMapperProvider.get());
  }

  public static BassRpcDataSource_Factory create(
      Supplier dataProvider,
      Supplier domainStateMapperProvider,
      Supplier stateMapperProvider,
      Supplier bassStateMapperProvider) {
    return new BassRpcDataSource_Factory(dataProvider, domainStateMapperProvider, stateMapperProvider, bassStateMapperProvider);
  }

  // The two State mappers have opposite types, common to domain and back, while bassStateMapper
  // lifts the domain BassState to the model BassState.
  public static BassRpcDataSource newInstance(
      BassDataProvider<GeneratedMessageLite<?, ?>> dataProvider,
      Mapper<State, com.rentenia.sdk.android.api.bass.domain.entity.State> domainStateMapper,
      Mapper<com.rentenia.sdk.android.api.bass.domain.entity.State, State> stateMapper,
      Mapper<BassState, com.rentenia.sdk.android.api.model.bass.BassState> bassStateMapper) {
    return new BassRpcDataSource(dataProvider, domainStateMapper, stateMapper, bassStateMapper);
  }
}
