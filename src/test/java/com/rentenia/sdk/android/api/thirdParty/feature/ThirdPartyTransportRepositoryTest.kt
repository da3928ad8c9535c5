/*
 * Checks the third-party API built by rpcThirdParty over a fake RPC headset. The Mimi hearing id
 * is read from the held info and written with a set_user_id request. The dirac and latency
 * features, absent in this setup, must fail with MsdkServiceUnavailableException without sending
 * anything.
 */
package com.rentenia.sdk.android.api.thirdParty.feature

import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.protobuf.BosMimiRpc
import com.rentenia.sdk.android.headset.RpcHeadset
import com.rentenia.sdk.android.testing.ShadowDexFile
import com.rentenia.sdk.android.testing.rpcHeadset
import com.rentenia.sdk.android.testing.rpcThirdParty
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFile::class])
class ThirdPartyTransportRepositoryTest {
    // The headset's sound-personalisation engine holds hearing id "hid-1".
    private val headset: RpcHeadset = rpcHeadset()

    init {
        // Held before the test so getUserID has hid-1 to read.
        headset.hold(RpcHeadset.MIMI_INFO, BosMimiRpc.InfoResponse.newBuilder().setUserId("hid-1").build())
    }

    @Test
    fun hearingIdIsReadFromAndWrittenToTheHeadsetWhileAbsentFeaturesAreUnavailable() {
        val api = rpcThirdParty(headset)
        assertEquals("hid-1", api.mimi.getUserID().blockingGet())
        api.mimi.setUserID("hid-2").blockingAwait()
        assertEquals("bos.mimi.mimi/set_user_id", headset.asked.last())
        assertEquals("hid-2", (headset.written["bos.mimi.mimi/set_user_id"] as BosMimiRpc.UserIdRequest).userId)

        // Request count before the unavailable calls; it must not grow.
        val sent = headset.asked.size
        api.dirac.getState().test().assertError(MsdkServiceUnavailableException::class.java)
        api.latency.getState().test().assertError(MsdkServiceUnavailableException::class.java)
        assertEquals(sent, headset.asked.size)
    }
}
