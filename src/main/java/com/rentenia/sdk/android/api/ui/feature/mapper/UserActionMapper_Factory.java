/*
 * Builds UserActionMapper objects for Dagger from six mapper suppliers covering event, side,
 * gesture, key, keyword and command values. create stores the suppliers without reading them, and
 * every get call asks each supplier for its value, casts it to Mapper and passes all six to
 * newInstance in a fixed order. newInstance can also be called directly with already-built
 * mappers, bypassing the suppliers.
 */
package com.rentenia.sdk.android.api.ui.feature.mapper;

import di.core.Supplier;

import com.rentenia.sdk.android.api.model.ui.Command;
import com.rentenia.sdk.android.api.model.ui.Event;
import com.rentenia.sdk.android.api.model.ui.Gesture;
import com.rentenia.sdk.android.api.model.ui.Key;
import com.rentenia.sdk.android.api.model.ui.Keyword;
import com.rentenia.sdk.android.api.model.ui.Side;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserActionMapper_Factory implements Supplier {
  /**
   * Suppliers are stored unevaluated, so each mapper is requested only when get runs, not when the
   * factory is created.
   */
  private final Supplier eventMapperProvider;

  private final Supplier sideMapperProvider;

  private final Supplier gestureMapperProvider;

  private final Supplier keyMapperProvider;

  private final Supplier keywordMapperProvider;

  private final Supplier commandMapperProvider;

  private UserActionMapper_Factory(Supplier eventMapperProvider,
      Supplier sideMapperProvider, Supplier gestureMapperProvider,
      Supplier keyMapperProvider, Supplier keywordMapperProvider,
      Supplier commandMapperProvider) {
    this.eventMapperProvider = eventMapperProvider;
    this.sideMapperProvider = sideMapperProvider;
    this.gestureMapperProvider = gestureMapperProvider;
    this.keyMapperProvider = keyMapperProvider;
    this.keywordMapperProvider = keywordMapperProvider;
    this.commandMapperProvider = commandMapperProvider;
  }

  /**
   * The casts to raw Mapper throw ClassCastException if a supplier yields another type. Argument
   * order must match newInstance, because all six are raw Mapper here and the compiler cannot
   * catch two being swapped.
   */
  @Override
  public UserActionMapper get() {
    return newInstance(
        (Mapper) eventMapperProvider.get(),
        (Mapper) sideMapperProvider.get(),
        (Mapper) gestureMapperProvider.get(),
        (Mapper) keyMapperProvider.get(),
        (Mapper) keywordMapperProvider.get(),
        (Mapper) commandMapperProvider.get());
  }

  /**
   * Unlike the dependency-free factories, this returns a new factory on each call, since each one
   * carries its own suppliers.
   */
  public static UserActionMapper_Factory create(Supplier eventMapperProvider,
      Supplier sideMapperProvider, Supplier gestureMapperProvider,
      Supplier keyMapperProvider, Supplier keywordMapperProvider,
      Supplier commandMapperProvider) {
    return new UserActionMapper_Factory(eventMapperProvider, sideMapperProvider, gestureMapperProvider, keyMapperProvider, keywordMapperProvider, commandMapperProvider);
  }

  /**
   * Each parameter pairs a model.ui type with the ui.domain.entity type of the same simple name;
   * the mappers go straight to the UserActionMapper constructor.
   */
  public static UserActionMapper newInstance(
      Mapper<Event, com.rentenia.sdk.android.api.ui.domain.entity.Event> eventMapper,
      Mapper<Side, com.rentenia.sdk.android.api.ui.domain.entity.Side> sideMapper,
      Mapper<Gesture, com.rentenia.sdk.android.api.ui.domain.entity.Gesture> gestureMapper,
      Mapper<Key, com.rentenia.sdk.android.api.ui.domain.entity.Key> keyMapper,
      Mapper<Keyword, com.rentenia.sdk.android.api.ui.domain.entity.Keyword> keywordMapper,
      Mapper<Command, com.rentenia.sdk.android.api.ui.domain.entity.Command> commandMapper) {
    return new UserActionMapper(eventMapper, sideMapper, gestureMapper, keyMapper, keywordMapper, commandMapper);
  }
}
