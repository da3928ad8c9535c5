/*
 * Memberless RedirectTarget, used through its single shared INSTANCE.
 */
package app.dashboard;

public final class DismissEvent implements RedirectTarget {
    public static final DismissEvent INSTANCE = new DismissEvent();
}
