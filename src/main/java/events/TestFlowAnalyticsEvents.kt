package events

import app.analytics.TrackingEvent

/*
 * Analytics events of the hearing-test flow and profile screens that carry only their property
 * map (the SDK module entry plus the flow's common properties).
 */

/** The profile's sound personalization card was left; its properties name the profile module's version. */
data class PropertiesEvent(
    override val properties: Map<String, Any?>,
    override val eventName: String = "Sound Personalization Viewed",
) : TrackingEvent

/** The test results are being submitted. */
data class TestSubmittingEvent(
    override val properties: Map<String, Any?>,
    override val eventName: String = "Test Submitting",
) : TrackingEvent

/** The test results were submitted. */
data class TestSubmittedEvent(
    override val properties: Map<String, Any?>,
    override val eventName: String = "Test Submitted",
) : TrackingEvent

/** Submitting the test results failed; the properties carry the error's. */
data class TestResultIssueEvent(
    override val properties: Map<String, Any?>,
    override val eventName: String = "Test Result Issue",
) : TrackingEvent

/** The test flow was closed. */
data class FinishEvent(
    override val properties: Map<String, Any?>,
    override val eventName: String = "Test Flow Finish",
) : TrackingEvent

/**
 * The test flow was resumed; the properties say whether the screen reader is on. [trackingOptions]
 * goes along as the event's extra name.
 */
data class AccessibilityEvent(
    override val properties: Map<String, Any?>,
    val trackingOptions: String? = null,
    override val eventName: String = "Test Flow Accessibility",
) : TrackingEvent

/** A screen was viewed; its properties name the SDK module (name guessed, as es.ScreenViewEvent). */
data class ScreenEvent(
    override val properties: Map<String, Any?>,
    override val eventName: String = "Screen Viewed",
) : TrackingEvent
