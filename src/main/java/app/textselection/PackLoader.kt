/*
 * Runs one of two jobs, chosen by which constructor built it: the form taking a
 * DefaultLanguagePack selects mode 0, and the form taking a DeviceManager selects mode 1.
 */
package app.textselection

import app.callbacks.PathAction
import app.connection.ConnectionStateCoroutine
import app.holder2.DeviceManager
import ev.i_2
import j5.g_2
import vu.C_2
import java.util.concurrent.Callable

class PackLoader : Callable<Any?> {
    /**
     * Holds only that mode tag, 0 or 1; call is the only place it is read.
     */
    private val fileManager: Int
    private val path: String
    private val version: Boolean
    private val application: Any

    constructor(path: String, version: Boolean, application: DeviceManager) {
        fileManager = 1
        this.path = path
        this.version = version
        this.application = application
    }

    constructor(version: Boolean, application: DefaultLanguagePack, path: String) {
        fileManager = 0
        this.version = version
        this.application = application
        this.path = path
    }

    override fun call(): Any? {
        return when (fileManager) {
            0 -> {
                // In mode 0, a true flag builds a PathAction from path and the pack's
                // SchedulerHolder. The result goes to Ku.h_2 with that holder's io scheduler. A
                // false flag returns C_2.d(true).
                if (version) {
                    val manager = (application as DefaultLanguagePack).fileManager
                    val action = PathAction(16, path, manager)
                    val completable = Fu.j_2(action, 2)
                    val scheduler = manager.scheduler.io()
                    Ku.h_2(completable, scheduler, 1)
                } else {
                    C_2.d(true)
                }
            }

            else -> {
                // Mode 1 passes a ConnectionStateCoroutine, built from path, the flag and the
                // device manager, to g_2.R.
                val deviceManager = application as DeviceManager
                val block = ConnectionStateCoroutine(path, version, deviceManager, null)
                g_2.R(i_2.a, block)
            }
        }
    }
}
