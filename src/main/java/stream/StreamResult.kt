package stream

import com.rentenia.sdk.android.api.voice.domain.entity.VoiceStreamState

/**
 * One value of the voice stream that the VoiceDataProvider steps (onStreamResult, onStreamUpdate,
 * see com.rentenia.sdk.android.api.voice.data.VoiceDataFunction) receive: the stream's state.
 */
data class StreamResult(val state: VoiceStreamState)
