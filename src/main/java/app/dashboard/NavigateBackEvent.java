/*
 * Memberless NavigationEvent, used through its single shared INSTANCE.
 */
package app.dashboard;

public final class NavigateBackEvent implements NavigationEvent {
    public static final NavigateBackEvent INSTANCE = new NavigateBackEvent();
}
