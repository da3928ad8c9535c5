package app.battery4

/** What the remaining battery time is estimated for: media playback or calls. */
enum class UsageType { MEDIA, TELEPHONY }
