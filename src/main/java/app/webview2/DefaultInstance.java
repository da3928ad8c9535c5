/*
 * Holds one shared instance, created when the class is first initialized.
 */
package app.webview2;

public final class DefaultInstance {
    public static final DefaultInstance instance;
    static {
        instance = new DefaultInstance();
    }
}
