/*
 * Builds CustomRaceUiRequestProvider instances for Dagger from six mapper suppliers: side, key and
 * gesture mappers to Byte, a Command to Action mapper, a Keyword to byte array mapper and a byte
 * array to Command mapper. create stores the suppliers, and get asks each one for a mapper and
 * hands all six to newInstance, which calls the constructor. The factory keeps no state beyond the
 * six supplier references.
 */
package com.rentenia.sdk.android.api.ui.data.lorvevel;

import di.core.Supplier;

import com.rentenia.sdk.android.api.ui.data.lorvevel.model.Action;
import com.rentenia.sdk.android.api.ui.domain.entity.Command;
import com.rentenia.sdk.android.api.ui.domain.entity.Gesture;
import com.rentenia.sdk.android.api.ui.domain.entity.Key;
import com.rentenia.sdk.android.api.ui.domain.entity.Keyword;
import com.rentenia.sdk.android.api.ui.domain.entity.Side;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CustomRaceUiRequestProvider_Factory implements Supplier<CustomRaceUiRequestProvider> {
  /**
   * Each supplier field is read only inside get(), so a supplier is queried once for every
   * provider built and never when the factory is created.
   */
  private final Supplier<Mapper<Side, Byte>> sideMapperProvider;

  private final Supplier<Mapper<Key, Byte>> keyMapperProvider;

  private final Supplier<Mapper<Gesture, Byte>> gestureMapperProvider;

  private final Supplier<Mapper<Command, Action>> commandMapperProvider;

  private final Supplier<Mapper<Keyword, byte[]>> keywordMapperProvider;

  private final Supplier<Mapper<byte[], Command>> domainCommandMapperProvider;

  private CustomRaceUiRequestProvider_Factory(
      Supplier<Mapper<Side, Byte>> sideMapperProvider,
      Supplier<Mapper<Key, Byte>> keyMapperProvider,
      Supplier<Mapper<Gesture, Byte>> gestureMapperProvider,
      Supplier<Mapper<Command, Action>> commandMapperProvider,
      Supplier<Mapper<Keyword, byte[]>> keywordMapperProvider,
      Supplier<Mapper<byte[], Command>> domainCommandMapperProvider) {
    this.sideMapperProvider = sideMapperProvider;
    this.keyMapperProvider = keyMapperProvider;
    this.gestureMapperProvider = gestureMapperProvider;
    this.commandMapperProvider = commandMapperProvider;
    this.keywordMapperProvider = keywordMapperProvider;
    this.domainCommandMapperProvider = domainCommandMapperProvider;
  }

  @Override
  public CustomRaceUiRequestProvider get() {
    // Every call constructs a new CustomRaceUiRequestProvider; whether the six mappers are reused
    // across calls depends only on what each supplier returns.
    return newInstance(sideMapperProvider.get(), keyMapperProvider.get(), gestureMapperProvider.get(), commandMapperProvider.get(), keywordMapperProvider.get(), domainCommandMapperProvider.get());
  }

  /**
   * The constructor is private, so this is how a factory is obtained; the suppliers are not
   * null-checked, and a null one fails with a NullPointerException only when get() runs.
   */
  public static CustomRaceUiRequestProvider_Factory create(
      Supplier<Mapper<Side, Byte>> sideMapperProvider,
      Supplier<Mapper<Key, Byte>> keyMapperProvider,
      Supplier<Mapper<Gesture, Byte>> gestureMapperProvider,
      Supplier<Mapper<Command, Action>> commandMapperProvider,
      Supplier<Mapper<Keyword, byte[]>> keywordMapperProvider,
      Supplier<Mapper<byte[], Command>> domainCommandMapperProvider) {
    return new CustomRaceUiRequestProvider_Factory(sideMapperProvider, keyMapperProvider, gestureMapperProvider, commandMapperProvider, keywordMapperProvider, domainCommandMapperProvider);
  }

  /**
   * Takes ready mapper instances, so callers that already hold them need no suppliers; get()
   * routes through here, which keeps a single constructor call for both paths.
   */
  public static CustomRaceUiRequestProvider newInstance(Mapper<Side, Byte> sideMapper,
      Mapper<Key, Byte> keyMapper, Mapper<Gesture, Byte> gestureMapper,
      Mapper<Command, Action> commandMapper, Mapper<Keyword, byte[]> keywordMapper,
      Mapper<byte[], Command> domainCommandMapper) {
    return new CustomRaceUiRequestProvider(sideMapper, keyMapper, gestureMapper, commandMapper, keywordMapper, domainCommandMapper);
  }
}
