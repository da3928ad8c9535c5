/*
 * MemberCaller for a Java field that passes the field and the unbox flag to its parent.
 */
package app.reflect;

import java.lang.reflect.Field;

public final class FieldCaller extends MemberCaller implements FieldCallable {
    public FieldCaller(Field field, boolean unbox) {
        super(field, unbox);
    }
}
