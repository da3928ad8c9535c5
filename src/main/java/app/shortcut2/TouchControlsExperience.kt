/*
 * Exposes touch controls as an experience built on the TouchControlsHolder singleton. init needs a
 * TouchControlPlugin in the kit's plugin registry. It stores that plugin and a new
 * DeviceServiceLocator in the holder, points the properties data source at the holder's
 * properties, binds ShortcutManager and sets the enabled flag that isInitialized reads. release
 * undoes this and drops the holder. The cross-selling and close methods reach their state through
 * getController, so they need a completed init.
 */
package app.shortcut2

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import app.appkit2.FeatureId
import app.crosssell8.BridaNixArgs
import app.tormelor.BridaNixFragment2
import app.devices.DeviceServiceLocator
import app.di12.AppContainer
import app.experience.ExperienceProvider
import experience.Feature2 as SubFeatureFetcher
import com.rentenia.earbuds.R
import app.hardware.TouchControlPlugin
import app.touch.ControlDefaults
import app.touchdata.TouchEventManager
import app.touchdata.TouchPropertiesDataSource
import app.touchrepo.CachedTouchRepository
import app.touchrepo.PropertiesRepository
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotHardwareSupportedException
import com.rentenia.sdk.appkitcore.domain.exceptions.ExperienceNotPurchasedException

class TouchControlsExperience : ExperienceProvider(), SubFeatureFetcher {

    override val id = FeatureId.TOUCH_CONTROL.id

    override val title = R.string.home_touch_controls_title
    override val image = R.drawable.ic_touch_control

    /**
     * Only the presence of a TouchControlPlugin matters; a registered object of another type fails
     * the safe cast and counts as unsupported.
     */
    override suspend fun isSupported(): Boolean {
        val plugin = AppContainer.appKit.pluginRegistry.plugins[TouchControlPlugin::class.java] as? TouchControlPlugin
        return plugin != null
    }

    /**
     * Checks the touch-control purchase before a new CommandAssignFragment is returned.
     */
    @Throws(ExperienceNotPurchasedException::class)
    override suspend fun getUI() = TouchControlsHolder.fetchUI()

    override val isInitialized: Boolean get() = TouchControlsHolder.enabled.value

    @Throws(ExperienceNotHardwareSupportedException::class)
    override suspend fun init(context: Context) {
        // Creates the holder if none exists, even when the plugin turns out to be missing.
        val app = TouchControlsHolder.getInstance()

        val plugin = AppContainer.appKit.pluginRegistry.plugins[TouchControlPlugin::class.java] as? TouchControlPlugin

        // The block ends in an assignment, so initialized is Unit when it ran and null only when
        // no plugin was found.
        val initialized = plugin?.let {
            app.handler = it
            app.store = DeviceServiceLocator()
            // store is assigned just above because getController throws while it is null.
            val repository = TouchControlsHolder.getController().propertiesRepository as PropertiesRepository
            (repository.source as TouchPropertiesDataSource).properties = app.properties
            // The shortcuts repository and the command sheet read the bound headset through here.
            ShortcutManager.setRentenia(LocatorTouchControlAccess(TouchControlsHolder.getController()))
            // enabled is set last, so isInitialized turns true only after every binding is in
            // place.
            TouchControlsHolder.enabled.value = true
        }
        if (initialized == null) {
            throw ExperienceNotHardwareSupportedException(
                "Touch Controls is not supported!",
                FeatureId.TOUCH_CONTROL.id
            )
        }
    }

    override fun release() {
        // Disabling and unbinding run even without a holder; the cleanup below runs only when one
        // exists.
        TouchControlsHolder.enabled.value = false
        ShortcutManager.setRentenia(null)

        if (TouchControlsHolder.instance != null) {
            (TouchControlsHolder.getController().touchRepository() as CachedTouchRepository).cache = null

            TouchControlsHolder.instance?.store = null
            TouchControlsHolder.instance?.handler = null

            // The next getInstance builds a fresh holder with default properties, so init must run
            // again.
            TouchControlsHolder.instance = null
        }
    }

    override val dependencies: List<String> get() = emptyList()
    override val backgroundColor: List<Color?> get() = listOf(null, null)

    ///Cross Selling

    override fun setBridaNix(fragment: Fragment) {
        // Requires a completed init, since getController throws without a store.
        val state = TouchControlsHolder.getController().bridaNixState
        // The fragment must be a BridaNixFragment2, or the cast throws ClassCastException.
        // Each call generates a new container id.
        BridaNixArgs(container = fragment as BridaNixFragment2, containerId = View.generateViewId())
            .also {
                // Replaces any earlier args; show and hide only toggle visibility and keep these
                // args.
                state.args.value = it
            }
    }

    override fun showBridaNix() {
        TouchControlsHolder.getController().bridaNixState.visible.value = true
    }

    override fun hideBridaNix() {
        TouchControlsHolder.getController().bridaNixState.visible.value = false
    }

    // Sub Features

    override val subFeatures: List<String> get() = listOf(FeatureId.EXTENDED_TOUCH_CONTROL.id)

    override fun close() {
        val handler = TouchControlsHolder.getController().eventRouter
        val target = ControlDefaults.INSTANCE
        val eventManager = handler.eventManager as TouchEventManager
        // Unregisters the default controls target; the cast throws if the event manager is not a
        // TouchEventManager.
        eventManager.registry.unregister(target)
    }
}
