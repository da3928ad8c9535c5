/*
 * Supplies the UI API group bound under the RACE qualifier by feeding a UI data provider and eight
 * mappers to DataSourceModule.provideRaceDataSource. It takes the same inputs as the MOCK and RPC
 * UiApiGroup factories and differs only in its qualifier and the module method it calls. Each
 * get() call resolves all nine suppliers in order, casts the results, and routes them through the
 * static provideRaceDataSource, which rejects a null group. Nothing is cached in this class.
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
 * The RACE qualifier distinguishes this UiApiGroup binding from the MOCK and RPC ones of the same
 * type.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RACE")
@DaggerGenerated
public final class DataSourceModule_ProvideRaceDataSourceFactory implements Supplier {
  private final DataSourceModule module;

  /**
   * Supplies the UiDataProvider; the cast in get() is the only type check, so a mismatch shows up
   * as ClassCastException there.
   */
  private final Supplier dataProvider;

  /**
   * The info and user action mappers list a domain entity first. The side, key, gesture, event,
   * command and keyword mappers list the model type first.
   */
  private final Supplier infoMapperProvider;

  private final Supplier sideMapperProvider;

  private final Supplier keyMapperProvider;

  private final Supplier gestureMapperProvider;

  private final Supplier eventMapperProvider;

  private final Supplier commandMapperProvider;

  private final Supplier keywordMapperProvider;

  private final Supplier userActionMapperProvider;

  /**
   * The constructor is private, so instances come only through create; arguments are stored
   * without null checks.
   */
  private DataSourceModule_ProvideRaceDataSourceFactory(
      DataSourceModule module,
      Supplier dataProvider,
      Supplier infoMapperProvider,
      Supplier sideMapperProvider,
      Supplier keyMapperProvider,
      Supplier gestureMapperProvider,
      Supplier eventMapperProvider,
      Supplier commandMapperProvider,
      Supplier keywordMapperProvider,
      Supplier userActionMapperProvider) {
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

  /**
   * Queries each supplier once per call, left to right in argument order. The raw Mapper casts are
   * narrowed to the generic parameter types through an unchecked conversion.
   */
  @Override
  public UiApiGroup get() {
    return provideRaceDataSource(
        module,
        (UiDataProvider) dataProvider.get(),
        (Mapper) infoMapperProvider.get(),
        (Mapper) sideMapperProvider.get(),
        (Mapper) keyMapperProvider.get(),
        (Mapper) gestureMapperProvider.get(),
        (Mapper) eventMapperProvider.get(),
        (Mapper) commandMapperProvider.get(),
        (Mapper) keywordMapperProvider.get(),
        (Mapper) userActionMapperProvider.get());
  }

  /**
   * Captures the module and suppliers without calling them, so no dependency is built until get().
   */
  public static DataSourceModule_ProvideRaceDataSourceFactory create(
      DataSourceModule module,
      Supplier dataProvider,
      Supplier infoMapperProvider,
      Supplier sideMapperProvider,
      Supplier keyMapperProvider,
      Supplier gestureMapperProvider,
      Supplier eventMapperProvider,
      Supplier commandMapperProvider,
      Supplier keywordMapperProvider,
      Supplier userActionMapperProvider) {
    return new DataSourceModule_ProvideRaceDataSourceFactory(
        module,
        dataProvider,
        infoMapperProvider,
        sideMapperProvider,
        keyMapperProvider,
        gestureMapperProvider,
        eventMapperProvider,
        commandMapperProvider,
        keywordMapperProvider,
        userActionMapperProvider);
  }

  /**
   * Being static, this builds the group from already resolved dependencies without a factory;
   * arguments go to the module method in the same order.
   */
  public static UiApiGroup provideRaceDataSource(
      DataSourceModule module,
      UiDataProvider uiDataProvider,
      Mapper<Info, com.rentenia.sdk.android.api.model.ui.Info> infoMapper,
      Mapper<Side, com.rentenia.sdk.android.api.ui.domain.entity.Side> sideMapper,
      Mapper<Key, com.rentenia.sdk.android.api.ui.domain.entity.Key> keyMapper,
      Mapper<Gesture, com.rentenia.sdk.android.api.ui.domain.entity.Gesture> gestureMapper,
      Mapper<Event, com.rentenia.sdk.android.api.ui.domain.entity.Event> eventMapper,
      Mapper<Command, com.rentenia.sdk.android.api.ui.domain.entity.Command> commandMapper,
      Mapper<Keyword, com.rentenia.sdk.android.api.ui.domain.entity.Keyword> keywordMapper,
      Mapper<UserAction, com.rentenia.sdk.android.api.model.ui.UserAction> userActionMapper) {
    UiApiGroup group = module.provideRaceDataSource(
        uiDataProvider,
        infoMapper,
        sideMapper,
        keyMapper,
        gestureMapper,
        eventMapper,
        commandMapper,
        keywordMapper,
        userActionMapper);
    // Throws NullPointerException if the module returned null; otherwise the group is returned
    // unchanged.
    Preconditions.checkNotNullFromProvides(group);
    return group;
  }
}
