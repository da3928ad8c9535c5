/*
 * Constructs an AutoMuteDataSource from a data provider and four mappers, each fetched from its
 * own supplier on every get(). The mappers form two pairs that convert mute state and feature
 * state between the api.model types and the domain.entity types, one mapper per direction. Nothing
 * is cached here; the component wraps this factory in DoubleCheck.provider before use.
 */
package com.rentenia.sdk.android.api.automute.feature.dataSource;

import di.core.Supplier;

import com.rentenia.sdk.android.api.automute.domain.dataProvider.AutoMuteDataProvider;
import com.rentenia.sdk.android.api.model.autoMute.MuteState;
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
    "rawtypes"
})
public final class AutoMuteDataSource_Factory implements Supplier {
  private final Supplier autoMuteDataProvider;

  // The four mapper suppliers are kept in the same order the AutoMuteDataSource constructor takes
  // them. Because they are all raw Suppliers, swapping two of them still compiles but wires the
  // wrong conversion.
  private final Supplier domainMuteStateMapperProvider;

  private final Supplier coreMuteStateMapperProvider;

  private final Supplier domainFeatureStateMapperProvider;

  private final Supplier coreStateMapperProvider;

  private AutoMuteDataSource_Factory(
      Supplier autoMuteDataProvider,
      Supplier domainMuteStateMapperProvider,
      Supplier coreMuteStateMapperProvider,
      Supplier domainFeatureStateMapperProvider,
      Supplier coreStateMapperProvider) {
    this.autoMuteDataProvider = autoMuteDataProvider;
    this.domainMuteStateMapperProvider = domainMuteStateMapperProvider;
    this.coreMuteStateMapperProvider = coreMuteStateMapperProvider;
    this.domainFeatureStateMapperProvider = domainFeatureStateMapperProvider;
    this.coreStateMapperProvider = coreStateMapperProvider;
  }

  @Override
  public AutoMuteDataSource get() {
    // Each supplier is called once per get(), in constructor order. The raw Mapper casts are
    // unchecked, so a mapper with the wrong type arguments fails only when it is used.
    return newInstance((AutoMuteDataProvider) autoMuteDataProvider.get(), (Mapper) domainMuteStateMapperProvider.get(), (Mapper) coreMuteStateMapperProvider.get(), (Mapper) domainFeatureStateMapperProvider.get(), (Mapper) coreStateMapperProvider.get());
  }

  public static AutoMuteDataSource_Factory create(
      Supplier autoMuteDataProvider,
      Supplier domainMuteStateMapperProvider,
      Supplier coreMuteStateMapperProvider,
      Supplier domainFeatureStateMapperProvider,
      Supplier coreStateMapperProvider) {
    return new AutoMuteDataSource_Factory(autoMuteDataProvider, domainMuteStateMapperProvider, coreMuteStateMapperProvider, domainFeatureStateMapperProvider, coreStateMapperProvider);
  }

  // The generic signatures fix each direction: domainMuteStateMapper goes from model to domain
  // MuteState, coreMuteStateMapper the reverse, and the State pair follows the same pattern.
  public static AutoMuteDataSource newInstance(
      AutoMuteDataProvider autoMuteDataProvider,
      Mapper<MuteState, com.rentenia.sdk.android.api.automute.domain.entity.MuteState> domainMuteStateMapper,
      Mapper<com.rentenia.sdk.android.api.automute.domain.entity.MuteState, MuteState> coreMuteStateMapper,
      Mapper<State, com.rentenia.sdk.android.api.automute.domain.entity.State> domainFeatureStateMapper,
      Mapper<com.rentenia.sdk.android.api.automute.domain.entity.State, State> coreStateMapper) {
    return new AutoMuteDataSource(autoMuteDataProvider, domainMuteStateMapper, coreMuteStateMapper, domainFeatureStateMapper, coreStateMapper);
  }
}
