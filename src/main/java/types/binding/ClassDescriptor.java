/*
 * Pairs a Class with a Converter in final fields; with no equals override, instances compare by
 * identity.
 */
package types.binding;

import mapping.Converter;

public final class ClassDescriptor {

    public final Converter converter;
    public final Class type;

    public ClassDescriptor(Class type, Converter converter) {
        this.type = type;
        this.converter = converter;
    }
}
