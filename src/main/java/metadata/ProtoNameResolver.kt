/*
 * Resolves names from protobuf string and qualified-name tables for Kotlin metadata
 * deserialization. Each qualified-name entry has a short-name string index, a kind and a parent
 * index. splitQualifiedName follows the parent chain until index -1. The other methods format or
 * flag its result.
 */
package metadata

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.QualifiedNameTable.QualifiedName.Kind as L_2
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.QualifiedNameTable as N_2
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.StringTable as O_2
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import java.util.LinkedList

class ProtoNameResolver(val strings: O_2, val qualifiedNames: N_2) :
    NameResolver {
    override fun getString(index: Int): String = strings.getString(index)

    override fun getQualifiedClassName(index: Int): String {
        val (packageParts, relativeClassParts) = splitQualifiedName(index)
        // Class parts are joined with dots and package parts with slashes. Package parts kotlin,
        // collections and class parts Map, Entry give "kotlin/collections/Map.Entry".
        val packageFqName = relativeClassParts.joinToString(".")
        val result = if (packageParts.isNotEmpty()) {
            packageParts.joinToString("/") + "/" + packageFqName
        } else {
            packageFqName
        }
        return result
    }

    override fun isLocalClassName(index: Int) = splitQualifiedName(index).third

    fun splitQualifiedName(fqNameIndex: Int): Triple<List<String>, List<String>, Boolean> {
        var index = fqNameIndex
        val packageParts = LinkedList<String>()
        val classNames = LinkedList<String>()
        var local = false
        // The walk runs from the innermost name out to the root, so addFirst leaves the parts in
        // outer-to-inner order.
        while (index != -1) {
            val proto = qualifiedNames.getQualifiedName(index)
            val part = strings.getString(proto.shortName)
            // A null kind throws here. A LOCAL entry anywhere in the chain marks the whole name as
            // local and is still added as a class part.
            when (proto.kind!!) {
                L_2.PACKAGE -> {
                    packageParts.addFirst(part)
                }
                L_2.CLASS -> {
                    classNames.addFirst(part)
                }
                L_2.LOCAL -> {
                    classNames.addFirst(part)
                    local = true
                }
            }
            index = proto.parentQualifiedName
        }
        return Triple(packageParts, classNames, local)
    }
}
