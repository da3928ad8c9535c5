package com.rentenia.sdk.android

import com.rentenia.sdk.android.device.config.Bose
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

/**
 * A public config (RPC features and the chip vendor's RACE link) starts as the README's caller starts
 * it: the headset stand-in answers the RACE exchange (chip name, device type), then the RPC reads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFile::class])
class PublicConfigStartTest {
    @After
    fun unset() {
        System.clearProperty("earbuds.headset.rpc")
    }

    @Test
    fun aPublicConfigStartsOverTheHeadsetStandIn() {
        val (api, _) = startAsCaller("00:11:22:33:44:61", Bose.CONFIG_NC700)
        assertEquals(100, api.device.batteryStatus.await().left)
    }

    @Test
    fun aChp300FoundByAScanStarts() {
        val (api, _) = startAsCaller("00:11:22:33:44:6D", Skullcandy.CONFIG_CHP300, scan = true)
        assertEquals(100, api.device.batteryStatus.await().left)
    }
}
