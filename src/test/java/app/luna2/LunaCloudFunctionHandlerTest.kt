@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.luna2

import android.content.Context
import android.media.AudioManager
import app.audio.flow.AgentContextUpdater
import app.audio8.AgentConfigHolder
import app.audio8.ApiDataSource
import app.audio8.ConnectionStateHolder
import app.di12.AppContainer
import app.equalizer.EqualizerCallback
import app.equalizer.PresetRequest
import com.rentenia.feature.luna.domain.dto.CloudMessage
import dispatchers.CoroutineDispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** F5: an equalizer function called by the cloud assistant selects the matching headset preset and tells the agent. */
@RunWith(RobolectricTestRunner::class)
class LunaCloudFunctionHandlerTest {

    @After
    fun forget() {
        AppContainer.getDevice().controls.remove(EqualizerCallback::class.java)
    }

    @Test
    fun equalizerFunctionSelectsPresetAndUpdatesAgentContext() = runBlocking {
        // The three presets differ only by name; every other field is zero, null, false or empty.
        val presets = listOf("Warm", "Bass Boost", "Vocal").map { PresetRequest(it, 0, null, false, false, emptyList()) }
        val applied = mutableListOf<String>()
        // stands in for the headset's equalizer
        AppContainer.getDevice().controls[EqualizerCallback::class.java] = object : EqualizerCallback {
            override val isAudioStreamRequired = false
            override suspend fun loadPresetList() = presets
            override suspend fun applyPreset(preset: PresetRequest) { applied += preset.name }
            override suspend fun savePreset2(preset: PresetRequest) = Unit
        }
        val context = RuntimeEnvironment.getApplication()
        // The same AgentConfigHolder is handed to the updater and read at the end, which is how
        // the test sees the context change.
        val agentConfig = AgentConfigHolder()
        val handler = LunaCloudFunctionHandler(
            RenteniaSdkRepository(ApiDataSource(), AudioStateStore(ConnectionStateHolder()), object : CoroutineDispatchers {},
                context.getSystemService(Context.AUDIO_SERVICE) as AudioManager),
            AgentContextUpdater(agentConfig),
        )

        // Worked case: the function name Bass_Boost_Equalizer_Mode must pick "Bass Boost" out of
        // Warm, Bass Boost and Vocal, and the stored equalizer is that name lowercased; the "{}"
        // arguments carry nothing.
        handler.handleCloudFunction(CloudMessage.Function("Bass_Boost_Equalizer_Mode", "{}"))

        assertEquals(listOf("Bass Boost"), applied)
        assertEquals("bass_boost_equalizer_mode", agentConfig.agentConfig.value.agentContextConfig.currentEqualizer)
    }
}
