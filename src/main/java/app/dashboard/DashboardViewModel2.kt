package app.dashboard

/** A navigation event of the dashboard view model (redirect, language update, connect dialog). */
interface DashboardViewModel2
