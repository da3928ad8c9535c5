/*
 * Adapts TransportModule.getGattCallbackProvider to a Supplier. Each get reads the context from
 * its supplier and hands it to the module. The static helper rejects a null result from the
 * module.
 */
package com.rentenia.sdk.android.transport.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import android.content.Context;

import com.rentenia.sdk.android.transport.ble.gatt.callback.IAndroidGattCallbackProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransportModule_GetGattCallbackProviderFactory implements Supplier<IAndroidGattCallbackProvider> {
  private final TransportModule module;

  // Queried anew on every get; the factory keeps no Context of its own.
  private final Supplier<Context> contextProvider;

  private TransportModule_GetGattCallbackProviderFactory(TransportModule module,
      Supplier<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IAndroidGattCallbackProvider get() {
    // The module method runs on every call, so any reuse of the result depends on a wrapper around
    // this factory or on the module itself.
    return getGattCallbackProvider(module, contextProvider.get());
  }

  public static TransportModule_GetGattCallbackProviderFactory create(TransportModule module,
      Supplier<Context> contextProvider) {
    return new TransportModule_GetGattCallbackProviderFactory(module, contextProvider);
  }

  // Callable without a factory object when the module and the context are already at hand.
  public static IAndroidGattCallbackProvider getGattCallbackProvider(TransportModule instance,
      Context context) {
    IAndroidGattCallbackProvider gattCallbackProvider = instance.getGattCallbackProvider(context);
    // Turns a null result into a NullPointerException at the point where it is provided.
    Preconditions.checkNotNullFromProvides(gattCallbackProvider);
    return gattCallbackProvider;
  }
}
