package com.rentenia.sdk.android.api.external

/**
 * Groups the APIs of third-party audio features (Dirac, latency mode, Mimi hearing processing).
 */
interface ThirdPartyApi {
    val dirac: DiracApi
    val latency: LatencyApi
    val mimi: MimiApi
}
