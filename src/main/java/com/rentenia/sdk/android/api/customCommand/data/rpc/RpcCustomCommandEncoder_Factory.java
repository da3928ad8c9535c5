/*
 * Builds an RpcCustomCommandEncoder from eighteen BaseCustomEncoder parts, one per command area.
 * create stores a supplier for each part, and every call to get pulls one encoder from each
 * supplier in a fixed order and hands them to newInstance, which runs the encoder's constructor.
 * Callers that already hold the eighteen encoders can use newInstance directly. Apart from the
 * final supplier references the factory keeps no state, so no built encoder is held from one call
 * to the next.
 */
package com.rentenia.sdk.android.api.customCommand.data.rpc;

import di.core.Supplier;

import com.rentenia.sdk.android.api.customCommand.data.rpc.encoders.BaseCustomEncoder;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The ScopeMetadata annotation names no scope, and nothing here caches results. The
 * javax.inject.Named qualifier is listed because all eighteen inputs share one type. Within this
 * class they are distinguished only by field name and position.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class RpcCustomCommandEncoder_Factory implements Supplier<RpcCustomCommandEncoder> {
  /**
   * Each field below feeds one encoder slot. They are all Supplier<BaseCustomEncoder>, so an
   * accidental swap of two still compiles; only the name links a field to its role.
   */
  private final Supplier<BaseCustomEncoder> actionButtonEncoderProvider;

  private final Supplier<BaseCustomEncoder> bluetoothEncoderProvider;

  private final Supplier<BaseCustomEncoder> calibrationEncoderProvider;

  private final Supplier<BaseCustomEncoder> dataChainEncoderProvider;

  private final Supplier<BaseCustomEncoder> deviceEncoderProvider;

  private final Supplier<BaseCustomEncoder> diagnosticsEncoderProvider;

  private final Supplier<BaseCustomEncoder> echoEncoderProvider;

  private final Supplier<BaseCustomEncoder> featureEncoderProvider;

  private final Supplier<BaseCustomEncoder> hearingEncoderProvider;

  private final Supplier<BaseCustomEncoder> languageEncoderProvider;

  private final Supplier<BaseCustomEncoder> lowLatencyEncoderProvider;

  private final Supplier<BaseCustomEncoder> mediaPlayerEncoderProvider;

  private final Supplier<BaseCustomEncoder> mimiEncoderProvider;

  private final Supplier<BaseCustomEncoder> spatialAudioEncoderProvider;

  private final Supplier<BaseCustomEncoder> voiceControlEncoderProvider;

  private final Supplier<BaseCustomEncoder> dolbySpatialEncoderProvider;

  private final Supplier<BaseCustomEncoder> powerManagerEncoderProvider;

  /**
   * This is the final slot. A new slot needs a field, a parameter in create, the constructor and
   * newInstance, and an argument in get, create and newInstance, all at the same position, or
   * encoders silently land in the wrong roles.
   */
  private final Supplier<BaseCustomEncoder> bassEncoderProvider;

  /**
   * Asks each supplier for one encoder, in declaration order from actionButton to bass, then
   * delegates to newInstance. Each call yields a new RpcCustomCommandEncoder; whether its parts
   * are shared with earlier results depends only on what the suppliers return. A null supplier
   * fails here with a NullPointerException, and an exception from any supplier means none of the
   * later ones is called.
   */
  @Override
  public RpcCustomCommandEncoder get() {
    return newInstance(actionButtonEncoderProvider.get(), bluetoothEncoderProvider.get(), calibrationEncoderProvider.get(), dataChainEncoderProvider.get(), deviceEncoderProvider.get(), diagnosticsEncoderProvider.get(), echoEncoderProvider.get(), featureEncoderProvider.get(), hearingEncoderProvider.get(), languageEncoderProvider.get(), lowLatencyEncoderProvider.get(), mediaPlayerEncoderProvider.get(), mimiEncoderProvider.get(), spatialAudioEncoderProvider.get(), voiceControlEncoderProvider.get(), dolbySpatialEncoderProvider.get(), powerManagerEncoderProvider.get(), bassEncoderProvider.get());
  }

  /**
   * This constructor is private, so create is the only way to get a factory. The arguments are
   * stored unchecked, so a null supplier is kept as it is.
   */
  private RpcCustomCommandEncoder_Factory(Supplier<BaseCustomEncoder> actionButtonEncoderProvider,
      Supplier<BaseCustomEncoder> bluetoothEncoderProvider,
      Supplier<BaseCustomEncoder> calibrationEncoderProvider,
      Supplier<BaseCustomEncoder> dataChainEncoderProvider,
      Supplier<BaseCustomEncoder> deviceEncoderProvider,
      Supplier<BaseCustomEncoder> diagnosticsEncoderProvider,
      Supplier<BaseCustomEncoder> echoEncoderProvider,
      Supplier<BaseCustomEncoder> featureEncoderProvider,
      Supplier<BaseCustomEncoder> hearingEncoderProvider,
      Supplier<BaseCustomEncoder> languageEncoderProvider,
      Supplier<BaseCustomEncoder> lowLatencyEncoderProvider,
      Supplier<BaseCustomEncoder> mediaPlayerEncoderProvider,
      Supplier<BaseCustomEncoder> mimiEncoderProvider,
      Supplier<BaseCustomEncoder> spatialAudioEncoderProvider,
      Supplier<BaseCustomEncoder> voiceControlEncoderProvider,
      Supplier<BaseCustomEncoder> dolbySpatialEncoderProvider,
      Supplier<BaseCustomEncoder> powerManagerEncoderProvider,
      Supplier<BaseCustomEncoder> bassEncoderProvider) {
    // These assignments only keep the suppliers. None of them is invoked, so building is deferred
    // until get.
    this.actionButtonEncoderProvider = actionButtonEncoderProvider;
    this.bluetoothEncoderProvider = bluetoothEncoderProvider;
    this.calibrationEncoderProvider = calibrationEncoderProvider;
    this.dataChainEncoderProvider = dataChainEncoderProvider;
    this.deviceEncoderProvider = deviceEncoderProvider;
    this.diagnosticsEncoderProvider = diagnosticsEncoderProvider;
    this.echoEncoderProvider = echoEncoderProvider;
    this.featureEncoderProvider = featureEncoderProvider;
    this.hearingEncoderProvider = hearingEncoderProvider;
    this.languageEncoderProvider = languageEncoderProvider;
    this.lowLatencyEncoderProvider = lowLatencyEncoderProvider;
    this.mediaPlayerEncoderProvider = mediaPlayerEncoderProvider;
    this.mimiEncoderProvider = mimiEncoderProvider;
    this.spatialAudioEncoderProvider = spatialAudioEncoderProvider;
    this.voiceControlEncoderProvider = voiceControlEncoderProvider;
    this.dolbySpatialEncoderProvider = dolbySpatialEncoderProvider;
    this.powerManagerEncoderProvider = powerManagerEncoderProvider;
    this.bassEncoderProvider = bassEncoderProvider;
  }

  /**
   * Returns a new factory around the eighteen suppliers on every call, without asking any of them
   * for a value.
   */
  public static RpcCustomCommandEncoder_Factory create(
      Supplier<BaseCustomEncoder> actionButtonEncoderProvider,
      Supplier<BaseCustomEncoder> bluetoothEncoderProvider,
      Supplier<BaseCustomEncoder> calibrationEncoderProvider,
      Supplier<BaseCustomEncoder> dataChainEncoderProvider,
      Supplier<BaseCustomEncoder> deviceEncoderProvider,
      Supplier<BaseCustomEncoder> diagnosticsEncoderProvider,
      Supplier<BaseCustomEncoder> echoEncoderProvider,
      Supplier<BaseCustomEncoder> featureEncoderProvider,
      Supplier<BaseCustomEncoder> hearingEncoderProvider,
      Supplier<BaseCustomEncoder> languageEncoderProvider,
      Supplier<BaseCustomEncoder> lowLatencyEncoderProvider,
      Supplier<BaseCustomEncoder> mediaPlayerEncoderProvider,
      Supplier<BaseCustomEncoder> mimiEncoderProvider,
      Supplier<BaseCustomEncoder> spatialAudioEncoderProvider,
      Supplier<BaseCustomEncoder> voiceControlEncoderProvider,
      Supplier<BaseCustomEncoder> dolbySpatialEncoderProvider,
      Supplier<BaseCustomEncoder> powerManagerEncoderProvider,
      Supplier<BaseCustomEncoder> bassEncoderProvider) {
    // This argument order must follow the constructor's parameter order exactly, since the types
    // alone cannot enforce it.
    return new RpcCustomCommandEncoder_Factory(actionButtonEncoderProvider, bluetoothEncoderProvider, calibrationEncoderProvider, dataChainEncoderProvider, deviceEncoderProvider, diagnosticsEncoderProvider, echoEncoderProvider, featureEncoderProvider, hearingEncoderProvider, languageEncoderProvider, lowLatencyEncoderProvider, mediaPlayerEncoderProvider, mimiEncoderProvider, spatialAudioEncoderProvider, voiceControlEncoderProvider, dolbySpatialEncoderProvider, powerManagerEncoderProvider, bassEncoderProvider);
  }

  /**
   * Constructs the encoder from ready parts without going through suppliers. get routes through
   * here, so both paths build it the same way.
   */
  public static RpcCustomCommandEncoder newInstance(BaseCustomEncoder actionButtonEncoder,
      BaseCustomEncoder bluetoothEncoder, BaseCustomEncoder calibrationEncoder,
      BaseCustomEncoder dataChainEncoder, BaseCustomEncoder deviceEncoder,
      BaseCustomEncoder diagnosticsEncoder, BaseCustomEncoder echoEncoder,
      BaseCustomEncoder featureEncoder, BaseCustomEncoder hearingEncoder,
      BaseCustomEncoder languageEncoder, BaseCustomEncoder lowLatencyEncoder,
      BaseCustomEncoder mediaPlayerEncoder, BaseCustomEncoder mimiEncoder,
      BaseCustomEncoder spatialAudioEncoder, BaseCustomEncoder voiceControlEncoder,
      BaseCustomEncoder dolbySpatialEncoder, BaseCustomEncoder powerManagerEncoder,
      BaseCustomEncoder bassEncoder) {
    // Position in this call decides which role each encoder fills in RpcCustomCommandEncoder.
    // Because all eighteen are BaseCustomEncoder, a reordering would compile but route commands to
    // the wrong encoder.
    return new RpcCustomCommandEncoder(actionButtonEncoder, bluetoothEncoder, calibrationEncoder, dataChainEncoder, deviceEncoder, diagnosticsEncoder, echoEncoder, featureEncoder, hearingEncoder, languageEncoder, lowLatencyEncoder, mediaPlayerEncoder, mimiEncoder, spatialAudioEncoder, voiceControlEncoder, dolbySpatialEncoder, powerManagerEncoder, bassEncoder);
  }
}
