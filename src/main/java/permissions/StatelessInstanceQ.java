/*
 * A stateless permissions event, shared through its single INSTANCE field.
 */
package permissions;

public final class StatelessInstanceQ implements PermissionsEvent {
    public static final StatelessInstanceQ INSTANCE = new StatelessInstanceQ();
}
