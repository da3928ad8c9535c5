/*
 * Controls an audio loop with suspend start, stop and probe calls. Registering an AudioClient with
 * a Priority returns an Int id, which is later passed to unregisterAudioClient.
 */
package com.rentenia.sdk.android.api.external

import com.rentenia.sdk.android.api.model.audioloop.ConnAnalyticsData

interface Audioloop {

    val numberofArrivedFrames: Int
    suspend fun start()

    suspend fun stop()

    suspend fun runProbe(packetSize: Int): ConnAnalyticsData

    fun registerAudioClient(audioClient: AudioClient, priority: AudioClient.Priority): Int

    fun unregisterAudioClient(clientId: Int)

    fun registerEventHandler(eventHandler: AudioloopEventHandler)

    fun unregisterEventHandler()

    fun setPlayBackLevel(lvl: Float)
}
