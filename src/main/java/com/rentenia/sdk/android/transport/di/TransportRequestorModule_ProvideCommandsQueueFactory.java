/*
 * Supplies the unqualified ByteArrayCommandQueue by calling
 * TransportRequestorModule.provideCommandsQueue. That method takes no inputs, so the factory keeps
 * only the module. Each get() calls the module again and rejects a null queue.
 */
package com.rentenia.sdk.android.transport.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.transport.bytearray.ByteArrayCommandQueue;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
public final class TransportRequestorModule_ProvideCommandsQueueFactory
    implements Supplier<ByteArrayCommandQueue> {
  private final TransportRequestorModule module;

  private TransportRequestorModule_ProvideCommandsQueueFactory(
      TransportRequestorModule module) {
    this.module = module;
  }

  @Override
  public ByteArrayCommandQueue get() {
    // No result is cached here, so repeated calls return whatever the module produces each time.
    return provideCommandsQueue(module);
  }

  public static TransportRequestorModule_ProvideCommandsQueueFactory create(TransportRequestorModule module) {
    return new TransportRequestorModule_ProvideCommandsQueueFactory(module);
  }

  /** Proxies {@link TransportRequestorModule#provideCommandsQueue()}. */
  public static ByteArrayCommandQueue provideCommandsQueue(TransportRequestorModule instance) {
    ByteArrayCommandQueue result = instance.provideCommandsQueue();
    // Throws NullPointerException if the module returns null.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
