// Stand-in for the hearing-test SDK's test-flow broadcasts (not in the tree, not served by a
// registry): the result of a test submission and the test activity's lifecycle, each sent as an
// app-local broadcast whose action is the SDK package and the constant's name.
package io.mimi.sdk.testflow.activity

import android.content.Context
import android.content.Intent

private fun Context.sendTestFlowBroadcast(name: String) =
    sendBroadcast(Intent("io.mimi.sdk.testflow.$name").setPackage(packageName))

enum class TestFlowAction {
    ACTION_TEST_SUBMITTED,
    ACTION_TEST_SUBMISSION_FAILED;

    fun send(context: Context) = context.sendTestFlowBroadcast(name)
}

enum class LifecycleAction {
    ACTION_START,
    ACTION_PAUSE,
    ACTION_RESUME,
    ACTION_FINISH;

    fun send(context: Context) = context.sendTestFlowBroadcast(name)
}
