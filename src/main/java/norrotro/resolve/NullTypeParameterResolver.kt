package norrotro.resolve

import app.metadata.TypeParameterDescriptor
import javamodel.JavaTypeParameter

class NullTypeParameterResolver : Mapper2 {
    /**
     * This always returns null, so no Java type parameter maps to a descriptor.
     */
    override fun map(javaTypeParameter: JavaTypeParameter): TypeParameterDescriptor? {
        return null
    }

    /**
     * These are two separate instances that behave identically.
     */
    companion object {
        @JvmField
        val nullInstance: NullTypeParameterResolver = NullTypeParameterResolver()

        @JvmField
        val INSTANCE: NullTypeParameterResolver = NullTypeParameterResolver()
    }
}
