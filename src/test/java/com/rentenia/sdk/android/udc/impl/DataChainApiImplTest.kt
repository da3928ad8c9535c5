@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentenia.sdk.android.udc.impl

import android.bluetooth.BluetoothManager
import com.rentenia.sdk.android.api.external.DataChainApi
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.FeatureServiceType
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.config.service.ConnectionService
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.protobuf.BosDataStreamer
import com.rentenia.sdk.android.rtp.RtpClient
import com.rentenia.sdk.android.testing.ShadowDexFile
import com.rentenia.sdk.android.testing.TrampolineSchedulers
import com.rentenia.sdk.android.testing.rpcHeadset
import com.rentenia.sdk.android.testing.rpcTransport
import com.rentenia.sdk.android.udc.control.rpc.di.DaggerRpcControlComponent
import com.rentenia.sdk.android.udc.data.pcm.PcmStreamProviderApi
import com.rentenia.sdk.android.udc.data.rtp.RtpDataMapper
import com.rentenia.sdk.android.udc.data.rtp.RtpStreamProviderApi
import com.rentenia.sdk.android.udc.di.DataChainModule
import com.rentenia.sdk.android.utils.decoder.IDecoder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFile::class])
class DataChainApiImplTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets a fresh headset with empty
     * records.
     */
    private val headset = rpcHeadset()
    /**
     * A random UUID is enough; the test only needs both opens to use the same channel value.
     */
    private val channel = ConnectionService.Spp(UUID.randomUUID())

    /** Wired as DataChainComponent does for an RPC feature: RPC controller, RTP provider, PCM on top of it. */
    private fun dataChain(): DataChainApi {
        // The device comes from Robolectric's Bluetooth adapter and is only handed to the RTP
        // client and the PCM provider.
        val device = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager::class.java)!!
            .adapter.getRemoteDevice("00:11:22:33:44:55")
        val rtp = RtpStreamProviderApi(RtpClient(device, TrampolineSchedulers), TrampolineSchedulers, RtpDataMapper())
        // The decoder returns its input unchanged, and clear does nothing.
        val pcm = PcmStreamProviderApi(rtp, device, object : IDecoder {
            override fun decode(inputNotNullData: ByteArray): ByteArray? = inputNotNullData
            override fun clear() {}
        }, TrampolineSchedulers)
        val rpc = DataChainModule.provideRpcApi(
            DaggerRpcControlComponent.builder().rpcTransport(rpcTransport(headset)).build().rpcController, rtp, pcm, TrampolineSchedulers)
        // The unavailable and mock sources throw if evaluated, so a passing open shows that a
        // BOS_RPC feature picked the RPC source.
        return DataChainModule.provideDataStreamApi(Feature(FeatureType.values().first(), FeatureServiceType.BOS_RPC),
            dagger.Lazy { error("unavailable") }, dagger.Lazy { error("mock") }, dagger.Lazy { rpc })
    }

    @Test
    fun twoOpenersShareOneHeadsetStreamWhichStopsWhenTheLastCloses() {
        val api = dataChain()
        // Both opens use the same channel, name and flag.
        val first = api.open(channel, "audio_tx", true).blockingGet()
        val second = api.open(channel, "audio_tx", true).blockingGet()
        // single() fails on zero or more than one request, so only the first open sent a start.
        val (start, request) = headset.requests.single()
        assertEquals("bos.data_streamer.data_streamer/start", start)
        // Kept to check that the later stop names the same stream.
        val sid = (request as BosDataStreamer.StreamingStartRequest).sid

        // A fresh first handle is not started yet, so it can't be observed.
        api.observe(first).test().assertError(MsdkException::class.java)

        // Closing one of two handles completes without a new request; the count stays at one.
        api.close(first).test().assertComplete()
        assertEquals(1, headset.requests.size)
        api.close(second).blockingAwait()
        // The stop is read from the written messages and must carry the start's sid.
        assertEquals(sid, (headset.written["bos.data_streamer.data_streamer/stop"] as BosDataStreamer.StreamingStopRequest).sid)
    }

    @Test
    fun mockFeatureGetsTheMockSourceAndNoFeatureIsUnavailable() {
        // The RPC source throws, so neither case may reach it.
        fun pick(feature: Feature?) = DataChainModule.provideDataStreamApi(feature,
            dagger.Lazy { DataChainApiUnavailable() }, dagger.Lazy { DataChainApiMockDataSource() }, dagger.Lazy { error("no rpc") })
        // A MOCK feature gets the mock source, whose open emits exactly one value.
        pick(Feature(FeatureType.values().first(), FeatureServiceType.MOCK)).open(channel, "audio_tx", false).test().assertValueCount(1)
        // With no feature, the unavailable source is chosen and open fails with
        // MsdkServiceUnavailableException.
        pick(null).open(channel, "audio_tx", false).test().assertError(MsdkServiceUnavailableException::class.java)
    }
}
