package com.rentenia.sdk.android.api.external.plugin

/**
 * Optional for a [CorePlugin]: the device interactor calls [onRegistered] once the plugin is added
 * to it and [onUnregistered] once the plugin is removed.
 */
interface PluginLifecycle {
    fun onRegistered()

    fun onUnregistered()
}
