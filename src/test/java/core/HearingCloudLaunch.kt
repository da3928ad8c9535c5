package core

import android.content.Context
import app.di12.AppContainer
import app.experiences.integrator.ExperiencesIntegratorStarter
import app.experiences.integrator.IntegratorStates
import app.experiences.model.IntegratorLoaded
import capability.PersonalSoundCapability
import com.rentenia.earbuds.presentation.main.LaunchedApp
import app.capability.CapabilityBinder
import app.guest.GuestDevice
import app.guest.GuestDevicePeldeVexCapability
import ble.DeviceBleManager
import java.util.UUID
import descriptor.PersonalSoundDescriptor
import io.mimi.sdk.core.model.MimiAuthRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import servers.hearing.HearingServer

/**
 * The host's part for the hearing cloud's jobs: the cloud's stand-in started before the app, the
 * personal-sound purchase stored (the kit's stored-purchase store, as HearingTestLaunchTest does),
 * the app launched, a headset offering personal sound, and the purchased experience set up and
 * prepared as the integrator's start does, which starts the hearing SDK against the stand-in.
 * The user then signs in anonymously, as the SDK does before the test flow.
 */
internal fun launchWithHearingCloud(): LaunchedApp {
    HearingServer.start()
    val app = launchWithPersonalSoundBought()
    bindPersonalSoundHeadset()
    runBlocking { ExperiencesIntegratorStarter.integrator!!.run { initialize(); prepareAll() } }
    app.await { AnalyticsProvider.userController().login(MimiAuthRoute.Anonymously) }
    return app
}

/** The personal-sound purchase stored (the kit's stored-purchase store), the app launched and its integrator's start done. */
internal fun launchWithPersonalSoundBought(): LaunchedApp {
    RuntimeEnvironment.getApplication().getSharedPreferences("experiences", Context.MODE_PRIVATE)
        .edit().putStringSet("purchased_ids", setOf(PersonalSoundDescriptor.id)).commit()
    val app = LaunchedApp()
    check(app.until { IntegratorStates.state.value === IntegratorLoaded }) { "the integrator did not reach its last step" }
    return app
}

/** A headset offering personal sound ([sound]), bound as the kit binds a connected headset's capabilities. */
internal fun bindPersonalSoundHeadset(sound: PersonalSoundCapability = GuestDevicePeldeVexCapability()) {
    DeviceBleManager.unbind()
    runBlocking { AppContainer.rentaNex.bindDevice(CapabilityBinder.bindCapabilities(GuestDevice(UUID.randomUUID()), sound)) }
}

/** Runs [block] off the main thread while the main looper idles, and gives its result. */
internal fun <T> LaunchedApp.await(block: suspend () -> T): T {
    var result: Result<T>? = null
    CoroutineScope(Dispatchers.IO).launch { result = runCatching { block() } }
    check(until(20_000) { result != null }) { "timed out" }
    return result!!.getOrThrow()
}
