/*
 * Supplies the AT-qualified byte-array transport, which TransportModule.provideTransport builds
 * from a data requestor, a ByteArrayCommandQueue and a scheduler provider. create records the
 * module with the three suppliers. get() draws one value from each, in that order, and routes them
 * through the static proxy. The proxy returns the module's result only if it is non-null.
 */
package com.rentenia.sdk.android.transport.di;

import di.core.Supplier;

import com.rentenia.sdk.android.transport.ITransport;
import com.rentenia.sdk.android.transport.bytearray.ByteArrayCommandQueue;
import com.rentenia.sdk.android.transport.requestor.IDataRequestor;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

import dagger.internal.Preconditions;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.AT")
@DaggerGenerated
public final class TransportModule_ProvideTransportFactory
    implements Supplier<ITransport<byte[]>> {
  private final TransportModule module;

  private final Supplier<IDataRequestor> dataRequestorProvider;

  /**
   * The queue comes from its own supplier, so whether transports share one queue depends on what
   * that supplier returns, not on this factory.
   */
  private final Supplier<ByteArrayCommandQueue> byteArrayCommandQueueProvider;

  private final Supplier<SchedulerProvider> schedulerProvider;

  private TransportModule_ProvideTransportFactory(
      TransportModule module,
      Supplier<IDataRequestor> dataRequestorProvider,
      Supplier<ByteArrayCommandQueue> byteArrayCommandQueueProvider,
      Supplier<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.dataRequestorProvider = dataRequestorProvider;
    this.byteArrayCommandQueueProvider = byteArrayCommandQueueProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ITransport<byte[]> get() {
    // Each of the three suppliers is asked anew on every call; nothing from an earlier get() is
    // reused, and an exception from one supplier skips the lookups after it.
    return provideTransport(
        module,
        dataRequestorProvider.get(),
        byteArrayCommandQueueProvider.get(),
        schedulerProvider.get());
  }

  public static TransportModule_ProvideTransportFactory create(
      TransportModule module,
      Supplier<IDataRequestor> dataRequestorProvider,
      Supplier<ByteArrayCommandQueue> byteArrayCommandQueueProvider,
      Supplier<SchedulerProvider> schedulerProvider) {
    return new TransportModule_ProvideTransportFactory(
        module, dataRequestorProvider, byteArrayCommandQueueProvider, schedulerProvider);
  }

  /**
   * Proxies {@link TransportModule#provideTransport(IDataRequestor, ByteArrayCommandQueue,
   * SchedulerProvider)}.
   */
  public static ITransport<byte[]> provideTransport(
      TransportModule instance,
      IDataRequestor dataRequestor,
      ByteArrayCommandQueue commandQueue,
      SchedulerProvider schedulerProvider) {
    ITransport<byte[]> result = instance.provideTransport(dataRequestor, commandQueue, schedulerProvider);
    // A null transport from the module raises NullPointerException here.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
