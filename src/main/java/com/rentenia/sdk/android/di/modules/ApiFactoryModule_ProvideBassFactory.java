/*
 * Builds the BassApi from an ApiFactoryModule using five dependencies: the device config, a
 * scheduler provider, a transport component, an Observable of plugins and an optional
 * CoroutineRxScope. get() resolves all five through their Suppliers on every call. provideBass
 * forwards them to the module and rejects a null BassApi. It takes the same inputs as the audio
 * factory, minus the vendor component.
 */
package com.rentenia.sdk.android.di.modules;

import di.core.Supplier;

import com.rentenia.sdk.android.api.external.BassApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.transport.di.TransportComponent;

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
public final class ApiFactoryModule_ProvideBassFactory implements Supplier {
  // The module whose provideBass does the construction. It is held for the factory's lifetime and
  // used on each get().
  private final ApiFactoryModule module;

  private final Supplier deviceConfigProvider;

  private final Supplier schedulerProvider;

  private final Supplier transportComponentProvider;

  // Cast to the raw Observable type in get(), so the plugin element type is not checked at this
  // point.
  private final Supplier pluginsProvider;

  private final Supplier rxScopeProvider;

  // Private, so instances come from create, which passes the suppliers in this exact order.
  private ApiFactoryModule_ProvideBassFactory(ApiFactoryModule module,
      Supplier deviceConfigProvider,
      Supplier schedulerProvider,
      Supplier transportComponentProvider,
      Supplier pluginsProvider,
      Supplier rxScopeProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.schedulerProvider = schedulerProvider;
    this.transportComponentProvider = transportComponentProvider;
    this.pluginsProvider = pluginsProvider;
    this.rxScopeProvider = rxScopeProvider;
  }

  @Override
  public BassApi get() {
    // rxScopeProvider may yield null, and the cast lets null through because provideBass accepts a
    // @Nullable scope. The casts must keep provideBass's parameter order, since the raw Supplier fields
    // give no compile-time check.
    return provideBass(module, (DeviceConfig) deviceConfigProvider.get(), (SchedulerProvider) schedulerProvider.get(), (TransportComponent) transportComponentProvider.get(), (Observable) pluginsProvider.get(), (CoroutineRxScope) rxScopeProvider.get());
  }

  public static ApiFactoryModule_ProvideBassFactory create(ApiFactoryModule module,
      Supplier deviceConfigProvider,
      Supplier schedulerProvider,
      Supplier transportComponentProvider,
      Supplier pluginsProvider,
      Supplier rxScopeProvider) {
    return new ApiFactoryModule_ProvideBassFactory(module, deviceConfigProvider, schedulerProvider, transportComponentProvider, pluginsProvider, rxScopeProvider);
  }

  public static BassApi provideBass(ApiFactoryModule instance, DeviceConfig deviceConfig,
      SchedulerProvider schedulerProvider, TransportComponent transportComponent,
      Observable plugins, @Nullable CoroutineRxScope rxScope) {
    // rxScope is forwarded as received, so a null scope reaches the module method.
    BassApi api = instance.provideBass(deviceConfig, schedulerProvider, transportComponent, plugins, rxScope);
    // Unlike the scope, the result may not be null. A null BassApi throws NullPointerException
    // here.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
