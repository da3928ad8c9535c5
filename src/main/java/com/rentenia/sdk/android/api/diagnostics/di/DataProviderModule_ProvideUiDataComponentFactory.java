/*
 * Supplies the diagnostics data component by calling the module's provideUiDataComponent on each
 * get and throwing if the module returns null.
 */
package com.rentenia.sdk.android.api.diagnostics.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.diagnostics.data.di.DiagnosticsDataComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
public final class DataProviderModule_ProvideUiDataComponentFactory implements Supplier<DiagnosticsDataComponent> {
  private final DataProviderModule module;

  private DataProviderModule_ProvideUiDataComponentFactory(DataProviderModule module) {
    this.module = module;
  }

  @Override
  public DiagnosticsDataComponent get() {
    // Each get calls into the module again; the component wraps this factory with DoubleCheck, and
    // the request-provider factory reads it.
    return provideUiDataComponent(module);
  }

  public static DataProviderModule_ProvideUiDataComponentFactory create(DataProviderModule module) {
    return new DataProviderModule_ProvideUiDataComponentFactory(module);
  }

  public static DiagnosticsDataComponent provideUiDataComponent(DataProviderModule instance) {
    DiagnosticsDataComponent component = instance.provideUiDataComponent();
    // checkNotNull throws NullPointerException on a null component, so callers of get never
    // receive null.
    Preconditions.checkNotNull(component);
    return component;
  }
}
