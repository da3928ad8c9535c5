/*
 * Tests BassCrusherCapability on top of the SDK's own BassApiFacade. The headset side is a
 * recording fake, and the device interactor and API objects are reflection proxies. Each test
 * builds the capability through the capability helper, applies a toggle and a fractional level,
 * then checks which fake received the writes and what state stream comes back. The cases are a
 * headset reached directly, a headset whose feature has no bass level, and a headset driven
 * through a vendor plugin that needs a coroutine scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.crusher

import app.scheduling2.SchedulerProvider
import calrelix.CoroutineRxScope
import com.rentenia.sdk.android.api.external.plugin.CorePlugin
import com.rentenia.sdk.android.api.external.plugin.CorePluginBass
import com.rentenia.sdk.android.api.bass.feature.BassApiFacade
import com.rentenia.sdk.android.api.external.Api
import com.rentenia.sdk.android.api.external.BassApi
import com.rentenia.sdk.android.api.model.bass.BassState
import com.rentenia.sdk.android.api.model.common.State
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.FeatureServiceType
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.model.config.attribute.BassNoLevel
import com.rentenia.sdk.android.devices.interactor.DeviceInteractor
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test

class BassCrusherCapabilityTest {

    /** Stands in for the headset's bass feature: records writes, reports ON at level 5, live level 8. */
    private class HeadsetBass : BassApi {
        val writes = mutableListOf<String>()
        override fun setBassPercent(bassLevel: Int) = Completable.fromAction { writes += "percent $bassLevel" }
        /**
         * Both getters agree on half strength (5 and 50), so the second reported state reads 0.5
         * whichever one the facade uses.
         */
        override val bassPercent: Single<Int> get() = Single.just(50)
        @Deprecated("level") override fun setBassLevel(bassLevel: Int) = Completable.fromAction { writes += "level $bassLevel" }
        @Deprecated("level") override val bassLevel: Single<Int> get() = Single.just(5)
        override fun setBassState(isEnabled: State) = Completable.fromAction { writes += "state $isEnabled" }
        /**
         * The live event reports OFF with 8 and 80, which the capability reports as level 0.8 and
         * disabled.
         */
        override fun observeBass(): Observable<BassState> = Observable.just(BassState(State.OFF, 8, 80))
        override val bassState: Single<State> get() = Single.just(State.ON)
    }

    /**
     * Trampoline schedulers run the facade's Rx work inline on the test's thread, so the writes
     * are already recorded when the assertions run.
     */
    private val sameThread = object : SchedulerProvider {
        override val ioScheduler: Scheduler = Schedulers.trampoline()
        override val singleScheduler: Scheduler = Schedulers.trampoline()
        override val newThreadScheduler: Scheduler = Schedulers.trampoline()
    }

    /** Stands in for a vendor bass plugin (JieLi headsets): records writes, reports OFF at level 2. */
    private class VendorBassPlugin : CorePluginBass {
        val writes = mutableListOf<String>()
        /**
         * Reads say OFF at 2 while the live flow says ON at 3; the plugin test expects 0.3 enabled
         * before 0.2 disabled.
         */
        override suspend fun getLevel() = 2
        override suspend fun getState() = State.OFF
        override fun observe(): Flow<BassState> = flowOf(BassState(State.ON, 3, 30))
        override suspend fun setLevel(level: Int) { writes += "level $level" }
        override suspend fun setState(state: State) { writes += "state $state" }
    }

    /** The capability over the SDK's bass facade, as the app builds it for a connected headset. */
    private fun capability(
        headset: HeadsetBass,
        vararg attributes: BassNoLevel,
        plugin: CorePluginBass? = null,
        scope: CoroutineRxScope? = null,
    ): BassCrusherCapability {
        // Passing a plugin marks the feature as plugin-served; otherwise it is served over BOS_AT,
        // which sends the writes to the headset fake.
        val serviceType = if (plugin != null) FeatureServiceType.PLUGIN else FeatureServiceType.BOS_AT
        // With no attributes, the feature gets a null attribute list rather than an empty one.
        val feature = Feature(FeatureType.BASS, serviceType, attributes.toList().ifEmpty { null })
        val plugins = Observable.just(listOfNotNull<CorePlugin>(plugin))
        val facade: BassApi = BassApiFacade(headset, sameThread, feature, scope, plugins)
        // The Api proxy returns the facade for getBassApi, and the interactor proxy returns that
        // Api for getApi. Any other method, or a null answer, throws
        // UnsupportedOperationException.
        val api = proxy<Api> { name -> if (name == "getBassApi") facade else null }
        return BassCrusherCapability(proxy<DeviceInteractor> { name -> if (name == "getApi") api else null })
    }

    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            answer(m.name) ?: throw UnsupportedOperationException(m.name)
        } as T

    @Test
    fun toggleAndLevelReachTheHeadsetAndItsStateComesBack() = runBlocking {
        val headset = HeadsetBass()
        val crusher = capability(headset)
        // 0.75 is written as level 7, and 0.4 as level 4 further down: the fraction times ten with
        // the remainder dropped, after the state write.
        crusher.applySettings(true, 0.75f)
        assertEquals(listOf("state ON", "level 7"), headset.writes)

        val states = crusher.state.take(2).toList().map { it.level to it.isEnabled }
        assertEquals(listOf(0.8f to false, 0.5f to true), states)
    }

    @Test
    fun headsetWithoutBassLevelStillTogglesButRefusesLevels() = runBlocking {
        val headset = HeadsetBass()
        val crusher = capability(headset, BassNoLevel)
        // With BassNoLevel, a toggle without a level still goes through, but any level fails with
        // the SDK's service-unavailable exception, which is matched by class name.
        crusher.applySettings(false, null)
        try {
            crusher.applySettings(null, 0.3f)
            fail("a level was accepted")
        } catch (e: Exception) {
            assertEquals("MsdkServiceUnavailableException", e::class.java.simpleName)
        }
        // The refused level leaves no level write behind.
        assertEquals(listOf("state OFF"), headset.writes)
    }

    @Test
    fun pluginHeadsetIsDrivenThroughItsPluginAndNeedsItsScope() = runBlocking {
        val headset = HeadsetBass()
        val plugin = VendorBassPlugin()
        // Dispatchers.Unconfined starts the plugin's coroutines on the calling thread, in step
        // with the trampoline schedulers.
        val crusher = capability(headset, plugin = plugin, scope = CoroutineRxScope(sameThread, CoroutineScope(Dispatchers.Unconfined)))
        crusher.applySettings(true, 0.4f)
        assertEquals(listOf("state ON", "level 4"), plugin.writes)
        // Plugin-served bass sends nothing to the headset fake.
        assertEquals(emptyList<String>(), headset.writes)
        assertEquals(listOf(0.3f to true, 0.2f to false), crusher.state.take(2).toList().map { it.level to it.isEnabled })

        try {
            // The same plugin without a CoroutineRxScope fails with
            // UninitializedPluginScopeException.
            capability(headset, plugin = plugin, scope = null).applySettings(false, null)
            fail("a plugin was used without its scope")
        } catch (e: Exception) {
            assertEquals("UninitializedPluginScopeException", e::class.java.simpleName)
        }
    }
}
