/*
 * Builds the echo facade as EchoApiModule does, with the Dagger factories' newInstance methods,
 * over a recording headset. An RPC feature must send the string through the headset's echo/echo
 * call and return "ping". An AT feature must fail with MsdkServiceUnavailableException and send
 * nothing.
 */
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
import com.rentenia.sdk.android.testing.ShadowDexFile
import com.rentenia.sdk.android.testing.TrampolineSchedulers
import com.rentenia.sdk.android.testing.rpcHeadset
import com.rentenia.sdk.android.testing.rpcTransport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFile::class])
class EchoApiFacadeTest {
    private val headset = rpcHeadset()

    /** Builds the facade the way EchoComponent does (EchoApiModule picks the data source by the feature). */
    private fun echoApi(serviceType: FeatureServiceType): EchoApi {
        val module = EchoApiModule()
        // The RPC source wraps a data provider made from the headset's transport and the echo
        // request provider; the unavailable source takes no arguments.
        val rpc = EchoDataSource_Factory.newInstance(
            DataProviderModule.provideEchoRequestDataProvider(rpcTransport(headset), EchoRpcRequestProvider()))
        val unavailable = EchoApiUnavailable_Factory.newInstance()
        val feature = Feature(FeatureType.values().first(), serviceType)
        // provideEchoApi picks one of the two lazy sources from the feature's service type, and
        // the facade runs it on TrampolineSchedulers.
        return module.provideEchoApiFacade(
            module.provideEchoApi(feature, dagger.Lazy { unavailable }, dagger.Lazy { rpc }), TrampolineSchedulers)
    }

    @Test
    fun rpcFeatureRoundTripsTheStringThroughTheHeadset() {
        assertEquals("ping", echoApi(FeatureServiceType.BOS_RPC).echo("ping").blockingGet())
        // single() fails on zero or several calls, so exactly one echo/echo round trip is allowed.
        assertEquals("echo/echo", headset.asked.single())
    }

    @Test
    fun nonRpcFeatureIsUnavailableAndSendsNothing() {
        echoApi(FeatureServiceType.BOS_AT).echo("ping").test().assertError(MsdkServiceUnavailableException::class.java)
        // Zero asked calls shows that the unavailable path never touched the transport.
        assertEquals(0, headset.asked.size)
    }
}
