package app.adapter

/**
 * Carries the object that its holder's callbacks hand their calls on to (meter.MeterViewHolder
 * reports to the InterruptionManager it was given; app.synozo.QuariDexManager wraps repositories).
 */
class DelegatingAdapter(val target: Any)
