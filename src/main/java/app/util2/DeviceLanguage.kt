package app.util2

import app.capability.CapabilityFallback

/** The language code the connected headset reports (sent with configuration and link requests). */
suspend fun CapabilityFallback.fetchLanguage(): String = device.getDeviceInfo().language
