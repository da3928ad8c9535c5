/*
 * A type-parameter mapper that resolves nothing: map returns null for every JavaTypeParameter. The
 * companion holds two separate instances, and the package fragment provider uses INSTANCE.
 */
package norrotro.resolve

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter

class NullTypeParameterResolver : Mapper2 {
    override fun map(javaTypeParameter: JavaTypeParameter): TypeParameterDescriptor? {
        return null
    }

    companion object {
        @JvmField
        val nullInstance: NullTypeParameterResolver = NullTypeParameterResolver()

        @JvmField
        val INSTANCE: NullTypeParameterResolver = NullTypeParameterResolver()
    }
}
