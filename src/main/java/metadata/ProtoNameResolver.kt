package metadata

import bw.L_2
import bw.M_2
import bw.N_2
import bw.O_2
import java.util.LinkedList

class ProtoNameResolver(val strings: O_2, val qualifiedNames: N_2) :
    NameResolver {
    override fun getString(index: Int): String = strings.b[index] as String

    override fun getQualifiedName(index: Int): String {
        // E.g. package parts [a, b] and class parts [C, D] give "a/b/C.D".
        val (packageParts, relativeClassParts) = splitQualifiedName(index)
        val packageFqName = relativeClassParts.joinToString(".")
        val result = if (packageParts.isNotEmpty()) {
            packageParts.joinToString("/") + "/" + packageFqName
        } else {
            packageFqName
        }
        return result
    }

    /**
     * Runs the whole parent walk again just to read the local flag.
     */
    override fun isLocal(index: Int) = splitQualifiedName(index).third

    /**
     * Follows parent links from the given entry until index -1, prepending each part so that the
     * outermost name comes first.
     */
    fun splitQualifiedName(fqNameIndex: Int): Triple<List<String>, List<String>, Boolean> {
        var index = fqNameIndex
        val packageParts = LinkedList<String>()
        val classNames = LinkedList<String>()
        var local = false
        while (index != -1) {
            val proto = qualifiedNames.b[index] as M_2
            val part = strings.b[proto.d] as String
            // A null kind throws NullPointerException here.
            when (proto.e!!) {
                L_2.PACKAGE -> {
                    packageParts.addFirst(part)
                }
                L_2.CLASS -> {
                    classNames.addFirst(part)
                }
                L_2.LOCAL -> {
                    classNames.addFirst(part)
                    // A single local segment anywhere in the chain marks the whole name as local.
                    local = true
                }
            }
            index = proto.c
        }
        return Triple(packageParts, classNames, local)
    }
}
