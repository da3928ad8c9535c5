package app.voice3

import app.command.model.RemoteCommand
import app.language.VoiceControlViewModel
import app.voice.VoiceControlFeature
import app.voice.VoiceControlRegistry
import app.voice4.VoiceController
import com.rentenia.earbuds.presentation.main.PhoneBluetoothAdapter
import com.rentenia.earbuds.presentation.main.pass
import core.dashboardBought
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import registry.ScanConfigAccess

/**
 * F1 from the README's start: with the stand-in headset on the dashboard and voice control bought
 * on the store account, the user switches voice control on. The headset's manifest (uas
 * stand-in) names the en-US pack, which is downloaded from the rds stand-in and unpacked, and the
 * speech-to-text plug-in's recogniser is started with its models; the screen's command sections list
 * the pack's commands (the headset's config offers extended voice control, which they need).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PhoneBluetoothAdapter::class])
class VoicePackLaunchTest {

    @Test
    fun switchedOnVoiceControlStartsTheRecogniserWithTheDownloadedPack() {
        val id = VoiceControlFeature().id
        val app = dashboardBought(id)
        // Voice control, bought, is set up for the bound headset; the user switches it on (the
        // voice-control screen's switch: its view model).
        assertTrue("voice control was not set up", app.pass { VoiceControlRegistry.initializedFlow.value })
        val screen = VoiceControlViewModel()
        screen.onToggleClicked(true)
        val recogniser = ScanConfigAccess.scanConfig.findInstanceOf(VoiceController::class.java)!!
        assertTrue("the recogniser was not started", app.pass { recogniser.isInitialized() })
        val pack = listOf(RemoteCommand.PLAY, RemoteCommand.PAUSE, RemoteCommand.VOLUME_UP, RemoteCommand.VOLUME_DOWN)
        assertTrue("the sections do not list the pack's commands: ${screen.state.value.commands}",
            app.pass { screen.state.value.commands.flatMap { section -> section.commands.map { it.command } }.containsAll(pack) })
    }
}
