/*
 * Supplies the UiApiGroup bound under the GAIA qualifier by handing a UiDataProvider and eight
 * mappers to DataSourceModule.provideGaiaUiDataSource. create records the module and nine
 * suppliers without resolving any. Each get() call resolves every supplier in field order and
 * passes the values through the static provideGaiaUiDataSource, which calls the module and refuses
 * a null result. Because this class stores no result, every get() call runs the module method
 * anew, regardless of the ApiScope named in the metadata.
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
 * The GAIA qualifier string is what tells this binding apart from the AT and CUSTOMRACE ones,
 * since all three take identical argument types and return UiApiGroup.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.GAIA")
@DaggerGenerated
public final class DataSourceModule_ProvideGaiaUiDataSourceFactory implements Supplier<UiApiGroup> {
  /**
   * Kept as a plain instance, not a supplier, because provideGaiaUiDataSource is an instance
   * method on it.
   */
  private final DataSourceModule module;

  /**
   * Supplier of the UiDataProvider that becomes the first argument of the module method.
   */
  private final Supplier<UiDataProvider> dataProvider;

  /**
   * Domain Info comes first and model Info second, reversed relative to the six mappers that
   * follow.
   */
  private final Supplier<Mapper<Info, com.rentenia.sdk.android.api.model.ui.Info>> infoMapperProvider;

  /**
   * Model Side first, domain-entity Side second; Key, Gesture, Event, Command and Keyword follow
   * the same order.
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
   * Private, so only create builds the factory; the suppliers are stored and not called.
   */
  private DataSourceModule_ProvideGaiaUiDataSourceFactory(DataSourceModule module,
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
    // Suppliers are resolved left to right in field order; an exception from one leaves the rest
    // unresolved and the module method uncalled.
    return provideGaiaUiDataSource(module, dataProvider.get(), infoMapperProvider.get(), sideMapperProvider.get(), keyMapperProvider.get(), gestureMapperProvider.get(), eventMapperProvider.get(), commandMapperProvider.get(), keywordMapperProvider.get(), userActionMapperProvider.get());
  }

  /**
   * Argument order here, in the constructor, in get() and in provideGaiaUiDataSource must stay
   * aligned when a dependency is added or removed.
   */
  public static DataSourceModule_ProvideGaiaUiDataSourceFactory create(DataSourceModule module,
      Supplier<UiDataProvider> dataProvider,
      Supplier<Mapper<Info, com.rentenia.sdk.android.api.model.ui.Info>> infoMapperProvider,
      Supplier<Mapper<Side, com.rentenia.sdk.android.api.ui.domain.entity.Side>> sideMapperProvider,
      Supplier<Mapper<Key, com.rentenia.sdk.android.api.ui.domain.entity.Key>> keyMapperProvider,
      Supplier<Mapper<Gesture, com.rentenia.sdk.android.api.ui.domain.entity.Gesture>> gestureMapperProvider,
      Supplier<Mapper<Event, com.rentenia.sdk.android.api.ui.domain.entity.Event>> eventMapperProvider,
      Supplier<Mapper<Command, com.rentenia.sdk.android.api.ui.domain.entity.Command>> commandMapperProvider,
      Supplier<Mapper<Keyword, com.rentenia.sdk.android.api.ui.domain.entity.Keyword>> keywordMapperProvider,
      Supplier<Mapper<UserAction, com.rentenia.sdk.android.api.model.ui.UserAction>> userActionMapperProvider) {
    return new DataSourceModule_ProvideGaiaUiDataSourceFactory(module, dataProvider, infoMapperProvider, sideMapperProvider, keyMapperProvider, gestureMapperProvider, eventMapperProvider, commandMapperProvider, keywordMapperProvider, userActionMapperProvider);
  }

  /**
   * Static, so callers with ready values can build the group without suppliers; the nine
   * non-module arguments go to the module method in this order.
   */
  public static UiApiGroup provideGaiaUiDataSource(DataSourceModule instance,
      UiDataProvider dataProvider, Mapper<Info, com.rentenia.sdk.android.api.model.ui.Info> infoMapper,
      Mapper<Side, com.rentenia.sdk.android.api.ui.domain.entity.Side> sideMapper,
      Mapper<Key, com.rentenia.sdk.android.api.ui.domain.entity.Key> keyMapper,
      Mapper<Gesture, com.rentenia.sdk.android.api.ui.domain.entity.Gesture> gestureMapper,
      Mapper<Event, com.rentenia.sdk.android.api.ui.domain.entity.Event> eventMapper,
      Mapper<Command, com.rentenia.sdk.android.api.ui.domain.entity.Command> commandMapper,
      Mapper<Keyword, com.rentenia.sdk.android.api.ui.domain.entity.Keyword> keywordMapper,
      Mapper<UserAction, com.rentenia.sdk.android.api.model.ui.UserAction> userActionMapper) {
    UiApiGroup group = instance.provideGaiaUiDataSource(dataProvider, infoMapper, sideMapper, keyMapper, gestureMapper, eventMapper, commandMapper, keywordMapper, userActionMapper);
    // Throws a NullPointerException if the module method returns null, so get() never returns
    // null.
    Preconditions.checkNotNull(group);
    return group;
  }
}
