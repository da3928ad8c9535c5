/*
 * The test starts a config found by a scan and plays one broadcast. It then checks that an
 * observer subscribing only after the start is still shown that broadcast.
 */
package com.rentenia.sdk.android

import com.rentenia.sdk.android.device.config.Skullcandy
import com.rentenia.sdk.android.testing.ShadowDexFile
import com.rentenia.sdk.android.testing.await
import com.rentenia.sdk.android.testing.startAsCaller
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The LORVEVEL_RACE facades of the AB1565/AB1568/AB1585/AB1595 configs started as the README's caller starts them: sets the headset stand-in keeps, read back. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFile::class])
class RaceDeviceStandInTest {
    @After
    fun unset() {
        // Removes the system property after each test, so a value left by one test does not reach
        // the next.
        System.clearProperty("earbuds.headset.rpc")
    }

    @Test
    fun aChp300FoundByAScanShowsTheBroadcastItPlaysToALaterObserver() {
        val (api, _) = startAsCaller("00:11:22:33:68:01", Skullcandy.CONFIG_CHP300, scan = true)
        val bravonix = api.bravonixApi
        val lounge = bravonix.scanForBroadcasts().toList().await().first { it.name == "Lounge" }
        // The broadcast is started with a subgroup but no code.
        bravonix.startBroadcast(lounge, "1").await()
        // The observer subscribes after startBroadcast has completed, so firstOrError passes only
        // if the stream hands a new subscriber the broadcast already playing.
        assertEquals("Lounge" to "1", bravonix.observeActiveBroadcast().firstOrError().await().let { it.name to it.activeSubgroupId })
    }
}
