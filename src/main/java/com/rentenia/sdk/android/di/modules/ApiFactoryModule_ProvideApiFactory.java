/*
 * Builds the InternalApi by handing an ApiFactoryModule twenty-six dependencies, which arrive as
 * raw Supplier objects that create stores at construction. On each get(), three of them are
 * resolved right away and cast to their types: the device config, the system object and the
 * transport component. The other twenty-three are passed through DoubleCheck.lazy, and this class
 * never calls get() on them. The static provideApi then calls the module method and rejects a null
 * result. The scope annotation is metadata only, and the factory keeps no instance, so every get()
 * builds the argument list and calls the module anew.
 */
package com.rentenia.sdk.android.di.modules;

import dagger.internal.Preconditions;
import dagger.Lazy;

import di.core.DoubleCheck;
import di.core.Supplier;

import com.rentenia.sdk.android.api.internal.interfaces.InternalApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.api.system.feature.InternalSystem;
import com.rentenia.sdk.android.transport.di.TransportComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiFactoryModule_ProvideApiFactory implements Supplier {
  // The module object whose provideApi method does the real construction. The same module is used
  // by every get() call.
  private final ApiFactoryModule module;

  // Every dependency is held as the same raw Supplier type, so the compiler cannot catch two providers
  // passed in swapped order. The order in create and the constructor must match the module
  // method's parameter list exactly.
  private final Supplier deviceConfigProvider;

  // deviceProvider through sessionAuthApiProvider, except lazySystemProvider, are never called by
  // this class. get() only wraps them with DoubleCheck.lazy.
  private final Supplier deviceProvider;

  private final Supplier fotaProvider;

  private final Supplier audioProvider;

  private final Supplier eqProvider;

  // Resolved in get() with a direct call and cast to InternalSystem, rather than wrapped like its
  // neighbours.
  private final Supplier lazySystemProvider;

  private final Supplier thirdPartyProvider;

  private final Supplier featureProvider;

  private final Supplier uiProvider;

  private final Supplier gestureProvider;

  private final Supplier calibrationProvider;

  private final Supplier voiceProvider;

  private final Supplier voiceStreamProvider;

  private final Supplier sideToneProvider;

  private final Supplier bassApiProvider;

  private final Supplier autoMuteProvider;

  private final Supplier spatialAudioApiProvider;

  private final Supplier diagnosticsApiProvider;

  private final Supplier dataChainApiProvider;

  private final Supplier echoApiProvider;

  private final Supplier customCommandApiProvider;

  private final Supplier dolbySpatialApiProvider;

  private final Supplier wearDetectionApiProvider;

  private final Supplier bravonixApiProvider;

  private final Supplier sessionAuthApiProvider;

  // Resolved in get() and cast to TransportComponent. It is the last argument in every parameter
  // list in this class.
  private final Supplier transportComponentProvider;

  // Private, so instances come only from create. It only stores references and calls no supplier,
  // so no dependency is resolved before get().
  private ApiFactoryModule_ProvideApiFactory(ApiFactoryModule module,
      Supplier deviceConfigProvider, Supplier deviceProvider,
      Supplier fotaProvider, Supplier audioProvider,
      Supplier eqProvider, Supplier lazySystemProvider,
      Supplier thirdPartyProvider, Supplier featureProvider,
      Supplier uiProvider, Supplier gestureProvider,
      Supplier calibrationProvider, Supplier voiceProvider,
      Supplier voiceStreamProvider, Supplier sideToneProvider,
      Supplier bassApiProvider, Supplier autoMuteProvider,
      Supplier spatialAudioApiProvider,
      Supplier diagnosticsApiProvider, Supplier dataChainApiProvider,
      Supplier echoApiProvider, Supplier customCommandApiProvider,
      Supplier dolbySpatialApiProvider,
      Supplier wearDetectionApiProvider, Supplier bravonixApiProvider,
      Supplier sessionAuthApiProvider,
      Supplier transportComponentProvider) {
    // Stored without a null check. A null module would fail with NullPointerException only at the
    // first get(), inside provideApi.
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.deviceProvider = deviceProvider;
    this.fotaProvider = fotaProvider;
    this.audioProvider = audioProvider;
    this.eqProvider = eqProvider;
    this.lazySystemProvider = lazySystemProvider;
    this.thirdPartyProvider = thirdPartyProvider;
    this.featureProvider = featureProvider;
    this.uiProvider = uiProvider;
    this.gestureProvider = gestureProvider;
    this.calibrationProvider = calibrationProvider;
    this.voiceProvider = voiceProvider;
    this.voiceStreamProvider = voiceStreamProvider;
    this.sideToneProvider = sideToneProvider;
    this.bassApiProvider = bassApiProvider;
    this.autoMuteProvider = autoMuteProvider;
    this.spatialAudioApiProvider = spatialAudioApiProvider;
    this.diagnosticsApiProvider = diagnosticsApiProvider;
    this.dataChainApiProvider = dataChainApiProvider;
    this.echoApiProvider = echoApiProvider;
    this.customCommandApiProvider = customCommandApiProvider;
    this.dolbySpatialApiProvider = dolbySpatialApiProvider;
    this.wearDetectionApiProvider = wearDetectionApiProvider;
    this.bravonixApiProvider = bravonixApiProvider;
    this.sessionAuthApiProvider = sessionAuthApiProvider;
    this.transportComponentProvider = transportComponentProvider;
  }

  @Override
  public InternalApi get() {
    // Calling get() on deviceConfigProvider, lazySystemProvider and transportComponentProvider
    // resolves those three at this point. A ClassCastException, or any exception from those
    // suppliers, surfaces here. The remaining twenty-three are wrapped by DoubleCheck.lazy and are
    // not called in this method, which leaves it to the module method whether and when they are
    // used.
    return provideApi(module, (DeviceConfig) deviceConfigProvider.get(), DoubleCheck.lazy(deviceProvider), DoubleCheck.lazy(fotaProvider), DoubleCheck.lazy(audioProvider), DoubleCheck.lazy(eqProvider), (InternalSystem) lazySystemProvider.get(), DoubleCheck.lazy(thirdPartyProvider), DoubleCheck.lazy(featureProvider), DoubleCheck.lazy(uiProvider), DoubleCheck.lazy(gestureProvider), DoubleCheck.lazy(calibrationProvider), DoubleCheck.lazy(voiceProvider), DoubleCheck.lazy(voiceStreamProvider), DoubleCheck.lazy(sideToneProvider), DoubleCheck.lazy(bassApiProvider), DoubleCheck.lazy(autoMuteProvider), DoubleCheck.lazy(spatialAudioApiProvider), DoubleCheck.lazy(diagnosticsApiProvider), DoubleCheck.lazy(dataChainApiProvider), DoubleCheck.lazy(echoApiProvider), DoubleCheck.lazy(customCommandApiProvider), DoubleCheck.lazy(dolbySpatialApiProvider), DoubleCheck.lazy(wearDetectionApiProvider), DoubleCheck.lazy(bravonixApiProvider), DoubleCheck.lazy(sessionAuthApiProvider), (TransportComponent) transportComponentProvider.get());
  }

  // Static entry point for wiring. It forwards the module and all twenty-six suppliers to the
  // private constructor unchanged and in the same order.
  public static ApiFactoryModule_ProvideApiFactory create(ApiFactoryModule module,
      Supplier deviceConfigProvider, Supplier deviceProvider,
      Supplier fotaProvider, Supplier audioProvider,
      Supplier eqProvider, Supplier lazySystemProvider,
      Supplier thirdPartyProvider, Supplier featureProvider,
      Supplier uiProvider, Supplier gestureProvider,
      Supplier calibrationProvider, Supplier voiceProvider,
      Supplier voiceStreamProvider, Supplier sideToneProvider,
      Supplier bassApiProvider, Supplier autoMuteProvider,
      Supplier spatialAudioApiProvider,
      Supplier diagnosticsApiProvider, Supplier dataChainApiProvider,
      Supplier echoApiProvider, Supplier customCommandApiProvider,
      Supplier dolbySpatialApiProvider,
      Supplier wearDetectionApiProvider, Supplier bravonixApiProvider,
      Supplier sessionAuthApiProvider,
      Supplier transportComponentProvider) {
    return new ApiFactoryModule_ProvideApiFactory(module, deviceConfigProvider, deviceProvider, fotaProvider, audioProvider, eqProvider, lazySystemProvider, thirdPartyProvider, featureProvider, uiProvider, gestureProvider, calibrationProvider, voiceProvider, voiceStreamProvider, sideToneProvider, bassApiProvider, autoMuteProvider, spatialAudioApiProvider, diagnosticsApiProvider, dataChainApiProvider, echoApiProvider, customCommandApiProvider, dolbySpatialApiProvider, wearDetectionApiProvider, bravonixApiProvider, sessionAuthApiProvider, transportComponentProvider);
  }

  // Static, so it can be called with already resolved values and Lazy handles without a factory
  // instance. get() is one such caller. It takes Lazy handles rather than Suppliers, so the caller
  // chooses how each one is wrapped.
  public static InternalApi provideApi(ApiFactoryModule instance, DeviceConfig deviceConfig,
      Lazy deviceProvider, Lazy fotaProvider, Lazy audioProvider,
      Lazy eqProvider, InternalSystem system, Lazy thirdPartyProvider,
      Lazy featureProvider, Lazy uiProvider, Lazy gestureProvider,
      Lazy calibrationProvider, Lazy voiceProvider, Lazy voiceStreamProvider,
      Lazy sideToneProvider, Lazy bassApiProvider, Lazy autoMuteProvider,
      Lazy spatialAudioApiProvider, Lazy diagnosticsApiProvider,
      Lazy dataChainApiProvider, Lazy echoApiProvider,
      Lazy customCommandApiProvider, Lazy dolbySpatialApiProvider,
      Lazy wearDetectionApiProvider, Lazy bravonixApiProvider,
      Lazy sessionAuthApiProvider, TransportComponent transportComponent) {
    // Every argument goes straight through in the received order. Which Lazy handles get forced is
    // up to the module method alone.
    InternalApi api = instance.provideApi(deviceConfig, deviceProvider, fotaProvider, audioProvider, eqProvider, system, thirdPartyProvider, featureProvider, uiProvider, gestureProvider, calibrationProvider, voiceProvider, voiceStreamProvider, sideToneProvider, bassApiProvider, autoMuteProvider, spatialAudioApiProvider, diagnosticsApiProvider, dataChainApiProvider, echoApiProvider, customCommandApiProvider, dolbySpatialApiProvider, wearDetectionApiProvider, bravonixApiProvider, sessionAuthApiProvider, transportComponent);
    // This is fully qualified because Jr.a_2 is imported under the same simple name Lazy. The plain
    // name here would refer to the Jr type.
    Preconditions.checkNotNullFromProvides(api);
    // Reached only with a non-null api, because the check above throws NullPointerException
    // otherwise.
    return api;
  }
}
