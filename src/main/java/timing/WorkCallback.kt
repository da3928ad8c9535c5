package timing

/** The callback handed to the work-handling constructor of [app.analytics2.AnalyticsTracker]. */
interface WorkCallback
