@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.voice3

import android.content.ComponentName
import android.content.Context
import app.command.ExternalIxmeLin
import app.di12.AudioModel
import app.experiences.integrator.IntegratorStates
import app.experiences.model.IntegratorLoaded
import app.rentenia.mi.KitBind
import app.rentenia.mi.KitServiceHost
import app.rentenia.mi.ServiceBinder
import app.voice.VoiceControlRegistry
import app.voice4.PowerState
import app.voice4.VoiceCommand
import app.voice4.VoiceConfig
import app.voice4.VoiceController
import billing.BillingManager
import ble.DeviceBleManager
import com.rentenia.earbuds.R
import com.rentenia.earbuds.presentation.main.AndroidKeyStoreHost
import com.rentenia.earbuds.presentation.main.signInByPrintedCode
import com.rentenia.earbuds.presentation.main.LaunchedApp
import com.rentenia.feature.voicecontrol.domain.dto.RegularExternalIxmeLin
import com.rentenia.sdk.appkit.RenteniaService
import device.activation.DeviceActivationControl
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import servers.cognito.CognitoServer
import servers.configuration.ConfigurationServer
import servers.content.ContentServer
import servers.expconfiguration.ExpConfigurationServer
import servers.uas.UasServer

/**
 * F1 through the started app: voice control bought on the store account (held at the Play Store's
 * stand-in, licensed at the store tab's load after sign-in) and set up by the experiences integrator
 * on a bound headset that offers voice activation. Its start (autoStart) enables voice
 * control (EnableVoiceControlContinuation): the recogniser is started with the headset's audio and
 * switched on, and a command it then hears ("accept") is run by the headset, with its prompt. Set up,
 * voice control needs the kit's voice-detection service (F3): it is started and bound.
 */
@RunWith(RobolectricTestRunner::class)
class VoiceCommandLaunchTest {

    /** The recogniser (the speech-to-text plug-in's place): reports what the test has it hear. */
    private class Recogniser : VoiceController() {
        val heard = MutableSharedFlow<VoiceCommand>(extraBufferCapacity = 1)
        @Volatile var audio: Flow<ByteArray>? = null
        @Volatile var power: PowerState? = null
        override fun clear() {}
        override fun getNames(voiceCommand: VoiceCommand) = listOf(voiceCommand.name.lowercase())
        override suspend fun init(context: Context, connectionFlow: Flow<ByteArray>, connectionState2: StateFlow<Boolean>, voiceConfig: VoiceConfig) { audio = connectionFlow }
        override fun isInitialized() = audio != null
        override fun observeVoiceCommands(): Flow<*> = heard
        override fun observeWakeWordRecognized(): Flow<*> = emptyFlow<Any>()
        override fun setState(powerState: PowerState) { power = powerState }
        override fun setVoiceConfig(voiceConfig: VoiceConfig) {}
    }

    /** The headset's voice activation: records the commands it is told to run. */
    private class Headset : DeviceActivationControl {
        val ran = mutableListOf<Pair<String, Boolean>>()
        override val status = MutableStateFlow(false)
        override val connection: Flow<ByteArray> = emptyFlow()
        override val settings: Flow<Boolean> = emptyFlow()
        override fun setAutoConnect(type: String, prompt: Boolean) { synchronized(ran) { ran += type to prompt } }
    }

    @After
    fun unbind() = DeviceBleManager.unbind()

    @Test
    fun heardCommandIsRunByTheHeadset() {
        val context = RuntimeEnvironment.getApplication()
        listOf(UasServer::start, CognitoServer::start, ConfigurationServer::start, ContentServer::start, ExpConfigurationServer::start).forEach { it() }
        AndroidKeyStoreHost.install()
        BillingManager.instance.setPurchase("defunc-voicecontrol_monthly")
        val recogniser = Recogniser().also { it.register() }
        // The voice pack set from outside the app (an external pack): one command, "accept" (a call),
        // which needs no other experience.
        val pack = File(context.filesDir, "pack.json").apply {
            writeText("""{"telephonyCommands":[{"command":"accept","phrases":["accept"],"prompt":true}]}""")
        }
        VoiceControlRegistry.queue = ExternalIxmeLin(RegularExternalIxmeLin("", "", pack.path), emptyList())
        val service = RenteniaService()
        shadowOf(context).setComponentNameAndServiceForBindService(ComponentName(context, RenteniaService::class.java), ServiceBinder(service))

        val app = LaunchedApp()
        assertTrue(app.until { IntegratorStates.state.value === IntegratorLoaded })
        app.signInByPrintedCode("voice@mail.test")
        app.startGuestMode()
        // the bind's session has set up the features (its collectors start once it has loaded them)
        assertTrue("the bind's session did not load", app.until { KitBind.controller.state().job?.children?.any() == true })
        val headset = Headset()
        AudioModel.instance.device.services[DeviceActivationControl::class.java] = headset
        // The store tab's load licenses the purchase: the integrator sets voice control up on the bound headset.
        app.go(R.id.storeFragment)

        assertTrue("the recogniser was not switched on and listened to",
            app.until(60_000) { recogniser.power == PowerState.ON && recogniser.heard.subscriptionCount.value > 0 })
        assertTrue("the recogniser was not started with the headset's audio", recogniser.isInitialized())
        recogniser.heard.tryEmit(VoiceCommand.ACCEPT)
        assertTrue("the headset did not run the command",
            app.until { synchronized(headset.ran) { ("accept telephony" to true) in headset.ran } })
        assertTrue("the voice-detection service was not bound", app.until { KitServiceHost.connection.service === service })
    }
}
