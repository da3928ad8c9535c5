package tuning

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines2.Failure
import app.coroutines2.TestFlowEvent
import app.logging.Logger2
import container.MimiSdkContainer
import io.mimi.sdk.core.model.personalization.Personalization.PersonalizationPreset
import io.mimi.sdk.core.model.personalization.updown.Presets
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import personalization.PersonalizationResolver

/**
 * The sound-personalization card's view model (io.mimi.sdk.profile.cards.SoundPersonalizationCardFragment):
 * the three presets of the user's fitting (softer = the fitting's down preset, recommended = its
 * default, richer = its up preset), which of them can be picked and which one the running
 * processing session applies ([state]), and a [messages] event for each pick that could not be
 * applied (the card shows its snackbar).
 *
 * The presets come from the running processing session's preset source (its
 * [PersonalizationResolver] loads the fitting's up/down presets); without a session, nothing can be
 * picked.
 */
class PersonalizationViewModel : ViewModel() {

    private val mutableState = MutableStateFlow(FineTuningUiState.DEFAULT)

    /** Availability of the three presets and the selected one. */
    val state: StateFlow<FineTuningUiState> = mutableState.asStateFlow()

    private val mutableMessages = MutableSharedFlow<Exception>(extraBufferCapacity = 8)

    /** One event per preset pick that failed (the failure). */
    val messages: SharedFlow<Exception> = mutableMessages.asSharedFlow()

    private val mutableSamplePlaying = MutableStateFlow(false)

    /** Whether the card's sound sample is playing (told by the card through [play]). */
    val samplePlaying: StateFlow<Boolean> = mutableSamplePlaying.asStateFlow()

    /** The fitting's presets, as last loaded by [refresh] (null before, or without a session). */
    @Volatile
    private var presets: Presets? = null

    /** Loads the presets (also reached through [RefreshCoroutine], whose owner this is). */
    val mController = PresetController()

    /** Reloads the presets and the selection, in the view model's scope. */
    fun refresh() {
        viewModelScope.launch { mController.refresh() }
    }

    /** The card's sound sample was started (true) or stopped (false). */
    fun play(playing: Boolean) {
        Logger2.instance.debug("PSMimi | Sound sample playing: $playing")
        mutableSamplePlaying.value = playing
    }

    /** Picks the softer preset. */
    fun updateLightedWorldPersonalization() = select(PresetSelection.SOFTER)

    /** Picks the recommended preset. */
    fun updateOpaquePersonalization() = select(PresetSelection.RECOMMENDED)

    /** Picks the richer preset. */
    fun updateSharedPersonalization() = select(PresetSelection.RICHER)

    /** Switches the running session's processing on or off (the card's switch), then reads it back. */
    fun setEnabled(enabled: Boolean) {
        viewModelScope.launch { session()?.enabled?.apply(enabled); syncSelection() }
    }

    /** Applies [intensity] (0..1) through the running session (the card's slider), then reads it back. */
    fun setIntensity(intensity: Double) {
        viewModelScope.launch { session()?.intensity?.apply(intensity); syncSelection() }
    }

    /** Sets on/off, intensity and the selection to what the running session applies now. */
    suspend fun syncSelection() {
        session()?.let { mutableState.value = mutableState.value.copy(enabled = it.enabled.currentValue() as Boolean, intensity = it.intensity.currentValue() as Double) }
        val current = session()?.preset?.currentValue() as PersonalizationPreset? ?: return
        val selection = selectionOf(current.payload, presets ?: return) ?: return
        mutableState.value = mutableState.value.copy(presetSelection = selection)
    }

    private fun select(selection: PresetSelection) {
        viewModelScope.launch {
            val payload = presets?.let { payloadOf(selection, it) }
            val session = session()
            if (payload == null || session == null) {
                mutableMessages.tryEmit(IllegalStateException("Preset $selection is not available"))
                return@launch
            }
            val result = session.preset.apply(PersonalizationPreset(payload))
            if (result is Failure) {
                mutableMessages.tryEmit(result.exception as? Exception ?: Exception(result.exception))
            } else {
                mutableState.value = mutableState.value.copy(presetSelection = selection)
            }
        }
    }

    /** The running processing session, if any. */
    private fun session(): TestFlowEvent? = MimiSdkContainer.instance.getService().sessions.state.value

    /** Loads the presets of the running session's fitting. */
    inner class PresetController {
        suspend fun refresh() {
            val resolver = session()?.presetParameterDataSource as? PersonalizationResolver
            val loaded = try {
                resolver?.upDownPresets()?.presets
            } catch (e: Exception) {
                Logger2.instance.error("PSMimi | Could not load the personalization presets: $e")
                null
            }
            presets = loaded
            mutableState.value = mutableState.value.copy(
                presetAvailability = PresetAvailability(
                    loaded?.down != null,
                    loaded?.default != null,
                    loaded?.up != null
                )
            )
            syncSelection()
        }
    }

    private fun payloadOf(selection: PresetSelection, presets: Presets): String? = when (selection) {
        PresetSelection.SOFTER -> presets.down?.payload
        PresetSelection.RECOMMENDED -> presets.default?.payload
        PresetSelection.RICHER -> presets.up?.payload
    }

    private fun selectionOf(payload: String, presets: Presets): PresetSelection? =
        PresetSelection.values().firstOrNull { payloadOf(it, presets) == payload }
}
