// Stand-in for the hearing-test SDK's test configuration model (io.mimi.sdk.core.model.tests),
// not in the tree and not served by a registry; shapes taken from the app's callers.
package io.mimi.sdk.core.model.tests

import io.mimi.sdk.core.model.headphones.MimiHeadphoneMetadata
import io.mimi.sdk.core.model.host.MimiBluetoothMetadata

/** The hearing tests the SDK can run. */
enum class MimiTestType {
    MT,
    PTT,
}

/** MT tests carry no metadata of their own. */
class MimiMtMetadata {
    override fun equals(other: Any?): Boolean = other is MimiMtMetadata
    override fun hashCode(): Int = 0
    override fun toString(): String = "MimiMtMetadata()"
}

/** The headphone and Bluetooth host a PTT test is configured for. */
data class MimiPttMetadata(
    val headphone: MimiHeadphoneMetadata,
    val bluetooth: MimiBluetoothMetadata,
)

/** How a test of one type is to be run. */
sealed class MimiTestConfiguration {
    data class Mt(val metadata: MimiMtMetadata) : MimiTestConfiguration()

    data class Ptt(val metadata: MimiPttMetadata) : MimiTestConfiguration()
}

/** The configurations the server supports, per test type (null: not available). */
data class MimiSupportedTestConfigurations(
    val mt: MimiTestConfiguration.Mt?,
    val ptt: MimiTestConfiguration.Ptt?,
)
