/*
 * Another stateless permissions event, exposed through a single INSTANCE field.
 */
package permissions;

public final class StatelessInstanceT implements PermissionsEvent {
    public static final StatelessInstanceT INSTANCE = new StatelessInstanceT();
}
