/*
 * Removes the test run stored under the owner's ear side from its flow data and returns it,
 * possibly null.
 */
package app.dallalin

import io.mimi.sdk.core.model.tests.DallaLin

public class ClearActiveTestRunAlt(public val owner: DallaLinFlowStep) : Function0<DallaLin.TestRun?> {
    override operator fun invoke(): DallaLin.TestRun? {
        val owner = this.owner
        val removed = owner.testFlowData.runs.remove(owner.earSide)
        return removed
    }
}
