package app.profile.personalized

import io.mimi.sdk.core.model.config.TestParadigm
import io.mimi.sdk.core.model.tests.MimiTestResults
import kotlin.jvm.internal.Lambda

/**
 * Kind 0 consumes a boolean and does nothing; any other kind tells whether the results
 * contain a taken test.
 */
class TestParadigmPredicate(arity: Int, val kind: Int) : Lambda<Any>(arity), (Any?) -> Any {
    override operator fun invoke(value: Any?): Any = when (kind) {
        0 -> {
            // The cast fails for anything that is not a Boolean, including null.
            value as Boolean
            Unit
        }
        else -> {
            // Null results fall back to no paradigm, so they count as no taken test.
            val results = value as MimiTestResults?
            val paradigm = results?.latestTakenTestType() ?: TestParadigm.NONE
            paradigm != TestParadigm.NONE
        }
    }
    companion object {
        @JvmField
        val IGNORE_FLAG = TestParadigmPredicate(1, 0)
        @JvmField
        val HAS_TAKEN_TEST = TestParadigmPredicate(1, 1)
    }
}
