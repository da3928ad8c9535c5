/*
 * Builds AncFilterRpcDataSource objects from seven suppliers. Five are the same inputs as the
 * common filter data source: the ANC and ANC filter providers, the FilterState mappers and the
 * filter id attribute. The other two are a hearing info data provider and a FilterConverter.
 * create() captures the suppliers in a new factory, and each get() calls every supplier once, in
 * declaration order, then passes the results to newInstance(). newInstance() can also be called
 * directly with resolved values. No result is kept between calls, so each get() returns a new data
 * source.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.ancFilter;

import di.core.Supplier;

import com.rentenia.sdk.android.api.audio.data.common.IHearingInfoDataProvider;
import com.rentenia.sdk.android.api.audio.domain.repository.IAncDataProvider;
import com.rentenia.sdk.android.api.audio.domain.repository.IAncFilterDataProvider;
import com.rentenia.sdk.android.api.audio.feature.domain.ancFilter.converter.FilterConverter;
import com.rentenia.sdk.android.api.model.config.attribute.FilterIdAttribute;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AncFilterRpcDataSource_Factory implements Supplier<AncFilterRpcDataSource> {
  private final Supplier<IAncDataProvider> ancAtDataProvider;

  private final Supplier<IAncFilterDataProvider> ancFilterDataProvider;

  /**
   * The common filter factory does not take this dependency. It and the FilterConverter are the
   * two extra inputs this variant needs.
   */
  private final Supplier<IHearingInfoDataProvider> hearingDataProvider;

  private final Supplier<Mapper<com.rentenia.sdk.android.api.model.audio.FilterState, com.rentenia.sdk.android.api.audio.domain.entity.FilterState>> domainFilterStateMapperProvider;

  private final Supplier<Mapper<com.rentenia.sdk.android.api.audio.domain.entity.FilterState, com.rentenia.sdk.android.api.model.audio.FilterState>> filterStateMapperProvider;

  private final Supplier<FilterConverter> filterConverterProvider;

  private final Supplier<FilterIdAttribute> ancFilterIdAttributeProvider;

  /**
   * The constructor is private, so instances come only from create().
   */
  private AncFilterRpcDataSource_Factory(Supplier<IAncDataProvider> ancAtDataProvider,
      Supplier<IAncFilterDataProvider> ancFilterDataProvider,
      Supplier<IHearingInfoDataProvider> hearingDataProvider,
      Supplier<Mapper<com.rentenia.sdk.android.api.model.audio.FilterState, com.rentenia.sdk.android.api.audio.domain.entity.FilterState>> domainFilterStateMapperProvider,
      Supplier<Mapper<com.rentenia.sdk.android.api.audio.domain.entity.FilterState, com.rentenia.sdk.android.api.model.audio.FilterState>> filterStateMapperProvider,
      Supplier<FilterConverter> filterConverterProvider,
      Supplier<FilterIdAttribute> ancFilterIdAttributeProvider) {
    this.ancAtDataProvider = ancAtDataProvider;
    this.ancFilterDataProvider = ancFilterDataProvider;
    this.hearingDataProvider = hearingDataProvider;
    this.domainFilterStateMapperProvider = domainFilterStateMapperProvider;
    this.filterStateMapperProvider = filterStateMapperProvider;
    this.filterConverterProvider = filterConverterProvider;
    this.ancFilterIdAttributeProvider = ancFilterIdAttributeProvider;
  }

  @Override
  public AncFilterRpcDataSource get() {
    // There are seven supplier calls per get(). For example, if the hearing info supplier throws,
    // the ANC and filter providers have already been asked, but the mapper, converter and
    // attribute suppliers are not.
    return newInstance(ancAtDataProvider.get(), ancFilterDataProvider.get(), hearingDataProvider.get(), domainFilterStateMapperProvider.get(), filterStateMapperProvider.get(), filterConverterProvider.get(), ancFilterIdAttributeProvider.get());
  }

  /**
   * Stores the suppliers without null checks or calls; nothing is resolved until get() runs.
   */
  public static AncFilterRpcDataSource_Factory create(
      Supplier<IAncDataProvider> ancAtDataProvider,
      Supplier<IAncFilterDataProvider> ancFilterDataProvider,
      Supplier<IHearingInfoDataProvider> hearingDataProvider,
      Supplier<Mapper<com.rentenia.sdk.android.api.model.audio.FilterState, com.rentenia.sdk.android.api.audio.domain.entity.FilterState>> domainFilterStateMapperProvider,
      Supplier<Mapper<com.rentenia.sdk.android.api.audio.domain.entity.FilterState, com.rentenia.sdk.android.api.model.audio.FilterState>> filterStateMapperProvider,
      Supplier<FilterConverter> filterConverterProvider,
      Supplier<FilterIdAttribute> ancFilterIdAttributeProvider) {
    return new AncFilterRpcDataSource_Factory(ancAtDataProvider, ancFilterDataProvider, hearingDataProvider, domainFilterStateMapperProvider, filterStateMapperProvider, filterConverterProvider, ancFilterIdAttributeProvider);
  }

  /**
   * Bypasses the suppliers: callers pass values already resolved, and the two mapper arguments
   * differ only in the order of their type parameters.
   */
  public static AncFilterRpcDataSource newInstance(IAncDataProvider ancAtDataProvider,
      IAncFilterDataProvider ancFilterDataProvider, IHearingInfoDataProvider hearingDataProvider,
      Mapper<com.rentenia.sdk.android.api.model.audio.FilterState, com.rentenia.sdk.android.api.audio.domain.entity.FilterState> domainFilterStateMapper,
      Mapper<com.rentenia.sdk.android.api.audio.domain.entity.FilterState, com.rentenia.sdk.android.api.model.audio.FilterState> filterStateMapper,
      FilterConverter filterConverter, @Nullable FilterIdAttribute ancFilterIdAttribute) {
    return new AncFilterRpcDataSource(ancAtDataProvider, ancFilterDataProvider, hearingDataProvider, domainFilterStateMapper, filterStateMapper, filterConverter, ancFilterIdAttribute);
  }
}
