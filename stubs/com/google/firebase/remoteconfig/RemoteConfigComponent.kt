// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served by any
// registry): the component that hands out one config per namespace. No server is asked; every
// config answers with the defaults the app set, so flags the app never set read as off/empty.
package com.google.firebase.remoteconfig

class RemoteConfigComponent {

    private val configs = HashMap<String, FirebaseRemoteConfig>()

    /** The config of [namespace] ("firebase" for the app's own), made on first use. */
    @Synchronized
    fun get(namespace: String): FirebaseRemoteConfig = configs.getOrPut(namespace) { FirebaseRemoteConfig() }
}
