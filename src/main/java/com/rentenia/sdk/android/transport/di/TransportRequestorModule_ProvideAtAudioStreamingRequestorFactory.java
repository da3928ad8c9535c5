/*
 * Supplies the AT-qualified audio streaming requestor by passing a BluetoothDevice, a scheduler
 * provider and an audio ConnectionService to
 * TransportRequestorModule.provideAtAudioStreamingRequestor. get() resolves the three suppliers at
 * call time and forwards them through the static proxy. The service argument is marked nullable,
 * so a missing service flows through to the module unchanged. The requestor the module returns,
 * however, must be non-null.
 */
package com.rentenia.sdk.android.transport.di;

import di.core.Supplier;

import android.bluetooth.BluetoothDevice;

import com.rentenia.sdk.android.api.model.config.service.ConnectionService;
import com.rentenia.sdk.android.transport.requestor.audio.IAudioStreamingRequestor;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.scheduling2.SchedulerProvider;

import dagger.internal.Preconditions;

import org.jetbrains.annotations.Nullable;

/**
 * The qualifier metadata lists both the AT qualifier and javax.inject.Named, so this binding
 * carries both qualifiers.
 */
@ScopeMetadata("com.rentenia.sdk.di.scope.ApiScope")
@QualifierMetadata({"com.rentenia.sdk.android.transport.annotation.AT", "javax.inject.Named"})
@DaggerGenerated
public final class TransportRequestorModule_ProvideAtAudioStreamingRequestorFactory
    implements Supplier<IAudioStreamingRequestor> {
  private final TransportRequestorModule module;

  private final Supplier<BluetoothDevice> bluetoothDeviceProvider;

  private final Supplier<SchedulerProvider> schedulerProvider;

  private final Supplier<ConnectionService> audioServiceProvider;

  private TransportRequestorModule_ProvideAtAudioStreamingRequestorFactory(
      TransportRequestorModule module,
      Supplier<BluetoothDevice> bluetoothDeviceProvider,
      Supplier<SchedulerProvider> schedulerProvider,
      Supplier<ConnectionService> audioServiceProvider) {
    this.module = module;
    this.bluetoothDeviceProvider = bluetoothDeviceProvider;
    this.schedulerProvider = schedulerProvider;
    this.audioServiceProvider = audioServiceProvider;
  }

  @Override
  public IAudioStreamingRequestor get() {
    // The device is looked up first, then the scheduler provider, then the audio service,
    // following the module method's parameter order.
    return provideAtAudioStreamingRequestor(
        module, bluetoothDeviceProvider.get(), schedulerProvider.get(), audioServiceProvider.get());
  }

  public static TransportRequestorModule_ProvideAtAudioStreamingRequestorFactory create(
      TransportRequestorModule module,
      Supplier<BluetoothDevice> bluetoothDeviceProvider,
      Supplier<SchedulerProvider> schedulerProvider,
      Supplier<ConnectionService> audioServiceProvider) {
    return new TransportRequestorModule_ProvideAtAudioStreamingRequestorFactory(
        module, bluetoothDeviceProvider, schedulerProvider, audioServiceProvider);
  }

  /**
   * Proxies {@link TransportRequestorModule#provideAtAudioStreamingRequestor(BluetoothDevice,
   * SchedulerProvider, ConnectionService)}.
   */
  public static IAudioStreamingRequestor provideAtAudioStreamingRequestor(
      TransportRequestorModule instance,
      BluetoothDevice device,
      SchedulerProvider schedulerProvider,
      @Nullable ConnectionService audioService) {
    IAudioStreamingRequestor result =
        instance.provideAtAudioStreamingRequestor(device, schedulerProvider, audioService);
    // Only the result is checked: a null audio service is allowed, but a null requestor throws
    // NullPointerException.
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }
}
