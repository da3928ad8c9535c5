/*
 * Supplies the UI API group bound under the RPC qualifier from a UI data provider and eight
 * mappers, passed to DataSourceModule.provideRpcDataSource. Its inputs match the MOCK and RACE
 * UiApiGroup factories; the qualifier and the module method called are what set it apart. Each
 * get() call draws one value from every supplier in parameter order, casts it, and hands the set
 * to the static provideRpcDataSource, which fails on a null group. This class keeps no instance
 * between calls.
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
 * The RPC qualifier keeps this UiApiGroup binding distinct from the MOCK and RACE bindings of the
 * same type.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RPC")
@DaggerGenerated
public final class DataSourceModule_ProvideRpcDataSourceFactory implements Supplier {
  private final DataSourceModule module;

  /**
   * Supplies the UiDataProvider; the cast in get() means a supplier of the wrong type fails only
   * at call time.
   */
  private final Supplier dataProvider;

  /**
   * The info and user action mappers take a domain entity first. The side, key, gesture, event,
   * command and keyword mappers take the model type first.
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
   * The constructor is private and is reached only through create; arguments are stored as given.
   */
  private DataSourceModule_ProvideRpcDataSourceFactory(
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
   * Resolves all nine suppliers on every call, in argument order, without caching. The raw casts
   * depend on the static method's generic parameters through an unchecked conversion.
   */
  @Override
  public UiApiGroup get() {
    return provideRpcDataSource(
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
   * Binds the module to its suppliers without calling them, so resolution waits until get().
   */
  public static DataSourceModule_ProvideRpcDataSourceFactory create(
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
    return new DataSourceModule_ProvideRpcDataSourceFactory(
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
   * Being static, this lets callers with concrete mappers build the group without a factory;
   * argument order mirrors the module method.
   */
  public static UiApiGroup provideRpcDataSource(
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
    UiApiGroup group = module.provideRpcDataSource(
        uiDataProvider,
        infoMapper,
        sideMapper,
        keyMapper,
        gestureMapper,
        eventMapper,
        commandMapper,
        keywordMapper,
        userActionMapper);
    // Throws NullPointerException if the module yielded null; otherwise the group is returned
    // unchanged.
    Preconditions.checkNotNullFromProvides(group);
    return group;
  }
}
