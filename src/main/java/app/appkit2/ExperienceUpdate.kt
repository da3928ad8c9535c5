package app.appkit2

/**
 * A request the app hands to the experience kit (AppServices.trackEvent posts it on the kit's event
 * stream): the account-screen requests ([SignIn], [AccountDetails]).
 */
typealias ExperienceUpdate = AnalyticsEvent2
