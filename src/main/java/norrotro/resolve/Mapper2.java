/*
 * Defines one method that maps a Java type parameter to a type parameter descriptor.
 */
package norrotro.resolve;

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter;

public interface Mapper2 {
    TypeParameterDescriptor map(JavaTypeParameter javaTypeParameter);
}
