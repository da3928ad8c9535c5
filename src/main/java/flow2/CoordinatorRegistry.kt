/*
 * Keeps each flow coordinator weakly tied to the activity or fragment hosting it, so a coordinator
 * outlives a recreated host and can be found from the host. attachCoordinator reuses the
 * coordinator whose id was saved in the host's bundle under "coordinator_id", or makes a new one.
 * It then links every restored step and its fragment back to that coordinator, and registers the
 * lifecycle callbacks with the application on the first call only. findCoordinator checks activity
 * hosts before fragment hosts.
 */
package flow2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ui7.SaveStateLifecycleCallbacks
import fragments.StepFragment
import java.lang.ref.WeakReference

object CoordinatorRegistry {

    val activityInstances = HashMap<FlowCoordinator, WeakReference<FragmentActivity>>()
    val fragmentInstances = HashMap<FlowCoordinator, WeakReference<Fragment>>()

    var callbacksRegistered = false
    val lifecycleCallbacks = SaveStateLifecycleCallbacks()

    fun findCoordinator(activity: Activity): FlowCoordinator? {
        val coordinator: FlowCoordinator?
        val entry = activityInstances.entries.find { it.value.get() == activity }
        coordinator = if (entry != null) {
            entry.key
        } else {
            // A fragment-hosted coordinator matches when its fragment is attached to this
            // activity; the first match wins.
            fragmentInstances.entries.find { it.value.get()?.activity == activity }?.key
        }
        return coordinator
    }

    inline fun <reified C : Any> attachCoordinator(
        instance: C,
        savedInstanceState: Bundle?,
        registryMap: HashMap<FlowCoordinator, WeakReference<C>>,
        application: Application
    ): FlowCoordinator {
        val coordinatorId = savedInstanceState?.getString("coordinator_id")
        // With no saved id, nothing matches because every key's id is a non-null string, so a new
        // coordinator is made.
        val coordinator = registryMap.keys.find { it.coordinatorId.value == coordinatorId }
            ?: FlowCoordinator(instance is FragmentActivity, FlowState())
        registryMap[coordinator] = WeakReference(instance)
        val steps = mutableListOf<BaseStep>()
        coordinator.state.flows.forEach { steps.addAll(it.steps) }
        steps.forEach {
            it.coordinator = coordinator
            // showStep tags each step fragment with the step's hashCode, so this finds the
            // restored fragment and gives it its step.
            val fragment = coordinator.getFragmentManager().findFragmentByTag(it.hashCode().toString())
            (fragment as? StepFragment)?.step = it
        }
        if (!callbacksRegistered) {
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
            callbacksRegistered = true
        }
        return coordinator
    }
}
