/*
 * A shared singleton with no state; with no equals override, instances compare by identity.
 */
package app.tormelor;

public final class NullFilter {
    public static final NullFilter INSTANCE = new NullFilter();
}
