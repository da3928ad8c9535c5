/*
 * Checks that SideToneController switches side tone on, sends a gain to the headset as a volume
 * step, and reads back both the state and the gain. The headset holds an info answer with a
 * maximum volume of 10. controller() wires the RPC data source into the module's choice of source,
 * then into the facade, then into the Api that the controller uses.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.device5

import com.rentenia.sdk.android.api.external.Api
import com.rentenia.sdk.android.api.model.config.Feature
import com.rentenia.sdk.android.api.model.config.FeatureServiceType
import com.rentenia.sdk.android.api.model.config.FeatureType
import com.rentenia.sdk.android.api.sidetone.data.SideToneInfoRequestDataProvider
import com.rentenia.sdk.android.api.sidetone.data.SideToneRequestDataProvider
import com.rentenia.sdk.android.api.sidetone.data.rpc.RpcSideToneInfoRequestProvider
import com.rentenia.sdk.android.api.sidetone.data.rpc.RpcSideToneRequestProvider
import com.rentenia.sdk.android.api.sidetone.feature.SideToneDataSource
import com.rentenia.sdk.android.api.sidetone.feature.di.ApiModule
import com.rentenia.sdk.android.api.sidetone.feature.di.SideToneApiModule
import com.rentenia.sdk.android.api.sidetone.feature.domain.RpcSideToneDataSource
import com.rentenia.sdk.android.api.sidetone.feature.domain.UnavailableSideToneDataSource
import com.rentenia.sdk.android.api.sidetone.feature.domain.converter.RpcSideToneGainConverter
import com.rentenia.sdk.android.api.sidetone.feature.mapper.DomainStateMapper
import com.rentenia.sdk.android.api.sidetone.feature.mapper.StateMapper
import com.rentenia.sdk.android.protobuf.BosHearing
import com.rentenia.sdk.android.testing.ShadowDexFile
import com.rentenia.sdk.android.testing.TrampolineSchedulers
import com.rentenia.sdk.android.testing.fakeOf
import com.rentenia.sdk.android.testing.rpcHeadset
import com.rentenia.sdk.android.testing.rpcTransport
import dagger.Lazy
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** D8: the app's side-tone switch and level, through the SDK's side-tone facade on an RPC headset. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFile::class])
class SideToneControllerTest {
    /**
     * This maximum sets the step scale for the gain. With it, the test expects a gain of 0.52 to
     * be sent as volume 5.
     */
    private val headset = rpcHeadset().apply { hold("bos.hearing.hearing/sidetone_info", BosHearing.SidetoneInfo.newBuilder().setVolumeMax(10).build()) }

    private fun controller(): SideToneController {
        // The same feature reaches both provideSideToneApi and provideSideTone, so both see
        // BOS_RPC as the side-tone service.
        val feature = Feature(FeatureType.SIDE_TONE, FeatureServiceType.BOS_RPC)
        val transport = rpcTransport(headset)
        // The request provider and the info provider share one transport, so the configure request
        // and the info read both go to headset. Being lazy, this source is only built if the
        // module picks it.
        val rpc = Lazy<SideToneDataSource> { RpcSideToneDataSource(SideToneRequestDataProvider(transport, RpcSideToneRequestProvider()),
            SideToneInfoRequestDataProvider(transport, RpcSideToneInfoRequestProvider()), DomainStateMapper(), StateMapper(), RpcSideToneGainConverter()) }
        // The lazies that throw name the source that was wrongly picked ("race" or "mock"), so a
        // bad choice fails with that message.
        val source = ApiModule().provideSideToneApi(feature, Lazy { throw AssertionError("race") }, rpc, Lazy { throw AssertionError("mock") }, Lazy { UnavailableSideToneDataSource() })
        val sideTone = SideToneApiModule().provideSideTone(source, TrampolineSchedulers, Observable.just(emptyList()), null, feature)
        return SideToneController(fakeOf(Api::class.java, "sideTone" to sideTone))
    }

    @Test
    fun switchingOnAndSettingTheLevelReachTheHeadsetAndReadBack() = runBlocking {
        val sideTone = controller()
        // The state is set before the gain, and the configure request checked below is the one
        // left after setGain.
        sideTone.setState(true)
        sideTone.setGain(0.52f)
        // 0.52 on a 10-step range reaches the headset as volume 5.
        assertEquals(5, (headset.written["bos.hearing.hearing/sidetone_configure"] as BosHearing.SidetoneConfigure).volume)
        assertTrue(sideTone.isEnabled())
        // Volume 5 out of 10 alone would read as 0.5. A result of 0.52 within 1e-6 shows that
        // getGain returns more than the bare headset step.
        assertEquals(0.52f, sideTone.getGain(), 1e-6f) // the SDK keeps the set gain within one headset step
    }
}
