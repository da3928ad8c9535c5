/*
 * Supplies the RPC-qualified transport of protobuf lite messages, which
 * TransportModule.provideRpcTransport builds from a data requestor, an Android Context, a
 * scheduler provider and a Gaia request creator. create captures the module and the four
 * suppliers. get() resolves all four at call time, in that order, and passes them through the
 * static proxy, which rejects a null result. Because no instance is kept, each get() yields
 * whatever the module method returns for that call.
 */
package com.rentenia.sdk.android.transport.di;

import di.core.Supplier;

import android.content.Context;

import com.rentenia.sdk.android.transport.ITransport;
import com.rentenia.sdk.android.transport.gaia.contract.IGaiaRequestCreator;
import com.rentenia.sdk.android.transport.requestor.IDataRequestor;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

import dagger.internal.Preconditions;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RPC")
@DaggerGenerated
public final class TransportModule_ProvideRpcTransportFactory
    implements Supplier<ITransport<GeneratedMessageLite<?, ?>>> {
  private final TransportModule module;

  private final Supplier<IDataRequestor> dataRequestorProvider;

  private final Supplier<Context> contextProvider;

  private final Supplier<SchedulerProvider> schedulerProvider;

  private final Supplier<IGaiaRequestCreator> requestCreatorProvider;

  /**
   * Private, so instances come only from create; the fields are final and set once, so a factory
   * always resolves through the same four suppliers.
   */
  private TransportModule_ProvideRpcTransportFactory(
      TransportModule module,
      Supplier<IDataRequestor> dataRequestorProvider,
      Supplier<Context> contextProvider,
      Supplier<SchedulerProvider> schedulerProvider,
      Supplier<IGaiaRequestCreator> requestCreatorProvider) {
    this.module = module;
    this.dataRequestorProvider = dataRequestorProvider;
    this.contextProvider = contextProvider;
    this.schedulerProvider = schedulerProvider;
    this.requestCreatorProvider = requestCreatorProvider;
  }

  @Override
  public ITransport<GeneratedMessageLite<?, ?>> get() {
    // The four suppliers are queried left to right; a failure in an earlier one stops the later
    // lookups and the module call.
    return provideRpcTransport(
        module,
        dataRequestorProvider.get(),
        contextProvider.get(),
        schedulerProvider.get(),
        requestCreatorProvider.get());
  }

  public static TransportModule_ProvideRpcTransportFactory create(
      TransportModule module,
      Supplier<IDataRequestor> dataRequestorProvider,
      Supplier<Context> contextProvider,
      Supplier<SchedulerProvider> schedulerProvider,
      Supplier<IGaiaRequestCreator> requestCreatorProvider) {
    return new TransportModule_ProvideRpcTransportFactory(
        module, dataRequestorProvider, contextProvider, schedulerProvider, requestCreatorProvider);
  }

  /**
   * Proxies {@link TransportModule#provideRpcTransport(IDataRequestor, Context, SchedulerProvider,
   * IGaiaRequestCreator)}.
   */
  public static ITransport<GeneratedMessageLite<?, ?>> provideRpcTransport(
      TransportModule instance,
      IDataRequestor dataRequestor,
      Context context,
      SchedulerProvider schedulerProvider,
      IGaiaRequestCreator iGaiaRequestCreator) {
    ITransport<GeneratedMessageLite<?, ?>> result =
        instance.provideRpcTransport(dataRequestor, context, schedulerProvider, iGaiaRequestCreator);
    // The inputs are passed on unchecked; only the module's return value must be non-null,
    // otherwise NullPointerException is thrown.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
