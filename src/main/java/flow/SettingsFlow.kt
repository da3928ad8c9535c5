package flow

import com.rentenia.sdk.android.api.model.voice.VoiceStreamState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Whether the headset's voice stream is on (activated, or running on voice activity detection). */
fun Flow<VoiceStreamState>.asSettingsFlow(): Flow<Boolean> = map {
    when (it) {
        VoiceStreamState.ACTIVATED, VoiceStreamState.SWVAD, VoiceStreamState.HWVAD -> true
        VoiceStreamState.DEACTIVATED, VoiceStreamState.FAILED -> false
    }
}
