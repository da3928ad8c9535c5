/*
 * Provides two shared Choice instances, ENABLED and DISABLED; with no equals override, they
 * compare by reference.
 */
package app.appkit2;

public final class BinaryChoice implements app.appkit2.Choice {
    public static final BinaryChoice ENABLED;
    public static final BinaryChoice DISABLED;

    static {
        ENABLED = new BinaryChoice();
        DISABLED = new BinaryChoice();
    }
}
