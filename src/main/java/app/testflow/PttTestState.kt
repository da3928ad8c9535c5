/*
 * Wraps one PTT test result as a visualization result, with equality and hash code taken from that
 * result alone, so two states holding equal results compare equal.
 */
package app.testflow

import io.mimi.sdk.core.model.tests.MimiTestResults

internal class PttTestState(val pttTestResult: MimiTestResults.MimiPTTTestResult) : VisualizationResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PttTestState) return false
        if (this.pttTestResult != other.pttTestResult) return false
        return true
    }

    override fun hashCode(): Int {
        return pttTestResult.hashCode()
    }

    override fun toString(): String {
        val s = "PTT(pttTestResult=$pttTestResult)"
        return s
    }
}
