package appkit

/**
 * Signals posted on the paywall's event bus when the paywall was closed by the user or its flow
 * finished; either one dismisses the paywall dialog.
 */
enum class DismissSignal {
    closed,
    finished,
}
