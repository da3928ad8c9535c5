package app.properties

import app.events.EventMapBuilder
import io.mimi.sdk.testflow.activity.TestType

/** An event's properties filed under the SDK component that sends it (e.g. "io.mimi.sdk.profile"). */
fun componentProperties(component: String, properties: Map<String, Any?>): Map<String, Any> = mapOf(component to properties)

/** [properties] plus the test type ("test_type"). */
fun testTypeProperties(properties: Map<String, Any?>, testType: TestType): Map<String, Any?> =
    EventMapBuilder.withTestType(properties, testType)
