package app.descriptors2

import Ev.f_2
import xw.x_2

class ClassDescriptorKey(
    private val classDescriptor: f_2
) : DeviceInfoContinuation {

    override val type: x_2
        get() = classDescriptor.i()

    /**
     * Equal only to another ClassDescriptorKey with an equal descriptor. hashCode uses the same
     * descriptor, so the key works in hash maps.
     */
    override fun equals(other: Any?): Boolean {
        val otherKey = other as? ClassDescriptorKey
        return classDescriptor == otherKey?.classDescriptor
    }

    override fun hashCode(): Int = classDescriptor.hashCode()

    override fun toString(): String {
        return "Class{${classDescriptor.i()}}"
    }
}
