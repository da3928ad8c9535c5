// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served by any
// registry): its component registrar, which the manifest names under the ComponentDiscoveryService
// as the library's merged manifest would, so that FirebaseApp.get(RemoteConfigComponent) answers.
package com.google.firebase.remoteconfig

import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar

class RemoteConfigRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> =
        listOf(Component.builder(RemoteConfigComponent::class.java).factory { RemoteConfigComponent() }.build())
}
