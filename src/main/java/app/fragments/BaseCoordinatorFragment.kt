/*
 * Base for sheet fragments that run a step flow. On view creation it attaches a coordinator
 * through CoordinatorRegistry, sends back presses to the coordinator, and then does one of two
 * things: it starts the subclass's StepFlow, or, when the coordinator already has history, it only
 * sets the listener again. That listener dismisses the sheet when the flow finishes or is exited.
 * On save, it finds this fragment's registry entry and stores its coordinator id under
 * "coordinator_id", and that saved state is passed back into attachCoordinator.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rentenia.earbuds.R
import flow2.CoordinatorRegistry
import flow2.FlowListener
import flow2.StepFlow
import sheet.SheetDialogFragment

abstract class BaseCoordinatorFragment : SheetDialogFragment() {

    /** Closes the sheet once its flow is done or left. */
    private val callback = object : FlowListener {
        override fun onFlowFinished() = dismissAllowingStateLoss()
        override fun onFlowExited() = dismissAllowingStateLoss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Finds the registry key whose stored reference resolves to this fragment. If no entry
        // matches, first() throws NoSuchElementException, so the fragment must be registered
        // before its state is saved.
        val coordinatorId: String =
            CoordinatorRegistry
                .fragmentInstances
                .filterValues {
                    it.get() ==
                            this@BaseCoordinatorFragment
                }
                .keys
                .first()
                .coordinatorId
                .value

        CoordinatorRegistry
            .activityInstances
        outState
            .putString("coordinator_id", coordinatorId)
    }

    /** The sheet's container holds the flow's steps (FlowCoordinator.showStep puts them in view_step_container). */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        super.onCreateView(inflater, container, savedInstanceState)?.apply { id = R.id.view_step_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity()

        val coordinator = CoordinatorRegistry.attachCoordinator(
            this,
            savedInstanceState,
            CoordinatorRegistry.fragmentInstances,
            activity.application
        )

        onBackPressed =
            coordinator::goBack

        val flow =
            createCoordinator()

        // Empty history means a fresh coordinator, so the flow starts. Otherwise the restored
        // coordinator keeps its steps, the flow built just above is not passed to it, and only the
        // new listener is attached.
        if (coordinator.data.history.isEmpty()) {
            coordinator.start(
                flow,
                callback
            )
        } else {
            coordinator.listener = callback
        }
    }

    abstract fun createCoordinator(): StepFlow
}
