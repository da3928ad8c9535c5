/*
 * Pairs a Class with a Binding in final fields; with no equals override, instances compare by
 * identity.
 */
package types.binding;

import mapping.Binding;

public final class ClassBinding {

    public final Binding binding;
    public final Class type;

    public ClassBinding(Class type, Binding binding) {
        this.type = type;
        this.binding = binding;
    }
}
