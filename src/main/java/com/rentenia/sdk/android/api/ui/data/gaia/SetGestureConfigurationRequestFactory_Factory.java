/*
 * Dagger factory for SetGestureConfigurationRequestFactory, whose single dependency, a
 * DomainCommandToGaiaActionMapper, comes from a supplier captured by create and read on every
 * get().
 */
package com.rentenia.sdk.android.api.ui.data.gaia;

import di.core.Supplier;

import com.rentenia.sdk.android.api.ui.data.gaia.mapper.DomainCommandToGaiaActionMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetGestureConfigurationRequestFactory_Factory implements Supplier {
  private final Supplier domainCommandToGaiaActionMapperProvider;

  private SetGestureConfigurationRequestFactory_Factory(
      Supplier domainCommandToGaiaActionMapperProvider) {
    this.domainCommandToGaiaActionMapperProvider = domainCommandToGaiaActionMapperProvider;
  }

  @Override
  public SetGestureConfigurationRequestFactory get() {
    // Each get() fetches the mapper again and builds a new request factory; a supplier returning
    // another type throws ClassCastException.
    return newInstance((DomainCommandToGaiaActionMapper) domainCommandToGaiaActionMapperProvider.get());
  }

  public static SetGestureConfigurationRequestFactory_Factory create(
      Supplier domainCommandToGaiaActionMapperProvider) {
    // Only construction path, as the constructor is private; the supplier is stored, not queried.
    return new SetGestureConfigurationRequestFactory_Factory(domainCommandToGaiaActionMapperProvider);
  }

  /**
   * Bypasses the supplier when the mapper is already at hand.
   */
  public static SetGestureConfigurationRequestFactory newInstance(
      DomainCommandToGaiaActionMapper domainCommandToGaiaActionMapper) {
    return new SetGestureConfigurationRequestFactory(domainCommandToGaiaActionMapper);
  }
}
