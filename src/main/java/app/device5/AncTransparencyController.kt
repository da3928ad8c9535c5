/*
 * Reads and switches the headset's noise-cancelling (ANC) and transparency modes and their gains
 * through the SDK Api, awaiting each Rx call inside a suspend function. Constructor flags decide
 * whether the SDK is contacted at all: an unsupported mode reads as off and a request to set it
 * does nothing, while an unsupported gain call throws NotSupportedException. setMode relies on
 * getState to find out what to switch off, and observeStateChange turns the SDK's hearing-change
 * stream into a Flow of AncMode.
 */
package app.device5

import anc.AncMode
import anc.AudioGainControl
import anc.AudioListener
import app.converter.ModelConverter
import app.logging.Logger2
import app.ui.util.StateSwitch as MiscUtils
import rxflow.createFlow
import com.rentenia.appkit.enableddevice.exception.NotSupportedException
import com.rentenia.sdk.android.api.external.Api
import com.rentenia.sdk.android.api.model.audio.Filter
import com.rentenia.sdk.android.api.model.common.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.await

/**
 * Controls Active Noise Cancellation and Transparency modes.
 *
 * Uses the SDK Api for audio control.
 */
class AncTransparencyController(
    private val listener: AudioListener,
    private val ancSupported: Boolean,
    private val api: Api,
    private val transparencySupported: Boolean,
    private val transparencyGainSupported: Boolean,
    private val ancGainSupported: Boolean
) : AudioGainControl {

    override fun getListener(): AudioListener = listener

    // ANC & Transparency mode:

    override suspend fun getState(): AncMode {
        val ancOn = if (ancSupported) {
            val state: State = api.audio.ANCState.await()
            MiscUtils.isOn(state)
        } else {
            false
        }

        val transparencyOn = if (transparencySupported) {
            // Reads the whole transparency object and keeps only its on/off state;
            // getTransparencyGain reads the gain from the same source.
            api.audio.transparency.map { transparency -> MiscUtils.isOn(transparency.state) }.await()
        } else {
            false
        }
        // ANC takes priority. If both report on, the result is ANC; only transparency on gives
        // TRANSPARENCY; neither on gives OFF.
        return if (ancOn) AncMode.ANC else {
            if (transparencyOn) AncMode.TRANSPARENCY else AncMode.OFF
        }
    }

    override suspend fun setMode(mode: AncMode) {
        if (mode == AncMode.ANC) {
            if (ancSupported) {
                // Switching one mode on sends nothing to switch the other off. An unsupported
                // request returns without any call.
                api.audio.setANCState(MiscUtils.toState(true)).await()
            }
        } else if (mode == AncMode.TRANSPARENCY) {
            if (transparencySupported) {
                api.audio.setTransparencyState(MiscUtils.toState(true)).await()
            }
        } else {
            // Turn off the mode that is currently active.
            val current = this.getState()
            when (current) {
                AncMode.ANC -> {
                    if (ancSupported) {
                        api.audio.setANCState(MiscUtils.toState(false)).await()
                    }
                    // State is read again after ANC goes off. Transparency that was also on was
                    // hidden behind ANC's priority in the first read, so it only shows up now and
                    // is switched off as well.
                    if (transparencySupported && this.getState() == AncMode.TRANSPARENCY) {
                        api.audio.setTransparencyState(MiscUtils.toState(false)).await()
                    }
                }
                AncMode.TRANSPARENCY -> {
                    if (transparencySupported) {
                        api.audio.setTransparencyState(MiscUtils.toState(false)).await()
                    }
                }
                AncMode.OFF -> {
                }
            }
        }
    }

    override suspend fun observeStateChange(): Flow<AncMode> {
        return api.audio.observeHearingChange()
            .map { state -> ModelConverter.convertAncMode(state) }
            .createFlow()
    }

    // ANC and transparency gain:

    override suspend fun getAncGain(): Float {
        // Unlike the mode calls, gain calls fail loudly when unsupported rather than returning
        // quietly.
        if (!this.ancGainSupported) {
            throw NotSupportedException("ANC gain is not supported")
        }

        val filter: Filter = api.audio.ANCGain.await()
        return filter.gain.value.toFloat()
    }

    override suspend fun setAncGain(value: Float) {
        if (!this.ancGainSupported) {
            throw NotSupportedException("ANC gain is not supported")
        }

        // Errors emitted by the source become an empty list through onErrorReturnItem. The catch
        // logs any exception that escapes that path and also falls back to an empty list.
        val supportedFilters: List<Int> = try {
            api.audio.supportedANCFilters.onErrorReturnItem(emptyList()).await()
        } catch (e: Exception) {
            Logger2.logException(e)
            emptyList()
        }
        // With no supported filters, the OFF filter's number is used. Otherwise the first listed
        // one is used, so a list [3, 5] selects filter 3.
        val filterNumber = if (supportedFilters.isEmpty())
            Filter.OFF.filterNumber
        else
            supportedFilters.first()

        val filter = Filter.getFilterByNumber(filterNumber)
        // The gain is written into the filter object returned by the lookup, widened from Float to
        // Double, and that object is then sent.
        filter.gain.value = value.toDouble()
        api.audio.setANCGain(filter).await()
    }

    override suspend fun getTransparencyGain(): Float {
        if (!transparencyGainSupported) {
            throw NotSupportedException("Transparency gain is not supported")
        }

        // The gain is read as a Double and narrowed back to Float.
        return api.audio.transparency.map { it.gain.value.toDouble() }.await().toFloat()
    }

    override suspend fun setTransparencyGain(value: Float) {
        if (!transparencyGainSupported) {
            throw NotSupportedException("Transparency gain is not supported")
        }

        val supportedFilters: List<Int> = try {
            api.audio.supportedTransparencyFilters.onErrorReturnItem(emptyList()).await()
        } catch (e: Exception) {
            Logger2.logException(e)
            emptyList()
        }
        // This is the same filter selection as setAncGain, but it uses the transparency filter
        // list and setter.
        val filterNumber = if (supportedFilters.isEmpty())
            Filter.OFF.filterNumber
        else
            supportedFilters.first()

        val filter = Filter.getFilterByNumber(filterNumber)
        filter.gain.value = value.toDouble()
        api.audio.setTransparency(filter).await()
    }
}
