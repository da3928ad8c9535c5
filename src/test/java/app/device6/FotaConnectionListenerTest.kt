/*
 * Checks that FotaConnectionListener, given a connection change while the FotaPlugin is marked as
 * rebooting, emits nothing on the plugin's progress and leaves the rebooting flag set. The plugin
 * is built on a RCSPController and a ConnectionManager sharing an Unconfined scope.
 * progressSubject is observed before the flag is set and the callback is fired directly.
 */
package app.device6

import android.bluetooth.BluetoothAdapter
import bluetooth2.ConnectionManager
import calrelix.CoroutineRxScope
import com.jieli.bluetooth.bean.BluetoothOption
import com.jieli.bluetooth.impl.rcsp.RCSPController
import com.rentenia.sdk.android.testing.TrampolineSchedulers
import jieli.ota.JieLiOtaManager2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The JieLi update's link callback while the headset restarts into its new firmware. */
@RunWith(RobolectricTestRunner::class)
class FotaConnectionListenerTest {

    @Test
    fun disconnectWhileRebootingNeitherFailsNorReleasesTheUpdate() {
        val app = RuntimeEnvironment.getApplication()
        // getInstance() is called only after init.
        RCSPController.init(app, BluetoothOption())
        val controller = RCSPController.getInstance()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val plugin = FotaPlugin(ConnectionManager(controller, scope), CoroutineRxScope(TrampolineSchedulers, scope),
            JieLiOtaManager2(app, controller), controller, TrampolineSchedulers)
        // A TestObserver that records only what progressSubject emits from here on.
        val progress = plugin.progressSubject.test()
        // The flag must be set before the callback, since the rebooting case is the one under
        // test.
        plugin.rebooting = true

        FotaConnectionListener(plugin).onConnection(BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55"), 0)

        // assertEmpty also checks for no error and no completion, so the update was neither failed
        // nor finished.
        progress.assertEmpty()
        // The flag is still set, so the update still waits for the headset to come back.
        assertTrue(plugin.rebooting)
    }
}
