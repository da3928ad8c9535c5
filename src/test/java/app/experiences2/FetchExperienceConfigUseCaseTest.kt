/*
 * Assembles FetchExperienceConfigUseCase from its repository, device holder, config holder and
 * session store. It uses an ExperienceConfigApi object that logs its arguments and a
 * DeviceConnection that reports a fixed model. One fetch must call the API exactly once with the
 * licence key from the config holder, the model from the device info, no subscription and the
 * android platform. It must also turn the response's feedback block into AppFeedbackMetadata.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.experiences2

import app.appkit2.AppFeedbackMetadata
import app.appkit2.AppKitCoreConfig
import app.appkit2.Environment2
import app.appkit2.LogLevel
import app.auth.ConfigHolder
import app.auth.DatabaseHolder
import app.auth.SessionStore
import app.capability.CapabilityFallback
import app.config.ExperienceConfigApi
import app.experience.ExperienceConfigRepository
import app.manifest.DeviceHolder
import app.policy.PolicyRecordFactory
import com.rentenia.sdk.appkitcore.data.experienceConfiguration.api.response.ExperienceConfigurationEmailResponse
import com.rentenia.sdk.appkitcore.data.experienceConfiguration.api.response.ExperienceConfigurationFeedbackResponse
import com.rentenia.sdk.appkitcore.data.experienceConfiguration.api.response.ExperienceConfigurationResponse
import device.battery.AppKitDeviceInfo
import device.battery.DeviceConnection
import dispatchers.CoroutineDispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** L5: the experience config is fetched for the licence key and connected model; its feedback metadata comes back. */
@RunWith(RobolectricTestRunner::class)
class FetchExperienceConfigUseCaseTest {

    @Test
    fun configIsFetchedForLicenceAndModel() = runBlocking {
        val calls = mutableListOf<List<String?>>()
        // stands in for the experience-configuration server
        val server = object : ExperienceConfigApi {
            // Only appId, productName, sub and platform are recorded; appVersion is ignored, so
            // the app version the use case sends is not checked.
            override suspend fun fetchConfig(appId: String, productName: String, sub: String?, platform: String?, appVersion: String?): ExperienceConfigurationResponse {
                calls += listOf(appId, productName, sub, platform)
                // The subject embeds productName, so the returned metadata shows that the model
                // reached the request.
                return ExperienceConfigurationResponse(appId, ExperienceConfigurationFeedbackResponse(true,
                    ExperienceConfigurationEmailResponse("Feedback on $productName", listOf("help@vendor.example"))),
                    null, emptyList(), emptyList(), true, productName, "basic", "1.0.0", null, null)
            }
        }
        val headset = object : DeviceConnection {
            override suspend fun connect(): Any? = null
            override suspend fun disconnect(): Any? = null
            // The fourth argument, Buds X, is the model the use case is expected to send as
            // productName.
            override fun getDeviceInfo() = AppKitDeviceInfo("en", null, "Vendor", "Buds X", false, false)
            override fun observeBatteryStatus() = emptyFlow<Any>()
        }
        val context = RuntimeEnvironment.getApplication()
        // No members are overridden, so every member of CoroutineDispatchers keeps its default
        // from the interface.
        val dispatchers = object : CoroutineDispatchers {}
        val useCase = FetchExperienceConfigUseCase(
            ExperienceConfigRepository(server, PolicyRecordFactory(), dispatchers, context),
            DeviceHolder(DatabaseHolder().apply { database = CapabilityFallback(headset, emptyMap()) }, dispatchers),
            ConfigHolder().apply { config = AppKitCoreConfig("lic-42", Environment2.PROD, LogLevel.ERROR) },
            SessionStore(context),
        )

        val feedback = useCase.fetchConfig()

        assertEquals(listOf(listOf("lic-42", "Buds X", null, "android")), calls)
        assertEquals(AppFeedbackMetadata(true, "Feedback on Buds X", listOf("help@vendor.example")), feedback)
    }
}
