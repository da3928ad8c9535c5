package app.latency

/** Low-latency mode of the device: off, on until the next power cycle, or on permanently. */
enum class LatencyModeState {
    Off,
    On,
    Permanently,
}
