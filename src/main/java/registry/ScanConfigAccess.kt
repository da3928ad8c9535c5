package registry

import config.ScanConfigHolder

/** Process-wide holder of the registry that voice plugins (speech-to-text, VAD, ...) add themselves to. */
object ScanConfigAccess {
    @JvmField
    val scanConfig = ScanConfigHolder()
}
