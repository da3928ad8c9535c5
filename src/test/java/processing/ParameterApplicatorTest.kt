package processing

import app.coroutines2.ApplicatorError
import app.coroutines2.ApplicatorResult
import app.coroutines2.NoOp
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.time.Duration.Companion.milliseconds

/**
 * D12: a personal-sound value (intensity, preset ...) handed to one target (headset, player): the
 * target's answer is passed on, and a target that throws or doesn't answer in time gives an error
 * result instead of breaking the session.
 */
class ParameterApplicatorTest {

    private class Target(val answer: suspend (Any?) -> ApplicatorResult) {
        val got = mutableListOf<Any?>()
        val applicator = ParameterApplicator({ got += it; answer(it) }, 200.milliseconds)
    }

    @Test
    fun passesTheValueAndTurnsThrowsAndTimeoutsIntoErrors() = runBlocking {
        val headset = Target { NoOp.INSTANCE }
        assertSame(NoOp.INSTANCE, headset.applicator.applyWithTimeout(0.7))
        assertEquals(listOf<Any?>(0.7), headset.got)
        assertEquals(PresetRequest(0.7), headset.applicator.dispatcher)

        val refusing = Target { ApplicatorError("busy") }
        assertEquals(ApplicatorError("busy"), refusing.applicator.applyWithTimeout(0.5))
        assertSame(NoAppliedValue, refusing.applicator.dispatcher)

        val broken = Target { throw IllegalStateException("link lost") }
        assertTrue((broken.applicator.applyWithTimeout(true) as ApplicatorError).message.contains("link lost"))

        val silent = Target { delay(10_000); NoOp.INSTANCE }
        assertTrue((silent.applicator.applyWithTimeout(0.3) as ApplicatorError).message.contains("timeout"))
        assertSame(NoAppliedValue, silent.applicator.dispatcher)
    }
}
