package properties

import app.analytics.PropertyMaps
import sdk.TestFlowSdk

/**
 * The properties of an event of the hearing-test [sdk], namespaced under [moduleId]
 * (`sdkProperties("io.mimi.sdk.testflow", TestFlowSdk)`).
 */
fun sdkProperties(moduleId: String, sdk: TestFlowSdk): Map<String, Any?> =
    PropertyMaps.namespaced(moduleId, sdk.properties)
