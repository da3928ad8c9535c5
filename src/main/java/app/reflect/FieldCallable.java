package app.reflect;

/**
 * Marks a caller whose member is a field (FieldCaller).
 */
public interface FieldCallable {
}
