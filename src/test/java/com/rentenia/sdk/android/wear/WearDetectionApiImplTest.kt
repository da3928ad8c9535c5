@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentenia.sdk.android.wear

import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.protobuf.BosInsertion
import com.rentenia.sdk.android.headset.RpcHeadset
import com.rentenia.sdk.android.testing.ShadowDexFile
import com.rentenia.sdk.android.testing.TrampolineSchedulers
import com.rentenia.sdk.android.testing.rpcHeadset
import com.rentenia.sdk.android.testing.rpcTransport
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFile::class])
class WearDetectionApiImplTest {
    // A headset worn in the ear with automatic detection on.
    private val headset = rpcHeadset().apply {
        // The reply held for INSERTION_MODE is what getWearState reads back as ON.
        hold(RpcHeadset.INSERTION_MODE, BosInsertion.ModeResponse.newBuilder().setMode(BosInsertion.Mode.INSERTION_MODE_AUTO)
            .setState(BosInsertion.State.INSERTION_STATE_INSERTED).build())
    }

    // Built as WearDetectionModule.provideRpcWearDetectionApi does for an RPC WEAR_DETECTION feature
    // (the module itself is not in the build).
    private val api = WearDetectionApiImpl(
        WearDetectionRpcDataProvider(rpcTransport(headset), WearDetectionRpcRequestProvider(), InsertionStateMapper(),
            InsertionModeToStateMapper(), AutoPlayStateMapper(), InsertionModeMapper()),
        TrampolineSchedulers)

    @Test
    fun readsWearStateAndTurnsDetectionOffOnTheHeadset() {
        // Inserted with automatic detection maps to ON.
        assertEquals(State.ON, api.getWearState().blockingGet())
        // The most recent thing the headset was asked for is the insertion mode.
        assertEquals(RpcHeadset.INSERTION_MODE, headset.asked.last())

        api.setWearDetectionState(State.OFF).blockingAwait()
        // Turning detection off writes the mode INSERTION_MODE_AUTO_FAKE in the mode_set message.
        assertEquals(BosInsertion.Mode.INSERTION_MODE_AUTO_FAKE, (headset.written["bos.insertion.insertion/mode_set"] as BosInsertion.ModeSet).mode)
        // Read after the write, the detection state reports OFF.
        assertEquals(State.OFF, api.getWearDetectionState().blockingGet())
    }
}
