package app.scheduling2

import di.core.Supplier

/**
 * The scheduler provider of the JieLi plug-in module (the FOTA plugin and the plugins' Rx scope
 * run on it).
 */
class TimeProviderFactory private constructor() : Supplier<SchedulerProvider> {

    override fun get(): SchedulerProvider = AppSchedulers()

    companion object {
        @JvmField
        val instance = TimeProviderFactory()
    }
}
