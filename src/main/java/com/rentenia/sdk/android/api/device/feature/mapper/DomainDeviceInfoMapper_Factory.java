/*
 * Builds DomainDeviceInfoMapper objects that convert in the opposite direction to the device-info
 * mappers. Their dependency maps the API model Gender to the domain Gender entity. create()
 * captures a supplier of that mapper in a new factory. Each get() draws one mapper from the
 * supplier and constructs a new DomainDeviceInfoMapper around it.
 */
package com.rentenia.sdk.android.api.device.feature.mapper;

import di.core.Supplier;

import com.rentenia.sdk.android.api.model.feature.Gender;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DomainDeviceInfoMapper_Factory implements Supplier<DomainDeviceInfoMapper> {
  /**
   * Here the imported Gender is the API model type and the fully qualified one is the domain
   * entity, the reverse of the naming in the DeviceId and DeviceInfo factories.
   */
  private final Supplier<Mapper<Gender, com.rentenia.sdk.android.api.device.domain.entity.Gender>> domainGenderMapperProvider;

  private DomainDeviceInfoMapper_Factory(
      Supplier<Mapper<Gender, com.rentenia.sdk.android.api.device.domain.entity.Gender>> domainGenderMapperProvider) {
    this.domainGenderMapperProvider = domainGenderMapperProvider;
  }

  @Override
  public DomainDeviceInfoMapper get() {
    // Resolves the supplier on each call rather than once, so two get() calls produce two mappers
    // and may receive two different gender mappers.
    return newInstance(domainGenderMapperProvider.get());
  }

  public static DomainDeviceInfoMapper_Factory create(
      Supplier<Mapper<Gender, com.rentenia.sdk.android.api.device.domain.entity.Gender>> domainGenderMapperProvider) {
    return new DomainDeviceInfoMapper_Factory(domainGenderMapperProvider);
  }

  public static DomainDeviceInfoMapper newInstance(
      Mapper<Gender, com.rentenia.sdk.android.api.device.domain.entity.Gender> domainGenderMapper) {
    // Static entry point for building the mapper from an already resolved gender mapper, bypassing
    // any supplier.
    return new DomainDeviceInfoMapper(domainGenderMapper);
  }
}
