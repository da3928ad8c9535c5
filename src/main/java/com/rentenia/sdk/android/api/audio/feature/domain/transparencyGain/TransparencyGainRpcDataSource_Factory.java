/*
 * Assembles a TransparencyGainRpcDataSource from five dependencies: the transparency-gain data
 * provider, two Mappers, an RpcGainConverter and a hearing-info provider. create() wraps the five
 * suppliers in a new factory; get() then reads each supplier once per call, in declaration order,
 * and hands the values to newInstance(). The factory keeps only the suppliers, so any sharing of
 * the built parts is decided by them.
 */
package com.rentenia.sdk.android.api.audio.feature.domain.transparencyGain;

import di.core.Supplier;

import com.rentenia.sdk.android.api.audio.data.common.IHearingInfoDataProvider;
import com.rentenia.sdk.android.api.audio.domain.entity.Transparency;
import com.rentenia.sdk.android.api.audio.domain.repository.ITransparencyGainDataProvider;
import com.rentenia.sdk.android.api.audio.feature.domain.common.RpcGainConverter;
import com.rentenia.sdk.android.api.model.audio.Filter;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TransparencyGainRpcDataSource_Factory implements Supplier {
  private final Supplier dataProvider;

  private final Supplier transparencyMapperProvider;

  private final Supplier domainFilterMapperProvider;

  private final Supplier rpcGainConverterProvider;

  private final Supplier hearingDataProvider;

  @Override
  public TransparencyGainRpcDataSource get() {
    // Argument order must match newInstance(): the two Mapper suppliers are cast to raw Mapper, so
    // mixing them up is not caught here, while a wrong type from any other supplier throws
    // ClassCastException.
    return newInstance((ITransparencyGainDataProvider) dataProvider.get(), (Mapper) transparencyMapperProvider.get(), (Mapper) domainFilterMapperProvider.get(), (RpcGainConverter) rpcGainConverterProvider.get(), (IHearingInfoDataProvider) hearingDataProvider.get());
  }

  private TransparencyGainRpcDataSource_Factory(
      Supplier dataProvider,
      Supplier transparencyMapperProvider,
      Supplier domainFilterMapperProvider,
      Supplier rpcGainConverterProvider,
      Supplier hearingDataProvider) {
    this.dataProvider = dataProvider;
    this.transparencyMapperProvider = transparencyMapperProvider;
    this.domainFilterMapperProvider = domainFilterMapperProvider;
    this.rpcGainConverterProvider = rpcGainConverterProvider;
    this.hearingDataProvider = hearingDataProvider;
  }

  /**
   * Returns a new factory per call, unlike the parameterless factories above with their shared
   * singletons.
   */
  public static TransparencyGainRpcDataSource_Factory create(
      Supplier dataProvider,
      Supplier transparencyMapperProvider,
      Supplier domainFilterMapperProvider,
      Supplier rpcGainConverterProvider,
      Supplier hearingDataProvider) {
    return new TransparencyGainRpcDataSource_Factory(dataProvider, transparencyMapperProvider, domainFilterMapperProvider, rpcGainConverterProvider, hearingDataProvider);
  }

  /**
   * Static entry point that skips the suppliers, for callers that already hold all five
   * dependencies.
   */
  public static TransparencyGainRpcDataSource newInstance(
      ITransparencyGainDataProvider dataProvider,
      Mapper<Transparency, com.rentenia.sdk.android.api.model.audio.Transparency> transparencyMapper,
      Mapper<Filter, com.rentenia.sdk.android.api.audio.domain.entity.Filter> domainFilterMapper,
      RpcGainConverter rpcGainConverter, IHearingInfoDataProvider hearingDataProvider) {
    return new TransparencyGainRpcDataSource(dataProvider, transparencyMapper, domainFilterMapper, rpcGainConverter, hearingDataProvider);
  }
}
