/*
 * Builds a UiDataProvider from four supplied inputs: a transport component, a byte-array
 * UiRequestProvider and two lists of Command. Each get() resolves all four suppliers in a fixed
 * order and passes the values to RepositoryModule.Companion.provideCustomRaceUiDataProvider. Only
 * the suppliers are stored, so nothing is cached here. A null provider from the module method
 * triggers a NullPointerException.
 */
package com.rentenia.sdk.android.api.ui.data.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.ui.data.UiRequestProvider;
import com.rentenia.sdk.android.api.ui.domain.entity.Command;
import com.rentenia.sdk.android.api.ui.domain.repository.UiDataProvider;
import com.rentenia.sdk.android.transport.di.TransportComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

/**
 * The binding is recorded under the ApiScope scope and two qualifiers, CUSTOMRACE and RACE.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({
    "com.rentenia.sdk.android.transport.annotation.CUSTOMRACE",
    "com.rentenia.sdk.android.transport.annotation.RACE"
})
@DaggerGenerated
public final class RepositoryModule_Companion_ProvideCustomRaceUiDataProviderFactory implements Supplier {
  private final Supplier transportProvider;

  private final Supplier requestDataProvider;

  // Supplies the list passed as supportedAncAtCommands. It has the same List<Command> type as
  // supportedCommandsProvider, so the two can be swapped without any compile error.
  private final Supplier supportedAncAtCommandsProvider;

  private final Supplier supportedCommandsProvider;

  // Argument order here and in create() decides which list becomes which parameter. Both lists are
  // raw Supplier values, so only the position keeps them apart.
  private RepositoryModule_Companion_ProvideCustomRaceUiDataProviderFactory(
      Supplier transportProvider,
      Supplier requestDataProvider,
      Supplier supportedAncAtCommandsProvider,
      Supplier supportedCommandsProvider) {
    this.transportProvider = transportProvider;
    this.requestDataProvider = requestDataProvider;
    this.supportedAncAtCommandsProvider = supportedAncAtCommandsProvider;
    this.supportedCommandsProvider = supportedCommandsProvider;
  }

  @Override
  public UiDataProvider get() {
    // Suppliers are resolved left to right: transport, request provider, ANC AT list, then the
    // general command list. The raw List casts check only that each value is a List, not its
    // element type.
    return provideCustomRaceUiDataProvider((TransportComponent) transportProvider.get(),
        (UiRequestProvider) requestDataProvider.get(), (List) supportedAncAtCommandsProvider.get(),
        (List) supportedCommandsProvider.get());
  }

  // For example, create(t, r, a, s) yields a factory whose get() passes a.get() as
  // supportedAncAtCommands and s.get() as supportedCommands.
  public static RepositoryModule_Companion_ProvideCustomRaceUiDataProviderFactory create(
      Supplier transportProvider,
      Supplier requestDataProvider,
      Supplier supportedAncAtCommandsProvider,
      Supplier supportedCommandsProvider) {
    return new RepositoryModule_Companion_ProvideCustomRaceUiDataProviderFactory(transportProvider, requestDataProvider, supportedAncAtCommandsProvider, supportedCommandsProvider);
  }

  public static UiDataProvider provideCustomRaceUiDataProvider(TransportComponent transport,
      UiRequestProvider<byte[]> requestDataProvider, List<Command> supportedAncAtCommands,
      List<Command> supportedCommands) {
    // Only null is rejected, so an empty command list passed in flows through unchanged.
    UiDataProvider provider = RepositoryModule.Companion.provideCustomRaceUiDataProvider(transport, requestDataProvider, supportedAncAtCommands, supportedCommands);
    Preconditions.checkNotNull(provider);
    return provider;
  }
}
