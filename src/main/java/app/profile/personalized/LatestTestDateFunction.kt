package app.profile.personalized

import io.mimi.sdk.core.model.tests.MimiTestResults
import java.util.Date
import kotlin.jvm.internal.Lambda

/** Returns the date of the most recent test, or null when no test was taken. */
class LatestTestDateFunction(arity: Int) : Lambda<Date?>(arity), (MimiTestResults?) -> Date? {
    override operator fun invoke(results: MimiTestResults?) : Date? {
        val tsMt = results?.mt?.timestamp ?: 0L
        val tsPtt = results?.ptt?.timestamp ?: 0L
        // A missing test counts as timestamp 0. For example, an mt at 1000 with no ptt gives
        // Date(1000), and when both are missing the result is null.
        val lts = Math.max(tsMt, tsPtt)
        return if (lts == 0L) null else Date(lts)
    }
    companion object {
        @JvmField
        val INSTANCE = LatestTestDateFunction(1)
    }
}
