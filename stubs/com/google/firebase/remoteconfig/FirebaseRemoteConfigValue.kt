// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served by any
// registry): one config value, read as the type the caller wants.
package com.google.firebase.remoteconfig

interface FirebaseRemoteConfigValue {
    fun asString(): String
    fun asBoolean(): Boolean
    fun asLong(): Long
    fun asDouble(): Double
}
