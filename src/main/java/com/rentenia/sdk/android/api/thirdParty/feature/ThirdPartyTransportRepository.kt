/*
 * Groups three injected feature APIs behind ThirdPartyApi. Each getter returns the instance given
 * to the constructor, so every caller shares the same objects.
 */
package com.rentenia.sdk.android.api.thirdParty.feature

import com.rentenia.sdk.android.api.external.DiracApi
import com.rentenia.sdk.android.api.external.LatencyApi
import com.rentenia.sdk.android.api.external.MimiApi
import com.rentenia.sdk.android.api.external.ThirdPartyApi

/**
 * Keeps no state besides the three constructor references.
 */
class ThirdPartyTransportRepository(
        private val diracApi: DiracApi,
        private val latencyApi: LatencyApi,
        private val mimiApi: MimiApi
) : ThirdPartyApi {

    override val dirac: DiracApi
        get() = diracApi

    override val latency: LatencyApi
        get() = latencyApi

    override val mimi: MimiApi
        get() = mimiApi
}
