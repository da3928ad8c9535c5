@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentenia.sdk.android.api.voice.feature

import com.rentenia.sdk.android.api.external.VoiceApi
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.FeatureServiceType.BOS_RPC
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.voice.VoiceMode
import com.rentenia.sdk.android.api.model.voice.VoiceStreamState
import com.rentenia.sdk.android.api.voice.data.VoiceDataProvider
import com.rentenia.sdk.android.api.voice.data.rpc.RpcVoiceRequestProvider
import com.rentenia.sdk.android.api.voice.feature.di.DataSourceModule
import com.rentenia.sdk.android.api.voice.feature.di.VoiceApiModule
import com.rentenia.sdk.android.api.voice.feature.domain.IVoiceControlDataSource
import com.rentenia.sdk.android.api.voice.feature.domain.unavailable.VoiceControlDataSourceUnavailable
import com.rentenia.sdk.android.api.voice.feature.mapper.StateMapper
import com.rentenia.sdk.android.api.voice.feature.mapper.VoiceModeMapper
import com.rentenia.sdk.android.api.voice.feature.mapper.VoiceStreamStateMapper
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.protobuf.BosVoiceControlRpc
import com.rentenia.sdk.android.testing.FakeRpcHeadset
import com.rentenia.sdk.android.testing.TrampolineSchedulers
import com.rentenia.sdk.android.testing.deviceConfig
import dagger.Lazy
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Test

class VoiceApiFacadeTest {
    private val vc = "bos.voice_control.voice_control"
    private var mode = BosVoiceControlRpc.Mode.getDefaultInstance()
    private val headset = FakeRpcHeadset().apply {
        answer("$vc/mode_set") { mode = (it as BosVoiceControlRpc.SetModeRequest).mode; byteArrayOf(0) }
        answer("$vc/info") { BosVoiceControlRpc.GetInfoResponse.newBuilder().setMode(mode).build().toByteArray() }
        ok("$vc/enable")
        ok("$vc/streaming_start")
    }

    /** As VoiceApiModule builds it, with DataSourceModule's RPC source on the RPC data provider. */
    private fun api(config: DeviceConfig): VoiceApi {
        val module = VoiceApiModule()
        val rpc = Lazy { DataSourceModule.provideRpcVoiceDataSource(VoiceDataProvider(headset, RpcVoiceRequestProvider()), VoiceModeMapper(), StateMapper(), VoiceStreamStateMapper()) }
        val no = Lazy<IVoiceControlDataSource> { throw AssertionError("not this source") }
        val chosen = module.provideVoiceApi(config, Lazy { VoiceControlDataSourceUnavailable() }, no, no, no, rpc, no, no)
        return module.provideVoiceRepository(chosen, TrampolineSchedulers, null, Observable.just(emptyList()), config)
    }

    @Test
    fun setsModeEnablesVoiceAndStartsTheMicStreamOnAnRpcHeadset() {
        val voice = api(deviceConfig(FeatureType.VOICE to BOS_RPC))
        voice.setVoiceMode(VoiceMode.ALL).test().assertComplete()
        assertEquals(VoiceMode.ALL, voice.getVoiceMode().blockingGet())
        voice.enableVoice().test().assertComplete()
        voice.startStream().test().assertComplete()
        assertEquals(BosVoiceControlRpc.StreamingStartRequest.TransportChannel.SPP,
            (headset.sent("$vc/streaming_start").single() as BosVoiceControlRpc.StreamingStartRequest).channel)
    }

    @Test
    fun failedEnableRestoresTheDefaultTimeoutAndNoVoiceFeatureIsUnavailable() {
        val voice = api(deviceConfig(FeatureType.VOICE to BOS_RPC))
        headset.answer("$vc/enable") { byteArrayOf(1) } // headset refuses
        voice.enableVoice().test().assertError(Exception::class.java)
        assertEquals(900L, headset.responseTimeout)
        api(deviceConfig()).enableVoice().test().assertError(MsdkServiceUnavailableException::class.java)
    }

    @Test
    fun onlySpeechDetectedActivatesTheVoiceStream() {
        val states = api(deviceConfig(FeatureType.VOICE to BOS_RPC)).observeVoiceState().test()
        headset.notify("$vc/subscribe", BosVoiceControlRpc.NotificationResponse.newBuilder().setVad(BosVoiceControlRpc.NotificationResponse.VADNotification.SPEECH_DETECTED).build())
        headset.notify("$vc/subscribe", BosVoiceControlRpc.NotificationResponse.newBuilder().setVad(BosVoiceControlRpc.NotificationResponse.VADNotification.NONE).build())
        states.assertValues(VoiceStreamState.ACTIVATED, VoiceStreamState.DEACTIVATED)
    }
}
