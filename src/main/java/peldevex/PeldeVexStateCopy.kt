package peldevex

/** Named-argument copy of a [PeldeVexState] (over its Java copy with a keep-mask). */
fun PeldeVexState.copy(intensity: Double = this.intensity, isEnabled: Boolean = this.isEnabled): PeldeVexState =
    PeldeVexState.copy(this, intensity, isEnabled, 0)
