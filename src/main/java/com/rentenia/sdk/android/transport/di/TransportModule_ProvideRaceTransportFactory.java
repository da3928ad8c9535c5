/*
 * Supplies the RACE-qualified byte-array transport by delegating to
 * TransportModule.provideRaceTransport. create stores the module and two suppliers. Each get()
 * call pulls a VendorComponent and a SchedulerProvider from those suppliers, passes them with the
 * module to the static proxy, and returns what the module built once it passes a non-null check.
 * The factory keeps no result of its own, so every get() invokes the module method again.
 */
package com.rentenia.sdk.android.transport.di;

import di.core.Supplier;

import com.rentenia.sdk.android.transport.ITransport;
import com.rentenia.sdk.android.vendor.di.VendorComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

import dagger.internal.Preconditions;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("com.rentenia.sdk.android.transport.annotation.RACE")
@DaggerGenerated
public final class TransportModule_ProvideRaceTransportFactory
    implements Supplier<ITransport<byte[]>> {
  private final TransportModule module;

  private final Supplier<VendorComponent> vendorComponentProvider;

  private final Supplier<SchedulerProvider> schedulerProvider;

  private TransportModule_ProvideRaceTransportFactory(
      TransportModule module,
      Supplier<VendorComponent> vendorComponentProvider,
      Supplier<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.vendorComponentProvider = vendorComponentProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ITransport<byte[]> get() {
    // Arguments are evaluated left to right, so the vendor component is fetched before the
    // scheduler provider; if either supplier throws, the module method is never reached.
    return provideRaceTransport(module, vendorComponentProvider.get(), schedulerProvider.get());
  }

  public static TransportModule_ProvideRaceTransportFactory create(
      TransportModule module,
      Supplier<VendorComponent> vendorComponentProvider,
      Supplier<SchedulerProvider> schedulerProvider) {
    return new TransportModule_ProvideRaceTransportFactory(
        module, vendorComponentProvider, schedulerProvider);
  }

  /** Proxies {@link TransportModule#provideRaceTransport(VendorComponent, SchedulerProvider)}. */
  public static ITransport<byte[]> provideRaceTransport(
      TransportModule instance,
      VendorComponent vendorComponent,
      SchedulerProvider schedulerProvider) {
    ITransport<byte[]> result = instance.provideRaceTransport(vendorComponent, schedulerProvider);
    // Throws NullPointerException if the module returned null, so consumers never receive a null
    // transport from this binding.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
