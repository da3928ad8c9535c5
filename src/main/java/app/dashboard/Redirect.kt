/*
 * A dashboard event that carries the target to redirect to.
 */
package app.dashboard

data class Redirect(
    val type: RedirectTarget
) : DashboardViewModel2
