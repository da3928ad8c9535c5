/*
 * A permissions event with no state, used through the one shared INSTANCE.
 */
package permissions;

public final class StatelessInstanceR implements PermissionsEvent {
    public static final StatelessInstanceR INSTANCE = new StatelessInstanceR();
}
