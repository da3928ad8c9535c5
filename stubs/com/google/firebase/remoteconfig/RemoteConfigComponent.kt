// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served by any
// registry): the component that hands out one config per namespace. A config answers with the
// defaults the app set until its fetch activates the published values (FirebaseRemoteConfig).
package com.google.firebase.remoteconfig

class RemoteConfigComponent {

    private val configs = HashMap<String, FirebaseRemoteConfig>()

    /** The config of [namespace] ("firebase" for the app's own), made on first use. */
    @Synchronized
    fun get(namespace: String): FirebaseRemoteConfig = configs.getOrPut(namespace) { FirebaseRemoteConfig(namespace) }
}
