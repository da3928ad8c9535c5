package app.battery4

/** What the battery prediction is made for: music streaming or phone calls. */
enum class BatteryUsageType { MUSIC_STREAMING, PHONE_CALL }
