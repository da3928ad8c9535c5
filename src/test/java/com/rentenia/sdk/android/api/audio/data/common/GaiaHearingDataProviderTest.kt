/*
 * Checks that GaiaHearingDataProvider shares one device subscription among its hearing-change
 * observers. The QualcommManager fake records subscribe and unsubscribe calls in a list, and the
 * test counts the list as two observers come and go.
 */
package com.rentenia.sdk.android.api.audio.data.common

import com.qualcomm.qti.gaiaclient.core.publications.core.Subscriber
import com.qualcomm.qti.gaiaclient.core.requests.core.Request
import com.rentenia.sdk.android.api.audio.data.gaia.converters.GaiaGainConverter
import com.rentenia.sdk.android.api.audio.data.gaia.converters.GaiaTransparencyGainConverter
import com.rentenia.sdk.android.testing.TrampolineSchedulers
import com.rentenia.sdk.android.vendor.qcomm.QualcommManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GaiaHearingDataProviderTest {

    @Test
    fun disposingOneObserverKeepsDeviceSubscriptionForTheOther() {
        // Holds the subscribers that are currently registered; removal on unsubscribe keeps the
        // size equal to the live count.
        val subscribed = mutableListOf<Subscriber>()
        val manager = object : QualcommManager {
            override fun executeRequest(request: Request) {}
            override fun executeRequest(request: Request, subscriber: Subscriber) {}
            override fun subscribe(subscriber: Subscriber) { subscribed.add(subscriber) }
            override fun unsubscribe(subscriber: Subscriber) { subscribed.remove(subscriber) }
        }
        val provider = GaiaHearingDataProvider(manager, TrampolineSchedulers, GaiaGainConverter(), GaiaTransparencyGainConverter(), null)

        val first = provider.observeHearingChange().test()
        val second = provider.observeHearingChange().test()
        first.dispose()
        // One entry remains after the first dispose, so the subscription is shared, not one per
        // observer.
        assertEquals(1, subscribed.size)

        second.dispose()
        assertEquals(0, subscribed.size)
    }
}
