/*
 * Assembles the public AudioApi from fifteen injected parts: nine feature APIs, a
 * SchedulerProvider, two FilterIdAttribute values, a raw Observable, a CoroutineRxScope and the
 * DeviceConfig. Each get() reads all fifteen suppliers eagerly, in field order, and hands the
 * values to AudioApiModule.provideAudio through the static proxy, which rejects a null AudioApi.
 * Because every supplier is resolved before the module runs, building an AudioApi triggers every
 * one of those suppliers, whether or not the module goes on to use the value.
 */
package com.rentenia.sdk.android.api.audio.feature.di;

import di.core.Supplier;

import dagger.internal.Preconditions;

import com.rentenia.sdk.android.api.audio.feature.api.AncApi;
import com.rentenia.sdk.android.api.audio.feature.api.AncFilterApi;
import com.rentenia.sdk.android.api.audio.feature.api.AncGainApi;
import com.rentenia.sdk.android.api.audio.feature.api.AudioOutputModeApi;
import com.rentenia.sdk.android.api.audio.feature.api.HearingChangeApi;
import com.rentenia.sdk.android.api.audio.feature.api.TransparencyApi;
import com.rentenia.sdk.android.api.audio.feature.api.TransparencyGainApi;
import com.rentenia.sdk.android.api.audio.feature.api.TransparencyPresetApi;
import com.rentenia.sdk.android.api.audio.feature.api.VolumeControlApi;
import com.rentenia.sdk.android.api.external.AudioApi;
import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.api.model.config.attribute.FilterIdAttribute;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import calrelix.CoroutineRxScope;

import app.scheduling2.SchedulerProvider;

import org.jetbrains.annotations.Nullable;

import io.reactivex.rxjava3.core.Observable;

/**
 * The qualifier and scope strings are metadata for the injection framework; nothing in this class
 * caches the AudioApi, so each get() calls the module again.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class AudioApiModule_ProvideAudioFactory implements Supplier<AudioApi> {
  /**
   * Module whose provideAudio does the assembly; fixed at creation.
   */
  private final AudioApiModule module;

  /**
   * The nine feature-API suppliers below are read one after another on each get(); a supplier that
   * throws stops the build before the module is reached.
   */
  private final Supplier<HearingChangeApi> hearingChangeApiProvider;

  private final Supplier<AncApi> ancApiProvider;

  private final Supplier<AncFilterApi> ancFilterApiProvider;

  private final Supplier<AncGainApi> ancGainApiProvider;

  private final Supplier<VolumeControlApi> volumeControlApiProvider;

  private final Supplier<TransparencyApi> transparencyApiProvider;

  private final Supplier<TransparencyGainApi> transparencyGainApiProvider;

  private final Supplier<TransparencyPresetApi> transparencyPresetApiProvider;

  private final Supplier<AudioOutputModeApi> audioOutputModeApiProvider;

  /**
   * Supplies the SchedulerProvider passed straight through to the module; the field name refers to
   * this supplier, not to the scheduler object itself.
   */
  private final Supplier<SchedulerProvider> schedulerProvider;

  private final Supplier<FilterIdAttribute> atFilterIdProvider;

  private final Supplier<FilterIdAttribute> ancFilterIdProvider;

  /**
   * Raw Observable: no element type is checked here, and the value is forwarded as is.
   */
  private final Supplier<Observable> pluginsObservableProvider;

  private final Supplier<CoroutineRxScope> rxScopeProvider;

  /**
   * Device configuration, read last on each get().
   */
  private final Supplier<DeviceConfig> deviceConfigProvider;

  /**
   * Private, so instances come only from create, which passes its arguments in this same order.
   */
  private AudioApiModule_ProvideAudioFactory(
      AudioApiModule module,
      Supplier<HearingChangeApi> hearingChangeApiProvider,
      Supplier<AncApi> ancApiProvider,
      Supplier<AncFilterApi> ancFilterApiProvider,
      Supplier<AncGainApi> ancGainApiProvider,
      Supplier<VolumeControlApi> volumeControlApiProvider,
      Supplier<TransparencyApi> transparencyApiProvider,
      Supplier<TransparencyGainApi> transparencyGainApiProvider,
      Supplier<TransparencyPresetApi> transparencyPresetApiProvider,
      Supplier<AudioOutputModeApi> audioOutputModeApiProvider,
      Supplier<SchedulerProvider> schedulerProvider,
      Supplier<FilterIdAttribute> atFilterIdProvider,
      Supplier<FilterIdAttribute> ancFilterIdProvider,
      Supplier<Observable> pluginsObservableProvider,
      Supplier<CoroutineRxScope> rxScopeProvider,
      Supplier<DeviceConfig> deviceConfigProvider) {
    this.module = module;
    this.hearingChangeApiProvider = hearingChangeApiProvider;
    this.ancApiProvider = ancApiProvider;
    this.ancFilterApiProvider = ancFilterApiProvider;
    this.ancGainApiProvider = ancGainApiProvider;
    this.volumeControlApiProvider = volumeControlApiProvider;
    this.transparencyApiProvider = transparencyApiProvider;
    this.transparencyGainApiProvider = transparencyGainApiProvider;
    this.transparencyPresetApiProvider = transparencyPresetApiProvider;
    this.audioOutputModeApiProvider = audioOutputModeApiProvider;
    this.schedulerProvider = schedulerProvider;
    this.atFilterIdProvider = atFilterIdProvider;
    this.ancFilterIdProvider = ancFilterIdProvider;
    this.pluginsObservableProvider = pluginsObservableProvider;
    this.rxScopeProvider = rxScopeProvider;
    this.deviceConfigProvider = deviceConfigProvider;
  }

  /**
   * Each supplier's get() runs once per call here, in the order listed, and every value is handed
   * over already resolved, unlike the Lazy wrapping in the data-source factories.
   */
  @Override
  public AudioApi get() {
    return provideAudio(
        module,
        hearingChangeApiProvider.get(),
        ancApiProvider.get(),
        ancFilterApiProvider.get(),
        ancGainApiProvider.get(),
        volumeControlApiProvider.get(),
        transparencyApiProvider.get(),
        transparencyGainApiProvider.get(),
        transparencyPresetApiProvider.get(),
        audioOutputModeApiProvider.get(),
        schedulerProvider.get(),
        atFilterIdProvider.get(),
        ancFilterIdProvider.get(),
        pluginsObservableProvider.get(),
        rxScopeProvider.get(),
        deviceConfigProvider.get());
  }

  /**
   * Arguments are positional; swapping two suppliers of the same type, such as the two filter-id
   * suppliers, still compiles but gives each value to the other parameter.
   */
  public static AudioApiModule_ProvideAudioFactory create(
      AudioApiModule module,
      Supplier<HearingChangeApi> hearingChangeApiProvider,
      Supplier<AncApi> ancApiProvider,
      Supplier<AncFilterApi> ancFilterApiProvider,
      Supplier<AncGainApi> ancGainApiProvider,
      Supplier<VolumeControlApi> volumeControlApiProvider,
      Supplier<TransparencyApi> transparencyApiProvider,
      Supplier<TransparencyGainApi> transparencyGainApiProvider,
      Supplier<TransparencyPresetApi> transparencyPresetApiProvider,
      Supplier<AudioOutputModeApi> audioOutputModeApiProvider,
      Supplier<SchedulerProvider> schedulerProvider,
      Supplier<FilterIdAttribute> atFilterIdProvider,
      Supplier<FilterIdAttribute> ancFilterIdProvider,
      Supplier<Observable> pluginsObservableProvider,
      Supplier<CoroutineRxScope> rxScopeProvider,
      Supplier<DeviceConfig> deviceConfigProvider) {
    return new AudioApiModule_ProvideAudioFactory(
        module,
        hearingChangeApiProvider,
        ancApiProvider,
        ancFilterApiProvider,
        ancGainApiProvider,
        volumeControlApiProvider,
        transparencyApiProvider,
        transparencyGainApiProvider,
        transparencyPresetApiProvider,
        audioOutputModeApiProvider,
        schedulerProvider,
        atFilterIdProvider,
        ancFilterIdProvider,
        pluginsObservableProvider,
        rxScopeProvider,
        deviceConfigProvider);
  }

  /** Proxies {@link AudioApiModule#provideAudio(HearingChangeApi, AncApi, AncFilterApi, AncGainApi, VolumeControlApi, TransparencyApi, TransparencyGainApi, TransparencyPresetApi, AudioOutputModeApi, SchedulerProvider, FilterIdAttribute, FilterIdAttribute, Observable, CoroutineRxScope, DeviceConfig)}. */
  public static AudioApi provideAudio(
      AudioApiModule instance,
      HearingChangeApi hearingChangeApi,
      AncApi ancApi,
      AncFilterApi ancFilterApi,
      AncGainApi ancGainApi,
      VolumeControlApi volumeControlApi,
      TransparencyApi transparencyApi,
      TransparencyGainApi transparencyGainApi,
      TransparencyPresetApi transparencyPresetApi,
      AudioOutputModeApi audioOutputModeApi,
      SchedulerProvider schedulerProvider,
      @Nullable FilterIdAttribute atFilterId,
      @Nullable FilterIdAttribute ancFilterId,
      Observable pluginsObservable,
      @Nullable CoroutineRxScope rxScope,
      DeviceConfig deviceConfig) {
    // Only the AudioApi result is checked; the three @Nullable inputs and every other argument
    // reach the module without any null check in this method.
    AudioApi audioApi =
        instance.provideAudio(
            hearingChangeApi,
            ancApi,
            ancFilterApi,
            ancGainApi,
            volumeControlApi,
            transparencyApi,
            transparencyGainApi,
            transparencyPresetApi,
            audioOutputModeApi,
            schedulerProvider,
            atFilterId,
            ancFilterId,
            pluginsObservable,
            rxScope,
            deviceConfig);
    Preconditions.checkNotNull(audioApi);
    return audioApi;
  }
}
