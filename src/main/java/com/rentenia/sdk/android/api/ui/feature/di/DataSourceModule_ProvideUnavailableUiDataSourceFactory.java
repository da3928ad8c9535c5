/*
 * Supplies the UiApiGroup bound under the UNAVAILABLE qualifier. It resolves a UiDataProvider and
 * eight mappers and hands them to DataSourceModule.provideUnavailableUiDataSource. create stores
 * the module and the suppliers without resolving them. Each get() resolves all of them in
 * parameter order and goes through the static provideUnavailableUiDataSource, which throws if the
 * module returns null. The dependency list is the same as that of the RPCGAIA UiApiGroup factory;
 * only the module method and the qualifier differ.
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
 * The UNAVAILABLE qualifier distinguishes this UiApiGroup binding from the RPCGAIA one, which has
 * the same type and the same dependencies.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.annotation.UNAVAILABLE")
@DaggerGenerated
public final class DataSourceModule_ProvideUnavailableUiDataSourceFactory implements Supplier<UiApiGroup> {
  /**
   * This module instance's provideUnavailableUiDataSource builds the group on every get() call.
   */
  private final DataSourceModule module;

  private final Supplier<UiDataProvider> dataProvider;

  /**
   * The type arguments show which way each mapper converts. This mapper and the user action mapper
   * go from domain entity to api.model.ui type. The side, key, gesture, event, command and keyword
   * mappers go from api.model.ui type to domain entity.
   */
  private final Supplier<Mapper<Info, com.rentenia.sdk.android.api.model.ui.Info>> infoMapperProvider;

  private final Supplier<Mapper<Side, com.rentenia.sdk.android.api.ui.domain.entity.Side>> sideMapperProvider;

  private final Supplier<Mapper<Key, com.rentenia.sdk.android.api.ui.domain.entity.Key>> keyMapperProvider;

  private final Supplier<Mapper<Gesture, com.rentenia.sdk.android.api.ui.domain.entity.Gesture>> gestureMapperProvider;

  private final Supplier<Mapper<Event, com.rentenia.sdk.android.api.ui.domain.entity.Event>> eventMapperProvider;

  private final Supplier<Mapper<Command, com.rentenia.sdk.android.api.ui.domain.entity.Command>> commandMapperProvider;

  private final Supplier<Mapper<Keyword, com.rentenia.sdk.android.api.ui.domain.entity.Keyword>> keywordMapperProvider;

  private final Supplier<Mapper<UserAction, com.rentenia.sdk.android.api.model.ui.UserAction>> userActionMapperProvider;

  private DataSourceModule_ProvideUnavailableUiDataSourceFactory(DataSourceModule module,
      Supplier<UiDataProvider> dataProvider,
      Supplier<Mapper<Info, com.rentenia.sdk.android.api.model.ui.Info>> infoMapperProvider,
      Supplier<Mapper<Side, com.rentenia.sdk.android.api.ui.domain.entity.Side>> sideMapperProvider,
      Supplier<Mapper<Key, com.rentenia.sdk.android.api.ui.domain.entity.Key>> keyMapperProvider,
      Supplier<Mapper<Gesture, com.rentenia.sdk.android.api.ui.domain.entity.Gesture>> gestureMapperProvider,
      Supplier<Mapper<Event, com.rentenia.sdk.android.api.ui.domain.entity.Event>> eventMapperProvider,
      Supplier<Mapper<Command, com.rentenia.sdk.android.api.ui.domain.entity.Command>> commandMapperProvider,
      Supplier<Mapper<Keyword, com.rentenia.sdk.android.api.ui.domain.entity.Keyword>> keywordMapperProvider,
      Supplier<Mapper<UserAction, com.rentenia.sdk.android.api.model.ui.UserAction>> userActionMapperProvider) {
    // The constructor only assigns fields, so no dependency is created until get() runs.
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
    // Each of the nine suppliers is called once per get(), in the order of the module method's
    // parameters, and the result is not cached here. Whether two calls share one group depends on
    // the module and on the suppliers passed to create.
    return provideUnavailableUiDataSource(module, dataProvider.get(), infoMapperProvider.get(), sideMapperProvider.get(), keyMapperProvider.get(), gestureMapperProvider.get(), eventMapperProvider.get(), commandMapperProvider.get(), keywordMapperProvider.get(), userActionMapperProvider.get());
  }

  /**
   * This is the only way to build the factory, because the constructor is private. All arguments
   * are stored as given.
   */
  public static DataSourceModule_ProvideUnavailableUiDataSourceFactory create(
      DataSourceModule module, Supplier<UiDataProvider> dataProvider,
      Supplier<Mapper<Info, com.rentenia.sdk.android.api.model.ui.Info>> infoMapperProvider,
      Supplier<Mapper<Side, com.rentenia.sdk.android.api.ui.domain.entity.Side>> sideMapperProvider,
      Supplier<Mapper<Key, com.rentenia.sdk.android.api.ui.domain.entity.Key>> keyMapperProvider,
      Supplier<Mapper<Gesture, com.rentenia.sdk.android.api.ui.domain.entity.Gesture>> gestureMapperProvider,
      Supplier<Mapper<Event, com.rentenia.sdk.android.api.ui.domain.entity.Event>> eventMapperProvider,
      Supplier<Mapper<Command, com.rentenia.sdk.android.api.ui.domain.entity.Command>> commandMapperProvider,
      Supplier<Mapper<Keyword, com.rentenia.sdk.android.api.ui.domain.entity.Keyword>> keywordMapperProvider,
      Supplier<Mapper<UserAction, com.rentenia.sdk.android.api.model.ui.UserAction>> userActionMapperProvider) {
    return new DataSourceModule_ProvideUnavailableUiDataSourceFactory(module, dataProvider, infoMapperProvider, sideMapperProvider, keyMapperProvider, gestureMapperProvider, eventMapperProvider, commandMapperProvider, keywordMapperProvider, userActionMapperProvider);
  }

  /**
   * This static form takes dependencies that are already resolved and needs no factory instance.
   * get() uses it too, so both paths share the null check.
   */
  public static UiApiGroup provideUnavailableUiDataSource(DataSourceModule instance,
      UiDataProvider dataProvider, Mapper<Info, com.rentenia.sdk.android.api.model.ui.Info> infoMapper,
      Mapper<Side, com.rentenia.sdk.android.api.ui.domain.entity.Side> sideMapper,
      Mapper<Key, com.rentenia.sdk.android.api.ui.domain.entity.Key> keyMapper,
      Mapper<Gesture, com.rentenia.sdk.android.api.ui.domain.entity.Gesture> gestureMapper,
      Mapper<Event, com.rentenia.sdk.android.api.ui.domain.entity.Event> eventMapper,
      Mapper<Command, com.rentenia.sdk.android.api.ui.domain.entity.Command> commandMapper,
      Mapper<Keyword, com.rentenia.sdk.android.api.ui.domain.entity.Keyword> keywordMapper,
      Mapper<UserAction, com.rentenia.sdk.android.api.model.ui.UserAction> userActionMapper) {
    UiApiGroup uiApiGroup = instance.provideUnavailableUiDataSource(dataProvider, infoMapper, sideMapper, keyMapper, gestureMapper, eventMapper, commandMapper, keywordMapper, userActionMapper);
    // If the module returns null, checkNotNull throws NullPointerException here, so callers never
    // receive a null group.
    Preconditions.checkNotNull(uiApiGroup);
    return uiApiGroup;
  }
}
