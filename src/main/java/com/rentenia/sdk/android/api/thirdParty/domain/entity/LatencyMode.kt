/*
 * Enumerates three latency modes: ON, OFF and a separate PERMANENTLY mode.
 */
package com.rentenia.sdk.android.api.thirdParty.domain.entity

enum class LatencyMode  {
    ON, OFF, PERMANENTLY
}
