/*
 * Memberless DashboardEvent, used through its single shared INSTANCE.
 */
package app.dashboard;

public final class ShowDashboardEvent implements DashboardEvent {
    public static final ShowDashboardEvent INSTANCE = new ShowDashboardEvent();
}
