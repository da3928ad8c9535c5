/*
 * Bundles a license key, an environment and a log level into a value object that compares and
 * hashes on all three fields.
 */
package app.appkit2

class AppKitCoreConfig(
    val licenseKey: String,
    val environment: Environment2,
    val logLevel: LogLevel
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppKitCoreConfig) return false

        if (licenseKey != other.licenseKey) return false
        if (environment != other.environment) return false
        if (logLevel != other.logLevel) return false

        return true
    }

    /**
     * The fold multiplies by 31 at each step, so equal configs hash alike, and the same parts in
     * another order would usually give a different hash.
     */
    override fun hashCode(): Int {
        var result = licenseKey.hashCode()
        result = 31 * result + environment.hashCode()
        result = 31 * result + logLevel.hashCode()
        return result
    }

    override fun toString(): String =
        "RenteniaAppKitCoreConfig(licenseKey=$licenseKey, environment=$environment, logLevel=$logLevel)"
}
