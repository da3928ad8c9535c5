/*
 * Supplies the RPC stream controller by delegating to DataChainControllerModule. get reads the
 * transport component from its supplier and passes it, with the stored module, to
 * provideRpcStreamController. That method calls the module's method and rejects a null result.
 */
package com.rentenia.sdk.android.udc.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.transport.di.TransportComponent;
import com.rentenia.sdk.android.udc.contract.IStreamControllerApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RPC")
public final class DataChainControllerModule_ProvideRpcStreamControllerFactory implements Supplier {
  private final DataChainControllerModule module;

  private final Supplier transportComponentProvider;

  private DataChainControllerModule_ProvideRpcStreamControllerFactory(
      DataChainControllerModule module, Supplier transportComponentProvider) {
    this.module = module;
    this.transportComponentProvider = transportComponentProvider;
  }

  @Override
  public IStreamControllerApi get() {
    // Nothing is cached here: each call asks the module again, so any reuse must come from
    // whatever wraps this factory.
    return provideRpcStreamController(module, (TransportComponent) transportComponentProvider.get());
  }

  public static DataChainControllerModule_ProvideRpcStreamControllerFactory create(DataChainControllerModule module,
      Supplier transportComponentProvider) {
    return new DataChainControllerModule_ProvideRpcStreamControllerFactory(module, transportComponentProvider);
  }

  public static IStreamControllerApi provideRpcStreamController(DataChainControllerModule module,
      TransportComponent component) {
    IStreamControllerApi controller = module.provideRpcStreamController(component);
    // A null from the module throws NullPointerException at once instead of being handed on to the
    // controller's users.
    Preconditions.checkNotNullFromProvides(controller);
    return controller;
  }
}
