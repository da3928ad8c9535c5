package scheduling

/** The source handed to the work-handling constructor of [app.analytics2.AnalyticsTracker]. */
interface WorkSource
