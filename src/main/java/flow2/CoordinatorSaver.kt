package flow2

import android.app.Activity
import android.os.Bundle

// Saves the id of the activity's coordinator so it can be found again after recreation
object CoordinatorSaver : (Activity, Bundle) -> Unit {

    /**
     * Writes nothing when no registered activity or fragment belongs to this activity.
     */
    override fun invoke(activity: Activity, out: Bundle) {
        val coordinator = CoordinatorRegistry.findCoordinator(activity)
        coordinator?.let {
            out.putString("coordinator_id", coordinator.coordinatorId.value)
        }
    }
}
