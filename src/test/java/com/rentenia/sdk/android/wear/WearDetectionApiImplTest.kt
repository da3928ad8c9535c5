@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentenia.sdk.android.wear

import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.protobuf.BosInsertion
import com.rentenia.sdk.android.testing.FakeRpcTransport
import com.rentenia.sdk.android.testing.TrampolineSchedulers
import com.rentenia.sdk.android.wear.data.rpc.WearDetectionRpcDataProvider
import com.rentenia.sdk.android.wear.data.rpc.WearDetectionRpcRequestProvider
import com.rentenia.sdk.android.wear.domain.mapper.AutoPlayStateMapper
import com.rentenia.sdk.android.wear.domain.mapper.InsertionModeMapper
import com.rentenia.sdk.android.wear.domain.mapper.InsertionModeToStateMapper
import com.rentenia.sdk.android.wear.domain.mapper.InsertionStateMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WearDetectionApiImplTest {
    // A headset worn in the ear with automatic detection on.
    private val headset = FakeRpcTransport {
        BosInsertion.ModeResponse.newBuilder().setMode(BosInsertion.Mode.INSERTION_MODE_AUTO)
            .setState(BosInsertion.State.INSERTION_STATE_INSERTED).build().toByteArray()
    }

    // Built as WearDetectionModule.provideRpcWearDetectionApi does for an RPC WEAR_DETECTION feature
    // (the module itself is not in the build).
    private val api = WearDetectionApiImpl(
        WearDetectionRpcDataProvider(headset, WearDetectionRpcRequestProvider(), InsertionStateMapper(),
            InsertionModeToStateMapper(), AutoPlayStateMapper(), InsertionModeMapper()),
        TrampolineSchedulers)

    @Test
    fun readsWearStateAndTurnsDetectionOffOnTheHeadset() {
        api.getWearState().test().assertValue(State.ON)
        assertEquals("bos.insertion.insertion/mode_get", headset.requests.last().key)

        api.setWearDetectionState(State.OFF).test().assertComplete()
        val set = headset.requests.last()
        assertEquals("bos.insertion.insertion/mode_set", set.key)
        assertEquals(BosInsertion.Mode.INSERTION_MODE_AUTO_FAKE, (set.data as BosInsertion.ModeSet).mode)
    }
}
