package app.descriptors

import binary.BinaryClass
import deserialization.AbiStability
import deserialization.ContainerSource
import deserialization.VersionErrorData

class ContainerKey(
    val owner: BinaryClass?,
    nameResolver: VersionErrorData?,
    abiStability: AbiStability,
) : ContainerSource {
    /**
     * Uses the runtime class's simple name, e.g. "ContainerKey: null" when owner is null.
     */
    override fun toString(): String = "${this::class.java.simpleName}: $owner"
}
