/*
 * Supplies the SIMPLEBYTES-qualified byte-array transport by handing a data requestor and a
 * scheduler provider to TransportModule.provideSimpleTransport. Both inputs are drawn from their
 * suppliers on each get() call. If a supplier returns new objects, each transport is therefore
 * built on new objects. The factory stores only the module and the two suppliers.
 */
package com.rentenia.sdk.android.transport.di;

import di.core.Supplier;

import com.rentenia.sdk.android.transport.ITransport;
import com.rentenia.sdk.android.transport.requestor.IDataRequestor;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

import dagger.internal.Preconditions;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.SIMPLEBYTES")
@DaggerGenerated
public final class TransportModule_ProvideSimpleTransportFactory
    implements Supplier<ITransport<byte[]>> {
  private final TransportModule module;

  private final Supplier<IDataRequestor> dataRequestorProvider;

  private final Supplier<SchedulerProvider> schedulerProvider;

  private TransportModule_ProvideSimpleTransportFactory(
      TransportModule module,
      Supplier<IDataRequestor> dataRequestorProvider,
      Supplier<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.dataRequestorProvider = dataRequestorProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ITransport<byte[]> get() {
    // The requestor is fetched before the scheduler provider, which matches the module method's
    // parameter order.
    return provideSimpleTransport(module, dataRequestorProvider.get(), schedulerProvider.get());
  }

  public static TransportModule_ProvideSimpleTransportFactory create(
      TransportModule module,
      Supplier<IDataRequestor> dataRequestorProvider,
      Supplier<SchedulerProvider> schedulerProvider) {
    return new TransportModule_ProvideSimpleTransportFactory(
        module, dataRequestorProvider, schedulerProvider);
  }

  /**
   * Proxies {@link TransportModule#provideSimpleTransport(IDataRequestor, SchedulerProvider)}.
   */
  public static ITransport<byte[]> provideSimpleTransport(
      TransportModule instance, IDataRequestor dataRequestor, SchedulerProvider schedulerProvider) {
    ITransport<byte[]> result = instance.provideSimpleTransport(dataRequestor, schedulerProvider);
    // Fails with NullPointerException when the module returns null, so the graph never hands out a
    // null transport for this binding.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
