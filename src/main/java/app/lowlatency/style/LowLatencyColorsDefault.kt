package app.lowlatency.style

/**
 * The default of [LowLatencyColorsLocal]: kind 15 of the merged app.di.providers.FactoryProvider
 * (a grab-bag that stays out of the build), on its own. LowLatencyColorsLocal imports it as
 * `LowLatencyColorsDefault.FactoryProvider`, so its `new FactoryProvider(15)` stays as written.
 */
object LowLatencyColorsDefault {
    /** Gives the full default colour set (mask 4095 replaces every argument). */
    class FactoryProvider(val index: Int) : () -> LowLatencyColors {
        override fun invoke(): LowLatencyColors =
            LowLatencyColors(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 4095)
    }
}
