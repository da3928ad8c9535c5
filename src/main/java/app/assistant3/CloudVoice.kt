package app.assistant3

import java.time.Instant

/** A cloud voice answer for NarrationAudioPlayer.playCloudVoice: its voice file and when it arrived. */
data class CloudVoice(val timestamp: Instant, val voice: AudioSound)
