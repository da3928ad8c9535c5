/*
 * Waits for the primary ResultSink to be ready and logs an error if voice control is not yet
 * initialized, but carries on anyway. It then combines a FlowWrapper flow with an
 * audio-country-config flow and collects the result into the given collector.
 */
package app.suspend

import app.dispatch3.Dispatcher
import mimi.sdk.flow.FlowWrapper
import app.flow2.FlowUtils
import app.flow2.ValueCollector
import app.logging.Logger
import app.callbacks.AppUtils.createFlow
import app.scan.ResultSink
import app.voice.VoiceControlRegistry
import kotlinx.coroutines.Dispatchers

class VoiceControlSetup(private val source: Dispatcher)  {
    suspend operator fun invoke(collector: ValueCollector<*>) {
        (source.primary as ResultSink).awaitReady()
        if (!VoiceControlRegistry.initializedFlow.value) {
            Logger.instance.error("VoiceControl is not initialized")
        }
        val enabled = false
        val hfpFlow = FlowWrapper(enabled, 5)
        val audioFlow = createFlow { app.audio3.AudioCountryConfig(it, Dispatchers.Default) }
        FlowUtils.collectInto(FlowUtils.combineFlows(hfpFlow, audioFlow), collector)
    }
}
