package app.upgrade

import upload.options.FotaErrorEvent
import upload.options.UpgradeState
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/**
 * The steps of a firmware upgrade as the link sees them (ConnectionCallback's last kind): while an
 * upgrade is active a dropped link moves it to RECONNECTING (or from VALIDATION to REBOOT) with
 * both retry counters back at 16, a reconnection restarts it with [config]'s version, and a
 * reconnection that times out is emitted as an error.
 */
class UpgradeStateMachine(val config: Config) {

    /** What the upgrade was started with. */
    class Config(val version: Int)

    /** The two retry counters of an upgrade. */
    class Retries {
        val primary = AtomicInteger(16)
        val secondary = AtomicInteger(16)
    }

    /** Told of the upgrade's steps and errors. */
    interface Listener {
        fun onStateChanged(state: UpgradeState)

        fun onError(event: FotaErrorEvent)
    }

    val retries = Retries()

    private val listeners = CopyOnWriteArrayList<Listener>()

    /** The current step; null before the upgrade was started. */
    @Volatile
    var state: UpgradeState? = null
        private set

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    /** True from the start of the upgrade until it ended or was aborted. */
    fun isActive(): Boolean {
        val current = state
        return current != null && current != UpgradeState.END && current != UpgradeState.ABORTED
    }

    fun transitionTo(next: UpgradeState) {
        state = next
        listeners.forEach { it.onStateChanged(next) }
    }

    fun emit(event: FotaErrorEvent) {
        listeners.forEach { it.onError(event) }
    }

    /** Starts (or starts again) this upgrade from its first step. */
    fun start() {
        current.set(this)
        transitionTo(UpgradeState.INITIALISATION)
    }

    companion object {
        private val current = AtomicReference<UpgradeStateMachine?>()

        /** Starts the upgrade begun last again if it was for [version]. */
        @JvmStatic
        fun startUpgrade(version: Int) {
            val machine = current.get() ?: return
            if (machine.config.version == version) {
                machine.start()
            }
        }
    }
}
