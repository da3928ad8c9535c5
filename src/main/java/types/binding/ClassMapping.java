/*
 * Holds a source Class, a target Class and a MappingKey in final fields; with no equals override,
 * instances compare by identity.
 */
package types.binding;

import mapping.MappingKey;

public final class ClassMapping {

    public final MappingKey key;
    public final Class sourceType;
    public final Class targetType;

    public ClassMapping(Class sourceType, Class targetType, MappingKey key) {
        this.sourceType = sourceType;
        this.targetType = targetType;
        this.key = key;
    }
}
