/*
 * Voice-streaming plugin contract tied to the voice-streaming and voice features, exposing
 * streaming-state and PCM-batch flows, start/stop calls and a voice-detection flag.
 */
package com.rentenia.sdk.android.api.external.plugin

import kotlinx.coroutines.flow.Flow as j_2

import com.rentenia.sdk.android.api.model.config.FeatureType

@PluginKey(PluginKeys.VOICE_STREAM)
@SupportsFeatures(FeatureType.VOICE_STREAMING, FeatureType.VOICE)
interface CorePluginVoiceStream : CorePlugin {
    fun observeVoiceStreamState(): j_2<Boolean>

    fun observePcmStream(): j_2<ArrayList<ByteArray>>

    suspend fun stopStreaming()

    suspend fun startStreaming()

    suspend fun getVoiceDetectionState(): Boolean
    suspend fun setVoiceDetectionState(enabled: Boolean)
}
