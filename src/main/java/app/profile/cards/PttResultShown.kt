/*
 * State that carries the PTT test result to show; toString prints it under the name Shown.
 */
package app.profile.cards

import app.profile.cards.state.PttTestResultState
import io.mimi.sdk.core.model.tests.MimiTestResults

data class PttResultShown(
    val pttTestResult: MimiTestResults.MimiPTTTestResult
) : PttTestResultState() {

    override fun toString(): String = "Shown(pttTestResult=$pttTestResult)"
}
