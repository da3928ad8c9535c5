/*
 * Builds EchoDataSource around an EchoDataProvider. create keeps the supplier, and every get call
 * asks it for a provider and builds a new data source. Whether those sources share one provider is
 * up to the supplier.
 */
package com.rentenia.sdk.android.api.echo.feature.domain;

import di.core.Supplier;

import com.rentenia.sdk.android.api.echo.domain.repository.EchoDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EchoDataSource_Factory implements Supplier {
  private final Supplier dataProviderProvider;

  private EchoDataSource_Factory(Supplier dataProviderProvider) {
    this.dataProviderProvider = dataProviderProvider;
  }

  @Override
  public EchoDataSource get() {
    // A supplier that returns anything but an EchoDataProvider fails here with ClassCastException.
    return newInstance((EchoDataProvider) dataProviderProvider.get());
  }

  public static EchoDataSource_Factory create(Supplier dataProviderProvider) {
    return new EchoDataSource_Factory(dataProviderProvider);
  }

  public static EchoDataSource newInstance(EchoDataProvider dataProvider) {
    return new EchoDataSource(dataProvider);
  }
}
