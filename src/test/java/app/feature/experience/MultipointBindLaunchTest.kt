package app.feature.experience

import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.StandInHeadset
import com.rentenia.earbuds.presentation.main.dashboardWith
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sharedstate.SharedState

/**
 * D9 from the README's start: the stand-in headset connected as a TRUE LITE II (model 00 03, a model
 * of the default brand whose config has multipoint); the multipoint experience finds the headset's
 * capability, and multipoint switched on through it (the catalog's commands) reads back from the headset.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class MultipointBindLaunchTest {

    @Test
    fun connectedHeadsetSwitchesMultipoint() {
        val app = dashboardWith(StandInHeadset(name = "Defunc TRUE LITE II").also { it.state.setModel(3) })
        val experience = MultipointExperience()
        assertTrue("no multipoint on the headset", app.until { runBlocking { experience.isSupported() } })

        val set = CoroutineScope(Dispatchers.IO).async {
            experience.init(app.activity)
            val multipoint = SharedState.instance.config
            multipoint.setState(true)
            multipoint.awaitResult()
        }
        assertTrue("multipoint was not set", app.until(20_000) { set.isCompleted })
        assertEquals(true, runBlocking { set.await() })
    }
}
