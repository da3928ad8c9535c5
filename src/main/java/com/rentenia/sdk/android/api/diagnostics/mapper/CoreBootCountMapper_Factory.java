/*
 * Supplies CoreBootCountMapper objects, each built with a gender mapper taken from the supplier
 * given to create(). The supplier is read once per get(), so whether built mappers share one
 * gender mapper depends on that supplier.
 */
package com.rentenia.sdk.android.api.diagnostics.mapper;

import di.core.Supplier;

import com.rentenia.sdk.android.api.diagnostics.domain.entity.Gender;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoreBootCountMapper_Factory implements Supplier<CoreBootCountMapper> {
  /**
   * Typed with the diagnostics domain Gender first and the api.model.feature Gender second, the
   * reverse of domainGenderMapper in DiagnosticsRpcDataSource_Factory.
   */
  private final Supplier<Mapper<Gender, com.rentenia.sdk.android.api.model.feature.Gender>> coreGenderMapperProvider;

  private CoreBootCountMapper_Factory(
      Supplier<Mapper<Gender, com.rentenia.sdk.android.api.model.feature.Gender>> coreGenderMapperProvider) {
    this.coreGenderMapperProvider = coreGenderMapperProvider;
  }

  @Override
  public CoreBootCountMapper get() {
    return newInstance(coreGenderMapperProvider.get());
  }

  public static CoreBootCountMapper_Factory create(
      Supplier<Mapper<Gender, com.rentenia.sdk.android.api.model.feature.Gender>> coreGenderMapperProvider) {
    return new CoreBootCountMapper_Factory(coreGenderMapperProvider);
  }

  public static CoreBootCountMapper newInstance(
      Mapper<Gender, com.rentenia.sdk.android.api.model.feature.Gender> coreGenderMapper) {
    return new CoreBootCountMapper(coreGenderMapper);
  }
}
