package app.applied

/**
 * The last value a parameter applicator applied to the headset (a preset request, or none yet).
 */
interface AppliedValue
