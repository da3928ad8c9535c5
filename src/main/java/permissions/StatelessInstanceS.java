/*
 * A stateless permissions event, exposed as one shared static INSTANCE.
 */
package permissions;

public final class StatelessInstanceS implements PermissionsEvent {
    public static final StatelessInstanceS INSTANCE = new StatelessInstanceS();
}
