/*
 * Builds BassAtDataSource objects from four injected suppliers: a BassDataProvider over byte[]
 * payloads and three mappers. create() stores the suppliers, and each get() reads all four, casts
 * their raw results and passes them to newInstance(), which calls the constructor. No value is
 * kept between calls, so every get() yields a new data source and asks each supplier again.
 */
package com.rentenia.sdk.android.api.bass.feature.domain;

import di.core.Supplier;

import com.rentenia.sdk.android.api.bass.domain.entity.BassState;
import com.rentenia.sdk.android.api.bass.domain.repository.BassDataProvider;
import com.rentenia.sdk.android.api.model.common.State;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BassAtDataSource_Factory implements Supplier {
  // Expected to supply a BassDataProvider of byte[] payloads; the cast in get() checks only the
  // raw type, not the type argument.
  private final Supplier dataProvider;

  private final Supplier domainStateMapperProvider;

  private final Supplier stateMapperProvider;

  private final Supplier bassStateMapperProvider;

  private BassAtDataSource_Factory(Supplier dataProvider,
      Supplier domainStateMapperProvider,
      Supplier stateMapperProvider,
      Supplier bassStateMapperProvider) {
    this.dataProvider = dataProvider;
    this.domainStateMapperProvider = domainStateMapperProvider;
    this.stateMapperProvider = stateMapperProvider;
    this.bassStateMapperProvider = bassStateMapperProvider;
  }

  @Override
  public BassAtDataSource get() {
    // A supplier returning some other class makes its cast throw ClassCastException here; the
    // argument order must match the constructor: provider, domain-state mapper, state mapper,
    // bass-state mapper.
    return newInstance((BassDataProvider) dataProvider.get(), (Mapper) domainStateMapperProvider.get(), (Mapper) stateMapperProvider.get(), (Mapper) bassStateMapperProvider.get());
  }

  public static BassAtDataSource_Factory create(
      Supplier dataProvider,
      Supplier domainStateMapperProvider,
      Supplier stateMapperProvider,
      Supplier bassStateMapperProvider) {
    return new BassAtDataSource_Factory(dataProvider, domainStateMapperProvider, stateMapperProvider, bassStateMapperProvider);
  }

  // domainStateMapper turns the common model State into the bass domain State and stateMapper goes
  // the other way, while bassStateMapper converts the domain BassState into the model BassState.
  public static BassAtDataSource newInstance(BassDataProvider<byte[]> dataProvider,
      Mapper<State, com.rentenia.sdk.android.api.bass.domain.entity.State> domainStateMapper,
      Mapper<com.rentenia.sdk.android.api.bass.domain.entity.State, State> stateMapper,
      Mapper<BassState, com.rentenia.sdk.android.api.model.bass.BassState> bassStateMapper) {
    return new BassAtDataSource(dataProvider, domainStateMapper, stateMapper, bassStateMapper);
  }
}
