/*
 * Describes a deserialized container backed by a compiled binary class. toString shows the runtime
 * class name and owner. The presentable string shows the owner's fully qualified name, or the text
 * null when owner or its class id is null. No source file is ever reported, and the resolver and
 * stability arguments are not stored.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass as BinaryClass
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedContainerAbiStability as AbiStability
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedContainerSource as ContainerSource
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.IncompatibleVersionErrorData as VersionErrorData

class ContainerKey(
    val owner: BinaryClass?,
    nameResolver: VersionErrorData<*>?,
    abiStability: AbiStability,
) : ContainerSource {
    override fun toString(): String = "${this::class.java.simpleName}: $owner"

    override fun getPresentableString(): String = "Class '${owner?.classId?.asSingleFqName()?.asString()}'"

    override fun getContainingFile(): SourceFile = SourceFile.NO_SOURCE_FILE
}
