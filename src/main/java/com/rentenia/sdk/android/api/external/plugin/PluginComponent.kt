package com.rentenia.sdk.android.api.external.plugin

/**
 * A vendor's plugin component: the factory that builds its core plugins for a device and its
 * discovery plugin (the scanner that finds its devices).
 */
interface PluginComponent {
    fun getPluginFactory(): CoreApiPluginFactory

    fun getDiscoveryPlugin(): CorePluginDiscovery
}
