package app.auth3

/** The personalization source role that [PersonalizationSource] fills (no caller needs members of it). */
interface PersonalizationProvider
