/*
 * Builds RaceSideToneDataSource objects from four suppliers: a side tone data provider, a partner
 * data provider and two State mappers that convert in opposite directions between the common model
 * State and the side tone domain State. The private constructor only stores the suppliers, so
 * create is the way to get a factory. Each get call asks every supplier for a value and passes the
 * four results to newInstance, which calls the data source constructor directly.
 */
package com.rentenia.sdk.android.api.sidetone.feature.domain;

import di.core.Supplier;

import com.rentenia.sdk.android.api.model.common.State;
import com.rentenia.sdk.android.api.sidetone.domain.repository.SideToneDataProvider;
import com.rentenia.sdk.android.api.sidetone.domain.repository.SideTonePartnerDataProvider;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RACE")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class RaceSideToneDataSource_Factory implements Supplier {
  private final Supplier sideToneDataProvider;

  private final Supplier sideTonePartnerDataProvider;

  private final Supplier domainStateMapperProvider;

  private final Supplier stateMapperProvider;

  private RaceSideToneDataSource_Factory(
      Supplier sideToneDataProvider,
      Supplier sideTonePartnerDataProvider,
      Supplier domainStateMapperProvider,
      Supplier stateMapperProvider) {
    this.sideToneDataProvider = sideToneDataProvider;
    this.sideTonePartnerDataProvider = sideTonePartnerDataProvider;
    this.domainStateMapperProvider = domainStateMapperProvider;
    this.stateMapperProvider = stateMapperProvider;
  }

  @Override
  public RaceSideToneDataSource get() {
    // Each call resolves all four suppliers again and builds a new data source. The raw values are
    // cast here, so a supplier that yields the wrong type fails with ClassCastException at this
    // point rather than at create.
    return newInstance((SideToneDataProvider) sideToneDataProvider.get(), (SideTonePartnerDataProvider) sideTonePartnerDataProvider.get(), (Mapper) domainStateMapperProvider.get(), (Mapper) stateMapperProvider.get());
  }

  public static RaceSideToneDataSource_Factory create(
      Supplier sideToneDataProvider,
      Supplier sideTonePartnerDataProvider,
      Supplier domainStateMapperProvider,
      Supplier stateMapperProvider) {
    return new RaceSideToneDataSource_Factory(sideToneDataProvider, sideTonePartnerDataProvider, domainStateMapperProvider, stateMapperProvider);
  }

  // domainStateMapper converts common State to domain State and stateMapper converts back; callers
  // passing typed mappers cannot swap them, because the generic parameter types differ.
  public static RaceSideToneDataSource newInstance(
      SideToneDataProvider sideToneDataProvider,
      SideTonePartnerDataProvider sideTonePartnerDataProvider,
      Mapper<State, com.rentenia.sdk.android.api.sidetone.domain.entity.State> domainStateMapper,
      Mapper<com.rentenia.sdk.android.api.sidetone.domain.entity.State, State> stateMapper) {
    return new RaceSideToneDataSource(sideToneDataProvider, sideTonePartnerDataProvider, domainStateMapper, stateMapper);
  }
}
