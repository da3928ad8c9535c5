/*
 * Checks that dispatching ControlAction.SPOTIFY through the current device's command controller
 * sends Command.SPOTIFY_ONE_TOUCH through UiApi.invoke. A proxy UiApi records what it is invoked
 * with. A TouchControls built on it is placed in the current device's capabilities under
 * CommandController, where ControllerHolder.current() is expected to find it. The entry is removed
 * in a finally block, so the shared capabilities map is restored even when the dispatch throws.
 */
package app.device5

import app.di12.AppContainer
import app.experience3.ControllerHolder
import com.rentenia.sdk.android.api.external.Api
import com.rentenia.sdk.android.api.external.UiApi
import com.rentenia.sdk.android.api.model.device.DeviceInfo
import com.rentenia.sdk.android.api.model.ui.Command
import com.rentenia.sdk.android.testing.fakeOf
import control.CommandController
import control.ControlAction
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/**
 * E6: the music-app quick launch ("tap") as spotify.ConnectSpotifyRoutine runs it: the connected
 * device's command controller, found through ControllerHolder, sends the headset its one-touch command.
 */
@RunWith(RobolectricTestRunner::class)
class ObleTixLaunchTest {
    @Test
    fun theTapActionSendsTheOneTouchCommandToTheHeadset() = runBlocking {
        val invoked = mutableListOf<Any?>()
        // Any UiApi call other than invoke throws an AssertionError. invoke records its first
        // argument and completes at once.
        val ui = Proxy.newProxyInstance(UiApi::class.java.classLoader, arrayOf(UiApi::class.java)) { _, method, args ->
            if (method.name != "invoke") throw AssertionError("unexpected call ${method.name}")
            invoked += args[0]
            Completable.complete()
        } as UiApi
        // The capabilities map is reached through the app-wide AppContainer.client, so whatever is
        // put here stays visible beyond this test until it is removed.
        val services = AppContainer.client.currentDevice().capabilities
        services[CommandController::class.java] = TouchControls(fakeOf(Api::class.java, "ui" to ui), emptyList(), DeviceInfo())
        try {
            // The !! throws if the holder has no controller. That happens when the capability
            // above was not picked up.
            ControllerHolder.current().controller!!.dispatchAction(ControlAction.SPOTIFY)
        } finally {
            services.remove(CommandController::class.java)
        }
        // Exactly one invoke, carrying the one-touch command.
        assertEquals(listOf(Command.SPOTIFY_ONE_TOUCH), invoked)
    }
}
