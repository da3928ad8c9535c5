/*
 * Adapts TransportModule.provideGaiaTransportComponent to a Supplier with three inputs. get pulls
 * a context, a vendor component and a scheduler provider from their suppliers, passes them to the
 * module and null-checks the result. In DaggerTransportComponent the context and vendor suppliers
 * are InstanceFactory wrappers around the builder's inputs. There this factory is wrapped in
 * DoubleCheck.provider and feeds the RPC-over-GAIA transport supplier.
 */
package com.rentenia.sdk.android.transport.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import android.content.Context;

import com.rentenia.sdk.android.transport.gaia.di.GaiaTransportComponent;
import com.rentenia.sdk.android.vendor.di.VendorComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransportModule_ProvideGaiaTransportComponentFactory implements Supplier<GaiaTransportComponent> {
  private final TransportModule module;

  private final Supplier<Context> contextProvider;

  private final Supplier<VendorComponent> vendorComponentProvider;

  // Takes the scheduler factory the component passes in, which is the same kind of factory every
  // other transport binding receives.
  private final Supplier<SchedulerProvider> schedulerProvider;

  private TransportModule_ProvideGaiaTransportComponentFactory(TransportModule module,
      Supplier<Context> contextProvider, Supplier<VendorComponent> vendorComponentProvider,
      Supplier<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.vendorComponentProvider = vendorComponentProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GaiaTransportComponent get() {
    // All three suppliers are queried on every get, in the order context, vendor component,
    // scheduler provider, which matches the module method's parameter order.
    return provideGaiaTransportComponent(module, contextProvider.get(), vendorComponentProvider.get(), schedulerProvider.get());
  }

  // The only way to obtain the factory, since the constructor is private; it performs no calls on
  // the suppliers.
  public static TransportModule_ProvideGaiaTransportComponentFactory create(TransportModule module,
      Supplier<Context> contextProvider, Supplier<VendorComponent> vendorComponentProvider,
      Supplier<SchedulerProvider> schedulerProvider) {
    return new TransportModule_ProvideGaiaTransportComponentFactory(module, contextProvider, vendorComponentProvider, schedulerProvider);
  }

  public static GaiaTransportComponent provideGaiaTransportComponent(TransportModule instance,
      Context context, VendorComponent vendorComponent, SchedulerProvider schedulerProvider) {
    GaiaTransportComponent component = instance.provideGaiaTransportComponent(context, vendorComponent, schedulerProvider);
    // A null component from the module fails here with NullPointerException instead of surfacing
    // later inside the RPC-over-GAIA transport.
    Preconditions.checkNotNullFromProvides(component);
    return component;
  }
}
