/*
 * Marker subtype of RedirectTarget with no members; ShowDashboardEvent implements it.
 */
package app.dashboard;

public interface DashboardEvent extends RedirectTarget {
}
