package sdkinfo

/**
 * The hearing profile module (io.mimi.sdk.profile) as its analytics events name it: [VERSION] goes
 * under the module's key in the events' properties (the sound-personalization card's events).
 */
object ProfileModule {
    /** The module's version: its package's implementation version, "unknown" where none is recorded. */
    @JvmField
    val VERSION: String = ProfileModule::class.java.`package`?.implementationVersion ?: "unknown"
}
