/*
 * Dagger factory that assembles AtUiRequestProvider from six mapper suppliers: two turn Command
 * and Keyword values into strings, and four turn strings into Side, Key, Gesture and Event values.
 * create stores the suppliers, get pulls one mapper from each and passes them to newInstance, and
 * newInstance builds a provider from mappers the caller already holds.
 */
package com.rentenia.sdk.android.api.ui.data.at;

import di.core.Supplier;

import com.rentenia.sdk.android.api.ui.domain.entity.Command;
import com.rentenia.sdk.android.api.ui.domain.entity.Event;
import com.rentenia.sdk.android.api.ui.domain.entity.Gesture;
import com.rentenia.sdk.android.api.ui.domain.entity.Key;
import com.rentenia.sdk.android.api.ui.domain.entity.Keyword;
import com.rentenia.sdk.android.api.ui.domain.entity.Side;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.AT")
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AtUiRequestProvider_Factory implements Supplier<AtUiRequestProvider> {
  // Supplies the Command-to-String mapper, the first argument handed to the provider.
  private final Supplier<Mapper<Command, String>> commandEnumAtMapperProvider;

  private final Supplier<Mapper<Keyword, String>> keywordEnumAtMapperProvider;

  // This and the next three suppliers map the other way, from String to a domain type.
  private final Supplier<Mapper<String, Side>> sideMapperProvider;

  private final Supplier<Mapper<String, Key>> keyMapperProvider;

  private final Supplier<Mapper<String, Gesture>> gestureMapperProvider;

  private final Supplier<Mapper<String, Event>> eventMapperProvider;

  // Private, so instances come only through create, which takes the suppliers in the same order
  // they are stored and later read in get.
  private AtUiRequestProvider_Factory(
      Supplier<Mapper<Command, String>> commandEnumAtMapperProvider,
      Supplier<Mapper<Keyword, String>> keywordEnumAtMapperProvider,
      Supplier<Mapper<String, Side>> sideMapperProvider,
      Supplier<Mapper<String, Key>> keyMapperProvider,
      Supplier<Mapper<String, Gesture>> gestureMapperProvider,
      Supplier<Mapper<String, Event>> eventMapperProvider) {
    this.commandEnumAtMapperProvider = commandEnumAtMapperProvider;
    this.keywordEnumAtMapperProvider = keywordEnumAtMapperProvider;
    this.sideMapperProvider = sideMapperProvider;
    this.keyMapperProvider = keyMapperProvider;
    this.gestureMapperProvider = gestureMapperProvider;
    this.eventMapperProvider = eventMapperProvider;
  }

  @Override
  public AtUiRequestProvider get() {
    // Each supplier is asked once per call, in declaration order, and a new provider is built
    // every time. The six mapper types differ, so an argument placed in the wrong position fails
    // to compile.
    return newInstance(commandEnumAtMapperProvider.get(), keywordEnumAtMapperProvider.get(), sideMapperProvider.get(), keyMapperProvider.get(), gestureMapperProvider.get(), eventMapperProvider.get());
  }

  public static AtUiRequestProvider_Factory create(
      Supplier<Mapper<Command, String>> commandEnumAtMapperProvider,
      Supplier<Mapper<Keyword, String>> keywordEnumAtMapperProvider,
      Supplier<Mapper<String, Side>> sideMapperProvider,
      Supplier<Mapper<String, Key>> keyMapperProvider,
      Supplier<Mapper<String, Gesture>> gestureMapperProvider,
      Supplier<Mapper<String, Event>> eventMapperProvider) {
    return new AtUiRequestProvider_Factory(commandEnumAtMapperProvider, keywordEnumAtMapperProvider, sideMapperProvider, keyMapperProvider, gestureMapperProvider, eventMapperProvider);
  }

  // Builds a provider straight from mappers without touching any supplier, in the same parameter
  // order as the provider's constructor.
  public static AtUiRequestProvider newInstance(
      Mapper<Command, String> commandMapper, Mapper<Keyword, String> keywordMapper,
      Mapper<String, Side> sideMapper, Mapper<String, Key> keyMapper,
      Mapper<String, Gesture> gestureMapper, Mapper<String, Event> eventMapper) {
    return new AtUiRequestProvider(commandMapper, keywordMapper, sideMapper, keyMapper, gestureMapper, eventMapper);
  }
}
