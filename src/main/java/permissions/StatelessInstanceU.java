/*
 * A permissions event that holds no data, offered as a static INSTANCE.
 */
package permissions;

public final class StatelessInstanceU implements PermissionsEvent {
    public static final StatelessInstanceU INSTANCE = new StatelessInstanceU();
}
