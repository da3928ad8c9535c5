/*
 * Suspend-based session hooks: the session starts with an id and a params string, then streams,
 * stops, reports analytics and runs probes.
 */
package com.rentenia.sdk.android.api.external

interface ControlProtocol {

    suspend fun onStart(id: String, params: String)

    suspend fun onStream()

    suspend fun onStopStream()

    suspend fun onStop()

    suspend fun getAnalytics(): String

    suspend fun startProbeSession(packetSize: Int)
}
