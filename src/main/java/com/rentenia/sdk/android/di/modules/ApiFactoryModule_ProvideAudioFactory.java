package com.rentenia.sdk.android.di.modules;

import Ur.h_2;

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

import vu.p_2;

import a.a_2;

/**
 * Scoped only by metadata. Each get() call builds a fresh AudioApi through the module.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiFactoryModule_ProvideAudioFactory implements h_2 {
  private final ApiFactoryModule module;

  private final h_2 deviceConfigProvider;

  private final h_2 schedulerProvider;

  private final h_2 vendorComponentProvider;

  private final h_2 transportComponentProvider;

  private final h_2 pluginsProvider;

  private final h_2 rxScopeProvider;

  private ApiFactoryModule_ProvideAudioFactory(ApiFactoryModule module,
      h_2 deviceConfigProvider,
      h_2 schedulerProvider,
      h_2 vendorComponentProvider,
      h_2 transportComponentProvider,
      h_2 pluginsProvider,
      h_2 rxScopeProvider) {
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
    // since all providers share the raw h_2 type.
    return provideAudio(module, (DeviceConfig) deviceConfigProvider.get(), (SchedulerProvider) schedulerProvider.get(), (VendorComponent) vendorComponentProvider.get(), (TransportComponent) transportComponentProvider.get(), (p_2) pluginsProvider.get(), (CoroutineRxScope) rxScopeProvider.get());
  }

  public static ApiFactoryModule_ProvideAudioFactory create(ApiFactoryModule module,
      h_2 deviceConfigProvider,
      h_2 schedulerProvider,
      h_2 vendorComponentProvider,
      h_2 transportComponentProvider,
      h_2 pluginsProvider,
      h_2 rxScopeProvider) {
    return new ApiFactoryModule_ProvideAudioFactory(module, deviceConfigProvider, schedulerProvider, vendorComponentProvider, transportComponentProvider, pluginsProvider, rxScopeProvider);
  }

  // Static so callers can build the api from values they already have. The result goes through
  // a_2.y before return.
  public static AudioApi provideAudio(ApiFactoryModule instance, DeviceConfig deviceConfig,
      SchedulerProvider schedulerProvider, VendorComponent internalComponent,
      TransportComponent transportComponent, p_2 plugins,
      @Nullable CoroutineRxScope rxScope) {
    AudioApi api = instance.provideAudio(deviceConfig, schedulerProvider, internalComponent, transportComponent, plugins, rxScope);
    a_2.y(api);
    return api;
  }
}
