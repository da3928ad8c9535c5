package events

import app.analytics.TrackingEvent
import app.events.EventMapBuilder
import io.mimi.hte.EarSideType
import io.mimi.sdk.testflow.activity.TestType
import testflow.events.DebugLogKeys

/*
 * Analytics events of the hearing-test flow (sent by testflow.events.Test*Events) and the helpers
 * that add the flow's common properties to an event's property map. Each helper returns a new map:
 * the receiver's entries followed by the added ones.
 */

/** A test-flow screen was shown in a mode that needs no reason. */
data class ModeEvent(
    override val properties: Map<String, Any?>,
    override val eventName: String = "Test Flow Mode",
) : TrackingEvent

/** A test-flow screen was shown in a mode that carries a reason; [options] goes along as the event's extra name. */
data class ModeReasonEvent(
    override val properties: Map<String, Any?>,
    val options: String? = null,
    override val eventName: String = "Test Flow Mode Reason",
) : TrackingEvent

/** The user picked the ear side a test step runs on. */
data class EarSideEvent(
    override val properties: Map<String, Any?>,
    override val eventName: String = "Test Flow Ear Side",
) : TrackingEvent

/** The answer to a permission request of the test flow (property "granted"). */
data class GrantedEvent(
    override val properties: Map<String, Any?>,
    override val eventName: String = "Test Flow Permission",
) : TrackingEvent

/** A test run started. */
data class StartEvent(
    override val properties: Map<String, Any?>,
    override val eventName: String = "Test Flow Start",
) : TrackingEvent

/** A test run stopped for a reason (property "reason"). */
data class ReasonEvent(
    override val properties: Map<String, Any?>,
    override val eventName: String = "Test Flow Reason",
) : TrackingEvent

/** The properties followed by the test type ("test_type": the type's name in lower case). */
fun Map<String, Any?>.withTestType(testType: TestType): Map<String, Any?> = EventMapBuilder.withTestType(this, testType)

/** The properties followed by the number of the attempt or step ("count"). */
fun Map<String, Any?>.withCount(count: Int): Map<String, Any?> = this + ("count" to count)

/** The properties followed by the reason's property value ("reason"). */
fun Map<String, Any?>.withReason(reason: DebugLogKeys): Map<String, Any?> = this + ("reason" to reason.propertyName)

/** The properties marked as sent with the flow's default settings ("defaults"). */
fun Map<String, Any?>.withDefaults(): Map<String, Any?> = this + ("defaults" to true)

/** The properties followed by the ear side ("ear_side": the side's name in lower case). */
fun Map<String, Any?>.withEarSide(earSide: EarSideType): Map<String, Any?> = this + ("ear_side" to earSide.name.lowercase())
