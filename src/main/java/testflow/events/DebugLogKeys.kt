package testflow.events

/**
 * A reason that a hearing-test analytics event reports (TestModeEvents.report,
 * TestResultEvents.reportReason): [propertyName] is the value stored under the event's "reason" key.
 */
interface DebugLogKeys {
    val propertyName: String
}
