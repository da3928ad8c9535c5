/*
 * Builds GaiaActionsToCommandsMapper objects, each fed with a DomainCommandToGaiaActionMapper.
 * create() wraps the given supplier in a new factory, get() asks that supplier for a mapper, and
 * newInstance() passes it to the constructor.
 */
package com.rentenia.sdk.android.api.ui.data.gaia.mapper;

import di.core.Supplier;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GaiaActionsToCommandsMapper_Factory implements Supplier<GaiaActionsToCommandsMapper> {
  /**
   * Read again on every get(), so whether mappers share one inner mapper depends on what this
   * supplier returns.
   */
  private final Supplier<DomainCommandToGaiaActionMapper> gaiaActionToCommandMapperProvider;

  @Override
  public GaiaActionsToCommandsMapper get() {
    return newInstance(gaiaActionToCommandMapperProvider.get());
  }

  private GaiaActionsToCommandsMapper_Factory(
      Supplier<DomainCommandToGaiaActionMapper> gaiaActionToCommandMapperProvider) {
    this.gaiaActionToCommandMapperProvider = gaiaActionToCommandMapperProvider;
  }

  /**
   * Unlike the argument-free factories, this one is not a shared singleton: each call makes a new
   * factory around its supplier.
   */
  public static GaiaActionsToCommandsMapper_Factory create(
      Supplier<DomainCommandToGaiaActionMapper> gaiaActionToCommandMapperProvider) {
    return new GaiaActionsToCommandsMapper_Factory(gaiaActionToCommandMapperProvider);
  }

  public static GaiaActionsToCommandsMapper newInstance(
      DomainCommandToGaiaActionMapper gaiaActionToCommandMapper) {
    return new GaiaActionsToCommandsMapper(gaiaActionToCommandMapper);
  }
}
