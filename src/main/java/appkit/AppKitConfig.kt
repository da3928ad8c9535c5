package appkit

import app.appkit2.Environment2
import app.appkit2.LogLevel

/**
 * Configuration for AppKit.
 * @property licenseKey License key that is required to use AppKit.
 * @property environment The environment to use.
 * @property logLevel The log level to use.
 * @property voiceControlAutoStart Whether voice control is started automatically. Defaults to false.
 */
class AppKitConfig {
    /**
     * equals, hashCode and toString read these three, so calling them before all are set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var licenseKey: String
    lateinit var environment: Environment2
    lateinit var logLevel: LogLevel
    var voiceControlAutoStart = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppKitConfig) return false
        if (licenseKey != other.licenseKey) return false
        if (environment != other.environment) return false
        if (logLevel != other.logLevel) return false

        return voiceControlAutoStart == other.voiceControlAutoStart
    }

    /**
     * Uses the same four fields as equals, so equal configs hash equally.
     */
    override fun hashCode(): Int {
        var result = licenseKey.hashCode()
        result = result * 31 + environment.hashCode()
        result = result * 31 + logLevel.hashCode()
        result = result * 31 + voiceControlAutoStart.hashCode()
        return result
    }

    /**
     * Prints licenseKey as-is, so logging this config writes the key too.
     */
    override fun toString(): String {
        return "RenteniaAppKitConfig(licenseKey=$licenseKey, environment=$environment, logLevel=$logLevel" +
            ", voiceControlAutoStart=$voiceControlAutoStart)"
    }
}
