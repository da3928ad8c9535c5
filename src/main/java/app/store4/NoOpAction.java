/*
 * A PaywallAction that carries no data, with a shared INSTANCE for use wherever one is needed.
 */
package app.store4;

public final class NoOpAction implements PaywallAction {

    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {

    }
}
