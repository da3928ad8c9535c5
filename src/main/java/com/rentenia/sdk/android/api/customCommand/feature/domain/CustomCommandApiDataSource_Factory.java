/*
 * Builds CustomCommandApiDataSource instances from four suppliers: a send-command data provider, a
 * CommandResponse-to-CommandResult mapper, an encoder and a decoder. create() only stores the
 * suppliers, and nothing is resolved until get() is called. Each get() resolves all four suppliers
 * and hands the results to newInstance, which calls the constructor with the same argument order.
 * The result is a new data source on every call.
 */
package com.rentenia.sdk.android.api.customCommand.feature.domain;

import di.core.Supplier;

import com.rentenia.sdk.android.api.customCommand.domain.entity.CommandResponse;
import com.rentenia.sdk.android.api.customCommand.domain.repository.ISendCommandDataProvider;
import com.rentenia.sdk.android.api.model.CommandResult;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CustomCommandApiDataSource_Factory implements Supplier<CustomCommandApiDataSource> {
  private final Supplier<ISendCommandDataProvider> dataProvider;

  private final Supplier<Mapper<CommandResponse, CommandResult>> mapperProvider;

  private final Supplier<ICustomCommandEncoder> encoderProvider;

  private final Supplier<ICustomCommandDecoder> decoderProvider;

  private CustomCommandApiDataSource_Factory(Supplier<ISendCommandDataProvider> dataProvider,
      Supplier<Mapper<CommandResponse, CommandResult>> mapperProvider,
      Supplier<ICustomCommandEncoder> encoderProvider,
      Supplier<ICustomCommandDecoder> decoderProvider) {
    this.dataProvider = dataProvider;
    this.mapperProvider = mapperProvider;
    this.encoderProvider = encoderProvider;
    this.decoderProvider = decoderProvider;
  }

  @Override
  public CustomCommandApiDataSource get() {
    // Java evaluates the arguments left to right, so the suppliers are read in constructor order.
    // If one supplier throws, the later ones are never read and no data source is built.
    return newInstance(dataProvider.get(), mapperProvider.get(), encoderProvider.get(), decoderProvider.get());
  }

  public static CustomCommandApiDataSource_Factory create(
      Supplier<ISendCommandDataProvider> dataProvider,
      Supplier<Mapper<CommandResponse, CommandResult>> mapperProvider,
      Supplier<ICustomCommandEncoder> encoderProvider,
      Supplier<ICustomCommandDecoder> decoderProvider) {
    return new CustomCommandApiDataSource_Factory(dataProvider, mapperProvider, encoderProvider, decoderProvider);
  }

  /**
   * Builds a data source straight from concrete dependencies without any supplier. The parameter
   * order must stay identical to the CustomCommandApiDataSource constructor, or the arguments will
   * not line up.
   */
  public static CustomCommandApiDataSource newInstance(ISendCommandDataProvider dataProvider,
      Mapper<CommandResponse, CommandResult> mapper, ICustomCommandEncoder encoder,
      ICustomCommandDecoder decoder) {
    return new CustomCommandApiDataSource(dataProvider, mapper, encoder, decoder);
  }
}
