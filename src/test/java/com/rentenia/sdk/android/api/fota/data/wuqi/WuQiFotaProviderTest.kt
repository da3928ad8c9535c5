/*
 * Checks that the resend watchdog of the WuQi FOTA provider hands an unanswered firmware-block
 * frame back to its listener once the frame times out. The test builds the frame with
 * attachCommand and seeds opCodeSnCountHashMap under the frame's byte at index 1. It then runs
 * ReSendCheckThread and counts what reSend receives, and tearDown calls clear on the protocol
 * helper after each test.
 */
package com.rentenia.sdk.android.api.fota.data.wuqi

import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class WuQiFotaProviderTest {

    @After
    fun tearDown() {
        OTAProtocolInquireAndAnalyze().clear()
    }

    @Test
    fun unansweredUpgradePackageFrameIsResentWhenItTimesOut() {
        val payload = OTAProtocolInquireAndAnalyze().attachCommand(
            OTAProtocolInquireAndAnalyze.OP_SEND_FIRMWARE_BLOCK, byteArrayOf(1, 2), wholeFrame = true
        )
        val resent = CopyOnWriteArrayList<ByteArray>()
        // The listener records the frame and interrupts the current thread. The inline note relies
        // on reSend being called on the watchdog thread itself.
        val thread = WuQiFotaProvider.ReSendCheckThread(object : UpgradeOTAState.ReSendListen {
            override fun reSend(key: Byte, data: ByteArray) {
                resent.add(data)
                Thread.currentThread().interrupt() // ends the thread at its next sleep
            }

            override fun cancel() {}
        })
        // One tick short of the timeout, so the first tick of the thread times the frame out
        OTAProtocolInquireAndAnalyze.opCodeSnCountHashMap[payload[1]] = 10L

        thread.start()
        // Waits up to 5 s for the resend. The interrupt and second join below stop the thread even
        // if no resend came, so the test cannot hang and the size check reports the failure
        // instead.
        thread.join(5000)
        thread.interrupt()
        thread.join()

        // Exactly one resend: a second one would mean the loop kept running after the interrupt
        // from reSend.
        assertEquals(1, resent.size)
        assertArrayEquals(payload, resent[0])
    }
}
