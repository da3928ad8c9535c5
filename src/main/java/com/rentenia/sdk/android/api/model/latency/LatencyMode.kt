package com.rentenia.sdk.android.api.model.latency

/**
 * Low-latency (gaming) mode: on, off, or on permanently.
 */
enum class LatencyMode {
    ON, OFF, PERMANENTLY
}
