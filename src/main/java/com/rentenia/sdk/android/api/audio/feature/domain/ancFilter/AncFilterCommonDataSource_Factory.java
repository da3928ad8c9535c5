/*
 * Builds AncFilterCommonDataSource objects from five suppliers: the ANC and ANC filter data
 * providers, two FilterState mappers typed in opposite orders between the model FilterState and
 * the domain entity FilterState, and a filter id attribute. create() stores the suppliers in a new
 * factory. Each get() pulls one value from every supplier and hands them to newInstance(), so
 * every call makes a new data source. The filter id attribute is the only parameter newInstance()
 * marks @Nullable, so a supplier may yield null for it and the value is passed on without a check.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.ancFilter;

import di.core.Supplier;

import com.rentenia.sdk.android.api.audio.domain.repository.IAncDataProvider;
import com.rentenia.sdk.android.api.audio.domain.repository.IAncFilterDataProvider;
import com.rentenia.sdk.android.api.model.config.attribute.FilterIdAttribute;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AncFilterCommonDataSource_Factory implements Supplier<AncFilterCommonDataSource> {
  private final Supplier<IAncDataProvider> ancAtDataProvider;

  private final Supplier<IAncFilterDataProvider> ancFilterDataProvider;

  private final Supplier<Mapper<com.rentenia.sdk.android.api.model.audio.FilterState, com.rentenia.sdk.android.api.audio.domain.entity.FilterState>> domainFilterStateMapperProvider;

  private final Supplier<Mapper<com.rentenia.sdk.android.api.audio.domain.entity.FilterState, com.rentenia.sdk.android.api.model.audio.FilterState>> filterStateMapperProvider;

  /**
   * This is the one dependency allowed to be absent. Its supplier is still called on every get(),
   * and a null result goes straight into the constructor.
   */
  private final Supplier<FilterIdAttribute> ancFilterIdAttributeProvider;

  private AncFilterCommonDataSource_Factory(
      Supplier<IAncDataProvider> ancAtDataProvider,
      Supplier<IAncFilterDataProvider> ancFilterDataProvider,
      Supplier<Mapper<com.rentenia.sdk.android.api.model.audio.FilterState, com.rentenia.sdk.android.api.audio.domain.entity.FilterState>> domainFilterStateMapperProvider,
      Supplier<Mapper<com.rentenia.sdk.android.api.audio.domain.entity.FilterState, com.rentenia.sdk.android.api.model.audio.FilterState>> filterStateMapperProvider,
      Supplier<FilterIdAttribute> ancFilterIdAttributeProvider) {
    this.ancAtDataProvider = ancAtDataProvider;
    this.ancFilterDataProvider = ancFilterDataProvider;
    this.domainFilterStateMapperProvider = domainFilterStateMapperProvider;
    this.filterStateMapperProvider = filterStateMapperProvider;
    this.ancFilterIdAttributeProvider = ancFilterIdAttributeProvider;
  }

  @Override
  public AncFilterCommonDataSource get() {
    // Arguments are evaluated left to right, so the suppliers are asked in field order. If one
    // throws, the later ones are not called and no data source is built.
    return newInstance(ancAtDataProvider.get(), ancFilterDataProvider.get(), domainFilterStateMapperProvider.get(), filterStateMapperProvider.get(), ancFilterIdAttributeProvider.get());
  }

  /**
   * No argument is checked for null here. A null supplier only fails later, with a
   * NullPointerException when get() calls it.
   */
  public static AncFilterCommonDataSource_Factory create(
      Supplier<IAncDataProvider> ancAtDataProvider,
      Supplier<IAncFilterDataProvider> ancFilterDataProvider,
      Supplier<Mapper<com.rentenia.sdk.android.api.model.audio.FilterState, com.rentenia.sdk.android.api.audio.domain.entity.FilterState>> domainFilterStateMapperProvider,
      Supplier<Mapper<com.rentenia.sdk.android.api.audio.domain.entity.FilterState, com.rentenia.sdk.android.api.model.audio.FilterState>> filterStateMapperProvider,
      Supplier<FilterIdAttribute> ancFilterIdAttributeProvider) {
    return new AncFilterCommonDataSource_Factory(ancAtDataProvider, ancFilterDataProvider, domainFilterStateMapperProvider, filterStateMapperProvider, ancFilterIdAttributeProvider);
  }

  public static AncFilterCommonDataSource newInstance(IAncDataProvider ancAtDataProvider,
      IAncFilterDataProvider ancFilterDataProvider,
      Mapper<com.rentenia.sdk.android.api.model.audio.FilterState, com.rentenia.sdk.android.api.audio.domain.entity.FilterState> domainFilterStateMapper,
      Mapper<com.rentenia.sdk.android.api.audio.domain.entity.FilterState, com.rentenia.sdk.android.api.model.audio.FilterState> filterStateMapper,
      @Nullable FilterIdAttribute ancFilterIdAttribute) {
    return new AncFilterCommonDataSource(ancAtDataProvider, ancFilterDataProvider, domainFilterStateMapper, filterStateMapper, ancFilterIdAttribute);
  }
}
