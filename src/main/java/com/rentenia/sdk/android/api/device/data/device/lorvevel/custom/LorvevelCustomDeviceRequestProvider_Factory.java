/*
 * Builds LorvevelCustomDeviceRequestProvider instances for the dependency graph. create only
 * stores a supplier of the gender mapper. Each get call asks that supplier for a mapper and passes
 * it to newInstance, so every get builds a new provider.
 */
package com.rentenia.sdk.android.api.device.data.device.lorvevel.custom;

import di.core.Supplier;

import com.rentenia.sdk.android.utils.mapper.Mapper;
import com.rentenia.sdk.android.api.device.domain.entity.Gender;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LorvevelCustomDeviceRequestProvider_Factory implements Supplier {
  private final Supplier genderMapperProvider;

  private LorvevelCustomDeviceRequestProvider_Factory(
      Supplier genderMapperProvider) {
    this.genderMapperProvider = genderMapperProvider;
  }

  @Override
  public LorvevelCustomDeviceRequestProvider get() {
    // The raw Mapper cast is unchecked, so its byte[] and Gender types are not verified; a
    // supplier that returns something other than a Mapper fails here with ClassCastException.
    return newInstance((Mapper) genderMapperProvider.get());
  }

  public static LorvevelCustomDeviceRequestProvider_Factory create(
      Supplier genderMapperProvider) {
    return new LorvevelCustomDeviceRequestProvider_Factory(genderMapperProvider);
  }

  public static LorvevelCustomDeviceRequestProvider newInstance(
      Mapper<byte[], Gender> genderMapper) {
    return new LorvevelCustomDeviceRequestProvider(genderMapper);
  }
}
