package app.dispatch3

import analytics2.AnalyticsReporter
import app.audio.control.AgentConfigMapper
import app.audio.flow.AgentContextUpdater
import device.battery.BatteryEvent
import device.battery.DeviceConnection
import headphone.playback.AnalyticsEvent
import headphone.playback.MediaEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * A pair of collaborators under one name: the dependency-injected form keeps the two objects it is
 * built from; the collector form (kind, tag, target) forwards each value it collects to the target.
 */
open class TaggedDelegate(
    @JvmField val kind: Int,
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?,
    @JvmField val flag: Boolean,
) : FlowCollector<Any?> {

    constructor(primary: Any?, secondary: Any?) : this(-1, primary, secondary, false)

    /** The last value collected. */
    @JvmField
    var latest: Any? = null

    /** Hands the value to the target when it collects values itself, and keeps it as latest. */
    override suspend fun emit(value: Any?) {
        latest = value
        @Suppress("UNCHECKED_CAST")
        (secondary as? FlowCollector<Any?>)?.emit(value)
    }

    /**
     * The analytics form (analytics reporter, app configuration; ServiceComponent2.createWorkDispatcher):
     * logs [event] through the reporter.
     */
    fun logAnalyticsEvent(event: AnalyticsEvent) {
        (primary as AnalyticsReporter).logEvent(event)
    }

    /** The analytics form: logs a mini-player media control (play, pause, next, previous). */
    fun send(event: MediaEvent) {
        logAnalyticsEvent(AnalyticsEvent("media_control", mapOf("action" to event.command)))
    }

    /**
     * The agent-context form (headset connection, agent context updater): keeps the battery part of
     * the assistant's agent context in step with the headset's battery readings.
     */
    suspend fun runSuspendedTask() {
        val updater = secondary as AgentContextUpdater
        (primary as DeviceConnection).observeBatteryStatus().collect { event ->
            updater.updateAgentContext(AgentConfigMapper.map(event as BatteryEvent?))
        }
    }
}
