/*
 * Reads and writes the headset's noise-cancelling and transparency settings through the Lorvevel
 * device control, turning each callback into an RxJava Single or Completable. Every write builds a
 * fresh LorvevelAncSettings and sends it through setAncSettings. Every read goes through
 * getLorvevelAncSettings and a companion resolver. Gains go to slider units on the way in and back
 * on the way out through GainRange. The last ANC and transparency gain and filter are kept in
 * mutable fields, so an ON toggle can resend what a gain call wrote before.
 */
package com.rentenia.sdk.android.api.audio.data.common

import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException

import androidx.annotation.VisibleForTesting
import app.scheduling2.SchedulerProvider
import com.lorvevel.sdk.api.message.LorvevelAncSettings
import com.lorvevel.sdk.api.message.LorvevelBaseMsg
import com.lorvevel.sdk.api.utils.LorvevelStatusCode
import com.rentenia.sdk.android.api.audio.domain.entity.Filter
import com.rentenia.sdk.android.api.audio.domain.entity.FilterState
import com.rentenia.sdk.android.api.audio.domain.entity.HearingChange
import com.rentenia.sdk.android.api.audio.domain.entity.State
import com.rentenia.sdk.android.api.audio.domain.entity.Transparency
import com.rentenia.sdk.android.api.audio.domain.repository.IAncAtDataProvider
import com.rentenia.sdk.android.api.model.common.GainRange
import com.rentenia.sdk.android.api.model.config.attribute.AncTypeAttribute
import com.rentenia.sdk.android.api.model.config.attribute.FilterIdAttribute
import com.rentenia.sdk.android.exceptions.api.ApiException
import com.rentenia.sdk.android.logger.SdkLog
import com.rentenia.sdk.android.vendor.lorvevel.LorvevelManager
import com.rentenia.sdk.android.vendor.lorvevel.callbacks.CustomLorvevelDeviceListener
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Reads and writes Lorvevel ANC settings for both ANC and transparency, and caches the last gain and
 * filter of each so that state toggles can restore them.
 */
class LorvevelHearingDataProvider(
    private val lorvevelManager: LorvevelManager,
    private val schedulerProvider: SchedulerProvider,
    private val gainRange: GainRange,
    attribute: AncTypeAttribute?,
    private val atFilterIdAttribute: FilterIdAttribute?,
) :
    IAncAtDataProvider {

    /**
     * A null attribute counts as hybrid, and every write picks the mode from it: only AncTypeFf
     * gives ancTypeFF (1), and any other type gives ancTypeHybrid (0).
     */
    private val ancType = attribute ?: AncTypeAttribute.AncTypeHybrid

    /**
     * Holds device units, since it is taken from the settings after getLorvevelGain, so
     * setANCState and setANCFilter send it without converting again. It stays 0.0 until setANCGain
     * runs, so turning ANC on before that sends gain 0.0.
     */
    private var ancGain: Double = 0.0

    /**
     * Stays null until setANCGain or a valid setANCFilter sets it. getSelectedAncFilter turns null
     * or a non-ANC number into the default ANC filter.
     */
    private var ancFilter: Int? = null

    /**
     * Written only by setTransparency, in device units, and sent as is by
     * setTransparencyState(ON).
     */
    private var passthroughGain: Double = 0.0

    /**
     * Stays null until setTransparency. getSelectedPassthroughFilter falls back to the default
     * transparency filter.
     */
    private var passthroughFilter: Int? = null

    // ANC mode ids written to the Lorvevel ANC settings
    private var ancTypeHybrid = 0
    private val ancTypeFF = 1

    @VisibleForTesting
    internal fun getLorvevelGain(mSdkGain: Double): Double {
        return gainRange.mapSliderValueToDbValue(mSdkGain)
    }

    @VisibleForTesting
    internal fun getMsdkGain(lorvevelGain: Double): Double {
        return gainRange.mapDbValueToSliderValue(lorvevelGain)
    }

    override fun getANCGain(): Single<Filter> {
        SdkLog.d("LorvevelAncAtDataProvider, getANCGain")
        // Reads the device's current settings and turns them into the matching Filter, with its
        // gain taken from the settings' ancGain field.
        return getLorvevelAncSettings().map { currentSettings -> resolveAncGainFilter(this, currentSettings) }
    }

    override fun setANCGain(filter: Filter): Completable {
        SdkLog.d("LorvevelAncAtDataProvider, setANCGain, filter = $filter")

        val lorvevelAncSettings = LorvevelAncSettings()
        lorvevelAncSettings.filter = filter.filterNumber
        lorvevelAncSettings.gain = getLorvevelGain(filter.gain)
        lorvevelAncSettings.ancMode = if (ancType is AncTypeAttribute.AncTypeFf) ancTypeFF else ancTypeHybrid

        // The cache is updated as soon as this is called, before the write has run and whatever
        // its result.
        ancGain = lorvevelAncSettings.gain
        ancFilter = lorvevelAncSettings.filter

        return setAncSettings(lorvevelAncSettings)
    }

    override fun getTransparency(): Single<Transparency> {
        SdkLog.d("LorvevelAncAtDataProvider, getTransparency")
        return getLorvevelAncSettings().map { currentSettings -> resolveTransparency(this, currentSettings) }
    }

    override fun setTransparency(filter: Filter): Completable {
        SdkLog.d("LorvevelAncAtDataProvider, setTransparency, filter = $filter")
        val lorvevelAncSettings = LorvevelAncSettings()
        lorvevelAncSettings.filter = filter.filterNumber
        lorvevelAncSettings.gain = getLorvevelGain(filter.gain)
        // Transparency writes always use mode 4, whatever ancType is; setTransparencyState does
        // the same.
        lorvevelAncSettings.ancMode = 4
        passthroughGain = lorvevelAncSettings.gain
        passthroughFilter = lorvevelAncSettings.filter

        return setAncSettings(lorvevelAncSettings)
    }

    /**
     * The state comes from resolveTransparency: ON only when the device's current filter number
     * passes Filter.isAT.
     */
    override fun getTransparencyState(): Single<State> = getTransparency()
        .map { it.state }

    /**
     * Private overload taking a resolved Filter, used by resolveTransparency.
     */
    private fun getTransparencyState(filter: Filter) =
        if (Filter.isAT(filter.filterNumber)) State.ON
        else State.OFF

    private fun getAncState(filter: Filter) =
        if (Filter.isANC(filter.filterNumber)) State.ON
        else State.OFF

    override fun getSupportedTransparencyFilters(): Single<List<Int>> {

        // Errors with MsdkServiceUnavailableException when the device config gives no transparency
        // filter ids.
        return atFilterIdAttribute?.let {
            Single.just(atFilterIdAttribute.filterIds)
        } ?: io.reactivex.rxjava3.core.Single.error(MsdkServiceUnavailableException("No Filter IDs were specified for this Device"))
    }

    override fun getTransparencyFilter(): Single<Filter> {
        SdkLog.d("LorvevelAncAtDataProvider, getTransparencyFilter")
        // Answers Filter.OFF at once, without reading the device.
        return Single.just(Filter.OFF)
    }

    override fun getTransparencyStepsCount(): Single<Int> {
        SdkLog.d("LorvevelAncAtDataProvider, getTransparencyStepsCount")
        // Always errors, so callers must handle it as unsupported.
        return io.reactivex.rxjava3.core.Single.error(MsdkServiceUnavailableException())
    }

    override fun setTransparencyState(state: State, filterId: Int?): Completable {
        SdkLog.d("LorvevelAncAtDataProvider, setTransparencyState, state = $state, defaultFilter = $filterId")

        val lorvevelAncSettings = LorvevelAncSettings()
        lorvevelAncSettings.ancMode = 4

        // OFF sends Filter.OFF with gain 0.0 but leaves passthroughGain and passthroughFilter
        // alone, so a later ON sends them again. For example, setTransparency followed by OFF and
        // then ON(null) resends that earlier filter and gain.
        if (state == State.OFF) {
            lorvevelAncSettings.filter = Filter.OFF.filterNumber
            lorvevelAncSettings.gain = 0.0
        } else {
            lorvevelAncSettings.gain = passthroughGain
            // An explicit filterId wins, even if it is not a transparency filter. Otherwise the
            // cached or default transparency filter is used.
            lorvevelAncSettings.filter = filterId ?: getSelectedPassthroughFilter()
        }

        return setAncSettings(lorvevelAncSettings)
    }

    /**
     * Change events are not offered here; subscribers get an error right away.
     */
    override fun observeHearingChange(): Observable<HearingChange> =
        io.reactivex.rxjava3.core.Observable.error(MsdkServiceUnavailableException())


    override fun getANCState(): Single<State> {
        SdkLog.d("LorvevelAncAtDataProvider, getANCStater")
        // Based on getANCFilter, so it is ON only when the device's current filter passes
        // Filter.isANC.
        return getANCFilter().map { filterState ->
            filterState.state
        }
    }

    override fun setANCState(state: State, filterId: Int?): Completable {
        SdkLog.d("LorvevelAncAtDataProvider, setANCState, state = $state, defaultFilter = $filterId")
        val lorvevelAncSettings = LorvevelAncSettings()
        lorvevelAncSettings.ancMode = if (ancType is AncTypeAttribute.AncTypeFf) ancTypeFF else ancTypeHybrid

        if (state == State.OFF) {
            lorvevelAncSettings.filter = Filter.OFF.filterNumber
            lorvevelAncSettings.gain = 0.0
        } else {
            lorvevelAncSettings.gain = ancGain
            // As with transparency, an explicit filterId is sent unchecked, and null falls back to
            // getSelectedAncFilter.
            lorvevelAncSettings.filter = filterId ?: getSelectedAncFilter()
        }

        return setAncSettings(lorvevelAncSettings)
    }

    override fun getANCFilter(): Single<FilterState> {
        SdkLog.d("LorvevelAncAtDataProvider, getANCFilter")
        return getLorvevelAncSettings().map { currentSettings -> resolveAncFilterState(this, currentSettings) }
    }

    override fun setANCFilter(filter: FilterState): Completable {
        SdkLog.d("LorvevelAncAtDataProvider, setANCFilter, filter = $filter")
        // A filter that is not an ANC filter completes without writing and leaves ancFilter as it
        // was. A valid one is cached first and then sent with the cached ancGain.
        if (!setSelectedAncFilter(filter.filter)) {
            return Completable.complete()
        }

        val lorvevelAncSettings = LorvevelAncSettings()
        lorvevelAncSettings.ancMode = if (ancType is AncTypeAttribute.AncTypeFf) ancTypeFF else ancTypeHybrid
        lorvevelAncSettings.gain = ancGain
        lorvevelAncSettings.filter = getSelectedAncFilter()

        return setAncSettings(lorvevelAncSettings)
    }

    override fun getSupportedANCFilters(): Single<List<Int>> = io.reactivex.rxjava3.core.Single.error(MsdkServiceUnavailableException())

    /**
     * Returns whether the number was accepted, so setANCFilter knows whether to write.
     */
    private fun setSelectedAncFilter(filterNumber: Int): Boolean {
        return if (Filter.isANC(filterNumber)) {
            ancFilter = filterNumber
            true
        } else {
            SdkLog.w("Attempting to set invalid ANC filter: $filterNumber")
            false
        }
    }

    private fun getSelectedAncFilter(): Int {
        // Zero, negative, non-ANC and null values all give the default ANC filter. For example,
        // ancFilter = 0 gives Filter.defaultAncFilter(null).filterNumber.
        return ancFilter ?.let { filterId ->
            if (filterId <= 0 || !Filter.isANC(filterId)) Filter.defaultAncFilter(null).filterNumber
            else filterId
        } ?: Filter.defaultAncFilter(null).filterNumber
    }

    private fun getSelectedPassthroughFilter(): Int {
        // Same fallback rules as getSelectedAncFilter, but checked with Filter.isAT and defaulting
        // to Filter.defaultAtFilter().
        return passthroughFilter?.let { filterId ->
            if (filterId <= 0 || !Filter.isAT(filterId)) Filter.defaultAtFilter().filterNumber
            else filterId
        } ?: Filter.defaultAtFilter().filterNumber
    }

    private fun getLorvevelAncSettings(): Single<LorvevelAncSettings> {
        // Fires one getAncSetting request per subscription. A success status with a non-null list
        // emits the first element; a non-success status or null content emits ApiException.
        return Single.create<LorvevelAncSettings> { emitter ->

            val observer = object : CustomLorvevelDeviceListener() {
                override fun onRead(code: LorvevelStatusCode?, msg: LorvevelBaseMsg?) {
                    super.onRead(code, msg)
                    if (code == LorvevelStatusCode.STATUS_SUCCESS) {
                        @Suppress("UNCHECKED_CAST")
                        val settingsList = msg?.msgContent as LinkedList<LorvevelAncSettings>?
                        if (settingsList != null) {
                            emitter.onSuccess(settingsList[0])
                        } else {
                            emitter.onError(ApiException("Cannot get LorvevelSettings. LorvevelStatusCode:$code, LorvevelSettings:empty"))
                        }
                    } else {
                        emitter.onError(ApiException("Cannot get LorvevelSettings. LorvevelStatusCode:$code"))
                    }
                }
            }

            lorvevelManager.deviceControl.getAncSetting(observer)
        }.timeout(10000, TimeUnit.MILLISECONDS, schedulerProvider.ioScheduler)
            .subscribeOn(schedulerProvider.ioScheduler)
            .onErrorResumeNext {
                Single.error(ApiException(it.message!!))
            }
    }

    private fun setAncSettings(lorvevelAncSettings: LorvevelAncSettings): Completable {
        // Completes on a success status in onChanged and fails with ApiException on any other
        // status.
        val completable = Completable.create { emitter ->

            val observer = object : CustomLorvevelDeviceListener() {
                override fun onChanged(code: LorvevelStatusCode?, msg: LorvevelBaseMsg?) {
                    super.onChanged(code, msg)
                    if (code == LorvevelStatusCode.STATUS_SUCCESS) {
                        emitter.onComplete()
                    } else {
                        emitter.onError(ApiException("Cannot set ANC gain value"))
                    }
                }
            }

            lorvevelManager.deviceControl.setAncSetting(lorvevelAncSettings, true, observer)

        }.timeout(10000, TimeUnit.MILLISECONDS, schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.ioScheduler)
            .onErrorResumeNext {
                Completable.error(ApiException(it.message!!))
            }

        return completable
    }

    // The maps of getANCGain, getTransparency and getANCFilter, as static calls for the merged
    // holder LorvevelHearingFunction.
    companion object {
        /**
         * Looks up the Filter entry whose number matches the device's filter and sets that entry's
         * gain from the settings' ancGain, converted to slider units.
         */
        @JvmStatic
        fun resolveAncGainFilter(provider: LorvevelHearingDataProvider, currentSettings: LorvevelAncSettings): Filter {
            val filter = Filter.values().firstOrNull { it.filterNumber == currentSettings.filter }
            filter?.gain = provider.getMsdkGain(currentSettings.ancGain)
            return filter!!
        }

        @JvmStatic
        fun resolveTransparency(provider: LorvevelHearingDataProvider, currentSettings: LorvevelAncSettings): Transparency {
            // Throwing inside the map turns into an error of the Single returned by
            // getTransparency.
            val filter = Filter.values().firstOrNull { it.filterNumber == currentSettings.filter }
                ?: throw ApiException("Cannot get transparency gain value because no such filter")
            filter.gain = provider.getMsdkGain(currentSettings.passthruGain)

            // The state follows Filter.isAT on the matched filter, and the gain is read from
            // passthruGain, not from ancGain.
            return Transparency(provider.getTransparencyState(filter), filter.gain)
        }

        @JvmStatic
        fun resolveAncFilterState(provider: LorvevelHearingDataProvider, currentSettings: LorvevelAncSettings): FilterState {
            val filterNumber = currentSettings.filter
            // The FilterState gets its state from Filter.isANC on the matched entry and keeps the
            // raw filter number from the device.
            val filter = Filter.values().firstOrNull { it.filterNumber == filterNumber }!!
            val filterState = FilterState(provider.getAncState(filter))
            filterState.filter = filterNumber
            return filterState
        }
    }
}
