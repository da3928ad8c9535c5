/*
 * Represents the generic type Map<String, String> for reflection: the raw type is Map, both type
 * arguments are String, and there is no owner type.
 */
package app.database.open;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

public final class StringMapType implements ParameterizedType {
	@Override
	public final java.lang.reflect.Type[] getActualTypeArguments() {
		return new java.lang.reflect.Type[] { String.class, String.class };
	}

	@Override
	public final Type getOwnerType() {
		return null;
	}

	@Override
	public final Type getRawType() {
		return Map.class;
	}
}
