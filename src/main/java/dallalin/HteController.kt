/*
 * Wraps the shared HTE engine facade: callers set a listener, initialize with an activity, start,
 * and shut down when done, while failures to initialize or start are logged as warnings.
 */
package dallalin

import android.app.Activity
import io.mimi.sdk.core.util.Log
import io.mimi.hte.EarSideType
import io.mimi.hte.TestScriptType
import io.mimi.hte.HteEngineFacade
import engine.EngineListener
import testflow.toneNoise.InteractionMode

class HteController {
    val engine = HteEngineFacade

    private val log by Log

    fun setCallback(listener: EngineListener?) {
        engine.engineListener = listener
    }

    fun initialize(activity: Activity?, testScriptType: TestScriptType, earSideType: EarSideType) {
        try {
            // A null activity throws here, and that exception is logged and rethrown like any
            // other.
            engine.initEngine(activity!!, testScriptType, earSideType)
        } catch (e: Exception) {
            // Priority 5 is a warning
            Log.print(log.tag, 5, "Failed to initialize HTE", e)
            throw e
        }
    }

    fun reset() {
        engine.reset()
    }

    fun setMode(mode: InteractionMode) {
        engine.setInteractionMode(mode)
    }

    fun getLevel(): Float {
        return engine.getProgress()
    }

    suspend fun start(): Boolean {
        // A false result is logged but still returned to the caller.
        val started = engine.start()
        if (!started) {
            Log.print(log.tag, 5, "Failed to start HTE", null)
        }
        return started
    }

    suspend fun shutdown() {
        engine.shutdownEngine()
    }

}
