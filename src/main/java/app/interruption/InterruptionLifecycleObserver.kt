/*
 * Ties an InterruptionManager to a lifecycle: the observer registers itself on construction,
 * builds and starts the manager in onCreate, then forwards resume, pause and stop to it. The
 * manager exists only from onCreate on, and the lifecycle delivers onCreate before the other
 * callbacks.
 */
package app.interruption

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.mimi.sdk.testflow.flowfactory.MutableInterruptionData
import app.di.VolumeInterruptionDialogs
import theme2.ThemeSetup

internal class InterruptionLifecycleObserver(
    private val context: Context,
    private val owner: LifecycleOwner,
    private val dialogs: VolumeInterruptionDialogs,
    private val config: Config,
    private val data: MutableInterruptionData,
    private val stateHolder: InterruptionStateHolder?
) : DefaultLifecycleObserver {
    private lateinit var interruptionManager: InterruptionManager

    init {
        // Adding an observer replays events up to the owner's current state, so onCreate still
        // runs if the owner is already created.
        this.owner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        interruptionManager = InterruptionManager(this.owner, dialogs, ThemeSetup(17), config, data, stateHolder
        )
        interruptionManager.start(context)
    }

    override fun onResume(owner: LifecycleOwner) {
        interruptionManager.resume()
    }

    override fun onPause(owner: LifecycleOwner) {
        interruptionManager.pause()
    }

    override fun onStop(owner: LifecycleOwner) {
        interruptionManager.stop(context)
    }
}
