/*
 * Checks that AiTranslationSession reads its working state from the response given to its
 * constructor. A type-6 response with an empty payload gives an idle session. A type-3 response
 * whose one payload byte is 0x40 gives a working session, and the payload's position is not moved.
 * tryStart() succeeds only while no run is active, and stopTranslating() ends it. A response of
 * type 5 is rejected with IllegalArgumentException.
 */
package app.translation

import app.telvavio.RawResponse
import app.telvavio.RcspParser
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AiTranslationSessionTest {

    @Test
    fun sessionReadFromTheHeadsetStartsOnceAndStops() {
        val payload = ByteBuffer.wrap(byteArrayOf(0x40)) // working flag (the leading bits) set
        val idle = AiTranslationSession(RcspParser(), RawResponse(6, ByteBuffer.allocate(0)))
        assertFalse(idle.isWorking())

        val session = AiTranslationSession(RcspParser(), RawResponse(3, payload))
        assertTrue(session.isWorking())
        assertEquals(0, payload.position()) // the response payload is left unread

        // Stops the working state read from the headset first, so tryStart() begins from idle and
        // must succeed.
        session.stopTranslating()
        assertTrue(session.tryStart())
        assertFalse(session.tryStart()) // already running
        session.stopTranslating()
        assertFalse(session.isWorking())
    }

    @Test(expected = IllegalArgumentException::class)
    fun otherResponseTypesAreRejected() {
        AiTranslationSession(RcspParser(), RawResponse(5, ByteBuffer.wrap(byteArrayOf(1))))
    }
}
