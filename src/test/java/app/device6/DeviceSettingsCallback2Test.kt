/*
 * Checks how DeviceSettingsCallback2 turns a headset reply into the result or the error of a
 * suspended call. Operation 1 gets status replies and operation 0 gets name replies. Each call to
 * answer() suspends, builds the callback on a SafeContinuation, and delivers the reply through
 * onSuccess at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.device6

import android.bluetooth.BluetoothManager
import android.content.Context
import com.jieli.bluetooth.bean.response.ADVInfoResponse
import com.rentenia.sdk.android.exceptions.MsdkException
import com.rentenia.sdk.android.utils.SafeContinuation
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** K2 on a JieLi-chip headset: its answers to the rename (configDeviceName) and name read, as the waiting call gets them. */
@RunWith(RobolectricTestRunner::class)
class DeviceSettingsCallback2Test {
    /**
     * A device from Robolectric's Bluetooth adapter. It is only handed to onSuccess as the
     * replying device.
     */
    private val headset = (RuntimeEnvironment.getApplication().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.getRemoteDevice("00:11:22:33:44:55")

    /**
     * onSuccess runs inside the suspend block, so the continuation is resumed before the coroutine
     * ever waits. runBlocking then returns the value or rethrows the MsdkException.
     */
    private fun answer(operation: Int, reply: Any?): Any? = runBlocking {
        suspendCancellableCoroutine<Any?> { DeviceSettingsCallback2(SafeContinuation(it), operation).onSuccess(headset, reply) }
    }

    @Test
    fun renameSucceedsOnStatusZeroAndFailsOnAnyOtherStatus() {
        // Status 0 on a rename resumes with Unit.
        assertEquals(Unit, answer(1, 0))
        // A non-zero status and a missing status both fail, and each puts its value into the
        // message.
        for (bad in listOf(3, null)) {
            try {
                answer(1, bad)
                fail("status $bad accepted")
            } catch (e: MsdkException) {
                assertEquals("configDeviceName failed: Device reply a bad status: $bad", e.message)
            }
        }
        // A name read with no reply resumes with "unknown".
        assertEquals("unknown", answer(0, null))
        assertEquals("Buds X", answer(0, ADVInfoResponse().setDeviceName("Buds X")))
    }
}
