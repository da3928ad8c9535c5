/*
 * Builds BassStateMapper objects from a single supplied mapper that converts bass domain State
 * into the common model State. Each get() asks mapperProvider for that mapper, casts it and passes
 * it to newInstance(), so every call makes a new BassStateMapper.
 */
package com.rentenia.sdk.android.api.bass.feature.mapper;

import di.core.Supplier;

import com.rentenia.sdk.android.api.bass.domain.entity.State;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BassStateMapper_Factory implements Supplier {
  private final Supplier mapperProvider;

  private BassStateMapper_Factory(
      Supplier mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public BassStateMapper get() {
    // The raw cast does not check the Mapper's type arguments; a non-Mapper result throws
    // ClassCastException.
    return newInstance((Mapper) mapperProvider.get());
  }

  public static BassStateMapper_Factory create(
      Supplier mapperProvider) {
    return new BassStateMapper_Factory(mapperProvider);
  }

  public static BassStateMapper newInstance(
      Mapper<State, com.rentenia.sdk.android.api.model.common.State> mapper) {
    return new BassStateMapper(mapper);
  }
}
