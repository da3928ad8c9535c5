package app.experiences.integrator

import android.content.Context
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.pass
import core.dashboardBought
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The experiences integrator, started by the app's start (AppStartupCoroutine ->
 * ExperiencesIntegratorStarter): a plug-in bought on the store account (licensed after the start,
 * with the stand-in headset bound) whose feature is registered is installed, listed and set up once
 * (its initialize runs); one whose set-up failed is set up on the next initialize.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class IntegratorStartLaunchTest {

    private class Flaky : TestPlugin(WRITER) {
        override suspend fun initialize(context: Context) { if (++initialized == 1) throw IllegalStateException("no manifest yet") }
        override val isReady get() = initialized > 1
    }

    @Test
    fun startSetsUpTheBoughtPlugins() {
        val bought = registered(TestPlugin(CHAT))
        val flaky = registered(Flaky())

        val app = dashboardBought(CHAT, WRITER)
        val integrator = ExperiencesIntegratorStarter.integrator!!
        assertTrue("not set up", app.pass { bought.featureId in integrator.purchasedIds.orEmpty() && integrator.getInitializedPlugins().any { it.getId() == bought.featureId } })
        assertEquals(1, bought.initialized)

        assertTrue("no first set-up", app.pass { flaky.initialized > 0 })
        runBlocking { integrator.initialize() }
        assertTrue("not set up again", app.pass { flaky.initialized == 2 && integrator.getInitializedPlugins().any { it.getId() == flaky.featureId } })
    }
}
