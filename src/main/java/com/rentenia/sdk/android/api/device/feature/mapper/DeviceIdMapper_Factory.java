/*
 * Builds DeviceIdMapper objects that depend on a mapper from the domain Gender entity to the API
 * model Gender. The factory keeps the supplier given to create(). Each get() asks that supplier
 * for a gender mapper and passes it into a new DeviceIdMapper, so whether mappers share one gender
 * mapper depends on that supplier.
 */
package com.rentenia.sdk.android.api.device.feature.mapper;

import di.core.Supplier;

import com.rentenia.sdk.android.api.device.domain.entity.Gender;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceIdMapper_Factory implements Supplier<DeviceIdMapper> {
  /**
   * Stores a supplier rather than a mapper, so the gender mapper is not resolved when the factory
   * is created.
   */
  private final Supplier<Mapper<Gender, com.rentenia.sdk.android.api.model.feature.Gender>> genderMapperProvider;

  private DeviceIdMapper_Factory(
      Supplier<Mapper<Gender, com.rentenia.sdk.android.api.model.feature.Gender>> genderMapperProvider) {
    this.genderMapperProvider = genderMapperProvider;
  }

  @Override
  public DeviceIdMapper get() {
    // Calls the supplier on every get(), so each new DeviceIdMapper receives whatever the supplier
    // returns at that moment.
    return newInstance(genderMapperProvider.get());
  }

  public static DeviceIdMapper_Factory create(
      Supplier<Mapper<Gender, com.rentenia.sdk.android.api.model.feature.Gender>> genderMapperProvider) {
    return new DeviceIdMapper_Factory(genderMapperProvider);
  }

  public static DeviceIdMapper newInstance(
      Mapper<Gender, com.rentenia.sdk.android.api.model.feature.Gender> genderMapper) {
    return new DeviceIdMapper(genderMapper);
  }
}
