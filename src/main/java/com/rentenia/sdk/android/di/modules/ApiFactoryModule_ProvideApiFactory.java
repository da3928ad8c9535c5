package com.rentenia.sdk.android.di.modules;

import Jr.a_2;

import Ur.b_2;
import Ur.h_2;

import com.rentenia.sdk.android.api.internal.interfaces.InternalApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.api.system.feature.InternalSystem;
import com.rentenia.sdk.android.transport.di.TransportComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * ApiScope is metadata only. get() builds a new InternalApi through the module on each call, so
 * whoever wraps this factory must apply the scoping.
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
public final class ApiFactoryModule_ProvideApiFactory implements h_2 {
  private final ApiFactoryModule module;

  // Every dependency is held as the same raw h_2 type, so the compiler cannot catch two providers
  // passed in swapped order. The order in create and the constructor must match the module
  // method's parameter list exactly.
  private final h_2 deviceConfigProvider;

  private final h_2 deviceProvider;

  private final h_2 fotaProvider;

  private final h_2 audioProvider;

  private final h_2 eqProvider;

  private final h_2 lazySystemProvider;

  private final h_2 thirdPartyProvider;

  private final h_2 featureProvider;

  private final h_2 uiProvider;

  private final h_2 gestureProvider;

  private final h_2 calibrationProvider;

  private final h_2 voiceProvider;

  private final h_2 voiceStreamProvider;

  private final h_2 sideToneProvider;

  private final h_2 bassApiProvider;

  private final h_2 autoMuteProvider;

  private final h_2 spatialAudioApiProvider;

  private final h_2 diagnosticsApiProvider;

  private final h_2 dataChainApiProvider;

  private final h_2 echoApiProvider;

  private final h_2 customCommandApiProvider;

  private final h_2 dolbySpatialApiProvider;

  private final h_2 wearDetectionApiProvider;

  private final h_2 bravonixApiProvider;

  private final h_2 sessionAuthApiProvider;

  private final h_2 transportComponentProvider;

  private ApiFactoryModule_ProvideApiFactory(ApiFactoryModule module,
      h_2 deviceConfigProvider, h_2 deviceProvider,
      h_2 fotaProvider, h_2 audioProvider,
      h_2 eqProvider, h_2 lazySystemProvider,
      h_2 thirdPartyProvider, h_2 featureProvider,
      h_2 uiProvider, h_2 gestureProvider,
      h_2 calibrationProvider, h_2 voiceProvider,
      h_2 voiceStreamProvider, h_2 sideToneProvider,
      h_2 bassApiProvider, h_2 autoMuteProvider,
      h_2 spatialAudioApiProvider,
      h_2 diagnosticsApiProvider, h_2 dataChainApiProvider,
      h_2 echoApiProvider, h_2 customCommandApiProvider,
      h_2 dolbySpatialApiProvider,
      h_2 wearDetectionApiProvider, h_2 bravonixApiProvider,
      h_2 sessionAuthApiProvider,
      h_2 transportComponentProvider) {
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
    // Only deviceConfig, lazySystem and transportComponent are resolved here with get(). The other
    // twenty-three providers are handed on wrapped by b_2.a and are not called here. The casts on
    // get() results throw ClassCastException only at call time if a provider of another type is
    // wired in.
    return provideApi(module, (DeviceConfig) deviceConfigProvider.get(), b_2.a(deviceProvider), b_2.a(fotaProvider), b_2.a(audioProvider), b_2.a(eqProvider), (InternalSystem) lazySystemProvider.get(), b_2.a(thirdPartyProvider), b_2.a(featureProvider), b_2.a(uiProvider), b_2.a(gestureProvider), b_2.a(calibrationProvider), b_2.a(voiceProvider), b_2.a(voiceStreamProvider), b_2.a(sideToneProvider), b_2.a(bassApiProvider), b_2.a(autoMuteProvider), b_2.a(spatialAudioApiProvider), b_2.a(diagnosticsApiProvider), b_2.a(dataChainApiProvider), b_2.a(echoApiProvider), b_2.a(customCommandApiProvider), b_2.a(dolbySpatialApiProvider), b_2.a(wearDetectionApiProvider), b_2.a(bravonixApiProvider), b_2.a(sessionAuthApiProvider), (TransportComponent) transportComponentProvider.get());
  }

  // This is the only way to build the factory, because the constructor is private. Arguments pass
  // straight through in the same order.
  public static ApiFactoryModule_ProvideApiFactory create(ApiFactoryModule module,
      h_2 deviceConfigProvider, h_2 deviceProvider,
      h_2 fotaProvider, h_2 audioProvider,
      h_2 eqProvider, h_2 lazySystemProvider,
      h_2 thirdPartyProvider, h_2 featureProvider,
      h_2 uiProvider, h_2 gestureProvider,
      h_2 calibrationProvider, h_2 voiceProvider,
      h_2 voiceStreamProvider, h_2 sideToneProvider,
      h_2 bassApiProvider, h_2 autoMuteProvider,
      h_2 spatialAudioApiProvider,
      h_2 diagnosticsApiProvider, h_2 dataChainApiProvider,
      h_2 echoApiProvider, h_2 customCommandApiProvider,
      h_2 dolbySpatialApiProvider,
      h_2 wearDetectionApiProvider, h_2 bravonixApiProvider,
      h_2 sessionAuthApiProvider,
      h_2 transportComponentProvider) {
    return new ApiFactoryModule_ProvideApiFactory(module, deviceConfigProvider, deviceProvider, fotaProvider, audioProvider, eqProvider, lazySystemProvider, thirdPartyProvider, featureProvider, uiProvider, gestureProvider, calibrationProvider, voiceProvider, voiceStreamProvider, sideToneProvider, bassApiProvider, autoMuteProvider, spatialAudioApiProvider, diagnosticsApiProvider, dataChainApiProvider, echoApiProvider, customCommandApiProvider, dolbySpatialApiProvider, wearDetectionApiProvider, bravonixApiProvider, sessionAuthApiProvider, transportComponentProvider);
  }

  // Static so the component can call it with values it already holds, without a factory instance.
  public static InternalApi provideApi(ApiFactoryModule instance, DeviceConfig deviceConfig,
      a_2 deviceProvider, a_2 fotaProvider, a_2 audioProvider,
      a_2 eqProvider, InternalSystem system, a_2 thirdPartyProvider,
      a_2 featureProvider, a_2 uiProvider, a_2 gestureProvider,
      a_2 calibrationProvider, a_2 voiceProvider, a_2 voiceStreamProvider,
      a_2 sideToneProvider, a_2 bassApiProvider, a_2 autoMuteProvider,
      a_2 spatialAudioApiProvider, a_2 diagnosticsApiProvider,
      a_2 dataChainApiProvider, a_2 echoApiProvider,
      a_2 customCommandApiProvider, a_2 dolbySpatialApiProvider,
      a_2 wearDetectionApiProvider, a_2 bravonixApiProvider,
      a_2 sessionAuthApiProvider, TransportComponent transportComponent) {
    InternalApi api = instance.provideApi(deviceConfig, deviceProvider, fotaProvider, audioProvider, eqProvider, system, thirdPartyProvider, featureProvider, uiProvider, gestureProvider, calibrationProvider, voiceProvider, voiceStreamProvider, sideToneProvider, bassApiProvider, autoMuteProvider, spatialAudioApiProvider, diagnosticsApiProvider, dataChainApiProvider, echoApiProvider, customCommandApiProvider, dolbySpatialApiProvider, wearDetectionApiProvider, bravonixApiProvider, sessionAuthApiProvider, transportComponent);
    // This is fully qualified because Jr.a_2 is imported under the same simple name a_2. The plain
    // name here would refer to the Jr type.
    a.a_2.y(api);
    return api;
  }
}
