package app.feature.container

import app.appkit2.Environment2
import app.feature.client.FeatureClient
import app.feature.preferences.AppPreferences
import app.feature.store.FeatureStore
import app.metadata.StringHolder
import app.shortcuts.inject.ShortcutsModule

/**
 * The store module's feature component (ShortcutsModule.featureComponent, FeatureDependencyFactory
 * kind 4). DeferredProvider reads [environment] for the purchase AppComponent and the offering
 * service module.
 */
class ShortcutsServiceContainer(module: ShortcutsModule) {
    @JvmField val featureClient: Lazy<Any?> = lazy { FeatureClient() }
    @JvmField val featureStore: Lazy<Any?> = lazy { FeatureStore() }
    @JvmField val preferences: Lazy<Any?> = lazy { AppPreferences() }

    /** The host setting says whether this is a debug build: debug builds use DEV, others PROD. */
    @JvmField val environment: Lazy<Any?> = lazy {
        if ((module.appContext as StringHolder).isDebugBuild) Environment2.DEV else Environment2.PROD
    }
}
