/*
 * Wires a LatencyApi as the third-party component does. DataSourceModule's binding chooses a
 * provider from the DeviceConfig, and only the RPC provider can be built; the others throw if
 * evaluated. ThirdPartyApiModule wraps the result in a facade that also gets the plugin list, a
 * coroutine-to-Rx scope and the config. With a BOS_RPC feature, the facade reads the headset's
 * temporary mode as ON, writes MODE_NORMAL for OFF and refuses PERMANENTLY. With a PLUGIN feature,
 * calls go to the vendor plugin and nothing is written to the headset.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.rentenia.sdk.android.api.external

import calrelix.CoroutineRxScope
import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.external.plugin.CorePluginLowLatency
import com.rentenia.sdk.android.api.model.config.DeviceConfig
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.FeatureServiceType
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.latency.LatencyMode
import com.rentenia.sdk.android.api.thirdParty.data.di.LatencyRequestProviderModule
import com.rentenia.sdk.android.api.thirdParty.feature.di.DataProviderModule
import com.rentenia.sdk.android.api.thirdParty.feature.di.DataSourceModule
import com.rentenia.sdk.android.api.thirdParty.feature.di.ThirdPartyApiModule
import com.rentenia.sdk.android.api.thirdParty.feature.mapper.DomainLatencyModeMapper
import com.rentenia.sdk.android.api.thirdParty.feature.mapper.LatencyModeMapper
import com.rentenia.sdk.android.exceptions.UnsupportedParameterException
import com.rentenia.sdk.android.protobuf.BosLowLatencyRpc
import com.rentenia.sdk.android.headset.RpcHeadset
import com.rentenia.sdk.android.testing.ShadowDexFile
import com.rentenia.sdk.android.testing.TrampolineSchedulers
import com.rentenia.sdk.android.testing.configOf
import com.rentenia.sdk.android.testing.rpcHeadset
import com.rentenia.sdk.android.testing.rpcTransport
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFile::class])
class LatencyApiTest {
    // A headset in temporary low-latency mode.
    private val headset: RpcHeadset = rpcHeadset()

    init {
        // MODE_TEMPORARY is what the RPC test expects getState() to report as LatencyMode.ON.
        headset.hold(LATENCY, BosLowLatencyRpc.LowLatencyResponse.newBuilder().setMode(BosLowLatencyRpc.LowLatencyMode.MODE_TEMPORARY).build())
    }

    /** A vendor plugin that supplies low latency for a non-native chipset. */
    private class VendorLowLatency : CorePluginLowLatency {
        /**
         * The plain field keeps the value from setMode so getMode and the test can read it back.
         */
        var mode = LatencyMode.OFF
        override suspend fun getMode() = mode
        override suspend fun setMode(latencyMode: LatencyMode) { mode = latencyMode }
    }

    /** Wired as ThirdPartyComponent does: DataSourceModule picks the provider, the module wraps it in the facade. */
    private fun latency(config: DeviceConfig, plugins: List<CorePlugin>): LatencyApi {
        val rpc = DataProviderModule().provideRpcLatencyProvider(rpcTransport(headset), LatencyRequestProviderModule().provideRpcLatencyRequestProvider())
        // Any provider the binding evaluates other than the RPC one throws "not chosen", which
        // fails the test if the wrong one is picked.
        fun <T> never(): dagger.Lazy<T> = dagger.Lazy { error("not chosen") }
        val api = DataSourceModule().bindAtLatencyApi(config, never(), dagger.Lazy { rpc }, never(), never(),
            DomainLatencyModeMapper(), LatencyModeMapper())
        // The plugin list is a one-shot Observable.just. Dispatchers.Unconfined starts the
        // plugin's suspend calls on the calling thread.
        return ThirdPartyApiModule().provideLatencyApiFacade(api, TrampolineSchedulers,
            CoroutineRxScope(TrampolineSchedulers, CoroutineScope(Dispatchers.Unconfined)), Observable.just(plugins), config)
    }

    @Test
    fun rpcFeatureReadsAndSetsTheModeOnTheHeadsetButRefusesUnsupportedPermanentMode() {
        // The feature has no attributes; with this config the facade must reject PERMANENTLY.
        val api = latency(configOf(Feature(FeatureType.LATENCY, FeatureServiceType.BOS_RPC, attributes = emptyList())), emptyList())
        assertEquals(LatencyMode.ON, api.getState().blockingGet())
        api.setState(LatencyMode.OFF).blockingAwait()
        // OFF is written to the set path as MODE_NORMAL.
        assertEquals(BosLowLatencyRpc.LowLatencyMode.MODE_NORMAL, (headset.written["$SERVICE/set"] as BosLowLatencyRpc.LowLatencyRequest).mode)

        // The refused call must leave the last written mode at MODE_NORMAL, so no permanent mode
        // reached the headset.
        api.setState(LatencyMode.PERMANENTLY).test().awaitDone(5, TimeUnit.SECONDS).assertError(UnsupportedParameterException::class.java)
        assertEquals(BosLowLatencyRpc.LowLatencyMode.MODE_NORMAL, (headset.written["$SERVICE/set"] as BosLowLatencyRpc.LowLatencyRequest).mode)
    }

    @Test
    fun pluginFeatureIsServedByTheVendorPlugin() {
        val plugin = VendorLowLatency()
        val api = latency(configOf(Feature(FeatureType.LATENCY, FeatureServiceType.PLUGIN)), listOf(plugin))
        // awaitDone bounds the wait for the coroutine-backed completable to 5 s.
        api.setState(LatencyMode.ON).test().awaitDone(5, TimeUnit.SECONDS).assertComplete()
        assertEquals(LatencyMode.ON, plugin.mode)
        api.getState().test().awaitDone(5, TimeUnit.SECONDS).assertValue(LatencyMode.ON)
        // An empty written map shows the plugin route bypassed the headset for both set and get.
        assertEquals(0, headset.written.size)
    }

    private companion object {
        /**
         * Both held and written keys are built from this service path: "/get" for reads, "/set"
         * for writes.
         */
        const val SERVICE = "bos.low_latency.low_latency"
        const val LATENCY = "$SERVICE/get"
    }
}
