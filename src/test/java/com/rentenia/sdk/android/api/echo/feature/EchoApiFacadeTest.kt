package com.rentenia.sdk.android.api.echo.feature

import com.rentenia.sdk.android.api.echo.data.di.DataProviderModule
import com.rentenia.sdk.android.api.echo.data.rpc.EchoRpcRequestProvider
import com.rentenia.sdk.android.api.echo.feature.di.EchoApiModule
import com.rentenia.sdk.android.api.echo.feature.domain.EchoApiUnavailable_Factory
import com.rentenia.sdk.android.api.echo.feature.domain.EchoDataSource_Factory
import com.rentenia.sdk.android.api.external.EchoApi
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.FeatureServiceType
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.exceptions.MsdkServiceUnavailableException
import com.rentenia.sdk.android.protobuf.BosRpcEcho
import com.rentenia.sdk.android.testing.FakeRpcTransport
import com.rentenia.sdk.android.testing.TrampolineSchedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EchoApiFacadeTest {
    // The headset echoes the name of each echo request back.
    private val headset = FakeRpcTransport { req ->
        val name = (req.data as BosRpcEcho.RpcEchoRequest).name
        BosRpcEcho.RpcEchoResponse.newBuilder().setName(name).build().toByteArray()
    }

    /** Builds the facade the way EchoComponent does (EchoApiModule picks the data source by the feature). */
    private fun echoApi(serviceType: FeatureServiceType): EchoApi {
        val module = EchoApiModule()
        val rpc = EchoDataSource_Factory.newInstance(
            DataProviderModule.provideEchoRequestDataProvider(headset, EchoRpcRequestProvider()))
        val unavailable = EchoApiUnavailable_Factory.newInstance()
        val feature = Feature(FeatureType.values().first(), serviceType)
        return module.provideEchoApiFacade(
            module.provideEchoApi(feature, dagger.Lazy { unavailable }, dagger.Lazy { rpc }), TrampolineSchedulers)
    }

    @Test
    fun rpcFeatureRoundTripsTheStringThroughTheHeadset() {
        echoApi(FeatureServiceType.BOS_RPC).echo("ping").test().assertValue("ping")
        assertEquals("echo/echo", headset.requests.single().key)
    }

    @Test
    fun nonRpcFeatureIsUnavailableAndSendsNothing() {
        echoApi(FeatureServiceType.BOS_AT).echo("ping").test().assertError(MsdkServiceUnavailableException::class.java)
        assertEquals(0, headset.requests.size)
    }
}
