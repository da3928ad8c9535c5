package dallalin

import android.app.Activity
import app.logging.LOG
import app.store2.Logger2
import io.mimi.hte.EarSideType
import io.mimi.hte.TestScriptType
import io.mimi.hte.c_2
import listeners.EngineListener
import testflow.toneNoise.InteractionMode

class HteController {
    private val engine = c_2

    private val log by LOG

    fun setCallback(listener: EngineListener?) {
        engine.b = listener
    }

    fun initialize(activity: Activity?, testScriptType: TestScriptType, earSideType: EarSideType) {
        try {
            // Only Exception is caught here, so an Error propagates without being logged.
            engine.k(activity, testScriptType, earSideType)
        } catch (e: Exception) {
            // Priority 5 is a warning
            Logger2.println(log.tag, 5, "Failed to initialize HTE", e)
            // The exception is rethrown after logging so the caller still sees the failure.
            throw e
        }
    }

    fun reset() {
        engine.q()
    }

    fun setMode(mode: InteractionMode) {
        engine.n(mode)
    }

    fun getLevel(): Float {
        return engine.g()
    }

    suspend fun start(): Boolean {
        val started = engine.r()
        // A failed start is only logged, so callers must check the returned value.
        if (!started) {
            Logger2.println(log.tag, 5, "Failed to start HTE", null)
        }
        return started
    }

    suspend fun shutdown() {
        engine.u()
    }

}
