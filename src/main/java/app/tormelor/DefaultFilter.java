/*
 * A shared singleton with no state; with no equals override, instances compare by identity.
 */
package app.tormelor;

public final class DefaultFilter {
    public static final DefaultFilter INSTANCE = new DefaultFilter();
}
