/*
 * Checks HeadsetButtonPlugin on a connected JieLi RCSPController. One test assigns a command to
 * the left double click and reads the assignments back per gesture. The other presses the key and
 * expects the assigned command among the plugin's user actions. Each test connects a device first,
 * then builds the plugin on that controller with both mappers and an RcspCommandManager.
 */
package app.device6

import android.bluetooth.BluetoothManager
import android.content.Context
import app.bravetra.CommandMapper2
import app.bravetra.KeywordMapper2
import app.telvavio.RcspCommandManager
import com.jieli.bluetooth.bean.BluetoothOption
import com.jieli.bluetooth.impl.JL_BluetoothManager
import com.jieli.bluetooth.impl.rcsp.RCSPController
import com.rentenia.sdk.android.api.model.ui.AssignedButtonAction
import com.rentenia.sdk.android.api.model.ui.Command
import com.rentenia.sdk.android.api.model.ui.DeviceButtonDestination
import com.rentenia.sdk.android.api.model.ui.Gesture
import com.rentenia.sdk.android.api.model.ui.Key
import com.rentenia.sdk.android.api.model.ui.Side
import com.rentenia.sdk.android.api.model.ui.UserAction
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The JieLi button plug-in (the default brand's touch controls) over the JieLi SDK's stand-in
 * headset: E1, a command assigned to a gesture is kept by the headset and read back (op 10, then
 * op 9); E4, a press of that gesture reaches the plug-in's user actions with the command.
 */
@RunWith(RobolectricTestRunner::class)
class HeadsetButtonPluginTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The left control key's double click, used by both tests as the gesture being assigned.
     */
    private val doubleClick = DeviceButtonDestination(Side.LEFT, Key.CONTROL, Gesture.CLICK2)

    /**
     * init must come before getInstance, and the device is connected before the plugin is built.
     */
    private fun connectedPlugin(): HeadsetButtonPlugin {
        RCSPController.init(context, BluetoothOption())
        val controller = RCSPController.getInstance()
        val adapter = context.getSystemService(BluetoothManager::class.java)!!.adapter
        controller.connectDevice(adapter.getRemoteDevice("00:11:22:33:44:55"))
        return HeadsetButtonPlugin(controller, KeywordMapper2(context), CommandMapper2(context), RcspCommandManager(controller), 0)
    }

    @Test
    fun assignmentIsStoredOnTheHeadsetAndReadBack() = runBlocking {
        val plugin = connectedPlugin()
        plugin.assignCommand(AssignedButtonAction(doubleClick, listOf(Command.MEDIA_NEXT)))
        assertEquals(listOf(Command.MEDIA_NEXT), plugin.getCommandAssignments(doubleClick))
        // The single click on the same side and key was never assigned, so it reads as
        // DEVICE_NO_ACTION. This shows the read-back is kept per gesture.
        assertEquals(listOf(Command.DEVICE_NO_ACTION), plugin.getCommandAssignments(doubleClick.copy(gesture = Gesture.CLICK)))
    }

    @Test
    fun pressOnTheHeadsetReachesTheUserActions() = runBlocking {
        val plugin = connectedPlugin()
        plugin.assignCommand(AssignedButtonAction(doubleClick, listOf(Command.MEDIA_PLAY_TOGGLE)))
        val manager = JL_BluetoothManager.getInstance(context)
        // Listener count before the plugin subscribes, kept to detect the plugin's own listener
        // below.
        val listeners = manager.eventListeners.size
        // Started UNDISPATCHED, the collection begins at once and is waiting for the first user
        // action.
        val action = async(start = CoroutineStart.UNDISPATCHED) { plugin.observingUserActions().first() }
        // Yields until the plugin has registered a listener, so the press is not sent before
        // anything listens for it.
        while (manager.eventListeners.size == listeners) yield()
        manager.pressKey(0, 4)
        // The action carries MEDIA_PLAY_TOGGLE, the command assigned to this gesture, so the press
        // was matched to the assignment.
        assertEquals(UserAction.ButtonAction(Side.LEFT, Key.CONTROL, Gesture.CLICK2, Command.MEDIA_PLAY_TOGGLE), action.await())
    }
}
