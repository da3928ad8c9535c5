/*
 * Builds an RpcCustomCommandEncoder from eighteen BaseCustomEncoder parts, one per command area.
 * The static create method stores one supplier per part, and each later call to get asks every
 * supplier for one encoder and passes all of them to newInstance, which runs the encoder's
 * constructor. newInstance can also be called directly with encoders already in hand. The class
 * keeps nothing but its final supplier references, so no built decoder is held between calls.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc;

import di.core.Supplier;

import com.rentenia.sdk.android.api.customCommand.data.rpc.decoders.BaseCustomDecoder;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The ScopeMetadata annotation carries no scope, and nothing here caches results. The qualifier
 * metadata lists javax.inject.Named because all eighteen dependencies share one type. Inside this
 * class they are told apart only by field name and argument position.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class RpcCustomCommandDecoder_Factory implements Supplier<RpcCustomCommandDecoder> {
  /**
   * Each field below is the source for one decoder slot. All of them have the type
   * Supplier<BaseCustomDecoder>, so the compiler cannot catch two of them being swapped; only the
   * name ties a field to its slot.
   */
  private final Supplier<BaseCustomDecoder> actionButtonDecoderProvider;

  private final Supplier<BaseCustomDecoder> bluetoothDecoderProvider;

  private final Supplier<BaseCustomDecoder> calibrationDecoderProvider;

  private final Supplier<BaseCustomDecoder> dataChainDecoderProvider;

  private final Supplier<BaseCustomDecoder> deviceDecoderProvider;

  private final Supplier<BaseCustomDecoder> diagnosticsDecoderProvider;

  private final Supplier<BaseCustomDecoder> echoDecoderProvider;

  private final Supplier<BaseCustomDecoder> featureDecoderProvider;

  private final Supplier<BaseCustomDecoder> hearingDecoderProvider;

  private final Supplier<BaseCustomDecoder> languageDecoderProvider;

  private final Supplier<BaseCustomDecoder> lowLatencyDecoderProvider;

  private final Supplier<BaseCustomDecoder> mediaPlayerDecoderProvider;

  private final Supplier<BaseCustomDecoder> mimiDecoderProvider;

  private final Supplier<BaseCustomDecoder> spatialAudioDecoderProvider;

  private final Supplier<BaseCustomDecoder> voiceControlDecoderProvider;

  private final Supplier<BaseCustomDecoder> dolbySpatialDecoderProvider;

  private final Supplier<BaseCustomDecoder> powerManagerDecoderProvider;

  /**
   * This is the last slot. A new slot has to be added at the same position to the fields, to the
   * parameter lists of create, the constructor and newInstance, and to the argument lists in get,
   * create and newInstance. Otherwise decoders can shift into the wrong roles without a compile
   * error.
   */
  private final Supplier<BaseCustomDecoder> bassDecoderProvider;

  /**
   * Calls get once on every supplier, left to right from actionButton to bass, and passes the
   * results straight to newInstance. Whether two calls share decoder parts depends only on what
   * each supplier returns, but the RpcCustomCommandDecoder itself is a new object every time. A
   * null supplier shows up here as a NullPointerException, and an exception from any supplier ends
   * the call before the later suppliers are asked.
   */
  @Override
  public RpcCustomCommandDecoder get() {
    return newInstance(actionButtonDecoderProvider.get(), bluetoothDecoderProvider.get(), calibrationDecoderProvider.get(), dataChainDecoderProvider.get(), deviceDecoderProvider.get(), diagnosticsDecoderProvider.get(), echoDecoderProvider.get(), featureDecoderProvider.get(), hearingDecoderProvider.get(), languageDecoderProvider.get(), lowLatencyDecoderProvider.get(), mediaPlayerDecoderProvider.get(), mimiDecoderProvider.get(), spatialAudioDecoderProvider.get(), voiceControlDecoderProvider.get(), dolbySpatialDecoderProvider.get(), powerManagerDecoderProvider.get(), bassDecoderProvider.get());
  }

  /**
   * This constructor is private, so create is the only way to obtain a factory. No argument is
   * checked, so a null supplier is stored as it is.
   */
  private RpcCustomCommandDecoder_Factory(Supplier<BaseCustomDecoder> actionButtonDecoderProvider,
      Supplier<BaseCustomDecoder> bluetoothDecoderProvider,
      Supplier<BaseCustomDecoder> calibrationDecoderProvider,
      Supplier<BaseCustomDecoder> dataChainDecoderProvider,
      Supplier<BaseCustomDecoder> deviceDecoderProvider,
      Supplier<BaseCustomDecoder> diagnosticsDecoderProvider,
      Supplier<BaseCustomDecoder> echoDecoderProvider,
      Supplier<BaseCustomDecoder> featureDecoderProvider,
      Supplier<BaseCustomDecoder> hearingDecoderProvider,
      Supplier<BaseCustomDecoder> languageDecoderProvider,
      Supplier<BaseCustomDecoder> lowLatencyDecoderProvider,
      Supplier<BaseCustomDecoder> mediaPlayerDecoderProvider,
      Supplier<BaseCustomDecoder> mimiDecoderProvider,
      Supplier<BaseCustomDecoder> spatialAudioDecoderProvider,
      Supplier<BaseCustomDecoder> voiceControlDecoderProvider,
      Supplier<BaseCustomDecoder> dolbySpatialDecoderProvider,
      Supplier<BaseCustomDecoder> powerManagerDecoderProvider,
      Supplier<BaseCustomDecoder> bassDecoderProvider) {
    // These are plain field copies. The suppliers are kept but not called, so nothing is built
    // until get runs.
    this.actionButtonDecoderProvider = actionButtonDecoderProvider;
    this.bluetoothDecoderProvider = bluetoothDecoderProvider;
    this.calibrationDecoderProvider = calibrationDecoderProvider;
    this.dataChainDecoderProvider = dataChainDecoderProvider;
    this.deviceDecoderProvider = deviceDecoderProvider;
    this.diagnosticsDecoderProvider = diagnosticsDecoderProvider;
    this.echoDecoderProvider = echoDecoderProvider;
    this.featureDecoderProvider = featureDecoderProvider;
    this.hearingDecoderProvider = hearingDecoderProvider;
    this.languageDecoderProvider = languageDecoderProvider;
    this.lowLatencyDecoderProvider = lowLatencyDecoderProvider;
    this.mediaPlayerDecoderProvider = mediaPlayerDecoderProvider;
    this.mimiDecoderProvider = mimiDecoderProvider;
    this.spatialAudioDecoderProvider = spatialAudioDecoderProvider;
    this.voiceControlDecoderProvider = voiceControlDecoderProvider;
    this.dolbySpatialDecoderProvider = dolbySpatialDecoderProvider;
    this.powerManagerDecoderProvider = powerManagerDecoderProvider;
    this.bassDecoderProvider = bassDecoderProvider;
  }

  /**
   * Wraps the eighteen suppliers in a new factory without calling any of them, and returns a
   * distinct factory on each call.
   */
  public static RpcCustomCommandDecoder_Factory create(
      Supplier<BaseCustomDecoder> actionButtonDecoderProvider,
      Supplier<BaseCustomDecoder> bluetoothDecoderProvider,
      Supplier<BaseCustomDecoder> calibrationDecoderProvider,
      Supplier<BaseCustomDecoder> dataChainDecoderProvider,
      Supplier<BaseCustomDecoder> deviceDecoderProvider,
      Supplier<BaseCustomDecoder> diagnosticsDecoderProvider,
      Supplier<BaseCustomDecoder> echoDecoderProvider,
      Supplier<BaseCustomDecoder> featureDecoderProvider,
      Supplier<BaseCustomDecoder> hearingDecoderProvider,
      Supplier<BaseCustomDecoder> languageDecoderProvider,
      Supplier<BaseCustomDecoder> lowLatencyDecoderProvider,
      Supplier<BaseCustomDecoder> mediaPlayerDecoderProvider,
      Supplier<BaseCustomDecoder> mimiDecoderProvider,
      Supplier<BaseCustomDecoder> spatialAudioDecoderProvider,
      Supplier<BaseCustomDecoder> voiceControlDecoderProvider,
      Supplier<BaseCustomDecoder> dolbySpatialDecoderProvider,
      Supplier<BaseCustomDecoder> powerManagerDecoderProvider,
      Supplier<BaseCustomDecoder> bassDecoderProvider) {
    return new RpcCustomCommandDecoder_Factory(actionButtonDecoderProvider, bluetoothDecoderProvider, calibrationDecoderProvider, dataChainDecoderProvider, deviceDecoderProvider, diagnosticsDecoderProvider, echoDecoderProvider, featureDecoderProvider, hearingDecoderProvider, languageDecoderProvider, lowLatencyDecoderProvider, mediaPlayerDecoderProvider, mimiDecoderProvider, spatialAudioDecoderProvider, voiceControlDecoderProvider, dolbySpatialDecoderProvider, powerManagerDecoderProvider, bassDecoderProvider);
  }

  /**
   * Builds the decoder from parts that already exist, without suppliers. get delegates here, so
   * both paths construct it the same way.
   */
  public static RpcCustomCommandDecoder newInstance(BaseCustomDecoder actionButtonDecoder,
      BaseCustomDecoder bluetoothDecoder, BaseCustomDecoder calibrationDecoder,
      BaseCustomDecoder dataChainDecoder, BaseCustomDecoder deviceDecoder,
      BaseCustomDecoder diagnosticsDecoder, BaseCustomDecoder echoDecoder,
      BaseCustomDecoder featureDecoder, BaseCustomDecoder hearingDecoder,
      BaseCustomDecoder languageDecoder, BaseCustomDecoder lowLatencyDecoder,
      BaseCustomDecoder mediaPlayerDecoder, BaseCustomDecoder mimiDecoder,
      BaseCustomDecoder spatialAudioDecoder, BaseCustomDecoder voiceControlDecoder,
      BaseCustomDecoder dolbySpatialDecoder, BaseCustomDecoder powerManagerDecoder,
      BaseCustomDecoder bassDecoder) {
    // This argument order is what binds each decoder to its role in RpcCustomCommandDecoder.
    // Because every argument is a BaseCustomDecoder, a reordered list would still compile.
    return new RpcCustomCommandDecoder(actionButtonDecoder, bluetoothDecoder, calibrationDecoder, dataChainDecoder, deviceDecoder, diagnosticsDecoder, echoDecoder, featureDecoder, hearingDecoder, languageDecoder, lowLatencyDecoder, mediaPlayerDecoder, mimiDecoder, spatialAudioDecoder, voiceControlDecoder, dolbySpatialDecoder, powerManagerDecoder, bassDecoder);
  }
}
