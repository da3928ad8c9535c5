package app.zalviria

import app.quaridex.ShortcutAction
import app.quaridex.ui.QuariDexUiDependencies
import app.rentenia.mi.AppDependencies
import app.shortcut.ShortcutCallback
import com.rentenia.earbuds.presentation.main.LaunchedApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * H1: a play-kit feature registered in the started app (the kit's environment) is set up once, its
 * parts before the manifest: with no manifest host answering, the load fails but the feature stays
 * registered and not ready; what the headset triggers reaches the feature screens' shared channels,
 * and destroy gives its session up.
 */
@RunWith(RobolectricTestRunner::class)
class QuariDexRegisterLaunchTest {
    private val id = "f.play.test"

    @After
    fun drop() {
        QuariDexFeature.instances.remove(id)
    }

    @Test
    fun registeredFeatureForwardsTheHeadsetsShortcuts() = runBlocking {
        val app = LaunchedApp()
        repeat(300) { if (runCatching { AppDependencies.sharedScope }.isFailure) { app.idle(); Thread.sleep(20) } }

        assertNotNull(runCatching { QuariDexFeature.register(app.activity.application, id) }.exceptionOrNull())
        val feature = QuariDexFeature.requireQuariDex(id)
        val component = feature.component!!
        assertNotNull(feature.audioModel)
        assertSame(feature, QuariDexFeature.register(app.activity.application, id))
        assertSame(component, feature.component)
        assertThrows(IllegalStateException::class.java) { feature.getImageUrl() }
        assertTrue(runCatching { feature.initialize(app.activity.application) }.isFailure)
        assertFalse(feature.isReady)

        val channels = QuariDexUiDependencies.forFeature(id).eventDataSource
        val got = mutableListOf<Any?>()
        val jobs = listOf(channels.stateFlow, channels.eventsFlow).map { flow ->
            launch(Dispatchers.Unconfined) { flow.collect { got += it } }
        }
        feature.triggerShortcutAction("p1", object : ShortcutCallback {})
        feature.stopPlayer()
        jobs.forEach { it.cancel() }
        assertEquals(listOf("p1", ShortcutAction), got)

        feature.destroy()
        assertTrue(component.notificationController.value.job.isCancelled)
    }
}
