package version

/** The hearing SDK's core version, sent with its API requests. */
object SdkVersion {
    const val VERSION = "11.5.0"
}
