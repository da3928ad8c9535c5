@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentenia.sdk.android.bravonix.feature.impl

import com.rentenia.sdk.android.bravonix.feature.impl.receiver.BravonixReceiverApiMock
import com.rentenia.sdk.android.testing.TrampolineSchedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BravonixApiImplTest {
    /**
     * For a MOCK BRAVONIX_RECEIVER feature, BravonixApiModule wraps the mock receiver (the vendor
     * receiver and the module itself are not in the build): scan, join a stream, stop it.
     */
    @Test
    fun scansJoinsAndStopsABroadcast() {
        val api = BravonixApiImpl(BravonixReceiverApiMock(), TrampolineSchedulers)
        val active = api.observeActiveBroadcast().test()

        val source = api.scanForBroadcasts().blockingFirst()
        assertEquals(2, api.scanForSubgroups(source).blockingFirst().size)
        api.startBroadcast(source, "0", "secret").test().assertComplete()
        api.stopBroadcast().test().assertComplete()

        // Joining makes the stream's subgroup active; stopping reports it inactive again.
        active.assertValueCount(2)
        assertEquals("0", active.values()[0].activeSubgroupId)
        assertNull(active.values()[1].activeSubgroupId)
        assertEquals(source.addr, active.values()[1].addr)
    }
}
