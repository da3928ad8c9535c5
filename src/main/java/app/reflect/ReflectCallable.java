/*
 * Contract for a reflective callable: its underlying member, whether it is accessible, its
 * parameter and return types, and call, which can throw reflection exceptions.
 */
package app.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

public interface ReflectCallable {
    Member getMember();
    boolean isAccessible();

    Object call(Object[] params) throws IllegalAccessException, InstantiationException, InvocationTargetException;
    List getParameterTypes();
    Type getReturnType();
}
