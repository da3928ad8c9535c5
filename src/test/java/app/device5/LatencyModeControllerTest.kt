/*
 * Checks that LatencyModeController reads, switches and refuses latency modes when it is wired
 * through the SDK's latency facade to an RPC headset. controller() builds the chain in order: a
 * config naming RPC as the latency service, an RPC provider on the headset's transport, a data
 * source picked by that config, the facade, and an Api that carries the facade. The test then
 * reads the mode, sets Off, tries Permanently, and checks the set request the headset recorded.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.device5

import app.latency.LatencyModeState
import calrelix.CoroutineRxScope
import com.rentenia.sdk.android.api.external.Api
import com.rentenia.sdk.android.api.external.ThirdPartyApi
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.FeatureServiceType
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.thirdParty.data.di.LatencyRequestProviderModule
import com.rentenia.sdk.android.api.thirdParty.feature.di.DataProviderModule
import com.rentenia.sdk.android.api.thirdParty.feature.di.DataSourceModule
import com.rentenia.sdk.android.api.thirdParty.feature.di.ThirdPartyApiModule
import com.rentenia.sdk.android.api.thirdParty.feature.mapper.DomainLatencyModeMapper
import com.rentenia.sdk.android.api.thirdParty.feature.mapper.LatencyModeMapper
import com.rentenia.sdk.android.exceptions.UnsupportedParameterException
import com.rentenia.sdk.android.protobuf.BosLowLatencyRpc
import com.rentenia.sdk.android.testing.ShadowDexFile
import com.rentenia.sdk.android.testing.TrampolineSchedulers
import com.rentenia.sdk.android.testing.configOf
import com.rentenia.sdk.android.testing.fakeOf
import com.rentenia.sdk.android.testing.rpcHeadset
import com.rentenia.sdk.android.testing.rpcTransport
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** D7: the app's low-latency (game) mode switch, through the SDK's latency facade on an RPC headset. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFile::class])
class LatencyModeControllerTest {
    /**
     * The first getMode() is expected to turn this held MODE_TEMPORARY answer into
     * LatencyModeState.On.
     */
    private val headset = rpcHeadset().apply { hold("bos.low_latency.low_latency/get", BosLowLatencyRpc.LowLatencyResponse.newBuilder().setMode(BosLowLatencyRpc.LowLatencyMode.MODE_TEMPORARY).build()) }

    /** As ThirdPartyComponent wires the latency facade, handed to the app as api.thirdParty.latency. */
    private fun controller(): LatencyModeController {
        // The same config goes to both the data-source binding and the facade, so both see one
        // LATENCY feature served over BOS_RPC.
        val config = configOf(Feature(FeatureType.LATENCY, FeatureServiceType.BOS_RPC, attributes = emptyList()))
        // The provider sends over a transport bound to headset, so each set request the controller
        // causes ends up in headset.written.
        val rpc = DataProviderModule().provideRpcLatencyProvider(rpcTransport(headset), LatencyRequestProviderModule().provideRpcLatencyRequestProvider())
        // Resolving one of these lazies throws IllegalStateException("not chosen"), so a config
        // that picked a non-RPC source fails the test at once.
        fun <T> never(): dagger.Lazy<T> = dagger.Lazy { error("not chosen") }
        val source = DataSourceModule().bindAtLatencyApi(config, never(), dagger.Lazy { rpc }, never(), never(), DomainLatencyModeMapper(), LatencyModeMapper())
        // Dispatchers.Unconfined starts coroutine work on the calling thread. The single empty
        // list offers the facade no further entries.
        val latency = ThirdPartyApiModule().provideLatencyApiFacade(source, TrampolineSchedulers,
            CoroutineRxScope(TrampolineSchedulers, CoroutineScope(Dispatchers.Unconfined)), Observable.just(emptyList()), config)
        // The Api given to the controller exposes the facade as thirdParty.latency, the path the
        // app reads it from.
        return LatencyModeController(fakeOf(Api::class.java, "thirdParty" to fakeOf(ThirdPartyApi::class.java, "latency" to latency)), false)
    }

    @Test
    fun readsAndSwitchesTheGameModeButAHeadsetWithoutPermanentModeRefusesIt() = runBlocking {
        val latency = controller()
        assertEquals(LatencyModeState.On, latency.getMode())
        // After this the next read must report Off.
        latency.setMode(LatencyModeState.Off)
        assertEquals(LatencyModeState.Off, latency.getMode())
        // If setMode returns normally, fail() throws an AssertionError, which the catch below does
        // not take, so the test fails.
        try {
            latency.setMode(LatencyModeState.Permanently)
            fail("permanent mode was accepted")
        } catch (e: UnsupportedParameterException) {
        }
        // Off reaches the headset as MODE_NORMAL. The refused Permanently call did not replace it
        // as the request stored under the set method.
        assertEquals(BosLowLatencyRpc.LowLatencyMode.MODE_NORMAL, (headset.written["bos.low_latency.low_latency/set"] as BosLowLatencyRpc.LowLatencyRequest).mode)
    }
}
