package sdk

/**
 * The hearing-test SDK module, as its analytics events name it: its module id and version (the
 * version TestCompletedPresenter sends with a submitted test).
 */
object TestFlowSdk {
    const val MODULE = "io.mimi.sdk.testflow"

    const val VERSION = "11.5.0"

    /** The SDK's own properties, added to each of its events. */
    val properties: Map<String, Any?>
        get() = mapOf("sdk_version" to VERSION)
}
