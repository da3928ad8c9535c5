/*
 * Wires the custom-command API as its component would: one shared Gson, an encoder and a decoder
 * each built from a fixed set of per-service coders, and an RPC send provider over the headset's
 * transport. The echo test runs the full cycle. It asks the decoder for the command's editable
 * fields, encodes JSON into an RpcRequest, sends it, and decodes the headset's reply back into
 * JSON. The facade provider returns null when there is no feature, and building the API for a
 * BOS_AT feature throws MsdkException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentenia.sdk.android.api.customCommand.feature

import com.rentenia.sdk.android.api.customCommand.data.di.DataProviderModule
import com.rentenia.sdk.android.api.customCommand.data.di.GsonModule
import com.rentenia.sdk.android.api.customCommand.data.rpc.RpcCustomCommandDecoder
import com.rentenia.sdk.android.api.customCommand.data.rpc.RpcCustomCommandEncoder
import com.rentenia.sdk.android.api.customCommand.data.rpc.decoders.*
import com.rentenia.sdk.android.api.customCommand.data.rpc.encoders.*
import com.rentenia.sdk.android.api.customCommand.feature.di.CustomCommandApiModule
import com.rentenia.sdk.android.api.customCommand.feature.domain.CustomCommandApiDataSource
import com.rentenia.sdk.android.api.customCommand.feature.mapper.ResponseMapper
import com.rentenia.sdk.android.api.internal.CustomCommandApi
import com.rentenia.sdk.android.api.model.CommandResult
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.FeatureServiceType
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.protobuf.BosRpcEcho
import com.rentenia.sdk.android.testing.ShadowDexFile
import com.rentenia.sdk.android.testing.TrampolineSchedulers
import com.rentenia.sdk.android.testing.rpcHeadset
import com.rentenia.sdk.android.testing.rpcTransport
import com.rentenia.sdk.android.transport.rpc.RpcRequest
import com.rentenia.sdk.android.transport.rpc.RpcServiceIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import com.rentenia.sdk.android.exceptions.MsdkException
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFile::class])
class CustomCommandApiFacadeTest {
    private val headset = rpcHeadset()

    /** Wired as CustomCommandComponent does (Gson, named encoders/decoders, RPC data provider for an RPC feature). */
    private fun customCommand(feature: Feature?): CustomCommandApi? {
        val g = GsonModule().provideGson()
        // The encoders and decoders are listed in the same service order, and each one shares the
        // single Gson instance.
        val encoder = RpcCustomCommandEncoder(ActionButtonEncoder(g), BluetoothEncoder(g), CalibrationEncoder(g), DataChainEncoder(g),
            DeviceEncoder(g), DiagnosticsEncoder(g), EchoEncoder(g), FeatureEncoder(g), HearingEncoder(g), LanguageEncoder(g),
            LowLatencyEncoder(g), MediaPlayerEncoder(g), MimiEncoder(g), SpatialAudioEncoder(g), VoiceControlEncoder(g),
            DolbySpatialEncoder(g), PowerManagerEncoder(g), BassEncoder(g))
        val decoder = RpcCustomCommandDecoder(ActionButtonDecoder(g), BluetoothDecoder(g), CalibrationDecoder(g), DataChainDecoder(g),
            DeviceDecoder(g), DiagnosticsDecoder(g), EchoDecoder(g), FeatureDecoder(g), HearingDecoder(g), LanguageDecoder(g),
            LowLatencyDecoder(g), MediaPlayerDecoder(g), MimiDecoder(g), SpatialAudioDecoder(g), VoiceControlDecoder(g),
            DolbySpatialDecoder(g), PowerManagerDecoder(g), BassDecoder(g))
        val data = DataProviderModule()
        // dagger.Lazy defers building the data source and its send provider until get() is called.
        return CustomCommandApiModule().provideCustomCommandFacade(feature, dagger.Lazy {
            CustomCommandApiDataSource(
                data.provideSendCommandRequestDataProvider(feature, dagger.Lazy { data.provideRpcSendCommandRequestDataProvider(rpcTransport(headset)) }),
                ResponseMapper(), encoder, decoder)
        }, TrampolineSchedulers)
    }

    @Test
    fun jsonEncodedEchoCommandIsSentToTheHeadsetAndItsReplyDecoded() {
        val api = customCommand(Feature(FeatureType.CUSTOM_COMMAND, FeatureServiceType.BOS_RPC))!!
        // Service and method ids are looked up by name; !! fails the test at once if either name
        // is unknown.
        val service = RpcServiceIds.getServiceId("echo")!!
        val method = RpcServiceIds.getMethodId("echo", "echo")!!
        // The editable field the API offers for this command, filled in.
        val field = api.decode(service, method).fields.keys.single()
        val request = api.encode(service, method, "{\"$field\":\"ping\"}")
        // The request key is the service name followed by the method name, so echo and echo give
        // echoecho.
        assertEquals("echoecho", (request.data as RpcRequest).key)
        assertEquals("ping", ((request.data as RpcRequest).data as BosRpcEcho.RpcEchoRequest).name)

        // blockingFirst takes only the first emission; the cast fails if that emission is not a
        // CommandResult.
        val reply = api.observeCustomCommand(request).blockingFirst() as CommandResult
        // Exactly one request reached the headset across the whole encode, send and decode
        // sequence.
        assertEquals(1, headset.asked.size)
        // decodeResponse yields JSON text; finding the quoted ping in it shows the echoed name
        // came back.
        assertTrue(api.decodeResponse(service, method, reply.response).contains("\"ping\""))
    }

    @Test
    fun noFeatureGivesNoApiAndANonRpcFeatureIsRefused() {
        assertNull(customCommand(null))
        assertThrows(MsdkException::class.java) { customCommand(Feature(FeatureType.CUSTOM_COMMAND, FeatureServiceType.BOS_AT)) }
    }
}
