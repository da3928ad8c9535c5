/*
 * Builds the transport dependency graph for one Bluetooth device. Builder collects four required
 * inputs and three optional connection services, and build creates fresh module objects and a
 * TransportComponentImpl. Its initialize wires a chain of suppliers in which requestors feed
 * transports. Each getter returns the result of one supplier's get.
 */
package com.rentenia.sdk.android.transport.di;

import com.rentenia.sdk.di.SchedulersModule_Companion_ProvideSchedulerProviderFactory;
import di.core.DoubleCheck;
import di.core.InstanceFactory;
import di.core.Supplier;

import dagger.internal.Preconditions;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.rentenia.sdk.android.api.model.config.DeviceConfig;
import com.rentenia.sdk.android.api.model.config.service.ConnectionService;
import com.rentenia.sdk.android.rtp.RtpClient;
import com.rentenia.sdk.android.transport.ITransport;
import com.rentenia.sdk.android.transport.gaia.contract.IGaiaRequestCreator;
import com.rentenia.sdk.android.transport.gaia.di.GaiaTransportComponent;
import com.rentenia.sdk.android.transport.requestor.audio.IAudioStreamingRequestor;
import com.rentenia.sdk.android.vendor.di.VendorComponent;
import com.google.protobuf.GeneratedMessageLite;

import dagger.internal.DaggerGenerated;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerTransportComponent {
  // Not instantiable; builder is the only entry point.
  private DaggerTransportComponent() {
  }

  // Returns a new Builder each call, so separate builders share no state.
  public static TransportComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements TransportComponent.Builder {
    private DeviceConfig config;

    private Context context;

    private BluetoothDevice device;

    private VendorComponent vendorComponent;

    /**
     * The three ConnectionService fields stay null unless set, and null is a valid final value for
     * them.
     */
    private ConnectionService dataService;

    private ConnectionService fotaService;

    private ConnectionService audioService;

    private Builder() {
    }

    @Override
    public Builder config(DeviceConfig config) {
      // requireNonNull rejects a null argument immediately with NullPointerException, rather than
      // deferring the error to build.
      this.config = Objects.requireNonNull(config);
      return this;
    }

    @Override
    public Builder context(Context context) {
      this.context = Objects.requireNonNull(context);
      return this;
    }

    @Override
    public Builder device(BluetoothDevice device) {
      this.device = Objects.requireNonNull(device);
      return this;
    }

    @Override
    public Builder vendorComponent(VendorComponent vendorComponent) {
      this.vendorComponent = Objects.requireNonNull(vendorComponent);
      return this;
    }

    @Override
    public Builder dataService(@Nullable ConnectionService dataService) {
      // No null check here: a null or unset service is accepted and later wrapped with
      // InstanceFactory.ofNullable.
      this.dataService = dataService;
      return this;
    }

    @Override
    public Builder audioService(@Nullable ConnectionService audioService) {
      this.audioService = audioService;
      return this;
    }

    @Override
    public Builder fotaService(@Nullable ConnectionService fotaService) {
      this.fotaService = fotaService;
      return this;
    }

    @Override
    public TransportComponent build() {
      // Fails if any required input was never set, checked in the order device, config, context,
      // vendorComponent, so a missing device is reported first.
      Preconditions.checkBuilderRequirement(device, BluetoothDevice.class);
      Preconditions.checkBuilderRequirement(config, DeviceConfig.class);
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(vendorComponent, VendorComponent.class);
      // New module objects are made on every build, so two components built from one builder share
      // the inputs but not their modules or supplier chains.
      return new TransportComponentImpl(new TransportModule(), new TransportRequestorModule(), new RequestorModule(), device, config, context, vendorComponent, dataService, audioService, fotaService);
    }
  }

  // Holds the supplier chain for one device; every supplier field is assigned once in initialize
  // and then only read by the getters.
  public static final class TransportComponentImpl implements TransportComponent {
    private final TransportComponentImpl transportComponentImpl = this;

    /**
     * Kept apart from deviceProvider so getDevice returns the builder's device directly.
     */
    private final BluetoothDevice device;

    /**
     * Package-private and null until initialize assigns it.
     */
    Supplier<BluetoothDevice> deviceProvider;

    Supplier<ConnectionService> fotaServiceProvider;

    Supplier<ConnectionService> dataServiceProvider;

    Supplier<ITransport<GeneratedMessageLite<?, ?>>> provideRpcTransportProvider;

    Supplier<Context> contextProvider;

    Supplier provideRpcRequestorProvider;

    Supplier<IGaiaRequestCreator> provideGaiaRequestCreatorProvider;

    Supplier<VendorComponent> vendorComponentProvider;

    Supplier<ConnectionService> audioServiceProvider;

    Supplier<ITransport<byte[]>> provideRaceTransportProvider;

    Supplier provideCommandsQueueProvider;

    Supplier<ITransport<byte[]>> provideTransportProvider;

    Supplier provideAtRequestorProvider;

    Supplier<IAudioStreamingRequestor> provideAtAudioStreamingRequestorProvider;

    Supplier<RtpClient> provideRtpClientProvider;

    Supplier<GaiaTransportComponent> provideGaiaTransportComponentProvider;

    Supplier<ITransport<GeneratedMessageLite<?, ?>>> provideRpcGaiaTransportProvider;

    Supplier provideSimpleByteArrayRequestorProvider;

    Supplier<ITransport<byte[]>> provideSimpleTransportProvider;

    public TransportComponentImpl(TransportModule transportModule,
        TransportRequestorModule transportRequestorModuleParam, RequestorModule requestorModule,
        BluetoothDevice deviceParam, DeviceConfig configParam, Context contextParam,
        VendorComponent vendorComponentParam, ConnectionService dataServiceParam,
        ConnectionService audioServiceParam, ConnectionService fotaServiceParam) {
      this.device = deviceParam;
      // Must stay the last step: the getters rely on every supplier field being assigned by
      // initialize.
      initialize(transportModule, transportRequestorModuleParam, requestorModule, deviceParam, configParam, contextParam, vendorComponentParam, dataServiceParam, audioServiceParam, fotaServiceParam);
    }

    private void initialize(final TransportModule transportModule,
        final TransportRequestorModule transportRequestorModuleParam,
        final RequestorModule requestorModule, final BluetoothDevice deviceParam,
        final DeviceConfig configParam, final Context contextParam,
        final VendorComponent vendorComponentParam, final ConnectionService dataServiceParam,
        final ConnectionService audioServiceParam, final ConnectionService fotaServiceParam) {
      // The four required inputs use InstanceFactory.of; the three optional services use
      // ofNullable because the builder lets them be null.
      this.deviceProvider = InstanceFactory.of(deviceParam);
      this.fotaServiceProvider = InstanceFactory.ofNullable(fotaServiceParam);
      // The simple byte-array requestor is the only consumer of the FOTA service.
      this.provideSimpleByteArrayRequestorProvider = DoubleCheck.provider(TransportRequestorModule_ProvideSimpleByteArrayRequestorFactory.create(transportRequestorModuleParam, deviceProvider, SchedulersModule_Companion_ProvideSchedulerProviderFactory.create(), fotaServiceProvider));
      this.provideSimpleTransportProvider = DoubleCheck.provider(TransportModule_ProvideSimpleTransportFactory.create(transportModule, provideSimpleByteArrayRequestorProvider, SchedulersModule_Companion_ProvideSchedulerProviderFactory.create()));
      this.dataServiceProvider = InstanceFactory.ofNullable(dataServiceParam);
      this.provideRpcRequestorProvider = DoubleCheck.provider(TransportRequestorModule_ProvideRpcRequestorFactory.create(transportRequestorModuleParam, deviceProvider, SchedulersModule_Companion_ProvideSchedulerProviderFactory.create(), dataServiceProvider));
      this.contextProvider = InstanceFactory.of(contextParam);
      this.provideGaiaRequestCreatorProvider = DoubleCheck.provider(RequestorModule_ProvideGaiaRequestCreatorFactory.create(requestorModule));
      // The RPC transport combines the RPC requestor, context, a scheduler supplier and the GAIA
      // request creator.
      this.provideRpcTransportProvider = DoubleCheck.provider(TransportModule_ProvideRpcTransportFactory.create(transportModule, provideRpcRequestorProvider, contextProvider, SchedulersModule_Companion_ProvideSchedulerProviderFactory.create(), provideGaiaRequestCreatorProvider));
      this.vendorComponentProvider = InstanceFactory.of(vendorComponentParam);
      this.provideGaiaTransportComponentProvider = DoubleCheck.provider(TransportModule_ProvideGaiaTransportComponentFactory.create(transportModule, contextProvider, vendorComponentProvider, SchedulersModule_Companion_ProvideSchedulerProviderFactory.create()));
      // The RPC-over-GAIA transport is derived only from the GAIA transport component built on the
      // line above.
      this.provideRpcGaiaTransportProvider = DoubleCheck.provider(TransportModule_ProvideRpcGaiaTransportFactory.create(transportModule, provideGaiaTransportComponentProvider));
      this.provideAtRequestorProvider = DoubleCheck.provider(TransportRequestorModule_ProvideAtRequestorFactory.create(transportRequestorModuleParam, deviceProvider, SchedulersModule_Companion_ProvideSchedulerProviderFactory.create(), dataServiceProvider));
      this.provideCommandsQueueProvider = DoubleCheck.provider(TransportRequestorModule_ProvideCommandsQueueFactory.create(transportRequestorModuleParam));
      // The AT transport pairs the AT requestor with the commands queue.
      this.provideTransportProvider = DoubleCheck.provider(TransportModule_ProvideTransportFactory.create(transportModule, provideAtRequestorProvider, provideCommandsQueueProvider, SchedulersModule_Companion_ProvideSchedulerProviderFactory.create()));
      // The RACE transport depends on the vendor component and schedulers only, not on the device
      // or any service.
      this.provideRaceTransportProvider = DoubleCheck.provider(TransportModule_ProvideRaceTransportFactory.create(transportModule, vendorComponentProvider, SchedulersModule_Companion_ProvideSchedulerProviderFactory.create()));
      this.audioServiceProvider = InstanceFactory.ofNullable(audioServiceParam);
      // The audio streaming requestor is the only consumer of the audio service supplier.
      this.provideAtAudioStreamingRequestorProvider = DoubleCheck.provider(TransportRequestorModule_ProvideAtAudioStreamingRequestorFactory.create(transportRequestorModuleParam, deviceProvider, SchedulersModule_Companion_ProvideSchedulerProviderFactory.create(), audioServiceProvider));
      // The RTP client takes the device and schedulers but no connection service.
      this.provideRtpClientProvider = DoubleCheck.provider(TransportRequestorModule_ProvideRtpClientFactory.create(transportRequestorModuleParam, deviceProvider, SchedulersModule_Companion_ProvideSchedulerProviderFactory.create()));
    }

    @Override
    public IAudioStreamingRequestor getAtAudioRequestor() {
      return provideAtAudioStreamingRequestorProvider.get();
    }

    @Override
    public ITransport<byte[]> getAtTransport() {
      return provideTransportProvider.get();
    }

    @Override
    public BluetoothDevice getDevice() {
      // Returns the stored field, not deviceProvider.get().
      return device;
    }

    @Override
    public ITransport<byte[]> getRaceTransport() {
      return provideRaceTransportProvider.get();
    }

    @Override
    public ITransport<GeneratedMessageLite<?, ?>> getRpcGaiaTransport() {
      return provideRpcGaiaTransportProvider.get();
    }

    @Override
    public ITransport<GeneratedMessageLite<?, ?>> getRpcTransport() {
      return provideRpcTransportProvider.get();
    }

    @Override
    public RtpClient getRtpClient() {
      return provideRtpClientProvider.get();
    }

    @Override
    public ITransport<byte[]> getSimpleByteArrayTransport() {
      return provideSimpleTransportProvider.get();
    }
  }
}
