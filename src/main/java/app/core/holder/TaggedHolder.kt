package app.core.holder

/**
 * Up to six collaborators kept side by side, read by position ([first] … [sixth]).
 *
 * As the device-connection worker (see ServiceComponent2.createDeviceSyncWorker) the slots hold,
 * in order: the device manager, the audio state holder, the Bluetooth profile manager, the
 * scheduler provider, the Bluetooth socket provider and the app state/event source; the named
 * accessors read those slots.
 */
class TaggedHolder(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField var third: Any?,
    @JvmField var fourth: Any?,
    @JvmField var fifth: Any?,
    @JvmField var sixth: Any?,
) {
    /** One collaborator (RentaNexComponent's holder of its finished api); the other slots stay null. */
    constructor(first: Any?) : this(first, null, null, null, null, null)

    val deviceManager: Any? get() = first

    val audioStateHolder: Any? get() = second

    val profileManager: Any? get() = third

    val schedulerProvider: Any? get() = fourth

    val socketProvider: Any? get() = fifth

    /**
     * The device-connection worker's refresh (the dashboard's ActionRunnable): records in its
     * audio state holder that the tracked device state is to be read again.
     */
    fun refresh() {
        (audioStateHolder as app.media.AudioStateHolder).update(app.audio.triggers.RefreshTrigger)
    }

    /**
     * The device-connection worker's reset of the stored device (ActionRunnable kind 3, through the
     * auth bundle): the device info that its audio state holder's cache keeps in the preferences
     * is removed.
     */
    fun clearPreferences() {
        (audioStateHolder as app.media.AudioStateHolder).deviceInfoCache?.clearDeviceInfo()
    }

    // As a codec configuration (MediaCodecAdapter.Configuration) the slots hold, in order: the
    // codec info, the media format, the format, the surface, the crypto and the loudness
    // controller.
    val codecInfo: Any? get() = first

    val mediaFormat: Any? get() = second

    val format: Any? get() = third

    val surface: Any? get() = fourth

    val crypto: Any? get() = fifth

    val loudnessController: Any? get() = sixth
}
