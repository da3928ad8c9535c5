package app.purchase3

import app.device5.MimiController
import app.experiences.integrator.ExperiencesIntegratorStarter
import app.mimi2.PeldeVexRepository
import com.rentenia.sdk.android.api.external.Api
import com.rentenia.sdk.android.protobuf.BosMimiRpc
import com.rentenia.sdk.android.testing.ShadowDexFile
import com.rentenia.sdk.android.testing.fakeOf
import com.rentenia.sdk.android.testing.rpcHeadset
import com.rentenia.sdk.android.testing.rpcThirdParty
import core.bindPersonalSoundHeadset
import core.launchWithPersonalSoundBought
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * D12: a connected headset offering personal sound (the SDK's MIMI feature over the RPC headset
 * stand-in) is bound as the kit binds a connected headset's capabilities; the purchased
 * personal-sound experience, set up by the integrator as at the app's start, finds it in the bound
 * device's registry, and an intensity set through the personal-sound repository reaches the headset.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDexFile::class])
class PersonalSoundBindLaunchTest {

    @Test
    fun theBoundHeadsetsPersonalSoundIsWhatTheExperienceDrives() {
        launchWithPersonalSoundBought()
        val headset = rpcHeadset()
        val mimi = MimiController(fakeOf(Api::class.java, "thirdParty" to rpcThirdParty(headset)))
        bindPersonalSoundHeadset(mimi)
        runBlocking {
            ExperiencesIntegratorStarter.integrator!!.initialize()
            (PurchaseStateHolder.registry.component().repository.value as PeldeVexRepository).setIntensity(40)
        }
        assertEquals(40, (headset.written["bos.mimi.mimi/set_intensity"] as BosMimiRpc.IntensityRequest).intensity)
    }
}
