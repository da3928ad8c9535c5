package steps

import app.testcompleted.TestsControllerHolder
import core.SdkCore

/**
 * The SDK's objects the hearing-test steps take ([TestFlowStep.resolve]): the holder of the SDK's
 * tests controller, which the finished test is submitted through.
 */
object TestFlowDependencies {

    @Suppress("UNCHECKED_CAST")
    fun <T> resolve(type: Class<T>): T = when (type) {
        TestsControllerHolder::class.java -> TestsControllerHolder(SdkCore.testsController) as T
        else -> throw IllegalArgumentException("The test flow has no ${type.name}")
    }
}
