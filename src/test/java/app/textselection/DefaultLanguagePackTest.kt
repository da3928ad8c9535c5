/*
 * Checks DefaultLanguagePack when two copy requests for one language overlap. Calling the pack
 * twice for "en-US" creates two pending copies. The first is subscribed and disposed at once by
 * test(true). After that the copying flag must be false, so a later call can copy again, and the
 * second subscriber must receive a CancellationException.
 */
package app.textselection

import app.build.SchedulerProvider
import app.scheduling.SchedulerHolder
import app.voice.control.VoiceControlProvider
import devices.WrappedProvider
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.util.concurrent.CancellationException
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rentenia.device.DeviceModelResolver

@RunWith(RobolectricTestRunner::class)
class DefaultLanguagePackTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun copyDroppedBeforeItEndsLetsTheNextCallCopyAgain() {
        val pack = DefaultLanguagePack(
            app,
            SchedulerHolder(app, SchedulerProvider()),
            VoiceControlProvider(DeviceModelResolver(app), WrappedProvider()),
        )
        val copy = pack("en-US")
        // Subscribed before the first copy is disposed, so it waits on the copy that gets dropped.
        val waiter = pack("en-US").test()

        // Disposing can route an undeliverable error to the global handler. It is swallowed here
        // and reset in finally, so later tests get the default handler back.
        RxJavaPlugins.setErrorHandler { }
        try {
            copy.test(true)
        } finally {
            RxJavaPlugins.setErrorHandler(null)
        }

        assertFalse(pack.copying)
        waiter.assertError(CancellationException::class.java)
    }
}
