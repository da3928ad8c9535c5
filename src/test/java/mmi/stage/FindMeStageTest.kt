/*
 * Queues the find-me command of a FindMeStage and settles it with headset replies. The test checks
 * that the queued command is the one kept in pendingCmds, with the type and the three params as
 * payload. A reply with status 0 marks success, and the same reply with status 1 leaves the
 * command unsent.
 */
package mmi.stage

import app.mmi.MmiManager
import bluetooth.packet.SendState
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** E7: the find-me command the stage queues and the headset reply that settles it. */
@RunWith(RobolectricTestRunner::class)
class FindMeStageTest {
    @Test
    fun findMeCommandCarriesTheParamsAndReplyStatusSettlesIt() {
        val stage = FindMeStage(MmiManager())
        // The payload keeps the order param1, param2, param3, so 1, 0, 3 becomes [1, 0, 3].
        stage.param1 = 1; stage.param2 = 0; stage.param3 = 3
        stage.enqueueCommand()
        // peek leaves the command in the queue; `!!` fails the test when nothing was queued.
        val cmd = stage.txQueue.peek()!!
        assertTrue(cmd === stage.pendingCmds["FindMeStage"])
        assertEquals(0x5A.toByte(), cmd.type)
        assertArrayEquals(byteArrayOf(1, 0, 3), cmd.payload)

        // Headset reply: 0x5B, matching command, status at index 6.
        val ok = byteArrayOf(0x05, 0x5B, 5, 0, 0, 0, 0x00)
        stage.onResponse(stage.expectedCommand, ok, 0x5B)
        assertTrue(stage.responseSuccess)
        assertEquals(SendState.Success, cmd.sendState)

        // A copy keeps `ok` unchanged, and only the status byte differs, so the second outcome
        // rests on the status alone.
        val refused = ok.copyOf().also { it[6] = 0x01 }
        stage.onResponse(stage.expectedCommand, refused, 0x5B)
        assertFalse(stage.responseSuccess)
        assertEquals(SendState.NotSend, cmd.sendState)
    }
}
