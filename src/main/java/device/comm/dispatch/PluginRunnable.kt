package device.comm.dispatch

import plugin.UpgradePlugin

/**
 * A deferred step of the upgrade plug-in; [kind] selects it. Kind 2 (the one GattCallbackTask
 * schedules 1000 ms after the plug-in is registered) marks the plug-in ready.
 */
class PluginRunnable(val plugin: UpgradePlugin, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> plugin.onReady()
            else -> Unit
        }
    }
}
