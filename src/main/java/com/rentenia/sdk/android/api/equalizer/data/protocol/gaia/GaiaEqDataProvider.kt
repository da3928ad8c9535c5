/*
 * Implements the equalizer data provider over a Qualcomm GAIA connection. Each read wraps one GAIA
 * music-processing request in an Rx Single or Completable, and a subscriber object that receives
 * the emitter delivers the result. Reads chain: the user band count is fetched first, then the
 * custom bands for that count, then either the selected preset or the preset list built against
 * those bands. Saving reads the preset list to find the custom preset before writing band gains,
 * and selecting or disabling sends a SetPresetRequest. Reads are bounded at 1500 ms through
 * singleTimeoutFallback, and selection is bounded by a plain timeout.
 */
package com.rentenia.sdk.android.api.equalizer.data.protocol.gaia

import com.rentenia.sdk.android.api.equalizer.data.protocol.gaia.requests.GaiaGetCustomBandsRequest
import com.rentenia.sdk.android.api.equalizer.data.protocol.gaia.requests.GaiaGetMusicProcessingInfoRequest
import com.rentenia.sdk.android.api.equalizer.data.protocol.gaia.requests.GaiaSetUserBandGainRequest
import com.rentenia.sdk.android.api.equalizer.data.protocol.gaia.subscribers.GaiaEqStateSubscriber
import com.rentenia.sdk.android.api.equalizer.data.protocol.gaia.subscribers.GaiaGetBandsCountSubscriber
import com.rentenia.sdk.android.api.equalizer.data.protocol.gaia.subscribers.GaiaGetCustomBandsSubscriber
import com.rentenia.sdk.android.api.equalizer.data.protocol.gaia.subscribers.GaiaGetPresetsSubscriber
import com.rentenia.sdk.android.api.equalizer.data.protocol.gaia.subscribers.GaiaGetSelectedPresetSubscriber
import com.rentenia.sdk.android.api.equalizer.data.protocol.gaia.subscribers.GaiaSetSelectPresetSubscriber
import com.rentenia.sdk.android.api.equalizer.domain.entity.BandInfo
import com.rentenia.sdk.android.api.equalizer.domain.entity.EqPresetState
import com.rentenia.sdk.android.api.equalizer.domain.entity.Preset
import com.rentenia.sdk.android.api.equalizer.domain.entity.PresetIndex
import com.rentenia.sdk.android.api.equalizer.domain.entity.State
import com.rentenia.sdk.android.api.equalizer.domain.repository.GeneralEqDataProvider
import com.rentenia.sdk.android.exceptions.api.ApiException
import com.rentenia.sdk.android.vendor.qcomm.QualcommManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.musicprocessing.MusicProcessingInfo
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.musicprocessing.EqPreset as PresetValue
import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.musicprocessing.PresetType as SheetState
import com.qualcomm.qti.gaiaclient.core.requests.qtil.SetPresetRequest
import app.scheduling2.SchedulerProvider
import rx.singleTimeoutFallback
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The manager is declared nullable in the constructor, but the field below unwraps it with !!, so
 * passing null makes construction throw NullPointerException.
 */
class GaiaEqDataProvider @Inject constructor(qcommManager: QualcommManager?,
                                             private val schedulerProvider: SchedulerProvider)
    : GeneralEqDataProvider {
    private val qcommManager: QualcommManager = qcommManager!!

    /**
     * The returned Observable fails with ApiException as soon as it is subscribed, so callers
     * never receive active-preset updates from this provider.
     */
    override fun observeActivePreset(): Observable<EqPresetState> {
        return Observable.error(ApiException())
    }

    /**
     * Reads the full preset list from the device first, so a save costs the three chained reads of
     * getPresets before any gains are written.
     */
    override fun savePreset(preset: Preset): Completable {
        return getPresets()
                .flatMapCompletable { presets ->
                    // Only the device's single custom preset can be overwritten
                    val customPreset = presets.firstOrNull { it.currentPresetIndex is PresetIndex.CustomIndex }
                    // Throwing inside flatMapCompletable turns into onError of the returned
                    // Completable. For example, if the device's custom preset has id 5 and the
                    // given preset has id 3, the save fails and nothing is written.
                    if (customPreset == null || preset.currentPresetIndex.id != customPreset.currentPresetIndex.id) {
                        throw ApiException("Qualcomm doesn't support creating new presets, only modifying the custom preset")
                    }
                    updateCustomBands(preset)
                }
    }

    /**
     * Setting a preset writes its gains into the custom preset. It does not switch the device to
     * that preset; switching goes through selectPreset.
     */
    override fun setPreset(preset: Preset): Completable {
        return savePreset(preset)
    }

    /**
     * Runs three sequential device requests: band count, then custom bands, then the selected
     * preset. Each has its own 1500 ms bound, so a silent device can take up to about 4500 ms to
     * fail.
     */
    override fun getActivePreset(): Single<Preset> {
        return getCustomBandsCount()
                .flatMap { customBandsCount -> fetchActivePreset(this, customBandsCount) }
    }

    /**
     * The device's EQ state alone is not returned: eqStateFlow also reads the active preset and
     * may downgrade ON to OFF.
     */
    override fun getEQState(): Single<State> {
        return getEqualizerState()
                .flatMap { state -> eqStateFlow(this, state) }
    }

    override fun getPresets(): Single<List<Preset>> {
        return getCustomBandsCount()
                .flatMap { customBandsCount -> fetchPresets(this, customBandsCount) }
    }

    override fun disableEQ(): Completable {
        // Disabling is modelled as selecting the factory preset whose index is the value of the
        // OFF preset type.
        return selectPreset(PresetIndex.FactoryIndex(SheetState.OFF.value))
    }

    override fun selectPreset(presetIndex: PresetIndex): Completable {
        return Completable.create { emitter ->
            // Custom presets are selected by their id, factory presets by their index
            val id = if (presetIndex is PresetIndex.CustomIndex) presetIndex.id else presetIndex.index
            // The subscriber is expected to complete or fail the emitter. If it does neither
            // within 1500 ms, the timeout on the IO scheduler fails the Completable with a
            // TimeoutException.
            qcommManager.executeRequest(SetPresetRequest(PresetValue(id)),
                    GaiaSetSelectPresetSubscriber(emitter, qcommManager))
        }.timeout(1500L, TimeUnit.MILLISECONDS, schedulerProvider.ioScheduler)
    }

    /**
     * Unlike the reads, this write has no timeout. The emitter goes to GaiaSetUserBandGainRequest,
     * so completion depends on that request signalling it.
     */
    private fun updateCustomBands(preset: Preset): Completable {
        return Completable.create { emitter ->
            val size = preset.currentPreset?.size ?: 0
            val lastBand = size - 1
            // Rejects presets with fewer than two bands. A null band list gives size 0 and
            // lastBand -1, a single band gives lastBand 0, and both fail here.
            if (lastBand <= 0) {
                emitter.onError(ApiException("EQ invalid band number"))
            } else {
                val gains = DoubleArray(size)
                val bands = preset.currentPreset
                // Size is at least 2 on this branch, so bands cannot be null here. The check only
                // satisfies the smart cast. With 5 bands the gains array has 5 entries.
                if (bands != null) {
                    for (index in 0 until bands.size) {
                        gains[index] = bands[index].gain.toDouble()
                    }
                }
                // Sends the gains for the inclusive band range 0..lastBand, for example 0..4 for
                // five bands.
                qcommManager.executeRequest(GaiaSetUserBandGainRequest(emitter, 0, lastBand, gains))
            }
        }
    }

    /**
     * The custom band infos are handed to the subscriber so it can build Preset objects from the
     * device's preset list.
     */
    private fun getAllPresets(infos: List<BandInfo>): Single<List<Preset>> {
        return singleTimeoutFallback(Single.create<List<Preset>> { emitter ->
            requestAllPresets(this, infos, emitter)
        }, 1500L, schedulerProvider) { "Failed to get response for get EQ presets with timeout" }
    }

    private fun getSelectedPreset(infos: List<BandInfo>): Single<Preset> {
        return singleTimeoutFallback(Single.create<Preset> { emitter ->
            requestSelectedPreset(this, infos, emitter)
        }, 1500L, schedulerProvider) { "Failed to get response for get EQ presets with timeout" }
    }

    /**
     * The band count decides how many custom bands are requested.
     */
    private fun getCustomBands(bandsCount: Int): Single<List<BandInfo>> {
        return singleTimeoutFallback(Single.create<List<BandInfo>> { emitter ->
            qcommManager.executeRequest(GaiaGetCustomBandsRequest(bandsCount),
                    GaiaGetCustomBandsSubscriber(emitter, qcommManager))
        }, 1500L, schedulerProvider) { "Failed to get response for get User bands count with timeout" }
    }

    private fun getCustomBandsCount(): Single<Int> {
        return singleTimeoutFallback(Single.create<Int> { emitter ->
            requestCustomBandsCount(this, emitter)
        }, 1500L, schedulerProvider) { "Failed to get response for get User bands count with timeout" }
    }

    private fun getEqualizerState(): Single<State> {
        return singleTimeoutFallback(Single.create<State> { emitter ->
            requestEqualizerState(this, emitter)
        }, 1500L, schedulerProvider) { "Failed to get response for EQ state with timeout" }
    }

    // The bodies of the lambdas above, callable from app/eq/callback (ProviderRequest,
    // ProviderListRequest, ProviderFunction).
    companion object {
        /**
         * Asks for the number of user-settable bands, and the subscriber emits it as an Int.
         */
        @JvmStatic
        fun requestCustomBandsCount(provider: GaiaEqDataProvider, emitter: SingleEmitter<Int>) {
            provider.qcommManager.executeRequest(GaiaGetMusicProcessingInfoRequest(MusicProcessingInfo.USER_SET_BANDS_NUMBER),
                    GaiaGetBandsCountSubscriber(emitter, provider.qcommManager))
        }

        @JvmStatic
        fun requestEqualizerState(provider: GaiaEqDataProvider, emitter: SingleEmitter<State>) {
            // Reads the device-level EQ state, which eqStateFlow later combines with the active
            // preset's name.
            provider.qcommManager.executeRequest(GaiaGetMusicProcessingInfoRequest(MusicProcessingInfo.EQ_STATE),
                    GaiaEqStateSubscriber(emitter, provider.qcommManager))
        }

        @JvmStatic
        fun requestSelectedPreset(provider: GaiaEqDataProvider, infos: List<BandInfo>, emitter: SingleEmitter<Preset>) {
            // Reads the selected preset, using the custom band infos to build the Preset.
            provider.qcommManager.executeRequest(GaiaGetMusicProcessingInfoRequest(MusicProcessingInfo.SELECTED_SET),
                    GaiaGetSelectedPresetSubscriber(infos, emitter, provider.qcommManager))
        }

        @JvmStatic
        fun requestAllPresets(provider: GaiaEqDataProvider, infos: List<BandInfo>, emitter: SingleEmitter<List<Preset>>) {
            // Reads the available presets, using the custom band infos to build each Preset.
            provider.qcommManager.executeRequest(GaiaGetMusicProcessingInfoRequest(MusicProcessingInfo.AVAILABLE_PRE_SETS),
                    GaiaGetPresetsSubscriber(infos, emitter, provider.qcommManager))
        }

        @JvmStatic
        fun selectActivePreset(provider: GaiaEqDataProvider, customBands: List<BandInfo>): Single<Preset> =
                provider.getSelectedPreset(customBands)

        @JvmStatic
        fun fetchAllPresets(provider: GaiaEqDataProvider, customBands: List<BandInfo>): Single<List<Preset>> =
                provider.getAllPresets(customBands)

        /**
         * Fetches the custom bands again on every call, so getActivePreset and getPresets each pay
         * for their own band read.
         */
        @JvmStatic
        fun fetchActivePreset(provider: GaiaEqDataProvider, customBandsCount: Int): Single<Preset> =
                provider.getCustomBands(customBandsCount)
                        .flatMap { customBands -> selectActivePreset(provider, customBands) }

        @JvmStatic
        fun fetchPresets(provider: GaiaEqDataProvider, customBandsCount: Int): Single<List<Preset>> =
                provider.getCustomBands(customBandsCount)
                        .flatMap { customBands -> fetchAllPresets(provider, customBands) }

        /**
         * Reports ON only when the device state is not OFF and the active preset's name is not
         * "FLAT", ignoring case. With state ON and name "flat" the result is OFF. The preset is
         * read even when the state is OFF, so a failure in that read fails the whole state query.
         */
        @JvmStatic
        fun eqStateFlow(provider: GaiaEqDataProvider, state: State): Single<State> =
                provider.getActivePreset()
                        .map { currentPreset ->
                            if (!currentPreset.name.equals("FLAT", ignoreCase = true) && state != State.OFF) {
                                State.ON
                            } else {
                                State.OFF
                            }
                        }
    }
}
