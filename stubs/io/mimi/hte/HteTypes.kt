// Stand-in for the hearing-test engine's value types (io.mimi.hte), which ship with the native
// engine and are not in the tree or a registry. Each constant carries the int the engine uses.
package io.mimi.hte

/** How loud the surroundings are, as rated by the engine's ambient monitor. */
enum class AmbientLoudnessRating(val value: Int) {
    QUIET(0),
    MODERATE(1),
    LOUD(2),
}

/** Which ear(s) a test script plays to. */
enum class EarSideType(val value: Int) {
    LEFT(0),
    RIGHT(1),
    BOTH(2),
}

/** The script the engine runs. */
enum class TestScriptType(val value: Int) {
    MT(0),
    MT_PRACTICE(1),
    PTT(2),
    PTT_6_OCT(3),
    PTT_PRACTICE(4),
    TONE_NOISE_ADJUST(5),
    VOLUME_ADJUST(6),
}

/** The state of a running test script. */
enum class TestStatusType(val value: Int) {
    IDLE(0),
    RUNNING(1),
    FINISHED(2),
    FAILED(3);

    companion object {
        @JvmStatic
        fun fromValue(value: Int): TestStatusType =
            values().firstOrNull { it.value == value } ?: throw IllegalArgumentException("Unknown TestStatusType: $value")
    }
}

/**
 * Receives the engine's status changes. For the engine facade, a finished or failed script is
 * passed on to its engine listener.
 */
interface HteStatusCallback {
    fun onStatusChanged(status: Int) {
        val listener = (this as? HteEngineFacade)?.engineListener ?: return
        when (TestStatusType.fromValue(status)) {
            TestStatusType.FINISHED -> listener.onTestFinished()
            TestStatusType.FAILED -> listener.onHteFailure()
            else -> Unit
        }
    }
}
