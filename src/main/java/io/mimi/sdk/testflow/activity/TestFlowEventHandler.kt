package io.mimi.sdk.testflow.activity

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.viewModelScope
import dallalin.DallaLinResultEvent
import flow2.FlowListener
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import state.TestFlowStarted

/**
 * What the hearing-test screen does with its view model's events (ResultFlowCollector collects them
 * with `EventCollector(activity, 16)`; this is that collector's role for the screen):
 * - a started flow ([TestFlowStarted]): the loading screen is removed and the flow's steps are built
 *   from its configuration and session data and shown. A flow started again from a choice
 *   ([TestFlowStarted.isResumed]) replaces what is shown; otherwise a flow already shown keeps its
 *   history and only takes the new listener.
 * - the finished test's result ([DallaLinResultEvent]): handed back as RESULT_OK with the result
 *   under "hearing_test_results", and the screen finishes.
 *
 * @param kind which of the collector's roles this is (16, the only one written).
 */
internal class TestFlowEventHandler(private val activity: TestFlowActivity, val kind: Int) : FlowCollector<Any?> {

    /** When the flow's last step goes on, the result is emitted; backing out of the first step cancels. */
    private val listener = object : FlowListener {
        override fun onFlowFinished() {
            val viewModel = activity.viewModel
            viewModel.viewModelScope.launch { EmitTestFlowResultTask(viewModel).execute() }
        }

        override fun onFlowExited() {
            TestFlowActivityLambda(activity, 0).invoke()
        }
    }

    override suspend fun emit(value: Any?) {
        when (value) {
            is TestFlowStarted -> {
                val fragmentManager = activity.supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                fragmentManager.findFragmentByTag(INIT_FRAGMENT_TAG)?.let { transaction.remove(it) }
                transaction.commit()
                val coordinator = activity.flowCoordinator ?: return
                if (value.isResumed || coordinator.state.flows.isEmpty()) {
                    coordinator.start(activity.buildSteps(value.testFlowInfo, value.sessionData), listener)
                } else {
                    coordinator.listener = listener
                }
            }
            is DallaLinResultEvent -> {
                val intent = Intent()
                intent.putExtra("hearing_test_results", value.results)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            else -> {}
        }
    }

    private companion object {
        const val INIT_FRAGMENT_TAG = "io.mimi.sdk.testflow.fragment.TestFlowInitializationFragment"
    }
}
