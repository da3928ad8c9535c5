/*
 * Hooks into every activity's lifecycle only to hand each activity and its outgoing state bundle
 * to CoordinatorSaver when the system saves instance state.
 */
package app.ui7

import android.app.Activity
import android.app.Application
import android.os.Bundle
import flow2.CoordinatorSaver

class SaveStateLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    /**
     * This runs before the activity may be destroyed, so whatever the saver writes into outState
     * travels with the saved state.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        CoordinatorSaver.invoke(activity, outState)
    }
    override fun onActivityDestroyed(activity: Activity) {}
}
