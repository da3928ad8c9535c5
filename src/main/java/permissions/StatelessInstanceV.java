/*
 * A permissions event with no data, reachable as the shared static INSTANCE.
 */
package permissions;

public final class StatelessInstanceV implements PermissionsEvent {
    public static final StatelessInstanceV INSTANCE = new StatelessInstanceV();
}
