/*
 * Builds the AudioApi by passing an ApiFactoryModule six dependencies. They are the device config,
 * a scheduler provider, a vendor component, a transport component, an Observable of plugins and an
 * optional CoroutineRxScope. create stores the six Suppliers, and get() resolves all of them at
 * once and casts them. The static provideAudio then calls the module and rejects a null AudioApi.
 * No result is cached, so each get() asks every supplier and the module again.
 */
package com.rentenia.sdk.android.di.modules;

import di.core.Supplier;

import com.rentenia.sdk.android.api.external.AudioApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.transport.di.TransportComponent;
import com.rentenia.sdk.android.vendor.di.VendorComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import calrelix.CoroutineRxScope;

import app.scheduling2.SchedulerProvider;

import org.jetbrains.annotations.Nullable;

import io.reactivex.rxjava3.core.Observable;

import dagger.internal.Preconditions;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiFactoryModule_ProvideAudioFactory implements Supplier {
  private final ApiFactoryModule module;

  private final Supplier deviceConfigProvider;

  private final Supplier schedulerProvider;

  // Unlike the bass factory, this one takes a vendor component as well as the transport component.
  private final Supplier vendorComponentProvider;

  private final Supplier transportComponentProvider;

  // Its value is cast to the raw Observable type, so the element type of the plugin stream is not
  // checked here.
  private final Supplier pluginsProvider;

  private final Supplier rxScopeProvider;

  // Private constructor, reached only through create. It stores the suppliers without calling
  // them.
  private ApiFactoryModule_ProvideAudioFactory(ApiFactoryModule module,
      Supplier deviceConfigProvider,
      Supplier schedulerProvider,
      Supplier vendorComponentProvider,
      Supplier transportComponentProvider,
      Supplier pluginsProvider,
      Supplier rxScopeProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.schedulerProvider = schedulerProvider;
    this.vendorComponentProvider = vendorComponentProvider;
    this.transportComponentProvider = transportComponentProvider;
    this.pluginsProvider = pluginsProvider;
    this.rxScopeProvider = rxScopeProvider;
  }

  @Override
  public AudioApi get() {
    // rxScopeProvider may yield null. The CoroutineRxScope cast passes null through unchanged, and
    // provideAudio accepts it as @Nullable. The casts must follow provideAudio's parameter order,
    // since all providers share the raw Supplier type.
    return provideAudio(module, (DeviceConfig) deviceConfigProvider.get(), (SchedulerProvider) schedulerProvider.get(), (VendorComponent) vendorComponentProvider.get(), (TransportComponent) transportComponentProvider.get(), (Observable) pluginsProvider.get(), (CoroutineRxScope) rxScopeProvider.get());
  }

  public static ApiFactoryModule_ProvideAudioFactory create(ApiFactoryModule module,
      Supplier deviceConfigProvider,
      Supplier schedulerProvider,
      Supplier vendorComponentProvider,
      Supplier transportComponentProvider,
      Supplier pluginsProvider,
      Supplier rxScopeProvider) {
    return new ApiFactoryModule_ProvideAudioFactory(module, deviceConfigProvider, schedulerProvider, vendorComponentProvider, transportComponentProvider, pluginsProvider, rxScopeProvider);
  }

  // The vendor component arrives here under the name internalComponent. It is the same object that
  // get() obtained from vendorComponentProvider.
  public static AudioApi provideAudio(ApiFactoryModule instance, DeviceConfig deviceConfig,
      SchedulerProvider schedulerProvider, VendorComponent internalComponent,
      TransportComponent transportComponent, Observable plugins,
      @Nullable CoroutineRxScope rxScope) {
    AudioApi api = instance.provideAudio(deviceConfig, schedulerProvider, internalComponent, transportComponent, plugins, rxScope);
    // rxScope may be null, but the returned AudioApi may not. A null result throws
    // NullPointerException here.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
