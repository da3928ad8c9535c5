/*
 * Assembles a component that yields a CustomCommandApi from a feature config, a scheduler and a
 * transport component. The Builder collects those inputs, requires the scheduler and transport
 * component, and creates fresh modules for each component. The component's constructor then wires
 * a chain of suppliers in four ordered steps: the transport, the send-command data providers and
 * the response mapper; one Gson supplier shared by eighteen encoders and eighteen decoders; an RPC
 * encoder and decoder over those; a data source combining them; and last the facade supplier that
 * getCustomCommandApi reads. Each encoder, each decoder, both RPC coders and the data source are
 * kept both raw and DoubleCheck-wrapped, and dependents receive the wrapped form.
 */
package com.rentenia.sdk.android.api.customCommand.feature.di;

import di.core.DoubleCheck;
import di.core.InstanceFactory;
import di.core.Supplier;

import com.rentenia.sdk.android.api.customCommand.data.di.DataProviderModule;
import com.rentenia.sdk.android.api.customCommand.data.di.DataProviderModule_ProvideRpcSendCommandRequestDataProviderFactory;
import com.rentenia.sdk.android.api.customCommand.data.di.DataProviderModule_ProvideSendCommandRequestDataProviderFactory;
import com.rentenia.sdk.android.api.customCommand.data.di.GsonModule;
import com.rentenia.sdk.android.api.customCommand.data.di.GsonModule_ProvideGsonFactory;
import com.rentenia.sdk.android.api.customCommand.data.rpc.RpcCustomCommandDecoder_Factory;
import com.rentenia.sdk.android.api.customCommand.data.rpc.RpcCustomCommandEncoder_Factory;
import com.rentenia.sdk.android.api.customCommand.data.rpc.decoders.ActionButtonDecoder_Factory;
import com.rentenia.sdk.android.api.customCommand.data.rpc.decoders.BassDecoder_Factory;
import com.rentenia.sdk.android.api.customCommand.data.rpc.decoders.BluetoothDecoder_Factory;
import com.rentenia.sdk.android.api.customCommand.data.rpc.decoders.CalibrationDecoder_Factory;
import com.rentenia.sdk.android.api.customCommand.data.rpc.decoders.DataChainDecoder_Factory;
import com.rentenia.sdk.android.api.customCommand.data.rpc.decoders.DeviceDecoder_Factory;
import com.rentenia.sdk.android.api.customCommand.data.rpc.decoders.DiagnosticsDecoder_Factory;
import com.rentenia.sdk.android.api.customCommand.data.rpc.decoders.DolbySpatialDecoder_Factory;
import com.rentenia.sdk.android.api.customCommand.data.rpc.decoders.EchoDecoder_Factory;
import com.rentenia.sdk.android.api.customCommand.data.rpc.decoders.FeatureDecoder_Factory;
import com.rentenia.sdk.android.api.customCommand.data.rpc.decoders.HearingDecoder_Factory;
import com.rentenia.sdk.android.api.customCommand.data.rpc.decoders.LanguageDecoder_Factory;
import com.rentenia.sdk.android.api.customCommand.data.rpc.decoders.LowLatencyDecoder_Factory;
import com.rentenia.sdk.android.api.customCommand.data.rpc.decoders.MediaPlayerDecoder_Factory;
import com.rentenia.sdk.android.api.customCommand.data.rpc.decoders.MimiDecoder_Factory;
import com.rentenia.sdk.android.api.customCommand.data.rpc.decoders.PowerManagerDecoder_Factory;
import com.rentenia.sdk.android.api.customCommand.data.rpc.decoders.SpatialAudioDecoder_Factory;
import com.rentenia.sdk.android.api.customCommand.data.rpc.decoders.VoiceControlDecoder_Factory;
import com.rentenia.sdk.android.api.customCommand.data.rpc.encoders.ActionButtonEncoder_Factory;
import com.rentenia.sdk.android.api.customCommand.data.rpc.encoders.BassEncoder_Factory;
import com.rentenia.sdk.android.api.customCommand.data.rpc.encoders.BluetoothEncoder_Factory;
import com.rentenia.sdk.android.api.customCommand.data.rpc.encoders.CalibrationEncoder_Factory;
import com.rentenia.sdk.android.api.customCommand.data.rpc.encoders.DataChainEncoder_Factory;
import com.rentenia.sdk.android.api.customCommand.data.rpc.encoders.DeviceEncoder_Factory;
import com.rentenia.sdk.android.api.customCommand.data.rpc.encoders.DiagnosticsEncoder_Factory;
import com.rentenia.sdk.android.api.customCommand.data.rpc.encoders.DolbySpatialEncoder_Factory;
import com.rentenia.sdk.android.api.customCommand.data.rpc.encoders.EchoEncoder_Factory;
import com.rentenia.sdk.android.api.customCommand.data.rpc.encoders.FeatureEncoder_Factory;
import com.rentenia.sdk.android.api.customCommand.data.rpc.encoders.HearingEncoder_Factory;
import com.rentenia.sdk.android.api.customCommand.data.rpc.encoders.LanguageEncoder_Factory;
import com.rentenia.sdk.android.api.customCommand.data.rpc.encoders.LowLatencyEncoder_Factory;
import com.rentenia.sdk.android.api.customCommand.data.rpc.encoders.MediaPlayerEncoder_Factory;
import com.rentenia.sdk.android.api.customCommand.data.rpc.encoders.MimiEncoder_Factory;
import com.rentenia.sdk.android.api.customCommand.data.rpc.encoders.PowerManagerEncoder_Factory;
import com.rentenia.sdk.android.api.customCommand.data.rpc.encoders.SpatialAudioEncoder_Factory;
import com.rentenia.sdk.android.api.customCommand.data.rpc.encoders.VoiceControlEncoder_Factory;
import com.rentenia.sdk.android.api.customCommand.feature.domain.CustomCommandApiDataSource_Factory;
import com.rentenia.sdk.android.api.customCommand.feature.mapper.ResponseMapper_Factory;
import com.rentenia.sdk.android.api.internal.CustomCommandApi;
import com.rentenia.sdk.android.api.model.config.Feature;
import com.rentenia.sdk.android.transport.di.TransportComponent;

import dagger.internal.DaggerGenerated;

import app.scheduling2.SchedulerProvider;

import dagger.internal.Preconditions;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

/**
 * The static builder() is the only way in, because the private constructor blocks instantiation
 * from outside.
 */
@DaggerGenerated
public final class DaggerCustomCommandComponent {
  private DaggerCustomCommandComponent() {
  }

  /**
   * Each call returns a new Builder with nothing set, so inputs from one build never carry into
   * another.
   */
  public static CustomCommandComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the three inputs for the component. The feature is optional, while the scheduler and
   * the transport component must be set before build.
   */
  public static final class Builder implements CustomCommandComponent.Builder {
    /**
     * Optional: it stays null unless set, and build does not check it, so a component can be built
     * without a feature.
     */
    private Feature customCommandApiFeature;

    private SchedulerProvider scheduler;

    private TransportComponent transportComponent;

    private Builder() {
    }

    /**
     * Accepts null, unlike the other two setters. A null feature flows into the transport factory,
     * the send-command data provider and the facade factory.
     */
    @Override
    public Builder customCommandApiFeature(@Nullable Feature customCommandApiFeature) {
      this.customCommandApiFeature = customCommandApiFeature;
      return this;
    }

    /**
     * A null argument throws NullPointerException here, so a required input cannot be cleared by
     * passing null.
     */
    @Override
    public Builder scheduler(SchedulerProvider scheduler) {
      this.scheduler = Objects.requireNonNull(scheduler);
      return this;
    }

    /**
     * Follows the same null rule as the scheduler setter: a null argument fails here rather than
     * at build time.
     */
    @Override
    public Builder transportComponent(TransportComponent transportComponent) {
      this.transportComponent = Objects.requireNonNull(transportComponent);
      return this;
    }

    /**
     * Calling build twice on one Builder gives two independent components, each with its own new
     * module objects and its own supplier graph.
     */
    @Override
    public CustomCommandComponent build() {
      // These catch a required input that was never set at all, since passing null to a setter has
      // already failed there.
      Preconditions.checkBuilderRequirement(scheduler, SchedulerProvider.class);
      Preconditions.checkBuilderRequirement(transportComponent, TransportComponent.class);
      // The module objects are created here with no arguments, so every component gets fresh ones.
      // The argument order must match the CustomCommandComponentImpl constructor parameters.
      return new CustomCommandComponentImpl(new CustomCommandApiModule(), new TransportModule(), new DataProviderModule(), new GsonModule(), customCommandApiFeature, scheduler, transportComponent);
    }
  }

  /**
   * Holds the whole supplier graph in package-private fields that only the constructor's four
   * initialize steps assign.
   */
  public static final class CustomCommandComponentImpl implements CustomCommandComponent {
    private final CustomCommandComponentImpl customCommandComponentImpl = this;

    /**
     * Assigned inside the actionButtonEncoderProvider statement rather than on a line of its own.
     * Every later encoder and decoder factory reads it, so it must be set before them.
     */
    Supplier provideGsonProvider;

    /**
     * Read by the transport factory, the send-command data provider and the facade factory. It may
     * wrap a null feature.
     */
    Supplier customCommandApiFeatureProvider;

    Supplier transportComponentProvider;

    Supplier provideRpcTransportProvider;

    Supplier provideRpcSendCommandRequestDataProvider;

    Supplier provideSendCommandRequestDataProvider;

    Supplier provideResponseMapperProvider;

    /**
     * Raw encoder factories. Each one is passed only to DoubleCheck.provider, and the matching
     * bind field holds the result that the RPC encoder receives.
     */
    Supplier actionButtonEncoderProvider;

    Supplier bassEncoderProvider;

    Supplier bluetoothEncoderProvider;

    Supplier calibrationEncoderProvider;

    Supplier dataChainEncoderProvider;

    Supplier deviceEncoderProvider;

    Supplier diagnosticsEncoderProvider;

    Supplier dolbySpatialEncoderProvider;

    Supplier echoEncoderProvider;

    Supplier featureEncoderProvider;

    Supplier hearingEncoderProvider;

    Supplier languageEncoderProvider;

    Supplier lowLatencyEncoderProvider;

    Supplier mediaPlayerEncoderProvider;

    Supplier mimiEncoderProvider;

    Supplier powerManagerEncoderProvider;

    Supplier spatialAudioEncoderProvider;

    Supplier voiceControlEncoderProvider;

    /**
     * The wrapped encoders, handed in a fixed positional order to the RPC encoder factory.
     */
    Supplier bindActionButtonEncoderProvider;

    Supplier bindBluetoothEncoderProvider;

    Supplier bindCalibrationEncoderProvider;

    Supplier bindDataChainEncoderProvider;

    Supplier bindDeviceEncoderProvider;

    Supplier bindDiagnosticsEncoderProvider;

    Supplier bindEchoEncoderProvider;

    Supplier bindFeatureEncoderProvider;

    Supplier bindHearingEncoderProvider;

    Supplier bindLanguageEncoderProvider;

    Supplier bindLowLatencyEncoderProvider;

    Supplier bindMediaPlayerEncoderProvider;

    Supplier bindMimiEncoderProvider;

    Supplier bindSpatialAudioEncoderProvider;

    Supplier bindVoiceControlEncoderProvider;

    Supplier bindDolbySpatialEncoderProvider;

    Supplier bindPowerManagerEncoderProvider;

    Supplier bindBassEncoderProvider;

    /**
     * The wrapped form of rpcCustomCommandEncoderProvider. The data source receives this one, not
     * the raw factory.
     */
    Supplier provideRpcCustomCommandEncoderProvider;

    Supplier rpcCustomCommandEncoderProvider;

    Supplier actionButtonDecoderProvider;

    Supplier bassDecoderProvider;

    Supplier bluetoothDecoderProvider;

    Supplier dataChainDecoderProvider;

    Supplier deviceDecoderProvider;

    Supplier diagnosticsDecoderProvider;

    Supplier dolbySpatialDecoderProvider;

    Supplier echoDecoderProvider;

    Supplier featureDecoderProvider;

    Supplier hearingDecoderProvider;

    Supplier languageDecoderProvider;

    Supplier lowLatencyDecoderProvider;

    Supplier mediaPlayerDecoderProvider;

    Supplier mimiDecoderProvider;

    Supplier powerManagerDecoderProvider;

    Supplier spatialAudioDecoderProvider;

    Supplier voiceControlDecoderProvider;

    /**
     * The wrapped decoders, handed to the RPC decoder factory in the same order that the encoders
     * are handed to the RPC encoder factory.
     */
    Supplier bindActionButtonDecoderProvider;

    Supplier bindBluetoothDecoderProvider;

    /**
     * Declared apart from the other raw decoders. It is created at the end of initialize2 and
     * wrapped at the start of initialize3.
     */
    Supplier calibrationDecoderProvider;

    Supplier bindCalibrationDecoderProvider;

    Supplier bindDataChainDecoderProvider;

    Supplier bindDeviceDecoderProvider;

    Supplier bindDiagnosticsDecoderProvider;

    Supplier bindEchoDecoderProvider;

    Supplier bindFeatureDecoderProvider;

    Supplier bindHearingDecoderProvider;

    Supplier bindLanguageDecoderProvider;

    Supplier bindLowLatencyDecoderProvider;

    Supplier bindMediaPlayerDecoderProvider;

    Supplier bindMimiDecoderProvider;

    Supplier bindSpatialAudioDecoderProvider;

    Supplier bindVoiceControlDecoderProvider;

    Supplier bindDolbySpatialDecoderProvider;

    Supplier bindPowerManagerDecoderProvider;

    Supplier bindBassDecoderProvider;

    /**
     * The wrapped RPC decoder, which is what the data source receives.
     */
    Supplier provideRpcCustomCommandDecoderProvider;

    Supplier rpcCustomCommandDecoderProvider;

    /**
     * The wrapped data source and the only form passed on. The facade factory receives it, and
     * that factory's get wraps it again in a Lazy.
     */
    Supplier bindRpcApiProvider;

    /**
     * The raw data-source factory, assigned inline in the same statement that builds
     * bindRpcApiProvider.
     */
    Supplier customCommandApiDataSourceProvider;

    /**
     * The wrapped facade factory, which is the only supplier getCustomCommandApi reads.
     */
    Supplier provideCustomCommandFacadeProvider;

    /**
     * Wraps the builder's scheduler. It is assigned near the end of initialize4, just before the
     * facade factory that reads it.
     */
    Supplier schedulerProvider;

    /**
     * Builder.build calls this only after checking the scheduler and the transport component.
     * Calling it directly skips those checks.
     */
    public CustomCommandComponentImpl(CustomCommandApiModule customCommandApiModuleParam,
        TransportModule transportModuleParam, DataProviderModule dataProviderModuleParam,
        GsonModule gsonModuleParam, @Nullable Feature customCommandApiFeatureParam,
        SchedulerProvider schedulerParam, TransportComponent transportComponentParam) {

      // The four steps share these fields and must keep this order. initialize2 reads
      // provideGsonProvider from the first step, and initialize3 wraps the
      // calibrationDecoderProvider made at the end of the second. initialize4 reads the
      // send-command provider and response mapper from the first step and the wrapped RPC encoder
      // from the second. Running any step early would hand null fields to the factories it
      // creates.
      initialize(customCommandApiModuleParam, transportModuleParam, dataProviderModuleParam, gsonModuleParam, customCommandApiFeatureParam, schedulerParam, transportComponentParam);
      initialize2(customCommandApiModuleParam, transportModuleParam, dataProviderModuleParam, gsonModuleParam, customCommandApiFeatureParam, schedulerParam, transportComponentParam);
      initialize3(customCommandApiModuleParam, transportModuleParam, dataProviderModuleParam, gsonModuleParam, customCommandApiFeatureParam, schedulerParam, transportComponentParam);
      initialize4(customCommandApiModuleParam, transportModuleParam, dataProviderModuleParam, gsonModuleParam, customCommandApiFeatureParam, schedulerParam, transportComponentParam);
    }

    private void initialize(final CustomCommandApiModule customCommandApiModuleParam,
        final TransportModule transportModuleParam, final DataProviderModule dataProviderModuleParam,
        final GsonModule gsonModuleParam, @Nullable final Feature customCommandApiFeatureParam,
        final SchedulerProvider schedulerParam, final TransportComponent transportComponentParam) {
      // createNullable is used because the feature may be null, while the transport component was
      // already null-checked and goes through create.
      this.customCommandApiFeatureProvider = InstanceFactory.createNullable(customCommandApiFeatureParam);
      this.transportComponentProvider = InstanceFactory.create(transportComponentParam);
      // Needs the two suppliers above, so it must come after them. A feature supplier holding null
      // is still passed in.
      this.provideRpcTransportProvider = DoubleCheck.provider(TransportModule_ProvideRpcTransportFactory.create(transportModuleParam, customCommandApiFeatureProvider, transportComponentProvider));
      // The RPC request data provider is built over the wrapped transport, so the transport must
      // exist first.
      this.provideRpcSendCommandRequestDataProvider = DoubleCheck.provider(DataProviderModule_ProvideRpcSendCommandRequestDataProviderFactory.create(dataProviderModuleParam, provideRpcTransportProvider));
      // Takes the feature together with the RPC request data provider, making it the third link in
      // this chain, and both must already be set.
      this.provideSendCommandRequestDataProvider = DoubleCheck.provider(DataProviderModule_ProvideSendCommandRequestDataProviderFactory.create(dataProviderModuleParam, customCommandApiFeatureProvider, provideRpcSendCommandRequestDataProvider));
      // Has no inputs, so its only ordering rule is that it must precede the data source built in
      // initialize4.
      this.provideResponseMapperProvider = DoubleCheck.provider(ResponseMapper_Factory.create());
      // The Gson supplier is created and stored into provideGsonProvider within this argument.
      // Each later encoder and decoder factory reuses that same wrapped supplier.
      this.actionButtonEncoderProvider = ActionButtonEncoder_Factory.create(provideGsonProvider = DoubleCheck.provider(GsonModule_ProvideGsonFactory.create(gsonModuleParam)));
      // Each encoder follows the same two steps: store the raw factory, then wrap it, and pass
      // only the wrapped bind field on.
      this.bindActionButtonEncoderProvider = DoubleCheck.provider(actionButtonEncoderProvider);
      this.bluetoothEncoderProvider = BluetoothEncoder_Factory.create(provideGsonProvider);
      this.bindBluetoothEncoderProvider = DoubleCheck.provider(bluetoothEncoderProvider);
      this.calibrationEncoderProvider = CalibrationEncoder_Factory.create(provideGsonProvider);
      this.bindCalibrationEncoderProvider = DoubleCheck.provider(calibrationEncoderProvider);
      this.dataChainEncoderProvider = DataChainEncoder_Factory.create(provideGsonProvider);
      this.bindDataChainEncoderProvider = DoubleCheck.provider(dataChainEncoderProvider);
      this.deviceEncoderProvider = DeviceEncoder_Factory.create(provideGsonProvider);
      this.bindDeviceEncoderProvider = DoubleCheck.provider(deviceEncoderProvider);
      this.diagnosticsEncoderProvider = DiagnosticsEncoder_Factory.create(provideGsonProvider);
      this.bindDiagnosticsEncoderProvider = DoubleCheck.provider(diagnosticsEncoderProvider);
      this.echoEncoderProvider = EchoEncoder_Factory.create(provideGsonProvider);
      this.bindEchoEncoderProvider = DoubleCheck.provider(echoEncoderProvider);
      this.featureEncoderProvider = FeatureEncoder_Factory.create(provideGsonProvider);
      this.bindFeatureEncoderProvider = DoubleCheck.provider(featureEncoderProvider);
      this.hearingEncoderProvider = HearingEncoder_Factory.create(provideGsonProvider);
      this.bindHearingEncoderProvider = DoubleCheck.provider(hearingEncoderProvider);
    }

    private void initialize2(final CustomCommandApiModule customCommandApiModuleParam,
        final TransportModule transportModuleParam, final DataProviderModule dataProviderModuleParam,
        final GsonModule gsonModuleParam, @Nullable final Feature customCommandApiFeatureParam,
        final SchedulerProvider schedulerParam, final TransportComponent transportComponentParam) {
      this.languageEncoderProvider = LanguageEncoder_Factory.create(provideGsonProvider);
      this.bindLanguageEncoderProvider = DoubleCheck.provider(languageEncoderProvider);
      this.lowLatencyEncoderProvider = LowLatencyEncoder_Factory.create(provideGsonProvider);
      this.bindLowLatencyEncoderProvider = DoubleCheck.provider(lowLatencyEncoderProvider);
      this.mediaPlayerEncoderProvider = MediaPlayerEncoder_Factory.create(provideGsonProvider);
      this.bindMediaPlayerEncoderProvider = DoubleCheck.provider(mediaPlayerEncoderProvider);
      this.mimiEncoderProvider = MimiEncoder_Factory.create(provideGsonProvider);
      this.bindMimiEncoderProvider = DoubleCheck.provider(mimiEncoderProvider);
      this.spatialAudioEncoderProvider = SpatialAudioEncoder_Factory.create(provideGsonProvider);
      this.bindSpatialAudioEncoderProvider = DoubleCheck.provider(spatialAudioEncoderProvider);
      this.voiceControlEncoderProvider = VoiceControlEncoder_Factory.create(provideGsonProvider);
      this.bindVoiceControlEncoderProvider = DoubleCheck.provider(voiceControlEncoderProvider);
      this.dolbySpatialEncoderProvider = DolbySpatialEncoder_Factory.create(provideGsonProvider);
      this.bindDolbySpatialEncoderProvider = DoubleCheck.provider(dolbySpatialEncoderProvider);
      this.powerManagerEncoderProvider = PowerManagerEncoder_Factory.create(provideGsonProvider);
      this.bindPowerManagerEncoderProvider = DoubleCheck.provider(powerManagerEncoderProvider);
      this.bassEncoderProvider = BassEncoder_Factory.create(provideGsonProvider);
      this.bindBassEncoderProvider = DoubleCheck.provider(bassEncoderProvider);
      // The arguments are positional, so they must follow the parameter order of
      // RpcCustomCommandEncoder_Factory.create. All eighteen wrapped encoders, including the three
      // set just above, must exist by this point.
      this.rpcCustomCommandEncoderProvider = RpcCustomCommandEncoder_Factory.create(bindActionButtonEncoderProvider, bindBluetoothEncoderProvider, bindCalibrationEncoderProvider, bindDataChainEncoderProvider, bindDeviceEncoderProvider, bindDiagnosticsEncoderProvider, bindEchoEncoderProvider, bindFeatureEncoderProvider, bindHearingEncoderProvider, bindLanguageEncoderProvider, bindLowLatencyEncoderProvider, bindMediaPlayerEncoderProvider, bindMimiEncoderProvider, bindSpatialAudioEncoderProvider, bindVoiceControlEncoderProvider, bindDolbySpatialEncoderProvider, bindPowerManagerEncoderProvider, bindBassEncoderProvider);
      this.provideRpcCustomCommandEncoderProvider = DoubleCheck.provider(rpcCustomCommandEncoderProvider);
      // The decoders follow the same raw-then-wrapped pattern as the encoders, all built on the
      // shared Gson supplier.
      this.actionButtonDecoderProvider = ActionButtonDecoder_Factory.create(provideGsonProvider);
      this.bindActionButtonDecoderProvider = DoubleCheck.provider(actionButtonDecoderProvider);
      this.bluetoothDecoderProvider = BluetoothDecoder_Factory.create(provideGsonProvider);
      this.bindBluetoothDecoderProvider = DoubleCheck.provider(bluetoothDecoderProvider);
      // Only the raw calibration decoder is made here. Its wrapper is created at the start of
      // initialize3, so these two steps must stay in order.
      this.calibrationDecoderProvider = CalibrationDecoder_Factory.create(provideGsonProvider);
    }

    private void initialize3(final CustomCommandApiModule customCommandApiModuleParam,
        final TransportModule transportModuleParam, final DataProviderModule dataProviderModuleParam,
        final GsonModule gsonModuleParam, @Nullable final Feature customCommandApiFeatureParam,
        final SchedulerProvider schedulerParam, final TransportComponent transportComponentParam) {
      this.bindCalibrationDecoderProvider = DoubleCheck.provider(calibrationDecoderProvider);
      this.dataChainDecoderProvider = DataChainDecoder_Factory.create(provideGsonProvider);
      this.bindDataChainDecoderProvider = DoubleCheck.provider(dataChainDecoderProvider);
      this.deviceDecoderProvider = DeviceDecoder_Factory.create(provideGsonProvider);
      this.bindDeviceDecoderProvider = DoubleCheck.provider(deviceDecoderProvider);
      this.diagnosticsDecoderProvider = DiagnosticsDecoder_Factory.create(provideGsonProvider);
      this.bindDiagnosticsDecoderProvider = DoubleCheck.provider(diagnosticsDecoderProvider);
      this.echoDecoderProvider = EchoDecoder_Factory.create(provideGsonProvider);
      this.bindEchoDecoderProvider = DoubleCheck.provider(echoDecoderProvider);
      this.featureDecoderProvider = FeatureDecoder_Factory.create(provideGsonProvider);
      this.bindFeatureDecoderProvider = DoubleCheck.provider(featureDecoderProvider);
      this.hearingDecoderProvider = HearingDecoder_Factory.create(provideGsonProvider);
      this.bindHearingDecoderProvider = DoubleCheck.provider(hearingDecoderProvider);
      this.languageDecoderProvider = LanguageDecoder_Factory.create(provideGsonProvider);
      this.bindLanguageDecoderProvider = DoubleCheck.provider(languageDecoderProvider);
      this.lowLatencyDecoderProvider = LowLatencyDecoder_Factory.create(provideGsonProvider);
      this.bindLowLatencyDecoderProvider = DoubleCheck.provider(lowLatencyDecoderProvider);
      this.mediaPlayerDecoderProvider = MediaPlayerDecoder_Factory.create(provideGsonProvider);
      this.bindMediaPlayerDecoderProvider = DoubleCheck.provider(mediaPlayerDecoderProvider);
      this.mimiDecoderProvider = MimiDecoder_Factory.create(provideGsonProvider);
      this.bindMimiDecoderProvider = DoubleCheck.provider(mimiDecoderProvider);
      this.spatialAudioDecoderProvider = SpatialAudioDecoder_Factory.create(provideGsonProvider);
      this.bindSpatialAudioDecoderProvider = DoubleCheck.provider(spatialAudioDecoderProvider);
      this.voiceControlDecoderProvider = VoiceControlDecoder_Factory.create(provideGsonProvider);
      this.bindVoiceControlDecoderProvider = DoubleCheck.provider(voiceControlDecoderProvider);
    }

    private void initialize4(final CustomCommandApiModule customCommandApiModuleParam,
        final TransportModule transportModuleParam, final DataProviderModule dataProviderModuleParam,
        final GsonModule gsonModuleParam, @Nullable final Feature customCommandApiFeatureParam,
        final SchedulerProvider schedulerParam, final TransportComponent transportComponentParam) {
      // The last three decoders are created here because the RPC decoder below needs their
      // wrappers.
      this.dolbySpatialDecoderProvider = DolbySpatialDecoder_Factory.create(provideGsonProvider);
      this.bindDolbySpatialDecoderProvider = DoubleCheck.provider(dolbySpatialDecoderProvider);
      this.powerManagerDecoderProvider = PowerManagerDecoder_Factory.create(provideGsonProvider);
      this.bindPowerManagerDecoderProvider = DoubleCheck.provider(powerManagerDecoderProvider);
      this.bassDecoderProvider = BassDecoder_Factory.create(provideGsonProvider);
      this.bindBassDecoderProvider = DoubleCheck.provider(bassDecoderProvider);
      // Uses the same positional order as the encoder list. Since the fields are raw Supplier
      // types, a reordered list would still compile but would pass decoders into the wrong
      // parameters.
      this.rpcCustomCommandDecoderProvider = RpcCustomCommandDecoder_Factory.create(bindActionButtonDecoderProvider, bindBluetoothDecoderProvider, bindCalibrationDecoderProvider, bindDataChainDecoderProvider, bindDeviceDecoderProvider, bindDiagnosticsDecoderProvider, bindEchoDecoderProvider, bindFeatureDecoderProvider, bindHearingDecoderProvider, bindLanguageDecoderProvider, bindLowLatencyDecoderProvider, bindMediaPlayerDecoderProvider, bindMimiDecoderProvider, bindSpatialAudioDecoderProvider, bindVoiceControlDecoderProvider, bindDolbySpatialDecoderProvider, bindPowerManagerDecoderProvider, bindBassDecoderProvider);
      this.provideRpcCustomCommandDecoderProvider = DoubleCheck.provider(rpcCustomCommandDecoderProvider);
      // The data source combines the send-command data provider, the response mapper and the
      // wrapped RPC encoder and decoder, all of which are set earlier. The raw factory goes into
      // customCommandApiDataSourceProvider and only its wrapper into bindRpcApiProvider.
      this.bindRpcApiProvider = DoubleCheck.provider(customCommandApiDataSourceProvider = CustomCommandApiDataSource_Factory.create(provideSendCommandRequestDataProvider, provideResponseMapperProvider, provideRpcCustomCommandEncoderProvider, provideRpcCustomCommandDecoderProvider));
      // Wraps the scheduler given to the builder as a Supplier, which the facade factory's get
      // reads on each call.
      this.schedulerProvider = InstanceFactory.create(schedulerParam);
      // Built last because it reads customCommandApiFeatureProvider, bindRpcApiProvider and
      // schedulerProvider. The factory copies these references when it is created, so a field
      // still null here would stay null inside it.
      this.provideCustomCommandFacadeProvider = DoubleCheck.provider(CustomCommandApiModule_ProvideCustomCommandFacadeFactory.create(customCommandApiModuleParam, customCommandApiFeatureProvider, bindRpcApiProvider, schedulerProvider));
    }

    /**
     * Each call goes through the wrapped facade factory. That factory's get reads the feature and
     * scheduler and hands the data source to CustomCommandApiModule.provideCustomCommandFacade as
     * a Lazy.
     */
    @Override
    @Nullable
    public CustomCommandApi getCustomCommandApi() {
      // The cast is needed because the field is an untyped Supplier. The result may be null, so
      // callers have to check it.
      return (CustomCommandApi) provideCustomCommandFacadeProvider.get();
    }
  }
}
