/*
 * Supplies the UiApiGroup bound under the CUSTOMRACE qualifier by handing one UiDataProvider and
 * eight mappers to DataSourceModule.provideCustomRaceDataSource. create keeps the module and nine
 * suppliers without resolving them. get() asks each supplier in field order and routes the results
 * through the static provideCustomRaceDataSource, which calls the module and throws on a null
 * result. The class holds no cached group, so every get() invokes the module method again,
 * whatever scope the metadata names.
 */
package com.rentenia.sdk.android.api.ui.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.model.ui.Command;
import com.rentenia.sdk.android.api.model.ui.Event;
import com.rentenia.sdk.android.api.model.ui.Gesture;
import com.rentenia.sdk.android.api.model.ui.Key;
import com.rentenia.sdk.android.api.model.ui.Keyword;
import com.rentenia.sdk.android.api.model.ui.Side;
import com.rentenia.sdk.android.api.ui.domain.entity.Info;
import com.rentenia.sdk.android.api.ui.domain.entity.UserAction;
import com.rentenia.sdk.android.api.ui.domain.repository.UiDataProvider;
import com.rentenia.sdk.android.api.ui.feature.api.UiApiGroup;
import com.rentenia.sdk.android.utils.mapper.Mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Only the qualifier string differs from the AT and GAIA bindings; their argument lists and the
 * UiApiGroup return type are the same, so the qualifier alone picks which module method runs.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.CUSTOMRACE")
@DaggerGenerated
public final class DataSourceModule_ProvideCustomRaceDataSourceFactory implements Supplier<UiApiGroup> {
  /**
   * A direct reference rather than a supplier, since provideCustomRaceDataSource is called on this
   * instance.
   */
  private final DataSourceModule module;

  /**
   * Supplier of the UiDataProvider passed first to the module method.
   */
  private final Supplier<UiDataProvider> dataProvider;

  /**
   * Domain Info first, model Info second; the Side, Key, Gesture, Event, Command and Keyword
   * mappers that follow put the model type first instead.
   */
  private final Supplier<Mapper<Info, com.rentenia.sdk.android.api.model.ui.Info>> infoMapperProvider;

  /**
   * Model Side first and domain-entity Side second, the order shared by the next five mappers.
   */
  private final Supplier<Mapper<Side, com.rentenia.sdk.android.api.ui.domain.entity.Side>> sideMapperProvider;

  private final Supplier<Mapper<Key, com.rentenia.sdk.android.api.ui.domain.entity.Key>> keyMapperProvider;

  private final Supplier<Mapper<Gesture, com.rentenia.sdk.android.api.ui.domain.entity.Gesture>> gestureMapperProvider;

  private final Supplier<Mapper<Event, com.rentenia.sdk.android.api.ui.domain.entity.Event>> eventMapperProvider;

  private final Supplier<Mapper<Command, com.rentenia.sdk.android.api.ui.domain.entity.Command>> commandMapperProvider;

  private final Supplier<Mapper<Keyword, com.rentenia.sdk.android.api.ui.domain.entity.Keyword>> keywordMapperProvider;

  /**
   * Domain UserAction first and model UserAction second, the same order as the Info mapper.
   */
  private final Supplier<Mapper<UserAction, com.rentenia.sdk.android.api.model.ui.UserAction>> userActionMapperProvider;

  /**
   * Private, so create is the only way in; no supplier is called here, so constructing the factory
   * resolves nothing.
   */
  private DataSourceModule_ProvideCustomRaceDataSourceFactory(DataSourceModule module,
      Supplier<UiDataProvider> dataProvider,
      Supplier<Mapper<Info, com.rentenia.sdk.android.api.model.ui.Info>> infoMapperProvider,
      Supplier<Mapper<Side, com.rentenia.sdk.android.api.ui.domain.entity.Side>> sideMapperProvider,
      Supplier<Mapper<Key, com.rentenia.sdk.android.api.ui.domain.entity.Key>> keyMapperProvider,
      Supplier<Mapper<Gesture, com.rentenia.sdk.android.api.ui.domain.entity.Gesture>> gestureMapperProvider,
      Supplier<Mapper<Event, com.rentenia.sdk.android.api.ui.domain.entity.Event>> eventMapperProvider,
      Supplier<Mapper<Command, com.rentenia.sdk.android.api.ui.domain.entity.Command>> commandMapperProvider,
      Supplier<Mapper<Keyword, com.rentenia.sdk.android.api.ui.domain.entity.Keyword>> keywordMapperProvider,
      Supplier<Mapper<UserAction, com.rentenia.sdk.android.api.model.ui.UserAction>> userActionMapperProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.infoMapperProvider = infoMapperProvider;
    this.sideMapperProvider = sideMapperProvider;
    this.keyMapperProvider = keyMapperProvider;
    this.gestureMapperProvider = gestureMapperProvider;
    this.eventMapperProvider = eventMapperProvider;
    this.commandMapperProvider = commandMapperProvider;
    this.keywordMapperProvider = keywordMapperProvider;
    this.userActionMapperProvider = userActionMapperProvider;
  }

  @Override
  public UiApiGroup get() {
    // The supplier calls run left to right in field order; if any throws, the remaining suppliers
    // and the module method are skipped.
    return provideCustomRaceDataSource(module, dataProvider.get(), infoMapperProvider.get(), sideMapperProvider.get(), keyMapperProvider.get(), gestureMapperProvider.get(), eventMapperProvider.get(), commandMapperProvider.get(), keywordMapperProvider.get(), userActionMapperProvider.get());
  }

  /**
   * The parameter order here must match the constructor, get() and provideCustomRaceDataSource, so
   * a new dependency goes in the same slot in all four.
   */
  public static DataSourceModule_ProvideCustomRaceDataSourceFactory create(DataSourceModule module,
      Supplier<UiDataProvider> dataProvider,
      Supplier<Mapper<Info, com.rentenia.sdk.android.api.model.ui.Info>> infoMapperProvider,
      Supplier<Mapper<Side, com.rentenia.sdk.android.api.ui.domain.entity.Side>> sideMapperProvider,
      Supplier<Mapper<Key, com.rentenia.sdk.android.api.ui.domain.entity.Key>> keyMapperProvider,
      Supplier<Mapper<Gesture, com.rentenia.sdk.android.api.ui.domain.entity.Gesture>> gestureMapperProvider,
      Supplier<Mapper<Event, com.rentenia.sdk.android.api.ui.domain.entity.Event>> eventMapperProvider,
      Supplier<Mapper<Command, com.rentenia.sdk.android.api.ui.domain.entity.Command>> commandMapperProvider,
      Supplier<Mapper<Keyword, com.rentenia.sdk.android.api.ui.domain.entity.Keyword>> keywordMapperProvider,
      Supplier<Mapper<UserAction, com.rentenia.sdk.android.api.model.ui.UserAction>> userActionMapperProvider) {
    return new DataSourceModule_ProvideCustomRaceDataSourceFactory(module, dataProvider, infoMapperProvider, sideMapperProvider, keyMapperProvider, gestureMapperProvider, eventMapperProvider, commandMapperProvider, keywordMapperProvider, userActionMapperProvider);
  }

  /**
   * Static, so code holding ready values can get the group without suppliers; the module is the
   * receiver and the other nine arguments pass through in order.
   */
  public static UiApiGroup provideCustomRaceDataSource(DataSourceModule instance,
      UiDataProvider dataProvider, Mapper<Info, com.rentenia.sdk.android.api.model.ui.Info> infoMapper,
      Mapper<Side, com.rentenia.sdk.android.api.ui.domain.entity.Side> sideMapper,
      Mapper<Key, com.rentenia.sdk.android.api.ui.domain.entity.Key> keyMapper,
      Mapper<Gesture, com.rentenia.sdk.android.api.ui.domain.entity.Gesture> gestureMapper,
      Mapper<Event, com.rentenia.sdk.android.api.ui.domain.entity.Event> eventMapper,
      Mapper<Command, com.rentenia.sdk.android.api.ui.domain.entity.Command> commandMapper,
      Mapper<Keyword, com.rentenia.sdk.android.api.ui.domain.entity.Keyword> keywordMapper,
      Mapper<UserAction, com.rentenia.sdk.android.api.model.ui.UserAction> userActionMapper) {
    UiApiGroup group = instance.provideCustomRaceDataSource(dataProvider, infoMapper, sideMapper, keyMapper, gestureMapper, eventMapper, commandMapper, keywordMapper, userActionMapper);
    // A null return from the module method triggers a NullPointerException here instead of
    // reaching callers of get().
    Preconditions.checkNotNull(group);
    return group;
  }
}
