/*
 * Assembles a TransparencyGainDataSource from three injected dependencies: a transparency-gain
 * data provider and two Mappers. create() stores their suppliers in a new factory, and each get()
 * reads all three suppliers in order and passes the results to newInstance(), which calls the
 * constructor directly. Nothing is cached, so reuse of the parts is up to the suppliers.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.transparencyGain;

import di.core.Supplier;

import com.rentenia.sdk.android.api.audio.domain.entity.Transparency;
import com.rentenia.sdk.android.api.audio.domain.repository.ITransparencyGainDataProvider;
import com.rentenia.sdk.android.api.model.audio.Filter;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TransparencyGainDataSource_Factory implements Supplier {
  private final Supplier dataProvider;

  private final Supplier transparencyMapperProvider;

  private final Supplier domainFilterMapperProvider;

  @Override
  public TransparencyGainDataSource get() {
    // The casts target raw Mapper, so the compiler cannot tell the two mapper suppliers apart;
    // swapping them would still compile and no cast here would fail.
    return newInstance((ITransparencyGainDataProvider) dataProvider.get(), (Mapper) transparencyMapperProvider.get(), (Mapper) domainFilterMapperProvider.get());
  }

  /**
   * Private so instances come only through create().
   */
  private TransparencyGainDataSource_Factory(
      Supplier dataProvider,
      Supplier transparencyMapperProvider,
      Supplier domainFilterMapperProvider) {
    this.dataProvider = dataProvider;
    this.transparencyMapperProvider = transparencyMapperProvider;
    this.domainFilterMapperProvider = domainFilterMapperProvider;
  }

  public static TransparencyGainDataSource_Factory create(
      Supplier dataProvider,
      Supplier transparencyMapperProvider,
      Supplier domainFilterMapperProvider) {
    return new TransparencyGainDataSource_Factory(dataProvider, transparencyMapperProvider, domainFilterMapperProvider);
  }

  public static TransparencyGainDataSource newInstance(ITransparencyGainDataProvider dataProvider,
      Mapper<Transparency, com.rentenia.sdk.android.api.model.audio.Transparency> transparencyMapper,
      Mapper<Filter, com.rentenia.sdk.android.api.audio.domain.entity.Filter> domainFilterMapper) {
    return new TransparencyGainDataSource(dataProvider, transparencyMapper, domainFilterMapper);
  }
}
