/*
 * Builds AncDataSource objects from three suppliers: an ANC data provider and two State mappers
 * whose type parameters run in opposite orders between the domain entity State and the common
 * model State. create() wraps the suppliers in a new factory. get() asks each supplier for a value
 * on every call and passes the results to newInstance(), which can also be called directly with
 * ready values. Nothing is cached here, so each get() yields a new AncDataSource; whether the
 * dependencies are shared is up to the suppliers.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.anc;

import di.core.Supplier;

import com.rentenia.sdk.android.api.audio.domain.repository.IAncDataProvider;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AncDataSource_Factory implements Supplier<AncDataSource> {
  private final Supplier<IAncDataProvider> ancAtDataProvider;

  private final Supplier<Mapper<com.rentenia.sdk.android.api.audio.domain.entity.State, com.rentenia.sdk.android.api.model.common.State>> stateMapperProvider;

  private final Supplier<Mapper<com.rentenia.sdk.android.api.model.common.State, com.rentenia.sdk.android.api.audio.domain.entity.State>> domainStateMapperProvider;

  private AncDataSource_Factory(Supplier<IAncDataProvider> ancAtDataProvider,
      Supplier<Mapper<com.rentenia.sdk.android.api.audio.domain.entity.State, com.rentenia.sdk.android.api.model.common.State>> stateMapperProvider,
      Supplier<Mapper<com.rentenia.sdk.android.api.model.common.State, com.rentenia.sdk.android.api.audio.domain.entity.State>> domainStateMapperProvider) {
    this.ancAtDataProvider = ancAtDataProvider;
    this.stateMapperProvider = stateMapperProvider;
    this.domainStateMapperProvider = domainStateMapperProvider;
  }

  @Override
  public AncDataSource get() {
    // Java evaluates arguments left to right, so the data provider is requested before the two
    // mappers. If a supplier throws, the remaining ones are not asked and no data source is built.
    return newInstance(ancAtDataProvider.get(), stateMapperProvider.get(), domainStateMapperProvider.get());
  }

  public static AncDataSource_Factory create(Supplier<IAncDataProvider> ancAtDataProvider,
      Supplier<Mapper<com.rentenia.sdk.android.api.audio.domain.entity.State, com.rentenia.sdk.android.api.model.common.State>> stateMapperProvider,
      Supplier<Mapper<com.rentenia.sdk.android.api.model.common.State, com.rentenia.sdk.android.api.audio.domain.entity.State>> domainStateMapperProvider) {
    return new AncDataSource_Factory(ancAtDataProvider, stateMapperProvider, domainStateMapperProvider);
  }

  public static AncDataSource newInstance(IAncDataProvider ancAtDataProvider,
      Mapper<com.rentenia.sdk.android.api.audio.domain.entity.State, com.rentenia.sdk.android.api.model.common.State> stateMapper,
      Mapper<com.rentenia.sdk.android.api.model.common.State, com.rentenia.sdk.android.api.audio.domain.entity.State> domainStateMapper) {
    return new AncDataSource(ancAtDataProvider, stateMapper, domainStateMapper);
  }
}
