/*
 * Builds UiRequestDataProvider instances from two suppliers stored by create. On each get call,
 * the factory pulls a transport and a request provider from those suppliers and passes them to
 * newInstance, which invokes the constructor. No result is cached, so each call produces a
 * distinct provider.
 */
package com.rentenia.sdk.android.api.ui.data;

import di.core.Supplier;

import com.rentenia.sdk.android.transport.ITransport;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UiRequestDataProvider_Factory<T> implements Supplier<UiRequestDataProvider<T>> {
  private final Supplier<ITransport<T>> transportProvider;

  private final Supplier<UiRequestProvider<T>> requestProvider;

  private UiRequestDataProvider_Factory(Supplier<ITransport<T>> transportProvider,
      Supplier<UiRequestProvider<T>> requestProvider) {
    this.transportProvider = transportProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public UiRequestDataProvider<T> get() {
    // The dependencies are fetched at call time, so a supplier that returns different objects
    // gives each provider its own pair.
    return newInstance(transportProvider.get(), requestProvider.get());
  }

  public static <T> UiRequestDataProvider_Factory<T> create(
      Supplier<ITransport<T>> transportProvider, Supplier<UiRequestProvider<T>> requestProvider) {
    return new UiRequestDataProvider_Factory<T>(transportProvider, requestProvider);
  }

  public static <T> UiRequestDataProvider<T> newInstance(ITransport<T> transport,
      UiRequestProvider<T> requestProvider) {
    return new UiRequestDataProvider<T>(transport, requestProvider);
  }
}
