/*
 * Wraps a class descriptor as a receiver value whose type is the descriptor's default type. Two
 * keys are equal, and hash alike, exactly when their descriptors are equal, so keys can serve as
 * map or set entries.
 */
package app.descriptors2

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as f_2
import kotlin.reflect.jvm.internal.impl.types.SimpleType as x_2
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue as DeviceInfoContinuation

class ClassDescriptorKey(
    private val classDescriptor: f_2
) : DeviceInfoContinuation {

    override fun getType(): x_2 =
        classDescriptor.defaultType

    override fun equals(other: Any?): Boolean {
        val otherKey = other as? ClassDescriptorKey
        // A non-key or null argument makes the safe cast yield null, and comparing the non-null
        // descriptor with null gives false.
        return classDescriptor == otherKey?.classDescriptor
    }

    override fun hashCode(): Int = classDescriptor.hashCode()

    override fun toString(): String {
        return "Class{${classDescriptor.defaultType}}"
    }
}
