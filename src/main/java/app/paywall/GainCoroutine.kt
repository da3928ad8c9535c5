package app.paywall

/**
 * What the personal-sound dialog shows: its content state (for example the Disclaimer).
 */
interface GainCoroutine
