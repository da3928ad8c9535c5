/*
 * Accepts every MimiTestType, listing each one in an exhaustive when.
 */
package app.headphone.volume

import io.mimi.sdk.core.model.tests.MimiTestType

object TestTypeSupportedPredicate : (MimiTestType) -> Boolean {
    override fun invoke(testType: MimiTestType): Boolean {
        return when (testType) {
            MimiTestType.PTT, MimiTestType.MT -> true
        }
    }
}
