/*
 * Reads and writes a device's bass state and level over a protobuf transport, and scales levels to
 * percentages with a configuration read from the device. Each call builds a request with the
 * request provider, sends it through the transport and parses the reply with the same provider.
 * Percent and observe calls first resolve the config through getConfig, which keeps it in
 * bassConfig after the first success.
 */
package com.rentenia.sdk.android.api.bass.data.rpc

import com.rentenia.sdk.android.api.bass.domain.entity.BassState
import com.rentenia.sdk.android.api.bass.domain.entity.State
import com.rentenia.sdk.android.api.bass.domain.repository.BassDataProvider
import com.rentenia.sdk.android.transport.ITransport
import com.rentenia.sdk.android.transport.annotation.RPC
import com.google.protobuf.GeneratedMessageLite
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import kotlin.math.roundToInt

class RpcBassDataProvider @Inject constructor(
  @RPC private val transport: ITransport<GeneratedMessageLite<*, *>>,
  @RPC private val requestProvider: IBassRequestProviderWithConfig<GeneratedMessageLite<*, *>>
) : BassDataProvider<GeneratedMessageLite<*, *>> {
  /**
   * Null until a config is stored; only getConfig and storeBassConfig assign it.
   */
  private var bassConfig: BassConfig? = null

  /**
   * One-shot reads pass false to the request provider's parsers, while the observing path passes
   * true to both its request and its parsers.
   */
  override fun getBassState(): Single<State> =
    transport.getDataFromTheDevice(requestProvider.getBassStateRequest())
      .map { requestProvider.getBassStateResponse(it, false) }

  override fun getBassLevel(): Single<Int> =
    transport.getDataFromTheDevice(requestProvider.bassLevelRequest)
      .map { requestProvider.getBassLevelResponse(it, false) }

  override fun getBassPercent(): Single<Int> =
    getConfig().flatMap { config ->
      getBassLevel().map { level -> computeBassPercent(this, config, level) }
    }

  /**
   * The config is captured once when the stream starts, so a config stored later does not change
   * how a running stream scales levels.
   */
  override fun observeBass(): Observable<BassState> =
    getConfig().flatMapObservable { config ->
      transport.observeIncomingData(requestProvider.getBassStateRequest(true))
        .map { bytes -> parseObservedBassState(this, config, bytes) }
    }

  /**
   * ignoreElement drops the parsed flag, so the Completable signals only whether sending and
   * parsing finished without an error.
   */
  override fun setBassState(state: State): Completable =
    transport.getDataFromTheDevice(requestProvider.setBassStateRequest(state))
      .map { requestProvider.setBassStateResponse(it) }
      .ignoreElement()

  override fun setBassLevel(level: Int): Completable =
    transport.getDataFromTheDevice(requestProvider.setBassLevelRequest(level))
      .map { requestProvider.setBassLevelResponse(it) }
      .ignoreElement()

  /**
   * The percent is turned into a device level through the config's maxLevel before the ordinary
   * level write.
   */
  override fun setBassPercent(percent: Int): Completable =
    getConfig().flatMapCompletable { config ->
      setBassLevel(toAbsoluteLevel(percent, config))
    }

  // The config is read from the device once and cached afterwards.
  private fun getConfig(): Single<BassConfig> = bassConfig?.let {
    // Until a fetch succeeds the field stays null, so each call made before then sends its own
    // config request.
    Single.just(it)
  } ?: transport.getDataFromTheDevice(requestProvider.configRequest)
    .map(requestProvider::parseGetConfigResponse)
    .doOnSuccess { config -> bassConfig = config }

  private fun toAbsoluteLevel(percent: Int, config: BassConfig): Int {
    // Rounds to the nearest level: 50 percent with maxLevel 30 gives 15, and 33 percent gives 9.9,
    // which rounds to 10.
    return (percent / 100F * config.maxLevel).roundToInt()
  }

  private fun toLevelPercentage(level: Int, config: BassConfig): Int {
    // Inverse of toAbsoluteLevel: level 7 with maxLevel 30 gives 23.33, which rounds to 23;
    // maxLevel must be nonzero for a percentage to come out.
    return (level.toFloat() / config.maxLevel * 100).roundToInt()
  }

  companion object {
    /** Level and state are parsed from the same incoming message. */
    @JvmStatic
    fun parseObservedBassState(provider: RpcBassDataProvider, config: BassConfig, bytes: ByteArray): BassState {
      // Both parsers get the observing flag true, matching the request that opened the stream.
      val level = provider.requestProvider.getBassLevelResponse(bytes, true)
      val state = provider.requestProvider.getBassStateResponse(bytes, true)
      return BassState(state, level, provider.toLevelPercentage(level, config))
    }

    @JvmStatic
    fun computeBassPercent(provider: RpcBassDataProvider, config: BassConfig, level: Int): Int =
      provider.toLevelPercentage(level, config)

    @JvmStatic
    fun parseSetBassState(provider: RpcBassDataProvider, bytes: ByteArray): Boolean =
      provider.requestProvider.setBassStateResponse(bytes)

    @JvmStatic
    fun parseBassState(provider: RpcBassDataProvider, bytes: ByteArray): State =
      provider.requestProvider.getBassStateResponse(bytes, false)

    @JvmStatic
    fun parseBassConfig(provider: RpcBassDataProvider, bytes: ByteArray): BassConfig =
      provider.requestProvider.parseGetConfigResponse(bytes)

    /**
     * Writes the same field getConfig fills, so later percent and observe calls use this config
     * without asking the device.
     */
    @JvmStatic
    fun storeBassConfig(provider: RpcBassDataProvider, config: BassConfig) {
      provider.bassConfig = config
    }

    @JvmStatic
    fun parseBassLevel(provider: RpcBassDataProvider, bytes: ByteArray): Int =
      provider.requestProvider.getBassLevelResponse(bytes, false)

    @JvmStatic
    fun parseSetBassLevel(provider: RpcBassDataProvider, bytes: ByteArray): Boolean =
      provider.requestProvider.setBassLevelResponse(bytes)

    @JvmStatic
    fun createObserveBass(provider: RpcBassDataProvider, config: BassConfig): Observable<BassState> =
      provider.transport.observeIncomingData(provider.requestProvider.getBassStateRequest(true))
        .map { bytes -> parseObservedBassState(provider, config, bytes) }

    @JvmStatic
    fun createBassPercent(provider: RpcBassDataProvider, config: BassConfig): Single<Int> =
      provider.getBassLevel().map { level -> computeBassPercent(provider, config, level) }

    /** The config consumer hands each config on to its function. */
    @JvmStatic
    fun consumeConfig(handler: (Any?) -> Any?, config: Any?) {
      handler.invoke(config)
    }
  }
}
