package app.dashboard

/**
 * Where an intent or the dashboard redirects to: a dashboard target ([DashboardEvent]), a store
 * target ([NavigationEvent]), or none ([DismissEvent], [FeatureNotFound]).
 */
interface RedirectTarget
