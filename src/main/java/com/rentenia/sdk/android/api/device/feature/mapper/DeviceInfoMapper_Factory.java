/*
 * Creates DeviceInfoMapper objects, each wired with a mapper from the domain Gender entity to the
 * API model Gender. create() wraps the caller's supplier in a new factory. get() then pulls a
 * gender mapper from it and hands that to newInstance().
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
public final class DeviceInfoMapper_Factory implements Supplier<DeviceInfoMapper> {
  /**
   * Holds the gender-mapper supplier for the factory's lifetime; it is read only inside get().
   */
  private final Supplier<Mapper<Gender, com.rentenia.sdk.android.api.model.feature.Gender>> genderMapperProvider;

  private DeviceInfoMapper_Factory(
      Supplier<Mapper<Gender, com.rentenia.sdk.android.api.model.feature.Gender>> genderMapperProvider) {
    this.genderMapperProvider = genderMapperProvider;
  }

  @Override
  public DeviceInfoMapper get() {
    // A new DeviceInfoMapper per call. The gender mapper comes from the supplier each time, so any
    // reuse of it is the supplier's choice, not this factory's.
    return newInstance(genderMapperProvider.get());
  }

  public static DeviceInfoMapper_Factory create(
      Supplier<Mapper<Gender, com.rentenia.sdk.android.api.model.feature.Gender>> genderMapperProvider) {
    return new DeviceInfoMapper_Factory(genderMapperProvider);
  }

  public static DeviceInfoMapper newInstance(
      Mapper<Gender, com.rentenia.sdk.android.api.model.feature.Gender> genderMapper) {
    return new DeviceInfoMapper(genderMapper);
  }
}
