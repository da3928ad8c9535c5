/*
 * Supplies the UI API group bound under the MOCK qualifier from a UI data provider and eight
 * mappers, all handed to DataSourceModule.provideMockUiDataSource. The factory stores the module
 * and nine raw suppliers. Each get() call pulls one value from each supplier in parameter order,
 * casts it, and passes the set to the static provideMockUiDataSource, which calls the module and
 * throws if the result is null. No instance is kept here, so any reuse of the group comes from the
 * module or from whatever wraps this supplier.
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
 * The MOCK qualifier lets this UiApiGroup binding sit beside other UiApiGroup bindings without
 * clashing; the scope metadata names ApiScope.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.annotation.MOCK")
@DaggerGenerated
public final class DataSourceModule_ProvideMockUiDataSourceFactory implements Supplier {
  private final DataSourceModule module;

  /**
   * Supplies the UiDataProvider; get() casts its result, so a wrong type surfaces as
   * ClassCastException at call time.
   */
  private final Supplier dataProvider;

  /**
   * Of the eight mappers, the info and user action mappers take a domain entity first and a model
   * type second. The side, key, gesture, event, command and keyword mappers take the model type
   * first.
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
   * The constructor is private, so create is the only way in; it stores every argument unchecked.
   */
  private DataSourceModule_ProvideMockUiDataSourceFactory(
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
   * Every supplier is queried on each call, in argument order, with no caching. The raw casts rely
   * on the static method's generic parameters through an unchecked conversion.
   */
  @Override
  public UiApiGroup get() {
    return provideMockUiDataSource(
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
   * Wires the module to its suppliers without invoking any of them, so resolution is deferred
   * until get().
   */
  public static DataSourceModule_ProvideMockUiDataSourceFactory create(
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
    return new DataSourceModule_ProvideMockUiDataSourceFactory(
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
   * Being static, this lets a caller with concrete mappers build the group directly; arguments
   * pass to the module method in the same order.
   */
  public static UiApiGroup provideMockUiDataSource(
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
    UiApiGroup group = module.provideMockUiDataSource(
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
