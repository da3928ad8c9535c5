package capabilities

/** Told of new audio capabilities; [sink] is the output sink they apply to. */
interface CapabilitiesListener {
    val sink: Any?
}
