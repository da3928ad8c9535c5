package ble

import app.capability.CapabilityFallback
import app.experiences.integrator.registered

/**
 * The device the app kit has bound (its details and capabilities), for readers that are not handed
 * the connected device's session (app.rentenia.session.DeviceRepository). The app kit binds it
 * when a headset's experience library is bound (AudioModel.bindDevice); until then there is none.
 */
object DeviceBleManager {

    @Volatile
    private var device: CapabilityFallback? = null

    /** Binds [device]; a device already bound stays in place until [unbind]. */
    @Synchronized
    fun bind(device: CapabilityFallback): Boolean {
        if (this.device != null) return false
        this.device = device
        return true
    }

    /**
     * Drops the bound device, and the bound headset's id (app.di.AppContainerHolder); the experiences
     * state read for its product is outdated, so the next bind's refresh fetches its own; the built-in
     * experiences and audio apps the integrator set up on it are released, so the next bind sets them up
     * on its device (an audio app not released would collect its session's messages twice).
     */
    fun unbind() {
        device = null
        app.di.AppContainerHolder.instance.setCurrentDeviceId(null)
        app.di12.AudioModel.instance.experienceComponent.experiencesState.store.isOutdated = true
        app.experiences.integrator.ExperiencesIntegratorStarter.integrator?.run {
            getInitializedPlugins().map { it.registered() }.toSet().forEach { (it as? app.experience.ExperienceProvider)?.release(); (it as? features.Feature)?.release() }
            initializedIds.clear()
        }
    }

    /** The bound device; throws while no device is bound. */
    @JvmStatic
    fun getInstance(): CapabilityFallback =
        device ?: throw IllegalStateException("Device not initialized")
}
