package app.purchase3

import app.device5.MimiController
import app.mimi2.MimiController.Companion.hasActiveSession
import app.mimi3.activateSession
import app.mimi2.PeldeVexRepository
import com.rentenia.sdk.android.api.external.Api
import com.rentenia.sdk.android.protobuf.BosMimiRpc
import com.rentenia.sdk.android.testing.ShadowDexFile
import com.rentenia.sdk.android.testing.fakeOf
import com.rentenia.sdk.android.testing.rpcHeadset
import com.rentenia.sdk.android.testing.rpcThirdParty
import core.SdkCore
import core.await
import core.bindPersonalSoundHeadset
import core.launchWithPersonalSoundBought
import io.mimi.sdk.core.model.MimiAuthRoute
import io.mimi.sdk.core.model.headphones.Headphone
import io.mimi.sdk.core.model.tests.DallaLin
import servers.hearing.HearingServer
import tuning.PersonalizationViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * D12: a connected headset offering personal sound (the SDK's MIMI feature over the RPC headset
 * stand-in) is bound as the kit binds a connected headset's capabilities; the purchased
 * personal-sound experience, set up by the integrator at the bind, finds it in the bound
 * device's registry, and an intensity set through the personal-sound repository reaches the headset.
 * After a stored PTT result, the session that the personal-sound screen starts loads the presets
 * fitted to it, and the richer one, picked on the card, reaches the headset.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFile::class])
class PersonalSoundBindLaunchTest {

    @Test
    fun theBoundHeadsetsPersonalSoundIsWhatTheExperienceDrives() {
        HearingServer.start()
        val app = launchWithPersonalSoundBought()
        val headset = rpcHeadset()
        val mimi = MimiController(fakeOf(Api::class.java, "thirdParty" to rpcThirdParty(headset)))
        bindPersonalSoundHeadset(mimi)
        runBlocking { (PurchaseStateHolder.registry.component().repository.value as PeldeVexRepository).setIntensity(40) }
        assertEquals(40, (headset.written["bos.mimi.mimi/set_intensity"] as BosMimiRpc.IntensityRequest).intensity)

        app.await { core.AnalyticsProvider.userController().login(MimiAuthRoute.Anonymously) }
        val thresholds = listOf(250.0, 500.0, 1000.0, 2000.0, 4000.0, 8000.0).map { mapOf("frequency" to it, "threshold" to 45.0) }
        val runs = listOf("LEFT", "RIGHT").map { ear -> DallaLin.TestRun(DallaLin.TestRun.Metadata(DallaLin.TestRun.Metadata.HeadphoneInfo("earbuds-default", true, Headphone.ConnectionType.BLUETOOTH), null),
            mapOf("earSide" to ear, "testType" to "PTT", "thresholds" to thresholds), null) }
        val host = DallaLin.Metadata.Host("Android", "15", "US", "en", "robolectric", 1)
        app.await { SdkCore.testsController.api.submitDallaLin(DallaLin.fromRuns(runs, DallaLin.Metadata("11.5.0", host, DallaLin.Metadata.Client("com.rentenia.earbuds", "11.5.0", null), null))) }
        // The session starts as PeldeVexActivity's activateSession action starts it, awaited to its end: the new session
        // clears the headset's preset (none applied yet), then listens for changes (a pick before that never reaches the headset).
        app.await { activateSession(PurchaseStateHolder.configHolder.requireConfig().mimiConfig.dependencies!!, "PeldeVexActivity") }
        check(app.until { hasActiveSession() && headset.written.containsKey("bos.mimi.mimi/reset") })
        val card = PersonalizationViewModel()
        app.await { card.mController.refresh() }
        card.updateSharedPersonalization()
        check(app.until { card.state.value.presetSelection == tuning.PresetSelection.RICHER && headset.written.containsKey("bos.mimi.mimi/set_preset") })
        val preset = (headset.written["bos.mimi.mimi/set_preset"] as BosMimiRpc.PresetRequest).preset.value.toStringUtf8()
        assertEquals(List(2) { "250=27.0" }, preset.split(";").map { it.substringAfter(":").substringBefore(",") })
    }
}
